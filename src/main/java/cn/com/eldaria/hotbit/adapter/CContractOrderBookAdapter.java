/*
 * Binds one side of a contract order book into depth rows; the side is fixed when the adapter is
 * built. isBuy chooses whether each row reads bids or asks and which colour is used. A row tap
 * reports the row and that side to OnItemClickListener.
 */
package cn.com.eldaria.hotbit.adapter;

import android.content.Context;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.android.bean.contract2.cOrderBooKUI;
import cn.com.eldaria.hotbit.base.AbsRecyclerViewAdapter;

import java.math.BigDecimal;
import java.util.List;

/**
 * @describe 合约深度列表
 */
public class CContractOrderBookAdapter extends AbsRecyclerViewAdapter<cOrderBooKUI> {

    /**
     * May be null, in which case row taps do nothing.
     */
    private OnItemClickListener itemClickListener;
    /**
     * Fixed at construction; it picks the data list, the price colour flag and the depth
     * background colour.
     */
    private boolean isBuy; //false是卖

    public CContractOrderBookAdapter(Context context, boolean isBuy, OnItemClickListener onItemClick) {
        super(context, new int[]{R.layout.item_contract_depth});

        this.isBuy = isBuy;
        itemClickListener = onItemClick;
    }

    /**
     * Forwards the bound row plus this adapter's side; the tapped view itself is not used.
     */
    private void onOrderClick(cOrderBooKUI d, View view) {

        if (itemClickListener != null) {
            itemClickListener.onItemClick(d, isBuy);
        }
    }

    /***
     * 绑定深度背景
     */
    private void bindDepthBackground(RecyclerViewHolder holder, cOrderBooKUI d) {

        //深度背景设置
        ConstraintLayout.LayoutParams layoutParams1 = new ConstraintLayout.LayoutParams(0, ConstraintLayout.LayoutParams.MATCH_PARENT);
        // viewBg is chained from viewCopyBg's end to the parent's end with weight 0, while
        // viewCopyBg (below) gets weight 1, so with both widths at 0 the chain hands its width by
        // those weights.
        layoutParams1.startToEnd = R.id.viewCopyBg;
        layoutParams1.endToEnd = R.id.constraintLayout;
        layoutParams1.horizontalWeight = (float) 0.0;

        View viewBg = holder.getView(R.id.viewBg);
        viewBg.setLayoutParams(layoutParams1);
        // Buy-side and sell-side rows use different depth background colours.
        if (isBuy) {
            viewBg.setBackgroundColor(context.getResources().getColor(R.color.depth_bg_buy));
        } else {
            viewBg.setBackgroundColor(context.getResources().getColor(R.color.depth_bg_sell));
        }

        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(0, ConstraintLayout.LayoutParams.MATCH_PARENT);
        layoutParams.endToStart = R.id.viewBg;
        layoutParams.startToStart = R.id.constraintLayout;
        layoutParams.horizontalWeight = (float) 1.0;
        holder.getView(R.id.viewCopyBg).setLayoutParams(layoutParams);
    }

    @Override
    public void convert(RecyclerViewHolder holder, final cOrderBooKUI d, int position) {

        if (isBuy) {
            // Each level is a list where index 0 is the price and index 1 is the quantity, so a
            // non-null list needs at least two entries.
            List<BigDecimal> bids = d.getBids();
            if (bids != null) {
                holder.setText2(R.id.tvQuantity, bids.get(1).toString())
                        .setTextSelected(R.id.tvPrice, bids.get(0).toString(), true);
            } else {
                // A missing level shows "--" for both fields and turns the depth background white.
                holder.setText2(R.id.tvQuantity, "--")
                        .setTextSelected(R.id.tvPrice, "--", true);
                holder.getView(R.id.viewBg).setBackgroundColor(context.getResources().getColor(R.color.colorWhite));
            }
        } else {

            // The asks side reads the same price-then-quantity layout and passes false as the
            // price selection flag.
            List<BigDecimal> asks = d.getAsks();
            if (asks != null) {
                holder.setText2(R.id.tvQuantity, asks.get(1).toString())
                        .setTextSelected(R.id.tvPrice, asks.get(0).toString(), false);
            } else {
                holder.setText2(R.id.tvQuantity, "--")
                        .setTextSelected(R.id.tvPrice, "--", false);
                holder.getView(R.id.viewBg).setBackgroundColor(context.getResources().getColor(R.color.colorWhite));
            }
        }

        // The whole row is clickable and reports the item bound at this position.
        holder.getView(R.id.constraintLayout).setOnClickListener(view -> {
            onOrderClick(d, view);
        });
    }

    /**
     * Gets the tapped level and whether it came from the buy side.
     */
    public interface OnItemClickListener {
        void onItemClick(cOrderBooKUI d, boolean isBuy);
    }

}
