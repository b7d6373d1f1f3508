/*
 * Shows the maker and taker fee for a prospective buy or sell order on one market, as a percentage
 * and as an amount in the market's quote coin. onCreateDialog inflates the four text views and
 * looks up the MarketsEntity by name. For a logged-in user it fetches the VIP level first and then
 * calls updateFees; a logged-out user or a failed fetch gets updateFees with no VIP level.
 * updateFees parses the market's fee strings, applies the VIP adjustment, and fills the views. The
 * attached flag is set in onAttach and cleared in onDestroyView, for callers to query through
 * isAttached.
 */
package cn.com.eldaria.hotbit.android.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.android.bean.VipLevel;
import cn.com.eldaria.hotbit.android.network.http.response.ResultError;
import cn.com.eldaria.hotbit.base.BaseDialogFragment;
import cn.com.eldaria.hotbit.contract.api.ApiRegistry;
import cn.com.eldaria.hotbit.db.DbHelper;
import cn.com.eldaria.hotbit.db.MarketsEntity;
import cn.com.eldaria.hotbit.asset.summary.MarketUtils;
import cn.com.eldaria.hotbit.util.AppPrefs;
import cn.com.eldaria.hotbit.util2.CommonUtils;

public class TradeFeeNoteDialog extends BaseDialogFragment {
    /**
     * Assigned in onCreateDialog; updateFees writes all four, one percentage line and one amount
     * line for each of maker and taker.
     */
    TextView takerOrderView;
    TextView makerOrderView;
    TextView makerFeeView;
    TextView takerFeeView;
    private String coinName;
    /**
     * Decimals used for the amounts; 8 until updateFees reads the quote coin's display precision
     * from the database.
     */
    private int precision = 8;
    /**
     * Fixed decimals for the percentage text.
     */
    private final int feeNoteSize = 3;
    private boolean attached;

    public static TradeFeeNoteDialog newInstance(boolean isBuy, String name, double asset) {
        TradeFeeNoteDialog dialog = new TradeFeeNoteDialog();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isBuy", isBuy);
        bundle.putString("name", name);
        bundle.putDouble("asset", asset);
        dialog.setArguments(bundle);
        return dialog;
    }

    private void onConfirmClicked(View view) {
        dismiss();
    }

    /**
     * The VIP callback can arrive after the fragment is removed, and getString throws on a
     * detached fragment, so isAdded stops the update; a null entity leaves the views empty.
     */
    private void updateFees(boolean isBuy, MarketsEntity entity, double asset, VipLevel vipLevel) {
        if (!isAdded() || entity == null || makerFeeView == null || takerFeeView == null) return;
        // The quote coin is the part after "/", e.g. "BTC/USDT" gives "USDT"; an entity name
        // without "/" makes index 1 throw.
        coinName = entity.getName().split("/")[1];
        precision = DbHelper.getDBInstance().getCoinPrecShow(coinName);
        // A negative market rate is shown as a rebate: its absolute value plus the VIP
        // n-adjustment, labelled "earn". E.g. -0.0002 with an adjustment of 0.0001 gives 0.0003,
        // which is shown as 0.03 percent and, for an asset of 1000, an amount of 0.3.
        double makerFeeRate = isBuy ? Double.parseDouble(entity.getBuyMakerFee()) : Double.parseDouble(entity.getSellMakerFee());
        if (Double.compare(makerFeeRate, 0D) < 0) {
            if (vipLevel != null) {
                makerFeeRate = isBuy ? Math.abs(makerFeeRate) + vipLevel.getN_buy_maker() : Math.abs(makerFeeRate) + vipLevel.getN_sell_maker();
            }
            makerFeeView.setText(getString(R.string.trade_fee_note_earn, CommonUtils.formatFixedNumber(Math.abs(makerFeeRate) * 100d, feeNoteSize) + "%"));
            makerOrderView.setText(getString(R.string.trade_fee_note_earn, CommonUtils.formatNumberTrimmed(Math.abs(makerFeeRate) * asset, precision) + " " + coinName));
        } else {
            // A non-negative rate adds the VIP p-adjustment and is labelled "pay"; e.g. 0.002 with
            // no VIP level shows 0.2 percent and, for an asset of 500, an amount of 1.
            if (vipLevel != null) {
                makerFeeRate = isBuy ? makerFeeRate + vipLevel.getP_buy_maker() : makerFeeRate + vipLevel.getP_sell_maker();
            }
            makerFeeView.setText(getString(R.string.trade_fee_note_pay, CommonUtils.formatFixedNumber(makerFeeRate * 100d, feeNoteSize) + "%"));
            makerOrderView.setText(getString(R.string.trade_fee_note_pay, CommonUtils.formatNumberTrimmed(makerFeeRate * asset, precision) + " " + coinName));
        }
        // The taker side follows the same sign rule with the taker fields and the taker VIP
        // adjustments.
        double takerFeeRate = isBuy ? Double.parseDouble(entity.getBuyTakerFee()) : Double.parseDouble(entity.getSellTakerFee());
        if (Double.compare(takerFeeRate, 0D) < 0) {
            if (vipLevel != null) {
                takerFeeRate = isBuy ? Math.abs(takerFeeRate) + vipLevel.getN_buy_taker() : Math.abs(takerFeeRate) + vipLevel.getN_sell_taker();
            }
            takerFeeView.setText(getString(R.string.trade_fee_note_earn, CommonUtils.formatFixedNumber(Math.abs(takerFeeRate) * 100d, feeNoteSize) + "%"));
            takerOrderView.setText(getString(R.string.trade_fee_note_earn, CommonUtils.formatNumberTrimmed(Math.abs(takerFeeRate) * asset, precision) + " " + coinName));
        } else {
            if (vipLevel != null) {
                takerFeeRate = isBuy ? takerFeeRate + vipLevel.getP_buy_taker() : takerFeeRate + vipLevel.getP_sell_taker();
            }
            takerFeeView.setText(getString(R.string.trade_fee_note_pay, CommonUtils.formatFixedNumber(takerFeeRate * 100d, feeNoteSize) + "%"));
            takerOrderView.setText(getString(R.string.trade_fee_note_pay, CommonUtils.formatNumberTrimmed(takerFeeRate * asset, precision) + " " + coinName));
        }
    }

    /**
     * True from onAttach until onDestroyView, so it turns false when the view is torn down even
     * while the fragment is still attached to its activity.
     */
    public boolean isAttached() {
        return attached;
    }

    @Override
    public void onAttach(Context context) {
        attached = true;
        super.onAttach(context);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_transaction_fee_note, null);
        AlertDialog dialog = new AlertDialog.Builder(getActivity()).setView(view).create();
        makerFeeView = view.findViewById(R.id.tvMakerFee);
        makerOrderView = view.findViewById(R.id.tvMakeOrder);
        takerFeeView = view.findViewById(R.id.tvTakerFee);
        takerOrderView = view.findViewById(R.id.tvTakeOrder);
        view.findViewById(R.id.tvConfirm).setOnClickListener(this::onConfirmClicked);
        dialog.getWindow().setWindowAnimations(R.style.animTranslateTop);
        // A ColorDrawable of 0 is fully transparent, so only the inflated layout's own background
        // shows.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        Bundle bundle = getArguments();
        boolean isBuy = bundle.getBoolean("isBuy");
        String name = bundle.getString("name");
        // Market keys have no "/", so "BTC/USDT" is looked up as "BTCUSDT"; a missing entry gives
        // null, for which updateFees fills in nothing.
        MarketsEntity entity = MarketUtils.marketsByName.get(name.replace("/", ""));
        double asset = bundle.getDouble("asset");
        // When not added, the dialog is returned with no title text and no fee values.
        if (isAdded()) {
            ((TextView) view.findViewById(R.id.tvContent)).setText(getString(isBuy ? R.string.deal_013 : R.string.deal_001) + " " + getString(R.string.deal_039));
            // The logged-in path is asynchronous, so the fee views stay empty until the callback
            // runs.
            if (AppPrefs.isLogin()) {
                ApiRegistry.apiService.fetchVipLevel(new ApiRegistry.ResponseListener<VipLevel>() {
                    @Override
                    public void onError(ResultError error) {
                        // A failed VIP fetch falls back to the plain market rates, the same as
                        // being logged out.
                        updateFees(isBuy, entity, asset, null);
                    }

                    @Override
                    public void onSuccess(VipLevel vipLevel) {
                        updateFees(isBuy, entity, asset, vipLevel);
                    }
                });
            } else {
                updateFees(isBuy, entity, asset, null);
            }
        }
        return dialog;
    }

    @Override
    public void onDestroyView() {
        attached = false;
        super.onDestroyView();
    }
}
