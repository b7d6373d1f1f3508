/*
 * Binds wallet transfer records to a paged list by the type each record carries. Type 0 fills a
 * transfer row with asset, amount, a "from → to" account label and the creation time. Type 1 is a
 * loading row, and binding it notifies the callback. Type 2 is a bottom row that binds nothing.
 */
package cn.com.eldaria.hotbit.adapter;

import android.content.Context;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.android.bean.wallet.WalletTransferRecord;
import cn.com.eldaria.hotbit.base.AbsRecyclerViewAdapter;
import cn.com.eldaria.hotbit.base.AdapterCallback;
import cn.com.eldaria.hotbit.util2.DateUtils;

/**
 * 财务历史记录
 */
public class FinancialHistory2RVAdapter extends AbsRecyclerViewAdapter<WalletTransferRecord> {

    /**
     * Receives onFooterClick each time a loading row (type 1) is bound.
     */
    private AdapterCallback callbackListener;


    public FinancialHistory2RVAdapter(Context context, AdapterCallback callbackListener) {
        // Layout order matches the view type returned by getItemType: index 0 is the
        // transfer row, 1 the loading row, 2 the page-bottom row.
        super(context, new int[]{R.layout.recyclerview_transfer_history_2, R.layout.item_next_page_loading, R.layout.item_page_bottom});
        this.callbackListener = callbackListener;
    }


    /**
     * Maps a fixed set of account codes to display labels: four from string resources and two
     * literals. Any other code yields an empty string, so that side of the arrow shows blank.
     */
    private String getAccountLabel(String account) {
        switch (account) {
            case "SPOT":
                return context.getString(R.string.funds_077);
            case "CARD":
                return context.getString(R.string.wallet_account_funding);
            case "CONTRACT":
                return context.getString(R.string.futures_title);
            case "INVEST":
                return context.getString(R.string.Investment_001);
            case "MARGIN":
                return "Margin";
            case "ETF":
                return "ETF";
        }
        return "";
    }

    @Override
    public void convert(RecyclerViewHolder holder, final WalletTransferRecord record, int position) {

        // The same type value also picks the layout through getItemType, so the row layout and
        // this branch always agree.
        switch (record.getType()) {
            // data row
            case 0:
                // createTime is multiplied by 1000, so it is treated as seconds; for example,
                // 1700000000 becomes 1700000000000 ms before formatting.
                holder.setText2(R.id.tvCoin, record.getAsset())
                        .setText2(R.id.tvAmount, record.getAmount() + " " + record.getAsset())
                        .setText2(R.id.tvType, getAccountLabel(record.getFromAccount()) + " → " + getAccountLabel(record.getToAccount()))
                        .setText2(R.id.tvCreateTime, DateUtils.formatMillis(record.getCreateTime() * 1000L, DateUtils.dateTimeFormat));

                break;
            // loading row
            case 1:

                // Binding the loading row, not tapping it, is what fires onFooterClick.
                callbackListener.onFooterClick();
                break;
        }


    }

    @Override
    public int getItemType(WalletTransferRecord  wallet) {
        // Returns 0, 1 or 2 as an index into the constructor's layout array; any other value has
        // no layout.
        return wallet.getType();
    }
}
