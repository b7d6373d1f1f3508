/*
 * Binds order-book depth rows for one side, fixed at construction by isBuy. Each row reads a
 * [price, quantity] list from the bids or asks of its item, shows both values, and draws a
 * proportional background bar. Tapping a row forwards the item and the side to the listener.
 */
package cn.com.eldaria.hotbit.adapter;

import android.content.Context;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.base.AbsRecyclerViewAdapter;
import cn.com.eldaria.hotbit.fragment.TransactionFragment;
import cn.com.eldaria.hotbit.model.DepthQueryEntity;
import cn.com.eldaria.hotbit.util2.CommonUtils;
import cn.com.eldaria.hotbit.asset.summary.MarketUtils;

import java.util.List;

public class OrderDepthAdapter extends AbsRecyclerViewAdapter<DepthQueryEntity.DataEntity> {
    /**
     * Fixed for the adapter's lifetime. It selects the bids or asks list, the bar colour and the
     * flag passed to setTextSelected.
     */
    private boolean isBuy;
    private OnItemClickListener itemClickListener;

    public OrderDepthAdapter(Context context, boolean isBuy,OnItemClickListener onItemClick) {
        super(context,new int[]{R.layout.item_order_depth,R.layout.item_next_page_loading,R.layout.item_page_bottom});
        this.isBuy = isBuy;
        this.itemClickListener = onItemClick;
    }

    private void dispatchClick(DepthQueryEntity.DataEntity item, View view){
        if (itemClickListener != null){
            itemClickListener.onItemClick(item,isBuy);
        }
    }

    /**
     * The bar is made from two views sharing the row through weights: viewBg gets the rate and
     * viewCopyBg gets one minus the rate. For example, a rate of 0.3 gives the bar 30% of the
     * width and the filler 70%. The filler is anchored at the start, so the bar sits at the end.
     */
    private void bindRateBars(RecyclerViewHolder holder,DepthQueryEntity.DataEntity item){
        double width;
        if (isBuy){
             width = item.getBidRate();
        }else {
            width = item.getAsksRate();
        }
        // Width 0 lets the weight size the view, and -1 is MATCH_PARENT height. New params are
        // created on every bind and replace those of the recycled row.
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(0,-1);
        layoutParams.startToEnd = R.id.viewCopyBg;
        layoutParams.endToEnd = R.id.constraintLayout;
        layoutParams.horizontalWeight = (float) width;
        View viewBg = holder.getView(R.id.viewBg);
        viewBg.setLayoutParams(layoutParams);
        if (isBuy){
            viewBg.setBackgroundColor(context.getResources().getColor(R.color.rate_up_bg_e4f8er_01));
        }else { viewBg.setBackgroundColor(context.getResources().getColor(R.color.rate_down_bg_fff3f3_01)); }
        ConstraintLayout.LayoutParams copyLayoutParams = new ConstraintLayout.LayoutParams(0,-1);
        copyLayoutParams.endToStart = R.id.viewBg;
        copyLayoutParams.startToStart = R.id.constraintLayout;
        copyLayoutParams.horizontalWeight = (float) (1 - width);
        holder.getView(R.id.viewCopyBg).setLayoutParams(copyLayoutParams);
    }

    @Override
    public void convert(RecyclerViewHolder holder, DepthQueryEntity.DataEntity data, int position) {
        if (isBuy){
            // Index 0 holds the price and index 1 the quantity. The price is formatted using the
            // item's count value.
            List<String> bids = data.getBids();
            if (bids != null){
                holder.setText2(R.id.tvQuantity, MarketUtils.formatVolume(TransactionFragment.transactionName,Double.parseDouble(bids.get(1))))
                        .setTextSelected(R.id.tvPrice, CommonUtils.formatFixedNumber(Double.parseDouble(bids.get(0)),data.getCount()),true);
                  bindRateBars(holder,data);
            }else {
                holder.setText2(R.id.tvQuantity, "--").setTextSelected(R.id.tvPrice, "--",true);
                // With no level on this side, both texts show "--" and the bar colour is cleared,
                // while the previous layout weights stay in place.
                holder.getView(R.id.viewBg).setBackgroundColor(0);
            }
        }else {
            List<String> asks = data.getAsks();
            if (asks != null) {
                holder.setText2(R.id.tvQuantity, MarketUtils.formatVolume(TransactionFragment.transactionName,Double.parseDouble(asks.get(1))))
                        .setTextSelected(R.id.tvPrice, CommonUtils.formatFixedNumber(Double.parseDouble(asks.get(0)),data.getCount()),false);
                bindRateBars(holder,data);
            }else {
                holder.setText2(R.id.tvQuantity, "--").setTextSelected(R.id.tvPrice, "--",false);
                holder.getView(R.id.viewBg).setBackgroundColor(0);
            }
        }

        // The listener is set again on every bind so that it captures the item currently in the
        // row.
        holder.getView(R.id.constraintLayout).setOnClickListener(v -> {
            dispatchClick(data, v);
        });
    }

    /**
     * Receives the tapped depth item together with the adapter's side.
     */
    public interface OnItemClickListener{
        void onItemClick(DepthQueryEntity.DataEntity item,boolean isBuy);
    }
}
