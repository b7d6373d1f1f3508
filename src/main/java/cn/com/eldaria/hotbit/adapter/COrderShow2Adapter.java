/*
 * Binds open contract orders into rows with a side-coloured title, fill details,
 * take-profit/stop-loss pair and a trigger status. Tapping a row's cancel button hands the order
 * id to one shared listener as the view's tag.
 */
package cn.com.eldaria.hotbit.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.android.bean.contract2.cOrder;
import cn.com.eldaria.hotbit.base.AbsRecyclerViewAdapter;

public class COrderShow2Adapter extends AbsRecyclerViewAdapter<cOrder> {

    /**
     * Shared by every row's cancel button; when it is null, cancel taps do nothing.
     */
    View.OnClickListener onClickListener;

    public COrderShow2Adapter(Context context, View.OnClickListener onClickListener) {
        super(context, new int[]{R.layout.item_c_order_show_2});

        this.onClickListener = onClickListener;
    }


    /**
     * The order id is put in the view tag before onClick, so the listener gets it with
     * view.getTag().
     */
    private void onCancelClick(cOrder d, View view) {
        if (onClickListener != null) {
            view.setTag(d.getOrderID());
            onClickListener.onClick(view);
        }
    }

    @Override
    public void convert(RecyclerViewHolder holder, cOrder d, int position) {

        // "Buy" orders get a "Long " prefix and the up colour; any other side gets "Short " and
        // the down colour. The quantity is then appended, e.g. "Long 10".
        StringBuilder titleStr = new StringBuilder();
        TextView tvTitl1 = holder.getView(R.id.tvTitle1);
        if ("Buy".equals(d.getSide())) {
            titleStr.append("Long ");
            tvTitl1.setTextColor(ContextCompat.getColor(context, R.color.rate_up_0DAC63));
        } else {
            titleStr.append("Short ");
            tvTitl1.setTextColor(ContextCompat.getColor(context, R.color.rate_down_EC6F6F));
        }
        tvTitl1.setText(titleStr.append(d.getOrderQty()).toString());

        holder.setText2(R.id.tvTitle2, d.getPrice())
                .setText2(R.id.tvTwoContent3, TextUtils.isEmpty(d.getCumQty()) ? "--" : d.getCumQty())
                .setText2(R.id.tvFourContent1, TextUtils.isEmpty(d.getAvgPx()) ? "--" : d.getAvgPx())
                .setText2(R.id.tvFourContent2, d.getOrdType());


        // Fill quantity and average price show only when the quantity is non-empty and not the
        // exact string "0"; otherwise both show "--". This replaces the values set just above.
        if (!TextUtils.isEmpty(d.getCumQty()) && !"0".equals(d.getCumQty())) {
            holder.setText2(R.id.tvTwoContent3, d.getCumQty()).setText2(R.id.tvFourContent1, d.getAvgPx());
        } else {
            holder.setText2(R.id.tvTwoContent3, "--").setText2(R.id.tvFourContent1, "--");
        }

        // Builds "takeProfit/stopLoss" with "--" for each missing side, e.g. "--/95".
        StringBuilder contentStr2 = new StringBuilder();
        if (TextUtils.isEmpty(d.getTakeProfit())) {
            contentStr2.append("--");
        } else {
            contentStr2.append(d.getTakeProfit());
        }
        contentStr2.append("/");
        if (TextUtils.isEmpty(d.getStopLoss())) {
            contentStr2.append("--");
        } else {
            contentStr2.append(d.getStopLoss());
        }
        holder.setText2(R.id.tvTwoContent2, contentStr2.toString());

        // "Limit" orders show their order status; other types show "Untriggered" when the
        // triggered field is empty and "Triggered" otherwise.
        if ("Limit".equals(d.getOrdType())) {
            holder.setText2(R.id.tvFourContent3, d.getOrdStatus());
        } else if (TextUtils.isEmpty(d.getTriggered())) {
            holder.setText2(R.id.tvFourContent3, "Untriggered");
        } else {
            holder.setText2(R.id.tvFourContent3, "Triggered");
        }

        // The listener is set again on each bind, so a recycled row cancels the order bound to it
        // now.
        holder.getView(R.id.tvCancel).setOnClickListener(view -> {
            onCancelClick(d, view);
        });
    }

}
