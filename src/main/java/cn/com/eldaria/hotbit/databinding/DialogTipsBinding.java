/*
 * Wraps the dialog_tips view tree, exposing its LinearLayout root, four TextViews and a plain View
 * as final fields. Either inflate method creates the tree and passes it to bind, which checks the
 * five ids in declaration order and builds the binding only if each is found, throwing an
 * exception naming the first missing id otherwise.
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

public final class DialogTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView confirmButton;

  /**
   * Typed as View, so any view class under line_view satisfies bind.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView confirmTestText;

  @NonNull
  public final TextView confirmTitle;

  private DialogTipsBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelButton,
      @NonNull TextView confirmButton, @NonNull View divider, @NonNull TextView confirmTestText,
      @NonNull TextView confirmTitle) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.divider = divider;
    this.confirmTestText = confirmTestText;
    this.confirmTitle = confirmTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to addView so bind always gets the layout root; the parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTipsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // btn_cancelDialog and btn_confirmDialog are shared with other dialog layouts; lookup is
      // scoped to rootView, so each binding finds its own copy.
      id = R.id.btn_cancelDialog;
      TextView cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.btn_confirmDialog;
      TextView confirmButton = rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.line_view;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tv_dialogConfirmTest;
      TextView confirmTestText = rootView.findViewById(id);
      if (confirmTestText == null) {
        break missingId;
      }

      id = R.id.tv_dialogConfirmTitle;
      TextView confirmTitle = rootView.findViewById(id);
      if (confirmTitle == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the root is a LinearLayout.
      return new DialogTipsBinding((LinearLayout) rootView, cancelButton, confirmButton, divider,
          confirmTestText, confirmTitle);
    }
    // If line_view and tv_dialogConfirmTitle are both absent, id still holds line_view, the
    // earlier check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
