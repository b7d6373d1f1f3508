/*
 * Binds plain strings into a text row and sets each string as the item view's tag, so code holding
 * the view can recover the value shown.
 */
package cn.com.eldaria.hotbit.adapter;

import android.content.Context;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.base.AbsRecyclerViewAdapter;

public class SearchTextRVAdapter extends AbsRecyclerViewAdapter<String> {

    public SearchTextRVAdapter(Context context) {
        super(context, new int[]{
                R.layout.recyclerview_text,
                R.layout.item_next_page_loading,
                R.layout.item_page_bottom
        });
    }

    @Override
    public void convert(RecyclerViewHolder holder, String data, int position) {
        holder.itemView.setTag(data);
        holder.setText2(R.id.tv_text, data);
    }
}
