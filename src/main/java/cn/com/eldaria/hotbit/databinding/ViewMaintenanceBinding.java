/*
 * Binds the R.layout.view_maintenance layout, rooted at a LinearLayout, to a title and a content
 * TextView, and also exposes the root itself as llMaintenance. bind looks up the two TextViews by
 * ID and throws a NullPointerException naming the first one missing.
 */
package cn.com.eldaria.hotbit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.eldaria.hotbit.R;

public final class ViewMaintenanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind takes it from the root, not from a lookup.
   */
  @NonNull
  public final LinearLayout llMaintenance;

  @NonNull
  public final TextView tvMaintenanceContent;

  @NonNull
  public final TextView tvMaintenanceTitle;

  private ViewMaintenanceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llMaintenance, @NonNull TextView tvMaintenanceContent,
      @NonNull TextView tvMaintenanceTitle) {
    this.rootView = rootView;
    this.llMaintenance = llMaintenance;
    this.tvMaintenanceContent = tvMaintenanceContent;
    this.tvMaintenanceTitle = tvMaintenanceTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMaintenanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMaintenanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the LinearLayout root; a true
    // attachToParent then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_maintenance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMaintenanceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root doubles as llMaintenance, so no ID check is needed for it. A root that is not a
      // LinearLayout fails here with ClassCastException before any lookup.
      LinearLayout llMaintenance = (LinearLayout) rootView;

      // The content view is checked before the title, so if both are missing the message names
      // tvMaintenanceContent.
      id = R.id.tvMaintenanceContent;
      TextView tvMaintenanceContent = rootView.findViewById(id);
      if (tvMaintenanceContent == null) {
        break missingId;
      }

      id = R.id.tvMaintenanceTitle;
      TextView tvMaintenanceTitle = rootView.findViewById(id);
      if (tvMaintenanceTitle == null) {
        break missingId;
      }

      return new ViewMaintenanceBinding((LinearLayout) rootView, llMaintenance,
          tvMaintenanceContent, tvMaintenanceTitle);
    }
    // id still holds the ID whose lookup returned null, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
