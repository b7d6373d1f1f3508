/*
 * Shows a confirmation dialog for a buy or sell order, built from the values that newInstance
 * packs into the fragment arguments. onCreateDialog reads those values back and splits the pair on
 * "/". The part after the slash labels the price and net value, and the part before it labels the
 * volume and the two titles. Confirm forwards the click to the inherited listener before
 * dismissing, while cancel only dismisses.
 */
package cn.com.eldaria.hotbit.custom;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.base.BaseDialogFragment;
import cn.com.eldaria.hotbit.databinding.DialogOrderConfirmBinding;

/**
 * ETF下单确认弹窗
 */
public class OrderConfirmDialog extends BaseDialogFragment {

    /**
     * The values travel in the arguments Bundle rather than in fields, so a fragment recreated by
     * the system still finds them in onCreateDialog; pair must contain a "/" for the later split
     * to work.
     */
    public static OrderConfirmDialog newInstance(String pair, boolean isBuy, String inputPrice, String lastValue, String volume, String deviationValue) {
        OrderConfirmDialog fragment = new OrderConfirmDialog();
        Bundle bundle = new Bundle();
        bundle.putString("pair", pair);
        bundle.putBoolean("isBuy", isBuy);
        bundle.putString("inputPrice", inputPrice);
        bundle.putString("lastValue", lastValue);
        bundle.putString("volume", volume);
        bundle.putString("deviationValue", deviationValue);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        DialogOrderConfirmBinding binding = DialogOrderConfirmBinding.inflate(getActivity().getLayoutInflater());
        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setView(binding.getRoot())
                .create();
        // Taps outside the dialog do not close it, so the order is only closed through the cancel
        // or confirm buttons wired below.
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setWindowAnimations(R.style.animTranslateTop);

        Bundle arguments = getArguments();
        String pair = arguments.getString("pair");
        // For a pair such as "ABC/XYZ", split[0] is "ABC" and split[1] is "XYZ"; a pair without
        // "/" yields one element, and split[1] then throws ArrayIndexOutOfBoundsException.
        String[] split = pair.split("/");
        boolean isBuy = arguments.getBoolean("isBuy");
        String inputPrice = arguments.getString("inputPrice");
        String lastValue = arguments.getString("lastValue");
        String volume = arguments.getString("volume");
        String deviationValue = arguments.getString("deviationValue");

        // The title and the tip text below both switch on isBuy, so buy and sell share one layout.
        binding.titleText.setText(isBuy ? R.string.etf_order_buy : R.string.etf_order_sell);
        binding.priceText.setText(inputPrice + " " + split[1]);
        binding.netValueText.setText(lastValue + " " + split[1]);
        binding.volumeText.setText(volume + " " + split[0]);
        binding.deviationValueText.setText(deviationValue);
        binding.priceTitleText.setText(split[0] + " " + getString(R.string.etf_order_price));
        binding.netValueTitleText.setText(split[0] + " " + getString(R.string.etf_order_netValue));

        binding.note1Text.setText(isBuy ? R.string.etf_order_tip1 : R.string.etf_order_tip2);
        binding.cancelText.setOnClickListener(v -> onCancelClicked(v));
        binding.confirmText.setOnClickListener(v -> onConfirmClicked(v));

        return dialog;
    }

    private void onCancelClicked(View view) {
        dismiss();
    }

    /**
     * The listener is called before dismiss, so it runs while the dialog is still attached and
     * receives the confirm view as its argument.
     */
    private void onConfirmClicked(View view) {
        if (listener != null) listener.onClick(view);
        dismiss();
    }
}
