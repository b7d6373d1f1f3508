/*
 * Binds the dialog_open_contract layout, whose root is a ConstraintLayout, to a holder with one
 * CheckBox and five TextViews. Callers either inflate or pass an existing root to bind, which
 * checks that all six IDs resolve before building the holder. Nothing else is stored, so the
 * fields simply point into that view tree.
 */
package cn.com.eldaria.hotbit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.com.eldaria.hotbit.R;

public final class DialogOpenContractBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView riskText;

  @NonNull
  public final TextView titleText;

  /**
   * The constructor is private, so instances come only from bind, which has already checked that
   * every argument is non-null.
   */
  private DialogOpenContractBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkBox, @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
      @NonNull TextView tvContent, @NonNull TextView tvRisk, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.cancelText = tvCancel;
    this.confirmText = tvConfirm;
    this.contentText = tvContent;
    this.riskText = tvRisk;
    this.titleText = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOpenContractBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOpenContractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent with a null parent throws NullPointerException at addView; with false,
    // the root is returned unattached for the caller to place.
    View root = inflater.inflate(R.layout.dialog_open_contract, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOpenContractBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The first lookup that returns null ends the block. A view that is present but of the wrong
      // class throws ClassCastException at its cast instead of the missing-ID exception.
      id = R.id.checkBox;
      CheckBox checkBox = (CheckBox) rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = (TextView) rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = (TextView) rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = (TextView) rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvRisk;
      TextView tvRisk = (TextView) rootView.findViewById(id);
      if (tvRisk == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast requires bind to be given the layout's top-level ConstraintLayout, not a
      // child or a wrapper of it.
      return new DialogOpenContractBinding((ConstraintLayout) rootView, checkBox, tvCancel,
          tvConfirm, tvContent, tvRisk, tvTitle);
    }
    // getResourceName yields the full name of the missing ID, for example one ending in id/tvRisk
    // if that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
