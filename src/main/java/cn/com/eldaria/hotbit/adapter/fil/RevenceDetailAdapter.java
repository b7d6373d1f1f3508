/*
 * Binds daily release records into a single-layout list with no footer. Each row shows the date,
 * the release percentage, the amount with its symbol, and a colored released or pending state.
 */
package cn.com.eldaria.hotbit.adapter.fil;

import android.content.Context;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.android.bean.cloudPower.ReleaseRecord;
import cn.com.eldaria.hotbit.base.AbsRecyclerViewAdapter;
import cn.com.eldaria.hotbit.util2.DateUtils;
import cn.com.eldaria.hotbit.util2.CommonUtils;

public class RevenceDetailAdapter extends AbsRecyclerViewAdapter<ReleaseRecord> {

    public RevenceDetailAdapter(Context context) {
        super(context, new int[]{R.layout.item_revence_detail_adapter});
    }

    @Override
    public void convert(RecyclerViewHolder holder, final ReleaseRecord data, final int position) {
        holder.setText2(R.id.tvTime, DateUtils.formatMillis(data.getDay() * 1000L, DateUtils.dateFormat))
                .setText2(R.id.tvPercent, CommonUtils.formatDoubleNoComma(data.getPercent() * 100) + "%")
                .setText2(R.id.tvAmount, CommonUtils.formatDoubleNoComma(data.getAmount()) + data.getSymbol())
                .setTextColor(
                        R.id.tvReleaseState,
                        context.getString(data.getReleased() == 1 ? R.string.fil_released : R.string.fil_release_state_no),
                        data.getReleased() == 1 ? R.color.colorGreen : R.color.colorReds);


    }



}
