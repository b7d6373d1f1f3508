/*
 * Gives typed access to the views of a layout rooted in a LinearLayout: three NoMenuEditText
 * inputs, three ImageViews, a confirm TextView and a nested toolbar. bind looks up eight IDs in
 * order, and for layoutToolbar it wraps the found view in a ToolbarRightTextBinding instead of
 * storing the raw View. inflate loads the layout, attaches it if asked, and then delegates to
 * bind, which throws a NullPointerException naming the first missing ID.
 */
package cn.com.eldaria.hotbit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.android.ui.widget.NoMenuEditText;

public final class ActivityReSetPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NoMenuEditText edtNewPassword;

  @NonNull
  public final NoMenuEditText edtNewPasswordAgain;

  @NonNull
  public final NoMenuEditText edtOldPassword;

  @NonNull
  public final ImageView ivNewPassword;

  @NonNull
  public final ImageView ivNewPasswordAgain;

  @NonNull
  public final ImageView ivOldPassword;

  /**
   * Holds the result of ToolbarRightTextBinding.bind on the view with ID layoutToolbar, not that
   * view itself.
   */
  @NonNull
  public final ToolbarRightTextBinding layoutToolbar;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Takes the nested binding already built, so the constructor does no lookups and relies on bind
   * for every non-null reference.
   */
  private ActivityReSetPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull NoMenuEditText edtNewPassword, @NonNull NoMenuEditText edtNewPasswordAgain,
      @NonNull NoMenuEditText edtOldPassword, @NonNull ImageView ivNewPassword,
      @NonNull ImageView ivNewPasswordAgain, @NonNull ImageView ivOldPassword,
      @NonNull ToolbarRightTextBinding layoutToolbar, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.edtNewPassword = edtNewPassword;
    this.edtNewPasswordAgain = edtNewPasswordAgain;
    this.edtOldPassword = edtOldPassword;
    this.ivNewPassword = ivNewPassword;
    this.ivNewPasswordAgain = ivNewPasswordAgain;
    this.ivOldPassword = ivOldPassword;
    this.layoutToolbar = layoutToolbar;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReSetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReSetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_re_set_password, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReSetPasswordBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.edt_newPassword;
      NoMenuEditText edtNewPassword = rootView.findViewById(id);
      if (edtNewPassword == null) {
        break missingId;
      }

      id = R.id.edt_newPasswordAgain;
      NoMenuEditText edtNewPasswordAgain = rootView.findViewById(id);
      if (edtNewPasswordAgain == null) {
        break missingId;
      }

      id = R.id.edt_oldPassword;
      NoMenuEditText edtOldPassword = rootView.findViewById(id);
      if (edtOldPassword == null) {
        break missingId;
      }

      id = R.id.iv_newPassword;
      ImageView ivNewPassword = rootView.findViewById(id);
      if (ivNewPassword == null) {
        break missingId;
      }

      id = R.id.iv_newPasswordAgain;
      ImageView ivNewPasswordAgain = rootView.findViewById(id);
      if (ivNewPasswordAgain == null) {
        break missingId;
      }

      id = R.id.iv_oldPassword;
      ImageView ivOldPassword = rootView.findViewById(id);
      if (ivOldPassword == null) {
        break missingId;
      }

      id = R.id.layoutToolbar;
      // Found as a plain View because only its presence is checked here; its type and contents are
      // left to ToolbarRightTextBinding.bind.
      View layoutToolbar = rootView.findViewById(id);
      if (layoutToolbar == null) {
        break missingId;
      }
      // Runs before tv_confirm is looked up, so any exception this call throws escapes ahead of a
      // missing tv_confirm report and does not pass through the missingId block.
      ToolbarRightTextBinding binding_layoutToolbar = ToolbarRightTextBinding.bind(layoutToolbar);

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      return new ActivityReSetPasswordBinding((LinearLayout) rootView, edtNewPassword,
          edtNewPasswordAgain, edtOldPassword, ivNewPassword, ivNewPasswordAgain, ivOldPassword,
          binding_layoutToolbar, tvConfirm);
    }
    // id holds the last ID attempted, for example iv_oldPassword when the three inputs and the
    // first two images exist but that image does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
