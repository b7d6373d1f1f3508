/*
 * Shows a read-only summary of a contract order and passes a confirmation back to the caller.
 * newInstance packs eight values into the arguments bundle under string keys. onCreateDialog
 * unpacks them into the fields and fills the layout. The confirm button dismisses the dialog and
 * then forwards the click to the listener given through setConfirmListener. That listener is held
 * only in a field, not in the arguments, so it has to be set on the instance that is actually
 * shown.
 */
package cn.com.eldaria.hotbit.android.ui.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.base.BaseDialogFragment;

public class ContractConfirmDialog extends BaseDialogFragment {
    private Activity activity;
    private View.OnClickListener confirmListener;
    private boolean isBuy;
    private int selectTab;
    private int delegationType;
    private String priceSetting;
    private String price;
    private long amountZhang;
    private String amountSymbol;
    private String symbol;

    public ContractConfirmDialog() {
    }

    /**
     * The keys written here must match those read back in onCreateDialog; the tab index is stored
     * under "mSelectTab", not "selectTab".
     */
    public static ContractConfirmDialog newInstance(boolean isBuy, int mSelectTab, int delegationType, String priceSetting,
                                                    String price, long amountZhang, String amountSymbol, String symbol) {
        ContractConfirmDialog fragment = new ContractConfirmDialog();
        Bundle arguments = new Bundle();
        arguments.putBoolean("isBuy", isBuy);
        arguments.putInt("mSelectTab", mSelectTab);
        arguments.putInt("delegationType", delegationType);
        arguments.putString("priceSetting", priceSetting);
        arguments.putString("price", price);
        arguments.putLong("amountZhang", amountZhang);
        arguments.putString("amountSymbol", amountSymbol);
        arguments.putString("symbol", symbol);
        fragment.setArguments(arguments);
        return fragment;
    }

    private void onCancelClick(View v) {
        dismiss();
    }

    /**
     * Dismisses first and then notifies, so the listener runs after the dismiss request and
     * receives the confirm button view itself.
     */
    private void onConfirmClick(View v) {
        dismiss();
        if (confirmListener != null) {
            confirmListener.onClick(v);
        }
    }

    public void setConfirmListener(View.OnClickListener clickListener) {
        confirmListener = clickListener;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Requires the host context to be an Activity; any other context makes this cast throw
        // ClassCastException.
        activity = (Activity) context;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View contentView = getActivity().getLayoutInflater().inflate(R.layout.dialog_contract_confirm, null);
        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setView(contentView)
                .create();
        // Touches outside do not close the dialog, but it stays cancelable, so the back key can
        // still dismiss it without calling the listener.
        dialog.setCanceledOnTouchOutside(false);

        Window window = dialog.getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.animTranslateTop);
        }
        Bundle bundle = getArguments();
        isBuy = bundle.getBoolean("isBuy");
        selectTab = bundle.getInt("mSelectTab");
        delegationType = bundle.getInt("delegationType");
        priceSetting = bundle.getString("priceSetting");
        price = bundle.getString("price");
        amountZhang = bundle.getLong("amountZhang");
        amountSymbol = bundle.getString("amountSymbol");
        symbol = bundle.getString("symbol");
        TextView tvContractName = contentView.findViewById(R.id.tvSymbolName);
        TextView tvTransactionType = contentView.findViewById(R.id.tvTransactionType);
        FrameLayout flSituation = contentView.findViewById(R.id.flSituation);
        TextView tvPrice = contentView.findViewById(R.id.tvPrice);
        TextView tvZhangAmount = contentView.findViewById(R.id.tvZhangAmount);
        TextView tvSymbolAmount = contentView.findViewById(R.id.tvSymbolAmount);
        View line_3 = contentView.findViewById(R.id.line_3);
        // Only delegationType 1 shows the price-setting row, with priceSetting as its text; any
        // other value, such as 0 or 2, hides both the row and the divider line_3 so no empty gap
        // remains.
        if (delegationType != 1) {
            flSituation.setVisibility(View.GONE);
            line_3.setVisibility(View.GONE);
        } else {
            TextView tvSituation = contentView.findViewById(R.id.tvSituation);
            tvSituation.setText(priceSetting);
        }
        tvPrice.setText(price);
        // Concatenates the long with the unit string, so an amountZhang of 5 shows "5" followed by
        // the contract_021 text.
        tvZhangAmount.setText(amountZhang + getString(R.string.contract_021));
        tvSymbolAmount.setText(amountSymbol);


        // Two inputs pick one of four labels: buy with tab 0 uses contract_013 and buy with any
        // other tab uses contract_029; sell with tab 0 uses contract_014 and sell otherwise uses
        // contract_030.
        if (isBuy) {
            if (selectTab == 0) {
                tvTransactionType.setText(R.string.contract_013);
            }else {
                tvTransactionType.setText(R.string.contract_029);
            }
        } else {
            if (selectTab == 0) {
                tvTransactionType.setText(R.string.contract_014);
            }else {
                tvTransactionType.setText(R.string.contract_030);
            }
        }
        contentView.findViewById(R.id.tvCancel).setOnClickListener(this::onCancelClick);
        contentView.findViewById(R.id.tvConfirm).setOnClickListener(this::onConfirmClick);

        // The contract name is the symbol followed by the contract_001 text.
        tvContractName.setText(symbol + getString(R.string.contract_001));

        return dialog;
    }
}
