/*
 * Holds typed references to the views of the activity_contract_details_head layout, whose root is
 * a LinearLayout, so callers can reach about twenty views without searching for them. Either
 * inflate overload builds the layout and hands its root to bind. bind can also be called on an
 * already inflated tree, as the K-line screen binding does for its header. bind looks up each
 * required ID under the root and throws at the first one it does not find. Otherwise it passes
 * every view to the private constructor, which stores them in final fields that are never
 * reassigned.
 */
package cn.com.eldaria.hotbit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.android.ui.widget.KLineMenuView;

public final class ActivityContractDetailsHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ConstraintLayout clEtfContainer;

  @NonNull
  public final FrameLayout flEtfFee;

  @NonNull
  public final FrameLayout flNetWorth;

  @NonNull
  public final LinearLayout headerContainer;

  @NonNull
  public final KLineMenuView kLineMenuView;

  @NonNull
  public final TextView high24;

  @NonNull
  public final TextView low24;

  @NonNull
  public final TextView tvEtfFlag;

  @NonNull
  public final TextView tvEtfFee;

  @NonNull
  public final TextView tvHedgeRate;

  @NonNull
  public final TextView tvHigh;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvLow;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvNetWorth;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvQuantity;

  @NonNull
  public final TextView tvVolume;

  @NonNull
  public final TextView tvXjPrice;

  @NonNull
  public final TextView tvZf;

  /**
   * Arguments arrive in the order bind collects them, and a few are renamed on the way (tv24High
   * becomes high24, flETFFee becomes flEtfFee), so keep argument order and field mapping in step
   * when adding a view.
   */
  private ActivityContractDetailsHeadBinding(@NonNull LinearLayout rootView,
      @NonNull Barrier barrier, @NonNull ConstraintLayout clEtfContainer,
      @NonNull FrameLayout flETFFee, @NonNull FrameLayout flNetWorth,
      @NonNull LinearLayout headerContainer, @NonNull KLineMenuView kLineMenuView,
      @NonNull TextView tv24High, @NonNull TextView tv24Low, @NonNull TextView tvETFFlag,
      @NonNull TextView tvEtfFee, @NonNull TextView tvHedgeRate, @NonNull TextView tvHigh,
      @NonNull TextView tvIndex, @NonNull TextView tvLow, @NonNull TextView tvMore,
      @NonNull TextView tvNetWorth, @NonNull TextView tvPrice, @NonNull TextView tvQuantity,
      @NonNull TextView tvVolume, @NonNull TextView tvXjPrice, @NonNull TextView tvZf) {
    this.root = rootView;
    this.barrier = barrier;
    this.clEtfContainer = clEtfContainer;
    this.flEtfFee = flETFFee;
    this.flNetWorth = flNetWorth;
    this.headerContainer = headerContainer;
    this.kLineMenuView = kLineMenuView;
    this.high24 = tv24High;
    this.low24 = tv24Low;
    this.tvEtfFlag = tvETFFlag;
    this.tvEtfFee = tvEtfFee;
    this.tvHedgeRate = tvHedgeRate;
    this.tvHigh = tvHigh;
    this.tvIndex = tvIndex;
    this.tvLow = tvLow;
    this.tvMore = tvMore;
    this.tvNetWorth = tvNetWorth;
    this.tvPrice = tvPrice;
    this.tvQuantity = tvQuantity;
    this.tvVolume = tvVolume;
    this.tvXjPrice = tvXjPrice;
    this.tvZf = tvZf;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityContractDetailsHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the LayoutInflater cannot turn the root's XML layout attributes into layout
    // params; the caller's container supplies them when the view is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContractDetailsHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and adds the view by hand below, so the returned root is
    // the inflated layout itself rather than the parent. A non-null parent only supplies layout
    // params here.
    View root = inflater.inflate(R.layout.activity_contract_details_head, parent, false);
    // parent must be non-null whenever attachToParent is true, since it is dereferenced without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContractDetailsHeadBinding bind(@NonNull View rootView) {
    // id keeps the first view ID that was not found, for the error message.
    int id;
    // Each step writes the ID into id before its lookup, so a break out of this labeled block
    // leaves id on the missing view. A full match returns from inside the block, so the code after
    // it runs only after a break. Checks run in the order written, so when several views are
    // missing only the first listed here is named.
    missingId: {
      id = R.id.barrier;
      // findViewById searches the root and its descendants; the cast assumes the view with this ID
      // has this type and throws ClassCastException otherwise.
      Barrier barrier = (Barrier) rootView.findViewById(id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.clEtfContainer;
      ConstraintLayout clEtfContainer = (ConstraintLayout) rootView.findViewById(id);
      if (clEtfContainer == null) {
        break missingId;
      }

      id = R.id.flETFFee;
      FrameLayout flETFFee = (FrameLayout) rootView.findViewById(id);
      if (flETFFee == null) {
        break missingId;
      }

      id = R.id.flNetWorth;
      FrameLayout flNetWorth = (FrameLayout) rootView.findViewById(id);
      if (flNetWorth == null) {
        break missingId;
      }

      // The root view itself; if the root is not a LinearLayout, the cast fails here with
      // ClassCastException before any later ID is checked.
      LinearLayout headerContainer = (LinearLayout) rootView;

      id = R.id.kLineMenuView;
      KLineMenuView kLineMenuView = (KLineMenuView) rootView.findViewById(id);
      if (kLineMenuView == null) {
        break missingId;
      }

      id = R.id.tv_24High;
      TextView tv24High = (TextView) rootView.findViewById(id);
      if (tv24High == null) {
        break missingId;
      }

      id = R.id.tv_24Low;
      TextView tv24Low = (TextView) rootView.findViewById(id);
      if (tv24Low == null) {
        break missingId;
      }

      id = R.id.tvETFFlag;
      TextView tvETFFlag = (TextView) rootView.findViewById(id);
      if (tvETFFlag == null) {
        break missingId;
      }

      id = R.id.tvEtfFee;
      TextView tvEtfFee = (TextView) rootView.findViewById(id);
      if (tvEtfFee == null) {
        break missingId;
      }

      id = R.id.tvHedgeRate;
      TextView tvHedgeRate = (TextView) rootView.findViewById(id);
      if (tvHedgeRate == null) {
        break missingId;
      }

      id = R.id.tv_high;
      TextView tvHigh = (TextView) rootView.findViewById(id);
      if (tvHigh == null) {
        break missingId;
      }

      id = R.id.tvIndex;
      TextView tvIndex = (TextView) rootView.findViewById(id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tv_low;
      TextView tvLow = (TextView) rootView.findViewById(id);
      if (tvLow == null) {
        break missingId;
      }

      id = R.id.tvMore;
      TextView tvMore = (TextView) rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tvNetWorth;
      TextView tvNetWorth = (TextView) rootView.findViewById(id);
      if (tvNetWorth == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = (TextView) rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_quantity;
      TextView tvQuantity = (TextView) rootView.findViewById(id);
      if (tvQuantity == null) {
        break missingId;
      }

      id = R.id.tv_volume;
      TextView tvVolume = (TextView) rootView.findViewById(id);
      if (tvVolume == null) {
        break missingId;
      }

      id = R.id.tv_xjPrice;
      TextView tvXjPrice = (TextView) rootView.findViewById(id);
      if (tvXjPrice == null) {
        break missingId;
      }

      id = R.id.tv_zf;
      TextView tvZf = (TextView) rootView.findViewById(id);
      if (tvZf == null) {
        break missingId;
      }

      return new ActivityContractDetailsHeadBinding((LinearLayout) rootView, barrier,
          clEtfContainer, flETFFee, flNetWorth, headerContainer, kLineMenuView, tv24High, tv24Low,
          tvETFFlag, tvEtfFee, tvHedgeRate, tvHigh, tvIndex, tvLow, tvMore, tvNetWorth, tvPrice,
          tvQuantity, tvVolume, tvXjPrice, tvZf);
    }
    // getResourceName turns the numeric ID into its full resource name (package, type and entry),
    // so the message names the view instead of giving a number.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no try block; a layout lacking a view fails at bind
    // time instead of at first use of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
