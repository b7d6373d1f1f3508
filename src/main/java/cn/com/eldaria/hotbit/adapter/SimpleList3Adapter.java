/*
 * Binds SimpleListBean items into title rows, colouring the title of selected items with the
 * text_03ad90 colour resource. The row at position 1 is different: it shows a dashed view instead
 * of a title.
 */
package cn.com.eldaria.hotbit.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.android.bean.SimpleListBean;
import cn.com.eldaria.hotbit.android.ui.widget.DashTextView;
import cn.com.eldaria.hotbit.base.AbsRecyclerViewAdapter;

public class SimpleList3Adapter extends AbsRecyclerViewAdapter<SimpleListBean> {

    public SimpleList3Adapter(Context context) {
        super(context, R.layout.item_simple_list_3_adapter);
    }

    @Override
    public void convert(RecyclerViewHolder holder, SimpleListBean d, int position) {
        TextView textView = holder.getView(R.id.tvTitle);

        // Position 1 is a separator. The dashed view is shown and the title hidden, so that item's
        // title is never displayed.
        if (position == 1) {
            DashTextView dashTextView = holder.getView(R.id.dashTextView);
            dashTextView.setVisibility(View.VISIBLE);
            textView.setVisibility(View.GONE);
        } else {
            textView.setText(d.getTitle());
            if (d.isSelected()) {
                textView.setTextColor(context.getResources().getColor(R.color.text_03ad90));
            }
        }
    }
}
