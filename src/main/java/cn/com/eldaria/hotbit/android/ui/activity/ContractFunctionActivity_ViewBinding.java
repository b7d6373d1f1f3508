/*
 * Butter Knife binding that fills ContractFunctionActivity's toolbar, unit label and two switches
 * from the layout, and clears them on unbind. No listeners are attached here; the activity
 * attaches its own.
 */
package cn.com.eldaria.hotbit.android.ui.activity;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.eldaria.hotbit.R;

public class ContractFunctionActivity_ViewBinding implements Unbinder {
  private ContractFunctionActivity target;

  @UiThread
  public ContractFunctionActivity_ViewBinding(ContractFunctionActivity target) {
    // Uses the window's decor view, so the layout must be set before binding or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContractFunctionActivity_ViewBinding(ContractFunctionActivity target, View source) {
    this.target = target;

    target.toolbarText = Utils.findRequiredViewAsType(source, R.id.toolbar_text, "field 'toolbarText'", Toolbar.class);
    target.tvUnitSetting = Utils.findRequiredViewAsType(source, R.id.tvUnitSetting, "field 'tvUnitSetting'", TextView.class);
    target.limitOrderSwitch = Utils.findRequiredViewAsType(source, R.id.limitOrderSwitch, "field 'limitOrderSwitch'", Switch.class);
    target.planOrderSwitch = Utils.findRequiredViewAsType(source, R.id.planOrderSwitch, "field 'planOrderSwitch'", Switch.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContractFunctionActivity target = this.target;
    // Guards against a second unbind: the target is nulled below, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarText = null;
    target.tvUnitSetting = null;
    target.limitOrderSwitch = null;
    target.planOrderSwitch = null;
  }
}
