/*
 * Connects five fields of ParachainRecordsActivity to their views by resource id, and clears them
 * again in unbind. The lookups are required ones, so a layout lacking any of these ids, or holding
 * one of the wrong class, makes the constructor throw. No listeners are attached, so unbind only
 * has to null the fields.
 */
package cn.com.eldaria.hotbit.android.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.eldaria.hotbit.R;

import com.google.android.material.tabs.TabLayout;

public class ParachainRecordsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null makes a second unbind call throw.
   */
  private ParachainRecordsActivity target;

  @UiThread
  public ParachainRecordsActivity_ViewBinding(ParachainRecordsActivity target) {
    // Searches the whole window, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ParachainRecordsActivity_ViewBinding(final ParachainRecordsActivity target, View source) {
    this.target = target;

    target.layoutLoading = Utils.findRequiredViewAsType(source, R.id.layoutLoading, "field 'layoutLoading'", FrameLayout.class);
    target.ibLeft = Utils.findRequiredViewAsType(source, R.id.ibLeft, "field 'ibLeft'", ImageButton.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ParachainRecordsActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutLoading = null;
    target.ibLeft = null;
    target.tvTitle = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
