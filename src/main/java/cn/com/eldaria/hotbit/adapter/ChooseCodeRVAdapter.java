/*
 * Binds each area-code entry into an item_text_code row: the name with its value in parentheses,
 * and the description as a plus-prefixed code. For example, "China", "CN" and "86" become
 * "China(CN)" and "+86".
 */
package cn.com.eldaria.hotbit.adapter;

import android.content.Context;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.base.AbsRecyclerViewAdapter;
import cn.com.eldaria.hotbit.model.AreaCodeListEntity;

import java.util.List;

public class ChooseCodeRVAdapter extends AbsRecyclerViewAdapter<AreaCodeListEntity.DataEntity> {

    public ChooseCodeRVAdapter(Context context, List<AreaCodeListEntity.DataEntity> list) {
        super(context, list, R.layout.item_text_code);
    }

    @Override
    public void convert(RecyclerViewHolder holder, AreaCodeListEntity.DataEntity data, int position) {
        holder.setText2(R.id.tv_text, data.getItemname() + "(" + data.getItemvalue() + ")")
                .setText2(R.id.tv_code, "+" + data.getDescription());
    }
}
