package cn.com.eldaria.hotbit.android.util

import android.graphics.Bitmap
import cn.com.eldaria.hotbit.util.FileUtils
import android.graphics.BitmapFactory
import android.graphics.ImageFormat
import android.graphics.Rect
import android.graphics.YuvImage
import java.io.BufferedOutputStream
import java.io.ByteArrayOutputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream

/**
 * 一个处理bitmap的工具类
 */
object BitmapUtils {

    /**
     * yuv图像转bitmap
     * @param byteArray yuv图像数据
     * @param w yuv图像宽度
     * @param h yuv图像高度
     * @return bitmap
     */
    fun yuvToBitmap(byteArray: ByteArray?, w: Int, h: Int): Bitmap? {
        // A zero or negative size would make YuvImage reject the input, so this is caught early
        // and reported as null instead.
        if (byteArray == null || w <= 0 || h <= 0) { //图像数据为空，或者图像宽高不对，返回空
            return null
        }
        // The bytes must be NV21 laid out for exactly w by h; null strides lets YuvImage derive
        // the row strides from the width.
        val image = YuvImage(byteArray, ImageFormat.NV21, w, h, null) //图像格式使用NV21
        val stream = ByteArrayOutputStream(byteArray.size)
        // Quality 100 keeps the JPEG step as close to lossless as JPEG allows; a failed
        // compression gives null rather than a partial bitmap.
        if (!image.compressToJpeg(Rect(0, 0, w, h), 100, stream)) { //yuv图像压缩成jpeg图像
            return null
        }
        val jpegByteArray = stream.toByteArray() //读入流中的二进制数据
        try {
            stream.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return BitmapFactory.decodeByteArray(jpegByteArray, 0, jpegByteArray.size) //由二进制生成bitmap
    }

    /**
     * 判断Bitmap对象是否为空
     *
     * @param bitmap [Bitmap]
     * @return `true`: 空<br></br>`false`: 非空
     */
    fun isBitmapEmpty(bitmap: Bitmap?): Boolean {
        // A bitmap with either side zero counts as empty, so nothing is ever written for it.
        return bitmap == null || bitmap.width == 0 || bitmap.height == 0
    }

    /**
     * 保存Bitmap
     *
     * @param bitmap      [Bitmap]
     * @param filePath    输出文件路径
     * @param format      类型
     * @param needRecycle 保存成功后是否回收bitmap
     * @return 成功或失败
     */
    @JvmOverloads
    fun saveBitmap(
        bitmap: Bitmap?,
        filePath: String?,
        format: Bitmap.CompressFormat?,
        needRecycle: Boolean = false
    ): Boolean {
        if (isBitmapEmpty(bitmap)) return false
        // Nothing is opened unless FileUtils.createFile succeeds for the path.
        if (!FileUtils.createFile(filePath)) return false
        val os: Boolean
        var stream: OutputStream? = null
        try {
            stream = BufferedOutputStream(FileOutputStream(filePath))
            os =
                bitmap!!.compress(format!!, 100, stream)
            // Recycling happens only after a successful compress, so a failed save leaves the
            // caller's bitmap usable.
            if (os && needRecycle && !bitmap.isRecycled) bitmap.recycle()
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            return false
        } finally {
            try {
                stream?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return os
    }
}
