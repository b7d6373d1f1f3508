/*
 * Wraps a view inflated from the item_f_interest_record layout and exposes ten required TextViews
 * as typed final fields. Five ids are written in camelCase and five in an underscore style, and
 * each one is a separate view. Either inflate overload inflates the layout and passes the root to
 * bind, which checks every id in order and throws on the first one that is absent. Unlike sibling
 * bindings, this one does no root cast until after all the lookups.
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

public final class ItemFInterestRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAnticipatedIncome;

  /**
   * This holds the view with id tv_anticipatedIncome, which is a different view from the one in
   * tvAnticipatedIncome.
   */
  @NonNull
  public final TextView tvAnticipatedIncomeAlt;

  @NonNull
  public final TextView tvName;

  /**
   * This is bound from id tv_nameTitle, not tvNameTitle.
   */
  @NonNull
  public final TextView tvNameTitle;

  @NonNull
  public final TextView tvPurchaseAmount;

  /**
   * This holds the view with id tv_purchaseAmount.
   */
  @NonNull
  public final TextView tvPurchaseAmountAlt;

  @NonNull
  public final TextView tvTime;

  /**
   * This is bound from id tv_timeTitle.
   */
  @NonNull
  public final TextView tvTimeTitle;

  @NonNull
  public final TextView tvTodayInterest;

  /**
   * This holds the view with id tv_todayInterest; its pair tvTodayInterest is bound from the
   * camelCase id.
   */
  @NonNull
  public final TextView tvTodayInterestAlt;

  private ItemFInterestRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvAnticipatedIncome, @NonNull TextView tvAnticipatedIncomeAlt,
      @NonNull TextView tvName, @NonNull TextView tvNameTitle, @NonNull TextView tvPurchaseAmount,
      @NonNull TextView tvPurchaseAmountAlt, @NonNull TextView tvTime,
      @NonNull TextView tvTimeTitle, @NonNull TextView tvTodayInterest,
      @NonNull TextView tvTodayInterestAlt) {
    this.rootView = rootView;
    this.tvAnticipatedIncome = tvAnticipatedIncome;
    this.tvAnticipatedIncomeAlt = tvAnticipatedIncomeAlt;
    this.tvName = tvName;
    this.tvNameTitle = tvNameTitle;
    this.tvPurchaseAmount = tvPurchaseAmount;
    this.tvPurchaseAmountAlt = tvPurchaseAmountAlt;
    this.tvTime = tvTime;
    this.tvTimeTitle = tvTimeTitle;
    this.tvTodayInterest = tvTodayInterest;
    this.tvTodayInterestAlt = tvTodayInterestAlt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFInterestRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFInterestRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the root is not added here.
    View root = inflater.inflate(R.layout.item_f_interest_record, parent, false);
    // Passing true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFInterestRecordBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      // No cast precedes the lookups, so checking starts directly with the first of ten ids.
      id = R.id.tvAnticipatedIncome;
      TextView tvAnticipatedIncome = rootView.findViewById(R.id.tvAnticipatedIncome);
      if (tvAnticipatedIncome == null) {
        break missingId;
      }

      // Ids that differ only in case or underscores are distinct resources, so each pair needs
      // both views present in the layout.
      id = R.id.tv_anticipatedIncome;
      TextView tvAnticipatedIncomeAlt = rootView.findViewById(R.id.tv_anticipatedIncome);
      if (tvAnticipatedIncomeAlt == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(R.id.tvName);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_nameTitle;
      TextView tvNameTitle = rootView.findViewById(R.id.tv_nameTitle);
      if (tvNameTitle == null) {
        break missingId;
      }

      id = R.id.tvPurchaseAmount;
      TextView tvPurchaseAmount = rootView.findViewById(R.id.tvPurchaseAmount);
      if (tvPurchaseAmount == null) {
        break missingId;
      }

      id = R.id.tv_purchaseAmount;
      TextView tvPurchaseAmountAlt = rootView.findViewById(R.id.tv_purchaseAmount);
      if (tvPurchaseAmountAlt == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(R.id.tvTime);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_timeTitle;
      TextView tvTimeTitle = rootView.findViewById(R.id.tv_timeTitle);
      if (tvTimeTitle == null) {
        break missingId;
      }

      id = R.id.tvTodayInterest;
      TextView tvTodayInterest = rootView.findViewById(R.id.tvTodayInterest);
      if (tvTodayInterest == null) {
        break missingId;
      }

      id = R.id.tv_todayInterest;
      TextView tvTodayInterestAlt = rootView.findViewById(R.id.tv_todayInterest);
      if (tvTodayInterestAlt == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only here. A root of another type that holds all ten ids
      // passes every check and then throws ClassCastException instead of the missing-view
      // exception.
      return new ItemFInterestRecordBinding((ConstraintLayout) rootView, tvAnticipatedIncome,
          tvAnticipatedIncomeAlt, tvName, tvNameTitle, tvPurchaseAmount, tvPurchaseAmountAlt,
          tvTime, tvTimeTitle, tvTodayInterest, tvTodayInterestAlt);
    }
    // The id of the lookup that failed is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
