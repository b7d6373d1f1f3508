/*
 * Binds withdrawal addresses into rows that also carry a selection indicator, with the remark
 * chosen by address type.
 */
package cn.com.eldaria.hotbit.adapter;

import android.content.Context;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.android.bean.account.WithdrawalAddress;
import cn.com.eldaria.hotbit.base.AbsRecyclerViewAdapter;

public class AddressDetailsAdapter2 extends AbsRecyclerViewAdapter<WithdrawalAddress> {
    public AddressDetailsAdapter2(Context context) {
        super(context, new int[]{R.layout.item_address_details2});
    }

    @Override
    public void convert(RecyclerViewHolder holder, final WithdrawalAddress d, int position) {
        // Both branches set the indicator's selected state from myType == 1, so a recycled row
        // never keeps another item's selection; type 2 replaces the label with a fixed string.
        if (d.getType() == 2) {
            holder.setText2(R.id.tv_remark, context.getString(R.string.f_chain_instation))
                    .setText2(R.id.tv_address, d.getAddress())
                    .setSelected2(R.id.iv_addressItemSelect, d.getMyType() == 1);

        } else {
            holder.setText2(R.id.tv_remark, d.getLabel())
                    .setText2(R.id.tv_address, d.getAddress())
                    .setSelected2(R.id.iv_addressItemSelect, d.getMyType() == 1);
        }
    }

}
