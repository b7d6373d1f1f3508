/*
 * Gives typed access to the views of the activity_contract_kline_head layout, whose LinearLayout
 * root also serves as headerContainer. inflate builds the layout and passes its root to bind,
 * which looks up fourteen views by id in a fixed order and hands them, with the root, to the
 * private constructor. The first id that finds no view stops the lookups, and its resource name
 * goes into a NullPointerException, so a returned binding has every field set.
 */
package cn.com.eldaria.hotbit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.android.ui.widget.KLineMenuView;

/**
 * Instances come only from bind, since the constructor is private.
 */
public final class ActivityContractKlineHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Barrier barrier;

  /**
   * Same object as the root returned by getRoot, not a separate child found by id.
   */
  @NonNull
  public final LinearLayout headerContainer;

  /**
   * The lookup result is cast to this type by assignment, so a view with this id but of another
   * class fails with ClassCastException.
   */
  @NonNull
  public final KLineMenuView kLineMenuView;

  @NonNull
  public final TextView tv24High;

  @NonNull
  public final TextView tv24Low;

  @NonNull
  public final TextView tvHigh;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvLow;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvQuantity;

  @NonNull
  public final TextView tvSumAmount;

  @NonNull
  public final TextView tvVolume;

  @NonNull
  public final TextView tvXjPrice;

  @NonNull
  public final TextView tvZf;

  private ActivityContractKlineHeadBinding(@NonNull LinearLayout rootView,
      @NonNull Barrier barrier, @NonNull LinearLayout headerContainer,
      @NonNull KLineMenuView kLineMenuView, @NonNull TextView tv24High, @NonNull TextView tv24Low,
      @NonNull TextView tvHigh, @NonNull TextView tvIndex, @NonNull TextView tvLow,
      @NonNull TextView tvMore, @NonNull TextView tvPrice, @NonNull TextView tvQuantity,
      @NonNull TextView tvSumAmount, @NonNull TextView tvVolume, @NonNull TextView tvXjPrice,
      @NonNull TextView tvZf) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.headerContainer = headerContainer;
    this.kLineMenuView = kLineMenuView;
    this.tv24High = tv24High;
    this.tv24Low = tv24Low;
    this.tvHigh = tvHigh;
    this.tvIndex = tvIndex;
    this.tvLow = tvLow;
    this.tvMore = tvMore;
    this.tvPrice = tvPrice;
    this.tvQuantity = tvQuantity;
    this.tvSumAmount = tvSumAmount;
    this.tvVolume = tvVolume;
    this.tvXjPrice = tvXjPrice;
    this.tvZf = tvZf;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContractKlineHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContractKlineHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root, not parent; parent only supplies
    // layout params, and attaching happens just below when asked.
    View root = inflater.inflate(R.layout.activity_contract_kline_head, parent, false);
    // Throws NullPointerException if attachToParent is true while parent is null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A root that is not a LinearLayout still passes the barrier lookup and then fails at the cast
   * that follows it.
   */
  @NonNull
  public static ActivityContractKlineHeadBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      // id is set before each search, so on a break it names the missing view; if tv_low were
      // absent, id would hold R.id.tv_low and the remaining lookups would be skipped.
      id = R.id.barrier;
      Barrier barrier = rootView.findViewById(R.id.barrier);
      if (barrier == null) {
        break missingId;
      }

      // The cast comes after the barrier check, so a missing barrier is reported before a root of
      // the wrong type is.
      LinearLayout headerContainer = (LinearLayout) rootView;

      id = R.id.kLineMenuView;
      KLineMenuView kLineMenuView = rootView.findViewById(R.id.kLineMenuView);
      if (kLineMenuView == null) {
        break missingId;
      }

      id = R.id.tv_24High;
      TextView tv24High = rootView.findViewById(R.id.tv_24High);
      if (tv24High == null) {
        break missingId;
      }

      id = R.id.tv_24Low;
      TextView tv24Low = rootView.findViewById(R.id.tv_24Low);
      if (tv24Low == null) {
        break missingId;
      }

      id = R.id.tv_high;
      TextView tvHigh = rootView.findViewById(R.id.tv_high);
      if (tvHigh == null) {
        break missingId;
      }

      id = R.id.tvIndex;
      TextView tvIndex = rootView.findViewById(R.id.tvIndex);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tv_low;
      TextView tvLow = rootView.findViewById(R.id.tv_low);
      if (tvLow == null) {
        break missingId;
      }

      id = R.id.tvMore;
      TextView tvMore = rootView.findViewById(R.id.tvMore);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(R.id.tv_price);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_quantity;
      TextView tvQuantity = rootView.findViewById(R.id.tv_quantity);
      if (tvQuantity == null) {
        break missingId;
      }

      id = R.id.tvSumAmount;
      TextView tvSumAmount = rootView.findViewById(R.id.tvSumAmount);
      if (tvSumAmount == null) {
        break missingId;
      }

      id = R.id.tv_volume;
      TextView tvVolume = rootView.findViewById(R.id.tv_volume);
      if (tvVolume == null) {
        break missingId;
      }

      id = R.id.tv_xjPrice;
      TextView tvXjPrice = rootView.findViewById(R.id.tv_xjPrice);
      if (tvXjPrice == null) {
        break missingId;
      }

      id = R.id.tv_zf;
      TextView tvZf = rootView.findViewById(R.id.tv_zf);
      if (tvZf == null) {
        break missingId;
      }

      // Only reached when every lookup succeeded; the root fills both rootView and
      // headerContainer.
      return new ActivityContractKlineHeadBinding((LinearLayout) rootView, barrier, headerContainer,
          kLineMenuView, tv24High, tv24Low, tvHigh, tvIndex, tvLow, tvMore, tvPrice, tvQuantity,
          tvSumAmount, tvVolume, tvXjPrice, tvZf);
    }
    // Reached only through a break; converts the failing id to its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
