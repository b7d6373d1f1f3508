/*
 * Binds a two-sided order book where each row shows a bid level on the right and an ask level on
 * the left, numbered from 1. Each side's coloured bar is half the screen width times that side's
 * depth rate. Every position is bound. Coin markets and ContractFragment.sEnabled mode show the
 * quantity string exactly as received. Otherwise the quantity is converted from contracts to coins
 * with the contractValue and lastPrice given through the setters.
 */
package cn.com.eldaria.hotbit.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.android.ui.fragment.ContractFragment;
import cn.com.eldaria.hotbit.base.AbsRecyclerViewAdapter;
import cn.com.eldaria.hotbit.model.DepthQueryEntity;
import cn.com.eldaria.hotbit.util2.CommonUtils;

import java.util.List;

public class DepthQueryRVAdapter extends AbsRecyclerViewAdapter<DepthQueryEntity.DataEntity> {

    private boolean isCoinMarket;
    private OnDepthRvClickListener listener;

    public interface OnDepthRvClickListener {
        void onRightItemClick(int position);

        void onLeftItemClick(int position);
    }

    /**
     * Both default to 0 until the setters run. While lastPrice is not positive, the converted
     * columns show "--".
     */
    private double contractValue;
    private double lastPrice;

    public DepthQueryRVAdapter(Context context, boolean isCoinMarket) {
        super(context, R.layout.recycler_depth_query, R.layout.item_next_page_loading,
                R.layout.item_page_bottom);
        this.isCoinMarket = isCoinMarket;
    }

    @Override
    public void convert(RecyclerViewHolder holder, DepthQueryEntity.DataEntity data, final int postition) {
        // Row labels are 1-based, so position 0 shows "1" on both sides.
        holder.setText2(R.id.tv_itemLeft, postition + 1 + "")
                .setText2(R.id.tv_itemRight, postition + 1 + "");


        // Index 0 of a level is its price and index 1 its quantity. A null list shows dashes for
        // that side only, leaving the other side intact.
        List<String> bids = data.getBids();
        if (bids != null) {
            if (isCoinMarket || ContractFragment.sEnabled) {
                holder.setText2(R.id.tv_QuantityRight, bids.get(1));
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
                holder.setText2(R.id.tv_QuantityLeft, asks.get(1));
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

        // Each bar is scaled independently against half the screen. For example, a 720 px width
        // and a rate of 0.5 give 180 px.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) (CommonUtils.getScreenWidth(context) * 0.5 * data.getAsksRate()),
                ViewGroup.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.START;
        holder.getView(R.id.view_sell_bg).setLayoutParams(params);

        params = new FrameLayout.LayoutParams((int) (CommonUtils.getScreenWidth(context) * 0.5 * data.getBidRate()),
                ViewGroup.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.END;
        holder.getView(R.id.view_buy_bg).setLayoutParams(params);

        // Listeners are replaced on each bind, so the reported position is the one this row was
        // last bound at.
        holder.getView(R.id.fl_left).setOnClickListener(view -> onLeftClick(postition, view));
        holder.getView(R.id.fl_right).setOnClickListener(view -> onRightClick(postition, view));
    }

    public void setContractValue(double contractValue) {
        this.contractValue = contractValue;
    }

    public void setOnItemClickListener(OnDepthRvClickListener mOnItemClick) {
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
