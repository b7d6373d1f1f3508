/*
 * Small java.io file helpers that report failure by returning false and printing stack traces
 * instead of throwing. copyFile opens the source and passes it to writeStreamToFile, which calls
 * createFile to replace the target. createFile in turn calls createDirectory for the parent, and
 * createDirectory calls deleteRecursively when asked to overwrite.
 */
package cn.com.eldaria.hotbit.util

import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

object FileUtils {

    /**
     * 将输入流写入文件
     *
     * @param inputStream 输入流
     * @param filePath    文件路径
     * @return `true`: 复制成功<br>`false`: 复制失败
     */
    fun writeStreamToFile(inputStream: InputStream?, filePath: String?): Boolean {
        if (inputStream == null) return false
        // The target is created with overwrite on, so an existing file at filePath is deleted and
        // recreated empty before copying.
        if (!createFile(filePath, true)) return false
        var bufferedReader: BufferedInputStream? = null
        var fileOutputStream: BufferedOutputStream? = null
        try {
            bufferedReader = BufferedInputStream(inputStream)
            fileOutputStream = BufferedOutputStream(FileOutputStream(filePath))
            var b: Int
            val buf = ByteArray(1024)
            // Copies in 1024-byte chunks until read returns -1. Only the b bytes actually read are
            // written, so a short last chunk is not padded.
            while (bufferedReader.read(buf).also { b = it } != -1) {
                fileOutputStream.write(buf, 0, b)
            }
            fileOutputStream.flush()
        } catch (e: IOException) {
            e.printStackTrace()
            return false
        } finally {
            // 关闭流时的异常只打印, 不影响结果
            try {
                // Closing the buffered wrapper also closes the caller's inputStream, so that
                // stream cannot be reused after this call.
                bufferedReader?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            try {
                fileOutputStream?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return true
    }

    /**
     * 复制文件
     *
     * @param srcFile  源文件路径
     * @param destFile 目标文件路径
     * @return `true`: 成功<br></br>`false`: 失败
     */
    fun copyFile(srcFile: String?, destFile: String?): Boolean {
        // FileInputStream throws FileNotFoundException when the source is missing or is a
        // directory, and that becomes false here.
        return if (srcFile == null) false else try {
            // 如果源文件不存在或者不是文件则返回false
            writeStreamToFile(FileInputStream(srcFile), destFile)
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            false
        }
    }

    /**
     * 创建目录
     *
     * @param dirPath 目录路径
     * @param isCover 是否覆盖
     * @return `true`: 创建成功<br></br>`false`: 失败
     */
    @JvmOverloads
    fun createDirectory(dirPath: String?, isCover: Boolean = false): Boolean {
        if (dirPath == null) return false
        val file = File(dirPath)
        // An existing directory is kept unless isCover is set; in that case it is deleted with its
        // contents and recreated empty. If the path is an existing regular file, mkdirs returns
        // false.
        if (file.exists() && file.isDirectory) {
            if (!isCover) return true
            if (!deleteRecursively(dirPath)) return false
        }
        return file.mkdirs()
    }

    /**
     * 创建文件
     *
     * @param filePath 文件路径
     * @param isCover  是否覆盖
     * @return `true`: 创建成功<br></br>`false`: 失败
     */
    @JvmOverloads
    fun createFile(filePath: String?, isCover: Boolean = false): Boolean {
        if (filePath == null) return false
        val file = File(filePath)
        if (file.exists() && file.isFile) {
            if (!isCover) return true
            if (!file.delete()) return false
        }
        return try {
            // 如果创建父目录失败则返回false
            createDirectory((file.parent)) && file.createNewFile()
        } catch (e: IOException) {
            e.printStackTrace()
            false
        }
    }

    /**
     * 删除目录
     *
     * @param dirPath 目录路径
     * @return `true`: 删除成功<br></br>`false`: 失败
     */
    fun deleteRecursively(dirPath: String?): Boolean {
        if (dirPath == null) return false
        val file = File(dirPath)
        // A regular file skips this block and returns true without being deleted. A missing path
        // reaches file.delete(), which returns false for it.
        if (!file.exists() || file.isDirectory) {
            val files = file.listFiles()
            if (files != null) {
                for (child in files) {
                    if (child.isFile) {
                        // Deletion stops at the first child that cannot be removed, and the rest
                        // of the tree stays in place.
                        if (!child.delete()) return false
                    } else if (child.isDirectory) {
                        if (!deleteRecursively(child.absolutePath)) return false
                    }
                }
            }
            return file.delete()
        }
        return true
    }
}
