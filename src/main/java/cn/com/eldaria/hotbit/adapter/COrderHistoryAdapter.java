/*
 * Binds contract orders into either filled-history or order-history rows; the layout and field
 * mapping are chosen once from isFilled. Show-type-1 entries mark the list end and trigger the
 * footer callback instead of binding.
 */
package cn.com.eldaria.hotbit.adapter;

import android.content.Context;
import android.text.TextUtils;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.android.bean.contract2.cOrder;
import cn.com.eldaria.hotbit.base.AbsRecyclerViewAdapter;
import cn.com.eldaria.hotbit.base.AdapterCallback;
import cn.com.eldaria.hotbit.util.DecimalUtils;
import cn.com.eldaria.hotbit.util2.DateUtils;

import java.math.BigDecimal;

public class COrderHistoryAdapter extends AbsRecyclerViewAdapter<cOrder> {

    /**
     * Fixed at construction; it selects both the first layout id and the branch in convert.
     */
    private boolean isFilled;

    private final AdapterCallback callback;


    public COrderHistoryAdapter(Context context, boolean isFilled, AdapterCallback onAdapterCallbackListener) {
        // The first layout depends on isFilled; the loading and bottom layouts are the same for
        // both modes.
        super(context, new int[]{isFilled ? R.layout.item_c_order_filled_history : R.layout.item_c_order_history,R.layout.item_next_page_loading, R.layout.item_page_bottom});

        this.isFilled = isFilled;
        callback = onAdapterCallbackListener;
    }

    /**
     * Empty or null text becomes "0".
     */
    private String orZero(String src) {
        return TextUtils.isEmpty(src) ? "0" : src;
    }

    /**
     * Empty text gives "--"; otherwise the value is parsed and the original text is returned only
     * if it is above zero. So "12.5" stays "12.5", while "0" or "-1" becomes "--".
     */
    private String formatPriceOrDash(String src) {
        if (TextUtils.isEmpty(src)) return "--";

        BigDecimal bigDecimal = DecimalUtils.toBigDecimal(src);
        if (bigDecimal.compareTo(new BigDecimal("0")) > 0) {
            return src;
        }
        return "--";
    }

    @Override
    public void convert(RecyclerViewHolder holder, cOrder d, int position) {

        // Unlike normal rows, a show-type-1 entry always returns unbound, whether or not a
        // callback exists.
        if (d.getShowType() == 1) {
            if (callback != null) {
                callback.onFooterClick();
            }
            return;

        }

        // The title joins symbol, quantity and price, e.g. "XBTUSD 10 5000". Only the exact string
        // "Buy" gets the up colour; any other side, null included, gets the down colour.
        if (isFilled) {
            holder.setTextColor(R.id.tvTitle1, d.getSymbol() + " " + d.getOrderQty() + " " + d.getPrice(),
                            "Buy".equals(d.getSide()) ? R.color.rate_up_0DAC63 : R.color.rate_down_EC6F6F)
                    .setText2(R.id.tvTitle3, DateUtils.formatMillis(d.getTimestamp(), "MM-dd HH:mm:ss"))
                    .setText2(R.id.tvTwoContent1, orZero(d.getCumQty()) + "/" + orZero(d.getLeavesQty()))
                    .setText2(R.id.tvTwoContent2, orZero(d.getAvgPx()))
                    .setText2(R.id.tvTwoContent3, orZero(d.getPrice()))
                    .setText2(R.id.tvFourContent1, "有问题")
                    .setText2(R.id.tvFourContent2, d.getOrdType())
                    .setText2(R.id.tvFourContent3, d.getOrderID());

        } else {
            // Open-history rows show quantities and prices through formatPriceOrDash, so zero or
            // empty values read "--".
            holder.setTextColor(R.id.tvTitle1, d.getSymbol() + " " + d.getOrderQty() + " " + d.getPrice(),
                            "Buy".equals(d.getSide()) ? R.color.rate_up_0DAC63 : R.color.rate_down_EC6F6F)
                    .setText2(R.id.tvTitle3, DateUtils.formatMillis(d.getTimestamp(), "MM-dd HH:mm:ss"))
                    .setText2(R.id.tvTwoContent1, formatPriceOrDash(d.getDisplayQty()))
                    .setText2(R.id.tvTwoContent2, formatPriceOrDash(d.getCumQty()))
                    .setText2(R.id.tvTwoContent3, formatPriceOrDash(d.getStopPx()))
                    .setText2(R.id.tvFourContent1, formatPriceOrDash(d.getAvgPx()))
                    .setText2(R.id.tvFourContent2, d.getOrdType())
                    .setText2(R.id.tvFourContent3, d.getOrdStatus());
        }


    }


}
