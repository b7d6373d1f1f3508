/*
 * Binds rebate records into a paged list. Type 0 rows show the trade kind, the lv1_inviter_amount
 * value with a BTC suffix and the creation time, and type 1 rows notify the callback through
 * onFooterClick.
 */
package cn.com.eldaria.hotbit.adapter;

import android.content.Context;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.android.bean.invite.RebateRecord;
import cn.com.eldaria.hotbit.base.AbsRecyclerViewAdapter;
import cn.com.eldaria.hotbit.base.AdapterCallback;
import cn.com.eldaria.hotbit.util2.DateUtils;
import cn.com.eldaria.hotbit.util2.CommonUtils;

/**
 * 返佣记录
 */
public class RebatedRecordAdapter extends AbsRecyclerViewAdapter<RebateRecord.RecordsBean> {
    /**
     * Optional; when it is null the footer notification is skipped.
     */
    private AdapterCallback listener;

    public RebatedRecordAdapter(Context context, AdapterCallback onAdapterCallbackListener) {
        super(context, new int[]{R.layout.item_rebated_record_adapter, R.layout.item_next_page_loading, R.layout.item_page_bottom});
        listener = onAdapterCallbackListener;
    }

    @Override
    public void convert(RecyclerViewHolder holder, RebateRecord.RecordsBean item, int position) {
        int type = item.getType();
        if (type == 0) {
            // trade_type 2 is labelled "ETF" and every other value uses the invite_058 string;
            // created is in seconds and is scaled by 1000L to milliseconds.
            holder
                    .setText(R.id.tvInviteeAccount, item.getTrade_type() == 2 ? "ETF" : context.getString(R.string.invite_058))
                    .setText(R.id.tvRebateRate, CommonUtils.formatDoubleNoComma(item.getLv1_inviter_amount()) + " BTC")
                    .setText(R.id.tvTime, DateUtils.formatMillis(item.getCreated() * 1000L, DateUtils.dateTimeFormat));
        } else if (type == 1) {
            if (listener != null) {
                listener.onFooterClick();
            }
        }
    }
}
