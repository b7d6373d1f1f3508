/*
 * Reuses MessageDialog's layout and arguments and adds a confirm-only listener and a visibility
 * check.
 */
package cn.com.eldaria.hotbit.custom;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;

import cn.com.eldaria.hotbit.R;

/**
 * MessageDialog that can tell whether it is on screen and hands only the confirm button's click
 * to its listener.
 */
public class ContentDialog extends MessageDialog {

    public static ContentDialog newInstance(String title, String content, String cancel, String confirm) {
        ContentDialog fragment = new ContentDialog();
        fragment.setArguments(args(title, content, cancel, confirm, Gravity.CENTER));
        return fragment;
    }

    public void setOnConfirmClickListener(View.OnClickListener onConfirmClickListener) {
        // Replaces the item click listener with a filter, so cancel taps reach no callback. They
        // still close the dialog because MessageDialog dismisses after every button tap.
        setOnItemClickListener(v -> {
            if (v.getId() == R.id.btn_confirmDialog) {
                onConfirmClickListener.onClick(v);
            }
        });
    }

    public boolean isShowing() {
        // getDialog is null before the dialog is created and after it is destroyed, which counts
        // as not showing.
        Dialog dialog = getDialog();
        return dialog != null && dialog.isShowing();
    }
}
