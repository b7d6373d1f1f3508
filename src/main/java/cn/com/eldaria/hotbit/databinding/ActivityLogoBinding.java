/*
 * Wraps the logo layout in a holder exposing its maintenance container, image, time,
 * maintenance-content and skip labels, and a custom title view. Its root is a ConstraintLayout
 * rather than a LinearLayout. inflate builds the tree and defers to bind. Bind looks up the six
 * views in order and casts each to its declared class. It builds the holder only when all are
 * present, and otherwise throws with the missing id's resource name.
 */
package cn.com.eldaria.hotbit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.android.ui.widget.DashTextView;

public final class ActivityLogoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as LinearLayout although its id begins fl_. Bind casts by this declared type, so
   * changing the layout element's class means changing this field too.
   */
  @NonNull
  public final LinearLayout maintenanceLayout;

  @NonNull
  public final ImageView logoImage;

  /**
   * Sourced from the tvHotbitTime id and exposed as timeText. Bind keeps it in a local named
   * tvTime before passing it on.
   */
  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView maintenanceContentText;

  @NonNull
  public final TextView skipText;

  /**
   * Typed as the custom DashTextView so its own members are usable. A plain TextView at tvTitle
   * would fail bind's cast.
   */
  @NonNull
  public final DashTextView titleText;

  /**
   * Private, so only bind constructs. Parameter order must match the positional call in bind,
   * where four arguments are TextViews that the compiler cannot tell apart.
   */
  private ActivityLogoBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout flMaintenance, @NonNull ImageView img,
      @NonNull TextView tvHotbitTime, @NonNull TextView tvMaintenanceContent,
      @NonNull TextView tvSkip, @NonNull DashTextView tvTitle) {
    this.rootView = rootView;
    this.maintenanceLayout = flMaintenance;
    this.logoImage = img;
    this.timeText = tvHotbitTime;
    this.maintenanceContentText = tvMaintenanceContent;
    this.skipText = tvSkip;
    this.titleText = tvTitle;
  }

  /**
   * Overrides getRoot with the narrower ConstraintLayout return type, so callers get
   * constraint-specific methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes the inflater return the ConstraintLayout root itself, which bind needs
    // for its cast. Attaching is done manually afterwards.
    View root = inflater.inflate(R.layout.activity_logo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The first null ends the search with id left at that view. For example, a missing skip label
    // reports tv_skip, and tvTitle is not looked up.
    missingId: {
      id = R.id.fl_maintenance;
      LinearLayout flMaintenance = (LinearLayout) rootView.findViewById(id);
      if (flMaintenance == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = (ImageView) rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.tvHotbitTime;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvMaintenanceContent;
      TextView tvMaintenanceContent = (TextView) rootView.findViewById(id);
      if (tvMaintenanceContent == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView tvSkip = (TextView) rootView.findViewById(id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      DashTextView tvTitle = (DashTextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting rootView to ConstraintLayout throws ClassCastException if the layout's top element
      // is of another class.
      return new ActivityLogoBinding((ConstraintLayout) rootView, flMaintenance, img, tvTime,
          tvMaintenanceContent, tvSkip, tvTitle);
    }
    // Resolves the failing numeric id to its resource name so the exception message names the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
