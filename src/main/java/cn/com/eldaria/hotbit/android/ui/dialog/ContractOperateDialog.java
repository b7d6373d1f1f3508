/*
 * Shows a non-cancelable dialog where the user enters a price and an amount for a contract
 * position, with a title picked by isTakeProfit and a colored side label picked by isLong.
 * newInstance stores the flags, the position limit and the price precision in the arguments, and
 * onCreateDialog reads them back before wiring the views. While the user types, one watcher
 * truncates the price to precPrice decimals and another shows a tip when the amount exceeds
 * maxPosition. Confirm validates both inputs, packs them into the clicked view's tag, dismisses,
 * and then passes that view to the listener inherited from BaseDialogFragment; Cancel only
 * dismisses.
 */
package cn.com.eldaria.hotbit.android.ui.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.math.BigDecimal;
import java.math.RoundingMode;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.base.BaseDialogFragment;
import cn.com.eldaria.hotbit.util2.CommonUtils;

public class ContractOperateDialog extends BaseDialogFragment{

    private boolean isLong=false;
    private boolean isTakeProfit=false;
    /**
     * Upper bound for the amount; an entry above it shows the tip while typing and is refused on
     * confirm.
     */
    private double maxPosition=0;
    /**
     * Number of decimal places kept in the price field.
     */
    private int precPrice;
    /**
     * Host activity captured in onAttach and used to resolve the side label colors.
     */
    private Activity activity;

    /**
     * 创建实例
     */
    public static ContractOperateDialog newInstance(boolean isLong,boolean isTakeProfit, double maxPosition,int precPrice) {
        ContractOperateDialog instance = new ContractOperateDialog();
        // Values go through the arguments Bundle so they survive the fragment being recreated;
        // onCreateDialog reads them back under the same keys.
        Bundle bundle = new Bundle();
        bundle.putBoolean("isLong", isLong);
        bundle.putBoolean("isTakeProfit", isTakeProfit);
        bundle.putDouble("maxPosition", maxPosition);
        bundle.putInt("precPrice", precPrice);
        instance.setArguments(bundle);
        return instance;
    }

    /**
     * Hides the keyboard and closes the dialog without calling the listener.
     */
    private void onCancelClicked(View v) {
        CommonUtils.hideKeyboard(v);
        dismiss();
    }

    /**
     * Returns silently, leaving the dialog open, when the price or amount is empty, when the
     * amount is zero, when the amount exceeds maxPosition, or when the amount is not a number.
     */
    private void onConfirmClicked(EditText etSellPrice, EditText etSellAmount, View v) {
        String priceStr = etSellPrice.getText().toString().trim();
        if(TextUtils.isEmpty(priceStr)) return;

        String amountStr = etSellAmount.getText().toString().trim();
        if(TextUtils.isEmpty(amountStr))  return;

        try {
            // Compares as doubles, so with maxPosition 5 an amount of "5.01" returns here while
            // "5" passes; unparsable text such as "1.2.3" throws and is caught below.
            if(Double.valueOf(amountStr).compareTo(Double.valueOf(maxPosition))>0  ){
                return;
            }

            //如果是0
            if(Double.valueOf(amountStr).compareTo(Double.valueOf(0))==0  ){
                return;
            }
        } catch (NumberFormatException e) {
            return;
        }


        // Both values travel as one string joined by "=", so price 101.5 and amount 3 give
        // "101.5=3"; the listener receives this view and reads the tag.
        v.setTag(priceStr + "=" + amountStr);

        CommonUtils.hideKeyboard(v);
        dismiss();

        // Reached only when every check above passed, and only after dismiss() has been called.
        if (listener != null) {
            listener.onClick(v);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_contract_operate, null);
        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setView(view)
                .create();
        Window window = dialog.getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.animTranslateTop);
        }
        // Both the fragment and the dialog are made non-cancelable, so the back key and touches
        // outside do nothing; only Cancel and a valid Confirm close it.
        setCancelable(false);
        dialog.setCancelable(false);

        // Relies on the arguments set by newInstance; an instance built any other way has no
        // Bundle here.
        Bundle bundle = getArguments();
        isLong = bundle.getBoolean("isLong");
        maxPosition = bundle.getDouble("maxPosition");
        isTakeProfit = bundle.getBoolean("isTakeProfit");
        precPrice = bundle.getInt("precPrice");

        TextView tvTitle1 = view.findViewById(R.id.tvtitle1);
        if (isTakeProfit){
            tvTitle1.setText(R.string.contract_040);
        }else{
            tvTitle1.setText(R.string.contract_041);
        }

        TextView tvTitle2 = view.findViewById(R.id.tvtitle2);
        // isLong picks both the color and the label shown in parentheses for the position side.
        if(isLong) {
            tvTitle2.setTextColor(ContextCompat.getColor(activity, R.color.colorBuy));
            tvTitle2.setText("("+getString( R.string.contract_045 )+")");
        }else{
            tvTitle2.setTextColor(ContextCompat.getColor(activity, R.color.colorSell));
            tvTitle2.setText("("+getString( R.string.contract_046 )+")");
        }

        EditText etSellAmount = view.findViewById(R.id.etInputAmount);
        TextView tv_amount_tip = view.findViewById(R.id.tv_amount_tip);
        EditText priceInput = view.findViewById(R.id.etInputPrice);
        priceInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Truncates extra decimals instead of rounding: with precPrice 2, "1.239" becomes
                // "1.23". The setText call fires this watcher again, but the new text is within
                // precision, so it stops after one pass. Text with two dots splits into three
                // parts and is left as typed.
                if (!TextUtils.isEmpty(s)){
                    String[] s1 = s.toString().split("\\.");
                    if (s1.length==2){
                        if (s1[1].length() > precPrice){
                            priceInput.setText(new BigDecimal(s.toString()).setScale(precPrice, RoundingMode.DOWN).toPlainString());
                            // setText puts the cursor at the start; this moves it back to the end
                            // so typing can continue.
                            priceInput.setSelection(priceInput.getText().length());
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etSellAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Visibility changes only for non-empty text that parses; empty or unparsable text
                // leaves the tip as it was.
                if (!TextUtils.isEmpty(s)){
                    try{
                        if (Double.valueOf(s.toString()).compareTo(maxPosition)>0){
                            tv_amount_tip.setVisibility(View.VISIBLE);
                        }else{
                            tv_amount_tip.setVisibility(View.INVISIBLE);
                        }
                    }catch (Exception e ){

                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        view.findViewById(R.id.tvCancel).setOnClickListener(v -> onCancelClicked(v));
        // The lambda captures both EditText views, so onConfirmClicked reads their text at click
        // time.
        view.findViewById(R.id.tvConfirm).setOnClickListener(v -> onConfirmClicked(priceInput, etSellAmount, v));

        return dialog;
    }

    @Override
    public void onDestroyView() {
        try {
            // Hides the soft keyboard before the view is torn down; any exception from this lookup
            // is swallowed so super.onDestroyView() still runs.
            InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager != null && inputMethodManager.isActive()) {//如果开启
                inputMethodManager.hideSoftInputFromWindow(getView().getApplicationWindowToken(), 0);//关闭软键盘
            }
        }catch (Exception e ){
        }
        super.onDestroyView();
    }
}
