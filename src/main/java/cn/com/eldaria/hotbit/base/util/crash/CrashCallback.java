/*
 * Subclasses must implement onStart, onCaught and onThreadError. Only onFatal has an empty default
 * and is optional.
 */
package cn.com.eldaria.hotbit.base.util.crash;

/**
 * Hooks of {@link CrashGuard}: onStart once it is installed, onThreadError for an uncaught error on
 * a background thread (the app keeps running), onFatal for one on the main thread; onCaught is the
 * subclass's report for an error it handled.
 */
public abstract class CrashCallback {
    protected abstract void onStart();

    protected abstract void onCaught(Throwable e);

    protected void onFatal(Throwable throwable) {
    }

    protected abstract void onThreadError(Thread thread, Throwable throwable);
}
