/*
 * Keeps the message and the cancelable flag in fragment arguments and reads them back in
 * onCreateDialog, so a re-created dialog looks the same.
 */
package cn.com.eldaria.hotbit.custom;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.FragmentManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import cn.com.eldaria.hotbit.base.BaseDialogFragment;
import cn.com.eldaria.hotbit.databinding.DialogLoadingBinding;

/**
 * Loading spinner with an optional message; not cancelable unless created with cancelable=true.
 */
public class LoadingDialog extends BaseDialogFragment {
    private static final String ARG_MESSAGE = "message";
    private static final String ARG_CANCELABLE = "cancelable";

    /**
     * Same as newEmptyInstance: no text is shown and the dialog is not cancelable.
     */
    public static LoadingDialog newInstance() {
        return newInstance("", false);
    }

    public static LoadingDialog newEmptyInstance() {
        return newInstance("", false);
    }

    public static LoadingDialog newInstance(String message) {
        return newInstance(message, false);
    }

    public static LoadingDialog newInstance(String message, boolean cancelable) {
        LoadingDialog fragment = new LoadingDialog();
        Bundle args = new Bundle();
        args.putString(ARG_MESSAGE, message);
        args.putBoolean(ARG_CANCELABLE, cancelable);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        DialogLoadingBinding binding = DialogLoadingBinding.inflate(getActivity().getLayoutInflater());
        String message = getArguments().getString(ARG_MESSAGE);
        binding.loadingText.setText(message);
        // An empty or null message hides the text view, leaving only the spinner.
        binding.loadingText.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
        boolean cancelable = getArguments().getBoolean(ARG_CANCELABLE);
        // false blocks the back button. Taps outside are blocked just below, even when cancelable
        // is true.
        setCancelable(cancelable);
        AlertDialog dialog = new AlertDialog.Builder(getActivity()).setView(binding.getRoot()).create();
        dialog.setCanceledOnTouchOutside(false);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return dialog;
    }

    /**
     * Shorthand for showDialog.
     */
    public void show(FragmentManager fragmentManager) {
        showDialog(fragmentManager);
    }

    /**
     * False before the dialog is created and after it is gone.
     */
    public boolean isShowing() {
        return getDialog() != null && getDialog().isShowing();
    }
}
