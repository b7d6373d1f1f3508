/*
 * Shows titled options in a single layout. The click listener is set after construction through
 * setOnItemClickListener, and tapping a title tags the view with that title and reports its
 * position.
 */
package cn.com.eldaria.hotbit.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.android.bean.SimpleListBean;
import cn.com.eldaria.hotbit.base.AbsRecyclerViewAdapter;

public class SimpleList2Adapter extends AbsRecyclerViewAdapter<SimpleListBean> {
    private OnItemClickListener itemClickListener;

    public SimpleList2Adapter(Context context) {
        super(context, new int[]{
                R.layout.item_simple_list_2_adapter
        });
    }

    /**
     * Overrides the base setter to keep the listener in this class's own field, which
     * onItemClicked reads.
     */
    @Override
    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void convert(RecyclerViewHolder holder, SimpleListBean data, int position) {
        TextView tvTitle = (TextView) holder.getView(R.id.tvTitle);
        tvTitle.setText(data.getTitle());

        if(data.isSelected()){
            tvTitle.setTextColor(context.getResources().getColor(R.color.text_03ad90));
        }

        tvTitle.setOnClickListener((v) -> onItemClicked(data, position, v));
    }

    private void onItemClicked(SimpleListBean data, int position, View v) {
        // Clicks that happen before a listener is set are dropped.
        if (this.itemClickListener != null) {
            String commentId = data.getTitle();
            v.setTag(commentId);
            itemClickListener.onItemClick(v, position);
        }
    }
}
