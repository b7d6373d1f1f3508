/*
 * Binds FIL release records, using getShowTypeaaaaa both as the item type and to pick between an
 * arrival row and a loading footer. Arrival rows show the arrival time, converted from seconds to
 * milliseconds, and the formatted amount followed by a space and the symbol.
 */
package cn.com.eldaria.hotbit.adapter.fil;

import android.content.Context;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.android.bean.BalanceOtherBean;
import cn.com.eldaria.hotbit.base.AbsRecyclerViewAdapter;
import cn.com.eldaria.hotbit.base.AdapterCallback;
import cn.com.eldaria.hotbit.util2.DateUtils;
import cn.com.eldaria.hotbit.util2.CommonUtils;

public class ReleaseRecordAdapter extends AbsRecyclerViewAdapter<BalanceOtherBean.Item> {
    private AdapterCallback listener;

    public ReleaseRecordAdapter(Context context, AdapterCallback listener) {
        super(context, new int[]{R.layout.item_fil_release_record_adapter, R.layout.item_next_page_loading_2});
        this.listener = listener;
    }

    @Override
    public int getItemType(BalanceOtherBean.Item data) {
        // The value should be 0 or 1 to match the two layouts, since convert binds nothing for any
        // other value.
        return data.getShowTypeaaaaa();
    }

    @Override
    public void convert(RecyclerViewHolder holder, final BalanceOtherBean.Item data, final int position) {
        final int showTypeaaaaa = data.getShowTypeaaaaa();
        switch (showTypeaaaaa) {
            case 0:
                // getArrival_time is in seconds, so 1,600,000,000 becomes 1,600,000,000,000 ms
                // before formatting.
                holder.setText2(R.id.tvTime, DateUtils.formatMillis(data.getArrival_time() * 1000L, DateUtils.dateTimeFormat))
                        .setText2(R.id.tvName, CommonUtils.formatDoubleNoComma(data.getAmount()) + " " + data.getSymbol());
                break;
            case 1:
                // A null callback is allowed, and the footer then binds nothing.
                if (listener != null) {
                    listener.onFooterClick();
                }
                break;
        }
    }


}
