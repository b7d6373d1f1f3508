/*
 * Reads and writes small text files in the app's private internal files directory by name. Each
 * operation has an overload taking a Context and one that uses the MyApp instance as the context.
 * Writing replaces the whole file, and reading returns the text with line breaks removed.
 */
package cn.com.eldaria.hotbit.util;

import android.content.Context;
import android.text.TextUtils;

import cn.com.eldaria.hotbit.MyApp;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

/**
 * 文件储存工具
 */
public class FileStorage {

    /**
     * 判断指定文件是否存在
     *
     * @param context
     * @param fileName
     * @return
     */
    public static boolean fileExists(Context context, String fileName) {
        // getFileStreamPath only resolves the name inside the internal files directory; it creates
        // nothing.
        File file = context.getFileStreamPath(fileName);
        return file != null && file.exists();
    }

    /**
     * 判断指定文件是否存在
     *
     * @param fileName
     * @return
     */
    public static boolean fileExists(String fileName) {
        File file = MyApp.getInstance().getFileStreamPath(fileName);
        return file != null && file.exists();
    }

    /**
     * 读取指定文件
     *
     * @param context
     * @param fileName
     * @return
     */
    public static String readFile(Context context, String fileName) {
        if (TextUtils.isEmpty(fileName)){
            return "";
        }
        // Any failure, including a missing file, leaves content as "", since it is assigned only
        // after the whole file has been read.
        String content = "";

        BufferedReader br = null;
        try {
            FileInputStream fis = context.openFileInput(fileName);

            StringBuilder sb = new StringBuilder();
            br = new BufferedReader(new InputStreamReader(fis));
            String line = null;
            while ((line = br.readLine()) != null) {
                // readLine drops line terminators and nothing is put between lines, so "a\nb" is
                // read back as "ab".
                sb.append(line);
            }

            content = sb.toString();
        } catch (Exception e) {
            // 失败
        } finally {
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return content;
    }

    /**
     * 读取指定文件
     *
     * @param fileName
     * @return
     */
    public static String readFile(String fileName) {
        Context context = MyApp.getInstance();
        return readFile(context, fileName);
    }

    public static boolean writeFile(String fileName, String content) {
        Context context = MyApp.getInstance();
        return writeFile(context, fileName, content);
    }

    public static boolean writeFile(Context context, String fileName, String content) {

        BufferedWriter bw = null;

        try {
            // MODE_PRIVATE truncates an existing file, so the new content replaces it entirely.
            bw = new BufferedWriter(new OutputStreamWriter(context.openFileOutput(fileName, Context.MODE_PRIVATE)));
            bw.write(content);
            // true is returned as soon as write returns; the buffered text reaches the file when
            // close runs in finally.
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (bw != null) {
                try {
                    bw.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // Reached only when opening or writing threw.
        return false;
    }

}
