/*
 * Binds the invite-friends header layout to typed view references so callers can reach each child
 * view without calling findViewById themselves. Callers either inflate the layout through one of
 * the inflate overloads or pass an existing root to bind. Both paths end in bind, which looks up
 * every required child by id, stops at the first one that is absent and throws with that id's
 * resource name. On success it hands all references to the private constructor, so every field of
 * a returned instance is non-null and never reassigned.
 */
package cn.com.eldaria.hotbit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.com.eldaria.hotbit.R;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * Instances can only be made through bind, directly or via inflate, because the constructor is
 * private. Callers read the public final fields after that and cannot change which views they
 * point to.
 */
public final class LayoutInviteFriendsHeaderBinding implements ViewBinding {
  /**
   * Holds the same object as llContainer, because bind casts the root once for each and passes
   * both to the constructor.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only EditText in the binding, found by the id etAddLinkLabel.
   */
  @NonNull
  public final EditText etAddLinkLabel;

  /**
   * Typed as a LinearLayout even though the field name starts with fl. It is found by the id
   * fl_default_contain.
   */
  @NonNull
  public final LinearLayout flDefaultContain;

  @NonNull
  public final FrameLayout flInviteNow;

  @NonNull
  public final FrameLayout flInviteRecord;

  @NonNull
  public final FrameLayout flRebateRecord;

  /**
   * Found by the id flew_box_layout; the field name is that id written in camel case.
   */
  @NonNull
  public final FlexboxLayout flewBoxLayout;

  @NonNull
  public final ImageView ivBroadcast;

  /**
   * This and line2 through line5 are plain Views found by the ids line_1 to line_5, so the suffix
   * digit matches the id's digit.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  @NonNull
  public final View line5;

  /**
   * Not looked up by id at all; bind fills it by casting the root view itself.
   */
  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final RecyclerView recyclerViewRules;

  @NonNull
  public final TabLayout tabRule;

  @NonNull
  public final TextView tvAddLink;

  @NonNull
  public final TextView tvAddLinkContent;

  @NonNull
  public final TextView tvAddLinkContent2;

  @NonNull
  public final TextView tvAddLinkTitle;

  @NonNull
  public final TextView tvCumulativePrice;

  @NonNull
  public final TextView tvCumulativePriceMoney;

  @NonNull
  public final TextView tvCumulativeTitle;

  /**
   * Differs from tvEtfRebateRatio only in letter case. This one is a TextView found by the id
   * tvETFRebateRatio.
   */
  @NonNull
  public final TextView tvETFRebateRatio;

  /**
   * A FrameLayout, not a TextView, found by the id tv_etf_rebate_ratio. Mixing it up with
   * tvETFRebateRatio above fails at compile time only when a TextView-specific call is made on it.
   */
  @NonNull
  public final FrameLayout tvEtfRebateRatio;

  @NonNull
  public final TextView tvLevel1Number;

  @NonNull
  public final TextView tvLevel1RebatePeople;

  @NonNull
  public final TextView tvLevel2Number;

  @NonNull
  public final TextView tvLevel2RebatePeople;

  /**
   * Found by the snake-case id tv_link_first_rate. The camel-case id tvLinkFirstRate goes to
   * tvLinkFirstRate1, so the field named like an id does not hold that id's view.
   */
  @NonNull
  public final TextView tvLinkFirstRate;

  @NonNull
  public final TextView tvLinkFirstRate1;

  /**
   * Found by tv_link_first_rate_2, while tvLinkFirstRate21 holds the view with id
   * tvLinkFirstRate2. Both ids map to the same camel-case name, and the trailing 1 is what
   * separates the fields.
   */
  @NonNull
  public final TextView tvLinkFirstRate2;

  @NonNull
  public final TextView tvLinkFirstRate21;

  /**
   * Same pairing as the first-rate fields: this one comes from tv_link_second_rate, and
   * tvLinkSecondRate1 comes from tvLinkSecondRate.
   */
  @NonNull
  public final TextView tvLinkSecondRate;

  @NonNull
  public final TextView tvLinkSecondRate1;

  @NonNull
  public final TextView tvLinkSecondRate2;

  @NonNull
  public final TextView tvLinkSecondRate21;

  /**
   * From tv_link_url. The view with id tvLinkUrl is held by tvLinkUrl1.
   */
  @NonNull
  public final TextView tvLinkUrl;

  @NonNull
  public final TextView tvLinkUrl1;

  @NonNull
  public final TextView tvNoteRight;

  @NonNull
  public final TextView tvRate0;

  /**
   * From the id tvRate0_2. The underscore is dropped in the field name, so the trailing 2 marks
   * the second view of a pair, not part of the number.
   */
  @NonNull
  public final TextView tvRate02;

  @NonNull
  public final TextView tvRate10;

  /**
   * From the id tvRate10_2, so the 102 in the name reads as 10 plus suffix 2, not as the number
   * 102. The same rule gives tvRate152, tvRate202 and tvRate52.
   */
  @NonNull
  public final TextView tvRate102;

  @NonNull
  public final TextView tvRate15;

  @NonNull
  public final TextView tvRate152;

  @NonNull
  public final TextView tvRate20;

  @NonNull
  public final TextView tvRate202;

  @NonNull
  public final TextView tvRate5;

  @NonNull
  public final TextView tvRate52;

  /**
   * A FrameLayout from tv_spot_rebate_ratio. The TextView with id tvSpotRebateRatio is held by
   * tvSpotRebateRatio1.
   */
  @NonNull
  public final FrameLayout tvSpotRebateRatio;

  @NonNull
  public final TextView tvSpotRebateRatio1;

  @NonNull
  public final TextView tvTodayRebatePrice;

  @NonNull
  public final TextView tvTodayRebatePriceMoney;

  /**
   * A FrameLayout despite the tv prefix, found by tv_today_rebate_title.
   */
  @NonNull
  public final FrameLayout tvTodayRebateTitle;

  @NonNull
  public final TextView tvUid;

  @NonNull
  public final TextView tvUidTitle;

  @NonNull
  public final TextView tvUpgrade;

  /**
   * From view_bg_1; viewBg2 comes from view_bg_2 in the same way.
   */
  @NonNull
  public final View viewBg1;

  @NonNull
  public final View viewBg2;

  /**
   * From view_split; viewSplit2 comes from view_split_2.
   */
  @NonNull
  public final View viewSplit;

  @NonNull
  public final View viewSplit2;

  /**
   * Called only from bind, which must pass arguments in exactly this order. Many neighbouring
   * parameters share the type TextView, so swapping two of them still compiles but leaves the
   * fields pointing at the wrong views.
   */
  private LayoutInviteFriendsHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etAddLinkLabel, @NonNull LinearLayout flDefaultContain,
      @NonNull FrameLayout flInviteNow, @NonNull FrameLayout flInviteRecord,
      @NonNull FrameLayout flRebateRecord, @NonNull FlexboxLayout flewBoxLayout,
      @NonNull ImageView ivBroadcast, @NonNull View line1, @NonNull View line2, @NonNull View line3,
      @NonNull View line4, @NonNull View line5, @NonNull LinearLayout llContainer,
      @NonNull RecyclerView recyclerViewRules, @NonNull TabLayout tabRule,
      @NonNull TextView tvAddLink, @NonNull TextView tvAddLinkContent,
      @NonNull TextView tvAddLinkContent2, @NonNull TextView tvAddLinkTitle,
      @NonNull TextView tvCumulativePrice, @NonNull TextView tvCumulativePriceMoney,
      @NonNull TextView tvCumulativeTitle, @NonNull TextView tvETFRebateRatio,
      @NonNull FrameLayout tvEtfRebateRatio, @NonNull TextView tvLevel1Number,
      @NonNull TextView tvLevel1RebatePeople, @NonNull TextView tvLevel2Number,
      @NonNull TextView tvLevel2RebatePeople, @NonNull TextView tvLinkFirstRate,
      @NonNull TextView tvLinkFirstRate1, @NonNull TextView tvLinkFirstRate2,
      @NonNull TextView tvLinkFirstRate21, @NonNull TextView tvLinkSecondRate,
      @NonNull TextView tvLinkSecondRate1, @NonNull TextView tvLinkSecondRate2,
      @NonNull TextView tvLinkSecondRate21, @NonNull TextView tvLinkUrl,
      @NonNull TextView tvLinkUrl1, @NonNull TextView tvNoteRight, @NonNull TextView tvRate0,
      @NonNull TextView tvRate02, @NonNull TextView tvRate10, @NonNull TextView tvRate102,
      @NonNull TextView tvRate15, @NonNull TextView tvRate152, @NonNull TextView tvRate20,
      @NonNull TextView tvRate202, @NonNull TextView tvRate5, @NonNull TextView tvRate52,
      @NonNull FrameLayout tvSpotRebateRatio, @NonNull TextView tvSpotRebateRatio1,
      @NonNull TextView tvTodayRebatePrice, @NonNull TextView tvTodayRebatePriceMoney,
      @NonNull FrameLayout tvTodayRebateTitle, @NonNull TextView tvUid,
      @NonNull TextView tvUidTitle, @NonNull TextView tvUpgrade, @NonNull View viewBg1,
      @NonNull View viewBg2, @NonNull View viewSplit, @NonNull View viewSplit2) {
    // The root is kept private and exposed through getRoot, while every child reference is a
    // public field.
    this.rootView = rootView;
    this.etAddLinkLabel = etAddLinkLabel;
    this.flDefaultContain = flDefaultContain;
    this.flInviteNow = flInviteNow;
    this.flInviteRecord = flInviteRecord;
    this.flRebateRecord = flRebateRecord;
    this.flewBoxLayout = flewBoxLayout;
    this.ivBroadcast = ivBroadcast;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.line5 = line5;
    this.llContainer = llContainer;
    this.recyclerViewRules = recyclerViewRules;
    this.tabRule = tabRule;
    this.tvAddLink = tvAddLink;
    this.tvAddLinkContent = tvAddLinkContent;
    this.tvAddLinkContent2 = tvAddLinkContent2;
    this.tvAddLinkTitle = tvAddLinkTitle;
    this.tvCumulativePrice = tvCumulativePrice;
    this.tvCumulativePriceMoney = tvCumulativePriceMoney;
    this.tvCumulativeTitle = tvCumulativeTitle;
    this.tvETFRebateRatio = tvETFRebateRatio;
    this.tvEtfRebateRatio = tvEtfRebateRatio;
    this.tvLevel1Number = tvLevel1Number;
    this.tvLevel1RebatePeople = tvLevel1RebatePeople;
    this.tvLevel2Number = tvLevel2Number;
    this.tvLevel2RebatePeople = tvLevel2RebatePeople;
    this.tvLinkFirstRate = tvLinkFirstRate;
    this.tvLinkFirstRate1 = tvLinkFirstRate1;
    this.tvLinkFirstRate2 = tvLinkFirstRate2;
    this.tvLinkFirstRate21 = tvLinkFirstRate21;
    this.tvLinkSecondRate = tvLinkSecondRate;
    this.tvLinkSecondRate1 = tvLinkSecondRate1;
    this.tvLinkSecondRate2 = tvLinkSecondRate2;
    this.tvLinkSecondRate21 = tvLinkSecondRate21;
    this.tvLinkUrl = tvLinkUrl;
    this.tvLinkUrl1 = tvLinkUrl1;
    this.tvNoteRight = tvNoteRight;
    this.tvRate0 = tvRate0;
    this.tvRate02 = tvRate02;
    this.tvRate10 = tvRate10;
    this.tvRate102 = tvRate102;
    this.tvRate15 = tvRate15;
    this.tvRate152 = tvRate152;
    this.tvRate20 = tvRate20;
    this.tvRate202 = tvRate202;
    this.tvRate5 = tvRate5;
    this.tvRate52 = tvRate52;
    this.tvSpotRebateRatio = tvSpotRebateRatio;
    this.tvSpotRebateRatio1 = tvSpotRebateRatio1;
    this.tvTodayRebatePrice = tvTodayRebatePrice;
    this.tvTodayRebatePriceMoney = tvTodayRebatePriceMoney;
    this.tvTodayRebateTitle = tvTodayRebateTitle;
    this.tvUid = tvUid;
    this.tvUidTitle = tvUidTitle;
    this.tvUpgrade = tvUpgrade;
    this.viewBg1 = viewBg1;
    this.viewBg2 = viewBg2;
    this.viewSplit = viewSplit;
    this.viewSplit2 = viewSplit2;
  }

  /**
   * Returns the LinearLayout that bind received, which is also the object in llContainer.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the header's root gets no layout parameters from a container
   * until one is added later.
   */
  @NonNull
  public static LayoutInviteFriendsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because the attach step calls addView on
   * it.
   */
  @NonNull
  public static LayoutInviteFriendsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attach, even when a parent is given. The parent is still used to
    // build the root's layout parameters, and the returned view stays the header root rather than
    // the parent, which bind needs.
    View root = inflater.inflate(R.layout.layout_invite_friends_header, parent, false);
    // The manual addView performs the attach that the inflate call skipped. When parent is null
    // and this flag is true, the call throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Can throw NullPointerException naming a missing id if the inflated layout lacks any view
    // that bind expects.
    return bind(root);
  }

  /**
   * Checks the children in a fixed order and reports only the first missing one, even if several
   * are absent. The root must be a LinearLayout, or the cast further down throws
   * ClassCastException.
   */
  @NonNull
  public static LayoutInviteFriendsHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // The labelled block lets each failed check jump straight past the constructor call. The
    // return sits inside the block, so the code after it runs only when a view was not found.
    missingId: {
      // Setting id before each lookup means that at a break, id still holds the id whose lookup
      // returned null.
      id = R.id.etAddLinkLabel;
      // findViewById matches the root itself as well as its descendants, so a child sharing an id
      // with another view in this tree may resolve to whichever match the search reaches first.
      EditText etAddLinkLabel = rootView.findViewById(R.id.etAddLinkLabel);
      if (etAddLinkLabel == null) {
        break missingId;
      }

      id = R.id.fl_default_contain;
      LinearLayout flDefaultContain = rootView.findViewById(R.id.fl_default_contain);
      if (flDefaultContain == null) {
        break missingId;
      }

      id = R.id.flInviteNow;
      FrameLayout flInviteNow = rootView.findViewById(R.id.flInviteNow);
      if (flInviteNow == null) {
        break missingId;
      }

      id = R.id.flInviteRecord;
      FrameLayout flInviteRecord = rootView.findViewById(R.id.flInviteRecord);
      if (flInviteRecord == null) {
        break missingId;
      }

      id = R.id.flRebateRecord;
      FrameLayout flRebateRecord = rootView.findViewById(R.id.flRebateRecord);
      if (flRebateRecord == null) {
        break missingId;
      }

      id = R.id.flew_box_layout;
      FlexboxLayout flewBoxLayout = rootView.findViewById(R.id.flew_box_layout);
      if (flewBoxLayout == null) {
        break missingId;
      }

      id = R.id.ivBroadcast;
      ImageView ivBroadcast = rootView.findViewById(R.id.ivBroadcast);
      if (ivBroadcast == null) {
        break missingId;
      }

      id = R.id.line_1;
      View line1 = rootView.findViewById(R.id.line_1);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line_2;
      View line2 = rootView.findViewById(R.id.line_2);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line_3;
      View line3 = rootView.findViewById(R.id.line_3);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.line_4;
      View line4 = rootView.findViewById(R.id.line_4);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.line_5;
      View line5 = rootView.findViewById(R.id.line_5);
      if (line5 == null) {
        break missingId;
      }

      // No id is set and no null check runs here, because the root is always present. A
      // non-LinearLayout root fails with ClassCastException rather than the missing-view
      // exception.
      LinearLayout llContainer = (LinearLayout) rootView;

      // Lookups continue with the id recorded again. If this one fails, the message names
      // recyclerViewRules and not the earlier line_5.
      id = R.id.recyclerViewRules;
      RecyclerView recyclerViewRules = rootView.findViewById(R.id.recyclerViewRules);
      if (recyclerViewRules == null) {
        break missingId;
      }

      id = R.id.tab_rule;
      TabLayout tabRule = rootView.findViewById(R.id.tab_rule);
      if (tabRule == null) {
        break missingId;
      }

      id = R.id.tvAddLink;
      TextView tvAddLink = rootView.findViewById(R.id.tvAddLink);
      if (tvAddLink == null) {
        break missingId;
      }

      id = R.id.tv_add_link_content;
      TextView tvAddLinkContent = rootView.findViewById(R.id.tv_add_link_content);
      if (tvAddLinkContent == null) {
        break missingId;
      }

      id = R.id.tv_add_link_content_2;
      TextView tvAddLinkContent2 = rootView.findViewById(R.id.tv_add_link_content_2);
      if (tvAddLinkContent2 == null) {
        break missingId;
      }

      id = R.id.tv_add_link_title;
      TextView tvAddLinkTitle = rootView.findViewById(R.id.tv_add_link_title);
      if (tvAddLinkTitle == null) {
        break missingId;
      }

      id = R.id.tvCumulativePrice;
      TextView tvCumulativePrice = rootView.findViewById(R.id.tvCumulativePrice);
      if (tvCumulativePrice == null) {
        break missingId;
      }

      id = R.id.tvCumulativePriceMoney;
      TextView tvCumulativePriceMoney = rootView.findViewById(R.id.tvCumulativePriceMoney);
      if (tvCumulativePriceMoney == null) {
        break missingId;
      }

      id = R.id.tv_cumulative_title;
      TextView tvCumulativeTitle = rootView.findViewById(R.id.tv_cumulative_title);
      if (tvCumulativeTitle == null) {
        break missingId;
      }

      // This id and tv_etf_rebate_ratio just below are different resources. They are told apart
      // only by spelling and case, and are checked and reported separately.
      id = R.id.tvETFRebateRatio;
      TextView tvETFRebateRatio = rootView.findViewById(R.id.tvETFRebateRatio);
      if (tvETFRebateRatio == null) {
        break missingId;
      }

      id = R.id.tv_etf_rebate_ratio;
      FrameLayout tvEtfRebateRatio = rootView.findViewById(R.id.tv_etf_rebate_ratio);
      if (tvEtfRebateRatio == null) {
        break missingId;
      }

      id = R.id.tvLevel1Number;
      TextView tvLevel1Number = rootView.findViewById(R.id.tvLevel1Number);
      if (tvLevel1Number == null) {
        break missingId;
      }

      id = R.id.tv_level_1_rebate_people;
      TextView tvLevel1RebatePeople = rootView.findViewById(R.id.tv_level_1_rebate_people);
      if (tvLevel1RebatePeople == null) {
        break missingId;
      }

      id = R.id.tvLevel2Number;
      TextView tvLevel2Number = rootView.findViewById(R.id.tvLevel2Number);
      if (tvLevel2Number == null) {
        break missingId;
      }

      id = R.id.tv_level_2_rebate_people;
      TextView tvLevel2RebatePeople = rootView.findViewById(R.id.tv_level_2_rebate_people);
      if (tvLevel2RebatePeople == null) {
        break missingId;
      }

      id = R.id.tv_link_first_rate;
      TextView tvLinkFirstRate = rootView.findViewById(R.id.tv_link_first_rate);
      if (tvLinkFirstRate == null) {
        break missingId;
      }

      // The camel-case id is stored in the local and field tvLinkFirstRate1, not tvLinkFirstRate.
      id = R.id.tvLinkFirstRate;
      TextView tvLinkFirstRate1 = rootView.findViewById(R.id.tvLinkFirstRate);
      if (tvLinkFirstRate1 == null) {
        break missingId;
      }

      id = R.id.tv_link_first_rate_2;
      TextView tvLinkFirstRate2 = rootView.findViewById(R.id.tv_link_first_rate_2);
      if (tvLinkFirstRate2 == null) {
        break missingId;
      }

      id = R.id.tvLinkFirstRate2;
      TextView tvLinkFirstRate21 = rootView.findViewById(R.id.tvLinkFirstRate2);
      if (tvLinkFirstRate21 == null) {
        break missingId;
      }

      id = R.id.tv_link_second_rate;
      TextView tvLinkSecondRate = rootView.findViewById(R.id.tv_link_second_rate);
      if (tvLinkSecondRate == null) {
        break missingId;
      }

      id = R.id.tvLinkSecondRate;
      TextView tvLinkSecondRate1 = rootView.findViewById(R.id.tvLinkSecondRate);
      if (tvLinkSecondRate1 == null) {
        break missingId;
      }

      id = R.id.tv_link_second_rate_2;
      TextView tvLinkSecondRate2 = rootView.findViewById(R.id.tv_link_second_rate_2);
      if (tvLinkSecondRate2 == null) {
        break missingId;
      }

      id = R.id.tvLinkSecondRate2;
      TextView tvLinkSecondRate21 = rootView.findViewById(R.id.tvLinkSecondRate2);
      if (tvLinkSecondRate21 == null) {
        break missingId;
      }

      id = R.id.tv_link_url;
      TextView tvLinkUrl = rootView.findViewById(R.id.tv_link_url);
      if (tvLinkUrl == null) {
        break missingId;
      }

      id = R.id.tvLinkUrl;
      TextView tvLinkUrl1 = rootView.findViewById(R.id.tvLinkUrl);
      if (tvLinkUrl1 == null) {
        break missingId;
      }

      id = R.id.tvNoteRight;
      TextView tvNoteRight = rootView.findViewById(R.id.tvNoteRight);
      if (tvNoteRight == null) {
        break missingId;
      }

      id = R.id.tvRate0;
      TextView tvRate0 = rootView.findViewById(R.id.tvRate0);
      if (tvRate0 == null) {
        break missingId;
      }

      // Each tvRateN check is followed by its tvRateN_2 partner, so a missing partner is reported
      // right after its first view succeeds.
      id = R.id.tvRate0_2;
      TextView tvRate02 = rootView.findViewById(R.id.tvRate0_2);
      if (tvRate02 == null) {
        break missingId;
      }

      id = R.id.tvRate10;
      TextView tvRate10 = rootView.findViewById(R.id.tvRate10);
      if (tvRate10 == null) {
        break missingId;
      }

      id = R.id.tvRate10_2;
      TextView tvRate102 = rootView.findViewById(R.id.tvRate10_2);
      if (tvRate102 == null) {
        break missingId;
      }

      id = R.id.tvRate15;
      TextView tvRate15 = rootView.findViewById(R.id.tvRate15);
      if (tvRate15 == null) {
        break missingId;
      }

      id = R.id.tvRate15_2;
      TextView tvRate152 = rootView.findViewById(R.id.tvRate15_2);
      if (tvRate152 == null) {
        break missingId;
      }

      id = R.id.tvRate20;
      TextView tvRate20 = rootView.findViewById(R.id.tvRate20);
      if (tvRate20 == null) {
        break missingId;
      }

      id = R.id.tvRate20_2;
      TextView tvRate202 = rootView.findViewById(R.id.tvRate20_2);
      if (tvRate202 == null) {
        break missingId;
      }

      id = R.id.tvRate5;
      TextView tvRate5 = rootView.findViewById(R.id.tvRate5);
      if (tvRate5 == null) {
        break missingId;
      }

      id = R.id.tvRate5_2;
      TextView tvRate52 = rootView.findViewById(R.id.tvRate5_2);
      if (tvRate52 == null) {
        break missingId;
      }

      // The FrameLayout lookup comes before the TextView with the camel-case id, matching the
      // constructor's argument order.
      id = R.id.tv_spot_rebate_ratio;
      FrameLayout tvSpotRebateRatio = rootView.findViewById(R.id.tv_spot_rebate_ratio);
      if (tvSpotRebateRatio == null) {
        break missingId;
      }

      // Read into tvSpotRebateRatio1 because the name tvSpotRebateRatio is already taken by the
      // FrameLayout above.
      id = R.id.tvSpotRebateRatio;
      TextView tvSpotRebateRatio1 = rootView.findViewById(R.id.tvSpotRebateRatio);
      if (tvSpotRebateRatio1 == null) {
        break missingId;
      }

      id = R.id.tvTodayRebatePrice;
      TextView tvTodayRebatePrice = rootView.findViewById(R.id.tvTodayRebatePrice);
      if (tvTodayRebatePrice == null) {
        break missingId;
      }

      id = R.id.tvTodayRebatePriceMoney;
      TextView tvTodayRebatePriceMoney = rootView.findViewById(R.id.tvTodayRebatePriceMoney);
      if (tvTodayRebatePriceMoney == null) {
        break missingId;
      }

      id = R.id.tv_today_rebate_title;
      FrameLayout tvTodayRebateTitle = rootView.findViewById(R.id.tv_today_rebate_title);
      if (tvTodayRebateTitle == null) {
        break missingId;
      }

      id = R.id.tvUid;
      TextView tvUid = rootView.findViewById(R.id.tvUid);
      if (tvUid == null) {
        break missingId;
      }

      id = R.id.tv_uid_title;
      TextView tvUidTitle = rootView.findViewById(R.id.tv_uid_title);
      if (tvUidTitle == null) {
        break missingId;
      }

      id = R.id.tvUpgrade;
      TextView tvUpgrade = rootView.findViewById(R.id.tvUpgrade);
      if (tvUpgrade == null) {
        break missingId;
      }

      id = R.id.view_bg_1;
      View viewBg1 = rootView.findViewById(R.id.view_bg_1);
      if (viewBg1 == null) {
        break missingId;
      }

      id = R.id.view_bg_2;
      View viewBg2 = rootView.findViewById(R.id.view_bg_2);
      if (viewBg2 == null) {
        break missingId;
      }

      id = R.id.view_split;
      View viewSplit = rootView.findViewById(R.id.view_split);
      if (viewSplit == null) {
        break missingId;
      }

      id = R.id.view_split_2;
      View viewSplit2 = rootView.findViewById(R.id.view_split_2);
      if (viewSplit2 == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded. The root is cast again for the rootView
      // parameter and also passed as llContainer, so both fields refer to the same view.
      return new LayoutInviteFriendsHeaderBinding((LinearLayout) rootView, etAddLinkLabel,
          flDefaultContain, flInviteNow, flInviteRecord, flRebateRecord, flewBoxLayout, ivBroadcast,
          line1, line2, line3, line4, line5, llContainer, recyclerViewRules, tabRule, tvAddLink,
          tvAddLinkContent, tvAddLinkContent2, tvAddLinkTitle, tvCumulativePrice,
          tvCumulativePriceMoney, tvCumulativeTitle, tvETFRebateRatio, tvEtfRebateRatio,
          tvLevel1Number, tvLevel1RebatePeople, tvLevel2Number, tvLevel2RebatePeople,
          tvLinkFirstRate, tvLinkFirstRate1, tvLinkFirstRate2, tvLinkFirstRate21, tvLinkSecondRate,
          tvLinkSecondRate1, tvLinkSecondRate2, tvLinkSecondRate21, tvLinkUrl, tvLinkUrl1,
          tvNoteRight, tvRate0, tvRate02, tvRate10, tvRate102, tvRate15, tvRate152, tvRate20,
          tvRate202, tvRate5, tvRate52, tvSpotRebateRatio, tvSpotRebateRatio1, tvTodayRebatePrice,
          tvTodayRebatePriceMoney, tvTodayRebateTitle, tvUid, tvUidTitle, tvUpgrade, viewBg1,
          viewBg2, viewSplit, viewSplit2);
    }
    // Runs only after a break. For example, if every view through tabRule is found but tvAddLink
    // is not, id was last set to R.id.tvAddLink, and getResourceName yields a name of the form
    // package:id/tvAddLink.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException carrying that name, not as a null field,
    // so any returned binding can be used without null checks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
