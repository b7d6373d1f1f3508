/*
 * Wraps the LinearLayout root of item_next_page_loading and binds no children. Both inflate
 * overloads end in bind, which rejects a null root and casts it.
 */
package cn.com.eldaria.hotbit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.eldaria.hotbit.R;

/**
 * Use this class to access item views by id.
 */
public final class ItemNextPageLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemNextPageLoadingBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNextPageLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNextPageLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; addView below does any attaching, which keeps the
    // inflated root as the value given to bind.
    View root = inflater.inflate(R.layout.item_next_page_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNextPageLoadingBinding bind(@NonNull View rootView) {
    // This is the only validation, because the layout declares no child views to look up.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the root to be a LinearLayout.
    return new ItemNextPageLoadingBinding((LinearLayout) rootView);
  }
}
