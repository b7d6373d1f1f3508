/*
 * Runs one fingerprint session per helper through FingerprintManagerCompat. The Builder creates
 * the helper and start() calls authenticate() at once, and every outcome reaches the
 * FingerprintCallback. cancellationSignal is the shared state: it is non-null only while a session
 * runs, and success or an error clears it. stop() clears it before cancelling, so the error that
 * cancelling causes is reported as onCancel, not onError.
 */
package cn.com.eldaria.hotbit.module.util.fingerprint;

import android.content.Context;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;
import androidx.core.os.CancellationSignal;

/**
 * Listens for a fingerprint without a dialog of its own (the login screen shows the prompt); build()
 * starts listening, stop() ends it.
 */
public class FingerprintHelper {
    private final FingerprintManagerCompat manager;
    private final FingerprintCallback callback;
    private CancellationSignal cancellationSignal;

    private FingerprintHelper(Context context, FingerprintCallback callback) {
        this.manager = FingerprintManagerCompat.from(context);
        this.callback = callback;
    }

    private void start() {
        // Without hardware or an enrolled finger there is nothing to listen for.
        if (!manager.isHardwareDetected() || !manager.hasEnrolledFingerprints()) return;
        // A fresh signal for each session, because a cancelled signal stays cancelled.
        cancellationSignal = new CancellationSignal();
        // Runs only after the hardware and enrolment checks pass, so a device without them never
        // sees any callback.
        if (callback != null) callback.onStart();
        // Authenticates with no crypto object and flag 0, so success only shows that an enrolled
        // finger matched.
        manager.authenticate(null, 0, cancellationSignal, new FingerprintManagerCompat.AuthenticationCallback() {
            @Override
            public void onAuthenticationSucceeded(FingerprintManagerCompat.AuthenticationResult result) {
                // Clearing the signal ends the session, so a later stop() returns false.
                cancellationSignal = null;
                if (callback != null) callback.onSuccess();
            }

            @Override
            public void onAuthenticationFailed() {
                if (callback != null) callback.onFailed();
            }

            @Override
            public void onAuthenticationError(int errMsgId, CharSequence errString) {
                // A null signal means stop() ran first, and isCanceled() covers a signal that was
                // cancelled in some other way. Both are reported as onCancel, and any other error
                // as onError.
                boolean canceled = cancellationSignal == null || cancellationSignal.isCanceled();
                cancellationSignal = null;
                if (callback == null) return;
                if (canceled) callback.onCancel();
                else callback.onError();
            }

            @Override
            public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
                if (callback != null) callback.onHelp();
            }
        }, null);
    }

    /**
     * Stops listening; returns true if a session was running (the caller may then start a new one
     * when it comes back).
     */
    public boolean stop() {
        if (cancellationSignal == null) return false;
        // Taking the signal and nulling the field before cancel() lets onAuthenticationError see
        // null and report onCancel.
        CancellationSignal signal = cancellationSignal;
        cancellationSignal = null;
        signal.cancel();
        return true;
    }

    public static class Builder {
        private final Context context;
        private FingerprintCallback callback;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Optional: without a callback the session still runs but reports nothing.
         */
        public Builder setCallback(FingerprintCallback callback) {
            this.callback = callback;
            return this;
        }

        /**
         * Listening starts inside build(), so the returned helper may already be running; without
         * hardware it is idle and stop() returns false.
         */
        public FingerprintHelper build() {
            FingerprintHelper helper = new FingerprintHelper(context, callback);
            helper.start();
            return helper;
        }
    }
}
