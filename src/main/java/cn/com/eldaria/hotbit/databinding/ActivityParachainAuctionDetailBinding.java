/*
 * Wraps an inflated screen layout as a fixed set of typed view references, so callers read fields
 * instead of calling findViewById themselves. Either inflate overload loads the layout and hands
 * its root to bind. bind looks up thirty required child views in a fixed order and builds the
 * object only when every one is found. The root must be a ConstraintLayout, and the final
 * references are set once in the private constructor, so an instance is only obtained through
 * inflate or bind. A missing view makes bind throw a NullPointerException naming the first absent
 * ID.
 */
package cn.com.eldaria.hotbit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.com.eldaria.hotbit.R;

public final class ActivityParachainAuctionDetailBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and exposed through getRoot; it is the same object
   * passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final EditText etFromNumber;

  @NonNull
  public final FrameLayout flOfficeWebsite;

  @NonNull
  public final FrameLayout flRuleDetail;

  @NonNull
  public final FrameLayout flWhiteBook;

  @NonNull
  public final LinearLayout flewBoxLayout;

  @NonNull
  public final ImageButton ibLeft;

  @NonNull
  public final LinearLayout llAssetContainer;

  @NonNull
  public final LinearLayout llFromContainer;

  @NonNull
  public final TextView tvAsset;

  @NonNull
  public final TextView tvAssetTitle;

  @NonNull
  public final TextView tvContentNote;

  @NonNull
  public final TextView tvDeposit;

  @NonNull
  public final TextView tvLock;

  @NonNull
  public final TextView tvLockAmountTitle;

  @NonNull
  public final TextView tvLockPeriod;

  @NonNull
  public final TextView tvLockPeriodTitle;

  @NonNull
  public final TextView tvLockSumSymbol;

  @NonNull
  public final TextView tvLockSumSymbolTitle;

  @NonNull
  public final TextView tvMyLock;

  @NonNull
  public final TextView tvMyLockTitle;

  /**
   * Declared as an ImageView, so the view with ID tvRecords must be an ImageView or a subclass;
   * otherwise the assignment in bind fails with a ClassCastException rather than the missing-view
   * error.
   */
  @NonNull
  public final ImageView tvRecords;

  @NonNull
  public final TextView tvRewardSymbol;

  @NonNull
  public final TextView tvRewardSymbolTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVoteSymbol;

  @NonNull
  public final TextView tvVoteSymbolTitle;

  @NonNull
  public final View viewBottom;

  @NonNull
  public final View viewHeadBg;

  @NonNull
  public final View viewLine;

  private ActivityParachainAuctionDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottom, @NonNull EditText etFromNumber,
      @NonNull FrameLayout flOfficeWebsite, @NonNull FrameLayout flRuleDetail,
      @NonNull FrameLayout flWhiteBook, @NonNull LinearLayout flewBoxLayout,
      @NonNull ImageButton ibLeft, @NonNull LinearLayout llAssetContainer,
      @NonNull LinearLayout llFromContainer, @NonNull TextView tvAsset,
      @NonNull TextView tvAssetTitle, @NonNull TextView tvContentNote, @NonNull TextView tvDeposit,
      @NonNull TextView tvLock, @NonNull TextView tvLockAmountTitle, @NonNull TextView tvLockPeriod,
      @NonNull TextView tvLockPeriodTitle, @NonNull TextView tvLockSumSymbol,
      @NonNull TextView tvLockSumSymbolTitle, @NonNull TextView tvMyLock,
      @NonNull TextView tvMyLockTitle, @NonNull ImageView tvRecords,
      @NonNull TextView tvRewardSymbol, @NonNull TextView tvRewardSymbolTitle,
      @NonNull TextView tvTitle, @NonNull TextView tvVoteSymbol,
      @NonNull TextView tvVoteSymbolTitle, @NonNull View viewBottom, @NonNull View viewHeadBg,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.clBottom = clBottom;
    this.etFromNumber = etFromNumber;
    this.flOfficeWebsite = flOfficeWebsite;
    this.flRuleDetail = flRuleDetail;
    this.flWhiteBook = flWhiteBook;
    this.flewBoxLayout = flewBoxLayout;
    this.ibLeft = ibLeft;
    this.llAssetContainer = llAssetContainer;
    this.llFromContainer = llFromContainer;
    this.tvAsset = tvAsset;
    this.tvAssetTitle = tvAssetTitle;
    this.tvContentNote = tvContentNote;
    this.tvDeposit = tvDeposit;
    this.tvLock = tvLock;
    this.tvLockAmountTitle = tvLockAmountTitle;
    this.tvLockPeriod = tvLockPeriod;
    this.tvLockPeriodTitle = tvLockPeriodTitle;
    this.tvLockSumSymbol = tvLockSumSymbol;
    this.tvLockSumSymbolTitle = tvLockSumSymbolTitle;
    this.tvMyLock = tvMyLock;
    this.tvMyLockTitle = tvMyLockTitle;
    this.tvRecords = tvRecords;
    this.tvRewardSymbol = tvRewardSymbol;
    this.tvRewardSymbolTitle = tvRewardSymbolTitle;
    this.tvTitle = tvTitle;
    this.tvVoteSymbol = tvVoteSymbol;
    this.tvVoteSymbolTitle = tvVoteSymbolTitle;
    this.viewBottom = viewBottom;
    this.viewHeadBg = viewHeadBg;
    this.viewLine = viewLine;
  }

  /**
   * Returns the same root view that bind received, which is what callers attach or set as content.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent: the root is inflated without parent-derived layout parameters
   * and is never added to any view group.
   */
  @NonNull
  public static ActivityParachainAuctionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with attachToParent true the code calls
   * parent.addView, and a null parent throws there.
   */
  @NonNull
  public static ActivityParachainAuctionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater use parent only to build matching layout parameters, while
    // attaching, if wanted, is done explicitly below so the root is added exactly once.
    View root = inflater.inflate(R.layout.activity_parachain_auction_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws only after the root may already have
    // been added to parent.
    return bind(root);
  }

  /**
   * Accepts a root inflated elsewhere; findViewById searches the root and all its descendants, so
   * the required views may sit at any depth.
   */
  @NonNull
  public static ActivityParachainAuctionDetailBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // The labeled block lets each failed lookup jump past the constructor call to the error path,
    // with id still holding the ID just tried.
    missingId: {
      // Lookup order decides which ID is reported when several are absent: with both cl_bottom and
      // view_line missing, only cl_bottom is named, because the first break ends the search.
      id = R.id.cl_bottom;
      ConstraintLayout clBottom = rootView.findViewById(id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.et_from_number;
      EditText etFromNumber = rootView.findViewById(id);
      if (etFromNumber == null) {
        break missingId;
      }

      id = R.id.flOfficeWebsite;
      FrameLayout flOfficeWebsite = rootView.findViewById(id);
      if (flOfficeWebsite == null) {
        break missingId;
      }

      id = R.id.flRuleDetail;
      FrameLayout flRuleDetail = rootView.findViewById(id);
      if (flRuleDetail == null) {
        break missingId;
      }

      id = R.id.flWhiteBook;
      FrameLayout flWhiteBook = rootView.findViewById(id);
      if (flWhiteBook == null) {
        break missingId;
      }

      id = R.id.flewBoxLayout;
      LinearLayout flewBoxLayout = rootView.findViewById(id);
      if (flewBoxLayout == null) {
        break missingId;
      }

      id = R.id.ibLeft;
      ImageButton ibLeft = rootView.findViewById(id);
      if (ibLeft == null) {
        break missingId;
      }

      id = R.id.ll_asset_container;
      LinearLayout llAssetContainer = rootView.findViewById(id);
      if (llAssetContainer == null) {
        break missingId;
      }

      id = R.id.ll_from_container;
      LinearLayout llFromContainer = rootView.findViewById(id);
      if (llFromContainer == null) {
        break missingId;
      }

      id = R.id.tvAsset;
      TextView tvAsset = rootView.findViewById(id);
      if (tvAsset == null) {
        break missingId;
      }

      id = R.id.tv_asset_title;
      TextView tvAssetTitle = rootView.findViewById(id);
      if (tvAssetTitle == null) {
        break missingId;
      }

      id = R.id.tvContentNote;
      TextView tvContentNote = rootView.findViewById(id);
      if (tvContentNote == null) {
        break missingId;
      }

      id = R.id.tvDeposit;
      TextView tvDeposit = rootView.findViewById(id);
      if (tvDeposit == null) {
        break missingId;
      }

      id = R.id.tvLock;
      TextView tvLock = rootView.findViewById(id);
      if (tvLock == null) {
        break missingId;
      }

      id = R.id.tv_lock_amount_title;
      TextView tvLockAmountTitle = rootView.findViewById(id);
      if (tvLockAmountTitle == null) {
        break missingId;
      }

      id = R.id.tv_lock_period;
      TextView tvLockPeriod = rootView.findViewById(id);
      if (tvLockPeriod == null) {
        break missingId;
      }

      id = R.id.tv_lock_period_title;
      TextView tvLockPeriodTitle = rootView.findViewById(id);
      if (tvLockPeriodTitle == null) {
        break missingId;
      }

      id = R.id.tv_lock_sum_symbol;
      TextView tvLockSumSymbol = rootView.findViewById(id);
      if (tvLockSumSymbol == null) {
        break missingId;
      }

      id = R.id.tv_lock_sum_symbol_title;
      TextView tvLockSumSymbolTitle = rootView.findViewById(id);
      if (tvLockSumSymbolTitle == null) {
        break missingId;
      }

      id = R.id.tvMyLock;
      TextView tvMyLock = rootView.findViewById(id);
      if (tvMyLock == null) {
        break missingId;
      }

      id = R.id.tv_my_lock_title;
      TextView tvMyLockTitle = rootView.findViewById(id);
      if (tvMyLockTitle == null) {
        break missingId;
      }

      id = R.id.tvRecords;
      ImageView tvRecords = rootView.findViewById(id);
      if (tvRecords == null) {
        break missingId;
      }

      id = R.id.tv_reward_symbol;
      TextView tvRewardSymbol = rootView.findViewById(id);
      if (tvRewardSymbol == null) {
        break missingId;
      }

      id = R.id.tv_reward_symbol_title;
      TextView tvRewardSymbolTitle = rootView.findViewById(id);
      if (tvRewardSymbolTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_vote_symbol;
      TextView tvVoteSymbol = rootView.findViewById(id);
      if (tvVoteSymbol == null) {
        break missingId;
      }

      id = R.id.tv_vote_symbol_title;
      TextView tvVoteSymbolTitle = rootView.findViewById(id);
      if (tvVoteSymbolTitle == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      View viewBottom = rootView.findViewById(id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.view_head_bg;
      View viewHeadBg = rootView.findViewById(id);
      if (viewHeadBg == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when all thirty lookups succeeded; the cast still throws ClassCastException
      // if the root is not a ConstraintLayout, even though every child was found.
      return new ActivityParachainAuctionDetailBinding((ConstraintLayout) rootView, clBottom,
          etFromNumber, flOfficeWebsite, flRuleDetail, flWhiteBook, flewBoxLayout, ibLeft,
          llAssetContainer, llFromContainer, tvAsset, tvAssetTitle, tvContentNote, tvDeposit,
          tvLock, tvLockAmountTitle, tvLockPeriod, tvLockPeriodTitle, tvLockSumSymbol,
          tvLockSumSymbolTitle, tvMyLock, tvMyLockTitle, tvRecords, tvRewardSymbol,
          tvRewardSymbolTitle, tvTitle, tvVoteSymbol, tvVoteSymbolTitle, viewBottom, viewHeadBg,
          viewLine);
    }
    // getResourceName turns the integer ID into a full resource name ending in id/ plus the entry,
    // for example id/et_from_number when cl_bottom exists but et_from_number does not.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partially filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
