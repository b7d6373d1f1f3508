/*
 * Binds a ContractFragment's views and click handlers from an inflated layout, and releases them
 * later. The constructor looks up each required view by id in source, stores most of them in the
 * fragment's fields, and routes six clickable views to the fragment's single onViewClicked
 * handler. The clickable views are also kept here so that unbind can detach their listeners.
 * Construct once per inflated view hierarchy; unbind is then valid exactly once and throws on a
 * second call.
 */
package cn.com.eldaria.hotbit.android.ui.fragment;

import android.view.View;
import android.widget.AdapterViewFlipper;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.eldaria.hotbit.R;

import com.google.android.material.tabs.TabLayout;

public class ContractFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind nulls it first and uses that null as its
   * "already cleared" signal.
   */
  private ContractFragment target;

  /**
   * This and the other View fields below are held only so unbind can remove their click listeners;
   * the fragment never receives them.
   */
  private View toolbarTitleView;

  private View toolbarBackView;

  private View ibBackView;

  private View symbolIconView;

  private View ivMoreSettingView;

  private View ivKlineView;

  /**
   * Must run on the UI thread. A missing id or a view of the wrong type makes Butter Knife's Utils
   * throw, and the quoted text names the field or method in that error message.
   */
  @UiThread
  public ContractFragment_ViewBinding(final ContractFragment target, View source) {
    this.target = target;

    View view;
    // The toolbar title is both a stored field and a click target, so it is looked up once and the
    // same view is cast for the field and kept for listener removal.
    view = Utils.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle' and method 'onViewClicked'");
    target.toolbarTitle = Utils.castView(view, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    toolbarTitleView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick. Every
    // clickable view goes to the same onViewClicked, so that method has to tell views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one call; these views are only stored
    // on the fragment and get no listener.
    target.clToolbar = Utils.findRequiredViewAsType(source, R.id.cl_toolbar, "field 'clToolbar'", ConstraintLayout.class);
    target.tvCountDown = Utils.findRequiredViewAsType(source, R.id.tvCountDown, "field 'tvCountDown'", TextView.class);
    target.tvCountDownTitle = Utils.findRequiredViewAsType(source, R.id.tvCountDownTitle, "field 'tvCountDownTitle'", TextView.class);
    target.tvAccountEquity = Utils.findRequiredViewAsType(source, R.id.tvAccountEquity, "field 'tvAccountEquity'", TextView.class);
    target.tvMarginRatio = Utils.findRequiredViewAsType(source, R.id.tvMarginRatio, "field 'tvMarginRatio'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.flContainer = Utils.findRequiredViewAsType(source, R.id.flContainer, "field 'flContainer'", FrameLayout.class);
    target.layoutLoading = Utils.findRequiredViewAsType(source, R.id.layoutLoading, "field 'layoutLoading'", FrameLayout.class);
    target.adapterViewFipper = Utils.findRequiredViewAsType(source, R.id.adapterViewFipper, "field 'adapterViewFipper'", AdapterViewFlipper.class);
    target.tvAccountEquityTitle = Utils.findRequiredViewAsType(source, R.id.tvAccountEquityTitle, "field 'tvAccountEquityTitle'", TextView.class);
    target.tvMarginRatioTitle = Utils.findRequiredViewAsType(source, R.id.tvMarginRatioTitle, "field 'tvMarginRatioTitle'", TextView.class);
    target.flContractContrain = Utils.findRequiredViewAsType(source, R.id.flContractContrain, "field 'flContractContrain'", FrameLayout.class);
    target.llMaintenance = Utils.findRequiredViewAsType(source, R.id.llMaintenance, "field 'llMaintenance'", LinearLayout.class);
    target.tvMaintenanceTitle = Utils.findRequiredViewAsType(source, R.id.tvMaintenanceTitle, "field 'tvMaintenanceTitle'", TextView.class);
    target.tvMaintenanceContent = Utils.findRequiredViewAsType(source, R.id.tvMaintenanceContent, "field 'tvMaintenanceContent'", TextView.class);
    // The remaining five clickable views are not stored on the fragment; each is kept here only so
    // unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "method 'onViewClicked'");
    toolbarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibBack, "method 'onViewClicked'");
    ibBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.symbol_icon, "method 'onViewClicked'");
    symbolIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivMoreSetting, "method 'onViewClicked'");
    ivMoreSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivKline, "method 'onViewClicked'");
    ivKlineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ContractFragment target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's view fields stops it from holding views after the hierarchy is gone;
    // code that reads them after unbind gets null.
    target.toolbarTitle = null;
    target.clToolbar = null;
    target.tvCountDown = null;
    target.tvCountDownTitle = null;
    target.tvAccountEquity = null;
    target.tvMarginRatio = null;
    target.tabLayout = null;
    target.flContainer = null;
    target.layoutLoading = null;
    target.adapterViewFipper = null;
    target.tvAccountEquityTitle = null;
    target.tvMarginRatioTitle = null;
    target.flContractContrain = null;
    target.llMaintenance = null;
    target.tvMaintenanceTitle = null;
    target.tvMaintenanceContent = null;

    // Removing each listener drops the anonymous listener objects, which hold the fragment through
    // the captured target.
    toolbarTitleView.setOnClickListener(null);
    toolbarTitleView = null;
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
    ibBackView.setOnClickListener(null);
    ibBackView = null;
    symbolIconView.setOnClickListener(null);
    symbolIconView = null;
    ivMoreSettingView.setOnClickListener(null);
    ivMoreSettingView = null;
    ivKlineView.setOnClickListener(null);
    ivKlineView = null;
  }
}
