/*
 * Binds order records to list rows, reading some values at bind time from static state.
 * ContractFragment.sEnabled decides whether quantities show as raw volume or as coin amounts
 * converted with ContractTradeFragment's lastPrice and contractValue.
 * ContractCache.contractConfigMap supplies the symbol name. The entrust type decides which cells
 * are filled and whether the third column shows. The cancel button goes through
 * dispatchOrderClick, which puts the entrust id on the tapped view's tag before calling the
 * constructor's listener, so that listener reads the tag to learn which order was tapped.
 */
package cn.com.eldaria.hotbit.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.android.bean.csocket.COrderQuery;
import cn.com.eldaria.hotbit.android.ui.fragment.ContractFragment;
import cn.com.eldaria.hotbit.android.ui.fragment.ContractTradeFragment;
import cn.com.eldaria.hotbit.base.AbsRecyclerViewAdapter;
import cn.com.eldaria.hotbit.asset.summary.ContractCache;
import cn.com.eldaria.hotbit.util2.CommonUtils;
import cn.com.eldaria.hotbit.util2.DateUtils;

/**
 * 委托单显示
 */
@Deprecated
public class COrderShowAdapter extends AbsRecyclerViewAdapter<COrderQuery.ResultBean.RecordsBean> {
    View.OnClickListener clickListener;

    /**
     * The base class gets the order row layout together with next-page loading and page-bottom
     * layouts. The listener may be null, and then cancel taps do nothing.
     */
    public COrderShowAdapter(Context context,View.OnClickListener listener){
        super(context,new int[]{R.layout.item_corder,R.layout.item_next_page_loading,R.layout.item_page_bottom});
        clickListener=listener;
    }

    /**
     * The tag is set on the tapped view just before the callback, so the listener reads it from
     * the view it receives. With no listener the tap is dropped and the tag is left alone.
     */
    private void dispatchOrderClick(COrderQuery.ResultBean.RecordsBean records,View view){
        if(clickListener!=null){
            view.setTag(records.getEntrust_id());
            clickListener.onClick(view);
        }
    }


    @Override
    public void convert(RecyclerViewHolder holder, final COrderQuery.ResultBean.RecordsBean d,final int position) {
        TextView tvThree3=(TextView) holder.getView(R.id.tvThree3);
        TextView tvThree2=(TextView) holder.getView(R.id.tvThree2);

        // The label text depends on both direct and side, but its colour below depends on side
        // alone. So when direct is not 1, side 2 gives contract_030 and any other side gives
        // contract_029.
        StringBuilder title=new StringBuilder();
        TextView tvTitle1=(TextView)holder.getView(R.id.tvTitle1);
        if(d.getDirect()==1){
            if(d.getSide()==1){
                title.append(context.getString(R.string.contract_013));
            }else{
                title.append(context.getString(R.string.contract_014));
            }
        }else{
            if(d.getSide()==2){
                title.append(context.getString(R.string.contract_030));
            }else{
                title.append(context.getString(R.string.contract_029));
            }
        }

        if(d.getSide()==1){ //买
            tvTitle1.setTextColor(ContextCompat.getColor(context,R.color.colorBuy));
        }else{
            tvTitle1.setTextColor(ContextCompat.getColor(context,R.color.colorSell));
        }

        title.append(CommonUtils.formatDoubleNoComma(d.getLeverage())).append("X");
        tvTitle1.setText(title.toString());

        String bizVolume;
        if(ContractFragment.sEnabled){
            holder.setText2(R.id.tvAmount1, context.getString(R.string.contract_015)+"("+context.getString(R.string.contract_021)+")")
                    .setText2(R.id.tvAmount2, context.getString(R.string.contract_018)+"("+context.getString(R.string.contract_021)+")")
                    .setText2(R.id.tvTwoContent1, CommonUtils.formatDoubleNoComma(d.getVolume()));
            bizVolume=d.getBiz_volume()+"";
        }else{ //计算对应的币数量
            // Conversion needs both static values to be non-zero, since one multiplies and one
            // divides. For example, volume 100 with contractValue 10 and lastPrice 2000 gives
            // 100*10/2000 = 0.5 before 4-place formatting. If either value is zero, both amounts
            // show "--".
            String num1;
            if(Double.compare(ContractTradeFragment.lastPrice,0)!=0
                    &&Double.compare(ContractTradeFragment.contractValue,0)!=0){
                num1=CommonUtils.formatPlainNumber(d.getVolume()*ContractTradeFragment.contractValue/ContractTradeFragment.lastPrice,4);
                bizVolume=CommonUtils.formatPlainNumber(d.getBiz_volume()*ContractTradeFragment.contractValue/ContractTradeFragment.lastPrice,4);
            }else {
                num1="--";
                bizVolume="--";
            }
            holder.setText2(R.id.tvAmount1, context.getString(R.string.contract_015)+"("+ ContractTradeFragment.contractSymbol+")")
                    .setText2(R.id.tvAmount2, context.getString(R.string.contract_018)+"("+ ContractTradeFragment.contractSymbol+")")
                    .setText2(R.id.tvTwoContent1, num1);
        }


        // Holders are recycled, so each entrust-type branch sets every cell it owns, including the
        // third column's visibility.
        if(d.getEntrust_type()==1){
            holder.setText2(R.id.tvOne2,context.getString(R.string.contract_016))
                    .setText2(R.id.tvOne3,context.getString(R.string.contract_017));
            // The fill ratio biz_volume*0.1/volume*1000 equals biz_volume/volume*100. For example,
            // 5 filled of 10 gives 50, shown as "50.00%".
            holder.setText2(R.id.tvFourContent1,bizVolume)
                    .setText2(R.id.tvTwoContent2,d.getPrice())
                    .setText2(R.id.tvTwoContent3,d.getFrozen_margin())
                    .setText2(R.id.tvFourContent3, CommonUtils.formatFixedNumber(d.getBiz_volume() * 0.1 / d.getVolume() * 1000,2) + "%");

            // Visibility changes only when it differs. Checking tvThree3 alone works because
            // tvThree2 is always toggled with it as a pair.
            if(tvThree3.getVisibility()!=View.VISIBLE){
                tvThree3.setVisibility(View.VISIBLE);
                tvThree2.setVisibility(View.VISIBLE);
            }

            holder.setText2(R.id.tvFourContent2,d.getBiz_avg_price());
        }else if(d.getEntrust_type()==2){
            holder.setText2(R.id.tvOne2,context.getString(R.string.contract_023))
                    .setText2(R.id.tvOne3,context.getString(R.string.contract_016));
            holder.setText2(R.id.tvTwoContent2,d.getTrigger_price())
                    .setText2(R.id.tvTwoContent3,d.getPrice())
                    .setText2(R.id.tvFourContent1, "--" ) //张数不显示
                    .setText2(R.id.tvFourContent3,"");
            // Type 2 rows hide the third column with INVISIBLE, so the other cells keep their
            // places. They also blank the average-price and ratio cells a recycled type 1 row may
            // have left.
            if(tvThree3.getVisibility()!= View.INVISIBLE){
                tvThree3.setVisibility(View.INVISIBLE);
                tvThree2.setVisibility(View.INVISIBLE);
            }
            holder.setText2(R.id.tvFourContent2,"");
        }

        // When the symbol code has no cached config, tvTitle2 is not set and keeps what the
        // recycled view last showed.
        if(ContractCache.contractConfigMap.containsKey(d.getSymbol_code())){
            holder.setText2(R.id.tvTitle2,ContractCache.contractConfigMap.get(d.getSymbol_code()).getSymbol()+context.getString(R.string.contract_001));
        }

        // update_datetime is in seconds; multiplying by 1000L turns it into milliseconds in long
        // arithmetic.
        holder.setText2(R.id.tvTitle3, DateUtils.formatMillis(d.getUpdate_datetime()*1000L,"HH:mm MM/dd "));

        View btnCancel=holder.getView(R.id.tvCancel);
        btnCancel.setOnClickListener(view-> dispatchOrderClick(d,view));
    }
}
