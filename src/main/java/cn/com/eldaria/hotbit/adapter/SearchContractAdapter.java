/*
 * Lists contract search results, showing the symbol with a contract suffix string and a last price
 * colored by its move from the open price.
 */
package cn.com.eldaria.hotbit.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.android.bean.contract.ContractConfig;
import cn.com.eldaria.hotbit.base.AbsRecyclerViewAdapter;
import cn.com.eldaria.hotbit.asset.summary.MarketUtils;

public class SearchContractAdapter extends AbsRecyclerViewAdapter<ContractConfig> {
    public SearchContractAdapter(Context context) {
        super(context,new int[]{
                R.layout.item_search_contract
        });
    }

    @Override
    public void convert(RecyclerViewHolder holder, ContractConfig data, int position) {
        holder.setText2(R.id.tvName,data.getSymbol()+context.getString(R.string.contract_001));
        TextView tvLastPrice=(TextView) holder.getView(R.id.tvLastPrice);
        // Prices arrive as strings, so a null or non-numeric open or last value makes parseDouble
        // throw while binding.
        double open=Double.parseDouble(data.getOpen());
        // When open is 0, the color is left as is. Otherwise, open above last (10 vs 9) uses
        // colorSell, open below last (10 vs 11) uses colorBuy, and equal prices keep the current
        // color.
        if(Double.compare(open,0D)!=0){
            double last=Double.parseDouble(data.getLast());
            int compare=Double.compare(open,last);
            if(compare>0){
                tvLastPrice.setTextColor(ContextCompat.getColor(context, R.color.colorSell));
            }else{
                if(compare<0){
                    tvLastPrice.setTextColor(ContextCompat.getColor(context, R.color.colorBuy));
                }
            }
        }
        tvLastPrice.setText(MarketUtils.formatEquivalentEight(Double.parseDouble(data.getLast())));
    }
}
