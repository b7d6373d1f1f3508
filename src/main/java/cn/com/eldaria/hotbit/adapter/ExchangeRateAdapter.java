/*
 * Shows a list of titles and marks the selected entry with the ivSelect icon. The click listener
 * passed to the constructor is handed to the base adapter through setOnItemClickListener.
 */
package cn.com.eldaria.hotbit.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.android.bean.SimpleListBean;
import cn.com.eldaria.hotbit.base.AbsRecyclerViewAdapter;

public class ExchangeRateAdapter extends AbsRecyclerViewAdapter<SimpleListBean> {

    public ExchangeRateAdapter(Context context, final OnItemClickListener onItemClickListener) {
        // Three layouts are registered, but convert touches only tvTitle and ivSelect.
        super(context, new int[]{R.layout.item_exchange_rate_adapter, R.layout.item_next_page_loading, R.layout.item_page_bottom});
        setOnItemClickListener(onItemClickListener);
    }

    @Override
    public void convert(RecyclerViewHolder holder, SimpleListBean d, int position) {
        ((TextView) holder.getView(R.id.tvTitle)).setText(d.getTitle());
        View ivSelect = holder.getView(R.id.ivSelect);
        if (d.isSelected()) {
            // Visibility is changed only when it differs, so rebinding an unchanged row does no
            // view work.
            if (ivSelect.getVisibility() != View.VISIBLE) {
                ivSelect.setVisibility(View.VISIBLE);
            }
        } else {
            // INVISIBLE rather than GONE keeps the icon's space reserved, so titles stay aligned
            // whether or not a row is selected.
            if (ivSelect.getVisibility() != View.INVISIBLE) {
                ivSelect.setVisibility(View.INVISIBLE);
            }
        }
    }
}
