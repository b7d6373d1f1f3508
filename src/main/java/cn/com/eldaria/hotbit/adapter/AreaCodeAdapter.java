/*
 * Binds area code strings such as "Name +86" into rows with separate name and code fields.
 */
package cn.com.eldaria.hotbit.adapter;

import android.content.Context;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.base.AbsRecyclerViewAdapter;

public class AreaCodeAdapter extends AbsRecyclerViewAdapter<String> {

    public AreaCodeAdapter(Context context) {
        super(context, new int[]{R.layout.item_area_code_adapter});
    }

    @Override
    public void convert(RecyclerViewHolder holder, String d, int position) {
        // The regex splits on a space followed by a literal plus; "Name +86" gives ["Name", "86"],
        // and the code is shown again as "+86". Any other shape puts the whole string in the name
        // field.
        String[] array = d.split(" \\+");
        if (array.length == 2) {
            holder.setText2(R.id.tvName, array[0])
                    .setText2(R.id.tvCode, "+" + array[1]);
        } else {
            holder.setText2(R.id.tvName, d);
        }
    }
}
