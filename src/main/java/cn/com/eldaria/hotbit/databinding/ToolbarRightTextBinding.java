/*
 * Binds a Toolbar-rooted layout holding a plain line view, a back image button and two text views.
 * The inflate overloads load the layout and delegate to bind. Bind finds each child by id, exposes
 * the root also as textToolbar and throws on the first absent view.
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

public final class ToolbarRightTextBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final View lineView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final TextView nextText;

  @NonNull
  public final Toolbar textToolbar;

  @NonNull
  public final TextView titleText;

  private ToolbarRightTextBinding(@NonNull Toolbar rootView, @NonNull View LineView,
      @NonNull ImageButton toolbarBack, @NonNull TextView toolbarNext,
      @NonNull Toolbar toolbarText, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.lineView = LineView;
    this.backButton = toolbarBack;
    this.nextText = toolbarNext;
    this.textToolbar = toolbarText;
    this.titleText = toolbarTitle;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarRightTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarRightTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout parameters here. Attaching follows and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.toolbar_right_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarRightTextBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The checks run in the order Line_view, toolbar_back, toolbar_next, toolbar_title. The first
    // absent id stops the block and is the only one reported.
    missingId: {
      id = R.id.Line_view;
      // Typed as View, so any widget with this id satisfies the check.
      View lineView = rootView.findViewById(id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.toolbar_back;
      ImageButton backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.toolbar_next;
      TextView nextText = rootView.findViewById(id);
      if (nextText == null) {
        break missingId;
      }

      // The root is cast instead of looked up, so this field cannot be missing. A root of another
      // type throws ClassCastException after the first three lookups.
      Toolbar textToolbar = (Toolbar) rootView;

      id = R.id.toolbar_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      return new ToolbarRightTextBinding((Toolbar) rootView, lineView, backButton, nextText,
          textToolbar, titleText);
    }
    // Reached only by a break, with id holding the absent view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
