/*
 * Connects ContractDetailsActivity's view fields to the views in its window, routes their clicks
 * to the activity, and undoes both in unbind. The constructor looks up each view by resource ID
 * under a root view and assigns typed views to the activity's fields. It wraps clicks in
 * debouncing listeners that call onViewClicked, or onClickedAfterLogin for the toolbar_collect
 * view. Each view that gets a listener is also kept in a private field of this class so unbind can
 * later detach that listener. unbind must run at most once, after the constructor, and leaves
 * every bound activity field null.
 */
package cn.com.eldaria.hotbit.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.android.ui.widget.KLineMenuView;

import com.github.fujianlian.klinechart.KLineChartView;
import com.google.android.material.tabs.TabLayout;

public class ContractDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. It is non-null from construction until unbind, which sets it to null and
   * treats an already-null value as a second call.
   */
  private ContractDetailsActivity activity;

  /**
   * Views that receive click listeners are held here only so unbind can remove those listeners.
   * Views the activity uses only for display are not kept in this class.
   */
  private View toolbarTitleView;

  private View toolbarCollectView;

  private View tvIndexView;

  private View tvMoreView;

  private View tvETFView;

  private View tvNetWorthView;

  private View tvHedgeRateView;

  private View tvBuyView;

  private View tvSellView;

  private View tvETFIndexTagView;

  private View toolbarBackView;

  private View flETFFeeView;

  /**
   * Uses the window's decor view as the lookup root, so every ID is searched across the activity's
   * whole view tree. Call it only after the content view is set, because an ID that is not yet
   * inflated makes the lookup fail.
   */
  @UiThread
  public ContractDetailsActivity_ViewBinding(ContractDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against an explicit root view. Every lookup is required: if an ID is missing under
   * source, or the view is not of the requested class, ButterKnife throws IllegalStateException
   * quoting the description string. Fields assigned before the failure stay set.
   */
  @UiThread
  public ContractDetailsActivity_ViewBinding(final ContractDetailsActivity activity, View source) {
    this.activity = activity;

    activity.flContainer = Utils.findRequiredViewAsType(source, R.id.flContainer, "field 'flContainer'", FrameLayout.class);
    // Reused for each view that is both stored in an activity field and given a listener. The view
    // is found once, cast for the activity field, then remembered in this class.
    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_title, "field 'title' and method 'onViewClicked'");
    activity.title = Utils.castView(view, R.id.toolbar_title, "field 'title'", TextView.class);
    toolbarTitleView = view;
    // DebouncingOnClickListener drops a click that arrives before it re-enables itself on the main
    // thread, so a fast double tap reaches the handler once. Its enabled flag is static, so a tap
    // on another debounced view in that window is dropped too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
    // Unlike the other clickable views, this one routes to onClickedAfterLogin instead of
    // onViewClicked, so that handler must accept a View.
    view = Utils.findRequiredView(source, R.id.toolbar_collect, "field 'toolbarCollect' and method 'onClickedAfterLogin'");
    activity.toolbarCollect = Utils.castView(view, R.id.toolbar_collect, "field 'toolbarCollect'", ImageButton.class);
    toolbarCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onClickedAfterLogin(p0);
      }
    });
    // Display-only views from here on get no listener and are not kept in this class. For them,
    // unbind only nulls the activity field.
    activity.tvPriceKline = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPriceKline'", TextView.class);
    activity.tvxjPriceKline = Utils.findRequiredViewAsType(source, R.id.tv_xjPrice, "field 'tvxjPriceKline'", TextView.class);
    activity.tvVolume = Utils.findRequiredViewAsType(source, R.id.tv_volume, "field 'tvVolume'", TextView.class);
    activity.tvZf = Utils.findRequiredViewAsType(source, R.id.tv_zf, "field 'tvZf'", TextView.class);
    activity.tv24High = Utils.findRequiredViewAsType(source, R.id.tv_24High, "field 'tv24High'", TextView.class);
    activity.tv24Low = Utils.findRequiredViewAsType(source, R.id.tv_24Low, "field 'tv24Low'", TextView.class);
    activity.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tabLayout'", TabLayout.class);
    activity.llLayoutTab0 = Utils.findRequiredViewAsType(source, R.id.ll_layoutTab0, "field 'llLayoutTab0'", LinearLayout.class);
    activity.llLayoutTab1 = Utils.findRequiredViewAsType(source, R.id.ll_layoutTab1, "field 'llLayoutTab1'", LinearLayout.class);
    activity.rvKLine = Utils.findRequiredViewAsType(source, R.id.rv_kLine, "field 'rvKLine'", RecyclerView.class);
    activity.rvOrderHistory = Utils.findRequiredViewAsType(source, R.id.rv_orderHistory, "field 'rvOrderHistory'", RecyclerView.class);
    activity.kLineMenuView = Utils.findRequiredViewAsType(source, R.id.kLineMenuView, "field 'kLineMenuView'", KLineMenuView.class);
    activity.kLineChartView = Utils.findRequiredViewAsType(source, R.id.kLineChartView, "field 'kLineChartView'", KLineChartView.class);
    activity.klineScrollerView = Utils.findRequiredViewAsType(source, R.id.klineScrollerView, "field 'klineScrollerView'", NestedScrollView.class);
    // tvIndex, tvMore and most later clickable views share onViewClicked with the title. The
    // handler receives the clicked view as its only clue to which one fired.
    view = Utils.findRequiredView(source, R.id.tvIndex, "field 'tvIndex' and method 'onViewClicked'");
    activity.tvIndex = Utils.castView(view, R.id.tvIndex, "field 'tvIndex'", TextView.class);
    tvIndexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMore, "field 'tvMore' and method 'onViewClicked'");
    activity.tvMore = Utils.castView(view, R.id.tvMore, "field 'tvMore'", TextView.class);
    tvMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
    activity.tvSellQuantity = Utils.findRequiredViewAsType(source, R.id.tvSellQuantity, "field 'tvSellQuantity'", TextView.class);
    activity.tvBuyQuantity = Utils.findRequiredViewAsType(source, R.id.tvBuyQuantity, "field 'tvBuyQuantity'", TextView.class);
    activity.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvETF, "field 'tvETF' and method 'onViewClicked'");
    activity.tvETF = Utils.castView(view, R.id.tvETF, "field 'tvETF'", TextView.class);
    tvETFView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
    // Bound without a listener even though neighbouring ETF views are clickable, so taps on the
    // container itself reach no handler from this binding.
    activity.clEtfContainer = Utils.findRequiredViewAsType(source, R.id.clEtfContainer, "field 'clEtfContainer'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.tvNetWorth, "field 'tvNetWorth' and method 'onViewClicked'");
    activity.tvNetWorth = Utils.castView(view, R.id.tvNetWorth, "field 'tvNetWorth'", TextView.class);
    tvNetWorthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
    activity.tvEtfFee = Utils.findRequiredViewAsType(source, R.id.tvEtfFee, "field 'tvEtfFee'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvHedgeRate, "field 'tvHedgeRate' and method 'onViewClicked'");
    activity.tvHedgeRate = Utils.castView(view, R.id.tvHedgeRate, "field 'tvHedgeRate'", TextView.class);
    tvHedgeRateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
    activity.headerContainer = Utils.findRequiredViewAsType(source, R.id.headerContainer, "field 'headerContainer'", LinearLayout.class);
    activity.flKlineChart = Utils.findRequiredViewAsType(source, R.id.flKlineChart, "field 'flKlineChart'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tvBuy' and method 'onViewClicked'");
    activity.tvBuy = Utils.castView(view, R.id.tv_buy, "field 'tvBuy'", TextView.class);
    tvBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sell, "field 'tvSell' and method 'onViewClicked'");
    activity.tvSell = Utils.castView(view, R.id.tv_sell, "field 'tvSell'", TextView.class);
    tvSellView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
    activity.tvFuture = Utils.findRequiredViewAsType(source, R.id.tvFuture, "field 'tvFuture'", TextView.class);
    activity.tvETFFlag = Utils.findRequiredViewAsType(source, R.id.tvETFFlag, "field 'tvETFFlag'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvETFIndexTag, "field 'tvETFIndexTag' and method 'onViewClicked'");
    activity.tvETFIndexTag = Utils.castView(view, R.id.tvETFIndexTag, "field 'tvETFIndexTag'", TextView.class);
    tvETFIndexTagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
    // Bound only for its click: no activity field receives toolbar_back, so the description names
    // just the method. toolbarBackView is the sole reference unbind has to detach it.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "method 'onViewClicked'");
    toolbarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
    // Click-only like toolbar_back. It is a separate view from tvEtfFee above, which is bound for
    // display and has no listener.
    view = Utils.findRequiredView(source, R.id.flETFFee, "method 'onViewClicked'");
    flETFFeeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
  }

  /**
   * Reverses the constructor by clearing the activity's view fields and detaching each click
   * listener. Each anonymous listener captures the activity, so detaching them stops the views
   * from calling into it afterwards. A second call throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    ContractDetailsActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before anything else, so any later call hits the check above instead of nulling
    // fields again.
    this.activity = null;

    // Only view references are nulled; the activity's other state is left as it is.
    activity.flContainer = null;
    activity.title = null;
    activity.toolbarCollect = null;
    activity.tvPriceKline = null;
    activity.tvxjPriceKline = null;
    activity.tvVolume = null;
    activity.tvZf = null;
    activity.tv24High = null;
    activity.tv24Low = null;
    activity.tabLayout = null;
    activity.llLayoutTab0 = null;
    activity.llLayoutTab1 = null;
    activity.rvKLine = null;
    activity.rvOrderHistory = null;
    activity.kLineMenuView = null;
    activity.kLineChartView = null;
    activity.klineScrollerView = null;
    activity.tvIndex = null;
    activity.tvMore = null;
    activity.tvSellQuantity = null;
    activity.tvBuyQuantity = null;
    activity.tvPrice = null;
    activity.tvETF = null;
    activity.clEtfContainer = null;
    activity.tvNetWorth = null;
    activity.tvEtfFee = null;
    activity.tvHedgeRate = null;
    activity.headerContainer = null;
    activity.flKlineChart = null;
    activity.tvBuy = null;
    activity.tvSell = null;
    activity.tvFuture = null;
    activity.tvETFFlag = null;
    activity.tvETFIndexTag = null;

    // Passing null removes the listener created in the constructor, and then this class's own
    // reference to the view is dropped. Every view stored by the constructor is handled this same
    // way below.
    toolbarTitleView.setOnClickListener(null);
    toolbarTitleView = null;
    toolbarCollectView.setOnClickListener(null);
    toolbarCollectView = null;
    tvIndexView.setOnClickListener(null);
    tvIndexView = null;
    tvMoreView.setOnClickListener(null);
    tvMoreView = null;
    tvETFView.setOnClickListener(null);
    tvETFView = null;
    tvNetWorthView.setOnClickListener(null);
    tvNetWorthView = null;
    tvHedgeRateView.setOnClickListener(null);
    tvHedgeRateView = null;
    tvBuyView.setOnClickListener(null);
    tvBuyView = null;
    tvSellView.setOnClickListener(null);
    tvSellView = null;
    tvETFIndexTagView.setOnClickListener(null);
    tvETFIndexTagView = null;
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
    flETFFeeView.setOnClickListener(null);
    flETFFeeView = null;
  }
}
