/*
 * Lists PK results in one layout. Each row shows its 1-based rank, the pk user id, and a result
 * badge whose text, background and color depend on the result code.
 */
package cn.com.eldaria.hotbit.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.android.bean.shuangdan.ActivityInsert;
import cn.com.eldaria.hotbit.base.AbsRecyclerViewAdapter;

public class SdPk10ResultAdapter extends AbsRecyclerViewAdapter<ActivityInsert> {

    public SdPk10ResultAdapter(Context context) {
        super(context, new int[]{
                R.layout.item_sd_pk_10_result_adapter
        });
    }

    @Override
    public void convert(RecyclerViewHolder holder, ActivityInsert data, int position) {
        // position + 1 turns the zero-based adapter position into a 1-based row number, so the
        // first row shows "1". It is written into the tv_time view.
        holder.setText2(R.id.tv_time, String.valueOf(position + 1))
                .setText2(R.id.tv_symbol_amount, data.getPk_user_id());
        int result = data.getResult();
        TextView tv_amount = ((TextView) holder.getView(R.id.tv_amount));
        // Result 1 gets the success style and -1 the failure style. Every other value, including 0
        // or 2, gets the draw style.
        if (result == 1) {
            tv_amount.setTextColor(ContextCompat.getColor(context, R.color.sd_pk_success));
            tv_amount.setBackgroundResource(R.drawable.sd_pk_success);
            tv_amount.setText(R.string.lottery_pk_success);
        } else {
            if (result == -1) {
                tv_amount.setText(R.string.lottery_pk_failure);
                tv_amount.setBackgroundResource(R.drawable.sd_pk_failure);
                tv_amount.setTextColor(ContextCompat.getColor(context, R.color.sd_pk_failure));
            } else {
                tv_amount.setText(R.string.lottery_draw);
                tv_amount.setBackgroundResource(R.drawable.sd_pk_equal);
                tv_amount.setTextColor(ContextCompat.getColor(context, R.color.sd_pk_equal));
            }
        }
    }
}
