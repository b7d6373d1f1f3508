/*
 * Gives typed access to the LinearLayout root of item_order_deal_adapter and eleven TextViews.
 * Both inflate overloads inflate that layout and end in bind, which is also the entry point for a
 * view already inflated from it. bind resolves each child by id in the declared order and stops at
 * the first one that is missing, throwing a NullPointerException that carries that id's resource
 * name. A binding therefore exists only when the tree holds all eleven views. The fields are final
 * and set once by the private constructor.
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

/**
 * Use this class to access item views by id.
 */
public final class ItemOrderDealAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fetched by R.id.sortPrice, the only id in this binding without the tv_ prefix.
   */
  @NonNull
  public final TextView sortPrice;

  @NonNull
  public final TextView tvBuyOrSell;

  /**
   * Its id, tv_codeName, has the same name as the one ItemLockRecordBinding uses; each binding
   * searches only inside its own root, so the two do not conflict.
   */
  @NonNull
  public final TextView tvCodeName;

  @NonNull
  public final TextView tvOrderAmount;

  @NonNull
  public final TextView tvOrderAmountNum;

  @NonNull
  public final TextView tvOrderFee;

  @NonNull
  public final TextView tvOrderFeeNum;

  @NonNull
  public final TextView tvOrderPriceNum;

  @NonNull
  public final TextView tvOrderTime;

  @NonNull
  public final TextView tvOrderTotal;

  @NonNull
  public final TextView tvOrderTotalNum;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ItemOrderDealAdapterBinding(@NonNull LinearLayout rootView, @NonNull TextView sortPrice,
      @NonNull TextView tvBuyOrSell, @NonNull TextView tvCodeName, @NonNull TextView tvOrderAmount,
      @NonNull TextView tvOrderAmountNum, @NonNull TextView tvOrderFee,
      @NonNull TextView tvOrderFeeNum, @NonNull TextView tvOrderPriceNum,
      @NonNull TextView tvOrderTime, @NonNull TextView tvOrderTotal,
      @NonNull TextView tvOrderTotalNum) {
    this.rootView = rootView;
    this.sortPrice = sortPrice;
    this.tvBuyOrSell = tvBuyOrSell;
    this.tvCodeName = tvCodeName;
    this.tvOrderAmount = tvOrderAmount;
    this.tvOrderAmountNum = tvOrderAmountNum;
    this.tvOrderFee = tvOrderFee;
    this.tvOrderFeeNum = tvOrderFeeNum;
    this.tvOrderPriceNum = tvOrderPriceNum;
    this.tvOrderTime = tvOrderTime;
    this.tvOrderTotal = tvOrderTotal;
    this.tvOrderTotalNum = tvOrderTotalNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderDealAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderDealAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching is done by addView below, so the root
    // is added once and bind gets the inflated root.
    View root = inflater.inflate(R.layout.item_order_deal_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderDealAdapterBinding bind(@NonNull View rootView) {
    // Updated before each findViewById so that a break leaves it on the id that failed.
    int id;
    // Example: if tv_orderFee is absent, the break after its lookup skips tv_orderFeeNum and every
    // later lookup, and the message names tv_orderFee.
    missingId: {
      id = R.id.sortPrice;
      TextView sortPrice = (TextView) rootView.findViewById(id);
      if (sortPrice == null) {
        break missingId;
      }

      id = R.id.tv_buy_or_sell;
      TextView tvBuyOrSell = (TextView) rootView.findViewById(id);
      if (tvBuyOrSell == null) {
        break missingId;
      }

      id = R.id.tv_codeName;
      TextView tvCodeName = (TextView) rootView.findViewById(id);
      if (tvCodeName == null) {
        break missingId;
      }

      id = R.id.tv_orderAmount;
      TextView tvOrderAmount = (TextView) rootView.findViewById(id);
      if (tvOrderAmount == null) {
        break missingId;
      }

      id = R.id.tv_orderAmountNum;
      TextView tvOrderAmountNum = (TextView) rootView.findViewById(id);
      if (tvOrderAmountNum == null) {
        break missingId;
      }

      id = R.id.tv_orderFee;
      TextView tvOrderFee = (TextView) rootView.findViewById(id);
      if (tvOrderFee == null) {
        break missingId;
      }

      id = R.id.tv_orderFeeNum;
      TextView tvOrderFeeNum = (TextView) rootView.findViewById(id);
      if (tvOrderFeeNum == null) {
        break missingId;
      }

      id = R.id.tv_orderPriceNum;
      TextView tvOrderPriceNum = (TextView) rootView.findViewById(id);
      if (tvOrderPriceNum == null) {
        break missingId;
      }

      id = R.id.tv_orderTime;
      TextView tvOrderTime = (TextView) rootView.findViewById(id);
      if (tvOrderTime == null) {
        break missingId;
      }

      id = R.id.tv_orderTotal;
      TextView tvOrderTotal = (TextView) rootView.findViewById(id);
      if (tvOrderTotal == null) {
        break missingId;
      }

      id = R.id.tv_orderTotalNum;
      TextView tvOrderTotalNum = (TextView) rootView.findViewById(id);
      if (tvOrderTotalNum == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed; the cast requires the root to be a
      // LinearLayout.
      return new ItemOrderDealAdapterBinding((LinearLayout) rootView, sortPrice, tvBuyOrSell,
          tvCodeName, tvOrderAmount, tvOrderAmountNum, tvOrderFee, tvOrderFeeNum, tvOrderPriceNum,
          tvOrderTime, tvOrderTotal, tvOrderTotalNum);
    }
    // getResourceName maps the failed id back to its name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
