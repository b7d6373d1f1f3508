/*
 * Binds theme tags into list rows, each showing a localized title and, for tags with a positive
 * count, a signed change rate on a colored badge. The language code is read once in the
 * constructor, so a language change shows up only in a new adapter. When a click listener is
 * supplied, a row click writes the tag's type into the clicked view's tag before forwarding the
 * click. Listeners read the theme type from that view tag.
 */
package cn.com.eldaria.hotbit.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.android.bean.SysConfigBean;
import cn.com.eldaria.hotbit.base.AbsRecyclerViewAdapter;
import cn.com.eldaria.hotbit.asset.summary.MarketUtils;
import cn.com.eldaria.hotbit.util.AppPrefs;

public class ThemePartAdapter extends AbsRecyclerViewAdapter<SysConfigBean.Tag2> {

    private String languageCode;
    private View.OnClickListener onClickListener;

    public ThemePartAdapter(Context context, View.OnClickListener onClickListener) {
        // Besides the theme row layout, the array also lists the loading and page-bottom layouts
        // shared by the paged adapters.
        super(context, new int[]{R.layout.item_theme_part_adapter, R.layout.item_next_page_loading, R.layout.item_page_bottom});
        this.onClickListener = onClickListener;
        languageCode = AppPrefs.getLanguage();
    }

    @Override
    public void convert(final RecyclerViewHolder holder2, final SysConfigBean.Tag2 bean2, int position) {
        holder2.setText2(R.id.tvThemeName, bean2.getLangTitle(languageCode));
        TextView tvRate = (TextView) holder2.getView(R.id.tvRate);
        // A count of zero or less clears both text and background, so a recycled row does not keep
        // an old rate badge.
        if (bean2.getCount() > 0) {
            // For a rate string "2.5" that isNonNegativeRate accepts, the text becomes "+2.5%" on
            // the up background; otherwise the string is shown as given with only "%" added.
            if (MarketUtils.isNonNegativeRate(bean2.getRateS())) {
                tvRate.setText("+" + bean2.getRateS() + "%");
                tvRate.setBackgroundResource(R.drawable.rate_shape_up_bg);
            } else {
                tvRate.setText(bean2.getRateS() + "%");
                tvRate.setBackgroundResource(R.drawable.rate_shape_down_bg);
            }
        } else {
            tvRate.setText("");
            tvRate.setBackgroundResource(android.R.color.transparent);
        }
        // With a null listener no click handler is set here, so onTagClicked is only reached with
        // a non-null listener.
        if (onClickListener != null) {
            holder2.setOnClickListener2(R.id.clContainer, v -> {
                onTagClicked(bean2, v);
            });
        }

    }

    // 通过 view 的 tag 传递主题类型
    private void onTagClicked(SysConfigBean.Tag2 bean, View view) {
        // The tag is written just before onClick, so the listener always sees the type of the row
        // that was clicked.
        view.setTag(bean.getType());
        onClickListener.onClick(view);
    }

}
