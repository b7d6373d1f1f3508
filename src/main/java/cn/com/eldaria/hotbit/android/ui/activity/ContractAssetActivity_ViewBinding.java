/*
 * Butter Knife binding that fills ContractAssetActivity's five view fields from the inflated
 * layout and nulls them again on unbind. There are no click handlers to attach or remove.
 */
package cn.com.eldaria.hotbit.android.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.eldaria.hotbit.R;

public class ContractAssetActivity_ViewBinding implements Unbinder {
  private ContractAssetActivity target;

  @UiThread
  public ContractAssetActivity_ViewBinding(ContractAssetActivity target) {
    // Takes the window's decor view as the root, so the content view must be set first or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContractAssetActivity_ViewBinding(ContractAssetActivity target, View source) {
    this.target = target;

    target.toolbarText = Utils.findRequiredViewAsType(source, R.id.toolbar_text, "field 'toolbarText'", Toolbar.class);
    target.tvTransfer = Utils.findRequiredViewAsType(source, R.id.tvTransfer, "field 'tvTransfer'", TextView.class);
    target.tvBTCAsset = Utils.findRequiredViewAsType(source, R.id.tvBTCAsset, "field 'tvBTCAsset'", TextView.class);
    target.tvPriceAsset = Utils.findRequiredViewAsType(source, R.id.tvPriceAsset, "field 'tvPriceAsset'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContractAssetActivity target = this.target;
    // A null target means unbind already ran; the second call throws instead of repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarText = null;
    target.tvTransfer = null;
    target.tvBTCAsset = null;
    target.tvPriceAsset = null;
    target.recyclerView = null;
  }
}
