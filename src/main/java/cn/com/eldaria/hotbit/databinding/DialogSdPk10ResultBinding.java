/*
 * Binds the dialog_sd_pk_10_result layout to typed fields: a ConstraintLayout root with a close
 * image, a divider, a RecyclerView and five text views. Either inflate overload produces a root
 * and passes it to bind, and bind can also wrap a root that is already inflated. bind checks the
 * eight children by id in a fixed order. It returns a fully populated instance or throws naming
 * the first id it could not find.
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

public final class DialogSdPk10ResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView closeImage;

  /**
   * Holds the view with id line1 as a plain View, so no cast is applied and any view class is
   * accepted.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView amountText;

  /**
   * Comes from id tvConfirm in camel case, unlike the tv_confirm id used by
   * DialogPriceDigitBinding and DialogPromptToYzBinding.
   */
  @NonNull
  public final TextView confirmText;

  @NonNull
  public final TextView symbolAmountText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  /**
   * Private and reached only through bind, so all eight view arguments are known to be non-null.
   * Field names are renamed from the ids, such as closeImage for ivClose and timeText for tv_time.
   */
  private DialogSdPk10ResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull View line1, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvAmount, @NonNull TextView tvConfirm, @NonNull TextView tvSymbolAmount,
      @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.root = rootView;
    this.closeImage = ivClose;
    this.divider = line1;
    this.recyclerView = recyclerView;
    this.amountText = tvAmount;
    this.confirmText = tvConfirm;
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
  public static DialogSdPk10ResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSdPk10ResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; when attachToParent is true the root is added below, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_sd_pk_10_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSdPk10ResultBinding bind(@NonNull View rootView) {
    int id;
    // On each failed lookup, the break leaves id at that view's id and skips the rest. For
    // example, a layout lacking tvConfirm gets through the first four lookups and then reports
    // tvConfirm.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.line1;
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

      id = R.id.tvConfirm;
      // A view with this id that is not a TextView makes the cast throw ClassCastException instead
      // of reaching the missing-id path.
      TextView tvConfirm = (TextView) rootView.findViewById(id);
      if (tvConfirm == null) {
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

      // The root is cast to ConstraintLayout, so the layout's top view must be one.
      return new DialogSdPk10ResultBinding((ConstraintLayout) rootView, ivClose, line1, recyclerView,
          tvAmount, tvConfirm, tvSymbolAmount, tvTime, tvTitle);
    }
    // Reached only by a break; the message carries the resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
