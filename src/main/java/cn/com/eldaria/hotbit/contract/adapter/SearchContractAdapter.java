/*
 * Recycler adapter for contract search results that lists each TradeBase.Bean in an
 * item_search_contract row, showing only its symbol in tvName.
 */
package cn.com.eldaria.hotbit.contract.adapter;

import android.content.Context;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.base.AbsRecyclerViewAdapter;
import cn.com.eldaria.hotbit.contract.bean.TradeBase;

public class SearchContractAdapter extends AbsRecyclerViewAdapter<TradeBase.Bean> {
    /**
     * A single row layout is used, so every item binds the same way.
     */
    public SearchContractAdapter(Context context) {
        super(context, R.layout.item_search_contract);
    }

    @Override
    public void convert(RecyclerViewHolder holder, TradeBase.Bean item, int postion) {
        holder.setText(R.id.tvName,item.getSymbol());
    }
}
