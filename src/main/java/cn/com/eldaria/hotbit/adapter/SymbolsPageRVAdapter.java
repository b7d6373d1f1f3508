/*
 * Binds MarketsEntity rows of a market list: the pair name split into base and "/quote" titles,
 * the change rate on an up or down background, the last price, the volume and a fiat value of the
 * USDT price. Next-page loading and page-bottom layouts go to the base adapter.
 */
package cn.com.eldaria.hotbit.adapter;

import android.content.Context;
import android.widget.TextView;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.base.AbsRecyclerViewAdapter;
import cn.com.eldaria.hotbit.asset.summary.MarketUtils;
import cn.com.eldaria.hotbit.db.MarketsEntity;

public class SymbolsPageRVAdapter extends AbsRecyclerViewAdapter<MarketsEntity> {
    public SymbolsPageRVAdapter(Context context) {
        super(context, R.layout.recyclerview_symbols, R.layout.item_next_page_loading, R.layout.item_page_bottom);
    }

    @Override
    public void convert(RecyclerViewHolder holder, MarketsEntity d, final int position) {

        String id = d.getName();
        String[] arrStr = id.split("/");
        // Only names with exactly one slash set the titles, as in "BTC/USDT" giving "BTC" and
        // "/USDT". Other names leave both titles untouched.
        if (arrStr.length == 2) {
            holder.setText2(R.id.tv_title1, arrStr[0])
                    .setText2(R.id.tv_title2, "/" + arrStr[1]);
        }
        TextView zfView = holder.getView(R.id.tv_zf);
        // As in the other market list, the rate string is shown as it is with "%", and "+" is
        // added only when isNonNegativeRate accepts it.
        if (MarketUtils.isNonNegativeRate(d.getZf())) {
            holder.setText2(R.id.tv_zf,"+" + d.getZf() + "%");
            zfView.setBackgroundResource(R.drawable.rate_shape_up_bg);
        } else {
            holder.setText2(R.id.tv_zf,d.getZf() + "%");
            zfView.setBackgroundResource(R.drawable.rate_shape_down_bg);
        }
        holder.setText2(R.id.tv_last,d.getLast())
                .setText2(R.id.tv_vol, "Vol:" +MarketUtils.formatVolumeByType(false, d.getName(), Double.parseDouble(d.getVolume())))
                .setText2(R.id.tv_text,MarketUtils.formatFiatEightDecimals( MarketUtils.getPriceInUsdt(d), true));

    }


}
