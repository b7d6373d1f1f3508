/*
 * Finds the three views that ParachainLockRecordFragment needs in its inflated layout and assigns
 * them to its fields; the recyclerView field is bound to the view with id rv_store. unbind sets
 * those fields back to null and throws IllegalStateException if it is called a second time.
 */
package cn.com.eldaria.hotbit.android.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.eldaria.hotbit.R;

public class ParachainLockRecordFragment_ViewBinding implements Unbinder {
  private ParachainLockRecordFragment target;

  @UiThread
  public ParachainLockRecordFragment_ViewBinding(ParachainLockRecordFragment target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so a mismatch between
    // layout and code shows up when the views are bound.
    target.srl_store = Utils.findRequiredViewAsType(source, R.id.srl_store, "field 'srl_store'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_store, "field 'recyclerView'", RecyclerView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ParachainLockRecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srl_store = null;
    target.recyclerView = null;
    target.tvType = null;
  }
}
