/*
 * Binds the dialog_f_purchase_result_dialog layout, which has a LinearLayout root and three
 * TextViews: btnCancelDialog, btnConfirmDialog and tvContent. Either inflate overload inflates the
 * layout and passes the root to bind. bind finds each id beneath that root in declaration order.
 * If any id is absent it stops and throws, so callers never receive a partly filled binding.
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

public final class DialogFPurchaseResultDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field names follow the ids with underscores dropped and the next letter capitalised, e.g.
   * btn_cancelDialog becomes btnCancelDialog.
   */
  @NonNull
  public final TextView btnCancelDialog;

  @NonNull
  public final TextView btnConfirmDialog;

  @NonNull
  public final TextView tvContent;

  private DialogFPurchaseResultDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnCancelDialog, @NonNull TextView btnConfirmDialog,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.btnCancelDialog = btnCancelDialog;
    this.btnConfirmDialog = btnConfirmDialog;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFPurchaseResultDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload yields a detached view; the caller must add getRoot() to a window or parent
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFPurchaseResultDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is fixed at false so the method can return the layout root, and attaching is
    // deferred to addView. A true attachToParent with a null parent throws there.
    View root = inflater.inflate(R.layout.dialog_f_purchase_result_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFPurchaseResultDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // findViewById searches rootView and all of its descendants. A TextView under this id
      // anywhere in the tree satisfies the lookup.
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

      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout. The lookups above do not check the root's type, so
      // a mismatch surfaces only at this cast.
      return new DialogFPurchaseResultDialogBinding((LinearLayout) rootView, btnCancelDialog,
          btnConfirmDialog, tvContent);
    }
    // Only a break reaches here, so id identifies exactly the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
