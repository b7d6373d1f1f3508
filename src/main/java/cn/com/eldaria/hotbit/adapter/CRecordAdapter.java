/*
 * Binds contract order or trade detail records to rows. The current flag, fixed at construction,
 * decides for every row whether tvCancel is a tappable cancel control or a status label. Footer
 * items with showType 1 are not bound; they trigger callback.onFooterClick, so the owner can load
 * the next page when the footer comes into view. The symbol name and price precision come from
 * ContractCache when the symbol code is cached; otherwise the raw contract_symbol and price are
 * shown.
 */
package cn.com.eldaria.hotbit.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.android.bean.contract.CRecords;
import cn.com.eldaria.hotbit.android.bean.contract.ContractConfig;
import cn.com.eldaria.hotbit.base.AbsRecyclerViewAdapter;
import cn.com.eldaria.hotbit.base.AdapterCallback;
import cn.com.eldaria.hotbit.asset.summary.ContractCache;
import cn.com.eldaria.hotbit.util.DataFormatUtil;
import cn.com.eldaria.hotbit.util2.CommonUtils;
import cn.com.eldaria.hotbit.util2.DateUtils;

/**
 * 合约订单、成交记录
 */
@Deprecated
public class CRecordAdapter extends AbsRecyclerViewAdapter<CRecords.Detail> {
    View.OnClickListener clickListener;
    private AdapterCallback callback;
    /**
     * Set only in the constructor, so all rows of one adapter take the same branch, and recycled
     * views never carry a click listener from the other branch.
     */
    private boolean current;

    public CRecordAdapter(Context context, boolean current, View.OnClickListener listener, AdapterCallback callback){
        super(context,new int[]{R.layout.item_c_record,R.layout.item_next_page_loading,R.layout.item_page_bottom});
        clickListener=listener;
        this.callback=callback;
        this.current=current;
    }

    /**
     * The tag packs two values as entrust id, "=", then symbol code; for example, id 57 and code 3
     * give "57=3", so the listener splits on "=".
     */
    private void onRecordClick(CRecords.Detail detail, View view){
        if(clickListener!=null){
            view.setTag(detail.getEntrust_id()+"="+detail.getSymbol_code());
            clickListener.onClick(view);
        }
    }

    @Override
    public void convert(RecyclerViewHolder holder, final CRecords.Detail d,final int position) {
        // With no callback, a footer item falls through and is bound like an ordinary record.
        if(d.getShowType()==1&&callback!=null){
            callback.onFooterClick();
            return;
        }
        holder.setText2(R.id.tvAmount1, context.getString(R.string.contract_015)+"("+context.getString(R.string.contract_021)+")")
                .setText2(R.id.tvAmount2, context.getString(R.string.contract_018)+"("+context.getString(R.string.contract_021)+")")
                .setText2(R.id.tvTwoContent1,d.getVolume()+"")
                .setText2(R.id.tvFourContent1,d.getBiz_volume()+"")
                .setText2(R.id.tvFourContent3, DataFormatUtil.formatPlain(Double.parseDouble(d.getCommission())))
                .setText2(R.id.tvTwoContent3,d.getClosed_profit());

        StringBuilder text=new StringBuilder();
        TextView tvTitle1=(TextView)holder.getView(R.id.tvTitle1);
        // The label comes from direct and side together, while the colour below comes from side
        // alone.
        if(d.getDirect()==1){
            if(d.getSide()==1){
                text.append(context.getString(R.string.contract_013));
            }else{
                text.append(context.getString(R.string.contract_014));
            }
        }else{
            if(d.getSide()==2){
                text.append(context.getString(R.string.contract_030));
            }else{
                text.append(context.getString(R.string.contract_029));
            }
        }

        if(d.getSide()==1){ //买
            tvTitle1.setTextColor(ContextCompat.getColor(context,R.color.colorBuy));
        }else{
            tvTitle1.setTextColor(ContextCompat.getColor(context,R.color.colorSell));
        }

        text.append(CommonUtils.formatDoubleNoComma(d.getLeverage())).append("X");

        // If the key is present but maps to null, neither the symbol title nor the price is set
        // here.
        if(ContractCache.contractConfigMap.containsKey(d.getSymbol_code())){

            ContractConfig config=ContractCache.contractConfigMap.get(d.getSymbol_code());

            if(config!=null) {
                // The price string is parsed and re-formatted with separators to the symbol's
                // price precision.
                holder.setText2(R.id.tvTitle2,config.getSymbol()+ context.getString(R.string.contract_001))
                        .setText2(R.id.tvTwoContent2, CommonUtils.formatNumberWithSeparator(Double.parseDouble(d.getPrice()), config.getPrec_price()));
            }

        }else{
            holder.setText2(R.id.tvTitle2,d.getContract_symbol()+context.getString(R.string.contract_001))
                    .setText2(R.id.tvTwoContent2,d.getPrice());
        }

        // create_datetime is in seconds and becomes milliseconds in long arithmetic before
        // formatting.
        holder.setText2(R.id.tvTitle3,DateUtils.formatMillis(d.getCreate_datetime()*1000L,"HH:mm MM/dd "))
                .setText2(R.id.tvTitle1, text.toString())
                .setText2(R.id.tvFourContent2,d.getBiz_avg_price())
                .setText2(R.id.tvOne3, context.getString(R.string.contract_107,d.getContract_symbol()));
        if(current){
            holder.setText2(R.id.tvCancel, context.getString(R.string.contract_022));
            View cancelView=holder.getView(R.id.tvCancel);
            cancelView.setOnClickListener(view-> onRecordClick(d,view));
            holder.setText2(R.id.tvThree3, context.getString(R.string.contract_017));
        }else{
            holder.setText2(R.id.tvThree3, context.getString(R.string.contract_020));
            String cancel="";
            // Statuses 1 to 8 each map to a status string; any other status leaves the label
            // empty.
            switch (d.getStatus()){
                case 1:
                    cancel= context.getString(R.string.contract_131);
                    break;
                case 2:
                    cancel= context.getString(R.string.contract_127);
                    break;
                case 3:
                    cancel= context.getString(R.string.contract_130);
                    break;
                case 4:
                    cancel= context.getString(R.string.contract_123);
                    break;
                case 5:
                    cancel= context.getString(R.string.contract_124);
                    break;
                case 6:
                    cancel= context.getString(R.string.contract_125);
                    break;
                case 7:
                    cancel= context.getString(R.string.contract_126);
                    break;
                case 8:
                    cancel= context.getString(R.string.contract_128);
                    break;
            }
            holder.setText2(R.id.tvCancel, cancel);
        }
    }
}
