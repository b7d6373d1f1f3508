/*
 * Binds daily interest records for financial products. A type-1 record stands for the loading
 * footer, and binding it calls onFooterClick. Other rows show the product name, the day, the rate
 * as a percentage, and three amounts labelled with one shared unit. They also show a detail
 * section that expands or collapses from the record's open flag.
 */
package cn.com.eldaria.hotbit.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.android.bean.financial.RecordInterestBean;
import cn.com.eldaria.hotbit.base.AbsRecyclerViewAdapter;
import cn.com.eldaria.hotbit.base.AdapterCallback;
import cn.com.eldaria.hotbit.util2.CommonUtils;
import cn.com.eldaria.hotbit.util2.DateUtils;

import java.util.Date;

public class FInterestRecordAdapter extends AbsRecyclerViewAdapter<RecordInterestBean.RecordsBean> {
    /**
     * Called each time a footer row is bound. It is used without a null check, so the constructor
     * must receive a non-null callback.
     */
    private AdapterCallback loadMoreListener;

    public FInterestRecordAdapter(Context context, AdapterCallback callbackListener) {
        super(context, new int[]{R.layout.item_f_interest_record_2, R.layout.item_next_page_loading, R.layout.item_page_bottom});
        loadMoreListener = callbackListener;
    }

    @Override
    public void convert(RecyclerViewHolder holder, final RecordInterestBean.RecordsBean d, int position) {
        if (d.getType() == 1) {
            loadMoreListener.onFooterClick();
        } else {
            // The day is Unix seconds multiplied by 1000L, a long multiplication, so a value like
            // 1700000000 does not overflow int. The rate is a fraction times 100: 0.05 becomes 5
            // before formatting, then "%" is appended.
            holder.setText2(R.id.tvName, d.getProductName())
                    .setText2(R.id.tvTime, DateUtils.formatDate(new Date(d.getDay() * 1000L), DateUtils.dateFormat))
                    .setText2(R.id.tvTodayInterest, CommonUtils.formatDoubleNoComma(d.getInterest_rate() * 100.0) + "%");

            // An empty or null interest_symbol labels all three amounts with the principal symbol.
            // Otherwise all three use interest_symbol, including the purchase amount.
            if (TextUtils.isEmpty(d.getInterest_symbol())) {
                holder.setText2(R.id.tvAnticipatedIncome, CommonUtils.formatDoubleNoComma(d.getInterest()) + " " + d.getSymbol())
                        .setText2(R.id.tvPurchaseAmount, CommonUtils.formatDoubleNoComma(d.getAmount()) + " " + d.getSymbol())
                        .setText2(R.id.tvAllInterest, CommonUtils.formatDoubleNoComma(d.getTotal_interest()) + " " + d.getSymbol());
            } else {
                holder.setText2(R.id.tvAnticipatedIncome, CommonUtils.formatDoubleNoComma(d.getInterest()) + " " + d.getInterest_symbol())
                        .setText2(R.id.tvPurchaseAmount, CommonUtils.formatDoubleNoComma(d.getAmount()) + " " + d.getInterest_symbol())
                        .setText2(R.id.tvAllInterest, CommonUtils.formatDoubleNoComma(d.getTotal_interest()) + " " + d.getInterest_symbol());
            }

            View clDetailContainer = holder.getView(R.id.clDetailContainer);
            // The background and the detail visibility change together, and only when the state
            // flips, so the highlight always matches the expanded detail.
            if (d.isOpen()) {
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
        }
    }
}
