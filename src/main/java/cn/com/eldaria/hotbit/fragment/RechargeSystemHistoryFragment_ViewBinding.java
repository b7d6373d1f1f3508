/*
 * Assigns a RechargeSystemHistoryFragment's swipe layout and list fields from views found by id,
 * and nulls them on unbind.
 */
package cn.com.eldaria.hotbit.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.eldaria.hotbit.R;

public class RechargeSystemHistoryFragment_ViewBinding implements Unbinder {
  private RechargeSystemHistoryFragment target;

  @UiThread
  public RechargeSystemHistoryFragment_ViewBinding(RechargeSystemHistoryFragment target,
      View source) {
    this.target = target;

    // Throws at once if the layout lacks this id or holds a view of another type; this is why both
    // fields are public.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_store, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_store, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeSystemHistoryFragment target = this.target;
    // Unbinding twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.recyclerView = null;
  }
}
