/*
 * Wraps a row from the item_transfer_history_adapter layout, giving typed access to its
 * ConstraintLayout root, one ImageView and seven TextViews. inflate builds the layout and passes
 * the root to bind, and bind can also be called on an existing view. bind finds the eight children
 * by id in a fixed order and creates the instance only when every one is present; otherwise it
 * throws with the id of the first one missing.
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
import androidx.viewbinding.ViewBinding;

import cn.com.eldaria.hotbit.R;

public final class ItemTransferHistoryAdapterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSymbolLogo;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvAmountTitle;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvSymbolName;

  @NonNull
  public final TextView tvTransferTime;

  @NonNull
  public final TextView tvType;

  /**
   * Only reachable from bind, so every field is set from a view that a lookup has already
   * confirmed is non-null.
   */
  private ItemTransferHistoryAdapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSymbolLogo, @NonNull TextView tvAmount,
      @NonNull TextView tvAmountTitle, @NonNull TextView tvCoin, @NonNull TextView tvCreateTime,
      @NonNull TextView tvSymbolName, @NonNull TextView tvTransferTime, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.ivSymbolLogo = ivSymbolLogo;
    this.tvAmount = tvAmount;
    this.tvAmountTitle = tvAmountTitle;
    this.tvCoin = tvCoin;
    this.tvCreateTime = tvCreateTime;
    this.tvSymbolName = tvSymbolName;
    this.tvTransferTime = tvTransferTime;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTransferHistoryAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTransferHistoryAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params at inflation, and the root is attached through
    // addView, so a null parent works only while attachToParent is false.
    View root = inflater.inflate(R.layout.item_transfer_history_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTransferHistoryAdapterBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing
    int id;
    // Each break exits this block with id naming the view just looked up, and the code after the
    // block turns that id into a resource name for the exception. If ivSymbolLogo through tvCoin
    // exist but tvCreateTime does not, the message names tvCreateTime, and the later views are
    // never searched.
    missingId: {
      id = R.id.ivSymbolLogo;
      ImageView ivSymbolLogo = (ImageView) rootView.findViewById(id);
      if (ivSymbolLogo == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = (TextView) rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      // Ids mix snake_case and camelCase, so the R.id constant must match the layout's id exactly
      // even when the field name differs, as with tv_amount_title and tvAmountTitle.
      id = R.id.tv_amount_title;
      TextView tvAmountTitle = (TextView) rootView.findViewById(id);
      if (tvAmountTitle == null) {
        break missingId;
      }

      id = R.id.tvCoin;
      TextView tvCoin = (TextView) rootView.findViewById(id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tvCreateTime;
      TextView tvCreateTime = (TextView) rootView.findViewById(id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tvSymbolName;
      TextView tvSymbolName = (TextView) rootView.findViewById(id);
      if (tvSymbolName == null) {
        break missingId;
      }

      id = R.id.tv_transfer_time;
      TextView tvTransferTime = (TextView) rootView.findViewById(id);
      if (tvTransferTime == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = (TextView) rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // The root cast happens last, so a root that is not a ConstraintLayout fails only after all
      // eight lookups succeed.
      return new ItemTransferHistoryAdapterBinding((ConstraintLayout) rootView, ivSymbolLogo,
          tvAmount, tvAmountTitle, tvCoin, tvCreateTime, tvSymbolName, tvTransferTime, tvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
