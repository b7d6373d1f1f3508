/*
 * Holds typed references to the views of the activity_hotdrop_product_detail layout so callers use
 * fields instead of repeated lookups. Either inflate overload builds the view tree and hands its
 * root to bind. bind looks up each required id under that root, wraps the included loading layout
 * in its own binding and passes everything to the private constructor. A binding is either
 * complete or not made at all: the first id that cannot be found stops bind with an exception
 * naming it. The fields are final, so a binding always refers to the one view tree it was built
 * from.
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

/**
 * Immutable holder: every reference is set once in the constructor and never reassigned, so a new
 * view tree needs a new binding from bind or inflate.
 */
public final class ActivityHotdropProductDetailBinding implements ViewBinding {
  /**
   * Top view of the layout, exposed only through getRoot; its type matches the cast bind applies
   * to the view it receives.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a view but a nested binding for the included loading layout, so its inner views are
   * reached through that object's own fields.
   */
  @NonNull
  public final LayoutLoadingBinding LoadingP;

  @NonNull
  public final FrameLayout clBottom;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final ImageButton ibLeft;

  @NonNull
  public final ImageView ivDetail;

  @NonNull
  public final LinearLayout llAssetContainer;

  @NonNull
  public final LinearLayout llFromContainer;

  @NonNull
  public final LinearLayout llRaisedContainer;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvAmountSymbol;

  @NonNull
  public final TextView tvAsset;

  @NonNull
  public final TextView tvAssetTitle;

  @NonNull
  public final TextView tvCloseTime;

  @NonNull
  public final TextView tvCloseTimeTitle;

  @NonNull
  public final TextView tvDeposit;

  @NonNull
  public final TextView tvGoal;

  @NonNull
  public final TextView tvGoalTitle;

  @NonNull
  public final TextView tvLockAmountTitle;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvProductStatus;

  @NonNull
  public final TextView tvProgress;

  /**
   * Typed as plain View although its name starts with tv, so only View methods such as visibility
   * or background are available without a cast.
   */
  @NonNull
  public final View tvProgressBg;

  @NonNull
  public final TextView tvProgressTitle;

  @NonNull
  public final TextView tvPurchase;

  @NonNull
  public final TextView tvRaisedAmount;

  @NonNull
  public final TextView tvRaisedTitle;

  /**
   * Declared as ImageView despite the tv prefix, so code that treats it as text will not compile
   * against this field.
   */
  @NonNull
  public final ImageView tvRecords;

  @NonNull
  public final TextView tvRisk;

  @NonNull
  public final TextView tvRule;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvStartTimeTitle;

  @NonNull
  public final TextView tvTimeDay;

  @NonNull
  public final TextView tvTimeHour;

  @NonNull
  public final TextView tvTimeMinute;

  @NonNull
  public final TextView tvTimeSecond;

  @NonNull
  public final TextView tvTimeWeek;

  @NonNull
  public final TextView tvTitle;

  /**
   * This field and all those after it are plain Views, found by id but with no widget type, so
   * callers can change only generic View state on them.
   */
  @NonNull
  public final View view2;

  @NonNull
  public final View viewBottom;

  @NonNull
  public final View viewBottom2;

  @NonNull
  public final View viewBottom3;

  @NonNull
  public final View viewHeadBg;

  @NonNull
  public final View viewLine3;

  @NonNull
  public final View viewProgress;

  /**
   * Private so that bind is the only way in; bind checks each argument for null before calling,
   * which is what makes the NonNull annotations hold.
   */
  private ActivityHotdropProductDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutLoadingBinding LoadingP, @NonNull FrameLayout clBottom,
      @NonNull EditText etAmount, @NonNull ImageButton ibLeft, @NonNull ImageView ivDetail,
      @NonNull LinearLayout llAssetContainer, @NonNull LinearLayout llFromContainer,
      @NonNull LinearLayout llRaisedContainer, @NonNull LinearLayout llTime, @NonNull TextView tvAll,
      @NonNull TextView tvAmountSymbol, @NonNull TextView tvAsset, @NonNull TextView tvAssetTitle,
      @NonNull TextView tvCloseTime, @NonNull TextView tvCloseTimeTitle,
      @NonNull TextView tvDeposit, @NonNull TextView tvGoal, @NonNull TextView tvGoalTitle,
      @NonNull TextView tvLockAmountTitle, @NonNull TextView tvNote,
      @NonNull TextView tvProductStatus, @NonNull TextView tvProgress, @NonNull View tvProgressBg,
      @NonNull TextView tvProgressTitle, @NonNull TextView tvPurchase,
      @NonNull TextView tvRaisedAmount, @NonNull TextView tvRaisedTitle,
      @NonNull ImageView tvRecords, @NonNull TextView tvRisk, @NonNull TextView tvRule,
      @NonNull TextView tvStartTime, @NonNull TextView tvStartTimeTitle,
      @NonNull TextView tvTimeDay, @NonNull TextView tvTimeHour, @NonNull TextView tvTimeMinute,
      @NonNull TextView tvTimeSecond, @NonNull TextView tvTimeWeek, @NonNull TextView tvTitle,
      @NonNull View view2, @NonNull View viewBottom, @NonNull View viewBottom2,
      @NonNull View viewBottom3, @NonNull View viewHeadBg, @NonNull View viewLine3,
      @NonNull View viewProgress) {
    this.rootView = rootView;
    this.LoadingP = LoadingP;
    this.clBottom = clBottom;
    this.etAmount = etAmount;
    this.ibLeft = ibLeft;
    this.ivDetail = ivDetail;
    this.llAssetContainer = llAssetContainer;
    this.llFromContainer = llFromContainer;
    this.llRaisedContainer = llRaisedContainer;
    this.llTime = llTime;
    this.tvAll = tvAll;
    this.tvAmountSymbol = tvAmountSymbol;
    this.tvAsset = tvAsset;
    this.tvAssetTitle = tvAssetTitle;
    this.tvCloseTime = tvCloseTime;
    this.tvCloseTimeTitle = tvCloseTimeTitle;
    this.tvDeposit = tvDeposit;
    this.tvGoal = tvGoal;
    this.tvGoalTitle = tvGoalTitle;
    this.tvLockAmountTitle = tvLockAmountTitle;
    this.tvNote = tvNote;
    this.tvProductStatus = tvProductStatus;
    this.tvProgress = tvProgress;
    this.tvProgressBg = tvProgressBg;
    this.tvProgressTitle = tvProgressTitle;
    this.tvPurchase = tvPurchase;
    this.tvRaisedAmount = tvRaisedAmount;
    this.tvRaisedTitle = tvRaisedTitle;
    this.tvRecords = tvRecords;
    this.tvRisk = tvRisk;
    this.tvRule = tvRule;
    this.tvStartTime = tvStartTime;
    this.tvStartTimeTitle = tvStartTimeTitle;
    this.tvTimeDay = tvTimeDay;
    this.tvTimeHour = tvTimeHour;
    this.tvTimeMinute = tvTimeMinute;
    this.tvTimeSecond = tvTimeSecond;
    this.tvTimeWeek = tvTimeWeek;
    this.tvTitle = tvTitle;
    this.view2 = view2;
    this.viewBottom = viewBottom;
    this.viewBottom2 = viewBottom2;
    this.viewBottom3 = viewBottom3;
    this.viewHeadBg = viewHeadBg;
    this.viewLine3 = viewLine3;
    this.viewProgress = viewProgress;
  }

  /**
   * Returns the same view object bind received, already typed as ConstraintLayout, for use
   * wherever the whole layout must be attached or shown.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent: the layout's root gets no LayoutParams from a container, so root
   * layout_ attributes in the XML are ignored and the caller must attach the returned root itself.
   */
  @NonNull
  public static ActivityHotdropProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Parent may be null only when attachToParent is false, since the attach step calls addView on
   * it directly.
   */
  @NonNull
  public static ActivityHotdropProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps parent only as the source of LayoutParams; with true the inflater would
    // return the parent instead of the layout's root, and bind would then search and cast the
    // wrong view.
    View root = inflater.inflate(R.layout.activity_hotdrop_product_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any addView, but findViewById searches only from root downward, so sibling views
    // in the parent never satisfy a lookup.
    return bind(root);
  }

  /**
   * Looks up every required id under rootView in a fixed order and builds the binding only if all
   * are present. Each step stores its id in the shared id variable before searching, so when a
   * lookup returns null and breaks out, id still names that view. The result holds no reference to
   * anything outside rootView's subtree.
   */
  @NonNull
  public static ActivityHotdropProductDetailBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block used as a forward jump: the success path returns from inside it, so the code
    // after the block is reached only by a break on a missing view.
    missingId: {
      id = R.id.LoadingP;
      View LoadingP = rootView.findViewById(id);
      if (LoadingP == null) {
        break missingId;
      }
      // The nested bind runs only after the null check, so it always receives the included
      // layout's root view rather than null.
      LayoutLoadingBinding binding_LoadingP = LayoutLoadingBinding.bind(LoadingP);

      // The id constant keeps the XML spelling, cl_bottom, while the local and field use camel
      // case, so searching for the field name will not find the id.
      id = R.id.cl_bottom;
      FrameLayout clBottom = rootView.findViewById(id);
      if (clBottom == null) {
        break missingId;
      }

      // findViewById is generic, so the cast to EditText happens at this assignment; a view of
      // another class under this id throws ClassCastException here rather than returning null.
      id = R.id.etAmount;
      EditText etAmount = rootView.findViewById(id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.ibLeft;
      ImageButton ibLeft = rootView.findViewById(id);
      if (ibLeft == null) {
        break missingId;
      }

      id = R.id.ivDetail;
      ImageView ivDetail = rootView.findViewById(id);
      if (ivDetail == null) {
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

      id = R.id.llRaisedContainer;
      LinearLayout llRaisedContainer = rootView.findViewById(id);
      if (llRaisedContainer == null) {
        break missingId;
      }

      id = R.id.llTime;
      LinearLayout llTime = rootView.findViewById(id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.tvAll;
      TextView tvAll = rootView.findViewById(id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tvAmountSymbol;
      TextView tvAmountSymbol = rootView.findViewById(id);
      if (tvAmountSymbol == null) {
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

      id = R.id.tvCloseTime;
      TextView tvCloseTime = rootView.findViewById(id);
      if (tvCloseTime == null) {
        break missingId;
      }

      id = R.id.tvCloseTimeTitle;
      TextView tvCloseTimeTitle = rootView.findViewById(id);
      if (tvCloseTimeTitle == null) {
        break missingId;
      }

      id = R.id.tvDeposit;
      TextView tvDeposit = rootView.findViewById(id);
      if (tvDeposit == null) {
        break missingId;
      }

      id = R.id.tvGoal;
      TextView tvGoal = rootView.findViewById(id);
      if (tvGoal == null) {
        break missingId;
      }

      id = R.id.tvGoalTitle;
      TextView tvGoalTitle = rootView.findViewById(id);
      if (tvGoalTitle == null) {
        break missingId;
      }

      id = R.id.tv_lock_amount_title;
      TextView tvLockAmountTitle = rootView.findViewById(id);
      if (tvLockAmountTitle == null) {
        break missingId;
      }

      id = R.id.tvNote;
      TextView tvNote = rootView.findViewById(id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tvProductStatus;
      TextView tvProductStatus = rootView.findViewById(id);
      if (tvProductStatus == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextView tvProgress = rootView.findViewById(id);
      if (tvProgress == null) {
        break missingId;
      }

      // Fetched as plain View, so any widget class under this id is accepted without a cast
      // failure.
      id = R.id.tvProgressBg;
      View tvProgressBg = rootView.findViewById(id);
      if (tvProgressBg == null) {
        break missingId;
      }

      id = R.id.tvProgressTitle;
      TextView tvProgressTitle = rootView.findViewById(id);
      if (tvProgressTitle == null) {
        break missingId;
      }

      id = R.id.tvPurchase;
      TextView tvPurchase = rootView.findViewById(id);
      if (tvPurchase == null) {
        break missingId;
      }

      id = R.id.tvRaisedAmount;
      TextView tvRaisedAmount = rootView.findViewById(id);
      if (tvRaisedAmount == null) {
        break missingId;
      }

      id = R.id.tvRaisedTitle;
      TextView tvRaisedTitle = rootView.findViewById(id);
      if (tvRaisedTitle == null) {
        break missingId;
      }

      // The ImageView type here must match the layout, or the implicit cast fails before the null
      // check is reached.
      id = R.id.tvRecords;
      ImageView tvRecords = rootView.findViewById(id);
      if (tvRecords == null) {
        break missingId;
      }

      id = R.id.tvRisk;
      TextView tvRisk = rootView.findViewById(id);
      if (tvRisk == null) {
        break missingId;
      }

      id = R.id.tvRule;
      TextView tvRule = rootView.findViewById(id);
      if (tvRule == null) {
        break missingId;
      }

      id = R.id.tvStartTime;
      TextView tvStartTime = rootView.findViewById(id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tvStartTimeTitle;
      TextView tvStartTimeTitle = rootView.findViewById(id);
      if (tvStartTimeTitle == null) {
        break missingId;
      }

      // The five time fields are looked up back to back; each can fail on its own, and the first
      // missing one is the one reported.
      id = R.id.tvTimeDay;
      TextView tvTimeDay = rootView.findViewById(id);
      if (tvTimeDay == null) {
        break missingId;
      }

      id = R.id.tvTimeHour;
      TextView tvTimeHour = rootView.findViewById(id);
      if (tvTimeHour == null) {
        break missingId;
      }

      id = R.id.tvTimeMinute;
      TextView tvTimeMinute = rootView.findViewById(id);
      if (tvTimeMinute == null) {
        break missingId;
      }

      id = R.id.tvTimeSecond;
      TextView tvTimeSecond = rootView.findViewById(id);
      if (tvTimeSecond == null) {
        break missingId;
      }

      id = R.id.tvTimeWeek;
      TextView tvTimeWeek = rootView.findViewById(id);
      if (tvTimeWeek == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      View viewBottom = rootView.findViewById(id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.view_bottom_2;
      View viewBottom2 = rootView.findViewById(id);
      if (viewBottom2 == null) {
        break missingId;
      }

      id = R.id.view_bottom_3;
      View viewBottom3 = rootView.findViewById(id);
      if (viewBottom3 == null) {
        break missingId;
      }

      id = R.id.view_head_bg;
      View viewHeadBg = rootView.findViewById(id);
      if (viewHeadBg == null) {
        break missingId;
      }

      id = R.id.view_line_3;
      View viewLine3 = rootView.findViewById(id);
      if (viewLine3 == null) {
        break missingId;
      }

      // Last check: if several ids are missing, the one reported is the earliest in this sequence,
      // so with view_2 and view_progress both absent the message names view_2.
      id = R.id.view_progress;
      View viewProgress = rootView.findViewById(id);
      if (viewProgress == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded, so no argument is null; the cast throws
      // ClassCastException if rootView is not a ConstraintLayout.
      return new ActivityHotdropProductDetailBinding((ConstraintLayout) rootView, binding_LoadingP,
          clBottom, etAmount, ibLeft, ivDetail, llAssetContainer, llFromContainer,
          llRaisedContainer, llTime, tvAll, tvAmountSymbol, tvAsset, tvAssetTitle, tvCloseTime,
          tvCloseTimeTitle, tvDeposit, tvGoal, tvGoalTitle, tvLockAmountTitle, tvNote,
          tvProductStatus, tvProgress, tvProgressBg, tvProgressTitle, tvPurchase, tvRaisedAmount,
          tvRaisedTitle, tvRecords, tvRisk, tvRule, tvStartTime, tvStartTimeTitle, tvTimeDay,
          tvTimeHour, tvTimeMinute, tvTimeSecond, tvTimeWeek, tvTitle, view2, viewBottom,
          viewBottom2, viewBottom3, viewHeadBg, viewLine3, viewProgress);
    }
    // Turns the numeric id left by the failed lookup into its resource name, of the form
    // package:id/entry, so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a partial binding, so no caller ever holds a binding with a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
