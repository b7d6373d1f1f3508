/*
 * Binds wallet account rows with an icon, a title, a BTC amount and an equivalent value, or masks
 * both numbers when assets are hidden. The numbers come from static cached rates on MarketUtils,
 * picked by the account type. Each cached value is converted to BTC and formatted to btcPrecision
 * digits with separators. If no cached value is available, dashes are shown.
 */
package cn.com.eldaria.hotbit.adapter;

import android.content.Context;
import android.text.TextUtils;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.android.bean.WalletAccount;
import cn.com.eldaria.hotbit.base.AbsRecyclerViewAdapter;
import cn.com.eldaria.hotbit.asset.summary.MarketUtils;
import cn.com.eldaria.hotbit.util2.CommonUtils;

public class WalletAccountAdapter extends AbsRecyclerViewAdapter<WalletAccount> {

    /**
     * btcPrecision is the number of decimal places used for the BTC amount of every row.
     */
    private int btcPrecision;
    private boolean hideAssets; // 隐藏余额

    public WalletAccountAdapter(int btcPrecision, Context context, boolean hideAssets) {
        // A single layout is registered, so every account uses the same row layout.
        super(context, new int[]{R.layout.item_wallet_account});
        this.btcPrecision = btcPrecision;
        this.hideAssets = hideAssets;
    }

    @Override
    public void convert(RecyclerViewHolder holder, WalletAccount account, int position) {
        // getIcon and getTitle are resource ids, and the title is resolved through the context on
        // each bind.
        holder.setImageResource2(R.id.ivAccount, account.getIcon())
            .setText2(R.id.tvAccount, context.getString(account.getTitle()));
        if (hideAssets) {
            holder.setText2(R.id.tvCoinAmount, "******")
                .setText2(R.id.tvEqualCurrency, "******");
        } else {
            // Types 0, 1, 3, 2 and 5 each read their own cached rate. Any other type leaves both
            // values null.
            int itemViewType = account.getAccountType();

            String coinNumber = null, equalCurrencyNumber = null;

            if (itemViewType == 0) {
                if (MarketUtils.cachedEtfRate != null) {
                    // The same cached value feeds both the BTC figure, through usdtToBtc, and the
                    // two-decimal equivalent through formatEquivalentTwo.
                    coinNumber = CommonUtils.formatNumberWithSeparator(MarketUtils.usdtToBtc(MarketUtils.cachedEtfRate), btcPrecision) + " BTC";
                    equalCurrencyNumber = MarketUtils.formatEquivalentTwo(MarketUtils.cachedEtfRate);
                }
            } else if (itemViewType == 1) {
                if (MarketUtils.cachedUsdtRate != null) {
                    coinNumber = CommonUtils.formatNumberWithSeparator(MarketUtils.usdtToBtc(MarketUtils.cachedUsdtRate), btcPrecision) + " BTC";
                    equalCurrencyNumber = MarketUtils.formatEquivalentTwo(MarketUtils.cachedUsdtRate);
                }
            } else if (itemViewType == 3) {
                if (MarketUtils.cachedBtcRate != null) {
                    coinNumber = CommonUtils.formatNumberWithSeparator(MarketUtils.usdtToBtc(MarketUtils.cachedBtcRate), btcPrecision) + " BTC";
                    equalCurrencyNumber = MarketUtils.formatEquivalentTwo(MarketUtils.cachedBtcRate);
                }
            } else if (itemViewType == 2) {
                if (MarketUtils.cachedEthRate != null) {
                    coinNumber = CommonUtils.formatNumberWithSeparator(MarketUtils.usdtToBtc(MarketUtils.cachedEthRate), btcPrecision) + " BTC";
                    equalCurrencyNumber = MarketUtils.formatEquivalentTwo(MarketUtils.cachedEthRate);
                }
            } else if (itemViewType == 5) {
                if (MarketUtils.cachedTrxRate != null) {
                    coinNumber = CommonUtils.formatNumberWithSeparator(MarketUtils.usdtToBtc(MarketUtils.cachedTrxRate), btcPrecision) + " BTC";
                    equalCurrencyNumber = MarketUtils.formatEquivalentTwo(MarketUtils.cachedTrxRate);
                }
            }
            // Only a null or empty coinNumber leads here, which happens for an unknown type or a
            // null cache. Both fields then fall back to "-- BTC" and "--" together.
            if (TextUtils.isEmpty(coinNumber)) {
                coinNumber = "-- BTC";
                equalCurrencyNumber = "--";
            }
            holder.setText2(R.id.tvCoinAmount, coinNumber).setText2(R.id.tvEqualCurrency, equalCurrencyNumber);
        }
    }

    // 隐藏账户余额
    public void setHideAssets(boolean hideAssets) {
        // Only the flag changes here; rows already on screen keep their text until they are bound
        // again.
        this.hideAssets = hideAssets;
    }
}
