package cn.com.eldaria.hotbit.android.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.android.ui.widget.NoMenuEditText;

/**
 * Binds the toolbar, the account label, both password inputs and the reset button of the password
 * reset screen.
 */
public class ForgetResetPasswordActivity_ViewBinding implements Unbinder {
  private ForgetResetPasswordActivity target;

  @UiThread
  public ForgetResetPasswordActivity_ViewBinding(ForgetResetPasswordActivity target) {
    // Lookups start at the decor view, so the content view has to be set before this binding is
    // made.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetResetPasswordActivity_ViewBinding(ForgetResetPasswordActivity target, View source) {
    this.target = target;

    target.toolbarText = Utils.findRequiredViewAsType(source, R.id.toolbar_text, "field 'toolbarText'", Toolbar.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    // Both password inputs must be NoMenuEditText; a plain EditText under the same id makes the
    // lookup throw.
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", NoMenuEditText.class);
    target.etConfirmPassword = Utils.findRequiredViewAsType(source, R.id.et_confirmPassword, "field 'etConfirmPassword'", NoMenuEditText.class);
    target.tvResetPassword = Utils.findRequiredViewAsType(source, R.id.tv_resetPassword, "field 'tvResetPassword'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetResetPasswordActivity target = this.target;
    // Unbinding twice throws IllegalStateException instead of returning quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling all five fields means any later use by the activity fails fast with a null
    // reference, not a stale view.
    target.toolbarText = null;
    target.tvAccount = null;
    target.etPassword = null;
    target.etConfirmPassword = null;
    target.tvResetPassword = null;
  }
}
