/*
 * Stores title, message, button texts and gravity as fragment arguments through args, which
 * subclasses in this package reuse, and builds the AlertDialog from them. A confirm tap runs
 * onConfirm, then the item click listener, then dismiss. A cancel tap skips onConfirm. The factory
 * methods differ only in default gravity and declared return type.
 */
package cn.com.eldaria.hotbit.custom;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import cn.com.eldaria.hotbit.base.BaseDialogFragment;
import cn.com.eldaria.hotbit.databinding.DialogTipsBinding;

/**
 * Title, message and up to two buttons; an empty cancel text leaves only the confirm button. Either
 * button closes the dialog and is passed to the item click listener.
 */
public class MessageDialog extends BaseDialogFragment {
    /**
     * The keys are package-private, so ContentDialog and TipDialog build the same Bundle.
     */
    static final String ARG_TITLE = "title";
    static final String ARG_CONTENT = "content";
    static final String ARG_CANCEL = "cancel";
    static final String ARG_CONFIRM = "confirm";
    static final String ARG_GRAVITY = "gravity";

    public static MessageDialog newInstance(String title, String content, String cancel, String confirm) {
        return newInstance(title, content, cancel, confirm, Gravity.CENTER);
    }

    public static MessageDialog newInstance(String title, String content, String cancel, String confirm, int gravity) {
        MessageDialog fragment = new MessageDialog();
        fragment.setArguments(args(title, content, cancel, confirm, gravity));
        return fragment;
    }

    public static BaseDialogFragment create(String title, String content, String cancel, String confirm) {
        return newInstance(title, content, cancel, confirm);
    }

    /**
     * gravity aligns the message text, e.g. Gravity.START for long text that reads better
     * left-aligned.
     */
    public static BaseDialogFragment createWithGravity(String title, String content, String cancel, String confirm, int gravity) {
        return newInstance(title, content, cancel, confirm, gravity);
    }

    static Bundle args(String title, String content, String cancel, String confirm, int gravity) {
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        args.putString(ARG_CONTENT, content);
        args.putString(ARG_CANCEL, cancel);
        args.putString(ARG_CONFIRM, confirm);
        args.putInt(ARG_GRAVITY, gravity);
        return args;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        DialogTipsBinding binding = DialogTipsBinding.inflate(getActivity().getLayoutInflater());
        String title = args.getString(ARG_TITLE);
        binding.confirmTitle.setText(title);
        // An empty or null title hides the title row.
        binding.confirmTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        binding.confirmTestText.setText(args.getString(ARG_CONTENT));
        // Falls back to centred text when no gravity was stored.
        binding.confirmTestText.setGravity(args.getInt(ARG_GRAVITY, Gravity.CENTER));
        String cancel = args.getString(ARG_CANCEL);
        // The divider is hidden along with the cancel button, so the confirm button stands alone.
        if (TextUtils.isEmpty(cancel)) {
            binding.cancelButton.setVisibility(View.GONE);
            binding.divider.setVisibility(View.GONE);
        } else {
            binding.cancelButton.setText(cancel);
        }
        binding.confirmButton.setText(args.getString(ARG_CONFIRM));
        binding.cancelButton.setOnClickListener(this::onButtonClick);
        // onConfirm runs first, so a subclass's own callback fires before the listener and before
        // the dialog closes.
        binding.confirmButton.setOnClickListener(v -> {
            onConfirm();
            onButtonClick(v);
        });
        AlertDialog dialog = new AlertDialog.Builder(getActivity()).setView(binding.getRoot()).create();
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return dialog;
    }

    /** Hook for subclasses, run before the listener when the confirm button is tapped. */
    protected void onConfirm() {
    }

    private void onButtonClick(View v) {
        // The listener receives the tapped button and tells the two apart by view id.
        if (listener != null) {
            listener.onClick(v);
        }
        dismiss();
    }
}
