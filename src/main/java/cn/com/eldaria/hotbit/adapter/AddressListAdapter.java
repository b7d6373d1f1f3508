/*
 * Binds coin entries into rows showing a coin name and an address count.
 */
package cn.com.eldaria.hotbit.adapter;

import android.content.Context;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.base.AbsRecyclerViewAdapter;
import cn.com.eldaria.hotbit.model.CoinEntity;

public class AddressListAdapter extends AbsRecyclerViewAdapter<CoinEntity> {
    public AddressListAdapter(Context context) {
        super(context, new int[]{R.layout.item_address, R.layout.item_page_bottom});
    }

    @Override
    public void convert(RecyclerViewHolder holder, CoinEntity d, int position) {
        // Type 2 shows a fixed string resource in place of the name; the count is turned into text
        // by concatenating it with "".
        holder.setText2(R.id.tv_bitType, d.getType() == 2 ? context.getString(R.string.f_chain_instation): d.getName())
                .setText2(R.id.tv_addNum, d.getNum() + "");
    }

}
