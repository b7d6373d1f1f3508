/*
 * Connects MarketThemePartFragment's toolbar, title, rate, sort and list views to their layout ids
 * through ButterKnife. Clicks on the three sort headers and the theme-rate view are routed to the
 * fragment's onViewClicked. Each clickable view is kept in its own field so unbind can detach its
 * listener later. The constructor requires every view to exist, and unbind releases all references
 * and may run only once.
 */
package cn.com.eldaria.hotbit.fragment;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.eldaria.hotbit.R;

public class MarketThemePartFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which marks the binding as cleared.
   */
  private MarketThemePartFragment target;

  /**
   * Click source kept only so unbind can remove its listener.
   */
  private View viewSortThemeRate;

  private View viewSortCoin;

  private View viewSortPrice;

  private View viewSortRate;

  @UiThread
  public MarketThemePartFragment_ViewBinding(final MarketThemePartFragment target, View source) {
    this.target = target;

    target.clToolbar = Utils.findRequiredViewAsType(source, R.id.clToolbar, "field 'clToolbar'", ConstraintLayout.class);
    target.ibBack = Utils.findRequiredViewAsType(source, R.id.ibBack, "field 'ibBack'", ImageButton.class);
    target.tvThemeTitle = Utils.findRequiredViewAsType(source, R.id.tvThemeTitle, "field 'tvThemeTitle'", TextView.class);
    target.tvThemeRate = Utils.findRequiredViewAsType(source, R.id.tvThemeRate, "field 'tvThemeRate'", TextView.class);
    View view;
    // findRequiredView fetches the view once, so it can be both cast into the field and given a
    // click listener.
    view = Utils.findRequiredView(source, R.id.tv_sort_coin, "field 'tvSortCoin' and method 'onViewClicked'");
    target.tvSortCoin = Utils.castView(view, R.id.tv_sort_coin, "field 'tvSortCoin'", TextView.class);
    viewSortCoin = view;
    // DebouncingOnClickListener filters out rapid repeated clicks, then forwards the clicked view
    // to onViewClicked. That lets one handler tell the sort headers apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sort_price, "field 'tvSortPrice' and method 'onViewClicked'");
    target.tvSortPrice = Utils.castView(view, R.id.tv_sort_price, "field 'tvSortPrice'", TextView.class);
    viewSortPrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sort_rate, "field 'tvSortRate' and method 'onViewClicked'");
    target.tvSortRate = Utils.castView(view, R.id.tv_sort_rate, "field 'tvSortRate'", TextView.class);
    viewSortRate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain views with no click handling, cast straight to their declared types.
    target.llSortContainer = Utils.findRequiredViewAsType(source, R.id.llSortContainer, "field 'llSortContainer'", LinearLayout.class);
    target.llThemeContainer = Utils.findRequiredViewAsType(source, R.id.llThemeContainer, "field 'llThemeContainer'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The theme-rate header is wired last but shares the same onViewClicked handler.
    view = Utils.findRequiredView(source, R.id.tvSortThemeRate, "field 'tvSortThemeRate' and method 'onViewClicked'");
    target.tvSortThemeRate = Utils.castView(view, R.id.tvSortThemeRate, "field 'tvSortThemeRate'", TextView.class);
    viewSortThemeRate = view;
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
    MarketThemePartFragment target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clToolbar = null;
    target.ibBack = null;
    target.tvThemeTitle = null;
    target.tvThemeRate = null;
    target.tvSortCoin = null;
    target.tvSortPrice = null;
    target.tvSortRate = null;
    target.llSortContainer = null;
    target.llThemeContainer = null;
    target.recyclerView = null;
    target.tvSortThemeRate = null;

    // Listeners are removed before the saved views are dropped, so the views no longer hold click
    // listeners that reference the fragment.
    viewSortCoin.setOnClickListener(null);
    viewSortCoin = null;
    viewSortPrice.setOnClickListener(null);
    viewSortPrice = null;
    viewSortRate.setOnClickListener(null);
    viewSortRate = null;
    viewSortThemeRate.setOnClickListener(null);
    viewSortThemeRate = null;
  }
}
