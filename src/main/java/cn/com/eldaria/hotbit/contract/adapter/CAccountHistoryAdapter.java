/*
 * Binds contract account history entries into a recycler list built with an item, a loading and a
 * page bottom layout. Binding an entry with showType 1 asks the callback for the next page; any
 * other entry shows currency, amount, wallet balance, a money type label and its formatted insert
 * time.
 */
package cn.com.eldaria.hotbit.contract.adapter;

import android.content.Context;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.android.bean.contract2.cTradeAccount;
import cn.com.eldaria.hotbit.base.AbsRecyclerViewAdapter;
import cn.com.eldaria.hotbit.base.AdapterCallback;
import cn.com.eldaria.hotbit.util2.DateUtils;

public class CAccountHistoryAdapter extends AbsRecyclerViewAdapter<cTradeAccount.Bean> {
    private final AdapterCallback adapterCallback;

    public CAccountHistoryAdapter(Context context, AdapterCallback adapterCallback) {
        super(context, R.layout.item_c_account_history, R.layout.item_next_page_loading, R.layout.item_page_bottom);
        this.adapterCallback = adapterCallback;
    }

    @Override
    public void convert(RecyclerViewHolder holder, cTradeAccount.Bean item, int postion) {
        if(item.getShowType() == 1){
            if (adapterCallback != null) {
                this.adapterCallback.onFooterClick();
            }
        }else{
            // getAmount and getWalletBalance must be non-null here, since toString is called on
            // both.
            holder.setText(R.id.tvTwoContent1,item.getCurrency())
                    .setText(R.id.tvTwoContent2,item.getAmount().toString())
                    .setText(R.id.tvTwoContent3,item.getWalletBalance().toString())
                    .setText(R.id.tvFourContent1,describeMoneyType(item.getMoneyType()))
                    .setText(R.id.tvFourContent2, DateUtils.formatMillis(item.getInsertTime(),DateUtils.dateTimeFormat));
        }
    }
    /**
     * Maps known money type codes to English labels, so 102 yields "Maker Fee"; any unlisted code
     * yields an empty string.
     */
    private String describeMoneyType(int moneyType){
        switch (moneyType){
            case 101:
                return "Funding Cost";
            case 102:
                return "Maker Fee";
            case 103:
                return "Taker Fee";
            case 109:
                return "Transfer between different users";
            case 115:
                return "Realized PNL";
        }
        return "";
    }
}
