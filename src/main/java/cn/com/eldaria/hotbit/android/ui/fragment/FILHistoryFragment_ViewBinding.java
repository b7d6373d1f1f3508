/*
 * Binds a FILHistoryFragment to its layout: the constructor finds the list and the two record
 * labels by id in the given view and assigns them to the fragment's fields. unbind clears those
 * fields again and drops the binding's own reference to the fragment.
 */
package cn.com.eldaria.hotbit.android.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.eldaria.hotbit.R;

public class FILHistoryFragment_ViewBinding implements Unbinder {
  private FILHistoryFragment target;

  @UiThread
  public FILHistoryFragment_ViewBinding(FILHistoryFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvReleaseRecord = Utils.findRequiredViewAsType(source, R.id.tvReleaseRecord, "field 'tvReleaseRecord'", TextView.class);
    target.tvPurchaseRecord = Utils.findRequiredViewAsType(source, R.id.tvPurchaseRecord, "field 'tvPurchaseRecord'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FILHistoryFragment target = this.target;
    // The first unbind nulls target, so any later call fails here; each binding can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvReleaseRecord = null;
    target.tvPurchaseRecord = null;
  }
}
