/*
 * Wraps a layout whose FrameLayout root has no children bound by id, so the binding carries only
 * the root.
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

public final class LayoutCommonLineBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  private LayoutCommonLineBinding(@NonNull FrameLayout rootView) {
    this.root = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutCommonLineBinding bind(@NonNull View rootView) {
    // With no child lookups, this null check is the only validation. Its message names rootView
    // rather than a resource id.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout fails here with ClassCastException.
    return new LayoutCommonLineBinding((FrameLayout) rootView);
  }

  @NonNull
  public static LayoutCommonLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Any parent passed here only shapes the layout params. The view is attached below only if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_common_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
