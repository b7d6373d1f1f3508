/*
 * Binds the LinearLayout root of the dialog_anti_phishing_code layout to an image and a nested
 * LinearLayout container. The inflate overloads build and optionally attach the tree before
 * calling bind, which finds iv_one and then llCreateContainer and throws a NullPointerException
 * naming the first id that is missing.
 */
package cn.com.eldaria.hotbit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.eldaria.hotbit.R;

public final class DialogAntiPhishingCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivOne;

  /**
   * A LinearLayout found by id inside the root; findViewById also checks the root itself, so it is
   * the root only if the root carries this id.
   */
  @NonNull
  public final LinearLayout llCreateContainer;

  private DialogAntiPhishingCodeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivOne,
      @NonNull LinearLayout llCreateContainer) {
    this.rootView = rootView;
    this.ivOne = ivOne;
    this.llCreateContainer = llCreateContainer;
  }

  @Override
  public @NonNull LinearLayout getRoot() {
    return rootView;
  }

  public static @NonNull DialogAntiPhishingCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static @NonNull DialogAntiPhishingCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false this returns the inflated root, not parent, which is what bind must
    // receive.
    View root = inflater.inflate(R.layout.dialog_anti_phishing_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static @NonNull DialogAntiPhishingCodeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_one;
      ImageView ivOne = rootView.findViewById(id);
      if (ivOne == null) {
        break missingId;
      }

      id = R.id.llCreateContainer;
      LinearLayout llCreateContainer = rootView.findViewById(id);
      if (llCreateContainer == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, even after both children were
      // found.
      return new DialogAntiPhishingCodeBinding((LinearLayout) rootView, ivOne, llCreateContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
