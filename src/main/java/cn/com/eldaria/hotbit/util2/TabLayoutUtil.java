/*
 * Narrows each tab of a TabLayout to its text width and puts the given dp margin on both sides.
 * The work is posted to the TabLayout so it runs after the current layout pass has created the tab
 * views.
 */
package cn.com.eldaria.hotbit.util2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import java.lang.reflect.Field;

public class TabLayoutUtil {

    public static void setTabMarginDp(final TabLayout tabLayout, final float dp) {
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // The first child is taken as the strip that holds the tab views.
                    LinearLayout mTabStrip = (LinearLayout) tabLayout.getChildAt(0);

                    int margin = CommonUtils.dpToPx(tabLayout.getContext(), dp);

                    for (int i = 0; i < mTabStrip.getChildCount(); i++) {
                        View tabView = mTabStrip.getChildAt(i);

                        //反射获取tabView中的属性mTextView
                        Field mTextViewField = tabView.getClass().getDeclaredField("mTextView");
                        // mTextView is read by reflection; if a tab lacks it, NoSuchFieldException
                        // ends the loop and tabs already handled keep their new layout.
                        mTextViewField.setAccessible(true);
                        TextView mTextView = (TextView) mTextViewField.get(tabView);

                        // Padding is cleared so the tab's width equals its text width.
                        tabView.setPadding(0, 0, 0, 0);

                        int width = mTextView.getWidth();
                        // Width 0 means the text is not laid out yet; measure(0, 0) passes
                        // UNSPECIFIED specs, so the measured width is the text's natural width.
                        if (width == 0) {
                            mTextView.measure(0, 0);
                            width = mTextView.getMeasuredWidth();
                        }

                        //tab宽度设为文字宽度，并设置左右间距
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                        params.width = width;
                        params.leftMargin = margin;
                        params.rightMargin = margin;
                        tabView.setLayoutParams(params);
                        tabView.invalidate();
                    }
                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
