/*
 * Binds a caller-supplied list of SimpleListBean items into title rows, tinting selected titles
 * and hiding the divider under the last row. A tap on a title goes to the supplied
 * OnItemClickListener with the tapped view, tagged with the item's title, and the position.
 */
package cn.com.eldaria.hotbit.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.android.bean.SimpleListBean;
import cn.com.eldaria.hotbit.base.AbsRecyclerViewAdapter;

import java.util.List;

public class SimpleListAdapter extends AbsRecyclerViewAdapter<SimpleListBean> {

    private OnItemClickListener itemListener;

    public SimpleListAdapter(Context context, List<SimpleListBean> data, OnItemClickListener itemListener) {
        super(context, R.layout.item_simple_list_adapter);
        this.data = data;
        this.itemListener = itemListener;
    }

    @Override
    public void convert(RecyclerViewHolder holder, SimpleListBean d, int position) {
        TextView textView = holder.getView(R.id.tvTitle);

        textView.setText(d.getTitle());
        if (d.isSelected()){
            textView.setTextColor(context.getResources().getColor(R.color.rate_up_0DAC63));
        }
        // Compares against the size of the list given to the constructor. For a list of 3 items,
        // only position 2 hides its viewLine.
        if(position == data.size()-1) {
            holder.getView(R.id.viewLine).setVisibility(View.GONE);
        }
        textView.setOnClickListener(v -> {
            SimpleListAdapter.this.onItemClick(d, position, v);
        });
    }

    private void onItemClick(SimpleListBean d, int position, View v) {
        if (itemListener != null) {
            v.setTag(d.getTitle());
            itemListener.onItemClick(v, position);
        }
    }
}
