/*
 * Collects a positive amount, scales it by 100000000 and hands the result back in the confirm
 * button's view tag. onCreateDialog reads the arguments and wires both buttons. The confirm path
 * validates the input, tags the view, notifies the inherited listener and then dismisses. Cancel
 * hides the keyboard and dismisses. The dialog ignores back presses and outside touches, so the
 * two buttons are its only exits.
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

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.base.BaseDialogFragment;
import cn.com.eldaria.hotbit.util.DecimalUtils;
import cn.com.eldaria.hotbit.util2.CommonUtils;

import java.math.BigDecimal;

public class ContractMarginDialog extends BaseDialogFragment {
    private int precPrice;
    private String contractSymbol;

    public ContractMarginDialog() {
    }

    public static ContractMarginDialog newInstance(String contract_symbol, int precPrice) {
        ContractMarginDialog fragment = new ContractMarginDialog();
        Bundle arguments = new Bundle();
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
     * The result travels as a string in the tag of v, so the listener has to read v.getTag()
     * rather than receive a typed value.
     */
    private void onConfirmClick(EditText etInput, View v) {
        String amount = etInput.getText().toString();
        // Empty, zero, negative or non-numeric input leaves the dialog open and notifies nobody.
        if (TextUtils.isEmpty(amount)) {
            return;
        }
        try {
            // Parsing as double turns away inputs such as "0" or "-1", and the catch below turns
            // away text such as "abc", so a malformed number never crashes the click.
            if (Double.valueOf(amount).compareTo(Double.valueOf(0)) <= 0) {
                return;
            }
        } catch (NumberFormatException e) {
            return;
        }
        // Example: input "1.5" gives a tag whose numeric value is 150000000; the text comes from
        // BigDecimal.toString, so it reflects the scale of the parsed value.
        v.setTag(DecimalUtils.toBigDecimal(amount).multiply(new BigDecimal("100000000")).toString());
        if (listener != null) {
            listener.onClick(v);
        }
        dismiss();
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View contentView = getActivity().getLayoutInflater().inflate(R.layout.dialog_contract_margin, null);
        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setView(contentView)
                .create();

        Window window = dialog.getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.animTranslateTop);
        }

        // Both the fragment and the Dialog are made non-cancelable, so neither a back press nor an
        // outside touch closes it.
        setCancelable(false);
        dialog.setCancelable(false);

        EditText etInput = contentView.findViewById(R.id.etInput);

        Bundle bundle = getArguments();
        precPrice = bundle.getInt("precPrice");
        contractSymbol = bundle.getString("contract_symbol");



        contentView.findViewById(R.id.tvCancel).setOnClickListener(this::onCancelClick);
        contentView.findViewById(R.id.tvConfirm).setOnClickListener(v -> {
            onConfirmClick(etInput, v);
        });

        return dialog;
    }


    @Override
    public void onDestroyView() {
        try {
            // Hides the soft keyboard as the view is torn down; any exception here is swallowed so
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
