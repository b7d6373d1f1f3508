/*
 * Takes an amount for changing a position's margin, capped by a maximum shown in the dialog.
 * newInstance packs a mode flag, the maximum, a symbol and a decimal precision. onCreateDialog
 * picks the hint and title by the flag, formats the maximum for display, and reuses that same
 * formatted text as the cap on confirm. A valid entry goes raw in the confirm view's tag to the
 * inherited listener, after which the dialog closes; back presses and outside touches do not close
 * it.
 */
package cn.com.eldaria.hotbit.android.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.base.BaseDialogFragment;
import cn.com.eldaria.hotbit.util2.CommonUtils;

public class PositionChangeMarginDialog extends BaseDialogFragment {
    private int flag;
    private int precPrice;
    private double amount;
    private String contractSymbol;

    public PositionChangeMarginDialog() {
    }

    public static PositionChangeMarginDialog newInstance(int flag, double amount, String contract_symbol, int precPrice) {
        PositionChangeMarginDialog fragment = new PositionChangeMarginDialog();
        Bundle arguments = new Bundle();
        arguments.putInt("flag", flag);
        arguments.putDouble("amount", amount);
        arguments.putString("contract_symbol", contract_symbol);
        arguments.putInt("precPrice", precPrice);
        fragment.setArguments(arguments);

        return fragment;
    }

    private void onCancelClick(View v) {
        CommonUtils.hideKeyboard(v);
        dismiss();
    }

    /**
     * Turns away empty text, values of zero or below, and values above the displayed maximum,
     * leaving the dialog open in each case.
     */
    private void onConfirmClick(EditText etInput, String format, View v) {
        String str = etInput.getText().toString();
        if (TextUtils.isEmpty(str)) {
            return;
        }
        if (Double.valueOf(str).compareTo(Double.valueOf(0)) <= 0) {
            return;
        }
        // The maximum is re-parsed from the formatted display text, with comma separators
        // removed before parsing.
        if (Double.valueOf(str).compareTo(Double.valueOf(Double.parseDouble(format.replace(",", "")))) > 0) {
            return;
        }
        // The tag holds the text as typed, not a normalized number, so "05" reaches the listener
        // as "05".
        v.setTag(str);
        if (listener != null) {
            listener.onClick(v);
        }
        dismiss();
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View contentView = getActivity().getLayoutInflater().inflate(R.layout.dialog_c_positon_change_margin, null);
        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setView(contentView)
                .create();

        Window window = dialog.getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.animTranslateTop);
        }

        setCancelable(false);
        dialog.setCancelable(false);

        EditText etInput = contentView.findViewById(R.id.etInput);
        TextView tvTitle1 = contentView.findViewById(R.id.tvTitle1);
        TextView tvAmount = contentView.findViewById(R.id.tvAmount);

        Bundle bundle = getArguments();
        flag = bundle.getInt("flag");
        precPrice = bundle.getInt("precPrice");
        amount = bundle.getDouble("amount");
        contractSymbol = bundle.getString("contract_symbol");

        // Flag 1 selects the contract_163 hint and the contract_164 title; any other flag value
        // gets the contract_165 and contract_166 pair.
        if (flag == 1) {
            etInput.setHint(R.string.contract_163);
            tvTitle1.setText(R.string.contract_164);
        } else {
            etInput.setHint(R.string.contract_165);
            tvTitle1.setText(R.string.contract_166);

        }

        // The cap is the rounded display text, not the raw amount. If this yields "1,234.50",
        // inputs up to 1234.50 pass and 1234.51 is turned away.
        String format = CommonUtils.formatNumberWithSeparator(this.amount, this.precPrice);
        tvAmount.setText(format + " " + contractSymbol);

        contentView.findViewById(R.id.tvCancel).setOnClickListener(this::onCancelClick);
        // The lambda captures format, so the check on confirm uses exactly the text the user sees.
        contentView.findViewById(R.id.tvConfirm).setOnClickListener(v -> {
            onConfirmClick(etInput, format, v);
        });



        return dialog;
    }


    @Override
    public void onDestroyView() {
        try {
            // Hides the soft keyboard on teardown; any exception is swallowed so
            // super.onDestroyView still runs.
            InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager != null && inputMethodManager.isActive()) {
                inputMethodManager.hideSoftInputFromWindow(getView().getApplicationWindowToken(), 0);
            }
        } catch (Exception e) {
        }
        super.onDestroyView();
    }
}
