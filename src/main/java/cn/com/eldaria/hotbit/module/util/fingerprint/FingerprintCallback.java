/*
 * Events that FingerprintHelper reports for one session, in the order onStart, then any number of
 * onFailed or onHelp, then one of onSuccess, onError or onCancel.
 */
package cn.com.eldaria.hotbit.module.util.fingerprint;

/**
 * Results of one fingerprint listening session started by FingerprintHelper.
 */
public interface FingerprintCallback {
    void onStart();

    void onSuccess();

    /** A finger was read but not recognised; listening goes on. */
    void onFailed();

    /** Listening stopped with an error (too many attempts, hardware gone, ...). */
    void onError();

    /**
     * No help id or text is passed on; only the fact that help was offered.
     */
    void onHelp();

    /**
     * Called when the session ends because it was cancelled, as FingerprintHelper.stop() does.
     */
    void onCancel();
}
