/*
 * Looks up the fragment's record list and type label by id in the inflated layout and assigns them
 * to its fields. Each lookup fails if the view is missing or has the wrong type. unbind sets both
 * fields and the stored fragment to null, so calling it a second time throws
 * IllegalStateException.
 */
package cn.com.eldaria.hotbit.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.eldaria.hotbit.R;

public class FInterestRecordFragment_ViewBinding implements Unbinder {
  private FInterestRecordFragment fragment;

  @UiThread
  public FInterestRecordFragment_ViewBinding(FInterestRecordFragment fragment, View source) {
    this.fragment = fragment;

    fragment.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_store, "field 'recyclerView'", RecyclerView.class);
    fragment.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FInterestRecordFragment fragment = this.fragment;
    if (fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the reference first is what makes any later unbind call hit the exception above.
    this.fragment = null;

    fragment.recyclerView = null;
    fragment.tvType = null;
  }
}
