/*
 * Builder.show constructs the dialog, then checks for hardware and enrolled fingerprints before
 * showing anything. cancellationSignal is non-null exactly while listening, and success, error and
 * dismiss each clear it. Whichever of them ends listening first therefore decides the outcome.
 * Cancelling makes the system report an error, and the cleared signal tells onAuthenticationError
 * not to report onCancel a second time.
 */
package cn.com.eldaria.hotbit.common.util.fingerprint;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;
import androidx.core.os.CancellationSignal;

import cn.com.eldaria.hotbit.databinding.BiometricpromptLayoutFingerprintDialogBinding;

/**
 * Fingerprint prompt (R.layout.biometricprompt_layout_fingerprint_dialog) that listens while it is
 * shown; a recognised finger closes it and reports onSuccess.
 */
public class FingerprintDialog {
    private final Dialog dialog;
    private final FingerprintCallback callback;
    private CancellationSignal cancellationSignal;

    private FingerprintDialog(Activity activity, FingerprintCallback callback) {
        this.callback = callback;
        BiometricpromptLayoutFingerprintDialogBinding binding =
                BiometricpromptLayoutFingerprintDialogBinding.inflate(activity.getLayoutInflater());
        dialog = new Dialog(activity);
        dialog.setContentView(binding.getRoot());
        // The back key and outside taps can't close it; only the cancel button, success or an
        // error do.
        dialog.setCancelable(false);
        if (dialog.getWindow() != null) {
            // A transparent window, so only the layout's own background shows.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        binding.tvCancel.setOnClickListener(v -> {
            // dismiss clears the signal before cancelling, so the error that the cancel brings
            // reports nothing and onCancel fires once, here.
            dismiss();
            if (callback != null) callback.onCancel();
        });
    }

    private FingerprintDialog show(Activity activity) {
        FingerprintManagerCompat manager = FingerprintManagerCompat.from(activity);
        // With no hardware or no enrolled fingerprint, nothing is shown and a later dismiss
        // returns false.
        if (!manager.isHardwareDetected() || !manager.hasEnrolledFingerprints()) {
            if (callback != null) callback.onNotOpened();
            return this;
        }
        dialog.show();
        // A new signal is made for each show, and its presence marks listening.
        cancellationSignal = new CancellationSignal();
        if (callback != null) callback.onStart();
        manager.authenticate(null, 0, cancellationSignal, new FingerprintManagerCompat.AuthenticationCallback() {
            @Override
            public void onAuthenticationSucceeded(FingerprintManagerCompat.AuthenticationResult result) {
                cancellationSignal = null;
                dialog.dismiss();
                if (callback != null) callback.onSuccess();
            }

            @Override
            public void onAuthenticationFailed() {
                // A finger that wasn't recognised: listening goes on and the prompt stays open.
                if (callback != null) callback.onFailed();
            }

            @Override
            public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
                if (callback != null) callback.onHelp();
            }

            @Override
            public void onAuthenticationError(int errMsgId, CharSequence errString) {
                // Listening has ended (too many attempts or cancelled); the prompt closes with it.
                boolean wasListening = cancellationSignal != null;
                cancellationSignal = null;
                dialog.dismiss();
                if (wasListening && callback != null) callback.onCancel();
            }
        }, null);
        return this;
    }

    /** Closes the prompt; returns true if it was showing. */
    public boolean dismiss() {
        boolean showing = dialog.isShowing();
        if (cancellationSignal != null) {
            // Cleared before cancel, so the error callback that the cancel triggers sees that
            // listening has already ended.
            CancellationSignal signal = cancellationSignal;
            cancellationSignal = null;
            signal.cancel();
        }
        if (showing) dialog.dismiss();
        return showing;
    }

    public static class Builder {
        private final Activity activity;
        private FingerprintCallback callback;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setCallback(FingerprintCallback callback) {
            this.callback = callback;
            return this;
        }

        public FingerprintDialog show() {
            // Each show builds a new dialog and listener. The callback may be null, and every
            // report is then skipped.
            return new FingerprintDialog(activity, callback).show(activity);
        }
    }
}
