/*
 * Binds AntiPhishingCodeActivity's view fields by id from a root view and clears them again on
 * unbind. Each lookup uses ButterKnife's required-view helpers. These throw, naming the quoted
 * field, when the id is missing or the view has the wrong type.
 */
package cn.com.eldaria.hotbit.android.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.android.ui.widget.DashTextView;

public class AntiPhishingCodeActivity_ViewBinding implements Unbinder {
  private AntiPhishingCodeActivity target;

  @UiThread
  public AntiPhishingCodeActivity_ViewBinding(AntiPhishingCodeActivity target) {
    // Without an explicit root, the window's decor view is searched, so the activity's layout must
    // be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AntiPhishingCodeActivity_ViewBinding(AntiPhishingCodeActivity target, View source) {
    this.target = target;

    target.LineView = Utils.findRequiredView(source, R.id.Line_view, "field 'LineView'");
    target.toolbarText = Utils.findRequiredViewAsType(source, R.id.toolbar_text, "field 'toolbarText'", Toolbar.class);
    target.tvCreateFishingCode = Utils.findRequiredViewAsType(source, R.id.tvCreateFishingCode, "field 'tvCreateFishingCode'", TextView.class);
    target.llCreateContainer = Utils.findRequiredViewAsType(source, R.id.llCreateContainer, "field 'llCreateContainer'", LinearLayout.class);
    target.tvFishingCode = Utils.findRequiredViewAsType(source, R.id.tvFishingCode, "field 'tvFishingCode'", TextView.class);
    target.dashTextView = Utils.findRequiredViewAsType(source, R.id.dashTextView, "field 'dashTextView'", DashTextView.class);
    target.tvChangeFishingCode = Utils.findRequiredViewAsType(source, R.id.tvChangeFishingCode, "field 'tvChangeFishingCode'", TextView.class);
    target.llChangeContainer = Utils.findRequiredViewAsType(source, R.id.llChangeContainer, "field 'llChangeContainer'", LinearLayout.class);
    target.iv_one = Utils.findRequiredViewAsType(source, R.id.iv_one, "field 'iv_one'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AntiPhishingCodeActivity target = this.target;
    // The target reference doubles as a bound flag, so a second unbind throws instead of repeating
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field stops the activity from holding its views after unbinding.
    target.LineView = null;
    target.toolbarText = null;
    target.tvCreateFishingCode = null;
    target.llCreateContainer = null;
    target.tvFishingCode = null;
    target.dashTextView = null;
    target.tvChangeFishingCode = null;
    target.llChangeContainer = null;
    target.iv_one = null;
  }
}
