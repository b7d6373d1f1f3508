/*
 * Binds cPosition entries to one row layout. Each row shows a coloured Long/Short title with the
 * quantity and either "Cross" or the leverage, take-profit/stop-loss text, prices and PnL, and an
 * optional close-order banner. Taps on flash close, operate and add-margin send the position
 * passed to convert through the view tag. The close tap sends the settlement price order id
 * instead, so the shared listener must tell buttons apart by view id before reading the tag.
 */
package cn.com.eldaria.hotbit.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.android.bean.contract2.cPosition;
import cn.com.eldaria.hotbit.base.AbsRecyclerViewAdapter;

public class CPosition2Adapter extends AbsRecyclerViewAdapter<cPosition> {
    private View.OnClickListener clickListener;

    public CPosition2Adapter(Context context, View.OnClickListener listener){
        super(context,new int[]{R.layout.item_c_position_2});
        clickListener=listener;
    }

    private void onFlashCloseClick(int position,View view){
        dispatchTag(view,position);
    }

    /**
     * Here position is the bound cPosition record, not a row index.
     */
    private void onCloseClick(cPosition position,View view){
        if(clickListener!=null){
            view.setTag(position.getSettlementPriceOrderId());
            clickListener.onClick(view);
        }
    }

    private void onOperateClick(int position,View view){
        dispatchTag(view,position);
    }

    private void dispatchTag(View view,int pos){
        if(clickListener!=null){
            view.setTag(pos);
            clickListener.onClick(view);
        }
    }

    /**
     * Dispatches only while the view is VISIBLE, which convert sets for isolated-margin rows only.
     */
    private void onMarginClick(int position,View view){
        if(view.getVisibility()==View.VISIBLE){
            dispatchTag(view,position);
        }
    }

    @Override
    public void convert(RecyclerViewHolder holder, final cPosition d,final int position) {
        TextView tvTitle1=(TextView)holder.getView(R.id.tvTitle1);
        TextView tvMargin=(TextView)holder.getView(R.id.tvAddMargin); //保证金
        StringBuilder longShort=new StringBuilder();
        // Only the exact string "Buy" counts as long. Any other direction, null included, is shown
        // as Short in the down colour.
        if("Buy".equals(d.getDirection())){
            tvTitle1.setTextColor(ContextCompat.getColor(context,R.color.rate_up_0DAC63));
            longShort.append("Long ");
        }else{
            tvTitle1.setTextColor(ContextCompat.getColor(context,R.color.rate_down_EC6F6F));
            longShort.append("Short ");
        }
        longShort.append(d.getCurrentQty());
        longShort.append("  ");
        // Cross-margin rows make add-margin INVISIBLE, which keeps its space. Other rows show it,
        // and onMarginClick checks that state.
        if(d.isCrossMargin()){
            longShort.append("Cross");
            tvMargin.setVisibility(View.INVISIBLE);
        }else{
            longShort.append(d.getLeverage());
            longShort.append("x");
            tvMargin.setVisibility(View.VISIBLE);
        }
        tvTitle1.setText(longShort.toString());

        // An empty or null value becomes "--". For example, take profit "30000" with no stop loss
        // gives "30000/--".
        StringBuilder tpSlStr=new StringBuilder();
        if(TextUtils.isEmpty(d.getTakeProfit())){
            tpSlStr.append("--/");
        }else{
            tpSlStr.append(d.getTakeProfit()).append("/");
        }
        if(TextUtils.isEmpty(d.getStopLoss())){
            tpSlStr.append("--");
        }else{
            tpSlStr.append(d.getStopLoss());
        }

        holder.setText2(R.id.tvTwoContent3,d.getAvgEntryPrice())
                .setText2(R.id.tvFourContent2,d.getLiquidationPrice())
                .setText2(R.id.tvTwoContent2,tpSlStr.toString())
                .setText2(R.id.tvFourContent3,d.getUnrealisedPnl().toString())
                .setText2(R.id.tvTwoContent1,d.getRealisedPnl().toString())
                .setText2(R.id.tvAddMargin,"Margin:"+d.getMaintMargin().toString());

        View closeContainer=holder.getView(R.id.flCloseContainer);
        // The close banner shows only when a settlement price is present. Both branches set
        // visibility, so a recycled row never keeps the wrong state.
        if(TextUtils.isEmpty(d.getSettlementPrice())){ //不显示
            if(closeContainer.getVisibility()!=View.GONE){
                closeContainer.setVisibility(View.GONE);
            }
        }else{
            if(closeContainer.getVisibility()!=View.VISIBLE){
                closeContainer.setVisibility(View.VISIBLE);
            }
            holder.setText2(R.id.tvCloseContent,"Close order in "+d.getSettlementPrice());
        }
        // The lambdas capture the position passed to this bind, and that value becomes the tag.
        holder.setOnClickListener2(R.id.tvFlashClose, view -> onFlashCloseClick(position,view));
        holder.setOnClickListener2(R.id.tvOperate1, view -> onOperateClick(position,view));

        holder.setOnClickListener2(R.id.tvClose, view -> onCloseClick(d,view));
        holder.setOnClickListener2(R.id.tvAddMargin, view -> onMarginClick(position,view));
    }
}
