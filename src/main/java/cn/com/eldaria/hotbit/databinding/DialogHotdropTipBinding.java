/*
 * Binds the dialog_hotdrop_tip layout: a LinearLayout root holding two TextViews, a plain View and
 * a third TextView. inflate produces the tree and passes it to bind. bind fetches btnCancel,
 * btnConfirm, line_view and tvSelect in that order and throws on the first one absent. Because the
 * constructor is private, every binding obtained has all four fields set to views from its root.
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

public final class DialogHotdropTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  /**
   * Declared as a plain View, so the view under line_view can be of any class without failing a
   * cast.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final TextView tvSelect;

  private DialogHotdropTipBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnConfirm, @NonNull View lineView, @NonNull TextView tvSelect) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.lineView = lineView;
    this.tvSelect = tvSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHotdropTipBinding inflate(@NonNull LayoutInflater inflater) {
    // A binding from here is detached; the caller attaches getRoot() to wherever it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHotdropTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so the returned view is always the layout root. The
    // manual addView below gives the attach, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_hotdrop_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHotdropTipBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnCancel;
      TextView btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      TextView btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      // The id line_view maps to the field lineView: the underscore is dropped and the next letter
      // capitalised.
      id = R.id.line_view;
      View lineView = rootView.findViewById(id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.tvSelect;
      TextView tvSelect = rootView.findViewById(id);
      if (tvSelect == null) {
        break missingId;
      }

      // Only the root's class is still unchecked. If the layout root is not a LinearLayout, this
      // cast throws after all the lookups have passed.
      return new DialogHotdropTipBinding((LinearLayout) rootView, btnCancel, btnConfirm, lineView,
          tvSelect);
    }
    // A miss of, say, line_view leaves id at that value, so the message names line_view and not a
    // later id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
