/*
 * Asks for a limit price at which to close a long or short position. The title colour and text
 * follow the direction, and the input is cut to the allowed number of decimals. Back presses and
 * outside taps do nothing, so the dialog closes only through its cancel or confirm buttons. On
 * confirm, a non-empty trimmed price is stored in the clicked view's tag and that view is passed
 * to listener after dismiss.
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

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.base.BaseDialogFragment;
import cn.com.eldaria.hotbit.util2.CommonUtils;

public class PositionLimitCloseDialog extends BaseDialogFragment {
    private Activity activity;
    private boolean isLong;
    private int precPrice;

    /**
     * An empty entry leaves the dialog open and calls nothing. The price travels as the button's
     * tag, so the listener must read getTag from the view it receives.
     */
    private void onConfirm(EditText etPrice, View view) {
        String price = etPrice.getText().toString().trim();

        if (TextUtils.isEmpty(price)) return;

        view.setTag(price);
        CommonUtils.hideKeyboard(view);
        dismiss();
        if (listener != null) {
            listener.onClick(view);
        }
    }

    private void onCancel(View view) {
        CommonUtils.hideKeyboard(view);
        dismiss();
    }

    public static PositionLimitCloseDialog newInstance(boolean isLong, int precPrice) {
        PositionLimitCloseDialog dialog = new PositionLimitCloseDialog();

        Bundle args = new Bundle();
        args.putBoolean("isLong", isLong);
        args.putInt("precPrice", precPrice);
        dialog.setArguments(args);

        return dialog;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The context is cast to Activity and later used for colour lookups in onCreateDialog, so
        // the host must be an Activity.
        this.activity = (Activity) context;
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_c_position_limit_close, null);
        AlertDialog dlg = new AlertDialog.Builder(getActivity()).setView(view).create();

        Window window = dlg.getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.animTranslateTop);
        }
        // Both the fragment and the dialog are made non-cancelable, so back presses and outside
        // taps do nothing.
        setCancelable(false);
        dlg.setCancelable(false);

        Bundle bundle = getArguments();
        isLong = bundle.getBoolean("isLong");
        precPrice = bundle.getInt("precPrice");

        TextView tvTitle = view.findViewById(R.id.tvtitle2);
        if (isLong) {
            tvTitle.setTextColor(ContextCompat.getColor(activity, R.color.colorBuy));
            tvTitle.setText("(" + getString(R.string.contract_045) + ")");
        } else {
            tvTitle.setTextColor(ContextCompat.getColor(activity, R.color.colorSell));
            tvTitle.setText("(" + getString(R.string.contract_046) + ")");
        }


        EditText etPrice = view.findViewById(R.id.etInputPrice);

        etPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // When the fraction has more digits than precPrice, the text is rewritten with the
                // extra digits cut and the cursor moved to the end; e.g. precPrice 2 and 1.2345
                // become 1.23. setText fires this watcher again, which then finds nothing to cut.
                // Text ending in a dot splits into one part and is left as is.
                if (!TextUtils.isEmpty(s)) {
                    String[] vals = s.toString().split("\\.");
                    if (vals.length == 2 && vals[1].length() > precPrice) // 超出自义精度
                    {
                        etPrice.setText(vals[0] + "." + vals[1].substring(0, precPrice));
                        etPrice.setSelection(etPrice.getText().length());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        view.findViewById(R.id.tvCancel).setOnClickListener(this::onCancel);
        view.findViewById(R.id.tvConfirm).setOnClickListener(v -> onConfirm(etPrice, v));

        return dlg;
    }

    @Override
    public void onDestroyView() {
        //强制隐藏键盘
        try {
            // Any exception here, such as from a missing activity or view, is caught, so
            // super.onDestroyView still runs.
            InputMethodManager imm = ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE));
            if (imm != null && imm.isActive()) //若开启
            {
                imm.hideSoftInputFromWindow(getView().getApplicationWindowToken(), 0); //强制隐藏键盘
            }
        } catch (Exception e) {
        }

        super.onDestroyView();
    }
}
