/*
 * Binds deposit, withdrawal and transfer history into a paged list. For a type 0 record it builds
 * a status text and looks up the coin's display name and icon in MarketCoinCache. It also shows
 * amount and time and derives a network label from to_uid and main_symbol. A type 1 record only
 * calls onFooterClick. The status text is the progress string when one is present, and otherwise a
 * fixed mapping from the state code.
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
import cn.com.eldaria.hotbit.db.DbHelper;
import cn.com.eldaria.hotbit.model.GetFundHistoryEntity;
import cn.com.eldaria.hotbit.asset.summary.MarketCoinCache;
import cn.com.eldaria.hotbit.common.link.image.ApiConfig;
import cn.com.eldaria.hotbit.util2.DateUtils;
import cn.com.eldaria.hotbit.util2.CommonUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

public class RechargeHistoryRVAdapter extends AbsRecyclerViewAdapter<GetFundHistoryEntity.ContentEntity.RecordsEntity> {
    private AdapterCallback listener;


    public RechargeHistoryRVAdapter(Context context, AdapterCallback callbackListener) {
        super(context, new int[]{R.layout.item_coin_operate_history_adapter, R.layout.item_next_page_loading, R.layout.item_page_bottom});
        listener = callbackListener;
    }

    @Override
    public int getItemType(GetFundHistoryEntity.ContentEntity.RecordsEntity item) {
        return item.getType();
    }

    @Override
    public void convert(RecyclerViewHolder holder, GetFundHistoryEntity.ContentEntity.RecordsEntity item, int position) {
        int type = item.getType();
        if (type == 0) {
            String state = null;
            // A non-empty progress string takes precedence over the state code; progress "3/12"
            // gives the depositProgress text followed by "3/12".
            if (!TextUtils.isEmpty(item.getProgress())) {
                state = context.getString(R.string.depositProgress) + item.getProgress();
            } else {
                // Codes 0 to 8, 10 and 100 have their own strings; any other code, such as 9,
                // falls to state_default.
                switch (item.getState()) {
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
                    case 10:
                        state = context.getString(R.string.deposit_status_10);
                        break;
                    case 100:
                        state = context.getResources().getString(R.string.funds_052);
                        break;
                    default:
                        state = context.getResources().getString(R.string.state_default);
                        break;
                }
            }
            String symbol = item.getSymbol();
            // When the symbol is not cached, name and logo are not set, so a recycled row can
            // still show the previous coin's name and icon.
            SimpleCoin simpleCoin = MarketCoinCache.getSimpleCoin2(symbol);
            if (simpleCoin != null) {
                // The icon address goes through ApiConfig.resolveImageUrl, and default_ic_symbol
                // serves as both the placeholder and the error image.
                holder.setText(R.id.tvSymbolName, simpleCoin.getName());
                ((RequestBuilder) ((RequestBuilder) Glide.with(context)
                        .load(ApiConfig.resolveImageUrl(simpleCoin.getIconAddress())).error(R.drawable.default_ic_symbol))
                        .placeholder(R.drawable.default_ic_symbol)).into((ImageView) holder.getView(R.id.ivSymbolLogo));
            }

            // amount must parse as a double; the raw symbol is shown alongside the cached display
            // name.
            holder
                    .setText(R.id.tv_codeName, symbol)
                    .setText(R.id.tv_money, CommonUtils.formatDoubleNoComma(Double.parseDouble(item.getAmount())))
                    .setText(R.id.tv_state, state)
                    .setText(R.id.tv_time, DateUtils.formatUtcTime(item.getCreate_time(),DateUtils.dateTimeFormat));

            View tv_network_title = holder.getView(R.id.tv_network_title);
            String tvOperateType = null;
            // A to_uid of "0" or empty is labelled with the chain name DbHelper returns for
            // main_symbol, and gets no label when main_symbol is empty.
            if ("0".equals(item.getTo_uid()) || TextUtils.isEmpty(item.getTo_uid())) {
                // 用户充币或提币
                if (!TextUtils.isEmpty(item.getMain_symbol())) {
                    tvOperateType = DbHelper.getDBInstance().getChainName(item.getMain_symbol());
                }
            } else {
                // 站内转帐
                tvOperateType = context.getString(R.string.f_chain_instation);
            }
            // With no label the title becomes INVISIBLE rather than GONE, so it keeps its space,
            // and the text is cleared so a recycled row drops the old value.
            if (TextUtils.isEmpty(tvOperateType)) {
                if (tv_network_title.getVisibility() != View.INVISIBLE) {
                    tv_network_title.setVisibility(View.INVISIBLE);
                }
                holder.setText(R.id.tvOperateType, "");
            } else {
                // Visibility is only changed when it differs from the state wanted.
                if (tv_network_title.getVisibility() != View.VISIBLE) {
                    tv_network_title.setVisibility(View.VISIBLE);
                }
                holder.setText(R.id.tvOperateType, tvOperateType);
            }

        } else if (type == 1) {
            // The callback must be non-null whenever a type 1 record is bound.
            listener.onFooterClick();
        }
    }
}
