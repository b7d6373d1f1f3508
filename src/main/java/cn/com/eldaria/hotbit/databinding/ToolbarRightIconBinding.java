/*
 * Binds a Toolbar-rooted layout with back and next image buttons, a CircleView and a title text
 * view. The inflate overloads load the layout and hand the root to bind. Bind casts the root
 * first, then looks up each child by id, throwing on the first one that is absent.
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
import cn.com.eldaria.hotbit.custom.CircleView;

public final class ToolbarRightIconBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final CircleView cartDot;

  @NonNull
  public final ImageButton nextButton;

  @NonNull
  public final TextView titleText;

  private ToolbarRightIconBinding(@NonNull Toolbar rootView, @NonNull Toolbar toolbarIcon,
      @NonNull ImageButton toolbarIconBack, @NonNull CircleView toolbarIconCartDot,
      @NonNull ImageButton toolbarIconNext, @NonNull TextView toolbarIconTitle) {
    this.rootView = rootView;
    this.toolbar = toolbarIcon;
    this.backButton = toolbarIconBack;
    this.cartDot = toolbarIconCartDot;
    this.nextButton = toolbarIconNext;
    this.titleText = toolbarIconTitle;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarRightIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarRightIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and then attaches by hand, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.toolbar_right_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarRightIconBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    Toolbar toolbar = (Toolbar) rootView;

    // The cast above runs before any lookup, so a root that is not a Toolbar throws
    // ClassCastException even when every child exists.
    int id;
    // The checks run in the order toolbar_iconBack, toolbar_iconCartDot, toolbar_iconNext,
    // toolbar_iconTitle. If the back button and the title are both absent, only the back button is
    // named.
    missingId: {
      id = R.id.toolbar_iconBack;
      ImageButton backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.toolbar_iconCartDot;
      // The view with this id must be a CircleView. Another type makes the assignment throw
      // ClassCastException rather than the missing-view exception.
      CircleView cartDot = rootView.findViewById(id);
      if (cartDot == null) {
        break missingId;
      }

      id = R.id.toolbar_iconNext;
      ImageButton nextButton = rootView.findViewById(id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.toolbar_iconTitle;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The toolbar field and the root are the same object.
      return new ToolbarRightIconBinding((Toolbar) rootView, toolbar, backButton, cartDot,
          nextButton, titleText);
    }
    // The id left by the break is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
