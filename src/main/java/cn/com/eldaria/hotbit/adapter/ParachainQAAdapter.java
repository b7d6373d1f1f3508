/*
 * Binds question-and-answer items to a list, writing each item's subject to the title view and its
 * answer to the content view.
 */
package cn.com.eldaria.hotbit.adapter;

import android.content.Context;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.android.bean.parachain.QuestionAndAnswer;
import cn.com.eldaria.hotbit.base.AbsRecyclerViewAdapter;

public class ParachainQAAdapter extends AbsRecyclerViewAdapter<QuestionAndAnswer> {
    /**
     * Only one layout is registered, so every item uses the same row.
     */
    public ParachainQAAdapter(Context context) {
        super(context, new int[]{R.layout.item_fil_product_item});
    }
    @Override
    public void convert(RecyclerViewHolder holder, QuestionAndAnswer item, int position) {
        holder
                .setText(R.id.tvTitle, item.getSubject())
                .setText(R.id.tvContent, item.getAnswer());
    }
}
