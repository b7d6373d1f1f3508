/*
 * Assigns RechargeAndWithdrawalHistoryActivity's four view fields from the layout by id and clears
 * them on unbind. When no source view is given, it searches the window's decor view. No click
 * handlers are bound, so unbind only nulls the fields and releases the target.
 */
package cn.com.eldaria.hotbit.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.eldaria.hotbit.R;

import com.google.android.material.tabs.TabLayout;

public class RechargeAndWithdrawalHistoryActivity_ViewBinding implements Unbinder {
    private RechargeAndWithdrawalHistoryActivity target;

    @UiThread
    public RechargeAndWithdrawalHistoryActivity_ViewBinding(RechargeAndWithdrawalHistoryActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RechargeAndWithdrawalHistoryActivity_ViewBinding(RechargeAndWithdrawalHistoryActivity target, View source) {
        this.target = target;

        // Each lookup fails with an error naming the field if the id is absent or has another
        // type, so the layout must contain all four views, including the unused toolbar_next text.
        target.toolbarText = Utils.findRequiredViewAsType(source, R.id.toolbar_text, "field 'toolbarText'", Toolbar.class);
        target.toolbarNext = Utils.findRequiredViewAsType(source, R.id.toolbar_next, "field 'toolbarNext'", TextView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RechargeAndWithdrawalHistoryActivity target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarText = null;
        target.toolbarNext = null;
        target.tabLayout = null;
        target.viewPager = null;
    }
}
