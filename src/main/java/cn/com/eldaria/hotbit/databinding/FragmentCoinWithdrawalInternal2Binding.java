/*
 * Binds the views of the fragment_coin_withdrawal_internal_2 layout to typed final fields, one of
 * them a custom NoMenuEditText. Callers obtain an instance by inflating through either inflate
 * method or by passing an existing root to bind. bind checks the required views in a fixed order
 * and stops at the first missing one, throwing with its resource name. If every lookup succeeds,
 * it passes them to the private constructor, and the holder stays unchanged for its lifetime.
 */
package cn.com.eldaria.hotbit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.android.ui.widget.NoMenuEditText;

/**
 * Only bind creates instances, so callers may use any public field without null checks once they
 * hold a binding.
 */
public final class FragmentCoinWithdrawalInternal2Binding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given root to LinearLayout, so a layout whose top view is
   * of another type fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clSubmitContainer;

  @NonNull
  public final EditText etWithdrawNum;

  /**
   * Typed as the app's own widget class, so the view under etWithdrawUID must be a NoMenuEditText
   * or a subclass, or the lookup in bind throws a ClassCastException.
   */
  @NonNull
  public final NoMenuEditText etWithdrawUID;

  @NonNull
  public final FrameLayout flFeeContainer;

  @NonNull
  public final ImageView ivSelectUID;

  @NonNull
  public final LinearLayout llNumContainer;

  @NonNull
  public final LinearLayout llWithdrawTip;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvAmountAll;

  @NonNull
  public final TextView tvAmountTitle;

  @NonNull
  public final TextView tvBtn;

  @NonNull
  public final TextView tvChinaCode;

  @NonNull
  public final TextView tvFee;

  @NonNull
  public final TextView tvFeeSymbol;

  @NonNull
  public final TextView tvSymbol;

  @NonNull
  public final TextView tvTip2;

  @NonNull
  public final TextView tvTip5;

  @NonNull
  public final TextView tvWithdrawMaxNumTip;

  @NonNull
  public final TextView tvWithdrawalFee;

  @NonNull
  public final TextView tvWithdrawalNum;

  @NonNull
  public final TextView tvWithdrawalNumTitle;

  @NonNull
  public final TextView tvWithdrawalText1;

  /**
   * Reached only from bind with checked views; its parameter order must match that call, since
   * neighbouring TextView parameters could be swapped without a compile error.
   */
  private FragmentCoinWithdrawalInternal2Binding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clSubmitContainer, @NonNull EditText etWithdrawNum,
      @NonNull NoMenuEditText etWithdrawUID, @NonNull FrameLayout flFeeContainer,
      @NonNull ImageView ivSelectUID, @NonNull LinearLayout llNumContainer,
      @NonNull LinearLayout llWithdrawTip, @NonNull ScrollView scrollView,
      @NonNull TextView tvAmountAll, @NonNull TextView tvAmountTitle, @NonNull TextView tvBtn,
      @NonNull TextView tvChinaCode, @NonNull TextView tvFee, @NonNull TextView tvFeeSymbol,
      @NonNull TextView tvSymbol, @NonNull TextView tvTip2, @NonNull TextView tvTip5,
      @NonNull TextView tvWithdrawMaxNumTip, @NonNull TextView tvWithdrawalFee,
      @NonNull TextView tvWithdrawalNum, @NonNull TextView tvWithdrawalNumTitle,
      @NonNull TextView tvWithdrawalText1) {
    this.rootView = rootView;
    this.clSubmitContainer = clSubmitContainer;
    this.etWithdrawNum = etWithdrawNum;
    this.etWithdrawUID = etWithdrawUID;
    this.flFeeContainer = flFeeContainer;
    this.ivSelectUID = ivSelectUID;
    this.llNumContainer = llNumContainer;
    this.llWithdrawTip = llWithdrawTip;
    this.scrollView = scrollView;
    this.tvAmountAll = tvAmountAll;
    this.tvAmountTitle = tvAmountTitle;
    this.tvBtn = tvBtn;
    this.tvChinaCode = tvChinaCode;
    this.tvFee = tvFee;
    this.tvFeeSymbol = tvFeeSymbol;
    this.tvSymbol = tvSymbol;
    this.tvTip2 = tvTip2;
    this.tvTip5 = tvTip5;
    this.tvWithdrawMaxNumTip = tvWithdrawMaxNumTip;
    this.tvWithdrawalFee = tvWithdrawalFee;
    this.tvWithdrawalNum = tvWithdrawalNum;
    this.tvWithdrawalNumTitle = tvWithdrawalNumTitle;
    this.tvWithdrawalText1 = tvWithdrawalText1;
  }

  /**
   * The covariant LinearLayout return is valid because bind casts the root before construction.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the inflated root has no container layout params and is not attached.
   */
  @NonNull
  public static FragmentCoinWithdrawalInternal2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, because addView is called on it directly.
   */
  @NonNull
  public static FragmentCoinWithdrawalInternal2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot keeps the returned view as the layout root, while a non-null
    // parent still provides layout params for it.
    View root = inflater.inflate(R.layout.fragment_coin_withdrawal_internal_2, parent, false);
    // Attaching manually after inflation lets bind still receive the layout root rather than the
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCoinWithdrawalInternal2Binding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found when the block is left early.
    int id;
    // id is assigned before every lookup, so breaking out of this labeled block leaves it holding
    // the id of the view just found missing; success returns from inside the block, so the code
    // below it runs only on failure.
    missingId: {
      id = R.id.clSubmitContainer;
      // The generic findViewById result is cast on assignment, so a view of an incompatible class
      // under an id throws ClassCastException here rather than the missing-view error.
      ConstraintLayout clSubmitContainer = rootView.findViewById(id);
      if (clSubmitContainer == null) {
        break missingId;
      }

      // FragmentCoinWithdrawalBinding also looks up R.id.et_withdrawNum; because findViewById
      // searches only rootView and its descendants, the same id resolves to this layout's own
      // view.
      id = R.id.et_withdrawNum;
      EditText etWithdrawNum = rootView.findViewById(id);
      if (etWithdrawNum == null) {
        break missingId;
      }

      id = R.id.etWithdrawUID;
      NoMenuEditText etWithdrawUID = rootView.findViewById(id);
      if (etWithdrawUID == null) {
        break missingId;
      }

      id = R.id.fl_fee_container;
      FrameLayout flFeeContainer = rootView.findViewById(id);
      if (flFeeContainer == null) {
        break missingId;
      }

      id = R.id.ivSelectUID;
      ImageView ivSelectUID = rootView.findViewById(id);
      if (ivSelectUID == null) {
        break missingId;
      }

      id = R.id.ll_num_Container;
      LinearLayout llNumContainer = rootView.findViewById(id);
      if (llNumContainer == null) {
        break missingId;
      }

      id = R.id.llWithdrawTip;
      LinearLayout llWithdrawTip = rootView.findViewById(id);
      if (llWithdrawTip == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvAmountAll;
      TextView tvAmountAll = rootView.findViewById(id);
      if (tvAmountAll == null) {
        break missingId;
      }

      id = R.id.tv_amount_title;
      TextView tvAmountTitle = rootView.findViewById(id);
      if (tvAmountTitle == null) {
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

      id = R.id.tvFee;
      TextView tvFee = rootView.findViewById(id);
      if (tvFee == null) {
        break missingId;
      }

      id = R.id.tvFeeSymbol;
      TextView tvFeeSymbol = rootView.findViewById(id);
      if (tvFeeSymbol == null) {
        break missingId;
      }

      id = R.id.tvSymbol;
      TextView tvSymbol = rootView.findViewById(id);
      if (tvSymbol == null) {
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

      id = R.id.tvWithdrawMaxNumTip;
      TextView tvWithdrawMaxNumTip = rootView.findViewById(id);
      if (tvWithdrawMaxNumTip == null) {
        break missingId;
      }

      id = R.id.tv_withdrawal_fee;
      TextView tvWithdrawalFee = rootView.findViewById(id);
      if (tvWithdrawalFee == null) {
        break missingId;
      }

      id = R.id.tvWithdrawalNum;
      TextView tvWithdrawalNum = rootView.findViewById(id);
      if (tvWithdrawalNum == null) {
        break missingId;
      }

      id = R.id.tv_withdrawal_num_title;
      TextView tvWithdrawalNumTitle = rootView.findViewById(id);
      if (tvWithdrawalNumTitle == null) {
        break missingId;
      }

      // The last check: if it alone fails, id is R.id.tv_withdrawalText1 and the message names
      // that view.
      id = R.id.tv_withdrawalText1;
      TextView tvWithdrawalText1 = rootView.findViewById(id);
      if (tvWithdrawalText1 == null) {
        break missingId;
      }

      // Every local passed here has passed its null check above, which makes the constructor's
      // @NonNull parameters hold.
      return new FragmentCoinWithdrawalInternal2Binding((LinearLayout) rootView, clSubmitContainer,
          etWithdrawNum, etWithdrawUID, flFeeContainer, ivSelectUID, llNumContainer, llWithdrawTip,
          scrollView, tvAmountAll, tvAmountTitle, tvBtn, tvChinaCode, tvFee, tvFeeSymbol, tvSymbol,
          tvTip2, tvTip5, tvWithdrawMaxNumTip, tvWithdrawalFee, tvWithdrawalNum,
          tvWithdrawalNumTitle, tvWithdrawalText1);
    }
    // Converts the failing integer id into its package:type/entry resource name for a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means an inflate or bind call never yields a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
