/*
 * Binds contract account history entries into rows showing symbol, time, amount, money value and a
 * type label. Entries with show type 1 stand for the list end: when a callback exists, binding one
 * calls onFooterClick instead of filling the row.
 */
package cn.com.eldaria.hotbit.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.android.bean.contract.CAccountAction;
import cn.com.eldaria.hotbit.base.AbsRecyclerViewAdapter;
import cn.com.eldaria.hotbit.base.AdapterCallback;
import cn.com.eldaria.hotbit.util2.CommonUtils;
import cn.com.eldaria.hotbit.util2.DateUtils;

public class CAccountActionAdapter extends AbsRecyclerViewAdapter<CAccountAction.Detail> {


    /**
     * Receives clicks passed in by the owner; convert attaches it to nothing.
     */
    View.OnClickListener onClickListener;
    /**
     * Gets onFooterClick when a show-type-1 entry is bound; it may be null.
     */
    private AdapterCallback callback;

    public CAccountActionAdapter(Context context, View.OnClickListener onClickListener, AdapterCallback onAdapterCallbackListener) {
        super(context, new int[]{R.layout.item_c_account_action, R.layout.item_next_page_loading, R.layout.item_page_bottom});

        this.onClickListener = onClickListener;
        callback = onAdapterCallbackListener;
    }

    @Override
    public void convert(RecyclerViewHolder holder, CAccountAction.Detail d, int position) {

        // The early return happens only inside the callback check, so with a null callback a
        // show-type-1 entry falls through and is bound like a normal row.
        if (d.getShowType() == 1) {
            if (callback != null) {
                callback.onFooterClick();
                return;
            }
        }

        // created_at is in seconds; multiplying by 1000L gives milliseconds in long arithmetic,
        // e.g. 1700000000 becomes 1700000000000. An empty amount shows "--".
        holder.setText2(R.id.tvSymbol, d.getSymbol())
                .setText2(R.id.tvTime, DateUtils.formatMillis(d.getCreated_at() * 1000L, DateUtils.dateHourMinuteFormat))
                .setText2(R.id.tvContent3, TextUtils.isEmpty(d.getAmount()) ? "--" : d.getAmount());


        // An empty money value clears tvContent4, so a recycled row does not keep the
        // previous item's text.
        if (!TextUtils.isEmpty(d.getMoney())) {
            // parseDouble throws NumberFormatException if money is not numeric text.
            holder.setText2(R.id.tvContent4, CommonUtils.formatDoubleNoComma(Double.parseDouble(d.getMoney())));
        } else {
            holder.setText2(R.id.tvContent4, "");
        }

        // Starts empty, so money_type codes outside 1 to 19 clear tvContent2 rather than leaving a
        // recycled row's label.
        String money_type = "";
        // Maps each code from 1 to 19 to its own string resource.
        switch (d.getMoney_type()) {
            case 1:
                money_type = context.getString(R.string.contract_013);
                break;
            case 2:
                money_type = context.getString(R.string.contract_030);
                break;
            case 3:
                money_type = context.getString(R.string.contract_014);
                break;
            case 4:
                money_type = context.getString(R.string.contract_029);
                break;
            case 5:
                money_type = context.getString(R.string.contract_088);
                break;
            case 6:
                money_type = context.getString(R.string.contract_089);
                break;
            case 7:
                money_type = context.getString(R.string.contract_090);
                break;
            case 8:
                money_type = context.getString(R.string.contract_091);
                break;
            case 9:
                money_type = context.getString(R.string.contract_092);
                break;
            case 10:
                money_type = context.getString(R.string.contract_093);
                break;
            case 11:
                money_type = context.getString(R.string.contract_094);
                break;
            case 12:
                money_type = context.getString(R.string.contract_095);
                break;
            case 13:
                money_type = context.getString(R.string.contract_096);
                break;
            case 14:
                money_type = context.getString(R.string.contract_097);
                break;
            case 15:
                money_type = context.getString(R.string.contract_098);
                break;
            case 16:
                money_type = context.getString(R.string.contract_099);
                break;
            case 17:
                money_type = context.getString(R.string.contract_150);
                break;
            case 18:
                money_type = context.getString(R.string.contract_151);
                break;
            case 19:
                money_type = context.getString(R.string.contract_152);
                break;
        }

        holder.setText2(R.id.tvContent2, money_type);
    }

}
