/*
 * Binds each RecordBean to a row that shows its creation time and its amount followed by the
 * symbol given at construction.
 */
package cn.com.eldaria.hotbit.android.hotdrop.adapter;

import android.content.Context;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.android.hotdrop.bean.RecordBean;
import cn.com.eldaria.hotbit.base.AbsRecyclerViewAdapter;
import cn.com.eldaria.hotbit.util2.DateUtils;

public class RecordAdapter extends AbsRecyclerViewAdapter<RecordBean> {
    private String mSymbol;

    public RecordAdapter(String symbol, Context context) {
        super(context, R.layout.item_hotdrop_project_record);
        mSymbol = symbol;
    }

    @Override
    public void convert(RecyclerViewHolder holder, RecordBean data, int position) {
        // getCreated is treated as seconds. Multiplying by 1000L keeps the math in long, so 1
        // becomes 1000 ms, which is then formatted as month-day and 24-hour time.
        holder.setText(R.id.tvDate, DateUtils
                .formatMillis(data.getCreated() * 1000L, "MM-dd HH:mm:ss"))
                .setText(R.id.tvAmount, data.getAmount() + " " + mSymbol);
    }
}
