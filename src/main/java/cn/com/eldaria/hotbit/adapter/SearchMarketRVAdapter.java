/*
 * Binds market id strings into a title row and tags each item view with its string. Three layouts
 * are registered, but convert binds only the title.
 */
package cn.com.eldaria.hotbit.adapter;

import android.content.Context;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.base.AbsRecyclerViewAdapter;

public class SearchMarketRVAdapter extends AbsRecyclerViewAdapter<String> {

    public SearchMarketRVAdapter(Context context) {
        super(context, new int[]{
                R.layout.recyclerview_search_market,
                R.layout.item_next_page_loading,
                R.layout.item_page_bottom
        });
    }

    @Override
    public void convert(RecyclerViewHolder holder, String data, int position) {
        // The tag lets code holding the item view read the market id.
        holder.itemView.setTag(data);
        String id = data;
        holder.setText2(R.id.tv_title, id);
    }
}
