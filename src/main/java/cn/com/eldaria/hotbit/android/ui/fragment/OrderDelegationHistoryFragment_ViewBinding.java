/*
 * Binds the views of the order delegation history fragment's layout to the fragment's fields, and
 * sends taps on the pair, order type and "more" text views to the fragment's single onClick
 * method. The constructor finds each required view by id and casts it to its declared type. For
 * each clickable view it also keeps the view in a field of its own, because unbind needs that
 * reference to detach the listener. unbind may run only once, and afterwards all five fragment
 * fields are null.
 */
package cn.com.eldaria.hotbit.android.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.eldaria.hotbit.R;

public class OrderDelegationHistoryFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind; null afterwards, which is how a repeated unbind is
   * detected.
   */
  private OrderDelegationHistoryFragment target;

  private View tvPairView;

  private View tvOrderTypeView;

  private View tvMoreView;

  @UiThread
  public OrderDelegationHistoryFragment_ViewBinding(final OrderDelegationHistoryFragment target,
      View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // The same view lookup serves both the field assignment and the click listener, so the
    // description string names both for the error raised if the view is missing.
    view = Utils.findRequiredView(source, R.id.tvPair, "field 'tvPair' and method 'onClick'");
    target.tvPair = Utils.castView(view, R.id.tvPair, "field 'tvPair'", TextView.class);
    tvPairView = view;
    // ButterKnife's debouncing listener ignores a click that arrives before the previous one has
    // been handled, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvOrderType, "field 'tvOrderType' and method 'onClick'");
    target.tvOrderType = Utils.castView(view, R.id.tvOrderType, "field 'tvOrderType'", TextView.class);
    tvOrderTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMore, "field 'tvMore' and method 'onClick'");
    target.tvMore = Utils.castView(view, R.id.tvMore, "field 'tvMore'", TextView.class);
    tvMoreView = view;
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
    OrderDelegationHistoryFragment target = this.target;
    // A second unbind throws here instead of running again, because the first call already cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.tvPair = null;
    target.tvOrderType = null;
    target.tvMore = null;

    // Each anonymous listener captures the fragment, so removing the listeners drops those
    // references along with the stored views.
    tvPairView.setOnClickListener(null);
    tvPairView = null;
    tvOrderTypeView.setOnClickListener(null);
    tvOrderTypeView = null;
    tvMoreView.setOnClickListener(null);
    tvMoreView = null;
  }
}
