/*
 * Binds the R.layout.view_financial_tag layout, rooted at a FrameLayout, to a TriangleView and a
 * TextView. inflate creates the tree, and bind looks both views up by ID. If either is absent,
 * bind throws a NullPointerException naming the first one not found, so a binding never exposes a
 * null view.
 */
package cn.com.eldaria.hotbit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.android.ui.widget.TriangleView;

public final class ViewFinancialTagBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TriangleView triangleView;

  @NonNull
  public final TextView tvTag;

  private ViewFinancialTagBinding(@NonNull FrameLayout rootView,
      @NonNull TriangleView triangleView, @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.triangleView = triangleView;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFinancialTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFinancialTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the FrameLayout root; a true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.view_financial_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFinancialTagBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // triangleView is checked first, so if both views are absent the message names triangleView.
      id = R.id.triangleView;
      TriangleView triangleView = rootView.findViewById(id);
      if (triangleView == null) {
        break missingId;
      }

      id = R.id.tvTag;
      TextView tvTag = rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws ClassCastException.
      return new ViewFinancialTagBinding((FrameLayout) rootView, triangleView, tvTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
