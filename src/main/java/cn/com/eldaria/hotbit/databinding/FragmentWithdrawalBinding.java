/*
 * Holds direct references to the views of the withdrawal layout, so callers can reach them without
 * repeated lookups. Both inflate overloads inflate R.layout.fragment_withdrawal and hand the root
 * to bind. bind looks up twenty views by id, stops at the first one that is absent by throwing a
 * NullPointerException naming that id, and otherwise passes them all to the private constructor.
 * Every field is final and set once, so each inflated view tree needs its own binding.
 */
package cn.com.eldaria.hotbit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.eldaria.hotbit.R;

import com.google.android.flexbox.FlexboxLayout;

public final class FragmentWithdrawalBinding implements ViewBinding {
  /**
   * The outermost view of the layout. bind casts whatever root it receives to LinearLayout, so the
   * layout must have a LinearLayout at its top.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field comes from a lookup by id in bind. None of them can be null, because
   * bind throws before the constructor runs if any lookup fails.
   */
  @NonNull
  public final TextView etWithdrawAddress;

  @NonNull
  public final EditText etWithdrawNum;

  @NonNull
  public final FlexboxLayout flewBoxLayout;

  @NonNull
  public final ImageView ivAddressList;

  @NonNull
  public final ImageView ivAddressPlus;

  @NonNull
  public final ImageView ivAddressReduce;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tv100Percent;

  @NonNull
  public final TextView tv50Percent;

  @NonNull
  public final TextView tvBtn;

  @NonNull
  public final TextView tvCopyWrite;

  @NonNull
  public final TextView tvMinWithdrawTip;

  @NonNull
  public final TextView tvTip2;

  @NonNull
  public final TextView tvTip5;

  @NonNull
  public final TextView tvTransactionFee;

  @NonNull
  public final TextView tvUSDTTitle;

  @NonNull
  public final TextView tvWithdrawNum;

  @NonNull
  public final TextView tvWithdrawTip;

  @NonNull
  public final TextView tvWithdrawalAmount;

  @NonNull
  public final TextView tvWithdrawalText1;

  /**
   * Private, so instances come only from bind, where every argument has already been checked
   * against null. The constructor only stores the references.
   */
  private FragmentWithdrawalBinding(@NonNull LinearLayout rootView,
      @NonNull TextView etWithdrawAddress, @NonNull EditText etWithdrawNum,
      @NonNull FlexboxLayout flewBoxLayout, @NonNull ImageView ivAddressList,
      @NonNull ImageView ivAddressPlus, @NonNull ImageView ivAddressReduce,
      @NonNull ScrollView scrollView, @NonNull TextView tv100Percent, @NonNull TextView tv50Percent,
      @NonNull TextView tvBtn, @NonNull TextView tvCopyWrite, @NonNull TextView tvMinWithdrawTip,
      @NonNull TextView tvTip2, @NonNull TextView tvTip5, @NonNull TextView tvTransactionFee,
      @NonNull TextView tvUSDTTitle, @NonNull TextView tvWithdrawNum,
      @NonNull TextView tvWithdrawTip, @NonNull TextView tvWithdrawalAmount,
      @NonNull TextView tvWithdrawalText1) {
    this.rootView = rootView;
    this.etWithdrawAddress = etWithdrawAddress;
    this.etWithdrawNum = etWithdrawNum;
    this.flewBoxLayout = flewBoxLayout;
    this.ivAddressList = ivAddressList;
    this.ivAddressPlus = ivAddressPlus;
    this.ivAddressReduce = ivAddressReduce;
    this.scrollView = scrollView;
    this.tv100Percent = tv100Percent;
    this.tv50Percent = tv50Percent;
    this.tvBtn = tvBtn;
    this.tvCopyWrite = tvCopyWrite;
    this.tvMinWithdrawTip = tvMinWithdrawTip;
    this.tvTip2 = tvTip2;
    this.tvTip5 = tvTip5;
    this.tvTransactionFee = tvTransactionFee;
    this.tvUSDTTitle = tvUSDTTitle;
    this.tvWithdrawNum = tvWithdrawNum;
    this.tvWithdrawTip = tvWithdrawTip;
    this.tvWithdrawalAmount = tvWithdrawalAmount;
    this.tvWithdrawalText1 = tvWithdrawalText1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root object that bind received.
    return rootView;
  }

  /**
   * With no parent, LayoutInflater has no container to build LayoutParams from. The root's layout_
   * attributes are therefore not applied until the view is added somewhere.
   */
  @NonNull
  public static FragmentWithdrawalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWithdrawalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The call always passes false, even when attachToParent is true. The parent is still used to
    // build the root's layout params, and attaching is done by hand below. With true, inflate
    // would return the parent instead of the root, and bind needs the root.
    View root = inflater.inflate(R.layout.fragment_withdrawal, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree whose root is a LinearLayout and that contains all twenty ids. findViewById
   * searches the root and all its descendants, so how deeply a view is nested does not matter.
   */
  @NonNull
  public static FragmentWithdrawalBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id in "id".
    int id;
    // The order of the lookups decides which id is reported when several are missing, since only
    // the first absent one is named. For example, if tv_btn and tvTip5 are both missing, the error
    // names tv_btn.
    missingId: {
      id = R.id.et_withdrawAddress;
      TextView etWithdrawAddress = rootView.findViewById(id);
      if (etWithdrawAddress == null) {
        break missingId;
      }

      id = R.id.et_withdrawNum;
      EditText etWithdrawNum = rootView.findViewById(id);
      if (etWithdrawNum == null) {
        break missingId;
      }

      id = R.id.flewBoxLayout;
      FlexboxLayout flewBoxLayout = rootView.findViewById(id);
      if (flewBoxLayout == null) {
        break missingId;
      }

      id = R.id.iv_address_list;
      ImageView ivAddressList = rootView.findViewById(id);
      if (ivAddressList == null) {
        break missingId;
      }

      id = R.id.iv_address_plus;
      ImageView ivAddressPlus = rootView.findViewById(id);
      if (ivAddressPlus == null) {
        break missingId;
      }

      id = R.id.iv_address_reduce;
      ImageView ivAddressReduce = rootView.findViewById(id);
      if (ivAddressReduce == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_100Percent;
      TextView tv100Percent = rootView.findViewById(id);
      if (tv100Percent == null) {
        break missingId;
      }

      id = R.id.tv_50Percent;
      TextView tv50Percent = rootView.findViewById(id);
      if (tv50Percent == null) {
        break missingId;
      }

      id = R.id.tv_btn;
      TextView tvBtn = rootView.findViewById(id);
      if (tvBtn == null) {
        break missingId;
      }

      id = R.id.tvCopyWrite;
      TextView tvCopyWrite = rootView.findViewById(id);
      if (tvCopyWrite == null) {
        break missingId;
      }

      id = R.id.tvMinWithdrawTip;
      TextView tvMinWithdrawTip = rootView.findViewById(id);
      if (tvMinWithdrawTip == null) {
        break missingId;
      }

      id = R.id.tvTip2;
      TextView tvTip2 = rootView.findViewById(id);
      if (tvTip2 == null) {
        break missingId;
      }

      id = R.id.tvTip5;
      TextView tvTip5 = rootView.findViewById(id);
      if (tvTip5 == null) {
        break missingId;
      }

      id = R.id.tv_TransactionFee;
      TextView tvTransactionFee = rootView.findViewById(id);
      if (tvTransactionFee == null) {
        break missingId;
      }

      id = R.id.tvUSDTTitle;
      TextView tvUSDTTitle = rootView.findViewById(id);
      if (tvUSDTTitle == null) {
        break missingId;
      }

      id = R.id.tv_withdrawNum;
      TextView tvWithdrawNum = rootView.findViewById(id);
      if (tvWithdrawNum == null) {
        break missingId;
      }

      id = R.id.tvWithdrawTip;
      TextView tvWithdrawTip = rootView.findViewById(id);
      if (tvWithdrawTip == null) {
        break missingId;
      }

      id = R.id.tv_withdrawalAmount;
      TextView tvWithdrawalAmount = rootView.findViewById(id);
      if (tvWithdrawalAmount == null) {
        break missingId;
      }

      id = R.id.tv_withdrawalText1;
      TextView tvWithdrawalText1 = rootView.findViewById(id);
      if (tvWithdrawalText1 == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast comes last, so a root of another type
      // fails here with ClassCastException rather than with the missing-view error.
      return new FragmentWithdrawalBinding((LinearLayout) rootView, etWithdrawAddress, etWithdrawNum,
          flewBoxLayout, ivAddressList, ivAddressPlus, ivAddressReduce, scrollView, tv100Percent,
          tv50Percent, tvBtn, tvCopyWrite, tvMinWithdrawTip, tvTip2, tvTip5, tvTransactionFee,
          tvUSDTTitle, tvWithdrawNum, tvWithdrawTip, tvWithdrawalAmount, tvWithdrawalText1);
    }
    // getResourceName turns the int id back into its full package:type/entry name, such as
    // <package>:id/tv_btn, so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
