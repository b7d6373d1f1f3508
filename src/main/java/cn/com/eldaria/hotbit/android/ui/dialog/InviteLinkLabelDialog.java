/*
 * Edits one text label. The current value arrives through the arguments and is preloaded into the
 * input with the cursor at its end. A changed value is returned in the confirm view's tag.
 * Confirming an unchanged label just closes the dialog without notifying the inherited listener,
 * and onDestroyView hides the soft keyboard on teardown.
 */
package cn.com.eldaria.hotbit.android.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.base.BaseDialogFragment;

/**
 * 邀请链接标签 Dialog
 */
public class InviteLinkLabelDialog extends BaseDialogFragment {

    public InviteLinkLabelDialog() {
    }

    /**
     * @param label 原标签
     * @return InviteLinkLabelDialog
     */
    public static InviteLinkLabelDialog newInstance(String label) {
        InviteLinkLabelDialog fragment = new InviteLinkLabelDialog();
        Bundle args = new Bundle();
        args.putString("label", label);
        fragment.setArguments(args);
        return fragment;
    }

    private void onCancelClick(View v) {
        dismiss();
    }

    /**
     * Only the new text is trimmed. With an old label "abc", input " abc " trims to "abc",
     * matches, and the dialog closes silently; an emptied field yields "" and is reported as a
     * change.
     */
    private void onConfirmClick(EditText etInput, String oldLabel, View v) {
        String newLabel = etInput.getText().toString().trim();
        if (newLabel.equals(oldLabel)) {
            dismiss();
            return;
        }
        // Tags the view, then dismisses, then notifies; the listener reads the new label from
        // v.getTag().
        v.setTag(newLabel);
        dismiss();
        if (listener != null) {
            listener.onClick(v);
        }
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View contentView = getActivity().getLayoutInflater().inflate(R.layout.dialog_edit_invite_link_label, null);
        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setView(contentView)
                .create();

        Window window = dialog.getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.animTranslateTop);
        }

        // The two-argument getString returns "" when the key is missing or holds null, so label is
        // never null and its length places the cursor after the last character.
        String label = getArguments().getString("label", "");
        EditText etInput = contentView.findViewById(R.id.etInputLabel);
        etInput.setText(label);
        etInput.setSelection(label.length());

        contentView.findViewById(R.id.tvCancel).setOnClickListener(this::onCancelClick);
        contentView.findViewById(R.id.tvConfirm).setOnClickListener(v -> onConfirmClick(etInput, label, v));

        return dialog;
    }


    @Override
    public void onDestroyView() {
        try {
            // Any exception thrown while hiding the keyboard is caught, so super.onDestroyView
            // still runs.
            InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager.isActive()) {
                inputMethodManager.hideSoftInputFromWindow(getView().getApplicationWindowToken(), 0);
            }
        } catch (Exception e) {
        }
        super.onDestroyView();
    }
}
