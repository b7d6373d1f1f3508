/*
 * Plugs its own listener into MessageDialog's onConfirm hook, so confirm taps reach it before the
 * item click listener and before dismiss. Cancel taps never reach it.
 */
package cn.com.eldaria.hotbit.custom;

import android.app.FragmentManager;
import android.view.Gravity;

/**
 * MessageDialog with a confirm callback of its own.
 */
public class TipDialog extends MessageDialog {
    private OnConfirmListener onConfirmListener;

    public interface OnConfirmListener {
        void onConfirm();
    }

    public static TipDialog newInstance(String title, String content, String cancel, String confirm) {
        return newInstance(title, content, cancel, confirm, Gravity.CENTER);
    }

    /**
     * Reuses MessageDialog.args, so the layout reads the same keys.
     */
    public static TipDialog newInstance(String title, String content, String cancel, String confirm, int gravity) {
        TipDialog fragment = new TipDialog();
        fragment.setArguments(args(title, content, cancel, confirm, gravity));
        return fragment;
    }

    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    @Override
    protected void onConfirm() {
        if (onConfirmListener != null) {
            onConfirmListener.onConfirm();
        }
    }

    /**
     * Shorthand for showDialog.
     */
    public void show(FragmentManager fragmentManager) {
        showDialog(fragmentManager);
    }
}
