/*
 * Wraps the contract trading layout so callers get typed references to its 38 child views instead
 * of looking each one up by id. Callers either use inflate, which builds the layout and passes the
 * new root to bind, or call bind on a view tree they already hold. bind looks up the children in a
 * fixed order and stops at the first id it cannot find. All fields are final and are set once in
 * the private constructor, so a binding always reflects the tree it was made from.
 */
package cn.com.eldaria.hotbit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.com.eldaria.hotbit.R;

import com.google.android.material.tabs.TabLayout;

/**
 * Implementing ViewBinding lets code that only knows the interface reach the layout's top view
 * through getRoot.
 */
public final class FragmentContractTradeBinding implements ViewBinding {
  /**
   * Typed as NestedScrollView because bind casts the view it receives to that type. It is private
   * and reachable only through getRoot.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout clContainer;

  /**
   * Holds a LinearLayout, bound from R.id.clPriceContainer.
   */
  @NonNull
  public final LinearLayout clPriceContainer;

  @NonNull
  public final TextView etAmountUnit;

  @NonNull
  public final EditText etInputAmount;

  @NonNull
  public final EditText etInputPlanPrice;

  @NonNull
  public final EditText etInputPrice;

  /**
   * Bound from R.id.guide_line_1. Ids written with underscores appear here in camel case without
   * them, so search the layout by the id used in bind, not by the field name.
   */
  @NonNull
  public final Guideline guideLine1;

  @NonNull
  public final Guideline guideLine2;

  @NonNull
  public final ImageView ivPrecisionIconSelect;

  @NonNull
  public final LinearLayout llAmountContainer;

  /**
   * Holds a ConstraintLayout, bound from R.id.ll_input_container.
   */
  @NonNull
  public final ConstraintLayout llInputContainer;

  @NonNull
  public final LinearLayout llPercentContainers;

  @NonNull
  public final LinearLayout llPriceContainer;

  @NonNull
  public final RecyclerView recyclerViewBuy;

  @NonNull
  public final RecyclerView recyclerViewSell;

  @NonNull
  public final TabLayout tabLayoutDelegation;

  @NonNull
  public final RecyclerView tradeDelegation;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvAmountTitle;

  @NonNull
  public final TextView tvCompetitorsPrice;

  @NonNull
  public final TextView tvDelegationType;

  /**
   * Bound from R.id.tv_last_price, while tvLastPrice1 comes from the separate id R.id.tvLastPrice.
   * The suffix only keeps the two field names apart, so check which id a field reads before
   * editing either view.
   */
  @NonNull
  public final TextView tvLastPrice;

  @NonNull
  public final TextView tvLastPrice1;

  /**
   * Bound from R.id.tv_last_price_index. tvLastPriceIndex1 reads the distinct id
   * R.id.tvLastPriceIndex.
   */
  @NonNull
  public final TextView tvLastPriceIndex;

  @NonNull
  public final TextView tvLastPriceIndex1;

  @NonNull
  public final TextView tvLong;

  @NonNull
  public final TextView tvLongMultiple;

  @NonNull
  public final TextView tvLongTitle;

  @NonNull
  public final TextView tvMode;

  /**
   * Bound from R.id.tv_number25. tvNumber50 and tvNumberAll follow the same pattern with
   * tv_number50 and tv_numberAll.
   */
  @NonNull
  public final TextView tvNumber25;

  @NonNull
  public final TextView tvNumber50;

  @NonNull
  public final TextView tvNumberAll;

  @NonNull
  public final TextView tvPrecisionSelect;

  @NonNull
  public final TextView tvPriceTitle;

  @NonNull
  public final TextView tvQuantityTitle;

  @NonNull
  public final TextView tvShort;

  @NonNull
  public final TextView tvShortMultiple;

  @NonNull
  public final TextView tvShortTitle;

  /**
   * Private so that instances come only from bind, which has already found every argument. The
   * constructor stores each reference as given, without checking it again.
   */
  private FragmentContractTradeBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout clContainer, @NonNull LinearLayout clPriceContainer,
      @NonNull TextView etAmountUnit, @NonNull EditText etInputAmount,
      @NonNull EditText etInputPlanPrice, @NonNull EditText etInputPrice,
      @NonNull Guideline guideLine1, @NonNull Guideline guideLine2,
      @NonNull ImageView ivPrecisionIconSelect, @NonNull LinearLayout llAmountContainer,
      @NonNull ConstraintLayout llInputContainer, @NonNull LinearLayout llPercentContainers,
      @NonNull LinearLayout llPriceContainer, @NonNull RecyclerView recyclerViewBuy,
      @NonNull RecyclerView recyclerViewSell, @NonNull TabLayout tabLayoutDelegation,
      @NonNull RecyclerView tradeDelegation, @NonNull TextView tvAll,
      @NonNull TextView tvAmountTitle, @NonNull TextView tvCompetitorsPrice,
      @NonNull TextView tvDelegationType, @NonNull TextView tvLastPrice,
      @NonNull TextView tvLastPrice1, @NonNull TextView tvLastPriceIndex,
      @NonNull TextView tvLastPriceIndex1, @NonNull TextView tvLong,
      @NonNull TextView tvLongMultiple, @NonNull TextView tvLongTitle, @NonNull TextView tvMode,
      @NonNull TextView tvNumber25, @NonNull TextView tvNumber50, @NonNull TextView tvNumberAll,
      @NonNull TextView tvPrecisionSelect, @NonNull TextView tvPriceTitle,
      @NonNull TextView tvQuantityTitle, @NonNull TextView tvShort,
      @NonNull TextView tvShortMultiple, @NonNull TextView tvShortTitle) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.clPriceContainer = clPriceContainer;
    this.etAmountUnit = etAmountUnit;
    this.etInputAmount = etInputAmount;
    this.etInputPlanPrice = etInputPlanPrice;
    this.etInputPrice = etInputPrice;
    this.guideLine1 = guideLine1;
    this.guideLine2 = guideLine2;
    this.ivPrecisionIconSelect = ivPrecisionIconSelect;
    this.llAmountContainer = llAmountContainer;
    this.llInputContainer = llInputContainer;
    this.llPercentContainers = llPercentContainers;
    this.llPriceContainer = llPriceContainer;
    this.recyclerViewBuy = recyclerViewBuy;
    this.recyclerViewSell = recyclerViewSell;
    this.tabLayoutDelegation = tabLayoutDelegation;
    this.tradeDelegation = tradeDelegation;
    this.tvAll = tvAll;
    this.tvAmountTitle = tvAmountTitle;
    this.tvCompetitorsPrice = tvCompetitorsPrice;
    this.tvDelegationType = tvDelegationType;
    this.tvLastPrice = tvLastPrice;
    this.tvLastPrice1 = tvLastPrice1;
    this.tvLastPriceIndex = tvLastPriceIndex;
    this.tvLastPriceIndex1 = tvLastPriceIndex1;
    this.tvLong = tvLong;
    this.tvLongMultiple = tvLongMultiple;
    this.tvLongTitle = tvLongTitle;
    this.tvMode = tvMode;
    this.tvNumber25 = tvNumber25;
    this.tvNumber50 = tvNumber50;
    this.tvNumberAll = tvNumberAll;
    this.tvPrecisionSelect = tvPrecisionSelect;
    this.tvPriceTitle = tvPriceTitle;
    this.tvQuantityTitle = tvQuantityTitle;
    this.tvShort = tvShort;
    this.tvShortMultiple = tvShortMultiple;
    this.tvShortTitle = tvShortTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContractTradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContractTradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout parameters that match it. Attaching is
    // always false here because inflating with attach set to true would return the parent instead
    // of the layout's own root, and bind needs that root.
    View root = inflater.inflate(R.layout.fragment_contract_trade, parent, false);
    // Attaching after inflation adds the view to the parent while root still refers to the
    // inflated layout.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContractTradeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id still holding the id that failed, which
    // skips the return at its end. The code below the block runs only on failure. For example, if
    // tvMode is absent, every lookup up to tvLongTitle succeeds, id is left as R.id.tvMode, and
    // the error names that id.
    missingId: {
      id = R.id.clContainer;
      // findViewById searches rootView and its descendants. A view with the right id but a
      // different class would fail the assignment's implicit cast rather than return null.
      ConstraintLayout clContainer = rootView.findViewById(id);
      if (clContainer == null) {
        break missingId;
      }

      id = R.id.clPriceContainer;
      LinearLayout clPriceContainer = rootView.findViewById(id);
      if (clPriceContainer == null) {
        break missingId;
      }

      id = R.id.etAmountUnit;
      TextView etAmountUnit = rootView.findViewById(id);
      if (etAmountUnit == null) {
        break missingId;
      }

      id = R.id.etInputAmount;
      EditText etInputAmount = rootView.findViewById(id);
      if (etInputAmount == null) {
        break missingId;
      }

      id = R.id.etInputPlanPrice;
      EditText etInputPlanPrice = rootView.findViewById(id);
      if (etInputPlanPrice == null) {
        break missingId;
      }

      id = R.id.etInputPrice;
      EditText etInputPrice = rootView.findViewById(id);
      if (etInputPrice == null) {
        break missingId;
      }

      id = R.id.guide_line_1;
      Guideline guideLine1 = rootView.findViewById(id);
      if (guideLine1 == null) {
        break missingId;
      }

      id = R.id.guide_line_2;
      Guideline guideLine2 = rootView.findViewById(id);
      if (guideLine2 == null) {
        break missingId;
      }

      id = R.id.ivPrecisionIconSelect;
      ImageView ivPrecisionIconSelect = rootView.findViewById(id);
      if (ivPrecisionIconSelect == null) {
        break missingId;
      }

      id = R.id.ll_amount_container;
      LinearLayout llAmountContainer = rootView.findViewById(id);
      if (llAmountContainer == null) {
        break missingId;
      }

      id = R.id.ll_input_container;
      ConstraintLayout llInputContainer = rootView.findViewById(id);
      if (llInputContainer == null) {
        break missingId;
      }

      id = R.id.llPercentContainers;
      LinearLayout llPercentContainers = rootView.findViewById(id);
      if (llPercentContainers == null) {
        break missingId;
      }

      id = R.id.ll_price_container;
      LinearLayout llPriceContainer = rootView.findViewById(id);
      if (llPriceContainer == null) {
        break missingId;
      }

      id = R.id.recyclerViewBuy;
      RecyclerView recyclerViewBuy = rootView.findViewById(id);
      if (recyclerViewBuy == null) {
        break missingId;
      }

      id = R.id.recyclerViewSell;
      RecyclerView recyclerViewSell = rootView.findViewById(id);
      if (recyclerViewSell == null) {
        break missingId;
      }

      id = R.id.tabLayoutDelegation;
      TabLayout tabLayoutDelegation = rootView.findViewById(id);
      if (tabLayoutDelegation == null) {
        break missingId;
      }

      id = R.id.tradeDelegation;
      RecyclerView tradeDelegation = rootView.findViewById(id);
      if (tradeDelegation == null) {
        break missingId;
      }

      id = R.id.tvAll;
      TextView tvAll = rootView.findViewById(id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tvAmountTitle;
      TextView tvAmountTitle = rootView.findViewById(id);
      if (tvAmountTitle == null) {
        break missingId;
      }

      id = R.id.tvCompetitorsPrice;
      TextView tvCompetitorsPrice = rootView.findViewById(id);
      if (tvCompetitorsPrice == null) {
        break missingId;
      }

      id = R.id.tvDelegationType;
      TextView tvDelegationType = rootView.findViewById(id);
      if (tvDelegationType == null) {
        break missingId;
      }

      // This lookup and the next one read two different ids that differ only in spelling style:
      // tv_last_price fills tvLastPrice and tvLastPrice fills tvLastPrice1.
      id = R.id.tv_last_price;
      TextView tvLastPrice = rootView.findViewById(id);
      if (tvLastPrice == null) {
        break missingId;
      }

      id = R.id.tvLastPrice;
      TextView tvLastPrice1 = rootView.findViewById(id);
      if (tvLastPrice1 == null) {
        break missingId;
      }

      // As with the last-price pair, tv_last_price_index fills tvLastPriceIndex and
      // tvLastPriceIndex fills tvLastPriceIndex1.
      id = R.id.tv_last_price_index;
      TextView tvLastPriceIndex = rootView.findViewById(id);
      if (tvLastPriceIndex == null) {
        break missingId;
      }

      id = R.id.tvLastPriceIndex;
      TextView tvLastPriceIndex1 = rootView.findViewById(id);
      if (tvLastPriceIndex1 == null) {
        break missingId;
      }

      id = R.id.tvLong;
      TextView tvLong = rootView.findViewById(id);
      if (tvLong == null) {
        break missingId;
      }

      id = R.id.tvLongMultiple;
      TextView tvLongMultiple = rootView.findViewById(id);
      if (tvLongMultiple == null) {
        break missingId;
      }

      id = R.id.tvLongTitle;
      TextView tvLongTitle = rootView.findViewById(id);
      if (tvLongTitle == null) {
        break missingId;
      }

      id = R.id.tvMode;
      TextView tvMode = rootView.findViewById(id);
      if (tvMode == null) {
        break missingId;
      }

      id = R.id.tv_number25;
      TextView tvNumber25 = rootView.findViewById(id);
      if (tvNumber25 == null) {
        break missingId;
      }

      id = R.id.tv_number50;
      TextView tvNumber50 = rootView.findViewById(id);
      if (tvNumber50 == null) {
        break missingId;
      }

      id = R.id.tv_numberAll;
      TextView tvNumberAll = rootView.findViewById(id);
      if (tvNumberAll == null) {
        break missingId;
      }

      id = R.id.tvPrecisionSelect;
      TextView tvPrecisionSelect = rootView.findViewById(id);
      if (tvPrecisionSelect == null) {
        break missingId;
      }

      id = R.id.tvPriceTitle;
      TextView tvPriceTitle = rootView.findViewById(id);
      if (tvPriceTitle == null) {
        break missingId;
      }

      id = R.id.tvQuantityTitle;
      TextView tvQuantityTitle = rootView.findViewById(id);
      if (tvQuantityTitle == null) {
        break missingId;
      }

      id = R.id.tvShort;
      TextView tvShort = rootView.findViewById(id);
      if (tvShort == null) {
        break missingId;
      }

      id = R.id.tvShortMultiple;
      TextView tvShortMultiple = rootView.findViewById(id);
      if (tvShortMultiple == null) {
        break missingId;
      }

      id = R.id.tvShortTitle;
      TextView tvShortTitle = rootView.findViewById(id);
      if (tvShortTitle == null) {
        break missingId;
      }

      // The root passed to bind must itself be a NestedScrollView. Any other root type throws
      // ClassCastException here, after all lookups have succeeded.
      return new FragmentContractTradeBinding((NestedScrollView) rootView, clContainer,
          clPriceContainer, etAmountUnit, etInputAmount, etInputPlanPrice, etInputPrice,
          guideLine1, guideLine2, ivPrecisionIconSelect, llAmountContainer, llInputContainer,
          llPercentContainers, llPriceContainer, recyclerViewBuy, recyclerViewSell,
          tabLayoutDelegation, tradeDelegation, tvAll, tvAmountTitle, tvCompetitorsPrice,
          tvDelegationType, tvLastPrice, tvLastPrice1, tvLastPriceIndex, tvLastPriceIndex1,
          tvLong, tvLongMultiple, tvLongTitle, tvMode, tvNumber25, tvNumber50, tvNumberAll,
          tvPrecisionSelect, tvPriceTitle, tvQuantityTitle, tvShort, tvShortMultiple,
          tvShortTitle);
    }
    // Resources.getResourceName turns the numeric id into its full name in package:type/entry
    // form, so the message names the missing view rather than printing a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing at bind time means no field can ever hold null. The message carries the resource
    // name built above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
