/*
 * Binds SimpleListBean items as selectable tabs: the selected item gets the rate_up_0DAC63
 * background and selected view state, and others get the page background. Tapping an unselected
 * tab calls the supplied OnItemClickListener and then redraws every row, so any change to the
 * beans' selected flags shows up.
 */
package cn.com.eldaria.hotbit.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.android.bean.SimpleListBean;
import cn.com.eldaria.hotbit.base.AbsRecyclerViewAdapter;

import java.util.List;

public class SimpleListSearchTabAdapter extends AbsRecyclerViewAdapter<SimpleListBean> {

    private OnItemClickListener itemListener;

    public SimpleListSearchTabAdapter(Context context, List<SimpleListBean> data, OnItemClickListener itemListener) {
        super(context, R.layout.item_simple_list_search_tab_adapter);
        this.data = data;
        this.itemListener = itemListener;
    }

    @Override
    public void convert(RecyclerViewHolder holder, SimpleListBean d, int position) {
        TextView textView = holder.getView(R.id.tvTitle);
        if (textView.getVisibility() != View.VISIBLE) {
            textView.setVisibility(View.VISIBLE);
        }

        textView.setText(d.getTitle());
        // Both branches set a background, and setSelected is applied either way, so a recycled
        // view does not keep the previous item's look.
        if (d.isSelected()) {
            textView.setBackgroundColor(ContextCompat.getColor(context, R.color.rate_up_0DAC63));
        } else {
            textView.setBackgroundColor(ContextCompat.getColor(context, R.color.page_background));
        }
        textView.setSelected(d.isSelected());

        textView.setOnClickListener(v -> {
            SimpleListSearchTabAdapter.this.onItemClick(d, position, v);
        });
    }

    private void onItemClick(SimpleListBean d, int position, View v) {
        // Taps on the tab that is already selected are ignored.
        if (d.isSelected()) {
            return;
        }
        if (itemListener != null) {
            itemListener.onItemClick(v, position);
            // The refresh only runs when a listener is set; without one, a tap changes nothing.
            notifyDataSetChanged();
        }
    }
}
