/*
 * Wraps a view inflated from the item_f_interest_record_2 layout and exposes thirteen required
 * children, plus the root, as typed final fields. Callers get an instance from an inflate
 * overload, which inflates the layout and forwards the root to bind, or by calling bind on an
 * existing root. bind looks up each id in turn; the first one that is absent ends binding with an
 * exception that names it. The root doubles as clContainer, and two separate ids feed the two
 * all-interest fields.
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

public final class ItemFInterestRecord2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This refers to the same object as rootView; bind passes the cast root for both.
   */
  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ConstraintLayout clDetailContainer;

  /**
   * This holds the view with id tv_all_interest, not the view with id tvAllInterest.
   */
  @NonNull
  public final TextView tvAllInterest;

  /**
   * This holds the view with id tvAllInterest. That id is a separate resource from
   * tv_all_interest, and the layout must contain both.
   */
  @NonNull
  public final TextView tvAllInterestLegacy;

  @NonNull
  public final TextView tvAnticipatedIncome;

  @NonNull
  public final TextView tvAnticipatedIncomeTitle;

  @NonNull
  public final TextView tvDayInterestTitle;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameTitle;

  /**
   * This is bound from id tv_orderTotal, whose spelling differs from the field name.
   */
  @NonNull
  public final TextView tvOrderTotal;

  @NonNull
  public final TextView tvPurchaseAmount;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTodayInterest;

  @NonNull
  public final View viewBg;

  private ItemFInterestRecord2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull ConstraintLayout clDetailContainer,
      @NonNull TextView tvAllInterest, @NonNull TextView tvAllInterestLegacy,
      @NonNull TextView tvAnticipatedIncome, @NonNull TextView tvAnticipatedIncomeTitle,
      @NonNull TextView tvDayInterestTitle, @NonNull TextView tvName, @NonNull TextView tvNameTitle,
      @NonNull TextView tvOrderTotal, @NonNull TextView tvPurchaseAmount, @NonNull TextView tvTime,
      @NonNull TextView tvTodayInterest, @NonNull View viewBg) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.clDetailContainer = clDetailContainer;
    this.tvAllInterest = tvAllInterest;
    this.tvAllInterestLegacy = tvAllInterestLegacy;
    this.tvAnticipatedIncome = tvAnticipatedIncome;
    this.tvAnticipatedIncomeTitle = tvAnticipatedIncomeTitle;
    this.tvDayInterestTitle = tvDayInterestTitle;
    this.tvName = tvName;
    this.tvNameTitle = tvNameTitle;
    this.tvOrderTotal = tvOrderTotal;
    this.tvPurchaseAmount = tvPurchaseAmount;
    this.tvTime = tvTime;
    this.tvTodayInterest = tvTodayInterest;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFInterestRecord2Binding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent, so it is neither attached nor given container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFInterestRecord2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done separately below.
    View root = inflater.inflate(R.layout.item_f_interest_record_2, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFInterestRecord2Binding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      // A root that is not a ConstraintLayout throws ClassCastException here, before any child
      // lookup.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

      // Thirteen lookups follow in a fixed order. For example, if both tvName and tvTime were
      // missing, only tvName would be reported, because it is checked first.
      id = R.id.clDetailContainer;
      ConstraintLayout clDetailContainer = rootView.findViewById(R.id.clDetailContainer);
      if (clDetailContainer == null) {
        break missingId;
      }

      id = R.id.tv_all_interest;
      TextView tvAllInterest = rootView.findViewById(R.id.tv_all_interest);
      if (tvAllInterest == null) {
        break missingId;
      }

      // This is the second of the two distinct all-interest ids. A layout missing either one fails
      // at its own check.
      id = R.id.tvAllInterest;
      TextView tvAllInterestLegacy = rootView.findViewById(R.id.tvAllInterest);
      if (tvAllInterestLegacy == null) {
        break missingId;
      }

      id = R.id.tvAnticipatedIncome;
      TextView tvAnticipatedIncome = rootView.findViewById(R.id.tvAnticipatedIncome);
      if (tvAnticipatedIncome == null) {
        break missingId;
      }

      id = R.id.tvAnticipatedIncomeTitle;
      TextView tvAnticipatedIncomeTitle = rootView.findViewById(R.id.tvAnticipatedIncomeTitle);
      if (tvAnticipatedIncomeTitle == null) {
        break missingId;
      }

      id = R.id.tvDayInterestTitle;
      TextView tvDayInterestTitle = rootView.findViewById(R.id.tvDayInterestTitle);
      if (tvDayInterestTitle == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(R.id.tvName);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNameTitle;
      TextView tvNameTitle = rootView.findViewById(R.id.tvNameTitle);
      if (tvNameTitle == null) {
        break missingId;
      }

      id = R.id.tv_orderTotal;
      TextView tvOrderTotal = rootView.findViewById(R.id.tv_orderTotal);
      if (tvOrderTotal == null) {
        break missingId;
      }

      id = R.id.tvPurchaseAmount;
      TextView tvPurchaseAmount = rootView.findViewById(R.id.tvPurchaseAmount);
      if (tvPurchaseAmount == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(R.id.tvTime);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTodayInterest;
      TextView tvTodayInterest = rootView.findViewById(R.id.tvTodayInterest);
      if (tvTodayInterest == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = rootView.findViewById(R.id.view_bg);
      if (viewBg == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order; swapping two TextView
      // arguments would still compile but would bind the wrong views.
      return new ItemFInterestRecord2Binding((ConstraintLayout) rootView, clContainer,
          clDetailContainer, tvAllInterest, tvAllInterestLegacy, tvAnticipatedIncome,
          tvAnticipatedIncomeTitle, tvDayInterestTitle, tvName, tvNameTitle, tvOrderTotal,
          tvPurchaseAmount, tvTime, tvTodayInterest, viewBg);
    }
    // The numeric id is resolved to its resource name so the message is readable; an id unknown to
    // these resources makes this call throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Binding either returns a fully populated holder or throws; it never returns one with null
    // fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
