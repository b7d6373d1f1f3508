/*
 * Packs the three texts into fragment arguments so the dialog can be rebuilt from them, and
 * ConfirmDialog reads them back in onCreateDialog.
 */
package cn.com.eldaria.hotbit.custom;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import cn.com.eldaria.hotbit.base.BaseDialogFragment;
import cn.com.eldaria.hotbit.databinding.DialogConfirmBinding;

/**
 * Builds the shared confirm dialog (R.layout.dialog_confirm); callers tell the buttons apart by
 * R.id.btn_confirmDialog / R.id.btn_cancelDialog in the item click listener.
 */
public class DialogFactory {

    public static BaseDialogFragment createConfirmDialog(String content, String cancel, String confirm) {
        ConfirmDialog dialog = new ConfirmDialog();
        Bundle args = new Bundle();
        args.putString("content", content);
        args.putString("cancel", cancel);
        args.putString("confirm", confirm);
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * Public and static with an implicit no-argument constructor, which the fragment framework
     * needs to re-create it.
     */
    public static class ConfirmDialog extends BaseDialogFragment {
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            DialogConfirmBinding binding = DialogConfirmBinding.inflate(getActivity().getLayoutInflater());
            binding.tvDialogConfirmTitle.setText(getArguments().getString("content"));
            binding.btnCancelDialog.setText(getArguments().getString("cancel"));
            binding.btnConfirmDialog.setText(getArguments().getString("confirm"));
            // Both buttons pass the tapped view to the same listener and then close the dialog.
            // With no listener set they only close it.
            binding.btnCancelDialog.setOnClickListener(v -> {
                if (listener != null) listener.onClick(v);
                dismiss();
            });
            binding.btnConfirmDialog.setOnClickListener(v -> {
                if (listener != null) listener.onClick(v);
                dismiss();
            });
            // The transparent window background lets only the layout's own background show around
            // the content.
            AlertDialog dialog = new AlertDialog.Builder(getActivity()).setView(binding.getRoot()).create();
            if (dialog.getWindow() != null) {
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            return dialog;
        }
    }
}
