package cn.com.eldaria.hotbit.android.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.eldaria.hotbit.R;

/**
 * Clears the activity's view fields that it fills in, so that they do not outlive the layout they
 * were found in.
 */
public class ExchangeRateActivity_ViewBinding implements Unbinder {
  private ExchangeRateActivity target;

  @UiThread
  public ExchangeRateActivity_ViewBinding(ExchangeRateActivity target) {
    // With no source given, lookups run against the window's decor view, so setContentView must
    // already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExchangeRateActivity_ViewBinding(ExchangeRateActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent, or if the view is not of the requested type, naming
    // the field in the message.
    target.lineView = Utils.findRequiredView(source, R.id.Line_view, "field 'lineView'");
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_text, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExchangeRateActivity target = this.target;
    // A second unbind call throws rather than doing nothing, so each binding may be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are nulled, so a second call fails at the check
    // above.
    this.target = null;

    target.lineView = null;
    target.toolbar = null;
    target.recyclerView = null;
  }
}
