/*
 * Shows a post-purchase note for a symbol with cancel and confirm buttons. Confirm opens
 * FinancialAssetActivity, and both buttons close the dialog. The Activity captured in onAttach, or
 * getActivity() as a fallback, supplies the Intent context and the layout inflater. Back presses
 * and outside touches do not close the dialog.
 */
package cn.com.eldaria.hotbit.android.ui.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.android.ui.activity.FinancialAssetActivity;
import cn.com.eldaria.hotbit.base.BaseDialogFragment;

public class PurchaseResultDialog extends BaseDialogFragment {
    private Activity activity;

    public static PurchaseResultDialog newInstance(String symbol) {
        PurchaseResultDialog fragment = new PurchaseResultDialog();
        Bundle arguments = new Bundle();
        arguments.putString("content", symbol);
        fragment.setArguments(arguments);
        return fragment;
    }

    private void onCancelClick(View v) {
        dismiss();
    }

    /**
     * When no Activity is available, navigation is skipped but the dialog is still dismissed.
     */
    private void onConfirmClick(View v) {
        if (activity == null) activity = getActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, FinancialAssetActivity.class);
            // Launches through the fragment's own startActivity; activity serves only as the
            // Intent's context.
            startActivity(intent);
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
        // The "content" key holds the symbol inserted into the invest_note_purchase text.
        String symbol = arguments.getString("content");

        if (activity == null) activity = getActivity();
        if (activity == null) {
            dismiss();
        }
        View contentView = activity.getLayoutInflater().inflate(R.layout.dialog_f_purchase_result_dialog, null);
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setView(contentView)
                .create();
        setCancelable(false);
        // Both the fragment and the Dialog are made non-cancelable, so only the two buttons close
        // it.
        dialog.setCancelable(false);

        Window window = dialog.getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.animTranslateTop);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        TextView tvContent = contentView.findViewById(R.id.tvContent);
        tvContent.setText(getString(R.string.invest_note_purchase, symbol));


        contentView.findViewById(R.id.btn_cancelDialog).setOnClickListener(this::onCancelClick);
        contentView.findViewById(R.id.btn_confirmDialog).setOnClickListener(this::onConfirmClick);

        return dialog;
    }
}
