/*
 * Binds MyOptionalSearchMarketFragment's recyclerView and swipeRefreshLayout to R.id.rv_purchase
 * and R.id.srl_purchase through ButterKnife, and clears both on unbind.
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

public class MyOptionalSearchMarketFragment_ViewBinding implements Unbinder {
  private MyOptionalSearchMarketFragment target;

  @UiThread
  public MyOptionalSearchMarketFragment_ViewBinding(MyOptionalSearchMarketFragment target,
      View source) {
    this.target = target;

    // Each lookup throws if its view is missing or of another type, so the layout must provide
    // both.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_purchase, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_purchase, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOptionalSearchMarketFragment target = this.target;
    // Unbind runs once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;
  }
}
