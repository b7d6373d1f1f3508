/*
 * Finds each YZDialog view in the inflated layout, casts it and assigns it to the matching dialog
 * field. Clicks on the close, both get-code, confirm and password-eye views are routed to
 * onViewClicked through debouncing listeners. YZDialog creates this binding in onCreateView via
 * ButterKnife.bind and calls unbind in onDestroyView, which reverses every assignment and
 * listener.
 */
package cn.com.eldaria.hotbit.custom;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.android.ui.widget.NoMenuEditText;

public class YZDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind and used as the marker that the bindings are already cleared.
   */
  private YZDialog target;

  /**
   * The clickable views are kept so unbind can detach their listeners after the dialog's fields
   * are cleared.
   */
  private View closeView;
  private View getEmailCodeView;
  private View getPhoneCodeView;
  private View confirmView;
  private View passwordEyeView;

  @UiThread
  public YZDialog_ViewBinding(final YZDialog target, View source) {
    this.target = target;

    View view;
    // A missing id makes the lookup fail with a message naming the field and method in the
    // description string, and castView fails the same way on a wrong type.
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onViewClicked'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    closeView = view;
    // The debouncing listener drops clicks that follow another one in quick succession, so a fast
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are only looked up, type-checked and assigned.
    target.edtEmailCode = Utils.findRequiredViewAsType(source, R.id.edt_emailCode, "field 'edtEmailCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_getEmailCode, "field 'tvGetEmailCode' and method 'onViewClicked'");
    target.tvGetEmailCode = Utils.castView(view, R.id.tv_getEmailCode, "field 'tvGetEmailCode'", TextView.class);
    getEmailCodeView = view;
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
    getPhoneCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
    target.edtGoogleVerifyCode = Utils.findRequiredViewAsType(source, R.id.edt_googleVerifyCode, "field 'edtGoogleVerifyCode'", EditText.class);
    target.llGoogle = Utils.findRequiredViewAsType(source, R.id.ll_google, "field 'llGoogle'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llLoginPassword = Utils.findRequiredViewAsType(source, R.id.llLoginPassword, "field 'llLoginPassword'", LinearLayout.class);
    // edtPassword is bound as NoMenuEditText because the dialog's field has that type; a plain
    // EditText in the layout would fail the cast.
    target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edtPassword, "field 'edtPassword'", NoMenuEditText.class);
    view = Utils.findRequiredView(source, R.id.ivPasswordEye, "field 'ivPasswordEye' and method 'onViewClicked'");
    target.ivPasswordEye = Utils.castView(view, R.id.ivPasswordEye, "field 'ivPasswordEye'", ImageView.class);
    passwordEyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears the dialog's view fields first and then the listeners. The nulled fields are what the
   * countdown runnables check before touching the buttons.
   */
  @Override
  @CallSuper
  public void unbind() {
    YZDialog target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgClose = null;
    target.edtEmailCode = null;
    target.tvGetEmailCode = null;
    target.llEmail = null;
    target.edtPhoneCode = null;
    target.tvGetPhoneCode = null;
    target.llPhone = null;
    target.edtGoogleVerifyCode = null;
    target.llGoogle = null;
    target.tvConfirm = null;
    target.llLoginPassword = null;
    target.edtPassword = null;
    target.ivPasswordEye = null;

    closeView.setOnClickListener(null);
    closeView = null;
    getEmailCodeView.setOnClickListener(null);
    getEmailCodeView = null;
    getPhoneCodeView.setOnClickListener(null);
    getPhoneCodeView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    passwordEyeView.setOnClickListener(null);
    passwordEyeView = null;
  }
}
