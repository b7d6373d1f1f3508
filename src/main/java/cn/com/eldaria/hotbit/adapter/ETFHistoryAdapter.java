/*
 * Binds ETF history rows in one of two modes fixed at construction. Type 1 shows the merge time
 * with the ETF price before and after. Any other type shows rebalance times, and only the row at
 * position 0 also shows a title and the next rebalance time, so that header appears once, at the
 * top.
 */
package cn.com.eldaria.hotbit.adapter;

import android.content.Context;
import android.view.View;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.android.bean.EtfHistoryItem;
import cn.com.eldaria.hotbit.base.AbsRecyclerViewAdapter;

public class ETFHistoryAdapter extends AbsRecyclerViewAdapter<EtfHistoryItem> {

    /**
     * Kept so that convert binds in the same mode the constructor used to pick the layout.
     */
    private int itemType;

    public ETFHistoryAdapter(Context context, int type) {
        // The type picks one of two layouts; any value other than 1 uses the second layout and the
        // rebalance-time branch in convert.
        super(context, new int[]{type == 1 ? R.layout.item_etf_history_1_adapter : R.layout.item_etf_history_2_adapter});
        itemType = type;
    }

    @Override
    public void convert(RecyclerViewHolder holder, EtfHistoryItem d, int position) {
        if (itemType == 1) {
            holder.setText2(R.id.tvTime, d.getMerge_time())
                    .setText2(R.id.tvBefore, d.getEtf_price_before())
                    .setText2(R.id.tvAfter, d.getEtf_price_after());
        } else {
            // Row 0 sets the header views to VISIBLE explicitly, because the holder it gets may be
            // one recycled from a later row that hid them.
            if (position == 0) {
                holder.setViewVisibility(R.id.tvTitle, View.VISIBLE)
                        .setViewVisibility(R.id.tvNextTime, View.VISIBLE)
                        .setText2(R.id.tvNextTime, context.getString(R.string.etf_reblance_nextTime) + ":" + d.getNextRebalanceTime())
                        .setText2(R.id.tvTime, d.getRebalanceTime());
            } else {
                View tvTitle = holder.getView(R.id.tvTitle);
                // The visibility check skips the work when this holder already has the header
                // hidden.
                if (tvTitle.getVisibility() != View.GONE) {
                    tvTitle.setVisibility(View.GONE);
                    holder.setViewVisibility(R.id.tvNextTime, View.GONE);
                }

                holder.setText2(R.id.tvTime, d.getRebalanceTime());
            }
        }
    }
}
