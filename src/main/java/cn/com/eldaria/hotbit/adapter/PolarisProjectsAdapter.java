/*
 * Binds project entries into a paged list. Entries of type 0 show the raised coin with its total
 * amount, the supported coin and the end time, and entries of type 1 call onFooterClick on the
 * callback.
 */
package cn.com.eldaria.hotbit.adapter;

import android.content.Context;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.android.bean.IeoBean;
import cn.com.eldaria.hotbit.base.AbsRecyclerViewAdapter;
import cn.com.eldaria.hotbit.base.AdapterCallback;
import cn.com.eldaria.hotbit.util2.DateUtils;

import java.util.Date;

public class PolarisProjectsAdapter extends AbsRecyclerViewAdapter<IeoBean> {
    private AdapterCallback listener;

    public PolarisProjectsAdapter(Context context, AdapterCallback callbackListener) {
        super(context, new int[]{R.layout.item_polaris_projects, R.layout.item_next_page_loading, R.layout.item_page_bottom});
        listener = callbackListener;
    }

    @Override
    public int getItemType(IeoBean item) {
        return item.getType();
    }

    @Override
    public void convert(RecyclerViewHolder holder, IeoBean item, int position) {
        int type = item.getType();
        if (type == 0) {
            String market = item.getMarket();
            String[] split = market.split("/");
            // For "ABC/DEF" the amount line starts with "ABC" followed by the label and total, and
            // the coin line shows "DEF"; a market without exactly one slash leaves both views with
            // their earlier text.
            if (split.length == 2) {
                holder.setText(R.id.tvAmount, split[0]+"募集总数："+item.getTotal_amount())
                        .setText(R.id.tvCoin, "支持币种："+split[1]);
            }

            // sell_etime is in seconds, and multiplying by 1000L gives milliseconds in long
            // arithmetic for Date; the countdown view always gets the same fixed text.
            holder
                    .setText(R.id.tvEndTime, DateUtils.formatDate(new Date(item.getSell_etime()*1000L), DateUtils.dateTimeFormat))
                    .setText(R.id.tvCountDown, "倒计时，或者募集成功");
        } else if (type == 1) {
            // The callback must be non-null whenever a type 1 entry is bound.
            listener.onFooterClick();
        }
    }
}
