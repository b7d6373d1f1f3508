/*
 * A ViewPager that adds no behaviour of its own. Both constructors pass straight to ViewPager, and
 * the AttributeSet one is the one layout inflation calls.
 */
package cn.com.eldaria.hotbit.custom.mzbanner;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The ViewPager of MZBannerView (R.layout.mz_banner_normal_layout).
 */
public class CustomViewPager extends ViewPager {
    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
