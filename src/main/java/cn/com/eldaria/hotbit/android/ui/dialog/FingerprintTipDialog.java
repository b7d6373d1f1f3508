/*
 * Shows a yes/no prompt built from login_fingerFace_loginAlert. The prompt is filled with the
 * touch ID text when fingerprint hardware is detected and with the gesture ID text otherwise. The
 * confirm listener is passed straight into newInstance rather than through arguments, so an
 * instance rebuilt through the empty constructor has none and confirm then only dismisses. The
 * dialog is non-cancelable, so the two buttons are the only exits.
 */
package cn.com.eldaria.hotbit.android.ui.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.base.BaseDialogFragment;

public class FingerprintTipDialog extends BaseDialogFragment {
    private Activity activity;
    private OnConfirmClickListener confirmListener;
    /**
     * A callback with no arguments; only the confirm button fires it.
     */
    public interface OnConfirmClickListener {
        void onConfirm();

    }

    public FingerprintTipDialog() {
    }

    public static FingerprintTipDialog newInstance(OnConfirmClickListener confirmListener) {
        FingerprintTipDialog fragment = new FingerprintTipDialog();
        fragment.setConfirmListener(confirmListener);
        return fragment;
    }

    private void onCancelClick(View v) {
        dismiss();
    }

    /**
     * Notifies before dismissing; the cancel path calls nothing.
     */
    private void onConfirmClick(View v) {
        if (confirmListener != null) {
            confirmListener.onConfirm();
        }
        dismiss();
    }

    public void setConfirmListener(OnConfirmClickListener clickListener) {
        confirmListener = clickListener;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The stored Activity feeds FingerprintManagerCompat below; a context that is not an
        // Activity fails this cast.
        activity = (Activity) context;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View contentView = getActivity().getLayoutInflater().inflate(R.layout.dialog_tip_fingerprint, null);
        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setView(contentView)
                .create();
        setCancelable(false);
        dialog.setCancelable(false);

        Window window = dialog.getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.animTranslateTop);
        }

        TextView tvContent = contentView.findViewById(R.id.tvContent);
        // isHardwareDetected reports only whether a sensor exists, not whether any fingerprint is
        // enrolled, so a device with an unused sensor still gets the touch ID text.
        if (FingerprintManagerCompat.from(activity).isHardwareDetected()){
            tvContent.setText(getString(R.string.login_fingerFace_loginAlert, getString(R.string.login_touchID)));
        }else {
            tvContent.setText(getString(R.string.login_fingerFace_loginAlert, getString(R.string.login_gestureID)));
        }

        contentView.findViewById(R.id.btn_cancelDialog).setOnClickListener(this::onCancelClick);
        contentView.findViewById(R.id.btn_confirmDialog).setOnClickListener(this::onConfirmClick);

        return dialog;
    }

}
