/*
 * Thin wrappers over Android's Base64 with DEFAULT flags that turn strings, byte arrays and
 * Gson-serialized objects into Base64 text and back. Strings are treated as UTF-8, with the
 * platform default charset as a fallback if UTF-8 is reported unsupported.
 */
package cn.com.eldaria.hotbit.util2;

import android.util.Base64;

import com.google.gson.GsonBuilder;

import java.io.UnsupportedEncodingException;

/**
 * Base64编码解码工具
 */
public class Base64Utils {

    public static String decodeToString(String base64) {
        // Base64.decode throws IllegalArgumentException on bad padding, and that propagates to the
        // caller here, unlike Base64Codec, which returns null.
        byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
        try {
            return new String(bytes, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return new String(bytes);
        }

    }

    public static byte[] decodeToBytes(String base64) {
        byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
        return bytes;
    }

    public static byte[] decodeBytes(byte[] base64){
        byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
        return bytes;
    }

    public static String encodeToString(String text) {
        try {
            // DEFAULT encoding wraps lines at 76 characters and ends with a newline; the regex
            // strips tabs, CR and LF, so the result is a single line.
            return Base64.encodeToString(text.getBytes("utf-8"), Base64.DEFAULT)
                    .replaceAll("[\\t\\n\\r]", "");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return new String(Base64.encode(text.getBytes(), Base64.DEFAULT))
                    .replaceAll("[\\t\\n\\r]", "");
        }

    }

    public static String encodeObject(Object object) {
        String text = new GsonBuilder().create().toJson(object);
        try {
            // Unlike encodeToString, this keeps the line breaks that DEFAULT adds, and so does
            // encodeBytes.
            return Base64.encodeToString(text.getBytes("utf-8"), Base64.DEFAULT);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return new String(Base64.encode(text.getBytes(), Base64.DEFAULT));
        }
    }

    public static String encodeBytes(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.DEFAULT);
    }

}
