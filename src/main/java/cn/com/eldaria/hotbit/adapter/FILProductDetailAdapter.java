/*
 * Lists product rule items either as title rows or as entries whose value is HTML. The item's own
 * type field chooses the row form, and convert branches on the same field.
 */
package cn.com.eldaria.hotbit.adapter;

import android.content.Context;
import android.text.Html;
import android.widget.TextView;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.android.bean.cloudPower.ProductRule;
import cn.com.eldaria.hotbit.base.AbsRecyclerViewAdapter;

public class FILProductDetailAdapter extends AbsRecyclerViewAdapter<ProductRule.Item> {

    public FILProductDetailAdapter(Context context) {
        super(context, new int[]{R.layout.item_fil_product_item, R.layout.item_f_product_item_title});
    }

    @Override
    public int getItemType(ProductRule.Item d) {
        return d.getType();
    }

    @Override
    public void convert(RecyclerViewHolder holder, ProductRule.Item d, int position) {
        // Type 1 rows bind only tvTitle. Any other type also fills tvContent with the value parsed
        // by Html.fromHtml, so tags such as bold or line breaks are rendered.
        if (d.getType() == 1) {
            holder.setText2(R.id.tvTitle, d.getTitle());
        } else {
            holder.setText2(R.id.tvTitle, d.getTitle());
            TextView textView = ((TextView) holder.getView(R.id.tvContent));
            textView.setText(Html.fromHtml(d.getVal()));
        }
    }
}
