/*
 * Gives typed access to the views of the activity_forget_password layout: email and phone input
 * rows with their icons and containers, a tab strip, a GT3GeetestButton, text views and an
 * included toolbar. Callers get an instance either from inflate, which inflates the layout and
 * hands the root to bind, or from bind on an existing root. bind resolves every id in turn and
 * wraps the toolbar include in a ToolbarRightTextBinding. It builds the object only when all ids
 * are found; otherwise it throws a NullPointerException naming the first missing id.
 */
package cn.com.eldaria.hotbit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.com.eldaria.hotbit.R;

import com.geetest.sdk.views.GT3GeetestButton;
import com.google.android.material.tabs.TabLayout;

public final class ActivityForgetPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GT3GeetestButton btnGeetest;

  @NonNull
  public final EditText etLoginEmail;

  @NonNull
  public final EditText etLoginPhone;

  @NonNull
  public final ImageView ivEmail;

  @NonNull
  public final ImageView ivPhone;

  /**
   * Holds the binding object of the included toolbar rather than its root view, so the toolbar's
   * children are reached through it.
   */
  @NonNull
  public final ToolbarRightTextBinding layoutToolbar;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llLoginEmail;

  @NonNull
  public final LinearLayout llLoginPhone;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvResetPassword;

  @NonNull
  public final TextView tvSelectCode;

  private ActivityForgetPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull GT3GeetestButton btnGeetest, @NonNull EditText etLoginEmail,
      @NonNull EditText etLoginPhone, @NonNull ImageView ivEmail, @NonNull ImageView ivPhone,
      @NonNull ToolbarRightTextBinding layoutToolbar, @NonNull View line,
      @NonNull LinearLayout llLoginEmail, @NonNull LinearLayout llLoginPhone,
      @NonNull TabLayout tabLayout, @NonNull TextView tvResetPassword,
      @NonNull TextView tvSelectCode) {
    this.rootView = rootView;
    this.btnGeetest = btnGeetest;
    this.etLoginEmail = etLoginEmail;
    this.etLoginPhone = etLoginPhone;
    this.ivEmail = ivEmail;
    this.ivPhone = ivPhone;
    this.layoutToolbar = layoutToolbar;
    this.line = line;
    this.llLoginEmail = llLoginEmail;
    this.llLoginPhone = llLoginPhone;
    this.tabLayout = tabLayout;
    this.tvResetPassword = tvResetPassword;
    this.tvSelectCode = tvSelectCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is created detached, and a non-null parent is used only for its layout params.
   * addView attaches it on request, which needs a non-null parent.
   */
  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_forget_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetPasswordBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks to the reporting code below while id still holds the failed id. The
    // lookups after it are skipped, so only the first missing view, in this order, is named.
    missingId: {
      id = R.id.btn_geetest;
      // findViewById searches rootView and all its descendants. Its result is cast to the
      // variable's type, so a view of another class under this id throws ClassCastException rather
      // than breaking out.
      GT3GeetestButton btnGeetest = rootView.findViewById(id);
      if (btnGeetest == null) {
        break missingId;
      }

      id = R.id.et_loginEmail;
      EditText etLoginEmail = rootView.findViewById(id);
      if (etLoginEmail == null) {
        break missingId;
      }

      id = R.id.et_loginPhone;
      EditText etLoginPhone = rootView.findViewById(id);
      if (etLoginPhone == null) {
        break missingId;
      }

      id = R.id.iv_email;
      ImageView ivEmail = rootView.findViewById(id);
      if (ivEmail == null) {
        break missingId;
      }

      id = R.id.iv_phone;
      ImageView ivPhone = rootView.findViewById(id);
      if (ivPhone == null) {
        break missingId;
      }

      id = R.id.layoutToolbar;
      View layoutToolbar = rootView.findViewById(id);
      if (layoutToolbar == null) {
        break missingId;
      }
      // The nested bind runs before line and the ids after it are looked up, so a fault inside the
      // toolbar layout surfaces first.
      ToolbarRightTextBinding binding_layoutToolbar = ToolbarRightTextBinding.bind(layoutToolbar);

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_loginEmail;
      LinearLayout llLoginEmail = rootView.findViewById(id);
      if (llLoginEmail == null) {
        break missingId;
      }

      id = R.id.ll_loginPhone;
      LinearLayout llLoginPhone = rootView.findViewById(id);
      if (llLoginPhone == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_resetPassword;
      TextView tvResetPassword = rootView.findViewById(id);
      if (tvResetPassword == null) {
        break missingId;
      }

      id = R.id.tvSelectCode;
      TextView tvSelectCode = rootView.findViewById(id);
      if (tvSelectCode == null) {
        break missingId;
      }

      // The constructor receives only values checked above. The cast throws ClassCastException
      // unless the root is a ConstraintLayout.
      return new ActivityForgetPasswordBinding((ConstraintLayout) rootView, btnGeetest, etLoginEmail,
          etLoginPhone, ivEmail, ivPhone, binding_layoutToolbar, line, llLoginEmail, llLoginPhone,
          tabLayout, tvResetPassword, tvSelectCode);
    }
    // For example, if only tvSelectCode is absent, the message ends with the resource name
    // id/tvSelectCode, prefixed by its package.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
