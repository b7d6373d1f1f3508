/*
 * Binds the list, the refresh layout and three text views of an OrderCurrentDelegationFragment. It
 * then makes tvPair, tvOrderType and tvMore clickable through debounced listeners that all call
 * target.onClick(View). The clicked views are kept privately so that unbind can remove their
 * listeners after clearing the fragment's fields; unbind works only once.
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

public class OrderCurrentDelegationFragment_ViewBinding implements Unbinder {
  private OrderCurrentDelegationFragment target;

  /**
   * Handle for removing the listener in unbind; the same view is also stored in the fragment's
   * tvPair field.
   */
  private View view_tvPair;

  private View view_tvOrderType;

  private View view_tvMore;

  @UiThread
  public OrderCurrentDelegationFragment_ViewBinding(final OrderCurrentDelegationFragment target, View source) {
    this.target = target;

    View view;
    // The layout id is recyclerView, but the fragment field is rvOrder.
    target.rvOrder = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'rvOrder'", RecyclerView.class);
    target.tvPair = Utils.findRequiredViewAsType(source, R.id.tvPair, "field 'tvPair'", TextView.class);
    target.tvOrderType = Utils.findRequiredViewAsType(source, R.id.tvOrderType, "field 'tvOrderType'", TextView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tvMore, "field 'tvMore'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // These three views were already bound as fields above; looking them up again yields the same
    // views, now for the click handlers.
    view = Utils.findRequiredView(source, R.id.tvPair, "method 'onClick'");
    view_tvPair = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvOrderType, "method 'onClick'");
    view_tvOrderType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMore, "method 'onClick'");
    view_tvMore = view;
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
    OrderCurrentDelegationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind throws above, because target is cleared here before any field.
    this.target = null;

    target.rvOrder = null;
    target.tvPair = null;
    target.tvOrderType = null;
    target.tvMore = null;
    target.swipeRefreshLayout = null;

    // Removing the listeners stops the views from keeping the fragment reachable through the
    // captured target.
    view_tvPair.setOnClickListener(null);
    view_tvPair = null;
    view_tvOrderType.setOnClickListener(null);
    view_tvOrderType = null;
    view_tvMore.setOnClickListener(null);
    view_tvMore = null;
  }
}
