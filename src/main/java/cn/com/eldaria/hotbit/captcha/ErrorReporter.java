/*
 * Holds message tags for reported errors and sends caught exceptions to Bugly's CrashReport.
 */
package cn.com.eldaria.hotbit.captcha;

import com.tencent.bugly.crashreport.CrashReport;

public class ErrorReporter {
    // 未捕捉错误
    public final static String UNCAUGHT_ERROR_1 = "未捕捉错误1==onUncaughtExceptionHappened";
    public final static String UNCAUGHT_ERROR_2 = "未捕捉错误2==onBandageExceptionHappened";
    public final static String UNCAUGHT_ERROR_3 = "未捕捉错误3==onMayBeBlackScreen";
    // 捕捉错误
    public final static String CAUGHT_ERROR_4 = "捕捉错误4==isAvailable";
    public final static String CAUGHT_ERROR_6 = "捕捉错误6==";
    public final static String CAUGHT_ERROR_5 = "捕捉错误5==MainActivity.handleMessage报错了";

    // 其它
    public final static String API_RESPONSE_ERROR = "接口响应错误==";

    /**
     * Wraps t in a new Throwable so msg becomes the reported message and the original exception
     * becomes its cause.
     */
    public static void reportCaughtException(String msg, Throwable t) {
        CrashReport.postCatchedException(new Throwable(msg, t));
    }
}
