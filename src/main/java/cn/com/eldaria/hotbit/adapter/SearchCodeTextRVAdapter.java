/*
 * Binds search strings into a text row. Three layouts are registered, but convert treats every
 * item the same way.
 */
package cn.com.eldaria.hotbit.adapter;

import android.content.Context;
import android.widget.TextView;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.base.AbsRecyclerViewAdapter;

public class SearchCodeTextRVAdapter extends AbsRecyclerViewAdapter<String> {

    public SearchCodeTextRVAdapter(Context context) {
        super(context, new int[]{
                R.layout.recyclerview_text_code,
                R.layout.item_next_page_loading,
                R.layout.item_page_bottom
        });
    }

    @Override
    public void convert(RecyclerViewHolder holder, String data, int position) {
        TextView tvText = (TextView) holder.getView(R.id.tv_text);
        tvText.setText(data);
        // The row's tag carries the same string, so code holding the item view can recover the
        // value without the list.
        holder.itemView.setTag(data);
    }
}
