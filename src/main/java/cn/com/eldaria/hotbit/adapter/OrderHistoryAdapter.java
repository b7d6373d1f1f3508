/*
 * Binds a user's order history into a paged list, and the record's show type picks each row's
 * layout. For an order row it normalizes the market name and splits it at "/" into two coin codes.
 * It parses string fields as doubles to get the filled fraction, the order total and the fee,
 * writes them to the row and sizes a progress bar from the fraction. A row of type 1 only forwards
 * onFooterClick to the callback given at construction. Fee text and fee unit follow one of two
 * rule sets, chosen by comparing create_time with a fixed cutoff.
 */
package cn.com.eldaria.hotbit.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.android.bean.OrderHistory;
import cn.com.eldaria.hotbit.base.AbsRecyclerViewAdapter;
import cn.com.eldaria.hotbit.base.AdapterCallback;
import cn.com.eldaria.hotbit.util.DataFormatUtil;
import cn.com.eldaria.hotbit.asset.summary.MarketUtils;
import cn.com.eldaria.hotbit.util2.DateUtils;
import cn.com.eldaria.hotbit.util2.CommonUtils;

public class OrderHistoryAdapter extends AbsRecyclerViewAdapter<OrderHistory.OrderRecord> {

    /**
     * Receives onFooterClick when a type 1 row is bound; it may be null, and then binding that row
     * does nothing.
     */
    private AdapterCallback listener;

    public OrderHistoryAdapter(Context context, AdapterCallback callbackListener) {
        // Three layouts are registered: the order row, the next-page loading row and the
        // page-bottom row.
        super(context, new int[]{R.layout.item_order_history_adapter, R.layout.item_next_page_loading, R.layout.item_page_bottom});
        listener = callbackListener;
    }


    /**
     * showType is reported as the view type and also picks the branch taken in convert, so it has
     * to be set on every record.
     */
    @Override
    public int getItemType(OrderHistory.OrderRecord item) {
        return item.getShowType();
    }

    @Override
    public void convert(RecyclerViewHolder holder, OrderHistory.OrderRecord item, int position) {
        int showType = item.getShowType();
        if (showType == 0) {
            // The bean's market is overwritten with the normalized name on every bind, so the pair
            // label and the split below both see the normalized form.
            item.setMarket(MarketUtils.normalizeMarketName(item.getMarket()));

            TextView tvType = (TextView) holder.getView(R.id.tvType);
            // Side 1 is shown as a limit sell in red; any other side value is shown as a limit buy
            // in green.
            if (1 == item.getSide()) {
                tvType.setText(R.string.trade_type_sell_limit);
                tvType.setTextColor(context.getResources().getColor(R.color.rate_down_EC6F6F));
            } else {
                tvType.setText(R.string.trade_type_buy_limit);
                tvType.setTextColor(context.getResources().getColor(R.color.rate_up_0DAC63));
            }
            String amount = item.getAmount();
            String price = item.getPrice();
            String market = item.getMarket();
            String countCoin = "";
            String stockCoin = "";
            // For "ABC/DEF", countCoin becomes "ABC" and stockCoin "DEF"; a market without exactly
            // one slash leaves both empty, so the unit labels below show "()".
            String[] split = market.split("/");
            if (split.length == 2) {
                countCoin = split[0];
            }
            if (split.length == 2) {
                stockCoin = split[1];
            }
            // amount, price, deal_stock and the fee fields must be parseable decimal strings,
            // since parseDouble throws on null or malformed text and the bind fails; for example
            // amount "2.5" and price "0.12" give a total of 0.3.
            double sumPrice = Double.parseDouble(amount) * Double.parseDouble(price);
            // The total is formatted with the larger of the two values getDouTypeCode returns for
            // amount and price.
            int PrecisionNumber = Math.max(CommonUtils.getDouTypeCode(amount), CommonUtils.getDouTypeCode(price));
            // Filled fraction is deal_stock / amount, so 3 filled of 4 gives 0.75; an amount equal
            // to zero yields 0 instead of an Infinity or NaN from the division.
            double formNumber = Double.valueOf(item.getAmount()).compareTo(Double.valueOf(0)) == 0 ? 0 : Double.parseDouble(item.getDeal_stock()) / Double.parseDouble(item.getAmount());

            View tvProgressBg = holder.getView(R.id.tvProgressBg);
            ViewGroup.LayoutParams layoutParams = tvProgressBg.getLayoutParams();
            // Bar height is fixed at 14 dp, and the width is measured against a 70 dp track.
            layoutParams.height = CommonUtils.dpToPx(context, 14);

            // At or below 1% filled the bar is one pixel wide rather than zero; above that the
            // width is 70 dp times the fraction, so 0.75 gives 52.5 dp before dpToPx converts it.
            if (Double.compare(formNumber, 0.01) <= 0) {
                layoutParams.width = 1;
            } else {
                layoutParams.width = CommonUtils.dpToPx(context, (float) (70 * formNumber));
            }
            // From 95% filled upward the bar switches to the progress_3 background.
            if (Double.compare(formNumber, 0.95) >= 0) {
                tvProgressBg.setBackgroundResource(R.drawable.transaction_shape_progress_3);
            } else {
                tvProgressBg.setBackgroundResource(R.drawable.transaction_shape_progress_2);
            }
            // The changed params are set back on the view so it is laid out with the new size.
            tvProgressBg.setLayoutParams(layoutParams);
            holder
                    .setText(R.id.tv_data, (CommonUtils.formatTimestamp(DataFormatUtil.formatFloor(item.getCreate_time(), 0), DateUtils.dateTimeFormat)))
                    .setText(R.id.tv_pair, item.getMarket())
                    .setText(R.id.tv_degreeCompletion, (DataFormatUtil.formatHalfEvenNoPad(formNumber * 100, 2) + "%"))
                    .setText(R.id.tvPrice, CommonUtils.formatDoubleNoComma(Double.parseDouble(item.getPrice())))
                    .setText(R.id.tvSumPrice, CommonUtils.formatFixedNumber(sumPrice, PrecisionNumber))
                    .setText(R.id.tv_sum_price, context.getResources().getString(R.string.orderTotal) + "(" + stockCoin + ")")
                    .setText(R.id.tv_price, context.getResources().getString(R.string.deal_003) + "(" + stockCoin + ")")
                    .setText(R.id.tv_delegation_amount, context.getResources().getString(R.string.deal_009) + "(" + countCoin + ")");
            // Shows the filled amount and the total amount joined by a slash.
            holder
                    .setText(R.id.tvDelegationAmount, DataFormatUtil.formatPlain(Double.parseDouble(item.getDeal_stock())) + "/" + DataFormatUtil.formatPlain(Double.parseDouble(item.getAmount())));
            // 该时间之后创建的订单按新规则显示手续费
            if (Double.valueOf(DataFormatUtil.formatHalfEven(item.getCreate_time(), 0)).compareTo(Double.valueOf(1581404400)) > 0) {
                // Under this rule a nonzero deal_fee_alt is shown instead of deal_fee, and any
                // minus sign in the formatted text becomes "+ ", so "-0.0001" reads "+ 0.0001".
                if (Double.valueOf(item.getDeal_fee_alt()).compareTo(Double.valueOf(0)) != 0) {
                    holder
                            .setText(R.id.tvFee, CommonUtils.formatNumberTrimmed(Double.parseDouble(item.getDeal_fee_alt()), 8).replace("-", "+ "));
                } else {
                    holder
                            .setText(R.id.tvFee, CommonUtils.formatNumberTrimmed(Double.parseDouble(item.getDeal_fee()), 8).replace("-", "+ "));
                }

                // The unit is fee_stock only when fee_stock is non-empty and the alternative fee
                // is nonzero; otherwise it is stockCoin. getFee_stock must not return null,
                // because length() is called on it.
                if (item.getFee_stock().length() > 0 && Double.valueOf(item.getDeal_fee_alt()).compareTo(Double.valueOf(0)) != 0) {
                    holder
                            .setText(R.id.tv_fee, context.getResources().getString(R.string.funds_006) + "(" + item.getFee_stock() + ")");
                } else {
                    holder
                            .setText(R.id.tv_fee, context.getResources().getString(R.string.funds_006) + "(" + stockCoin + ")");
                }
            } else {
                // Under the older rule deal_fee_alt is preferred only when it is strictly
                // positive, and the formatted sign is left as it is.
                if (Double.valueOf(item.getDeal_fee_alt()).compareTo(Double.valueOf(0)) > 0) {
                    holder
                            .setText(R.id.tvFee, CommonUtils.formatNumberTrimmed(Double.parseDouble(item.getDeal_fee_alt()), 8));
                } else {
                    holder
                            .setText(R.id.tvFee, CommonUtils.formatNumberTrimmed(Double.parseDouble(item.getDeal_fee()), 8));
                }
                // Without fee_stock the unit falls back by side: stockCoin for side 1 and
                // countCoin for any other side.
                if (item.getFee_stock().length() > 0) {
                    holder
                            .setText(R.id.tv_fee, context.getResources().getString(R.string.funds_006) + "(" + item.getFee_stock() + ")");
                } else {
                    if (item.getSide() == 1) {
                        holder
                                .setText(R.id.tv_fee, context.getResources().getString(R.string.funds_006) + "(" + stockCoin + ")");
                    } else {
                        holder
                                .setText(R.id.tv_fee, context.getResources().getString(R.string.funds_006) + "(" + countCoin + ")");
                    }
                }
            }

        } else if (showType == 1) {
            // Binding the loading row triggers the footer callback; with a null listener nothing
            // happens.
            if (listener != null) {
                listener.onFooterClick();
            }
        }
    }
}
