/*
 * Wraps a layout whose root is kept as a plain View with no children bound, so callers get only
 * getRoot.
 */
package cn.com.eldaria.hotbit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.eldaria.hotbit.R;

public final class LayoutCommonLineSettingBinding implements ViewBinding {
  @NonNull
  private final View root;

  private LayoutCommonLineSettingBinding(@NonNull View rootView) {
    this.root = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static LayoutCommonLineSettingBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No cast is applied, so any View type is accepted as the root once the null check passes.
    return new LayoutCommonLineSettingBinding(rootView);
  }

  @NonNull
  public static LayoutCommonLineSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonLineSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and calling addView separately lets a null parent work,
    // as long as attachToParent is false.
    View root = inflater.inflate(R.layout.layout_common_line_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
