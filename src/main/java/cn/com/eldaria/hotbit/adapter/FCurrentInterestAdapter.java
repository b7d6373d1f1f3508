/*
 * Binds one row per current-deposit coin: the symbol in tvCreateTime, the interest rate followed
 * by "%" in tvType, and three amounts. The amounts are the sum, the total interest and yesterday's
 * interest. Each is formatted to the coin's display precision, or shown as "--" when the value is
 * null.
 */
package cn.com.eldaria.hotbit.adapter;

import android.content.Context;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.android.bean.financial.CurrentCoin;
import cn.com.eldaria.hotbit.base.AbsRecyclerViewAdapter;
import cn.com.eldaria.hotbit.util2.CommonUtils;

public class FCurrentInterestAdapter extends AbsRecyclerViewAdapter<CurrentCoin> {

    public FCurrentInterestAdapter(Context context) {
        super(context, new int[]{R.layout.item_current_interest_adapter});
    }

    @Override
    public void convert(RecyclerViewHolder holder, CurrentCoin d, int position) {
        holder.setText2(R.id.tvCreateTime, d.getSymbol()).setText2(R.id.tvType, d.getInterest() + "%");

        if (d.getSum() == null) {
            holder.setText2(R.id.tvArriveTime, "--");
        } else {
            // Only the sum puts a space before the symbol. The two interest amounts have the
            // symbol appended directly, with no space.
            holder.setText2(R.id.tvArriveTime, CommonUtils.formatNumberTrimmed(d.getSum(), d.getPrec_show()) + " " + d.getSymbol());
        }

        // Each amount is checked for null on its own, so any mix of known and unknown amounts
        // displays correctly.
        if (d.getTotalInterest() == null) {
            holder.setText2(R.id.tvAmount, "--");
        } else {
            holder.setText2(R.id.tvAmount, CommonUtils.formatNumberTrimmed(d.getTotalInterest(), d.getPrec_show()) + d.getSymbol());
        }

        if (d.getYesterdayInterest() == null) {
            holder.setText2(R.id.tvCoin, "--");
        } else {
            holder.setText2(R.id.tvCoin, CommonUtils.formatNumberTrimmed(d.getYesterdayInterest(), d.getPrec_show()) + d.getSymbol());
        }
    }
}
