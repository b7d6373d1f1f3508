/*
 * Holds typed references to the views of the dialog_confirm layout: a cancel button, a confirm
 * button and a title text. Both inflate overloads build the layout and pass its root to bind. bind
 * looks up each child by id and throws if one is absent, so a returned instance has every field
 * set. getRoot gives the LinearLayout root.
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

public final class DialogConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView btnCancelDialog;

  @NonNull
  public final TextView btnConfirmDialog;

  @NonNull
  public final TextView tvDialogConfirmTitle;

  private DialogConfirmBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancelDialog,
      @NonNull TextView btnConfirmDialog, @NonNull TextView tvDialogConfirmTitle) {
    this.root = rootView;
    this.btnCancelDialog = btnCancelDialog;
    this.btnConfirmDialog = btnConfirmDialog;
    this.tvDialogConfirmTitle = tvDialogConfirmTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left unattached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never handed to the inflater; the parent only supplies layout params, and
    // addView below does the attaching, so bind always receives the inflated root. A true
    // attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it still holds the id that was not
      // found.
      id = R.id.btn_cancelDialog;
      TextView btnCancelDialog = rootView.findViewById(id);
      if (btnCancelDialog == null) {
        break missingId;
      }

      id = R.id.btn_confirmDialog;
      TextView btnConfirmDialog = rootView.findViewById(id);
      if (btnConfirmDialog == null) {
        break missingId;
      }

      id = R.id.tv_dialogConfirmTitle;
      TextView tvDialogConfirmTitle = rootView.findViewById(id);
      if (tvDialogConfirmTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; otherwise ClassCastException is
      // thrown here.
      return new DialogConfirmBinding((LinearLayout) rootView, btnCancelDialog, btnConfirmDialog,
          tvDialogConfirmTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
