/*
 * Binds the activity_switch_theme layout, whose root is a ConstraintLayout, to typed fields. bind
 * treats the root itself as clContainer. It then looks up three selection images, three line
 * views, a LinearLayout, an included toolbar wrapped in ToolbarCommon2Binding, and five TextViews,
 * in a fixed order. It stops at the first absent id and names it in a NullPointerException. The
 * two inflate methods only produce the tree and delegate to bind.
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

public final class ActivitySwitchThemeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView. It is never looked up by id, so it can never be the one
   * reported as missing.
   */
  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ImageView ivSelectDark;

  @NonNull
  public final ImageView ivSelectLight;

  @NonNull
  public final ImageView ivSelectSystem;

  /**
   * The three line fields are typed as plain View, so any kind of view under line_1, line_2 or
   * line_3 satisfies bind.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final LinearLayout llSystemTheme;

  /**
   * This field holds a binding built from the included toolbar view, not the view itself.
   */
  @NonNull
  public final ToolbarCommon2Binding toolbar;

  @NonNull
  public final TextView tvDarkTheme;

  @NonNull
  public final TextView tvLightTheme;

  @NonNull
  public final TextView tvSystemTip;

  @NonNull
  public final TextView tvSystemTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Receives the root twice, as rootView and as clContainer, so both fields refer to one view.
   */
  private ActivitySwitchThemeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull ImageView ivSelectDark,
      @NonNull ImageView ivSelectLight, @NonNull ImageView ivSelectSystem, @NonNull View line1,
      @NonNull View line2, @NonNull View line3, @NonNull LinearLayout llSystemTheme,
      @NonNull ToolbarCommon2Binding toolbar, @NonNull TextView tvDarkTheme,
      @NonNull TextView tvLightTheme, @NonNull TextView tvSystemTip, @NonNull TextView tvSystemTitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.ivSelectDark = ivSelectDark;
    this.ivSelectLight = ivSelectLight;
    this.ivSelectSystem = ivSelectSystem;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.llSystemTheme = llSystemTheme;
    this.toolbar = toolbar;
    this.tvDarkTheme = tvDarkTheme;
    this.tvLightTheme = tvLightTheme;
    this.tvSystemTip = tvSystemTip;
    this.tvSystemTitle = tvSystemTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySwitchThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySwitchThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root, and a non-null parent only
    // supplies its layout params. Passing attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_switch_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySwitchThemeBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      // A direct cast with no lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before any id is checked.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

      id = R.id.ivSelectDark;
      ImageView ivSelectDark = rootView.findViewById(id);
      if (ivSelectDark == null) {
        break missingId;
      }

      id = R.id.ivSelectLight;
      ImageView ivSelectLight = rootView.findViewById(id);
      if (ivSelectLight == null) {
        break missingId;
      }

      id = R.id.ivSelectSystem;
      ImageView ivSelectSystem = rootView.findViewById(id);
      if (ivSelectSystem == null) {
        break missingId;
      }

      id = R.id.line_1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line_2;
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line_3;
      View line3 = rootView.findViewById(id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.llSystemTheme;
      LinearLayout llSystemTheme = rootView.findViewById(id);
      if (llSystemTheme == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View because the id belongs to an include. It is then wrapped by
      // ToolbarCommon2Binding.bind before the remaining TextViews are checked.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarCommon2Binding binding_toolbar = ToolbarCommon2Binding.bind(toolbar);

      id = R.id.tvDarkTheme;
      TextView tvDarkTheme = rootView.findViewById(id);
      if (tvDarkTheme == null) {
        break missingId;
      }

      id = R.id.tvLightTheme;
      TextView tvLightTheme = rootView.findViewById(id);
      if (tvLightTheme == null) {
        break missingId;
      }

      id = R.id.tvSystemTip;
      TextView tvSystemTip = rootView.findViewById(id);
      if (tvSystemTip == null) {
        break missingId;
      }

      id = R.id.tvSystemTitle;
      TextView tvSystemTitle = rootView.findViewById(id);
      if (tvSystemTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast a second time here. This cannot fail once the cast at the start of the
      // block has passed.
      return new ActivitySwitchThemeBinding((ConstraintLayout) rootView, clContainer, ivSelectDark,
          ivSelectLight, ivSelectSystem, line1, line2, line3, llSystemTheme, binding_toolbar,
          tvDarkTheme, tvLightTheme, tvSystemTip, tvSystemTitle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
