/*
 * Binds a FILPositionFragment to its layout by finding the RecyclerView with id rv_store in the
 * given view and storing it in the fragment's recyclerView field. unbind releases that reference
 * and throws IllegalStateException if it is called a second time.
 */
package cn.com.eldaria.hotbit.android.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.eldaria.hotbit.R;

public class FILPositionFragment_ViewBinding implements Unbinder {
  private FILPositionFragment target;

  @UiThread
  public FILPositionFragment_ViewBinding(FILPositionFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_store, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FILPositionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
