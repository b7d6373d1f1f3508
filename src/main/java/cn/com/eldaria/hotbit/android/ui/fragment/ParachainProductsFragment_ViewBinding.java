/*
 * Binds ParachainProductsFragment's recyclerView field to the rv_store view in its layout, and
 * throws if that view is missing or is not a RecyclerView. unbind clears the field and throws
 * IllegalStateException if it is called again.
 */
package cn.com.eldaria.hotbit.android.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.eldaria.hotbit.R;

public class ParachainProductsFragment_ViewBinding implements Unbinder {
  private ParachainProductsFragment target;

  @UiThread
  public ParachainProductsFragment_ViewBinding(ParachainProductsFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_store, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ParachainProductsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target here is what makes a second unbind fail the null check above.
    this.target = null;

    target.recyclerView = null;
  }
}
