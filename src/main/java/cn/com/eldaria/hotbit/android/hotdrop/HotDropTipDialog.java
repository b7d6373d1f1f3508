/*
 * Shows a tip dialog that can be confirmed only after the user ticks a toggle text. Back presses
 * and outside taps do not close it. Confirming saves a per-uid flag in AppPrefs, then calls the
 * listener field if one is set, then dismisses. Cancel only dismisses. onCreateDialog builds and
 * wires the view, and onResume sets the dialog non-cancelable again.
 */
package cn.com.eldaria.hotbit.android.hotdrop;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.base.BaseDialogFragment;
import cn.com.eldaria.hotbit.util.AppPrefs;
import cn.com.eldaria.hotbit.util.ToastUtils;

public class HotDropTipDialog extends BaseDialogFragment {

    public static HotDropTipDialog newInstance() {
        HotDropTipDialog fragment = new HotDropTipDialog();
        Bundle args = new Bundle();
        // The arguments bundle is attached empty; this dialog reads no arguments.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View dia = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_hotdrop_tip,
                null);
        TextView tvSelect = (TextView) dia.findViewById(R.id.tvSelect);
        // The selected state of tvSelect works as the agreement tick that onConfirm checks.
        tvSelect.setOnClickListener(v -> {
            tvSelect.setSelected(!tvSelect.isSelected());
        });
        dia.findViewById(R.id.btnCancel).setOnClickListener(this::onCancel);
        dia.findViewById(R.id.btnConfirm).setOnClickListener(v -> {
            onConfirm(tvSelect, v);
        });
        AlertDialog dialog = new AlertDialog.Builder(getActivity()).setView(dia).create();
        // With both outside taps and back presses disabled, only the Cancel and Confirm buttons
        // can close the dialog.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.animTranslateTop);
            // A transparent window background leaves only the inflated layout visible, without the
            // default dialog frame.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return dialog;
    }

    private void onConfirm(TextView tvSelect, View v) {
        // If the tick is not set, a toast shows and the dialog stays open with nothing saved.
        if (!tvSelect.isSelected()) {
            ToastUtils.showRes(R.string.hotdrop_tip_3);
            return;
        }
        // The key is the stored uid followed by a fixed suffix. For example, uid 42 gives
        // "42uidShowHotdropTip", and with no stored uid the default 0 gives "0uidShowHotdropTip".
        String key = AppPrefs.getInstance().getInt("uid", 0) +
                "uidShowHotdropTip";
        AppPrefs.getInstance().putBoolean2(key, true);
        // The listener runs before dismiss, while the dialog is still attached.
        if (listener != null) {
            listener.onClick(v);
        }
        dismiss();
    }

    private void onCancel(View v) {
        dismiss();
    }

    @Override
    public void onResume() {
        super.onResume();
        final Dialog dialog = getDialog();
        if (dialog != null) {
            // Sets the dialog non-cancelable again each time the fragment resumes, on top of the
            // setting made when the dialog was built.
            dialog.setCancelable(false);
        }
    }
}
