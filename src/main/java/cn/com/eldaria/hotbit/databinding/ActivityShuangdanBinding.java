/*
 * Binds the views of the activity_shuangdan layout to typed final fields, so callers reach them
 * without doing their own lookups. Both inflate methods only build the view tree and then hand it
 * to bind. bind finds each required id under the root and stops at the first one that is absent.
 * If all are found, it passes every view to the private constructor. The binding holds only these
 * references.
 */
package cn.com.eldaria.hotbit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.eldaria.hotbit.R;

public final class ActivityShuangdanBinding implements ViewBinding {
  /**
   * bind casts the given view to LinearLayout, so a tree with a different root type fails with
   * ClassCastException when the constructor arguments are evaluated.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field is typed as TextView despite its prefix, so the view carrying
   * btn_convert_power_record must be a TextView or a subclass. The same holds for
   * btnShareActivity.
   */
  @NonNull
  public final TextView btnConvertPowerRecord;

  /**
   * findViewById takes its target type from the assignment in bind. A view of another type under
   * btn_pk_one or btn_pk_ten therefore fails there with ClassCastException.
   */
  @NonNull
  public final Button btnPkOne;

  @NonNull
  public final Button btnPkTen;

  @NonNull
  public final TextView btnShareActivity;

  @NonNull
  public final FrameLayout ffRewardContainer;

  @NonNull
  public final ImageView ivBannerTitle;

  @NonNull
  public final ImageView ivGameTitle;

  @NonNull
  public final ImageView ivLeft1;

  @NonNull
  public final ImageView ivLeftPeople;

  @NonNull
  public final ImageView ivLeftWin;

  @NonNull
  public final ImageView ivRight1;

  @NonNull
  public final ImageView ivRightPeople;

  @NonNull
  public final ImageView ivRightWin;

  @NonNull
  public final LinearLayout llRuleContainer;

  @NonNull
  public final LinearLayout llWinRecords;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvCountDownTitle;

  @NonNull
  public final TextView tvLeftName;

  @NonNull
  public final TextView tvOneTip;

  @NonNull
  public final TextView tvPower;

  @NonNull
  public final TextView tvRewardCount;

  @NonNull
  public final TextView tvRightName;

  @NonNull
  public final TextView tvTenTip;

  /**
   * The four time fields are separate TextViews, one per unit, and each is looked up under its own
   * id. All four must exist for bind to succeed.
   */
  @NonNull
  public final TextView tvTimeDay;

  @NonNull
  public final TextView tvTimeHour;

  @NonNull
  public final TextView tvTimeMinute;

  @NonNull
  public final TextView tvTimeSecond;

  private ActivityShuangdanBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnConvertPowerRecord, @NonNull Button btnPkOne, @NonNull Button btnPkTen,
      @NonNull TextView btnShareActivity, @NonNull FrameLayout ffRewardContainer,
      @NonNull ImageView ivBannerTitle, @NonNull ImageView ivGameTitle, @NonNull ImageView ivLeft1,
      @NonNull ImageView ivLeftPeople, @NonNull ImageView ivLeftWin, @NonNull ImageView ivRight1,
      @NonNull ImageView ivRightPeople, @NonNull ImageView ivRightWin,
      @NonNull LinearLayout llRuleContainer, @NonNull LinearLayout llWinRecords,
      @NonNull TextView tvBack, @NonNull TextView tvCountDownTitle, @NonNull TextView tvLeftName,
      @NonNull TextView tvOneTip, @NonNull TextView tvPower, @NonNull TextView tvRewardCount,
      @NonNull TextView tvRightName, @NonNull TextView tvTenTip, @NonNull TextView tvTimeDay,
      @NonNull TextView tvTimeHour, @NonNull TextView tvTimeMinute, @NonNull TextView tvTimeSecond) {
    this.rootView = rootView;
    this.btnConvertPowerRecord = btnConvertPowerRecord;
    this.btnPkOne = btnPkOne;
    this.btnPkTen = btnPkTen;
    this.btnShareActivity = btnShareActivity;
    this.ffRewardContainer = ffRewardContainer;
    this.ivBannerTitle = ivBannerTitle;
    this.ivGameTitle = ivGameTitle;
    this.ivLeft1 = ivLeft1;
    this.ivLeftPeople = ivLeftPeople;
    this.ivLeftWin = ivLeftWin;
    this.ivRight1 = ivRight1;
    this.ivRightPeople = ivRightPeople;
    this.ivRightWin = ivRightWin;
    this.llRuleContainer = llRuleContainer;
    this.llWinRecords = llWinRecords;
    this.tvBack = tvBack;
    this.tvCountDownTitle = tvCountDownTitle;
    this.tvLeftName = tvLeftName;
    this.tvOneTip = tvOneTip;
    this.tvPower = tvPower;
    this.tvRewardCount = tvRewardCount;
    this.tvRightName = tvRightName;
    this.tvTenTip = tvTenTip;
    this.tvTimeDay = tvTimeDay;
    this.tvTimeHour = tvTimeHour;
    this.tvTimeMinute = tvTimeMinute;
    this.tvTimeSecond = tvTimeSecond;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received, narrowed from View, so a caller can add it
    // to a parent or set it as content directly.
    return rootView;
  }

  @NonNull
  public static ActivityShuangdanBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShuangdanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout's own root rather than the parent.
    // A non-null parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.activity_shuangdan, parent, false);
    // Attaching by hand keeps the binding rooted at the inflated view. Passing true requires a
    // non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShuangdanBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the error.
    int id;
    // Each step stores the id before searching, so a break leaves id holding the one that was
    // absent. For example, if tv_power is missing, the nineteen lookups before it succeed, id
    // equals R.id.tv_power, and the later steps never run.
    missingId: {
      id = R.id.btn_convert_power_record;
      // findViewById searches the root and its descendants, so these ids may sit at any depth in
      // the layout.
      TextView btnConvertPowerRecord = rootView.findViewById(id);
      if (btnConvertPowerRecord == null) {
        break missingId;
      }

      id = R.id.btn_pk_one;
      Button btnPkOne = rootView.findViewById(id);
      if (btnPkOne == null) {
        break missingId;
      }

      id = R.id.btn_pk_ten;
      Button btnPkTen = rootView.findViewById(id);
      if (btnPkTen == null) {
        break missingId;
      }

      id = R.id.btn_share_activity;
      TextView btnShareActivity = rootView.findViewById(id);
      if (btnShareActivity == null) {
        break missingId;
      }

      id = R.id.ff_reward_container;
      FrameLayout ffRewardContainer = rootView.findViewById(id);
      if (ffRewardContainer == null) {
        break missingId;
      }

      id = R.id.iv_banner_title;
      ImageView ivBannerTitle = rootView.findViewById(id);
      if (ivBannerTitle == null) {
        break missingId;
      }

      id = R.id.iv_game_title;
      ImageView ivGameTitle = rootView.findViewById(id);
      if (ivGameTitle == null) {
        break missingId;
      }

      id = R.id.iv_left_1;
      ImageView ivLeft1 = rootView.findViewById(id);
      if (ivLeft1 == null) {
        break missingId;
      }

      // Ids here mix snake_case and camelCase because each R.id constant mirrors the name written
      // in the layout. Renaming an id there requires changing the matching constant here.
      id = R.id.ivLeftPeople;
      ImageView ivLeftPeople = rootView.findViewById(id);
      if (ivLeftPeople == null) {
        break missingId;
      }

      id = R.id.ivLeftWin;
      ImageView ivLeftWin = rootView.findViewById(id);
      if (ivLeftWin == null) {
        break missingId;
      }

      id = R.id.iv_right_1;
      ImageView ivRight1 = rootView.findViewById(id);
      if (ivRight1 == null) {
        break missingId;
      }

      id = R.id.ivRightPeople;
      ImageView ivRightPeople = rootView.findViewById(id);
      if (ivRightPeople == null) {
        break missingId;
      }

      id = R.id.ivRightWin;
      ImageView ivRightWin = rootView.findViewById(id);
      if (ivRightWin == null) {
        break missingId;
      }

      id = R.id.llRuleContainer;
      LinearLayout llRuleContainer = rootView.findViewById(id);
      if (llRuleContainer == null) {
        break missingId;
      }

      id = R.id.llWinRecords;
      LinearLayout llWinRecords = rootView.findViewById(id);
      if (llWinRecords == null) {
        break missingId;
      }

      id = R.id.tvBack;
      TextView tvBack = rootView.findViewById(id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tvCountDownTitle;
      TextView tvCountDownTitle = rootView.findViewById(id);
      if (tvCountDownTitle == null) {
        break missingId;
      }

      id = R.id.tvLeftName;
      TextView tvLeftName = rootView.findViewById(id);
      if (tvLeftName == null) {
        break missingId;
      }

      id = R.id.tv_one_tip;
      TextView tvOneTip = rootView.findViewById(id);
      if (tvOneTip == null) {
        break missingId;
      }

      id = R.id.tv_power;
      TextView tvPower = rootView.findViewById(id);
      if (tvPower == null) {
        break missingId;
      }

      id = R.id.tvRewardCount;
      TextView tvRewardCount = rootView.findViewById(id);
      if (tvRewardCount == null) {
        break missingId;
      }

      id = R.id.tvRightName;
      TextView tvRightName = rootView.findViewById(id);
      if (tvRightName == null) {
        break missingId;
      }

      id = R.id.tv_ten_tip;
      TextView tvTenTip = rootView.findViewById(id);
      if (tvTenTip == null) {
        break missingId;
      }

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

      // This line is reached only when all 27 lookups succeeded.
      return new ActivityShuangdanBinding((LinearLayout) rootView, btnConvertPowerRecord, btnPkOne,
          btnPkTen, btnShareActivity, ffRewardContainer, ivBannerTitle, ivGameTitle, ivLeft1,
          ivLeftPeople, ivLeftWin, ivRight1, ivRightPeople, ivRightWin, llRuleContainer,
          llWinRecords, tvBack, tvCountDownTitle, tvLeftName, tvOneTip, tvPower, tvRewardCount,
          tvRightName, tvTenTip, tvTimeDay, tvTimeHour, tvTimeMinute, tvTimeSecond);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the layout id instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required view surfaces here at bind time as an unchecked exception
    // that callers are not forced to catch.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
