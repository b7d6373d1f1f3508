/*
 * Binds investment purchase records. A type-1 record marks the footer row, and binding it calls
 * onFooterClick. Other records get a full row: amounts in the principal or interest symbol, and a
 * status label whose state also decides whether the tvOperate button is shown and enabled. The row
 * also shows the term in days, an expandable detail section and an expiry time. Clicks on
 * tvOperate pass through notifyItemClick to the constructor's listener, together with the position
 * the row was bound at.
 */
package cn.com.eldaria.hotbit.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.android.bean.financial.RecordPurchaseBean;
import cn.com.eldaria.hotbit.base.AbsRecyclerViewAdapter;
import cn.com.eldaria.hotbit.base.AdapterCallback;
import cn.com.eldaria.hotbit.util2.CommonUtils;
import cn.com.eldaria.hotbit.util2.DateUtils;

import java.util.Calendar;
import java.util.Date;

public class FPurchaseRecordAdapter extends AbsRecyclerViewAdapter<RecordPurchaseBean.RecordsBean> {
    /**
     * May be null, in which case notifyItemClick ignores clicks.
     */
    private OnItemClickListener itemClickListener;
    /**
     * Called on every footer bind without a null check, so it must be non-null.
     */
    private AdapterCallback loadMoreListener;

    public FPurchaseRecordAdapter(Context context, AdapterCallback callbackListener, OnItemClickListener itemClickListener) {
        super(context, new int[]{R.layout.item_f_purchase_record, R.layout.item_next_page_loading, R.layout.item_page_bottom});
        loadMoreListener = callbackListener;
        this.itemClickListener = itemClickListener;
    }

    /**
     * Passes the view first and the position second, matching the argument order of onItemClick.
     */
    private void notifyItemClick(int position, View view) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(view, position);
        }
    }

    @Override
    public void convert(RecyclerViewHolder holder, final RecordPurchaseBean.RecordsBean d, final int position) {

        if (d.getType() == 1) {
            loadMoreListener.onFooterClick();
        } else {
            // created is in Unix seconds and is scaled to milliseconds, then formatted with both
            // date and time. The purchase amount always uses the principal symbol.
            holder.setText2(R.id.tvName, d.getProductName())
                    .setText2(R.id.tvPurchaseTime, DateUtils.formatDate(new Date(d.getCreated() * 1000L), DateUtils.dateTimeFormat))
                    .setText2(R.id.tvPurchaseAmount, CommonUtils.formatDoubleNoComma(d.getAmount()) + " " + d.getSymbol());

            // With an empty or null interest_symbol, both interest amounts fall back to the
            // principal symbol. Otherwise both use interest_symbol.
            if (TextUtils.isEmpty(d.getInterest_symbol())) {
                holder.setText2(R.id.tvYesterdayEarning, CommonUtils.formatDoubleNoComma(d.getLast_interest()) + " " + d.getSymbol())
                        .setText2(R.id.tvTotalInterest, CommonUtils.formatDoubleNoComma(d.getTotal_interest()) + " " + d.getSymbol());
            } else {
                holder.setText2(R.id.tvYesterdayEarning, CommonUtils.formatDoubleNoComma(d.getLast_interest()) + " " + d.getInterest_symbol())
                        .setText2(R.id.tvTotalInterest, CommonUtils.formatDoubleNoComma(d.getTotal_interest()) + " " + d.getInterest_symbol());
            }

            TextView tvOperate = (TextView) holder.getView(R.id.tvOperate);
            // The state sets both the status label with its colour and the operate button. States
            // 1 and 3 hide the button. State 2 shows it enabled only when withdrawal is supported.
            // States 4 and 5 show it disabled, with the status text as its label. Any other state
            // sets nothing, so both views keep whatever the holder last showed.
            switch (d.getState()) {
                case 1:
                    holder.setTextColor(R.id.tvRecordState, context.getString(R.string.Investment_069),R.color.text_333333);
                    tvOperate.setEnabled(false);
                    // INVISIBLE keeps the button's space, so the row layout does not shift from
                    // one state to another.
                    tvOperate.setVisibility(View.INVISIBLE);
                    break;
                case 2:
                    //是否可以赎回：1是，0否
                    if (d.getSupport_withdraw() == 1) {
                        tvOperate.setEnabled(true);
                        tvOperate.setText(R.string.Investment_057);
                        tvOperate.setVisibility(View.VISIBLE);
                    } else {
                        tvOperate.setEnabled(false);
                        tvOperate.setText(R.string.Investment_115);
                        tvOperate.setVisibility(View.INVISIBLE);
                    }
                    holder.setTextColor(R.id.tvRecordState, context.getString(R.string.Investment_070),R.color.text_15B092);
                    break;
                case 3:
                    tvOperate.setEnabled(false);
                    tvOperate.setText(R.string.Investment_115);
                    tvOperate.setVisibility(View.INVISIBLE);
                    holder.setTextColor(R.id.tvRecordState, context.getString(R.string.Investment_071),R.color.text_333333);
                    break;
                case 4:
                    // Shown but disabled, the button acts as a second status label rather than an
                    // action.
                    tvOperate.setVisibility(View.VISIBLE);
                    tvOperate.setEnabled(false);
                    tvOperate.setText(R.string.Investment_072);
                    holder.setTextColor(R.id.tvRecordState, context.getString(R.string.Investment_072),R.color.text_333333);
                    break;
                case 5:
                    tvOperate.setVisibility(View.VISIBLE);
                    tvOperate.setEnabled(false);
                    tvOperate.setText(R.string.Investment_073);
                    holder.setTextColor(R.id.tvRecordState, context.getString(R.string.Investment_073),R.color.text_333333);
                    break;
            }
            // The listener is replaced on every bind, so it captures this bind's position. A
            // disabled button does not deliver clicks, so only state 2 rows that support
            // withdrawal reach the listener.
            tvOperate.setOnClickListener(v -> notifyItemClick(position, v));

            // Deadline type 1 shows a fixed label. Otherwise, with no settle time the row shows
            // the planned deadline in days, or "--" when that is zero. With a settle time, the
            // term is computed from the interest start time instead.
            if(d.getDeadline_type()==1){
                holder.setText2(R.id.tvDeadlineType,context.getString(R.string.Investment_015));
            }else {
                if (d.getSettle_time() == 0) {
                    if (d.getDeadline() == 0) {
                        holder.setText2(R.id.tvDeadlineType, "--");
                    } else {
                        holder.setText2(R.id.tvDeadlineType, d.getDeadline() + context.getString(R.string.Investment_068));
                    }
                } else {
                    if (d.getInterest_time() == 0) {
                        holder.setText2(R.id.tvDeadlineType, "--");
                    } else {
                        // The term is the span from interest start to settlement, divided by 86400
                        // seconds per day. For example, (1864000 - 1000000) / 86400 = 10, which is
                        // shown as 10 followed by the day unit.
                        holder.setText2(R.id.tvDeadlineType, (d.getSettle_time() - d.getInterest_time()) / (24 * 60 * 60) + context.getString(R.string.Investment_068));
                    }
                }
            }

            View clDetailContainer = holder.getView(R.id.clDetailContainer);
            // This uses hasOpen as the expanded flag. The background and the detail visibility
            // change together, and only when the state flips.
            if (d.isHasOpen()) {
                if (clDetailContainer.getVisibility() != View.VISIBLE) {
                    holder.getView(R.id.clContainer).setBackgroundResource(R.color.common_shape_solid_bg);
                    clDetailContainer.setVisibility(View.VISIBLE);
                }
            } else {
                if (clDetailContainer.getVisibility() != View.GONE) {
                    holder.getView(R.id.clContainer).setBackgroundResource(R.color.transparent);
                    clDetailContainer.setVisibility(View.GONE);
                }
            }

            //到期时间
            if (d.getSettle_time() == 0) {
                // With no settle time, both the expiry value and its title are blanked, so no
                // label is shown without a value.
                holder.setText2(R.id.tvExpirationTime, "")
                        .setText2(R.id.tvExpirationTimeTitle, "");
            } else {
                // The settle time is in Unix seconds and is converted to milliseconds. Then 16
                // hours are added in the device's default time zone, so a settle time of 08:00
                // shows as 00:00 on the next day.
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(d.getSettle_time() * 1000L);
                calendar.add(Calendar.HOUR_OF_DAY, 16);

                holder.setText2(R.id.tvExpirationTime, DateUtils.formatMillis(calendar.getTimeInMillis(), DateUtils.dateTimeFormat))
                        .setText2(R.id.tvExpirationTimeTitle, context.getString(R.string.Investment_064));
            }


        }
    }

}
