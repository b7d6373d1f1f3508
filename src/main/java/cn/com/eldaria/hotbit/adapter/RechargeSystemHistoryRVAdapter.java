/*
 * Renders a paged history of balance items, choosing between a detail row (type 0) and a loading
 * footer (type 1) from each item's getShowTypeaaaaa value. Three layouts are registered, including
 * a page-bottom one, though convert binds nothing for types above 1. A detail row maps the numeric
 * state to a localized label, looks up the coin name and icon in MarketCoinCache, and formats the
 * amount and arrival time. The footer branch calls the AdapterCallback without a null check, so
 * callbackListener must be non-null whenever a footer item can appear.
 */
package cn.com.eldaria.hotbit.adapter;

import android.content.Context;
import android.widget.ImageView;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.android.bean.BalanceOtherBean;
import cn.com.eldaria.hotbit.android.bean.SimpleCoin;
import cn.com.eldaria.hotbit.base.AbsRecyclerViewAdapter;
import cn.com.eldaria.hotbit.base.AdapterCallback;
import cn.com.eldaria.hotbit.common.link.image.ApiConfig;
import cn.com.eldaria.hotbit.asset.summary.MarketCoinCache;
import cn.com.eldaria.hotbit.util2.CommonUtils;
import cn.com.eldaria.hotbit.util2.DateUtils;

import com.bumptech.glide.Glide;

public class RechargeSystemHistoryRVAdapter extends AbsRecyclerViewAdapter<BalanceOtherBean.Item> {

    private AdapterCallback callbackListener;

    public RechargeSystemHistoryRVAdapter(Context context, AdapterCallback callbackListener) {
        super(context, new int[]{
                R.layout.item_coin_operate_history_adapter,
                R.layout.item_next_page_loading,
                R.layout.item_page_bottom
        });
        this.callbackListener = callbackListener;
    }

    @Override
    public int getItemType(BalanceOtherBean.Item data) {
        return data.getShowTypeaaaaa();
    }

    @Override
    public void convert(RecyclerViewHolder holder, BalanceOtherBean.Item data, int position) {
        int viewType = data.getShowTypeaaaaa();
        switch (viewType) {
            case 0:

                // The empty string is only a starting value; every path of the switch below
                // overwrites it, including default.
                String state = "";
                int state_int = data.getState();
                // States 0 to 8 and 100 each map to their own string; any other code, such as 9 or
                // -1, falls to state_default, so the label is never left blank.
                switch (state_int) {
                    case 0:
                        state = context.getResources().getString(R.string.funds_010);
                        break;
                    case 1:
                        state = context.getResources().getString(R.string.funds_011);
                        break;
                    case 2:
                        state = context.getResources().getString(R.string.funds_066);
                        break;
                    case 3:
                        state = context.getResources().getString(R.string.funds_013);
                        break;
                    case 4:
                        state = context.getResources().getString(R.string.funds_014);
                        break;
                    case 5:
                        state = context.getResources().getString(R.string.funds_015);
                        break;
                    case 6:
                        state = context.getResources().getString(R.string.funds_050);
                        break;
                    case 7:
                        state = context.getResources().getString(R.string.state7);
                        break;
                    case 8:
                        state = context.getResources().getString(R.string.funds_067);
                        break;
                    case 100:
                        state = context.getResources().getString(R.string.funds_052);
                        break;
                    default:
                        state = context.getResources().getString(R.string.state_default);
                        break;
                }

                String symbol = data.getSymbol();
                // The cache may not know the symbol; then the name and logo are not written, and
                // only the code, amount, state and time are set.
                SimpleCoin simpleCoin = MarketCoinCache.getSimpleCoin2(symbol);
                if (simpleCoin != null) {
                    String name = simpleCoin.getName();
                    holder.setText2(R.id.tvSymbolName, name);

                    // The icon address is passed through ApiConfig.resolveImageUrl before loading,
                    // and default_ic_symbol is shown while loading and on failure.
                    Glide.with(context).load(ApiConfig.resolveImageUrl(simpleCoin.getIconAddress())).error(R.drawable.default_ic_symbol).placeholder(R.drawable.default_ic_symbol).into((ImageView) holder.getView(R.id.ivSymbolLogo));
                }

                // The arrival time is in seconds and is multiplied by 1000L for formatMillis. The
                // L suffix makes the multiplication long, so an int value such as 1700000000
                // becomes 1700000000000 without overflowing.
                holder.setText2(R.id.tv_codeName, symbol)
                        .setText2(R.id.tv_money, CommonUtils.formatDoubleNoComma(data.getAmount()))
                        .setText2(R.id.tv_state, state)
                        .setText2(R.id.tv_time, DateUtils.formatMillis(data.getArrival_time() * 1000L, DateUtils.dateTimeFormat));
                break;
            case 1:
                // the loading footer is shown: request the next page
                callbackListener.onFooterClick();
                break;
            // Type 2 and any other type bind nothing here.
            default:
                break;
        }
    }
}
