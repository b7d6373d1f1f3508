/*
 * Lists coin symbols. Each row shows the symbol and, when MarketCoinCache knows it, the coin name
 * and icon.
 */
package cn.com.eldaria.hotbit.adapter;

import android.content.Context;
import android.widget.ImageView;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.android.bean.SimpleCoin;
import cn.com.eldaria.hotbit.base.AbsRecyclerViewAdapter;
import cn.com.eldaria.hotbit.asset.summary.MarketCoinCache;

import com.bumptech.glide.Glide;

public class SearchCoinAdapter extends AbsRecyclerViewAdapter<String> {
    public SearchCoinAdapter(Context context) {
        super(context,new int[]{
                R.layout.item_search_coin_adapter
        });
    }

    @Override
    public void convert(RecyclerViewHolder holder, String data, int position) {
        // The symbol is written before the null check, so a null entry still reaches setText2. The
        // cache lookup and image load run only for a non-null symbol.
        holder.setText2(R.id.tvSymbol,data);
        if(data!=null){
            SimpleCoin simpleCoin = MarketCoinCache.getSimpleCoin2(data);
            if(simpleCoin!=null){
                holder.setText2(R.id.tvName,simpleCoin.getName());
                Glide.with(context).load(simpleCoin.getIconAddress()).placeholder(R.drawable.default_ic_symbol).error(R.drawable.default_ic_symbol).into((ImageView) holder.getView(R.id.ivIconLogo));
            }
        }

    }

}
