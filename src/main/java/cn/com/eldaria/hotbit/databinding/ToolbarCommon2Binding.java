/*
 * Binds a toolbar layout whose FrameLayout root holds two image buttons, an image view and two
 * text views. The inflate overloads delegate to bind, which looks up the children by id and throws
 * on the first absent one. The commonLayout field is the root view itself and takes no lookup, so
 * it and getRoot() return the same object.
 */
package cn.com.eldaria.hotbit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.eldaria.hotbit.R;

public final class ToolbarCommon2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton leftButton;

  @NonNull
  public final ImageButton rightButton;

  @NonNull
  public final ImageView titleIcon;

  @NonNull
  public final FrameLayout commonLayout;

  @NonNull
  public final TextView rightText;

  @NonNull
  public final TextView titleText;

  private ToolbarCommon2Binding(@NonNull FrameLayout rootView, @NonNull ImageButton ibLeft,
      @NonNull ImageButton ibRight, @NonNull ImageView ivTitleIcon,
      @NonNull FrameLayout toolbarCommon, @NonNull TextView tvRight, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.leftButton = ibLeft;
    this.rightButton = ibRight;
    this.titleIcon = ivTitleIcon;
    this.commonLayout = toolbarCommon;
    this.rightText = tvRight;
    this.titleText = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarCommon2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarCommon2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.toolbar_common_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarCommon2Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The order of checks is ibLeft, ibRight, ivTitleIcon, tvRight, tvTitle. Only the first absent
    // id among them is reported.
    missingId: {
      id = R.id.ibLeft;
      ImageButton leftButton = rootView.findViewById(id);
      if (leftButton == null) {
        break missingId;
      }

      id = R.id.ibRight;
      ImageButton rightButton = rootView.findViewById(id);
      if (rightButton == null) {
        break missingId;
      }

      id = R.id.ivTitleIcon;
      ImageView titleIcon = rootView.findViewById(id);
      if (titleIcon == null) {
        break missingId;
      }

      // This view comes from a cast rather than a lookup, so it can never be missing. A root that
      // is not a FrameLayout throws ClassCastException here, after the first three lookups have
      // already succeeded.
      FrameLayout commonLayout = (FrameLayout) rootView;

      id = R.id.tvRight;
      TextView rightText = rootView.findViewById(id);
      if (rightText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The root is passed twice, once as the private root and once as commonLayout.
      return new ToolbarCommon2Binding((FrameLayout) rootView, leftButton, rightButton, titleIcon,
          commonLayout, rightText, titleText);
    }
    // The resource name of the id held at the break gives a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
