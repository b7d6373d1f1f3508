/*
 * Shows a list of titled options supplied at construction. Each title is clickable, and a click
 * tags the view with the title and reports the position to the listener.
 */
package cn.com.eldaria.hotbit.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.android.bean.SimpleListBean;
import cn.com.eldaria.hotbit.base.AbsRecyclerViewAdapter;

import java.util.List;

public class SimpleBottomListAdapter extends AbsRecyclerViewAdapter<SimpleListBean> {
    private OnItemClickListener itemClickListener;

    public SimpleBottomListAdapter(Context context, List<SimpleListBean> data, OnItemClickListener itemClickListener) {
        super(context, new int[]{
                R.layout.item_simple_bottom_list_adapter
        });
        // The list passed in is assigned straight to the inherited data field, with no separate
        // call needed to fill the adapter.
        this.data = data;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void convert(RecyclerViewHolder holder, SimpleListBean data, int position) {
        TextView tvTitle = (TextView) holder.getView(R.id.tvTitle);
        tvTitle.setText(data.getTitle());

        // Selected items get the text_03ad90 color; for unselected items, no color is set here.
        if (data.isSelected()) {
            tvTitle.setTextColor(context.getResources().getColor(R.color.text_03ad90));
        }

        tvTitle.setOnClickListener((v) -> onItemClicked(data, position, v));
    }

    private void onItemClicked(SimpleListBean data, int position, View v) {
        if (this.itemClickListener != null) {
            // The title itself becomes the tag; for example, an option titled "All" tags the view
            // with "All".
            String commentId = data.getTitle();
            v.setTag(commentId);
            itemClickListener.onItemClick(v, position);
        }
    }
}
