/*
 * Shows a one-button notice about buying the given symbol, with a toggle the user can select
 * before confirming. Confirm writes a per-user preference when the toggle is selected and then
 * dismisses. The dialog is non-cancelable, so confirm is its only exit.
 */
package cn.com.eldaria.hotbit.android.ui.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.base.BaseDialogFragment;
import cn.com.eldaria.hotbit.util.AppPrefs;

public class PurchaseBeforeDialog extends BaseDialogFragment {
    private Activity activity;

    public static PurchaseBeforeDialog newInstance(String symbol) {
        PurchaseBeforeDialog fragment = new PurchaseBeforeDialog();
        Bundle arguments = new Bundle();
        arguments.putString("content", symbol);
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * The preference key is the uid followed by "NeedShowFinancialDetails", so uid 42 gives
     * "42NeedShowFinancialDetails" and a missing uid gives "0NeedShowFinancialDetails". Only true
     * is ever written here; an unselected toggle leaves any stored value as it was.
     */
    private void onConfirmClick(TextView tvRepeat, View v) {
        if (tvRepeat.isSelected()) {
            int uid = AppPrefs.getInstance().getInt("uid", 0);
            AppPrefs.getInstance().putBoolean2(uid+"NeedShowFinancialDetails", true);
        }
        dismiss();
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        // The symbol travels under the key "content" and is inserted into the invest_buy_tip text.
        String symbol = arguments.getString("content");

        // Prefers the Activity captured in onAttach and falls back to getActivity().
        if (activity == null) activity = getActivity();
        if (activity == null) {
            dismiss();
        }
        View contentView = activity.getLayoutInflater().inflate(R.layout.dialog_f_purchase_before_dialog, null);
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setView(contentView)
                .create();
        setCancelable(false);
        dialog.setCancelable(false);

        Window window = dialog.getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.animTranslateTop);
            // With a transparent window background, only the inflated layout's own drawing is
            // visible.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        TextView tvContent = contentView.findViewById(R.id.tvContent);
        tvContent.setText(getString(R.string.invest_buy_tip, symbol));
        TextView tvRepeat = contentView.findViewById(R.id.tvRepeat);
        // Works as a checkbox: each tap flips the selected state, and onConfirmClick reads that
        // state later.
        tvRepeat.setOnClickListener(v -> {
            if (v.isSelected()){
                v.setSelected(false);
            }else {
                v.setSelected(true);
            }
        });

        contentView.findViewById(R.id.btnConfirm).setOnClickListener(v -> {
            onConfirmClick(tvRepeat, v);
        });

        return dialog;
    }
}
