/*
 * Binds ContractDetails2Activity's view fields to views found by id in its layout, and routes
 * clicks on twelve views to the activity through ButterKnife's DebouncingOnClickListener. The
 * constructor fills the activity's fields and attaches the listeners in one pass, keeping each
 * clickable view in a private field of this binder. unbind reverses that: it nulls the activity's
 * fields, detaches every listener and drops the view references. Calls must come in order:
 * construct after the layout is in place, then call unbind at most once, since a second call
 * throws.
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

public class ContractDetails2Activity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields this binder fills; unbind sets it to null, which is how a repeated
   * unbind is detected.
   */
  private ContractDetails2Activity target;

  /**
   * Each of these View fields holds a view that got a click listener in the constructor. It is
   * kept so unbind can remove that listener, even for views such as toolbar_back that have no
   * field on the activity.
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
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or the required lookups fail.
   */
  @UiThread
  public ContractDetails2Activity_ViewBinding(ContractDetails2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Looks up every view under source by id. findRequiredView and findRequiredViewAsType throw when
   * an id is absent, and the quoted text names the field or method in that error. castView
   * likewise fails if the found view is not of the given class, so a layout change that removes or
   * retypes any of these views breaks construction instead of leaving a null field.
   */
  @UiThread
  public ContractDetails2Activity_ViewBinding(final ContractDetails2Activity target,
      View source) {
    this.target = target;

    target.flContainer = Utils.findRequiredViewAsType(source, R.id.flContainer, "field 'flContainer'", FrameLayout.class);
    // view is reused for each clickable lookup: it is cast into the activity field, kept in a
    // private field for unbind, then given its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_title, "field 'title' and method 'onViewClicked'");
    target.title = Utils.castView(view, R.id.toolbar_title, "field 'title'", TextView.class);
    toolbarTitleView = view;
    // The listener reads target from the final constructor parameter, so the view holds a
    // reference to the activity until unbind clears the listener. The debouncing base class drops
    // a click that arrives while it is still disabled from the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // toolbar_collect is the only view here whose clicks go to onClickedAfterLogin. Every other
    // clickable view calls onViewClicked, which receives the clicked view so it can tell them
    // apart.
    view = Utils.findRequiredView(source, R.id.toolbar_collect, "field 'toolbarCollect' and method 'onClickedAfterLogin'");
    target.toolbarCollect = Utils.castView(view, R.id.toolbar_collect, "field 'toolbarCollect'", ImageButton.class);
    toolbarCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedAfterLogin(p0);
      }
    });
    // tvPriceKline is bound to R.id.tv_price, while tvPrice further down is bound to the separate
    // id R.id.tvPrice. Merging or swapping those ids would put both fields on one view.
    target.tvPriceKline = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPriceKline'", TextView.class);
    target.tvxjPriceKline = Utils.findRequiredViewAsType(source, R.id.tv_xjPrice, "field 'tvxjPriceKline'", TextView.class);
    target.tvVolume = Utils.findRequiredViewAsType(source, R.id.tv_volume, "field 'tvVolume'", TextView.class);
    target.tvZf = Utils.findRequiredViewAsType(source, R.id.tv_zf, "field 'tvZf'", TextView.class);
    target.tv24High = Utils.findRequiredViewAsType(source, R.id.tv_24High, "field 'tv24High'", TextView.class);
    target.tv24Low = Utils.findRequiredViewAsType(source, R.id.tv_24Low, "field 'tv24Low'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.llLayoutTab0 = Utils.findRequiredViewAsType(source, R.id.ll_layoutTab0, "field 'llLayoutTab0'", LinearLayout.class);
    target.llLayoutTab1 = Utils.findRequiredViewAsType(source, R.id.ll_layoutTab1, "field 'llLayoutTab1'", LinearLayout.class);
    target.rvKLine = Utils.findRequiredViewAsType(source, R.id.rv_kLine, "field 'rvKLine'", RecyclerView.class);
    target.rvOrderHistory = Utils.findRequiredViewAsType(source, R.id.rv_orderHistory, "field 'rvOrderHistory'", RecyclerView.class);
    target.kLineMenuView = Utils.findRequiredViewAsType(source, R.id.kLineMenuView, "field 'kLineMenuView'", KLineMenuView.class);
    target.kLineChartView = Utils.findRequiredViewAsType(source, R.id.kLineChartView, "field 'kLineChartView'", KLineChartView.class);
    target.klineScrollerView = Utils.findRequiredViewAsType(source, R.id.klineScrollerView, "field 'klineScrollerView'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.tvIndex, "field 'tvIndex' and method 'onViewClicked'");
    target.tvIndex = Utils.castView(view, R.id.tvIndex, "field 'tvIndex'", TextView.class);
    tvIndexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMore, "field 'tvMore' and method 'onViewClicked'");
    target.tvMore = Utils.castView(view, R.id.tvMore, "field 'tvMore'", TextView.class);
    tvMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a listener are found and cast in one call and need no private field, since
    // unbind only has to null the activity's field.
    target.tvSellQuantity = Utils.findRequiredViewAsType(source, R.id.tvSellQuantity, "field 'tvSellQuantity'", TextView.class);
    target.tvBuyQuantity = Utils.findRequiredViewAsType(source, R.id.tvBuyQuantity, "field 'tvBuyQuantity'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvETF, "field 'tvETF' and method 'onViewClicked'");
    target.tvETF = Utils.castView(view, R.id.tvETF, "field 'tvETF'", TextView.class);
    tvETFView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.clEtfContainer = Utils.findRequiredViewAsType(source, R.id.clEtfContainer, "field 'clEtfContainer'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.tvNetWorth, "field 'tvNetWorth' and method 'onViewClicked'");
    target.tvNetWorth = Utils.castView(view, R.id.tvNetWorth, "field 'tvNetWorth'", TextView.class);
    tvNetWorthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEtfFee = Utils.findRequiredViewAsType(source, R.id.tvEtfFee, "field 'tvEtfFee'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvHedgeRate, "field 'tvHedgeRate' and method 'onViewClicked'");
    target.tvHedgeRate = Utils.castView(view, R.id.tvHedgeRate, "field 'tvHedgeRate'", TextView.class);
    tvHedgeRateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.headerContainer = Utils.findRequiredViewAsType(source, R.id.headerContainer, "field 'headerContainer'", LinearLayout.class);
    target.flKlineChart = Utils.findRequiredViewAsType(source, R.id.flKlineChart, "field 'flKlineChart'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tvBuy' and method 'onViewClicked'");
    target.tvBuy = Utils.castView(view, R.id.tv_buy, "field 'tvBuy'", TextView.class);
    tvBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sell, "field 'tvSell' and method 'onViewClicked'");
    target.tvSell = Utils.castView(view, R.id.tv_sell, "field 'tvSell'", TextView.class);
    tvSellView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvFuture = Utils.findRequiredViewAsType(source, R.id.tvFuture, "field 'tvFuture'", TextView.class);
    target.tvETFFlag = Utils.findRequiredViewAsType(source, R.id.tvETFFlag, "field 'tvETFFlag'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvETFIndexTag, "field 'tvETFIndexTag' and method 'onViewClicked'");
    target.tvETFIndexTag = Utils.castView(view, R.id.tvETFIndexTag, "field 'tvETFIndexTag'", TextView.class);
    tvETFIndexTagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // toolbar_back and flETFFee are bound only for clicks, with no activity field, so the binder's
    // private field is the only reference used to detach their listeners.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "method 'onViewClicked'");
    toolbarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.flETFFee, "method 'onViewClicked'");
    flETFFeeView = view;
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
    ContractDetails2Activity target = this.target;
    // A second unbind throws here, because the first one already cleared target, instead of
    // working on the nulled fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Marking the binder cleared first is what makes the check above fail on any later call.
    this.target = null;

    // Nulling the activity's fields stops it from holding views of the released layout. Activity
    // code that runs after unbind sees null in each of these fields.
    target.flContainer = null;
    target.title = null;
    target.toolbarCollect = null;
    target.tvPriceKline = null;
    target.tvxjPriceKline = null;
    target.tvVolume = null;
    target.tvZf = null;
    target.tv24High = null;
    target.tv24Low = null;
    target.tabLayout = null;
    target.llLayoutTab0 = null;
    target.llLayoutTab1 = null;
    target.rvKLine = null;
    target.rvOrderHistory = null;
    target.kLineMenuView = null;
    target.kLineChartView = null;
    target.klineScrollerView = null;
    target.tvIndex = null;
    target.tvMore = null;
    target.tvSellQuantity = null;
    target.tvBuyQuantity = null;
    target.tvPrice = null;
    target.tvETF = null;
    target.clEtfContainer = null;
    target.tvNetWorth = null;
    target.tvEtfFee = null;
    target.tvHedgeRate = null;
    target.headerContainer = null;
    target.flKlineChart = null;
    target.tvBuy = null;
    target.tvSell = null;
    target.tvFuture = null;
    target.tvETFFlag = null;
    target.tvETFIndexTag = null;

    // Removing each listener drops the view's reference to the activity captured by the anonymous
    // listener. Each field must be read before it is nulled, so every pair keeps this order.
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
