/*
 * Binds FIL purchase records into a paged list, with a record row for showType 0 and a loading
 * footer for showType 1. Record rows show the power name, the purchase time, and the unit price
 * and amount as given. The total is parsed from its string form, reformatted, and shown with the
 * symbol appended.
 */
package cn.com.eldaria.hotbit.adapter.fil;

import android.content.Context;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.android.bean.cloudPower.BuyProduct;
import cn.com.eldaria.hotbit.base.AbsRecyclerViewAdapter;
import cn.com.eldaria.hotbit.base.AdapterCallback;
import cn.com.eldaria.hotbit.util2.DateUtils;
import cn.com.eldaria.hotbit.util2.CommonUtils;

public class PurchaseRecordAdapter extends AbsRecyclerViewAdapter<BuyProduct> {
    private AdapterCallback listener;

    public PurchaseRecordAdapter(Context context, AdapterCallback listener) {
        super(context, new int[]{R.layout.item_fil_record_adapter, R.layout.item_next_page_loading_2});
        this.listener = listener;
    }

    @Override
    public int getItemType(BuyProduct data) {
        return data.getShowType();
    }

    @Override
    public void convert(RecyclerViewHolder holder, final BuyProduct data, final int position) {
        final int showType = data.getShowType();
        switch (showType) {
            case 0:
                holder.setText2(R.id.tvTime, data.getPower_name())
                        .setText2(R.id.tvName, DateUtils.formatMillis(data.getCreated() * 1000L, DateUtils.dateTimeFormat))
                        .setText2(R.id.tvPurchaseAmount, data.getPrice() + "" + data.getSymbol())
                        .setText2(R.id.tvTodayInterest, data.getAmount())
                        .setText2(R.id.tvAnticipatedIncome, CommonUtils.formatDoubleNoComma(Double.parseDouble(data.getTotal())) + "" + data.getSymbol());

                break;
            case 1:
                // A null callback is tolerated here, and the footer then does nothing.
                if (listener != null) {
                    listener.onFooterClick();
                }
                break;
        }
    }


}
