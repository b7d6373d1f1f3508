/*
 * Binds contract position results to rows. Quantities are raw or converted to coin amounts
 * depending on ContractFragment.sEnabled and ContractTradeFragment's static price and contract
 * value. Prices and margins are rounded to per-symbol precisions from ContractCache. Two adapter
 * fields shape every row: symbol titles all rows whatever each row's own symbol code, and mode
 * shows or hides the cancel and third operate buttons. Both are read during binding, so setMode
 * and setSymbol affect only rows bound after the call. All five buttons send the row position
 * through the view tag to one listener, which must use the view id to tell them apart.
 */
package cn.com.eldaria.hotbit.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.android.bean.contract.ContractConfig;
import cn.com.eldaria.hotbit.android.bean.csocket.CPositionQuery;
import cn.com.eldaria.hotbit.android.ui.fragment.ContractFragment;
import cn.com.eldaria.hotbit.android.ui.fragment.ContractTradeFragment;
import cn.com.eldaria.hotbit.base.AbsRecyclerViewAdapter;
import cn.com.eldaria.hotbit.asset.summary.ContractCache;
import cn.com.eldaria.hotbit.util2.CommonUtils;

/**
 * 合约持仓
 */
@Deprecated
public class CPositionAdapter extends AbsRecyclerViewAdapter<CPositionQuery.ResultBean> {
    /**
     * Starts at 0, so until setMode(1) is called, cancel stays hidden and the third operate button
     * is gone.
     */
    private int mode;
    private String symbol;
    private View.OnClickListener clickListener;
    public CPositionAdapter(Context context,String symbol,View.OnClickListener listener){
        super(context,new int[]{R.layout.item_cposition});
        this.symbol=symbol;
        clickListener=listener;
    }

    public void setMode(int mode){
        this.mode=mode;
    }

    public void setSymbol(String symbol){
        this.symbol=symbol;
    }

    private void onFlashCloseClick(int position,View view){
        dispatchTag(view,position);
    }

    private void onOperate2Click(int position,View view){
        dispatchTag(view,position);
    }
    private void onOperate1Click(int position,View view){
        dispatchTag(view,position);
    }
    private void onCancelClick(int position,View view){
        dispatchTag(view,position);
    }
    /**
     * The tag is the position captured when the row was bound.
     */
    private void dispatchTag(View view,int position){
        if(clickListener!=null){
            view.setTag(position);
            clickListener.onClick(view);
        }
    }

    private void onOperate3Click(int position,View view){
        dispatchTag(view,position);
    }

    @Override
    public void convert(RecyclerViewHolder holder, final CPositionQuery.ResultBean d,final int position) {

        // In raw mode, available equals position minus frozen_volume at 0 decimals; for example,
        // 50 held with 20 frozen shows 30.
        if(ContractFragment.sEnabled){
            holder.setText2(R.id.tvAmount4, context.getString(R.string.contract_129)+"("+context.getString(R.string.contract_021)+")")
                    .setText2(R.id.tvFourContent3,d.getPosition()+"")
                    .setText2(R.id.tvTwoContent1,CommonUtils.formatPlainNumber(d.getPosition()-d.getFrozen_volume(),0));
        }else{
            String num1,num2="--";
            // Both static values must be non-zero. For example, 50 held and 20 frozen with
            // contractValue 100 and lastPrice 25000 gives 50*100/25000 = 0.2 total and
            // 30*100/25000 = 0.12 available, before 4-place formatting. If either value is zero,
            // both show "--".
            if(Double.compare(ContractTradeFragment.lastPrice,0)!=0
                    &&Double.compare(ContractTradeFragment.contractValue,0)!=0){
                num1=CommonUtils.formatPlainNumber(d.getPosition()*ContractTradeFragment.contractValue/ContractTradeFragment.lastPrice,4);

                //可用仓位
                num2=CommonUtils.formatPlainNumber((d.getPosition()-d.getFrozen_volume())*ContractTradeFragment.contractValue/ContractTradeFragment.lastPrice,4);
            }else {
                num1="--";
                num2="--";
            }
            holder.setText2(R.id.tvAmount4, context.getString(R.string.contract_129)+"("+ ContractTradeFragment.contractSymbol+")")
                    .setText2(R.id.tvFourContent3,num1)
                    .setText2(R.id.tvTwoContent1,num2);
        }

        StringBuilder title2=new StringBuilder();
        title2.append(CommonUtils.formatDoubleNoComma(d.getLeverage())).append("X");
        TextView tvTitle2=(TextView)holder.getView(R.id.tvTitle2);
        if(d.getLong_short()==1){
            tvTitle2.setTextColor(ContextCompat.getColor(context,R.color.colorBuy));
            title2.append(context.getString(R.string.contract_043));
        }else{
            tvTitle2.setTextColor(ContextCompat.getColor(context,R.color.colorSell));
            title2.append(context.getString(R.string.contract_044));
        }
        tvTitle2.setText(title2.toString());

        // Fallback precisions are 3 for prices and 8 for assets, used when the symbol code has no
        // cached config.
        int prec_price=3,prec_asset=8;
        ContractConfig config=ContractCache.contractConfigMap.get(d.getSymbol_code());
        if(config!=null){
            prec_price=config.getPrec_price();
            prec_asset=config.getPrec_asset();
        }

        // The four parses are in one chain, so one non-numeric or null string sends all four to
        // the raw-string fallback. The title is set the same way on both paths.
        try{
            holder.setText2(R.id.tvTitle1,symbol+context.getString(R.string.contract_001))
                .setText2(R.id.tvTwoContent2,CommonUtils.formatFixedNumber(Double.parseDouble(d.getExplosive_price()),prec_price))
                .setText2(R.id.tvTwoContent3,CommonUtils.formatFixedNumber(Double.parseDouble(d.getOpen_avg_price()),prec_price))
                .setText2(R.id.tvFourContent1,CommonUtils.formatFixedNumber(Double.parseDouble(d.getMargin()),prec_asset)) //保证金
                .setText2(R.id.tvFourContent2,CommonUtils.formatFixedNumber(Double.parseDouble(d.getPosition_profit()),prec_asset));
        }catch(final Exception e){
            holder.setText2(R.id.tvTitle1,symbol+context.getString(R.string.contract_001))
                    .setText2(R.id.tvTwoContent2,d.getExplosive_price())
                    .setText2(R.id.tvTwoContent3,d.getOpen_avg_price())
                    .setText2(R.id.tvFourContent1,d.getMargin()) //保证金
                    .setText2(R.id.tvFourContent2,d.getPosition_profit());
        }

        TextView btnCancel=(TextView) holder.getView(R.id.tvCancel);
        TextView operate3=(TextView) holder.getView(R.id.tvOperate3);
        // Only mode 1 shows cancel. Enabled state changes together with visibility, so a hidden
        // cancel is also disabled. INVISIBLE keeps cancel's space, while GONE removes the third
        // operate button from the layout.
        if(mode==1){
            if(btnCancel.getVisibility()!=View.VISIBLE){
                btnCancel.setVisibility(View.VISIBLE);
                btnCancel.setEnabled(true);
                operate3.setVisibility(View.VISIBLE);
            }
        }else{
            if(btnCancel.getVisibility()!=View.INVISIBLE){
                btnCancel.setVisibility(View.INVISIBLE);
                btnCancel.setEnabled(false);
                operate3.setVisibility(View.GONE);
            }
        }
        holder.setOnClickListener2(R.id.tvFlashClose, view-> onFlashCloseClick(position,view));
        holder.setOnClickListener2(R.id.tvOperate1, view-> onOperate1Click(position,view));
        holder.setOnClickListener2(R.id.tvOperate2, view->onOperate2Click(position,view));
        holder.setOnClickListener2(R.id.tvOperate3, view-> onOperate3Click(position,view));
        holder.setOnClickListener2(R.id.tvCancel, view->onCancelClick(position,view));
    }
}
