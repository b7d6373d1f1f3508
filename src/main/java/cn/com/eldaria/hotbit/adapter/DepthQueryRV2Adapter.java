/*
 * Binds a two-sided order book. Each row pairs one bid level on the right with one ask level on
 * the left, numbered from 1. Each side's background bar is sized to half the screen width times
 * its depth rate. Only the first eight positions are bound. Quantities are formatted as volume for
 * coin markets or when ContractFragment.sEnabled is set. Otherwise they are converted from
 * contracts to coins with the contractValue and lastPrice passed in through the setters. Taps on
 * either half report the position to the optional listener.
 */
package cn.com.eldaria.hotbit.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.activity.ContractDetails2Activity;
import cn.com.eldaria.hotbit.android.ui.fragment.ContractFragment;
import cn.com.eldaria.hotbit.base.AbsRecyclerViewAdapter;
import cn.com.eldaria.hotbit.asset.summary.MarketUtils;
import cn.com.eldaria.hotbit.model.DepthQueryEntity;
import cn.com.eldaria.hotbit.util2.CommonUtils;

import java.util.List;

public class DepthQueryRV2Adapter extends AbsRecyclerViewAdapter<DepthQueryEntity.DataEntity> {

    /**
     * Fixed in the constructor. When true, quantities are formatted as volume and never converted
     * from contracts.
     */
    private boolean isCoinMarket;
    private OnDepthRv2ClickListener listener;

    public interface OnDepthRv2ClickListener {
        void onRightItemClick(int position);

        void onLeftItemClick(int position);
    }

    /**
     * Both stay 0 until setContractValue and setLastPrice are called. While lastPrice is still 0,
     * the converted quantities show "--".
     */
    private double contractValue;
    private double lastPrice;

    public DepthQueryRV2Adapter(Context context, boolean isCoinMarket) {
        super(context, R.layout.recycler_depth_query, R.layout.item_next_page_loading,
                R.layout.item_page_bottom);
        this.isCoinMarket = isCoinMarket;
    }

    @Override
    public void convert(RecyclerViewHolder holder, DepthQueryEntity.DataEntity data, final int postition) {
        // Positions 8 and above, and null entries, are not bound here.
        if(postition < 8 && data != null) {

            holder.setText2(R.id.tv_itemLeft, postition + 1 + "")
                    .setText2(R.id.tv_itemRight, postition + 1 + "");


            List<String> bids = data.getBids();
            if (bids != null) {
                if (isCoinMarket || ContractFragment.sEnabled) {
                    // Volume formatting depends on the current transaction name, held statically
                    // by ContractDetails2Activity.
                    holder.setText2(R.id.tv_QuantityRight, MarketUtils.formatVolume(ContractDetails2Activity.currentTransactionName,Double.parseDouble(bids.get(1))));
                } else {
                    // convert the contract count into a coin quantity
                    if (Double.compare(lastPrice, 0) > 0) {
                        double v = Double.parseDouble(bids.get(1));
                        holder.setText2(R.id.tv_QuantityRight, CommonUtils.formatPlainNumber(v * contractValue / lastPrice,
                                4));
                    } else {
                        holder.setText2(R.id.tv_QuantityRight, "--");
                    }
                }
                holder.setText2(R.id.tv_PriceRight, CommonUtils.formatFixedNumber(Double.parseDouble(bids.get(0))
                        , data.getCount()));
            } else {
                holder.setText2(R.id.tv_QuantityRight,  "--")
                        .setText2(R.id.tv_PriceRight,"--");
            }

            List<String> asks = data.getAsks();
            if (asks != null) {
                if (isCoinMarket || ContractFragment.sEnabled) {
                    holder.setText2(R.id.tv_QuantityLeft, MarketUtils.formatVolume(ContractDetails2Activity.currentTransactionName,Double.parseDouble(asks.get(1))));
                } else {
                    if (Double.compare(lastPrice, 0) > 0) {
                        double v = Double.parseDouble(asks.get(1));
                        holder.setText2(R.id.tv_QuantityLeft, CommonUtils.formatPlainNumber(v * contractValue / lastPrice,
                                4));
                    } else {
                        holder.setText2(R.id.tv_QuantityLeft, "--");
                    }
                }
                holder.setText2(R.id.tv_PriceLeft, CommonUtils.formatFixedNumber(Double.parseDouble(asks.get(0)),
                        data.getCount()));
            } else {
                holder.setText2(R.id.tv_QuantityLeft,  "--")
                        .setText2(R.id.tv_PriceLeft,"--");
            }

            // Asks fill from the start edge and bids from the end edge, each up to half the
            // screen. On a 1080 px screen, an ask rate of 0.4 gives 1080 × 0.5 × 0.4 = 216 px.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) (CommonUtils.getScreenWidth(context) * 0.5 * data.getAsksRate()),
                    ViewGroup.LayoutParams.MATCH_PARENT);
            params.gravity = Gravity.START;
            holder.getView(R.id.view_sell_bg).setLayoutParams(params);

            params = new FrameLayout.LayoutParams((int) (CommonUtils.getScreenWidth(context) * 0.5 * data.getBidRate()),
                    ViewGroup.LayoutParams.MATCH_PARENT);
            params.gravity = Gravity.END;
            holder.getView(R.id.view_buy_bg).setLayoutParams(params);

            // The lambdas capture the bind-time position, so a row rebound at a new position gets
            // a new listener reporting that position.
            holder.getView(R.id.fl_left).setOnClickListener(view -> onLeftClick(postition, view));
            holder.getView(R.id.fl_right).setOnClickListener(view -> onRightClick(postition, view));
        }
    }

    public void setContractValue(double contractValue) {
        this.contractValue = contractValue;
    }

    public void setOnItemClickListener(OnDepthRv2ClickListener mOnItemClick) {
        this.listener = mOnItemClick;
    }

    public void setLastPrice(double last) {
        this.lastPrice = last;
    }

    private void onLeftClick(int position, View view) {
        if(listener != null) listener.onLeftItemClick(position);
    }

    private void onRightClick(int position, View view) {
        if(listener != null) listener.onRightItemClick(position);
    }

}
