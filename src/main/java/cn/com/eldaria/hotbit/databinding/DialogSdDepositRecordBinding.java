/*
 * Binds the dialog_sd_deposit_record layout to typed fields: a ConstraintLayout root with a close
 * image, a divider, a RecyclerView and four text views. The inflate overloads inflate the layout
 * and pass its root to bind. bind looks up seven children in a fixed order and stops at the first
 * one missing, reporting it by resource name. All fields are final and non-null once an instance
 * exists, so callers need no null checks on them.
 */
package cn.com.eldaria.hotbit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.com.eldaria.hotbit.R;

public final class DialogSdDepositRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Holds the ImageView found under id ivClose.
   */
  @NonNull
  public final ImageView closeImage;

  /**
   * Typed as plain View, so the view under id line1 may be of any class; the other fields are cast
   * to their declared types in bind.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView symbolAmountText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  /**
   * Only bind constructs this, and only after seven successful lookups. Parameter names keep the
   * layout ids, while the fields use renamed forms such as divider for line1 and symbolAmountText
   * for tv_symbol_amount.
   */
  private DialogSdDepositRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull View line1, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvAmount, @NonNull TextView tvSymbolAmount, @NonNull TextView tvTime,
      @NonNull TextView tvTitle) {
    this.root = rootView;
    this.closeImage = ivClose;
    this.divider = line1;
    this.recyclerView = recyclerView;
    this.amountText = tvAmount;
    this.symbolAmountText = tvSymbolAmount;
    this.timeText = tvTime;
    this.titleText = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogSdDepositRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, giving a detached root without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSdDepositRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation; if attachToParent is true it
    // must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.dialog_sd_deposit_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSdDepositRecordBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in constructor-argument order, each setting id before searching. If, say, both
    // tv_amount and tv_time are missing, id is left at tv_amount and only that view is reported.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.line1;
      // No cast here, matching the plain View field type.
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = (TextView) rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_symbol_amount;
      TextView tvSymbolAmount = (TextView) rootView.findViewById(id);
      if (tvSymbolAmount == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast assumes the layout's top view is a ConstraintLayout; any other root type
      // throws ClassCastException.
      return new DialogSdDepositRecordBinding((ConstraintLayout) rootView, ivClose, line1,
          recyclerView, tvAmount, tvSymbolAmount, tvTime, tvTitle);
    }
    // Converts the numeric id back to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
