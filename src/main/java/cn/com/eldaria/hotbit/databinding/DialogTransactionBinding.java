/*
 * Wraps one inflated dialog_transaction tree in an object whose public final fields point straight
 * at its views: a RelativeLayout root with two images, a LinearLayout and five text views. An
 * instance comes either from inflate, which builds the tree from the layout resource and can
 * attach it to a parent, or from bind on a tree that already exists; both paths end in bind. bind
 * checks all eight child ids before calling the private constructor, so a built object never holds
 * a null field and never changes afterwards.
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

public final class DialogTransactionBinding implements ViewBinding {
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
   * Private so that every instance passes through bind's lookups first; it only stores the
   * arguments.
   */
  private DialogTransactionBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgClose,
      @NonNull ImageView ivTransactionType, @NonNull LinearLayout llContentLayout,
      @NonNull TextView tvStockName, @NonNull TextView tvStockNum, @NonNull TextView tvStockPrice,
      @NonNull TextView tvSureBtn, @NonNull TextView tvSureContent) {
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
    // Returns the same root that bind received, typed as RelativeLayout, so it is the view to show
    // or attach.
    return rootView;
  }

  @NonNull
  public static DialogTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    // Neither attaches nor supplies a parent, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root instead of parent; parent,
    // when given, only supplies layout params. Attaching is done separately below, which means
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTransactionBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    // The first id with no view breaks out and skips the rest; if both tv_stock_num and
    // tv_sure_btn were absent, only tv_stock_num would be reported.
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

      // The root itself must be a RelativeLayout; any other root type fails at this cast even when
      // every child was found.
      return new DialogTransactionBinding((RelativeLayout) rootView, imgClose, ivTransactionType,
          llContentLayout, tvStockName, tvStockNum, tvStockPrice, tvSureBtn, tvSureContent);
    }
    // Turns the int id left by the break into its resource name, of the form package:id/entry, for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
