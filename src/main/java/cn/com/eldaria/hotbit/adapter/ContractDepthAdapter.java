/*
 * Binds one side of a contract order book, bids or asks as fixed in the constructor, into rows
 * holding a price, a quantity and a proportional depth bar. When ContractFragment.sEnabled is true
 * the quantity is shown as given. Otherwise it is converted from contracts to coins using the
 * static lastPrice and contractValue, read from ContractTradeFragment at bind time. Tapping a row
 * reports the entry and its side to the optional listener.
 */
package cn.com.eldaria.hotbit.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.android.ui.fragment.ContractFragment;
import cn.com.eldaria.hotbit.android.ui.fragment.ContractTradeFragment;
import cn.com.eldaria.hotbit.base.AbsRecyclerViewAdapter;
import cn.com.eldaria.hotbit.model.DepthQueryEntity;
import cn.com.eldaria.hotbit.util2.CommonUtils;

import java.util.List;

@Deprecated
public class ContractDepthAdapter extends AbsRecyclerViewAdapter<DepthQueryEntity.DataEntity> {

    public interface OnItemClickListener{
        void onItemClick(DepthQueryEntity.DataEntity entity, boolean isBuy);
    }

    /**
     * Fixed for the whole adapter: true reads bids and uses the buy colour, false reads asks and
     * the sell colour.
     */
    private boolean isBuy;
    private OnItemClickListener onItemClick;

    public ContractDepthAdapter(Context context, boolean isBuy, OnItemClickListener onItemClick) {
        super(context, R.layout.item_contract_depth, R.layout.item_next_page_loading,
                R.layout.item_page_bottom);
        this.isBuy = isBuy;
        this.onItemClick = onItemClick;
    }

    @Override
    public void convert(RecyclerViewHolder holder, DepthQueryEntity.DataEntity data, int position) {
        if (isBuy) {
            // Each level is a list where index 0 is the price and index 1 the quantity. A null
            // list renders dashes and a white background instead of a bar.
            List<String> bids = data.getBids();
            if (bids != null) {
                String qty;
                if (ContractFragment.sEnabled) {
                    qty = bids.get(1);
                } else {
                    // convert the contract count into a coin quantity
                    if (Double.compare(ContractTradeFragment.lastPrice, 0) != 0
                            && Double.compare(ContractTradeFragment.contractValue, 0) != 0) {
                        // Computes contracts × contract value ÷ last price, formatted with 4 as
                        // the precision argument. For example, 100 contracts at value 0.01 with
                        // last price 50 gives 0.02. The zero checks above prevent division by zero
                        // and show "--" until both values are set.
                        qty = CommonUtils.formatPlainNumber((Double.parseDouble(bids.get(1))
                                * ContractTradeFragment.contractValue)
                                / ContractTradeFragment.lastPrice, 4);
                    } else {
                        qty = "--";
                    }
                }

                holder.setText2(R.id.tvQuantity, qty)
                        .setTextSelected(R.id.tvPrice, CommonUtils.formatFixedNumber(Double.parseDouble(bids.get(0)),
                                data.getCount()), true);
                bindDepthBar(holder, data);
            } else {
                holder.setText2(R.id.tvQuantity,  "--")
                        .setTextSelected(R.id.tvPrice,"--", true);
                // Resetting to white clears any buy or sell tint a recycled view still carries
                // from an earlier bind.
                holder.getView(R.id.viewBg).setBackgroundColor(context.getResources().getColor(R.color.colorWhite));
            }
        } else {
            List<String> asks = data.getAsks();
            if (asks != null) {
                String qty;
                if (ContractFragment.sEnabled) {
                    qty = asks.get(1);
                } else {
                    if (Double.compare(ContractTradeFragment.lastPrice, 0) != 0
                            && Double.compare(ContractTradeFragment.contractValue, 0) != 0) {
                        qty = CommonUtils.formatPlainNumber((Double.parseDouble(asks.get(1))
                                * ContractTradeFragment.contractValue)
                                / ContractTradeFragment.lastPrice, 4);
                    } else {
                        qty = "--";
                    }
                }
                holder.setText2(R.id.tvQuantity,  qty)
                        .setTextSelected(R.id.tvPrice, CommonUtils.formatFixedNumber(Double.parseDouble(asks.get(0)),
                                data.getCount()), false);
                bindDepthBar(holder, data);
            } else {
                holder.setText2(R.id.tvQuantity,  "--")
                        .setTextSelected(R.id.tvPrice,"--", false);
                holder.getView(R.id.viewBg).setBackgroundColor(context.getResources().getColor(R.color.colorWhite));
            }
        }
        // Re-attached on every bind, so the listener always refers to the entry this row currently
        // shows.
        holder.getView(R.id.constraintLayout).setOnClickListener(view -> notifyItemClick(data, view));
    }

    /**
     * Makes viewBg and viewCopyBg a horizontal chain inside constraintLayout. Both have zero
     * width, so their weights split the row. For example, a rate of 0.3 gives the coloured bar 30%
     * and the leading spacer 70%, so the bar grows from the row's end.
     */
    private void bindDepthBar(RecyclerViewHolder holder, DepthQueryEntity.DataEntity data) {
        double rate;
        if (isBuy) {
            rate = data.getBidRate();
        } else {
            rate = data.getAsksRate();
        }

        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(0,
                ViewGroup.LayoutParams.MATCH_PARENT);
        params.horizontalWeight = (float) rate;
        params.startToEnd = R.id.viewCopyBg;
        params.endToEnd = R.id.constraintLayout;
        View bgView = holder.getView(R.id.viewBg);
        bgView.setLayoutParams(params);
        if (isBuy) {
            bgView.setBackgroundColor(context.getResources().getColor(R.color.depth_bg_buy));
        } else {
            bgView.setBackgroundColor(context.getResources().getColor(R.color.depth_bg_sell));
        }
        // Builds a fresh params object instead of reusing the first one, which now belongs to
        // viewBg.
        params = new ConstraintLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        params.horizontalWeight = (float) (1 - rate);
        params.startToStart = R.id.constraintLayout;
        params.endToStart = R.id.viewBg;
        holder.getView(R.id.viewCopyBg).setLayoutParams(params);
    }

    /**
     * Does nothing when the constructor received a null listener.
     */
    private void notifyItemClick(DepthQueryEntity.DataEntity entity, View view){
        if(onItemClick != null){
            onItemClick.onItemClick(entity, isBuy);
        }
    }

}
