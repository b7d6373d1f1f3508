/*
 * Binds open orders, one row each, showing the normalized pair, a filled-fraction bar and
 * percentage, the price, the filled and total amounts, and the side. Each row's cancel button
 * forwards to the single click listener given at construction. The button is tagged with the
 * position the row was bound at.
 */
package cn.com.eldaria.hotbit.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.base.AbsRecyclerViewAdapter;
import cn.com.eldaria.hotbit.util.DataFormatUtil;
import cn.com.eldaria.hotbit.asset.summary.MarketUtils;
import cn.com.eldaria.hotbit.model.OrderQueryEntity;
import cn.com.eldaria.hotbit.util2.DateUtils;
import cn.com.eldaria.hotbit.util2.CommonUtils;

/**
 * 当前委托
 */
public class OrderQueryRVAdapter extends AbsRecyclerViewAdapter<OrderQueryEntity.RecordsEntity> {

    /**
     * Shared by every row's cancel button; with a null listener, cancel taps do nothing.
     */
    View.OnClickListener clickListener;

    public OrderQueryRVAdapter(Context context, View.OnClickListener clickListener) {
        super(context, new int[]{R.layout.item_order_query_adapter, R.layout.item_next_page_loading, R.layout.item_page_bottom});
        this.clickListener = clickListener;
    }


    /**
     * Stores the position as the view's tag before calling onClick, so the row index can be read
     * through getTag on the view passed to the listener.
     */
    private void onCancelClick(TextView cancelView, int position, View view) {
        if (clickListener != null) {
            cancelView.setTag(position);
            clickListener.onClick(cancelView);
        }
    }

    @Override
    public void convert(RecyclerViewHolder holder, OrderQueryEntity.RecordsEntity item, final int position) {
        // A zero amount leaves the fraction at 0 instead of dividing; otherwise it is deal_stock /
        // amount, so 1 filled of 4 gives 0.25.
        Double aDouble = Double.valueOf(item.getAmount());
        double dPart = 0d;
        if (aDouble.compareTo(Double.valueOf(0)) != 0) {
            dPart = Double.parseDouble(item.getDeal_stock()) / Double.parseDouble(item.getAmount());
        }
        item.setMarket(MarketUtils.normalizeMarketName(item.getMarket()));
        View tvProgressBg = holder.getView(R.id.tvProgressBg);
        ViewGroup.LayoutParams layoutParams = tvProgressBg.getLayoutParams();
        layoutParams.height = CommonUtils.dpToPx(context, 14);

        // Up to 1% filled the bar is one pixel wide; above that it is 70 dp times the fraction, so
        // 0.25 gives 17.5 dp.
        if (Double.compare(dPart, 0.01) <= 0) {
            layoutParams.width = 1;
        } else {
            layoutParams.width = CommonUtils.dpToPx(context, (float) (70 * dPart));
        }

        // From 95% filled upward the bar uses the progress_3 background.
        if (Double.compare(dPart, 0.95) >= 0) {
            tvProgressBg.setBackgroundResource(R.drawable.transaction_shape_progress_3);
        } else {
            tvProgressBg.setBackgroundResource(R.drawable.transaction_shape_progress_2);
        }
        tvProgressBg.setLayoutParams(layoutParams);
        // The time comes from mtime, and completion is the fraction times 100 with two fixed
        // digits plus a percent sign, so 0.25 shows as 25 with two decimals.
        holder
                .setText(R.id.tv_data, CommonUtils.formatTimestamp(item.getMtime(), DateUtils.dateTimeFormat))
                .setText(R.id.tv_pair, item.getMarket())
                .setText(R.id.tv_degreeCompletion, CommonUtils.formatFixedNumber(dPart * 100,2)+ "%")
                .setText(R.id.tvPrice, CommonUtils.formatDoubleNoComma(Double.parseDouble(item.getPrice())));
        holder
                .setText(R.id.tvAmount, DataFormatUtil.formatPlain(Double.parseDouble(item.getDeal_stock())) + "/" + DataFormatUtil.formatPlain(Double.parseDouble(item.getAmount())));

        TextView tvType = (TextView) holder.getView(R.id.tvType);
        // The bean keeps the side as a string: "1" is a sell; anything else is shown as a buy.
        if ("1".equals(item.getSide())) {
            tvType.setText(R.string.trade_type_sell_limit);
            tvType.setTextColor(context.getResources().getColor(R.color.colorSell));
        } else {
            tvType.setText(R.string.trade_type_buy_limit);
            tvType.setTextColor(context.getResources().getColor(R.color.colorBuy));
        }
        TextView cancelView = (TextView) holder.getView(R.id.tv_cancel);
        // The lambda captures the position at bind time, and the listener is set again on every
        // bind, so the tag follows the latest binding of the row.
        cancelView.setOnClickListener(v -> onCancelClick(cancelView, position, v));
    }
}
