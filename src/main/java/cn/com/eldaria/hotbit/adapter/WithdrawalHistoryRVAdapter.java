/*
 * Binds fund history records, such as withdrawals, into list rows showing coin, amount, status,
 * time and network. As with the other paged adapters here, the record's type selects the view
 * type. Type 0 is a data row. Type 1 is a loading row, and binding it asks the callback for the
 * next page. A numeric state is mapped to a localized status string, with a default string for
 * unknown states. The network label comes from the chain name in the local database for external
 * transfers. For transfers with a recipient uid, a fixed in-station string is used.
 */
package cn.com.eldaria.hotbit.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.android.bean.SimpleCoin;
import cn.com.eldaria.hotbit.base.AbsRecyclerViewAdapter;
import cn.com.eldaria.hotbit.base.AdapterCallback;
import cn.com.eldaria.hotbit.common.link.image.ApiConfig;
import cn.com.eldaria.hotbit.asset.summary.MarketCoinCache;
import cn.com.eldaria.hotbit.db.DbHelper;
import cn.com.eldaria.hotbit.model.GetFundHistoryEntity;
import cn.com.eldaria.hotbit.util2.CommonUtils;
import cn.com.eldaria.hotbit.util2.DateUtils;

import com.bumptech.glide.Glide;

public class WithdrawalHistoryRVAdapter extends AbsRecyclerViewAdapter<GetFundHistoryEntity.ContentEntity.RecordsEntity> {

    private AdapterCallback callback;// 回调接口

    public WithdrawalHistoryRVAdapter(Context context, AdapterCallback callback) {
        super(context, new int[]{R.layout.item_coin_operate_history_adapter,
            R.layout.item_next_page_loading, R.layout.item_page_bottom});
        // The callback is invoked only when a type 1 row is bound.
        this.callback = callback;
    }

    /**
     * convert switches on the same getType value, so the view type and the binding branch stay in
     * step.
     */
    @Override
    public int getItemType(GetFundHistoryEntity.ContentEntity.RecordsEntity record) {
        return record.getType();
    }

    @Override
    public void convert(RecyclerViewHolder holder, GetFundHistoryEntity.ContentEntity.RecordsEntity record, int position) {

        int itemViewType = record.getType();
        switch (itemViewType) {
            case 0: // 正常数据
            {
                // States 100 and 0 through 8 have their own strings. Any other state, for example
                // 9, falls to state_default, so the status is never left empty.
                String status = "";
                switch (record.getState()) {
                    case 100:
                        status = context.getResources().getString(R.string.funds_052);
                        break;
                    case 0:
                        status = context.getResources().getString(R.string.funds_010);
                        break;
                    case 1:
                        status = context.getResources().getString(R.string.funds_011);
                        break;
                    case 2:
                        status = context.getResources().getString(R.string.funds_012);
                        break;
                    case 3:
                        status = context.getResources().getString(R.string.funds_013);
                        break;
                    case 4:
                        status = context.getResources().getString(R.string.funds_014);
                        break;
                    case 5:
                        status = context.getResources().getString(R.string.funds_015);
                        break;
                    case 6:
                        status = context.getResources().getString(R.string.funds_050);
                        break;
                    case 7:
                        status = context.getResources().getString(R.string.state7);
                        break;
                    case 8:
                        status = context.getResources().getString(R.string.funds_067);
                        break;
                    default:
                        status = context.getResources().getString(R.string.state_default);
                        break;
                }

                SimpleCoin coin = MarketCoinCache.getSimpleCoin2(record.getSymbol());
                // When the coin is missing from the cache, the symbol name and logo are left as
                // they are.
                if (coin != null) {
                    holder.setText2(R.id.tvSymbolName, coin.getName());
                    Glide.with(context).load(ApiConfig.resolveImageUrl(coin.getIconAddress()))
                        .placeholder(R.drawable.default_ic_symbol).error(R.drawable.default_ic_symbol)
                        .into((ImageView) holder.getView(R.id.ivSymbolLogo));
                }

                holder.setText2(R.id.tv_codeName, record.getSymbol())
                    .setText2(R.id.tv_money, CommonUtils.formatDoubleNoComma(Double.parseDouble(record.getAmount())))
                    .setText2(R.id.tv_state, status)
                    .setText2(R.id.tv_time, DateUtils.formatUtcTime(record.getCreate_time(), DateUtils.dateTimeFormat));

                // 网络显示的内容
                View tv_network_title = holder.getView(R.id.tv_network_title);
                String text_tv_network_title = "";
                // A to_uid of "0" or empty counts as a transfer without an in-platform recipient.
                // For those, the chain name is looked up by main_symbol. If main_symbol is empty,
                // the label stays empty.
                if ("0".equals(record.getTo_uid()) || TextUtils.isEmpty(record.getTo_uid())) {
                    if (!TextUtils.isEmpty(record.getMain_symbol())) {
                        text_tv_network_title = DbHelper.getDBInstance().getChainName(record.getMain_symbol());
                    }
                } else {
                    // Any other to_uid shows the in-station string, and the chain lookup is
                    // skipped.
                    text_tv_network_title = context.getString(R.string.f_chain_instation);
                }

                // An empty label hides the title with INVISIBLE, which keeps its layout space, and
                // clears tvOperateType. The visibility checks only call setVisibility when the
                // state actually changes.
                if (TextUtils.isEmpty(text_tv_network_title)) {
                    if (tv_network_title.getVisibility() != View.INVISIBLE) {
                        tv_network_title.setVisibility(View.INVISIBLE);
                    }
                    holder.setText2(R.id.tvOperateType, "");
                } else {
                    if (tv_network_title.getVisibility() != View.VISIBLE) {
                        tv_network_title.setVisibility(View.VISIBLE);
                    }
                    holder.setText2(R.id.tvOperateType, text_tv_network_title);
                }
            }

            break;
            case 1: { // 加载下一页
                // Binding the footer row requests the next page, so a rebind of that row requests
                // it again.
                callback.onFooterClick();
            }
            break;
        }
    }

}
