/*
 * Binds the recyclerView and tvType of an FAssetChildrenFragment from its layout and releases them
 * in unbind, which fails if called twice.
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

public class FAssetChildrenFragment_ViewBinding implements Unbinder {
  private FAssetChildrenFragment target;

  /**
   * Both lookups are required; a layout without recyclerView or tvType, or with another view class
   * at either id, throws rather than leaving a field null.
   */
  @UiThread
  public FAssetChildrenFragment_ViewBinding(final FAssetChildrenFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FAssetChildrenFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvType = null;
  }
}
