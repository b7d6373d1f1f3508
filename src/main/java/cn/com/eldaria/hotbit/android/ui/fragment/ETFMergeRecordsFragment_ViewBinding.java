/*
 * Binds ETFMergeRecordsFragment's swipe-refresh container and list from the inflated layout into
 * its fields, throwing IllegalStateException if either id is missing, and unbind nulls both fields
 * again.
 */
package cn.com.eldaria.hotbit.android.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.eldaria.hotbit.R;

public class ETFMergeRecordsFragment_ViewBinding implements Unbinder {
  private ETFMergeRecordsFragment fragment;

  @UiThread
  public ETFMergeRecordsFragment_ViewBinding(ETFMergeRecordsFragment target, View source) {
    this.fragment = target;

    target.srl_store = Utils.findRequiredViewAsType(source, R.id.srl_store, "field 'srl_store'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_store, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ETFMergeRecordsFragment target = this.fragment;
    // A null fragment means unbind already ran, so a second call fails here instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    target.srl_store = null;
    target.recyclerView = null;
  }
}
