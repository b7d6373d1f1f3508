/*
 * Binds the dialog_price_digit layout to typed fields: a ConstraintLayout root holding a divider
 * view, a NumberPickerView and three text views. Both inflate overloads end in bind, and bind can
 * also be called directly on a root that is already inflated. bind looks up each child by id, then
 * either returns an instance with every field set or throws naming the first child it could not
 * find.
 */
package cn.com.eldaria.hotbit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;
import cn.com.eldaria.hotbit.R;

public final class DialogPriceDigitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final View line;

  @NonNull
  public final NumberPickerView numberPicker;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final TextView titleText;

  /**
   * Only bind calls this, after every lookup has succeeded, so no field is ever null. Parameters
   * keep the layout id spelling while the fields are renamed; for example, the view with id
   * tv_cancel ends up in cancelText.
   */
  private DialogPriceDigitBinding(@NonNull ConstraintLayout rootView, @NonNull View line,
      @NonNull NumberPickerView numberpicker, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm, @NonNull TextView tvTitle) {
    this.root = rootView;
    this.line = line;
    this.numberPicker = numberpicker;
    this.cancelText = tvCancel;
    this.confirmText = tvConfirm;
    this.titleText = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogPriceDigitBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPriceDigitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params, and attaching
    // happens separately below. A true flag therefore needs a non-null parent, since addView is
    // called on it directly.
    View root = inflater.inflate(R.layout.dialog_price_digit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPriceDigitBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so breaking out leaves id at the first missing
    // view. If several views are missing, only the earliest in this order is reported.
    missingId: {
      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.numberpicker;
      NumberPickerView numberpicker = (NumberPickerView) rootView.findViewById(id);
      if (numberpicker == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = (TextView) rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = (TextView) rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ConstraintLayout; any other root throws
      // ClassCastException here.
      return new DialogPriceDigitBinding((ConstraintLayout) rootView, line, numberpicker, tvCancel,
          tvConfirm, tvTitle);
    }
    // getResourceName returns the package:type/entry form, so the message ends with something like
    // id/numberpicker.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
