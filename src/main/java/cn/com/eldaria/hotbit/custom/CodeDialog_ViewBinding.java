/*
 * Connects CodeDialog to its inflated layout by looking up each required view by id and storing it
 * in the dialog's fields. No click listeners are set here; the dialog wires its own in
 * onCreateView. unbind nulls those fields and may run only once.
 */
package cn.com.eldaria.hotbit.custom;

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

public class CodeDialog_ViewBinding implements Unbinder {
  private CodeDialog target;

  @UiThread
  public CodeDialog_ViewBinding(CodeDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given class, naming the
    // field in the message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_text, "field 'toolbar'", Toolbar.class);
    target.llEmail = Utils.findRequiredViewAsType(source, R.id.ll_Email, "field 'llEmail'", LinearLayout.class);
    target.llPhone = Utils.findRequiredViewAsType(source, R.id.ll_Phone, "field 'llPhone'", LinearLayout.class);
    target.tvEmailText = Utils.findRequiredViewAsType(source, R.id.tv_emailText, "field 'tvEmailText'", TextView.class);
    target.tvPhoneText = Utils.findRequiredViewAsType(source, R.id.tv_phoneText, "field 'tvPhoneText'", TextView.class);
    target.edtCode = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'edtCode'", PasswordInputEdt.class);
    target.tvEmailTitle = Utils.findRequiredViewAsType(source, R.id.tv_emailTitle, "field 'tvEmailTitle'", TextView.class);
    target.tvRegister = Utils.findRequiredViewAsType(source, R.id.tv_register, "field 'tvRegister'", TextView.class);
    target.ivTypeLogo = Utils.findRequiredViewAsType(source, R.id.iv_type_logo, "field 'ivTypeLogo'", ImageView.class);
    target.tvPhoneTitle = Utils.findRequiredViewAsType(source, R.id.tv_phone_title, "field 'tvPhoneTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CodeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes the guard above reject a repeated unbind. CodeDialog calls this
    // from onDestroyView, after which all ten view fields are null, so its later callbacks must
    // check for null.
    this.target = null;

    target.toolbar = null;
    target.llEmail = null;
    target.llPhone = null;
    target.tvEmailText = null;
    target.tvPhoneText = null;
    target.edtCode = null;
    target.tvEmailTitle = null;
    target.tvRegister = null;
    target.ivTypeLogo = null;
    target.tvPhoneTitle = null;
  }
}
