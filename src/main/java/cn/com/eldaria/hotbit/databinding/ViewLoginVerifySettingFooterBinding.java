/*
 * Wraps the R.layout.view_login_verify_setting_footer layout as a FrameLayout root with no child
 * views bound, so bind only checks and casts the root.
 */
package cn.com.eldaria.hotbit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.eldaria.hotbit.R;

public final class ViewLoginVerifySettingFooterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ViewLoginVerifySettingFooterBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoginVerifySettingFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLoginVerifySettingFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the FrameLayout root; attaching with
    // a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.view_login_verify_setting_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLoginVerifySettingFooterBinding bind(@NonNull View rootView) {
    // There are no child lookups to fail, so this check is the only null handling: a null root
    // throws NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout throws ClassCastException here.
    return new ViewLoginVerifySettingFooterBinding((FrameLayout) rootView);
  }
}
