/*
 * Binds a toolbar layout whose root is a Toolbar holding a left image button and two text views.
 * The inflate overloads load the layout and delegate to bind. Bind looks up each child by id,
 * exposes the root twice (as getRoot() and as the toolbar field) and throws on the first absent
 * view.
 */
package cn.com.eldaria.hotbit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import cn.com.eldaria.hotbit.R;

public final class ToolbarCommonBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageButton leftButton;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView rightText;

  @NonNull
  public final TextView titleText;

  private ToolbarCommonBinding(@NonNull Toolbar rootView, @NonNull ImageButton ibLeft,
      @NonNull Toolbar toolbar, @NonNull TextView tvRight, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.leftButton = ibLeft;
    this.toolbar = toolbar;
    this.rightText = tvRight;
    this.titleText = tvTitle;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout parameters only. Attaching happens next and fails if the
    // parent is null.
    View root = inflater.inflate(R.layout.toolbar_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarCommonBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The checks run in the order ibLeft, tvRight, tvTitle, and the first absent id ends the
    // block.
    missingId: {
      id = R.id.ibLeft;
      ImageButton leftButton = rootView.findViewById(id);
      if (leftButton == null) {
        break missingId;
      }

      // The toolbar field is the root cast, not a lookup. It cannot be missing, but a root of
      // another type throws ClassCastException once ibLeft has been found.
      Toolbar toolbar = (Toolbar) rootView;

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

      // The same root object fills both the root and the toolbar field.
      return new ToolbarCommonBinding((Toolbar) rootView, leftButton, toolbar, rightText,
          titleText);
    }
    // Reached only after a break, with id naming the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
