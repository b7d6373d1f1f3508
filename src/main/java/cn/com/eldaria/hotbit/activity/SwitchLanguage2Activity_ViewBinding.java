/*
 * Binds the language screen's views to fields on the given activity and routes taps on the three
 * language rows to its onViewClick handler; unbind clears them once. Each required lookup throws
 * if its id is missing or its view has the wrong type, so the layout must contain all ids used
 * here. The rows are also kept in private fields so their listeners can be removed after the
 * activity's fields are cleared.
 */
package cn.com.eldaria.hotbit.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.eldaria.hotbit.R;

public class SwitchLanguage2Activity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  private SwitchLanguage2Activity target;

  @UiThread
  public SwitchLanguage2Activity_ViewBinding(SwitchLanguage2Activity target) {
    // Uses the window's decor view as the root, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SwitchLanguage2Activity_ViewBinding(final SwitchLanguage2Activity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_text, "field 'toolbar'", Toolbar.class);
    target.lineView = Utils.findRequiredView(source, R.id.Line_view, "field 'lineView'");
    // The traditional-Chinese row is both a field and a click target, since the activity hides it
    // in init and needs the reference.
    View view = Utils.findRequiredView(source, R.id.ll_traditional_chinese, "field 'llTraditionalChinese' and method 'onViewClick'");
    target.llTraditionalChinese = Utils.castView(view, R.id.ll_traditional_chinese, "field 'llTraditionalChinese'", LinearLayout.class);
    llTraditionalChineseView = view;
    // The debouncing listener filters rapid repeat taps, so one quick double tap does not apply a
    // language twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.vTraditionalChinese = Utils.findRequiredView(source, R.id.v_traditional_chinese, "field 'vTraditionalChinese'");
    target.ivSelectTraditionalChinese = Utils.findRequiredViewAsType(source, R.id.iv_select_traditional_chinese, "field 'ivSelectTraditionalChinese'", ImageView.class);
    target.ivSelectEnglish = Utils.findRequiredViewAsType(source, R.id.iv_select_english, "field 'ivSelectEnglish'", ImageView.class);
    target.ivSelectRussian = Utils.findRequiredViewAsType(source, R.id.iv_select_russian, "field 'ivSelectRussian'", ImageView.class);
    // The English and Russian rows have no activity field; only this binding keeps a reference,
    // for unbind.
    view = Utils.findRequiredView(source, R.id.ll_english, "method 'onViewClick'");
    llEnglishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_russian, "method 'onViewClick'");
    llRussianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  private View llTraditionalChineseView;

  private View llEnglishView;

  private View llRussianView;

  @Override
  @CallSuper
  public void unbind() {
    SwitchLanguage2Activity target = this.target;
    // A second call fails at once instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so any later call trips the guard.
    this.target = null;

    // Nulling the activity's fields drops its view references so they can be freed with the
    // layout.
    target.toolbar = null;
    target.lineView = null;
    target.llTraditionalChinese = null;
    target.vTraditionalChinese = null;
    target.ivSelectTraditionalChinese = null;
    target.ivSelectEnglish = null;
    target.ivSelectRussian = null;

    // Each row's listener captures the activity, so clearing it removes the path from the view
    // tree back to the activity.
    llTraditionalChineseView.setOnClickListener(null);
    llTraditionalChineseView = null;
    llEnglishView.setOnClickListener(null);
    llEnglishView = null;
    llRussianView.setOnClickListener(null);
    llRussianView = null;
  }
}
