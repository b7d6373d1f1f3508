/*
 * Fills the recyclerView and tvLogin fields of a ContractOwnerFragment from its inflated view and
 * throws if either id is missing or has the wrong type; unbind nulls both again.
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

/**
 * Binds the fields of ContractOwnerFragment marked @BindView; its clicks are set in initView.
 */
public class ContractOwnerFragment_ViewBinding implements Unbinder {
  private ContractOwnerFragment target;

  /**
   * Call only on the UI thread after the layout is inflated.
   */
  @UiThread
  public ContractOwnerFragment_ViewBinding(ContractOwnerFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tvLogin, "field 'tvLogin'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContractOwnerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first turns a second unbind into the IllegalStateException above rather than
    // a silent repeat.
    this.target = null;

    target.recyclerView = null;
    target.tvLogin = null;
  }
}
