/*
 * Sets the single recyclerView field of an FCurrentInterestFragment from its layout and clears it
 * in unbind.
 */
package cn.com.eldaria.hotbit.android.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.eldaria.hotbit.R;

public class FCurrentInterestFragment_ViewBinding implements Unbinder {
  private FCurrentInterestFragment target;

  @UiThread
  public FCurrentInterestFragment_ViewBinding(final FCurrentInterestFragment target, View source) {
    this.target = target;

    // Fails with IllegalStateException if the layout has no recyclerView id or the view there is
    // not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FCurrentInterestFragment target = this.target;
    // unbind may run once; the stored target is nulled so that any later call reaches this
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
