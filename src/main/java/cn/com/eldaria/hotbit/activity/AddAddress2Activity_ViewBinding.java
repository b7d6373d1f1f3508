/*
 * Assigns the activity's view fields from views found by id under a root view, and routes the
 * confirm and scan clicks to onViewClicked. unbind reverses all of this. The one-argument
 * constructor uses the window's decor view as the root. unbind can succeed only once: a second
 * call finds target already cleared and throws.
 */
package cn.com.eldaria.hotbit.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.eldaria.hotbit.R;

import com.google.android.flexbox.FlexboxLayout;

public class AddAddress2Activity_ViewBinding implements Unbinder {
  private AddAddress2Activity target;

  /**
   * Clickable views are kept so unbind can remove their listeners.
   */
  private View confirmView;

  private View scanAddView;

  @UiThread
  public AddAddress2Activity_ViewBinding(AddAddress2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddAddress2Activity_ViewBinding(final AddAddress2Activity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is missing or the view has the wrong type; the message names
    // the field.
    target.toolbarText = Utils.findRequiredViewAsType(source, R.id.toolbar_text, "field 'toolbarText'", Toolbar.class);
    target.et_address = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'et_address'", EditText.class);
    target.et_remarks = Utils.findRequiredViewAsType(source, R.id.et_remarks, "field 'et_remarks'", EditText.class);
    target.tvMemoTitle = Utils.findRequiredViewAsType(source, R.id.tv_memo_title, "field 'tvMemoTitle'", TextView.class);
    target.llMemoContent = Utils.findRequiredViewAsType(source, R.id.ll_memoContent, "field 'llMemoContent'", LinearLayout.class);
    target.memoLine = Utils.findRequiredView(source, R.id.memoLine, "field 'memoLine'");
    target.etMemo = Utils.findRequiredViewAsType(source, R.id.et_memo, "field 'etMemo'", EditText.class);
    target.tvSelectNumber = Utils.findRequiredViewAsType(source, R.id.tvSelectNumber, "field 'tvSelectNumber'", TextView.class);
    target.llSaveContain = Utils.findRequiredViewAsType(source, R.id.llSaveContain, "field 'llSaveContain'", LinearLayout.class);
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.ivSelect, "field 'ivSelect'", ImageView.class);
    target.flewBoxLayout = Utils.findRequiredViewAsType(source, R.id.flewBoxLayout, "field 'flewBoxLayout'", FlexboxLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    confirmView = view;
    // Butterknife's debouncing listener ignores further clicks until a re-enable posted after the
    // first click runs, so a quick double tap on confirm is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_scanAdd, "method 'onViewClicked'");
    scanAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddAddress2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so any later unbind call hits the exception above.
    this.target = null;

    target.toolbarText = null;
    target.et_address = null;
    target.et_remarks = null;
    target.tvMemoTitle = null;
    target.llMemoContent = null;
    target.memoLine = null;
    target.etMemo = null;
    target.tvSelectNumber = null;
    target.llSaveContain = null;
    target.ivSelect = null;
    target.flewBoxLayout = null;

    // Removing the listeners stops the views from holding references back to the activity.
    confirmView.setOnClickListener(null);
    confirmView = null;
    scanAddView.setOnClickListener(null);
    scanAddView = null;
  }
}
