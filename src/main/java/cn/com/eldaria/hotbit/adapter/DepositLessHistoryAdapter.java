/*
 * Renders cumulative deposit totals per token in the fund-history row layout, with a loading row
 * as the second layout. Rows whose showType is 1 bind nothing and instead notify the optional
 * callback. Other rows show the coin name and icon from the market cache, the token code, the
 * accumulated amount and the network's chain name.
 */
package cn.com.eldaria.hotbit.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.android.bean.RetailDeposit;
import cn.com.eldaria.hotbit.android.bean.SimpleCoin;
import cn.com.eldaria.hotbit.base.AbsRecyclerViewAdapter;
import cn.com.eldaria.hotbit.base.AdapterCallback;
import cn.com.eldaria.hotbit.util.DataFormatUtil;
import cn.com.eldaria.hotbit.common.link.image.ApiConfig;
import cn.com.eldaria.hotbit.asset.summary.MarketCoinCache;
import cn.com.eldaria.hotbit.db.DbHelper;

import com.bumptech.glide.Glide;

public class DepositLessHistoryAdapter extends AbsRecyclerViewAdapter<RetailDeposit> {
    private AdapterCallback callback;

    public DepositLessHistoryAdapter(Context context, AdapterCallback listener) {
        super(context, R.layout.item_coin_operate_history_adapter, R.layout.item_next_page_loading);
        callback = listener;
    }

    @Override
    public int getItemType(RetailDeposit data) {
        return data.getShowType();
    }

    @Override
    public void convert(RecyclerViewHolder holder, RetailDeposit data, int position) {
        // getItemType returns this same showType, so this footer check always agrees with the
        // row's view type.
        if (data.getShowType() == 1) {
            if (callback != null) {
                callback.onFooterClick();
            }
        } else {
            String name = data.getToken();
            SimpleCoin coin = MarketCoinCache.getSimpleCoin2(name);
            // When the token is not cached, the name and icon views are left untouched.
            if (coin != null) {
                holder.setText2(R.id.tvSymbolName, coin.getName());
                Glide.with(context)
                        .load(ApiConfig.resolveImageUrl(coin.getIconAddress()))
                        .placeholder(R.drawable.default_ic_symbol)
                        .error(R.drawable.default_ic_symbol)
                        .into((ImageView) holder.getView(R.id.ivSymbolLogo));
            }
            // Overwrites the shared layout's title labels, so the amount column reads as
            // cumulative amount and the state column as network.
            holder.setText2(R.id.tv_codeName, name)
                    .setText2(R.id.tv_money, DataFormatUtil.formatTenDigits(data.getAccumulative()))
                    .setText2(R.id.tv_amount_title, context.getString(R.string.deposit_cumulative_amount))
                    .setText2(R.id.tv_state_title,context.getString(R.string.fund_history_network));
            // Starts empty so that a missing network skips the database lookup. An empty chain
            // name from DbHelper also leaves tv_state blank.
            String networkName = "";
            if(!TextUtils.isEmpty(data.getNetwork()))
                networkName = DbHelper.getDBInstance().getChainName(data.getNetwork());
            if(TextUtils.isEmpty(networkName))
                holder.setText2(R.id.tv_state, "");
            else
                holder.setText2(R.id.tv_state, networkName);
        }

    }

}
