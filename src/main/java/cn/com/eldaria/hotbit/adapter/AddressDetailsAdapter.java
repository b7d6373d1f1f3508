/*
 * Binds withdrawal addresses into single-layout rows, each showing a remark and the address text.
 */
package cn.com.eldaria.hotbit.adapter;

import android.content.Context;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.android.bean.account.WithdrawalAddress;
import cn.com.eldaria.hotbit.base.AbsRecyclerViewAdapter;

public class AddressDetailsAdapter extends AbsRecyclerViewAdapter<WithdrawalAddress> {
    public AddressDetailsAdapter(Context context) {
        super(context, new int[]{R.layout.item_address_details});
    }

    @Override
    public void convert(RecyclerViewHolder holder, WithdrawalAddress d, int position) {

        // Type 2 rows show a fixed string resource as the remark instead of the user's label; all
        // other types show the label.
        if (d.getType() == 2){//站内地址
            holder.setText2(R.id.tv_remark, context.getString(R.string.f_chain_instation))
                    .setText2(R.id.tv_address, d.getAddress());
        }else {
            holder.setText2(R.id.tv_remark, d.getLabel())
                    .setText2(R.id.tv_address, d.getAddress());
        }

    }

}
