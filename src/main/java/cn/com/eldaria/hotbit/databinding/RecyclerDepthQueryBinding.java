/*
 * Inflates one depth row layout, finds eleven views by id and keeps them in final fields: left and
 * right FrameLayouts, a Guideline, left and right item, price and quantity TextViews, and buy and
 * sell background views. inflate always ends in bind, and bind is the only caller of the private
 * constructor. An instance exists only when every lookup succeeded; otherwise bind throws with the
 * name of the first missing id.
 */
package cn.com.eldaria.hotbit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import cn.com.eldaria.hotbit.R;

/**
 * Holds direct references so a row can be filled again without searching the tree; nothing changes
 * after construction.
 */
public final class RecyclerDepthQueryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout left;

  @NonNull
  public final FrameLayout right;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView itemLeft;

  @NonNull
  public final TextView itemRight;

  @NonNull
  public final TextView priceLeft;

  @NonNull
  public final TextView priceRight;

  @NonNull
  public final TextView quantityLeft;

  @NonNull
  public final TextView quantityRight;

  @NonNull
  public final View viewBuyBg;

  @NonNull
  public final View viewSellBg;

  private RecyclerDepthQueryBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout left,
      @NonNull FrameLayout right, @NonNull Guideline guideline, @NonNull TextView itemLeft,
      @NonNull TextView itemRight, @NonNull TextView priceLeft, @NonNull TextView priceRight,
      @NonNull TextView quantityLeft, @NonNull TextView quantityRight, @NonNull View viewBuyBg,
      @NonNull View viewSellBg) {
    this.rootView = rootView;
    this.left = left;
    this.right = right;
    this.guideline = guideline;
    this.itemLeft = itemLeft;
    this.itemRight = itemRight;
    this.priceLeft = priceLeft;
    this.priceRight = priceRight;
    this.quantityLeft = quantityLeft;
    this.quantityRight = quantityRight;
    this.viewBuyBg = viewBuyBg;
    this.viewSellBg = viewSellBg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerDepthQueryBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerDepthQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so parent only shapes layout params; with attachToParent true,
    // parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.recycler_depth_query, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerDepthQueryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run left container, right container, guideline, then text views and backgrounds;
      // the first null stops the search, so later views are not checked.
      id = R.id.fl_left;
      FrameLayout left = rootView.findViewById(id);
      if (left == null) {
        break missingId;
      }

      id = R.id.fl_right;
      FrameLayout right = rootView.findViewById(id);
      if (right == null) {
        break missingId;
      }

      id = R.id.guideline;
      // findViewById infers its type from the variable, so a view with the right id but another
      // class throws ClassCastException here instead of being reported as missing.
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.tv_itemLeft;
      TextView itemLeft = rootView.findViewById(id);
      if (itemLeft == null) {
        break missingId;
      }

      id = R.id.tv_itemRight;
      TextView itemRight = rootView.findViewById(id);
      if (itemRight == null) {
        break missingId;
      }

      // These ids are spelled with a capital after tv_ while the fields start lowercase, so
      // renaming an id in the layout means changing this constant, not the field.
      id = R.id.tv_PriceLeft;
      TextView priceLeft = rootView.findViewById(id);
      if (priceLeft == null) {
        break missingId;
      }

      id = R.id.tv_PriceRight;
      TextView priceRight = rootView.findViewById(id);
      if (priceRight == null) {
        break missingId;
      }

      id = R.id.tv_QuantityLeft;
      TextView quantityLeft = rootView.findViewById(id);
      if (quantityLeft == null) {
        break missingId;
      }

      id = R.id.tv_QuantityRight;
      TextView quantityRight = rootView.findViewById(id);
      if (quantityRight == null) {
        break missingId;
      }

      id = R.id.view_buy_bg;
      View viewBuyBg = rootView.findViewById(id);
      if (viewBuyBg == null) {
        break missingId;
      }

      id = R.id.view_sell_bg;
      View viewSellBg = rootView.findViewById(id);
      if (viewSellBg == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails with ClassCastException, even when all eleven
      // children are present.
      return new RecyclerDepthQueryBinding((FrameLayout) rootView, left, right, guideline,
          itemLeft, itemRight, priceLeft, priceRight, quantityLeft, quantityRight, viewBuyBg,
          viewSellBg);
    }
    // Example: if fl_left is found but fl_right is absent, id holds R.id.fl_right, and that
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
