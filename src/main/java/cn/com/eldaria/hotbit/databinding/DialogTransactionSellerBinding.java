/*
 * Binds the dialog_transaction_seller layout: a RelativeLayout root with the same eight child ids
 * and field names as DialogTransactionBinding, differing in which layout resource inflate reads.
 * inflate creates the tree, may attach it to a parent, then defers to bind; bind also accepts a
 * tree inflated elsewhere. Once every id is found, the private constructor stores the views in
 * final fields, so a returned binding is complete and cannot be repointed.
 */
package cn.com.eldaria.hotbit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.eldaria.hotbit.R;

public final class DialogTransactionSellerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView ivTransactionType;

  @NonNull
  public final LinearLayout llContentLayout;

  @NonNull
  public final TextView tvStockName;

  @NonNull
  public final TextView tvStockNum;

  @NonNull
  public final TextView tvStockPrice;

  @NonNull
  public final TextView tvSureBtn;

  @NonNull
  public final TextView tvSureContent;

  /**
   * Stores the root and views unchanged; bind is the only caller, so no argument arrives null.
   */
  private DialogTransactionSellerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgClose, @NonNull ImageView ivTransactionType,
      @NonNull LinearLayout llContentLayout, @NonNull TextView tvStockName,
      @NonNull TextView tvStockNum, @NonNull TextView tvStockPrice, @NonNull TextView tvSureBtn,
      @NonNull TextView tvSureContent) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.ivTransactionType = ivTransactionType;
    this.llContentLayout = llContentLayout;
    this.tvStockName = tvStockName;
    this.tvStockNum = tvStockNum;
    this.tvStockPrice = tvStockPrice;
    this.tvSureBtn = tvSureBtn;
    this.tvSureContent = tvSureContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Exposes the root passed to bind, typed as RelativeLayout to match the layout.
    return rootView;
  }

  @NonNull
  public static DialogTransactionSellerBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the new root detached, since no parent is given and nothing is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTransactionSellerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself; the parent, if any, is
    // used only for layout params, and the explicit addView below requires parent to be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_transaction_seller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTransactionSellerBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    // Every lookup searches rootView's subtree, and the block exits at the first null, so a
    // missing img_close is reported even if ll_content_layout is also absent.
    missingId: {
      id = R.id.img_close;
      ImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.iv_transaction_type;
      ImageView ivTransactionType = rootView.findViewById(id);
      if (ivTransactionType == null) {
        break missingId;
      }

      id = R.id.ll_content_layout;
      LinearLayout llContentLayout = rootView.findViewById(id);
      if (llContentLayout == null) {
        break missingId;
      }

      id = R.id.tv_stock_name;
      TextView tvStockName = rootView.findViewById(id);
      if (tvStockName == null) {
        break missingId;
      }

      id = R.id.tv_stock_num;
      TextView tvStockNum = rootView.findViewById(id);
      if (tvStockNum == null) {
        break missingId;
      }

      id = R.id.tv_stock_price;
      TextView tvStockPrice = rootView.findViewById(id);
      if (tvStockPrice == null) {
        break missingId;
      }

      id = R.id.tv_sure_btn;
      TextView tvSureBtn = rootView.findViewById(id);
      if (tvSureBtn == null) {
        break missingId;
      }

      id = R.id.tv_sure_content;
      TextView tvSureContent = rootView.findViewById(id);
      if (tvSureContent == null) {
        break missingId;
      }

      // Succeeds only if the root view is a RelativeLayout; a different root type throws here
      // after all lookups passed.
      return new DialogTransactionSellerBinding((RelativeLayout) rootView, imgClose,
          ivTransactionType, llContentLayout, tvStockName, tvStockNum, tvStockPrice, tvSureBtn,
          tvSureContent);
    }
    // Resolves the failing id to its package:id/entry name so the exception shows which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
