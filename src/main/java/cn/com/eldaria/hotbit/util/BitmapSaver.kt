/*
 * Turns raw YUV frame bytes into Bitmaps and writes Bitmaps to files. decodeYuv compresses the
 * frame into an in-memory JPEG at full quality and decodes that JPEG back. saveBitmap first
 * rejects null or zero-sized bitmaps through isBitmapEmpty and has FileUtils create the target
 * file. It then compresses into a buffered file stream, which is closed in a finally block once it
 * has been opened.
 */
package cn.com.eldaria.hotbit.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.graphics.YuvImage
import java.io.BufferedOutputStream
import java.io.ByteArrayOutputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

object BitmapSaver {
    fun decodeYuv(data: ByteArray?, width: Int, height: Int): Bitmap? {
        // Null data or a non-positive width or height returns null before any YuvImage is built.
        if (data != null && width > 0 && height > 0) {
            val image = YuvImage(data, 17, width, height, null)
            val baos = ByteArrayOutputStream(data.size)
            // The crop rectangle covers the whole frame, so a 640x480 frame becomes a 640x480 JPEG
            // at quality 100; a failed compression returns null.
            if (!image.compressToJpeg(Rect(0, 0, width, height), 100, baos)) {
                return null
            } else {
                val rawImage = baos.toByteArray()

                try {
                    baos.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }

                return BitmapFactory.decodeByteArray(rawImage, 0, rawImage.size)
            }
        } else {
            return null
        }
    }
    fun isBitmapEmpty(bitmap: Bitmap?): Boolean {
        return bitmap == null || bitmap.width == 0 || bitmap.height == 0
    }
    @JvmOverloads
    fun saveBitmap(
        bitmap: Bitmap?,
        path: String?,
        format: Bitmap.CompressFormat?,
        recycle: Boolean = false
    ): Boolean {
        return if (isBitmapEmpty(bitmap)) {
            false
        } else if (!FileUtils.createFile(path)) {
            false
        } else {
            val os: BufferedOutputStream =
                try {
                    BufferedOutputStream(FileOutputStream(path))
                } catch (ex: FileNotFoundException) {
                    ex.printStackTrace()
                    return false
                }
            var success = false

            try {
                success = bitmap!!.compress(format!!, 100, os)
                // The bitmap is recycled only after a successful write and only when the caller
                // asked for it, so a failed save leaves it usable.
                if (success && recycle && !bitmap.isRecycled) {
                    bitmap.recycle()
                }
            } finally {
                try {
                    os.close()
                } catch (ex: IOException) {
                    ex.printStackTrace()
                }
            }

            success
        }
    }
}
