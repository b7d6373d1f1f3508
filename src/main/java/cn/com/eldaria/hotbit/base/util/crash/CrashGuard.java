/*
 * Keeps the callback in a static field that the handler reads when an error arrives.
 */
package cn.com.eldaria.hotbit.base.util.crash;

import android.content.Context;
import android.os.Looper;

/**
 * Installs the default uncaught-exception handler that routes errors to a {@link CrashCallback}.
 */
public final class CrashGuard {
    private static CrashCallback callback;

    private CrashGuard() {
    }

    public static void install(Context context, CrashCallback crashCallback) {
        callback = crashCallback;
        // Replaces the process-wide default handler; any handler set earlier is neither kept nor
        // called.
        Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> {
            // The main thread is identified by comparing with the main Looper's thread.
            if (thread == Looper.getMainLooper().getThread()) {
                callback.onFatal(throwable);
            } else {
                callback.onThreadError(thread, throwable);
            }
        });
        // Runs once the handler is in place, on the caller's thread.
        callback.onStart();
    }
}
