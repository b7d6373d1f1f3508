/*
 * Wraps the item_page_bottom layout, whose LinearLayout root has no child views tracked by the
 * binding, so bind only checks and casts the root. inflate creates the root detached and adds it
 * to the parent only when asked.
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

public final class ItemPageBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemPageBottomBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPageBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params from a container and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPageBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_page_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPageBottomBinding bind(@NonNull View rootView) {
    // The NonNull annotation does not stop a null at runtime, so this explicit check throws a
    // NullPointerException whose message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is any other view type.
    return new ItemPageBottomBinding((LinearLayout) rootView);
  }
}
