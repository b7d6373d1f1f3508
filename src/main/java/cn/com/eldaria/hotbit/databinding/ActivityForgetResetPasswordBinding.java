/*
 * Binds the activity_forget_reset_password layout: two NoMenuEditText password fields with their
 * line views, an account label, a reset text view and an included toolbar. inflate produces the
 * root and hands it to bind. bind resolves each id, wraps the toolbar include in a
 * ToolbarRightTextBinding and stores everything in final fields. If any id is missing, it throws a
 * NullPointerException naming that id.
 */
package cn.com.eldaria.hotbit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.android.ui.widget.NoMenuEditText;

public final class ActivityForgetResetPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View confirmPasswordLine;

  @NonNull
  public final NoMenuEditText etConfirmPassword;

  @NonNull
  public final NoMenuEditText etPassword;

  /**
   * Holds the binding of the toolbar include, so the toolbar's child views are reached through
   * this object rather than looked up again.
   */
  @NonNull
  public final ToolbarRightTextBinding layoutToolbar;

  @NonNull
  public final View passwordLine;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvResetPassword;

  private ActivityForgetResetPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull View confirmPasswordLine, @NonNull NoMenuEditText etConfirmPassword,
      @NonNull NoMenuEditText etPassword, @NonNull ToolbarRightTextBinding layoutToolbar,
      @NonNull View passwordLine, @NonNull TextView tvAccount,
      @NonNull TextView tvResetPassword) {
    this.rootView = rootView;
    this.confirmPasswordLine = confirmPasswordLine;
    this.etConfirmPassword = etConfirmPassword;
    this.etPassword = etPassword;
    this.layoutToolbar = layoutToolbar;
    this.passwordLine = passwordLine;
    this.tvAccount = tvAccount;
    this.tvResetPassword = tvResetPassword;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated detached, with a non-null parent providing its layout params, and is
   * attached only on request. Passing true with a null parent throws at addView.
   */
  @NonNull
  public static ActivityForgetResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_forget_reset_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetResetPasswordBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run top to bottom and break out on the first null, and id then still names the
    // failed view. For example, if only et_password is absent, id is R.id.et_password, and
    // passwordLine and the views after it are never searched.
    missingId: {
      id = R.id.confirmPasswordLine;
      View confirmPasswordLine = rootView.findViewById(id);
      if (confirmPasswordLine == null) {
        break missingId;
      }

      id = R.id.et_confirmPassword;
      // The generic result of findViewById is cast to NoMenuEditText on assignment. A view of
      // another class under this id throws ClassCastException instead of reaching the null check.
      NoMenuEditText etConfirmPassword = rootView.findViewById(id);
      if (etConfirmPassword == null) {
        break missingId;
      }

      id = R.id.et_password;
      NoMenuEditText etPassword = rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.layoutToolbar;
      View layoutToolbar = rootView.findViewById(id);
      if (layoutToolbar == null) {
        break missingId;
      }
      ToolbarRightTextBinding binding_layoutToolbar = ToolbarRightTextBinding.bind(layoutToolbar);

      id = R.id.passwordLine;
      View passwordLine = rootView.findViewById(id);
      if (passwordLine == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView tvAccount = rootView.findViewById(id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_resetPassword;
      TextView tvResetPassword = rootView.findViewById(id);
      if (tvResetPassword == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ActivityForgetResetPasswordBinding((ConstraintLayout) rootView,
          confirmPasswordLine, etConfirmPassword, etPassword, binding_layoutToolbar, passwordLine,
          tvAccount, tvResetPassword);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
