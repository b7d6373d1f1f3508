/*
 * Wraps a row from the item_theme_part_adapter layout with typed access to its ConstraintLayout
 * root and two TextViews. inflate builds the layout and passes the root to bind, which also works
 * on an existing view. bind casts the root to fill clContainer, then finds tvRate and tvThemeName
 * in that order, throwing with the first missing id.
 */
package cn.com.eldaria.hotbit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.com.eldaria.hotbit.R;

public final class ItemThemePartAdapterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same view as rootView, not to a nested container.
   */
  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvThemeName;

  private ItemThemePartAdapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull TextView tvRate,
      @NonNull TextView tvThemeName) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.tvRate = tvRate;
    this.tvThemeName = tvThemeName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemThemePartAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemThemePartAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent provides layout params only; the root is added to it through addView, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_theme_part_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemThemePartAdapterBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of the wrong type fails with
      // ClassCastException before any missing child can be reported.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

      id = R.id.tvRate;
      TextView tvRate = (TextView) rootView.findViewById(id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.tvThemeName;
      TextView tvThemeName = (TextView) rootView.findViewById(id);
      if (tvThemeName == null) {
        break missingId;
      }

      return new ItemThemePartAdapterBinding((ConstraintLayout) rootView, clContainer, tvRate,
          tvThemeName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
