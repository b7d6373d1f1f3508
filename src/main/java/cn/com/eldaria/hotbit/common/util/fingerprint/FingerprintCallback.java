/*
 * FingerprintDialog calls onNotOpened instead of showing the prompt; otherwise onStart comes
 * first, then the other results.
 */
package cn.com.eldaria.hotbit.common.util.fingerprint;

/**
 * Results of the fingerprint dialog; onNotOpened means the device has no enrolled fingerprint.
 */
public interface FingerprintCallback {
    void onStart();

    void onSuccess();

    void onNotOpened();

    void onFailed();

    void onHelp();

    void onCancel();
}
