/*
 * Binds paged exchange records with two row kinds chosen from each record's type. Type 0 shows the
 * creation date, the amount with its symbol, and an amount parsed from the JSON remark. Type 1 is
 * a loading footer that asks the callback for the next page. One Gson instance is created in the
 * constructor and reused for every bind.
 */
package cn.com.eldaria.hotbit.adapter;

import android.content.Context;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.android.bean.shuangdan.ActivityData;
import cn.com.eldaria.hotbit.base.AbsRecyclerViewAdapter;
import cn.com.eldaria.hotbit.base.AdapterCallback;
import cn.com.eldaria.hotbit.util2.DateUtils;

import com.google.gson.Gson;

public class SdPurchaseRecordAdapter extends AbsRecyclerViewAdapter<ActivityData.ExchangeRecord> {
    /**
     * Created once per adapter, so binding a row does not build a new parser.
     */
    private Gson gson;

    private AdapterCallback callbackListener;

    public SdPurchaseRecordAdapter(Context context, AdapterCallback callbackListener) {
        super(context, new int[]{
                R.layout.item_sd_purchase_record_adapter,
                R.layout.item_next_page_loading_2
        });
        this.callbackListener = callbackListener;
        gson = new Gson();
    }

    @Override
    public int getItemType(ActivityData.ExchangeRecord data) {
        return data.getType();
    }

    @Override
    public void convert(RecyclerViewHolder holder, ActivityData.ExchangeRecord data, int position) {
        int viewType = data.getType();
        switch (viewType) {
            case 0:
                // The amount and symbol are joined with a single space; for example, "5" and "ABC"
                // give "5 ABC".
                holder.setText2(R.id.tv_time, DateUtils.formatUtcTime(data.getCreate_time(), DateUtils.dateFormat))
                        .setText2(R.id.tv_symbol_amount, data.getAmount() + " " + data.getSymbol());
                // The remark field is a JSON string holding an amount. Malformed JSON makes
                // fromJson throw. A null remark gives null, and then tv_amount is cleared.
                ActivityData.ExchangeRecordRemark remark = gson.fromJson(data.getRemark(), ActivityData.ExchangeRecordRemark.class);
                if (remark != null) {
                    holder.setText2(R.id.tv_amount, String.valueOf(remark.getAmount()));
                } else {
                    holder.setText2(R.id.tv_amount, "");
                }
                break;
            case 1:
                // The footer branch tolerates a null callback and then binds nothing.
                if (callbackListener != null) {
                    callbackListener.onFooterClick();
                }
                break;
            default:
                break;
        }
    }
}
