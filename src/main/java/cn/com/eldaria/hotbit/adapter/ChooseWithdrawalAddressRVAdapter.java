/*
 * Lists withdrawal addresses in the item_text_code row layout and always hides its tv_code view,
 * because only one text is shown per row.
 */
package cn.com.eldaria.hotbit.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.android.bean.account.WithdrawalAddress;
import cn.com.eldaria.hotbit.base.AbsRecyclerViewAdapter;

import java.util.List;

public class ChooseWithdrawalAddressRVAdapter extends AbsRecyclerViewAdapter<WithdrawalAddress> {
    public ChooseWithdrawalAddressRVAdapter(Context context, List<WithdrawalAddress> list) {
        super(context, list, R.layout.item_text_code);
    }

    @Override
    public void convert(RecyclerViewHolder holder, WithdrawalAddress data, int position) {
        // Entries of type 2, and entries with an empty label, show the bare address. All others
        // show the label, then the address in parentheses on a second line.
        if (data.getType() == 2 || TextUtils.isEmpty(data.getLabel())) {
            holder.setText2(R.id.tv_text, data.getAddress()).setViewVisibility(R.id.tv_code, View.GONE);
        } else {
            holder.setText2(R.id.tv_text, data.getLabel() + "\n(" + data.getAddress() + ")")
                    .setViewVisibility(R.id.tv_code, View.GONE);
        }
    }
}
