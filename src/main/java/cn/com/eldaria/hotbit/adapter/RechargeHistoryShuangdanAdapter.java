/*
 * Binds fund-history records into a list with two row kinds chosen by each record's type: 0 shows
 * the record's creation time, amount and symbol, and 1 is a loading footer whose binding asks the
 * callback for more. getItemType and convert read the same type value, so they agree on which
 * branch a row takes.
 */
package cn.com.eldaria.hotbit.adapter;

import android.content.Context;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.base.AbsRecyclerViewAdapter;
import cn.com.eldaria.hotbit.base.AdapterCallback;
import cn.com.eldaria.hotbit.model.GetFundHistoryEntity;
import cn.com.eldaria.hotbit.util2.CommonUtils;
import cn.com.eldaria.hotbit.util2.DateUtils;

public class RechargeHistoryShuangdanAdapter extends AbsRecyclerViewAdapter<GetFundHistoryEntity.ContentEntity.RecordsEntity> {

    private AdapterCallback callbackListener;

    public RechargeHistoryShuangdanAdapter(Context context, AdapterCallback callbackListener) {
        super(context, new int[]{
                R.layout.recyclerview_recharge_shuang_dan,
                R.layout.item_next_page_loading_2
        });
        this.callbackListener = callbackListener;
    }

    @Override
    public int getItemType(GetFundHistoryEntity.ContentEntity.RecordsEntity data) {
        return data.getType();
    }

    @Override
    public void convert(RecyclerViewHolder holder, GetFundHistoryEntity.ContentEntity.RecordsEntity data, int position) {
        int viewType = data.getType();
        switch (viewType) {
            case 0:
                // The amount arrives as a string and goes through Double.parseDouble, so a null
                // throws NullPointerException and non-numeric text throws NumberFormatException
                // during binding. The formatted amount goes into tv_symbol_amount and the symbol
                // into tv_amount.
                holder.setText2(R.id.tv_time, DateUtils.formatUtcTime(data.getCreate_time(),DateUtils.dateFormat))
                        .setText2(R.id.tv_symbol_amount, CommonUtils.formatDoubleNoComma(Double.parseDouble(data.getAmount())))
                        .setText2(R.id.tv_amount , data.getSymbol());


                break;
            case 1:
                // the loading footer is shown: request the next page
                callbackListener.onFooterClick();
                break;
            // Any type other than 0 or 1 binds nothing.
            default:
                break;
        }
    }
}
