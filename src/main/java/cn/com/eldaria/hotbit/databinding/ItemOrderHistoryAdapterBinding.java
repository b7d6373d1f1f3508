/*
 * Holds typed references to the thirteen child views of one item_order_history_adapter row under a
 * ConstraintLayout root. inflate creates the row detached and passes it to bind. bind looks up
 * every child by id in a fixed order and either returns the finished holder or throws on the first
 * id absent from the tree. Four values come in pairs: a snake_case id such as tv_price and a
 * camelCase id such as tvPrice both exist, and the Alt fields hold the camelCase ones. All fields
 * are final, so a holder keeps pointing at the views it was built with.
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

import cn.com.eldaria.hotbit.R;

public final class ItemOrderHistoryAdapterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView data;

  @NonNull
  public final TextView degreeCompletion;

  @NonNull
  public final TextView delegationAmount;

  /**
   * Looked up by tvDelegationAmount, a different id from the tv_delegation_amount behind
   * delegationAmount, so the two fields refer to separate views.
   */
  @NonNull
  public final TextView delegationAmountAlt;

  @NonNull
  public final TextView fee;

  @NonNull
  public final TextView feeAlt;

  @NonNull
  public final TextView pair;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView priceAlt;

  /**
   * Typed as plain View rather than TextView despite its tv-prefixed id, so only View methods are
   * available without a cast.
   */
  @NonNull
  public final View progressBg;

  @NonNull
  public final TextView sumPrice;

  @NonNull
  public final TextView sumPriceAlt;

  @NonNull
  public final TextView type;

  private ItemOrderHistoryAdapterBinding(@NonNull ConstraintLayout rootView, @NonNull TextView data,
      @NonNull TextView degreeCompletion, @NonNull TextView delegationAmount,
      @NonNull TextView delegationAmountAlt, @NonNull TextView fee, @NonNull TextView feeAlt,
      @NonNull TextView pair, @NonNull TextView price, @NonNull TextView priceAlt,
      @NonNull View progressBg, @NonNull TextView sumPrice, @NonNull TextView sumPriceAlt,
      @NonNull TextView type) {
    this.rootView = rootView;
    this.data = data;
    this.degreeCompletion = degreeCompletion;
    this.delegationAmount = delegationAmount;
    this.delegationAmountAlt = delegationAmountAlt;
    this.fee = fee;
    this.feeAlt = feeAlt;
    this.pair = pair;
    this.price = price;
    this.priceAlt = priceAlt;
    this.progressBg = progressBg;
    this.sumPrice = sumPrice;
    this.sumPriceAlt = sumPriceAlt;
    this.type = type;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderHistoryAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderHistoryAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here; the row is added to it below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_order_history_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderHistoryAdapterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookup order decides which id the error names: if both tv_fee and tvPrice were absent, the
      // search stops at tv_fee and only that name is reported.
      id = R.id.tv_data;
      TextView data = rootView.findViewById(id);
      if (data == null) {
        break missingId;
      }

      id = R.id.tv_degreeCompletion;
      TextView degreeCompletion = rootView.findViewById(id);
      if (degreeCompletion == null) {
        break missingId;
      }

      id = R.id.tv_delegation_amount;
      TextView delegationAmount = rootView.findViewById(id);
      if (delegationAmount == null) {
        break missingId;
      }

      id = R.id.tvDelegationAmount;
      TextView delegationAmountAlt = rootView.findViewById(id);
      if (delegationAmountAlt == null) {
        break missingId;
      }

      id = R.id.tv_fee;
      TextView fee = rootView.findViewById(id);
      if (fee == null) {
        break missingId;
      }

      id = R.id.tvFee;
      TextView feeAlt = rootView.findViewById(id);
      if (feeAlt == null) {
        break missingId;
      }

      id = R.id.tv_pair;
      TextView pair = rootView.findViewById(id);
      if (pair == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      // tvPrice is a separate id from tv_price above; both must exist in the layout, or bind fails
      // here.
      id = R.id.tvPrice;
      TextView priceAlt = rootView.findViewById(id);
      if (priceAlt == null) {
        break missingId;
      }

      id = R.id.tvProgressBg;
      View progressBg = rootView.findViewById(id);
      if (progressBg == null) {
        break missingId;
      }

      id = R.id.tv_sum_price;
      TextView sumPrice = rootView.findViewById(id);
      if (sumPrice == null) {
        break missingId;
      }

      id = R.id.tvSumPrice;
      TextView sumPriceAlt = rootView.findViewById(id);
      if (sumPriceAlt == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView type = rootView.findViewById(id);
      if (type == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed. The cast throws ClassCastException if the
      // row's root is not a ConstraintLayout, since nothing earlier checks its type.
      return new ItemOrderHistoryAdapterBinding((ConstraintLayout) rootView, data, degreeCompletion,
          delegationAmount, delegationAmountAlt, fee, feeAlt, pair, price, priceAlt, progressBg,
          sumPrice, sumPriceAlt, type);
    }
    // getResourceName yields the package:id/entry form, for example ending in id/tvType when only
    // the last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
