/*
 * Adds only a constant and passes the orientation straight to DividerItemDecoration.
 */
package cn.com.eldaria.hotbit.custom;

import android.content.Context;

import androidx.recyclerview.widget.DividerItemDecoration;

/**
 * Divider line between the rows of a list; VERTICAL_LIST is the name the record lists use for
 * {@link #VERTICAL}.
 */
public class DividerGridItem extends DividerItemDecoration {
    /**
     * Passed as the orientation of a vertical list, it makes DividerItemDecoration draw a
     * horizontal line below each item.
     */
    public static final int VERTICAL_LIST = VERTICAL;

    public DividerGridItem(Context context, int orientation) {
        super(context, orientation);
    }
}
