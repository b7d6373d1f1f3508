/*
 * Renders fund-history records in a paged list whose rows are either a record or a footer. The
 * record's own type field is both the view type and the value convert switches on. Type 0 binds
 * the coin name, icon, amount, status and time. Type 1 fires the AdapterCallback's onFooterClick
 * each time that row is bound. Any other type value binds nothing.
 */
package cn.com.eldaria.hotbit.adapter;

import android.content.Context;
import android.widget.ImageView;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.android.bean.SimpleCoin;
import cn.com.eldaria.hotbit.base.AbsRecyclerViewAdapter;
import cn.com.eldaria.hotbit.base.AdapterCallback;
import cn.com.eldaria.hotbit.common.link.image.ApiConfig;
import cn.com.eldaria.hotbit.asset.summary.MarketCoinCache;
import cn.com.eldaria.hotbit.model.GetFundHistoryEntity;
import cn.com.eldaria.hotbit.util2.CommonUtils;
import cn.com.eldaria.hotbit.util2.DateUtils;

import com.bumptech.glide.Glide;

public class CoinOperateHistoryAdapter extends AbsRecyclerViewAdapter<GetFundHistoryEntity.ContentEntity.RecordsEntity> {
    /**
     * Set once in the constructor and called without a null check, so the listener passed in must
     * not be null.
     */
    private AdapterCallback callback;

    /**
     * Registers three row layouts: the record row, a next-page loading row and a page-bottom row.
     */
    public CoinOperateHistoryAdapter(Context context, AdapterCallback listener) {
        super(context, R.layout.item_coin_operate_history_adapter, R.layout.item_next_page_loading,
                R.layout.item_page_bottom);
        callback = listener;
    }


    @Override
    public int getItemType(GetFundHistoryEntity.ContentEntity.RecordsEntity item) {
        return item.getType();
    }

    @Override
    public void convert(RecyclerViewHolder holder, GetFundHistoryEntity.ContentEntity.RecordsEntity item, int
            postition) {
        switch (item.getType()) {
            case 0:
                String state = null;
                // Maps the numeric state to a localized label. Codes 0 to 8 and 100 each have
                // their own string; any other code falls back to state_default.
                switch (item.getState()) {
                    case 0:
                        state = context.getResources().getString(R.string.funds_010);
                        break;
                    case 1:
                        state = context.getResources().getString(R.string.funds_011);
                        break;
                    case 8:
                        state = context.getResources().getString(R.string.funds_067);
                        break;
                    case 2:
                        state = context.getResources().getString(R.string.funds_012);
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
                    case 100:
                        state = context.getResources().getString(R.string.funds_052);
                        break;
                    default:
                        state = context.getResources().getString(R.string.state_default);
                        break;
                }
                String resource = item.getSymbol();
                // Looks the symbol up in the market coin cache. When it is absent, the name and
                // icon views are not touched, and only the symbol code, amount, state and time are
                // set below.
                SimpleCoin coin = MarketCoinCache.getSimpleCoin2(resource);
                if(coin != null) {
                    holder.setText2(R.id.tvSymbolName, coin.getName());

                    // Glide shows default_ic_symbol while the icon loads and if the icon URL
                    // fails.
                    Glide.with(context)
                            .load(ApiConfig.resolveImageUrl(coin.getIconAddress()))
                            .placeholder(R.drawable.default_ic_symbol)
                            .error(R.drawable.default_ic_symbol)
                            .into((ImageView) holder.getView(R.id.ivSymbolLogo));

                }

                // The amount string is parsed as a double before formatDoubleNoComma, so it must
                // be numeric, e.g. "12.5". The creation time is treated as UTC and rendered with
                // the date-hour-minute pattern.
                holder.setText2(R.id.tv_codeName, resource)
                        .setText2(R.id.tv_money, CommonUtils.formatDoubleNoComma(Double.parseDouble(item.getAmount())))
                        .setText2(R.id.tv_state, state)
                        .setText2(R.id.tv_time, DateUtils.formatUtcTime(item.getCreate_time(), DateUtils.dateHourMinuteFormat));

                break;
            case 1:
                callback.onFooterClick();
                break;
        }
    }

}
