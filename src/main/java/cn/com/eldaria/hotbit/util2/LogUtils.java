/*
 * Wraps logcat behind one static flag. Every method ends in log, error or debug, with a given tag
 * or the default tag, and nothing is written until setDebug(true) is called. The short aliases add
 * no behaviour of their own.
 */
package cn.com.eldaria.hotbit.util2;

import android.util.Log;

/**
 * App log: writes to logcat only while debug is on (MyApp sets it from the build's DEBUG flag).
 * The short names (d, e, i, info, print, track, logTag, logWithTag) are the forms the callers use.
 */
public class LogUtils {
    private static final String TAG = "hotbit";
    /**
     * Starts false, so messages logged before setDebug runs are dropped, not buffered.
     */
    private static boolean debug = false;

    public static void setDebug(boolean isDebug) {
        debug = isDebug;
    }

    public static void log(String msg) {
        log(TAG, msg);
    }

    public static void log(String tag, String msg) {
        // String.valueOf turns a null message into the text "null", so Log never receives a null
        // message.
        if (debug) Log.i(tag, String.valueOf(msg));
    }

    /**
     * Goes to the error level, the same as error(msg).
     */
    public static void logError(String msg) {
        error(TAG, msg);
    }

    public static void error(String msg) {
        error(TAG, msg);
    }

    public static void error(String tag, String msg) {
        if (debug) Log.e(tag, String.valueOf(msg));
    }

    public static void debug(String msg) {
        debug(TAG, msg);
    }

    public static void debug(String tag, String msg) {
        if (debug) Log.d(tag, String.valueOf(msg));
    }

    public static void d(String msg) {
        debug(TAG, msg);
    }

    public static void e(String msg) {
        error(TAG, msg);
    }

    public static void i(String tag, String msg) {
        log(tag, msg);
    }

    public static void info(String msg) {
        log(TAG, msg);
    }

    public static void print(String msg) {
        log(TAG, msg);
    }

    public static void track(String msg) {
        log(TAG, msg);
    }

    public static void logTag(String tag, String msg) {
        log(tag, msg);
    }

    public static void logWithTag(String tag, String msg) {
        log(tag, msg);
    }
}
