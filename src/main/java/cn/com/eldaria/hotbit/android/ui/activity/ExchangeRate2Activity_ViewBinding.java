/*
 * Looks up the activity's line view, toolbar and list by id, stores them in its fields, and nulls
 * them on unbind. Lookups search the decor view unless another root is given. A missing or wrongly
 * typed view fails at bind time.
 */
package cn.com.eldaria.hotbit.android.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.eldaria.hotbit.R;

public class ExchangeRate2Activity_ViewBinding implements Unbinder {
  private ExchangeRate2Activity target;

  @UiThread
  public ExchangeRate2Activity_ViewBinding(ExchangeRate2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExchangeRate2Activity_ViewBinding(ExchangeRate2Activity target, View source) {
    this.target = target;

    target.lineView = Utils.findRequiredView(source, R.id.Line_view, "field 'lineView'");
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_text, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExchangeRate2Activity target = this.target;
    // The first unbind clears target, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lineView = null;
    target.toolbar = null;
    target.recyclerView = null;
  }
}
