/*
 * Binds invite records into a recycler list that has three layouts: a record row, a next-page
 * loading row and a page-bottom row. A record of type 0 fills the row with the invitee, the spot
 * and ETF rebate rates for inviter and invitee, the relationship level and the creation time. A
 * record of type 1 binds nothing and instead calls the callback's onFooterClick.
 */
package cn.com.eldaria.hotbit.adapter;

import android.content.Context;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.android.bean.invite.InviterRecord;
import cn.com.eldaria.hotbit.base.AbsRecyclerViewAdapter;
import cn.com.eldaria.hotbit.base.AdapterCallback;
import cn.com.eldaria.hotbit.util2.DateUtils;
import cn.com.eldaria.hotbit.util2.CommonUtils;

public class InviteRecordAdapter extends AbsRecyclerViewAdapter<InviterRecord.RecordsBean> {
    /**
     * Footer callback. It may be null, and then type-1 rows do nothing.
     */
    private AdapterCallback callback;

    public InviteRecordAdapter(Context context,AdapterCallback onAdapterCallbackListener) {
        super(context,new int[]{R.layout.item_invite_record_adapter,R.layout.item_next_page_loading,R.layout.item_page_bottom});
        this.callback = onAdapterCallbackListener;
    }

    @Override
    public void convert(RecyclerViewHolder holder, InviterRecord.RecordsBean data, int position) {
        // Only types 0 and 1 are handled, so a record of any other type leaves the row as it was.
        if (data.getType() == 0){
            // Each rate is a fraction scaled by 100 and shown as the inviter share, then the
            // invitee share. For example, 0.2 and 0.1 become 20.0 and 10.0 before formatting,
            // giving "x% / y%".
            String tvRateStr = CommonUtils.formatDoubleNoComma(data.getSpot_rebate_lv1_inviter() * 100.0) + "% / " + CommonUtils.formatDoubleNoComma(data.getSpot_rebate_lv1_invitee() * 100.0) + "%";
            String tvETFRateStr = CommonUtils.formatDoubleNoComma(data.getETF_rebate_lv1_inviter() * 100.0) + "% / " +
                    CommonUtils.formatDoubleNoComma(data.getETF_rebate_lv1_invitee() * 100.0) + "%";
            holder.setText2(R.id.tvInviteeAccount,String.valueOf(data.getInvitee()))
                    .setText2(R.id.tvRebateRate,tvRateStr)
                    .setText2(R.id.tvETFRebateRate,tvETFRateStr)
                    .setText2(R.id.tvInvitationRelationship,context.getString(data.getLevel() == 1 ? R.string.invite_103:R.string.invite_104))
                    .setText2(R.id.tvTime, DateUtils.formatMillis(data.getCreated() * 1000L,DateUtils.dateTimeFormat));
        }else if (data.getType() == 1){
            // Binding a type-1 row is what reports the footer, so scrolling it into view lets the
            // owner request the next page.
            if (callback != null){
                callback.onFooterClick();
            }
        }
    }
}
