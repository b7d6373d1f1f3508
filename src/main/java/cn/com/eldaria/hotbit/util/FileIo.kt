/*
 * Reads text from app assets and from the app's private internal storage, and writes text to that
 * storage. Each method catches its own I/O errors, so callers get an empty string or false instead
 * of an exception. When reading, lines are joined without their line breaks.
 */
package cn.com.eldaria.hotbit.util

import android.content.Context
import android.text.TextUtils
import cn.com.eldaria.hotbit.MyApp
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter

/**
 * 文件读写帮助类
 */
object FileIo {

    /**
     * 从assets文件夹读取文件
     * @param filePath String
     */
    @JvmStatic
    fun readAssetFile(filePath: String): String {
        val builder = StringBuilder()
        try{
            // A missing asset or a read error is printed, and whatever was appended so far is
            // returned; if the open fails, that is an empty string.
            val reader = BufferedReader(InputStreamReader(MyApp.getInstance().assets.open(filePath)))

            while (true) {
                val line = reader.readLine() ?: break
                builder.append(line)
            }

            reader.close()
        }catch (e: Exception){
            e.printStackTrace()
        }

        return builder.toString()
    }

    @JvmStatic
    fun readInternalFile(context: Context, filePath: String): String{
        if(TextUtils.isEmpty(filePath)){
            return ""
        }

        var content = ""
        val builder = StringBuilder()
        var reader: BufferedReader? = null
        try {
            reader = BufferedReader(InputStreamReader(context.openFileInput(filePath)))
            var line: String? = null
            while (reader.readLine().also { line = it } != null) {
                builder.append(line)
            }
            // content is assigned only after the whole file has been read, so a missing file or a
            // read error yields an empty string rather than partial text.
            content = builder.toString()
        } catch (nf: FileNotFoundException) {
        } catch (ioe: IOException) {
        } finally {
            try {
                reader?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }

        return content
    }

    @JvmStatic
    fun writeInternalFile(context: Context, filePath: String, content: String): Boolean{
        var success = false
        var writer: BufferedWriter? = null
        try {
            writer = BufferedWriter(OutputStreamWriter(
                context.openFileOutput(filePath, Context.MODE_PRIVATE)))
            writer.write(content)
            // success reflects only that write() returned; an error while closing is printed but
            // does not change the result.
            success = true
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            try {
                writer?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return success
    }
}
