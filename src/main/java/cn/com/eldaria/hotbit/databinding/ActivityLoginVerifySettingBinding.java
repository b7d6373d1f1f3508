/*
 * Wraps the login-verification settings layout in a holder exposing an included toolbar as its own
 * binding and a settings list. inflate builds the tree and hands it to bind. Bind finds the
 * include and the list in that order and wraps the include through its binding class. It throws
 * with the first missing id's resource name.
 */
package cn.com.eldaria.hotbit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.com.eldaria.hotbit.R;

public final class ActivityLoginVerifySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolbarRightTextBinding toolbar;

  /**
   * Exposed as settingList although the layout id is rv_setting_item.
   */
  @NonNull
  public final RecyclerView settingList;

  private ActivityLoginVerifySettingBinding(@NonNull LinearLayout rootView,
      @NonNull ToolbarRightTextBinding layoutToolbar, @NonNull RecyclerView rvSettingItem) {
    this.rootView = rootView;
    this.toolbar = layoutToolbar;
    this.settingList = rvSettingItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginVerifySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginVerifySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login_verify_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginVerifySettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // This layout's include id is layoutToolbar, a different constant from the layout_toolbar used
    // by the login-history binding. The lookup must match the id written in this layout.
    missingId: {
      id = R.id.layoutToolbar;
      View layoutToolbar = rootView.findViewById(id);
      if (layoutToolbar == null) {
        break missingId;
      }
      // Handing the found view to the toolbar binding's bind makes toolbar expose that layout's
      // inner views. The bare include view is not kept.
      ToolbarRightTextBinding binding_layoutToolbar = ToolbarRightTextBinding.bind(layoutToolbar);

      id = R.id.rv_setting_item;
      RecyclerView rvSettingItem = (RecyclerView) rootView.findViewById(id);
      if (rvSettingItem == null) {
        break missingId;
      }

      // Only reached when both lookups succeeded, and the root must be a LinearLayout for the cast
      // to pass.
      return new ActivityLoginVerifySettingBinding((LinearLayout) rootView, binding_layoutToolbar,
          rvSettingItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
