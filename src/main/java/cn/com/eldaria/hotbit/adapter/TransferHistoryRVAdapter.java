/*
 * Binds wallet transfer records into list rows showing coin, amount, source and target account,
 * and time. The record's type field is used both as the view type and to branch in convert. Type 0
 * is a data row. Type 1 is a loading row, and binding it asks the callback for the next page.
 * Account codes are turned into display labels by a fixed mapping. Unknown codes give an empty
 * label.
 */
package cn.com.eldaria.hotbit.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.android.bean.SimpleCoin;
import cn.com.eldaria.hotbit.android.bean.wallet.WalletTransferRecord;
import cn.com.eldaria.hotbit.base.AbsRecyclerViewAdapter;
import cn.com.eldaria.hotbit.base.AdapterCallback;
import cn.com.eldaria.hotbit.common.link.image.ApiConfig;
import cn.com.eldaria.hotbit.asset.summary.MarketCoinCache;
import cn.com.eldaria.hotbit.util2.DateUtils;

import com.bumptech.glide.Glide;

public class TransferHistoryRVAdapter extends AbsRecyclerViewAdapter<WalletTransferRecord> {

    private AdapterCallback callback;// 回调接口

    public TransferHistoryRVAdapter(Context context, AdapterCallback callback) {
        super(context, new int[]{R.layout.item_transfer_history_adapter,
            R.layout.item_next_page_loading, R.layout.item_page_bottom});
        // The callback is used only when a type 1 row is bound.
        this.callback = callback;
    }

    /**
     * The base adapter gets the view type from this value, and convert switches on the same value,
     * so both must agree on 0 and 1.
     */
    @Override
    public int getItemType(WalletTransferRecord record) {
        return record.getType();
    }

    @Override
    public void convert(RecyclerViewHolder holder, WalletTransferRecord record, int position) {
        int itemViewType = record.getType();
        switch (itemViewType) {
            case 0: // 正常数据
            {
                String assets = record.getAsset();
                // A record with no asset fills every text field with dashes, including "-- → --"
                // for the account pair.
                if (TextUtils.isEmpty(assets)) {
                    holder.setText2(R.id.tvCoin, "--")
                        .setText2(R.id.tvSymbolName, "--")
                        .setText2(R.id.tvAmount, "--")
                        .setText2(R.id.tvType, "-- → --")
                        .setText2(R.id.tvCreateTime, "--");
                } else {
                    SimpleCoin coin = MarketCoinCache.getSimpleCoin2(assets);
                    // When the coin cache has no entry, the symbol name and logo are not set in
                    // this pass.
                    if (coin != null) {
                        holder.setText2(R.id.tvSymbolName, coin.getName());

                        Glide.with(context).load(ApiConfig.resolveImageUrl(coin.getIconAddress()))
                            .placeholder(R.drawable.default_ic_symbol).error(R.drawable.default_ic_symbol)
                            .into((ImageView) holder.getView(R.id.ivSymbolLogo));
                    }

                    // The asset code itself always goes into tvCoin, even when the cache lookup
                    // found no coin.
                    holder.setText2(R.id.tvCoin, assets)
                        .setText2(R.id.tvAmount, record.getAmount())
                        .setText2(R.id.tvType, getAccountLabel(record.getFromAccount()) + " → " + getAccountLabel(record.getToAccount()))
                        .setText2(R.id.tvCreateTime, DateUtils.formatMillis(record.getCreateTime() * 1000L, "MM-dd HH:mm:ss"));
                }

            }
            break;
            case 1: { // 加载下一页
                // Binding a type 1 row is what triggers loading of the next page, so the request
                // fires each time that row is bound.
                callback.onFooterClick();
            }
            break;
        }
    }

    private String getAccountLabel(String account) {
        // "ETF" and "MARGIN" return fixed English text. The other known codes return localized
        // strings.
        switch (account) {
            case "ETF":
                return "ETF";
            case "SPOT":
                return context.getString(R.string.funds_077);
            case "CONTRACT":
                return context.getString(R.string.futures_title);
            case "INVEST":
                return context.getString(R.string.Investment_001);
            case "MARGIN":
                return "Margin";
            case "CARD":
                return context.getString(R.string.wallet_account_funding);
            default:
                return "";
        }
    }
}
