/*
 * Gives typed access to the views of the dialog_transaction_fee_note layout, whose root is a
 * LinearLayout holding eight text views. inflate builds the tree from the resource, optionally
 * adds it to a parent, and hands it to bind; bind can also be called alone on an existing tree.
 * Only when all eight ids resolve does bind call the private constructor, so each public field of
 * a returned object is non-null and fixed for its lifetime.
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

public final class DialogTransactionFeeNoteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvMakeOrder;

  @NonNull
  public final TextView tvMakeOrderDiscount;

  @NonNull
  public final TextView tvMakerFee;

  @NonNull
  public final TextView tvTakeOrder;

  @NonNull
  public final TextView tvTakerFee;

  @NonNull
  public final TextView tvTakerOrderDiscount;

  /**
   * Only reachable from bind, which has already rejected any null view.
   */
  private DialogTransactionFeeNoteBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvConfirm, @NonNull TextView tvContent, @NonNull TextView tvMakeOrder,
      @NonNull TextView tvMakeOrderDiscount, @NonNull TextView tvMakerFee,
      @NonNull TextView tvTakeOrder, @NonNull TextView tvTakerFee,
      @NonNull TextView tvTakerOrderDiscount) {
    this.rootView = rootView;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvMakeOrder = tvMakeOrder;
    this.tvMakeOrderDiscount = tvMakeOrderDiscount;
    this.tvMakerFee = tvMakerFee;
    this.tvTakeOrder = tvTakeOrder;
    this.tvTakerFee = tvTakerFee;
    this.tvTakerOrderDiscount = tvTakerOrderDiscount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTransactionFeeNoteBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach; the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTransactionFeeNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the returned view as the layout root rather than parent; addView
    // below does the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_transaction_fee_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTransactionFeeNoteBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    // Ids are checked in declaration order, tvConfirm first and tvTakerOrderDiscount last, and the
    // first failure stops the scan, so a layout lacking tvMakerFee reports that id even if later
    // ones are missing too.
    missingId: {
      id = R.id.tvConfirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvMakeOrder;
      TextView tvMakeOrder = rootView.findViewById(id);
      if (tvMakeOrder == null) {
        break missingId;
      }

      id = R.id.tvMakeOrderDiscount;
      TextView tvMakeOrderDiscount = rootView.findViewById(id);
      if (tvMakeOrderDiscount == null) {
        break missingId;
      }

      id = R.id.tvMakerFee;
      TextView tvMakerFee = rootView.findViewById(id);
      if (tvMakerFee == null) {
        break missingId;
      }

      id = R.id.tvTakeOrder;
      TextView tvTakeOrder = rootView.findViewById(id);
      if (tvTakeOrder == null) {
        break missingId;
      }

      id = R.id.tvTakerFee;
      TextView tvTakerFee = rootView.findViewById(id);
      if (tvTakerFee == null) {
        break missingId;
      }

      id = R.id.tvTakerOrderDiscount;
      TextView tvTakerOrderDiscount = rootView.findViewById(id);
      if (tvTakerOrderDiscount == null) {
        break missingId;
      }

      // Casting requires the layout's root to be a LinearLayout; otherwise this throws
      // ClassCastException instead of the missing-view error.
      return new DialogTransactionFeeNoteBinding((LinearLayout) rootView, tvConfirm, tvContent,
          tvMakeOrder, tvMakeOrderDiscount, tvMakerFee, tvTakeOrder, tvTakerFee,
          tvTakerOrderDiscount);
    }
    // id still holds the last value assigned before the break, which is the absent view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
