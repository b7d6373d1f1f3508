/*
 * Binds the item_coin_operate_history_adapter layout, keeping one ImageView and nine TextViews
 * found under a ConstraintLayout root in public final fields. inflate builds the view tree,
 * optionally attaches it, then passes the root to bind. bind looks up each child by id in a fixed
 * order and constructs the binding only once all ten are found. Otherwise it throws with the name
 * of the first missing id. Callers reach the views through the fields and the root through
 * getRoot.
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

public final class ItemCoinOperateHistoryAdapterBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, so the ViewBinding contract returns the exact root
   * that was passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSymbolLogo;

  @NonNull
  public final TextView tvAmountTitle;

  @NonNull
  public final TextView tvCodeName;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvNetworkTitle;

  @NonNull
  public final TextView tvOperateType;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvStateTitle;

  @NonNull
  public final TextView tvSymbolName;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so instances come only from bind, which has checked every argument for null before
   * calling it.
   */
  private ItemCoinOperateHistoryAdapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSymbolLogo, @NonNull TextView tvAmountTitle,
      @NonNull TextView tvCodeName, @NonNull TextView tvMoney, @NonNull TextView tvNetworkTitle,
      @NonNull TextView tvOperateType, @NonNull TextView tvState, @NonNull TextView tvStateTitle,
      @NonNull TextView tvSymbolName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivSymbolLogo = ivSymbolLogo;
    this.tvAmountTitle = tvAmountTitle;
    this.tvCodeName = tvCodeName;
    this.tvMoney = tvMoney;
    this.tvNetworkTitle = tvNetworkTitle;
    this.tvOperateType = tvOperateType;
    this.tvState = tvState;
    this.tvStateTitle = tvStateTitle;
    this.tvSymbolName = tvSymbolName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCoinOperateHistoryAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // This form has no parent, so nothing is attached and the root's XML layout parameters are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCoinOperateHistoryAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater generate layout parameters
    // from parent without adding the view. The addView below does the attaching.
    View root = inflater.inflate(R.layout.item_coin_operate_history_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCoinOperateHistoryAdapterBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // The check order matches the field order. If several children are missing, only the first
      // one met here is reported, starting with ivSymbolLogo.
      id = R.id.ivSymbolLogo;
      ImageView ivSymbolLogo = rootView.findViewById(id);
      if (ivSymbolLogo == null) {
        break missingId;
      }

      id = R.id.tv_amount_title;
      TextView tvAmountTitle = rootView.findViewById(id);
      if (tvAmountTitle == null) {
        break missingId;
      }

      id = R.id.tv_codeName;
      TextView tvCodeName = rootView.findViewById(id);
      if (tvCodeName == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_network_title;
      TextView tvNetworkTitle = rootView.findViewById(id);
      if (tvNetworkTitle == null) {
        break missingId;
      }

      id = R.id.tvOperateType;
      TextView tvOperateType = rootView.findViewById(id);
      if (tvOperateType == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_state_title;
      TextView tvStateTitle = rootView.findViewById(id);
      if (tvStateTitle == null) {
        break missingId;
      }

      id = R.id.tvSymbolName;
      TextView tvSymbolName = rootView.findViewById(id);
      if (tvSymbolName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed. The root cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new ItemCoinOperateHistoryAdapterBinding((ConstraintLayout) rootView, ivSymbolLogo,
          tvAmountTitle, tvCodeName, tvMoney, tvNetworkTitle, tvOperateType, tvState, tvStateTitle,
          tvSymbolName, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
