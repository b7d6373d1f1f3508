/*
 * Binds the fragment's RecyclerView and type label from the inflated layout and clears them again
 * on unbind. The constructor looks up each view by id and expected type. unbind nulls both fields
 * and throws if called a second time. The fragment checks recyclerView for null for this reason,
 * since a response can arrive after unbind.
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

public class TransferFinancialHistoryFragment_ViewBinding implements Unbinder {
  private TransferFinancialHistoryFragment target;

  @UiThread
  public TransferFinancialHistoryFragment_ViewBinding(TransferFinancialHistoryFragment target,
      View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_store, "field 'recyclerView'", RecyclerView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransferFinancialHistoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvType = null;
  }
}
