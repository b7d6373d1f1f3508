/*
 * Connects SecurityCodeVerifyDialog's annotated fields to the views of its inflated layout and
 * routes clicks on the two send buttons, Cancel and Confirm to its onViewClicked. The constructor
 * looks up each view by id, assigns it to the dialog's field and keeps the four clickable views in
 * fields of its own. unbind undoes this by nulling the dialog's fields and removing the click
 * listeners, and it may run only once per binding.
 */
package cn.com.eldaria.hotbit.android.ui.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.eldaria.hotbit.R;

public class SecurityCodeVerifyDialog_ViewBinding implements Unbinder {
  /**
   * The dialog being bound; unbind sets it to null, which marks the binding as cleared.
   */
  private SecurityCodeVerifyDialog target;

  /**
   * This and the three fields below are kept only so unbind can remove their click listeners.
   */
  private View viewCancel;

  private View viewGetEmailCode;

  private View viewGetPhoneCode;

  private View viewConfirm;

  /**
   * findRequiredView and findRequiredViewAsType throw if an id is missing from source or has the
   * wrong type, and the quoted text names the field or method in that error.
   */
  @UiThread
  public SecurityCodeVerifyDialog_ViewBinding(final SecurityCodeVerifyDialog target,
      View source) {
    this.target = target;

    View view;
    target.edtEmailCode = Utils.findRequiredViewAsType(source, R.id.edt_emailCode, "field 'edtEmailCode'", EditText.class);
    // The send button is both a field and a click target, so it is looked up once, cast for the
    // field and kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_getEmailCode, "field 'tvGetEmailCode' and method 'onViewClicked'");
    target.tvGetEmailCode = Utils.castView(view, R.id.tv_getEmailCode, "field 'tvGetEmailCode'", TextView.class);
    viewGetEmailCode = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llEmail = Utils.findRequiredViewAsType(source, R.id.ll_email, "field 'llEmail'", LinearLayout.class);
    target.edtPhoneCode = Utils.findRequiredViewAsType(source, R.id.edt_PhoneCode, "field 'edtPhoneCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_getPhoneCode, "field 'tvGetPhoneCode' and method 'onViewClicked'");
    target.tvGetPhoneCode = Utils.castView(view, R.id.tv_getPhoneCode, "field 'tvGetPhoneCode'", TextView.class);
    viewGetPhoneCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
    target.edtGoogleVerifyCode = Utils.findRequiredViewAsType(source, R.id.edt_googleVerifyCode, "field 'edtGoogleVerifyCode'", EditText.class);
    target.llGoogle = Utils.findRequiredViewAsType(source, R.id.ll_google, "field 'llGoogle'", LinearLayout.class);
    // Cancel and Confirm have no field in the dialog; they are looked up only to attach the click
    // handler.
    view = Utils.findRequiredView(source, R.id.tvCancel, "method 'onViewClicked'");
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    viewConfirm = view;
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
    SecurityCodeVerifyDialog target = this.target;
    // A second call finds target null and throws, so the dialog's onDestroyView must unbind at
    // most once per bind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtEmailCode = null;
    target.tvGetEmailCode = null;
    target.llEmail = null;
    target.edtPhoneCode = null;
    target.tvGetPhoneCode = null;
    target.llPhone = null;
    target.edtGoogleVerifyCode = null;
    target.llGoogle = null;

    // Removing the listeners stops later clicks from reaching the dialog, and nulling the fields
    // lets the views be released.
    viewGetEmailCode.setOnClickListener(null);
    viewGetEmailCode = null;
    viewGetPhoneCode.setOnClickListener(null);
    viewGetPhoneCode = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
