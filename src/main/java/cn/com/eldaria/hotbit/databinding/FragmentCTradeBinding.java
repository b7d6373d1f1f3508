/*
 * Binds layout fragment_c_trade, whose root is a NestedScrollView, to a holder exposing 27 child
 * views: containers, three EditTexts, two Guidelines, three RecyclerViews, a TabLayout and many
 * TextViews. inflate builds the tree and hands it to bind, which looks up each view by id in a
 * fixed order and either passes all of them to the private constructor or throws
 * NullPointerException naming the first id it did not find. Instances therefore exist only with
 * every field pointing into the same tree, and no field changes after construction.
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

@SuppressWarnings("ALL")
public final class FragmentCTradeBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout clContainer;

  /**
   * Declared as LinearLayout despite its prefix, so the view with id clPriceContainer must be a
   * LinearLayout or bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout clPriceContainer;

  @NonNull
  public final EditText etInputAmount;

  @NonNull
  public final EditText etOrderPrice;

  @NonNull
  public final EditText etTriggerPrice;

  /**
   * Guideline is the ConstraintLayout helper view; both guidelines are bound like any other child
   * and must be present.
   */
  @NonNull
  public final Guideline guideLine1;

  @NonNull
  public final Guideline guideLine2;

  @NonNull
  public final ImageView ivPrecisionIconSelect;

  @NonNull
  public final LinearLayout llInputContainer;

  @NonNull
  public final RecyclerView recyclerViewBuy;

  @NonNull
  public final RecyclerView recyclerViewSell;

  @NonNull
  public final RecyclerView rvOrderDelegation;

  @NonNull
  public final TabLayout tabLayoutDelegation;

  @NonNull
  public final TextView tvAdvancedSettings;

  @NonNull
  public final TextView tvAvailableMargin;

  @NonNull
  public final TextView tvCancelAll;

  @NonNull
  public final TextView tvDelegationType;

  @NonNull
  public final TextView tvLastPrice;

  @NonNull
  public final TextView tvLastPriceTitle;

  @NonNull
  public final TextView tvLong;

  @NonNull
  public final TextView tvOrderValue;

  @NonNull
  public final TextView tvPrecisionSelect;

  @NonNull
  public final TextView tvPriceTitle;

  @NonNull
  public final TextView tvQuantityTitle;

  @NonNull
  public final TextView tvRiskLimit;

  @NonNull
  public final TextView tvShort;

  @NonNull
  public final TextView tvUserMargin;

  /**
   * Arguments are positional and many share a type, so swapping two TextViews here or in bind's
   * call (e.g. tvLong and tvShort) compiles but binds the wrong views.
   */
  private FragmentCTradeBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout clContainer, @NonNull LinearLayout clPriceContainer,
      @NonNull EditText etInputAmount, @NonNull EditText etOrderPrice,
      @NonNull EditText etTriggerPrice, @NonNull Guideline guideLine1, @NonNull Guideline guideLine2,
      @NonNull ImageView ivPrecisionIconSelect, @NonNull LinearLayout llInputContainer,
      @NonNull RecyclerView recyclerViewBuy, @NonNull RecyclerView recyclerViewSell,
      @NonNull RecyclerView rvOrderDelegation, @NonNull TabLayout tabLayoutDelegation,
      @NonNull TextView tvAdvancedSettings, @NonNull TextView tvAvailableMargin,
      @NonNull TextView tvCancelAll, @NonNull TextView tvDelegationType,
      @NonNull TextView tvLastPrice, @NonNull TextView tvLastPriceTitle, @NonNull TextView tvLong,
      @NonNull TextView tvOrderValue, @NonNull TextView tvPrecisionSelect,
      @NonNull TextView tvPriceTitle, @NonNull TextView tvQuantityTitle,
      @NonNull TextView tvRiskLimit, @NonNull TextView tvShort, @NonNull TextView tvUserMargin) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.clPriceContainer = clPriceContainer;
    this.etInputAmount = etInputAmount;
    this.etOrderPrice = etOrderPrice;
    this.etTriggerPrice = etTriggerPrice;
    this.guideLine1 = guideLine1;
    this.guideLine2 = guideLine2;
    this.ivPrecisionIconSelect = ivPrecisionIconSelect;
    this.llInputContainer = llInputContainer;
    this.recyclerViewBuy = recyclerViewBuy;
    this.recyclerViewSell = recyclerViewSell;
    this.rvOrderDelegation = rvOrderDelegation;
    this.tabLayoutDelegation = tabLayoutDelegation;
    this.tvAdvancedSettings = tvAdvancedSettings;
    this.tvAvailableMargin = tvAvailableMargin;
    this.tvCancelAll = tvCancelAll;
    this.tvDelegationType = tvDelegationType;
    this.tvLastPrice = tvLastPrice;
    this.tvLastPriceTitle = tvLastPriceTitle;
    this.tvLong = tvLong;
    this.tvOrderValue = tvOrderValue;
    this.tvPrecisionSelect = tvPrecisionSelect;
    this.tvPriceTitle = tvPriceTitle;
    this.tvQuantityTitle = tvQuantityTitle;
    this.tvRiskLimit = tvRiskLimit;
    this.tvShort = tvShort;
    this.tvUserMargin = tvUserMargin;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout_ attributes are not resolved against a container and
   * the caller must attach getRoot() itself.
   */
  @NonNull
  public static FragmentCTradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCTradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params suited to parent;
    // the separate addView means attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_c_trade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCTradeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before searching, so breaking out of this block leaves id on the
    // view that was not found.
    missingId: {
      id = R.id.clContainer;
      // Assigning findViewById's generic result to a typed local casts it, so a view with this id
      // of another type throws ClassCastException instead of being reported as missing.
      ConstraintLayout clContainer = rootView.findViewById(id);
      if (clContainer == null) {
        break missingId;
      }

      id = R.id.clPriceContainer;
      LinearLayout clPriceContainer = rootView.findViewById(id);
      if (clPriceContainer == null) {
        break missingId;
      }

      id = R.id.etInputAmount;
      EditText etInputAmount = rootView.findViewById(id);
      if (etInputAmount == null) {
        break missingId;
      }

      id = R.id.etOrderPrice;
      EditText etOrderPrice = rootView.findViewById(id);
      if (etOrderPrice == null) {
        break missingId;
      }

      id = R.id.etTriggerPrice;
      EditText etTriggerPrice = rootView.findViewById(id);
      if (etTriggerPrice == null) {
        break missingId;
      }

      // Field names drop the underscores of the resource ids, so guideLine1 is found through
      // guide_line_1.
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

      id = R.id.llInputContainer;
      LinearLayout llInputContainer = rootView.findViewById(id);
      if (llInputContainer == null) {
        break missingId;
      }

      // If several views share one id, only the one findViewById returns is bound.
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

      id = R.id.rvOrderDelegation;
      RecyclerView rvOrderDelegation = rootView.findViewById(id);
      if (rvOrderDelegation == null) {
        break missingId;
      }

      id = R.id.tabLayoutDelegation;
      TabLayout tabLayoutDelegation = rootView.findViewById(id);
      if (tabLayoutDelegation == null) {
        break missingId;
      }

      id = R.id.tvAdvancedSettings;
      TextView tvAdvancedSettings = rootView.findViewById(id);
      if (tvAdvancedSettings == null) {
        break missingId;
      }

      id = R.id.tvAvailableMargin;
      TextView tvAvailableMargin = rootView.findViewById(id);
      if (tvAvailableMargin == null) {
        break missingId;
      }

      id = R.id.tvCancelAll;
      TextView tvCancelAll = rootView.findViewById(id);
      if (tvCancelAll == null) {
        break missingId;
      }

      id = R.id.tvDelegationType;
      TextView tvDelegationType = rootView.findViewById(id);
      if (tvDelegationType == null) {
        break missingId;
      }

      id = R.id.tvLastPrice;
      TextView tvLastPrice = rootView.findViewById(id);
      if (tvLastPrice == null) {
        break missingId;
      }

      id = R.id.tvLastPriceTitle;
      TextView tvLastPriceTitle = rootView.findViewById(id);
      if (tvLastPriceTitle == null) {
        break missingId;
      }

      // Because lookups run in this order, a layout lacking both tvLong and tvShort reports
      // tvLong.
      id = R.id.tvLong;
      TextView tvLong = rootView.findViewById(id);
      if (tvLong == null) {
        break missingId;
      }

      id = R.id.tvOrderValue;
      TextView tvOrderValue = rootView.findViewById(id);
      if (tvOrderValue == null) {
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

      id = R.id.tvRiskLimit;
      TextView tvRiskLimit = rootView.findViewById(id);
      if (tvRiskLimit == null) {
        break missingId;
      }

      id = R.id.tvShort;
      TextView tvShort = rootView.findViewById(id);
      if (tvShort == null) {
        break missingId;
      }

      // The last required view; reaching the return below means all 27 lookups succeeded.
      id = R.id.tvUserMargin;
      TextView tvUserMargin = rootView.findViewById(id);
      if (tvUserMargin == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView, which must be the layout's top element, and the
      // views are passed in constructor order.
      return new FragmentCTradeBinding((NestedScrollView) rootView, clContainer, clPriceContainer,
          etInputAmount, etOrderPrice, etTriggerPrice, guideLine1, guideLine2, ivPrecisionIconSelect,
          llInputContainer, recyclerViewBuy, recyclerViewSell, rvOrderDelegation, tabLayoutDelegation,
          tvAdvancedSettings, tvAvailableMargin, tvCancelAll, tvDelegationType, tvLastPrice,
          tvLastPriceTitle, tvLong, tvOrderValue, tvPrecisionSelect, tvPriceTitle, tvQuantityTitle,
          tvRiskLimit, tvShort, tvUserMargin);
    }
    // getResourceName gives the full name, e.g. "cn.com.eldaria.hotbit:id/tvRiskLimit", which is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
