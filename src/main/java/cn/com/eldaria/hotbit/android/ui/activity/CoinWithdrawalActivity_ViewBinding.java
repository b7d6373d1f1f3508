/*
 * Connects a CoinWithdrawalActivity to its inflated views and click handlers using Butter Knife
 * helpers, then undoes that on unbind. The constructor finds each required view by id, stores it
 * in the activity's fields, and puts a debouncing listener on four views that all forward to the
 * activity's one onClick. Those four views are also kept here, so unbind can detach their
 * listeners. unbind works once; a second call throws.
 */
package cn.com.eldaria.hotbit.android.ui.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.eldaria.hotbit.R;

import com.google.android.material.tabs.TabLayout;

public class CoinWithdrawalActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null means the bindings were already cleared.
   */
  private CoinWithdrawalActivity target;

  /**
   * This field and the three like it keep the clickable views, because the activity has no field
   * for some of them (ibLeft, clSelectCoinContainer, tvTransfer) and unbind needs them to remove
   * listeners.
   */
  private View ibRightView;

  private View ibLeftView;

  private View clSelectCoinContainerView;

  private View tvTransferView;

  @UiThread
  public CoinWithdrawalActivity_ViewBinding(CoinWithdrawalActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set or the required
    // lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CoinWithdrawalActivity_ViewBinding(final CoinWithdrawalActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'toolbarTitle'", TextView.class);
    // ibRight is both a field and a click target, so it is found once as a plain View, then cast
    // and also kept for unbind.
    view = Utils.findRequiredView(source, R.id.ibRight, "field 'ibRight' and method 'onClick'");
    target.ibRight = Utils.castView(view, R.id.ibRight, "field 'ibRight'", ImageButton.class);
    ibRightView = view;
    // Butter Knife's debouncing listener ignores a repeat click that arrives before the previous
    // one has been let through, so fast double taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivIconLogo = Utils.findRequiredViewAsType(source, R.id.ivIconLogo, "field 'ivIconLogo'", ImageView.class);
    target.tvSymbol = Utils.findRequiredViewAsType(source, R.id.tvSymbol, "field 'tvSymbol'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tvSum = Utils.findRequiredViewAsType(source, R.id.tvSum, "field 'tvSum'", TextView.class);
    target.tvAvailable = Utils.findRequiredViewAsType(source, R.id.tvAvailable, "field 'tvAvailable'", TextView.class);
    target.tvFreeze = Utils.findRequiredViewAsType(source, R.id.tvFreeze, "field 'tvFreeze'", TextView.class);
    target.view_guide_one = Utils.findRequiredView(source, R.id.view_guide_one, "field 'view_guide_one'");
    target.view_guide_start = Utils.findRequiredView(source, R.id.view_guide_start, "field 'view_guide_start'");
    target.tvSelectWalletType = Utils.findRequiredViewAsType(source, R.id.tvSelectWalletType, "field 'tvSelectWalletType'", TextView.class);
    // ibLeft is only a click target, so no activity field is assigned, only the listener and the
    // saved view.
    view = Utils.findRequiredView(source, R.id.ibLeft, "method 'onClick'");
    ibLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clSelectCoinContainer, "method 'onClick'");
    clSelectCoinContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTransfer, "method 'onClick'");
    tvTransferView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CoinWithdrawalActivity target = this.target;
    // Clearing target first makes any later unbind call fail here instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.ibRight = null;
    target.ivIconLogo = null;
    target.tvSymbol = null;
    target.tvName = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.tvSum = null;
    target.tvAvailable = null;
    target.tvFreeze = null;
    target.view_guide_one = null;
    target.view_guide_start = null;
    target.tvSelectWalletType = null;

    // The anonymous listeners capture the activity, so removing them stops the views from keeping
    // it reachable after unbind.
    ibRightView.setOnClickListener(null);
    ibRightView = null;
    ibLeftView.setOnClickListener(null);
    ibLeftView = null;
    clSelectCoinContainerView.setOnClickListener(null);
    clSelectCoinContainerView = null;
    tvTransferView.setOnClickListener(null);
    tvTransferView = null;
  }
}
