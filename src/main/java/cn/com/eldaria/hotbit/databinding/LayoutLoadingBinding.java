/*
 * Gives typed access to the inflated loading layout. Its root is the only bound view, so getRoot
 * and layoutLoading return the same FrameLayout. Both inflate overloads end in bind, which can
 * also wrap a view that is already inflated.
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

public final class LayoutLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final FrameLayout layoutLoading;

  private LayoutLoadingBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout layoutLoading) {
    this.root = rootView;
    this.layoutLoading = layoutLoading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but false lets the parent supply layout parameters without attaching the
    // view. The view is added only when asked below, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadingBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must itself be a FrameLayout; any other view type throws ClassCastException here.
    FrameLayout layoutLoading = (FrameLayout) rootView;

    return new LayoutLoadingBinding((FrameLayout) rootView, layoutLoading);
  }
}
