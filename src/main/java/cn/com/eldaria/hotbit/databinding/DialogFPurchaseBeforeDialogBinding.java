/*
 * Binds the dialog_f_purchase_before_dialog layout: a LinearLayout root with three required
 * TextViews. inflate creates the views and delegates to bind. bind resolves btnConfirm, tvContent
 * and tvRepeat in that order and throws for the first one absent. A returned binding therefore
 * holds non-null references to views inside the root it was given.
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

public final class DialogFPurchaseBeforeDialogBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, as the ViewBinding interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvRepeat;

  private DialogFPurchaseBeforeDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnConfirm, @NonNull TextView tvContent, @NonNull TextView tvRepeat) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.tvContent = tvContent;
    this.tvRepeat = tvRepeat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFPurchaseBeforeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFPurchaseBeforeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the return value as the inflated root. parent still supplies layout
    // parameters, and addView below performs the actual attach only when asked.
    View root = inflater.inflate(R.layout.dialog_f_purchase_before_dialog, parent, false);
    if (attachToParent) {
      // parent is @Nullable, yet this call needs it non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFPurchaseBeforeDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // If two ids are missing, only the first in this order (btnConfirm, tvContent, tvRepeat)
      // ends up in the exception.
      id = R.id.btnConfirm;
      TextView btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvRepeat;
      TextView tvRepeat = rootView.findViewById(id);
      if (tvRepeat == null) {
        break missingId;
      }

      // A root that is not a LinearLayout passes every lookup and then fails this cast with
      // ClassCastException.
      return new DialogFPurchaseBeforeDialogBinding((LinearLayout) rootView, btnConfirm, tvContent,
          tvRepeat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // This is a NullPointerException carrying the resource name of the first id that was not
    // found, not a null return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
