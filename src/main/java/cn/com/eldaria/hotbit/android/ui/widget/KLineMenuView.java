/*
 * Builds a horizontal row of equal-width tabs from a list of titles and restyles them when one is
 * selected. The bindings in items are kept in tab order, so a tab's index is its position in
 * items, among the child views and in the title list. Clicks and selectTab both run mark first and
 * the listener second. The listener hears only indexes inside the list, so any out-of-range value
 * acts like -1.
 */
package cn.com.eldaria.hotbit.android.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.databinding.ContentKLineMenuItemBinding;

/**
 * Row of K-line interval tabs: one item (title + indicator) per title. Selecting a tab (by a click or
 * {@link #selectTab(int)} with an index >= 0) marks it and tells the listener; -1 only clears the mark.
 */
public class KLineMenuView extends LinearLayout {

    public interface OnTabSelectListener {
        void onTabSelect(int position);
    }

    private final List<ContentKLineMenuItemBinding> items = new ArrayList<>();
    private OnTabSelectListener listener;

    public KLineMenuView(Context context) {
        this(context, null);
    }

    public KLineMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * Replaces every tab: the old items and their click listeners are dropped, the listener is
     * kept, and an empty list leaves an empty row.
     */
    public void setData(List<String> titles) {
        removeAllViews();
        items.clear();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < titles.size(); i++) {
            // Inflated without attaching, so the item can be added below with weighted layout
            // params.
            ContentKLineMenuItemBinding item = ContentKLineMenuItemBinding.inflate(inflater, this, false);
            item.tvContent.setText(titles.get(i));
            final int position = i;
            item.getRoot().setOnClickListener(v -> selectTab(position));
            // Width 0 with weight 1 splits the row evenly; e.g. five tabs in 500px get 100px each.
            addView(item.getRoot(), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            items.add(item);
        }
        mark(-1);
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    /**
     * The current tab is not checked, so selecting it again calls the listener again.
     */
    public void selectTab(int position) {
        mark(position);
        if (position >= 0 && position < items.size() && listener != null) {
            listener.onTabSelect(position);
        }
    }

    private void mark(int position) {
        for (int i = 0; i < items.size(); i++) {
            ContentKLineMenuItemBinding item = items.get(i);
            boolean selected = i == position;
            item.tvContent.setSelected(selected);
            item.tvContent.setTextColor(ContextCompat.getColor(getContext(),
                    selected ? R.color.colorPrimary : R.color.colorDeepGray));
            // INVISIBLE rather than GONE keeps the hidden indicator in the item's layout.
            item.indicator.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
