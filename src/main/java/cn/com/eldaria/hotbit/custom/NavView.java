/*
 * Page indicator that lays a row of unselected icons in one container and a single selected icon
 * in another container over them. The selected icon is moved by setting its left margin to its own
 * width times a position, optionally with a fractional offset for dragging. Icons, count and
 * padding come from the navView styleable when inflated from XML. The single-argument constructor
 * reads no attributes, so count stays 0 and no icons are built.
 */
package cn.com.eldaria.hotbit.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.com.eldaria.hotbit.R;

@Deprecated
public class NavView extends FrameLayout {
    private LinearLayout checkedContainer, uncheckedContainer;
    private ImageView indicator;
    /**
     * currentPosition is shared by all three move methods, so whole-step and fractional moves
     * continue from each other.
     */
    private int selectedIconRes, unselectedIconRes, count, itemPadding, currentPosition;
    private LinearLayout.LayoutParams indicatorParams, itemParams;

    public NavView(Context context) {
        super(context);
        initViews();
    }


    public NavView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
        initViews();
    }

    /**
     * Reads the styleable by raw index: 0 selected icon, 1 count, 2 padding and 3 unselected icon;
     * the padding defaults to 12 and is used as pixels.
     */
    private void readAttributes(AttributeSet attrs) {
        TypedArray typedArray = this.getResources().obtainAttributes(attrs, R.styleable.navView);
        selectedIconRes = typedArray.getResourceId(0, 0);
        unselectedIconRes = typedArray.getResourceId(3, 0);
        count = typedArray.getInteger(1, 0);
        itemPadding = typedArray.getInteger(2, 12);
        typedArray.recycle();
    }

    private void initViews() {
        View v = LayoutInflater.from(getContext()).inflate(R.layout.custom_nv, this, true);

        checkedContainer = v.findViewById(R.id.ll_checked);
        uncheckedContainer = v.findViewById(R.id.ll_unchecked);

        indicatorParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        itemParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        refreshItems();
    }

    private void refreshItems() {
        // With a count of 0 or 1 nothing is built and the indicator stays null, so the move
        // methods need a count above 1.
        if (count > 1) {
            // Both containers are emptied first, so setCount rebuilds the icons instead of
            // appending to the old ones.
            uncheckedContainer.removeAllViews();
            checkedContainer.removeAllViews();
            for (int i = 0; i < count; i++) {
                ImageView imageView = new ImageView(getContext());
                imageView.setImageResource(unselectedIconRes);
                imageView.setLayoutParams(itemParams);
                imageView.setPadding(itemPadding, 0, itemPadding, 0);
                uncheckedContainer.addView(imageView);
            }

            // Margin steps use this icon's width, which matches the unselected icons only when
            // both drawables and paddings have the same width.
            indicator = new ImageView(getContext());
            indicator.setImageResource(selectedIconRes);
            indicator.setLayoutParams(indicatorParams);
            indicator.setPadding(itemPadding, 0, itemPadding, 0);
            checkedContainer.addView(indicator);
        }

    }

    /**
     * Moves one whole step left; a position below 0 is not guarded against.
     */
    public void moveToPrevious() {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) indicator.getLayoutParams();
        // Decrements first, so from position 2 the margin becomes 1 indicator width.
        layoutParams.leftMargin = indicator.getWidth() * --currentPosition;
        indicator.setLayoutParams(layoutParams);
    }

    public void moveToNext() {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) indicator.getLayoutParams();
        layoutParams.leftMargin = indicator.getWidth() * ++currentPosition;
        indicator.setLayoutParams(layoutParams);
    }

    /**
     * Places the indicator at index plus a fraction pyl; with width 40, index 1 and pyl 0.5, the
     * margin is 60. Before layout, getWidth returns 0 and the margin stays 0.
     */
    public void moveIndicator(int index, float pyl) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) indicator.getLayoutParams();
        int cw = indicator.getWidth();
        layoutParams.leftMargin = (int) (cw * ((float) index + pyl));
        indicator.setLayoutParams(layoutParams);
        // Only the whole index is stored, so the next moveToNext or moveToPrevious steps from
        // index, not from the fractional spot.
        currentPosition = index;
    }

    public int getCount() {
        return count;
    }

    /**
     * Rebuilds the icons but leaves currentPosition and the indicator margin as they were.
     */
    public void setCount(int count) {
        this.count = count;
        refreshItems();
    }

    /**
     * Jumps straight to a page with no fractional offset.
     */
    public void setCurrentItem(int position) {
        moveIndicator(position, 0);
    }
}
