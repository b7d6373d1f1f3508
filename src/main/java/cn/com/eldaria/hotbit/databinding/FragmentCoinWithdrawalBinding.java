/*
 * Binds the views of the fragment_coin_withdrawal layout to typed final fields, so callers reach
 * them without repeated lookups. Both inflate methods build the view tree and end in bind, and
 * callers that already hold an inflated root call bind directly. bind looks up each required view
 * under the root in a fixed order. On the first miss it throws with that view's resource name;
 * otherwise it builds one holder through the private constructor, and nothing in it changes
 * afterwards.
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

/**
 * Instances come only from bind, so every public field is non-null and belongs to the same tree
 * whose root getRoot returns.
 */
public final class FragmentCoinWithdrawalBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the passed root to LinearLayout, so a layout with
   * another top-level view type fails with a ClassCastException there.
   */
  @NonNull
  private final LinearLayout rootView;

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
  public final LinearLayout llWithdrawContainer;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tv100Percent;

  @NonNull
  public final TextView tv50Percent;

  @NonNull
  public final TextView tvBtn;

  @NonNull
  public final TextView tvChinaCode;

  @NonNull
  public final TextView tvCopyWrite;

  @NonNull
  public final TextView tvMinWithdrawTip;

  @NonNull
  public final TextView tvMoreChainTitle;

  @NonNull
  public final TextView tvTip2;

  @NonNull
  public final TextView tvTip5;

  @NonNull
  public final TextView tvTransactionFee;

  @NonNull
  public final TextView tvWithdrawNum;

  @NonNull
  public final TextView tvWithdrawTip;

  @NonNull
  public final TextView tvWithdrawalAmount;

  @NonNull
  public final TextView tvWithdrawalText1;

  /**
   * Private, so bind is the only caller and has already checked each argument. The argument order
   * must match the call at the end of bind, because many neighbouring parameters are TextViews and
   * a swap would still compile.
   */
  private FragmentCoinWithdrawalBinding(@NonNull LinearLayout rootView,
      @NonNull TextView etWithdrawAddress, @NonNull EditText etWithdrawNum,
      @NonNull FlexboxLayout flewBoxLayout, @NonNull ImageView ivAddressList,
      @NonNull ImageView ivAddressPlus, @NonNull ImageView ivAddressReduce,
      @NonNull LinearLayout llWithdrawContainer, @NonNull ScrollView scrollView,
      @NonNull TextView tv100Percent, @NonNull TextView tv50Percent, @NonNull TextView tvBtn,
      @NonNull TextView tvChinaCode, @NonNull TextView tvCopyWrite,
      @NonNull TextView tvMinWithdrawTip, @NonNull TextView tvMoreChainTitle,
      @NonNull TextView tvTip2, @NonNull TextView tvTip5, @NonNull TextView tvTransactionFee,
      @NonNull TextView tvWithdrawNum, @NonNull TextView tvWithdrawTip,
      @NonNull TextView tvWithdrawalAmount, @NonNull TextView tvWithdrawalText1) {
    this.rootView = rootView;
    this.etWithdrawAddress = etWithdrawAddress;
    this.etWithdrawNum = etWithdrawNum;
    this.flewBoxLayout = flewBoxLayout;
    this.ivAddressList = ivAddressList;
    this.ivAddressPlus = ivAddressPlus;
    this.ivAddressReduce = ivAddressReduce;
    this.llWithdrawContainer = llWithdrawContainer;
    this.scrollView = scrollView;
    this.tv100Percent = tv100Percent;
    this.tv50Percent = tv50Percent;
    this.tvBtn = tvBtn;
    this.tvChinaCode = tvChinaCode;
    this.tvCopyWrite = tvCopyWrite;
    this.tvMinWithdrawTip = tvMinWithdrawTip;
    this.tvMoreChainTitle = tvMoreChainTitle;
    this.tvTip2 = tvTip2;
    this.tvTip5 = tvTip5;
    this.tvTransactionFee = tvTransactionFee;
    this.tvWithdrawNum = tvWithdrawNum;
    this.tvWithdrawTip = tvWithdrawTip;
    this.tvWithdrawalAmount = tvWithdrawalAmount;
    this.tvWithdrawalText1 = tvWithdrawalText1;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, which holds because bind casts the
   * root before constructing the binding.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere.
   */
  @NonNull
  public static FragmentCoinWithdrawalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it; with a
   * null parent and a false flag the result equals the one-argument form.
   */
  @NonNull
  public static FragmentCoinWithdrawalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching is requested, so LayoutInflater returns
    // the layout's own root, while a non-null parent still supplies matching layout params.
    View root = inflater.inflate(R.layout.fragment_coin_withdrawal, parent, false);
    // Adding the view after inflation keeps root pointing at the layout root that bind expects;
    // inflating with attachToRoot true would return the parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCoinWithdrawalBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found when the block is left early.
    int id;
    // Each lookup sets id before calling findViewById, so a break leaves id naming the view that
    // failed. Reaching the end of the block returns, so the code after the block runs only on a
    // miss.
    missingId: {
      id = R.id.et_withdrawAddress;
      TextView etWithdrawAddress = rootView.findViewById(id);
      if (etWithdrawAddress == null) {
        break missingId;
      }

      // Lookups stop at the first miss: if et_withdrawAddress is found but et_withdrawNum is not,
      // id stays R.id.et_withdrawNum and only that name is reported, even if later views are also
      // absent.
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

      id = R.id.llWithdrawContainer;
      LinearLayout llWithdrawContainer = rootView.findViewById(id);
      if (llWithdrawContainer == null) {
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

      id = R.id.tvChinaCode;
      TextView tvChinaCode = rootView.findViewById(id);
      if (tvChinaCode == null) {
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

      id = R.id.tvMoreChainTitle;
      TextView tvMoreChainTitle = rootView.findViewById(id);
      if (tvMoreChainTitle == null) {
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

      return new FragmentCoinWithdrawalBinding((LinearLayout) rootView, etWithdrawAddress,
          etWithdrawNum, flewBoxLayout, ivAddressList, ivAddressPlus, ivAddressReduce,
          llWithdrawContainer, scrollView, tv100Percent, tv50Percent, tvBtn, tvChinaCode,
          tvCopyWrite, tvMinWithdrawTip, tvMoreChainTitle, tvTip2, tvTip5, tvTransactionFee,
          tvWithdrawNum, tvWithdrawTip, tvWithdrawalAmount, tvWithdrawalText1);
    }
    // getResourceName turns the integer id into a readable package:type/entry name for the
    // message; for an id with no resource entry it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is never returned as null, so callers either get a complete binding or fail
    // at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
