/*
 * Binds the views of the fragment_coin_withdrawal_internal layout to typed final fields, so
 * callers reach each view without looking it up again. A caller either inflates the layout through
 * one of the two inflate overloads, both of which end in bind, or passes an already inflated root
 * straight to bind. bind looks up every required id in a fixed order and builds the binding only
 * when all of them are found. If any is absent, it throws, naming the first missing id. The root
 * must be a LinearLayout, because bind casts it without checking.
 */
package cn.com.eldaria.hotbit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.android.ui.widget.NoMenuEditText;

public final class FragmentCoinWithdrawalInternalBinding implements ViewBinding {
  /**
   * Layout root, kept private and exposed only through getRoot; it is typed LinearLayout because
   * bind casts the inflated root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clSubmitContainer;

  @NonNull
  public final NoMenuEditText etWithdrawAddress;

  @NonNull
  public final EditText etWithdrawNum;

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
  public final TextView tvMinWithdrawTip;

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
  public final TextView tvWithdrawalNum;

  @NonNull
  public final TextView tvWithdrawalNumTitle;

  @NonNull
  public final TextView tvWithdrawalText1;

  private FragmentCoinWithdrawalInternalBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clSubmitContainer, @NonNull NoMenuEditText etWithdrawAddress,
      @NonNull EditText etWithdrawNum, @NonNull ScrollView scrollView,
      @NonNull TextView tv100Percent, @NonNull TextView tv50Percent, @NonNull TextView tvBtn,
      @NonNull TextView tvChinaCode, @NonNull TextView tvMinWithdrawTip, @NonNull TextView tvTip2,
      @NonNull TextView tvTip5, @NonNull TextView tvTransactionFee, @NonNull TextView tvWithdrawNum,
      @NonNull TextView tvWithdrawTip, @NonNull TextView tvWithdrawalAmount,
      @NonNull TextView tvWithdrawalNum, @NonNull TextView tvWithdrawalNumTitle,
      @NonNull TextView tvWithdrawalText1) {
    this.rootView = rootView;
    this.clSubmitContainer = clSubmitContainer;
    this.etWithdrawAddress = etWithdrawAddress;
    this.etWithdrawNum = etWithdrawNum;
    this.scrollView = scrollView;
    this.tv100Percent = tv100Percent;
    this.tv50Percent = tv50Percent;
    this.tvBtn = tvBtn;
    this.tvChinaCode = tvChinaCode;
    this.tvMinWithdrawTip = tvMinWithdrawTip;
    this.tvTip2 = tvTip2;
    this.tvTip5 = tvTip5;
    this.tvTransactionFee = tvTransactionFee;
    this.tvWithdrawNum = tvWithdrawNum;
    this.tvWithdrawTip = tvWithdrawTip;
    this.tvWithdrawalAmount = tvWithdrawalAmount;
    this.tvWithdrawalNum = tvWithdrawalNum;
    this.tvWithdrawalNumTitle = tvWithdrawalNumTitle;
    this.tvWithdrawalText1 = tvWithdrawalText1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCoinWithdrawalInternalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCoinWithdrawalInternalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root and not the
    // parent, which bind needs; the parent, when given, still supplies layout parameters.
    // Attaching is then done by hand below. If attachToParent is true while parent is null,
    // addView is called on null and throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_coin_withdrawal_internal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCoinWithdrawalInternalBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // id is reassigned before every lookup, so at a break it holds the id that failed. The
      // lookup order therefore decides which id is reported when several views are missing.
      id = R.id.clSubmitContainer;
      ConstraintLayout clSubmitContainer = (ConstraintLayout) rootView.findViewById(id);
      if (clSubmitContainer == null) {
        break missingId;
      }

      id = R.id.et_withdrawAddress;
      // findViewById returns a plain View, so a view of another class under this id would fail
      // here with ClassCastException instead of the missing-view error.
      NoMenuEditText etWithdrawAddress = (NoMenuEditText) rootView.findViewById(id);
      if (etWithdrawAddress == null) {
        break missingId;
      }

      id = R.id.et_withdrawNum;
      EditText etWithdrawNum = (EditText) rootView.findViewById(id);
      if (etWithdrawNum == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = (ScrollView) rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_100Percent;
      TextView tv100Percent = (TextView) rootView.findViewById(id);
      if (tv100Percent == null) {
        break missingId;
      }

      id = R.id.tv_50Percent;
      TextView tv50Percent = (TextView) rootView.findViewById(id);
      if (tv50Percent == null) {
        break missingId;
      }

      id = R.id.tv_btn;
      TextView tvBtn = (TextView) rootView.findViewById(id);
      if (tvBtn == null) {
        break missingId;
      }

      id = R.id.tvChinaCode;
      TextView tvChinaCode = (TextView) rootView.findViewById(id);
      if (tvChinaCode == null) {
        break missingId;
      }

      id = R.id.tvMinWithdrawTip;
      TextView tvMinWithdrawTip = (TextView) rootView.findViewById(id);
      if (tvMinWithdrawTip == null) {
        break missingId;
      }

      id = R.id.tvTip2;
      TextView tvTip2 = (TextView) rootView.findViewById(id);
      if (tvTip2 == null) {
        break missingId;
      }

      id = R.id.tvTip5;
      TextView tvTip5 = (TextView) rootView.findViewById(id);
      if (tvTip5 == null) {
        break missingId;
      }

      id = R.id.tv_TransactionFee;
      TextView tvTransactionFee = (TextView) rootView.findViewById(id);
      if (tvTransactionFee == null) {
        break missingId;
      }

      id = R.id.tv_withdrawNum;
      TextView tvWithdrawNum = (TextView) rootView.findViewById(id);
      if (tvWithdrawNum == null) {
        break missingId;
      }

      id = R.id.tvWithdrawTip;
      TextView tvWithdrawTip = (TextView) rootView.findViewById(id);
      if (tvWithdrawTip == null) {
        break missingId;
      }

      id = R.id.tv_withdrawalAmount;
      TextView tvWithdrawalAmount = (TextView) rootView.findViewById(id);
      if (tvWithdrawalAmount == null) {
        break missingId;
      }

      id = R.id.tvWithdrawalNum;
      TextView tvWithdrawalNum = (TextView) rootView.findViewById(id);
      if (tvWithdrawalNum == null) {
        break missingId;
      }

      id = R.id.tv_withdrawal_num_title;
      TextView tvWithdrawalNumTitle = (TextView) rootView.findViewById(id);
      if (tvWithdrawalNumTitle == null) {
        break missingId;
      }

      id = R.id.tv_withdrawalText1;
      TextView tvWithdrawalText1 = (TextView) rootView.findViewById(id);
      if (tvWithdrawalText1 == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; a root that is not a LinearLayout fails this
      // cast with ClassCastException.
      return new FragmentCoinWithdrawalInternalBinding((LinearLayout) rootView, clSubmitContainer,
          etWithdrawAddress, etWithdrawNum, scrollView, tv100Percent, tv50Percent, tvBtn,
          tvChinaCode, tvMinWithdrawTip, tvTip2, tvTip5, tvTransactionFee, tvWithdrawNum,
          tvWithdrawTip, tvWithdrawalAmount, tvWithdrawalNum, tvWithdrawalNumTitle,
          tvWithdrawalText1);
    }
    // Turns the numeric id into its resource name of the form package:type/entry, so the message
    // names the view. For example, a layout without tvTip5 gives a message ending in id/tvTip5.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
