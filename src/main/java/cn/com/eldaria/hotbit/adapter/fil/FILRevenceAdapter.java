/*
 * Binds FIL interest records into a paged list. A showType of 0 fills a record row with the power
 * name, creation time and amount, and a showType of 1 is a loading footer that notifies the
 * AdapterCallback. The detail button on each record row reports its position through the optional
 * OnItemClickListener.
 */
package cn.com.eldaria.hotbit.adapter.fil;

import android.content.Context;
import android.view.View;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.android.bean.cloudPower.InterestRecords;
import cn.com.eldaria.hotbit.base.AbsRecyclerViewAdapter;
import cn.com.eldaria.hotbit.base.AdapterCallback;
import cn.com.eldaria.hotbit.util2.DateUtils;

public class FILRevenceAdapter extends AbsRecyclerViewAdapter<InterestRecords.Record> {
    private AdapterCallback listener;
    /**
     * Optional: onItemClick drops clicks when it is null, while listener must be non-null for
     * footer rows.
     */
    private OnItemClickListener itemClickListener;

    public FILRevenceAdapter(Context context, AdapterCallback listener, OnItemClickListener itemClickListener) {
        super(context, new int[]{R.layout.item_fil_revence_adapter, R.layout.item_next_page_loading_2});
        this.listener = listener;
        this.itemClickListener = itemClickListener;
    }

    private void onItemClick(int position, View view) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(view, position);
        }
    }

    @Override
    public int getItemType(InterestRecords.Record data) {
        return data.getShowType();
    }

    @Override
    public void convert(RecyclerViewHolder holder, final InterestRecords.Record data, final int position) {
        final int showType = data.getShowType();
        switch (showType) {
            case 0:
                holder.setText2(R.id.tvTime, data.getPower_name())
                        .setText2(R.id.tvName, DateUtils.formatMillis(data.getCreated() * 1000L, DateUtils.dateTimeFormat))
                        .setText2(R.id.tvPurchaseAmount, data.getAmount() + "" + data.getSymbol());
                // The lambda captures this bind's position and is replaced the next time the
                // holder is bound.
                holder.getView(R.id.tvDetail).setOnClickListener(v -> onItemClick(position, v));

                break;
            case 1:
                listener.onFooterClick();
                break;
        }
    }



}
