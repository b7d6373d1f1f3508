/*
 * Lists product contract details either as type-1 section titles or as name/value rows. In a
 * name/value row the HTML value is appended after the name inside the same tvTitle view.
 */
package cn.com.eldaria.hotbit.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.android.bean.financial.ProductContractBean;
import cn.com.eldaria.hotbit.base.AbsRecyclerViewAdapter;

public class FProductDetail2Adapter extends AbsRecyclerViewAdapter<ProductContractBean.InvestmentProductDetailBean> {

    public FProductDetail2Adapter(Context context) {
        super(context, new int[]{R.layout.item_f_product_item_2, R.layout.item_f_product_item_title_2});
    }

    @Override
    public int getItemType(ProductContractBean.InvestmentProductDetailBean d) {
        // Returns the item's own type, the field that convert also branches on.
        return d.getType();
    }

    @Override
    public void convert(RecyclerViewHolder holder, ProductContractBean.InvestmentProductDetailBean d, int position) {
        if (d.getType() == 1) {
            holder.setText2(R.id.tvTitle, d.getName());
        } else {
            TextView textView = ((TextView) holder.getView(R.id.tvTitle));
            // A null or empty val leaves tvTitle unchanged, so no name is shown for that row.
            if (!TextUtils.isEmpty(d.getVal())) {
                // The 20-character limit is measured on the raw HTML string, tags included. For
                // example, a 25-character value puts a line break after "Name:", and a
                // 15-character value stays on the same line.
                if (d.getVal().length() > 20) {
                    // Concatenating with a String turns the Spanned from Html.fromHtml into its
                    // plain text, so markup is removed rather than shown as styling.
                    textView.setText(d.getName() + ":" + "\n" + Html.fromHtml(d.getVal()));
                } else {
                    textView.setText(d.getName() + ":" + Html.fromHtml(d.getVal()));
                }
            }
        }
    }
}
