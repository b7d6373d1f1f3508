/*
 * Binds trade records into a list row by row: the time, a price colored by trade type, and a
 * quantity whose form depends on the market mode. When neither coinMarket nor
 * ContractFragment.sEnabled holds, the quantity is converted using lastPrice and contractValue.
 * The host supplies both through the setters before rows are bound.
 */
package cn.com.eldaria.hotbit.adapter;

import android.content.Context;
import android.widget.TextView;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.activity.ContractDetails2Activity;
import cn.com.eldaria.hotbit.android.ui.fragment.ContractFragment;
import cn.com.eldaria.hotbit.base.AbsRecyclerViewAdapter;
import cn.com.eldaria.hotbit.asset.summary.MarketUtils;
import cn.com.eldaria.hotbit.model.DealsQueryEntity;
import cn.com.eldaria.hotbit.util2.DateUtils;
import cn.com.eldaria.hotbit.util2.CommonUtils;

public class OrderQueryHistoryRVAdapter extends AbsRecyclerViewAdapter<DealsQueryEntity.ResultEntity> {
    /**
     * Fixed at construction; when true, the quantity is formatted by MarketUtils.formatVolume for
     * ContractDetails2Activity.currentTransactionName.
     */
    private boolean coinMarket;
    private double lastPrice;
    private double contractValue;

    public OrderQueryHistoryRVAdapter(Context context, boolean coinMarket) {
        super(context, new int[]{R.layout.recycler_history_order_query, R.layout.item_next_page_loading, R.layout.item_page_bottom});
        this.coinMarket = coinMarket;
    }

    @Override
    public void convert(RecyclerViewHolder holder, DealsQueryEntity.ResultEntity item, final int position) {
        holder.setText(R.id.tv_date, DateUtils.formatUnixSeconds(item.getTime(), DateUtils.timeFormat))
                .setText(R.id.tv_price, CommonUtils.formatDoubleNoComma(Double.parseDouble(item.getPrice())));
        // Only the exact string "buy" is shown in green; any other type, including null, is shown
        // in red.
        if ("buy".equals(item.getType())) {
            // 买 绿色
            ((TextView) holder.getView(R.id.tv_price)).setTextColor(context.getResources().getColor(R.color.rate_up_0DAC63));
        } else {
            // 卖 红色
            ((TextView) holder.getView(R.id.tv_price)).setTextColor(context.getResources().getColor(R.color.rate_down_EC6F6F));
        }
        if (coinMarket || ContractFragment.sEnabled) {
            if (coinMarket) {
                holder.setText(R.id.tv_number, MarketUtils.formatVolume(ContractDetails2Activity.currentTransactionName, Double.parseDouble(item.getAmount())));
            } else {
                holder.setText(R.id.tv_number, CommonUtils.formatDoubleNoComma(Double.parseDouble(item.getAmount())));
            }
        } else {
            // 最新价格
            if (Double.compare(lastPrice, 0d) > 0) {
                holder.setText(R.id.tv_number, CommonUtils.formatPlainNumber(Double.parseDouble(item.getAmount()) * contractValue / lastPrice, 4));
            }
        }

    }


    public void setLastPrice(double lastPrice) {
        this.lastPrice = lastPrice;
    }

    public void setContractValue(double contractValue) {
        this.contractValue = contractValue;
    }
}
