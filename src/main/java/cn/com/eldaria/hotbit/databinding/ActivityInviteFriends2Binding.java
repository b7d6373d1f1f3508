/*
 * Holds typed references to the views of the activity_invite_friends_2 layout so callers can reach
 * them without looking each one up. Either inflate overload inflates that layout and hands its
 * root to bind, or a caller passes an already inflated root straight to bind. bind looks up every
 * required child by id in a fixed order. It throws a NullPointerException naming the first one not
 * found, and otherwise builds the binding through the private constructor. Every view field is
 * final and set once, and the root is reached only through getRoot.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.com.eldaria.hotbit.R;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * Implements the AndroidX ViewBinding contract, whose single method is getRoot. Instances come
 * only from bind, because the constructor is private.
 */
public final class ActivityInviteFriends2Binding implements ViewBinding {
    /**
     * Top-level view of the layout, kept private so getRoot is the one way to reach it. bind casts
     * the view it is given to LinearLayout before it is stored here.
     */
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final EditText etAddLinkLabel;

    @NonNull
    public final FrameLayout flDefaultContain;

    @NonNull
    public final FrameLayout flInviteNow;

    @NonNull
    public final FrameLayout flInviteRecord;

    @NonNull
    public final FrameLayout flRebateRecord;

    /**
     * Typed as FlexboxLayout from the Google flexbox library, so the view with this id must be
     * that class or a subclass. Otherwise the generic findViewById result fails its cast in bind
     * with a ClassCastException.
     */
    @NonNull
    public final FlexboxLayout flewBoxLayout;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivBroadcast;

    /**
     * line1 through line5, viewBg1 and viewSplit are typed as plain View, so bind only checks that
     * they exist and accepts any view class the layout declares for them.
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

    @NonNull
    public final NestedScrollView nestedScrollView;

    /**
     * recyclerView and recyclerViewRules are two separate lists. Nothing in this binding sets an
     * adapter or layout manager on either of them.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RecyclerView recyclerViewRules;

    @NonNull
    public final TabLayout tabRule;

    @NonNull
    public final TextView tvAddLink;

    @NonNull
    public final TextView tvAddLinkContent;

    @NonNull
    public final TextView tvAddLinkTitle;

    @NonNull
    public final TextView tvCumulativePrice;

    @NonNull
    public final TextView tvCumulativePriceMoney;

    @NonNull
    public final TextView tvCumulativeTitle;

    /**
     * tvETFRebateRatio and tvEtfRebateRatio differ only in letter case. bind fills the first from
     * R.id.tvETFRebateRatio and the second from R.id.tv_etf_rebate_ratio, so they refer to two
     * distinct views.
     */
    @NonNull
    public final TextView tvETFRebateRatio;

    @NonNull
    public final TextView tvEtfRebateRatio;

    @NonNull
    public final TextView tvLevel1Number;

    @NonNull
    public final TextView tvLevel1RebatePeople;

    @NonNull
    public final TextView tvLevel2Number;

    @NonNull
    public final TextView tvLevel2RebatePeople;

    /**
     * In these pairs the field names do not follow the id names. tvLinkFirstRate comes from
     * R.id.tv_link_first_rate while tvLinkFirstRate1 comes from R.id.tvLinkFirstRate, and
     * tvLinkSecondRate and tvLinkSecondRate1 follow the same pattern.
     */
    @NonNull
    public final TextView tvLinkFirstRate;

    @NonNull
    public final TextView tvLinkFirstRate1;

    @NonNull
    public final TextView tvLinkSecondRate;

    @NonNull
    public final TextView tvLinkSecondRate1;

    /**
     * Here the pairing runs the other way: tvLinkUrl comes from R.id.tvLinkUrl and tvLinkUrl1 from
     * R.id.tv_link_url.
     */
    @NonNull
    public final TextView tvLinkUrl;

    @NonNull
    public final TextView tvLinkUrl1;

    @NonNull
    public final TextView tvNoteRight;

    /**
     * Fields are declared in plain string order of their names. That is why tvRate5 follows
     * tvRate20 here, in the constructor parameters and in bind.
     */
    @NonNull
    public final TextView tvRate0;

    @NonNull
    public final TextView tvRate10;

    @NonNull
    public final TextView tvRate15;

    @NonNull
    public final TextView tvRate20;

    @NonNull
    public final TextView tvRate5;

    /**
     * tvSpotRebateRatio comes from R.id.tv_spot_rebate_ratio and tvSpotRebateRatio1 from
     * R.id.tvSpotRebateRatio. This matches the tvLinkFirstRate pairing rather than the tvLinkUrl
     * one.
     */
    @NonNull
    public final TextView tvSpotRebateRatio;

    @NonNull
    public final TextView tvSpotRebateRatio1;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvTodayRebatePrice;

    @NonNull
    public final TextView tvTodayRebatePriceMoney;

    @NonNull
    public final TextView tvTodayRebateTitle;

    @NonNull
    public final TextView tvUid;

    @NonNull
    public final TextView tvUidTitle;

    @NonNull
    public final TextView tvUpgrade;

    @NonNull
    public final TextView tvUpgradeTip;

    @NonNull
    public final View viewBg1;

    @NonNull
    public final View viewSplit;

    /**
     * Only stores its arguments and performs no lookup or null check itself. It relies on bind,
     * its caller here, to pass views that were all found. Parameters follow field order, and most
     * share a type, so swapping two same-typed arguments in bind would still compile but wire the
     * wrong view to a field.
     */
    private ActivityInviteFriends2Binding(@NonNull LinearLayout rootView, @NonNull EditText etAddLinkLabel,
            @NonNull FrameLayout flDefaultContain, @NonNull FrameLayout flInviteNow,
            @NonNull FrameLayout flInviteRecord, @NonNull FrameLayout flRebateRecord,
            @NonNull FlexboxLayout flewBoxLayout, @NonNull ImageView ivBack, @NonNull ImageView ivBroadcast,
            @NonNull View line1, @NonNull View line2, @NonNull View line3, @NonNull View line4,
            @NonNull View line5, @NonNull NestedScrollView nestedScrollView,
            @NonNull RecyclerView recyclerView, @NonNull RecyclerView recyclerViewRules,
            @NonNull TabLayout tabRule, @NonNull TextView tvAddLink, @NonNull TextView tvAddLinkContent,
            @NonNull TextView tvAddLinkTitle, @NonNull TextView tvCumulativePrice,
            @NonNull TextView tvCumulativePriceMoney, @NonNull TextView tvCumulativeTitle,
            @NonNull TextView tvETFRebateRatio, @NonNull TextView tvEtfRebateRatio,
            @NonNull TextView tvLevel1Number, @NonNull TextView tvLevel1RebatePeople,
            @NonNull TextView tvLevel2Number, @NonNull TextView tvLevel2RebatePeople,
            @NonNull TextView tvLinkFirstRate, @NonNull TextView tvLinkFirstRate1,
            @NonNull TextView tvLinkSecondRate, @NonNull TextView tvLinkSecondRate1,
            @NonNull TextView tvLinkUrl, @NonNull TextView tvLinkUrl1, @NonNull TextView tvNoteRight,
            @NonNull TextView tvRate0, @NonNull TextView tvRate10, @NonNull TextView tvRate15,
            @NonNull TextView tvRate20, @NonNull TextView tvRate5, @NonNull TextView tvSpotRebateRatio,
            @NonNull TextView tvSpotRebateRatio1, @NonNull TextView tvTitle,
            @NonNull TextView tvTodayRebatePrice, @NonNull TextView tvTodayRebatePriceMoney,
            @NonNull TextView tvTodayRebateTitle, @NonNull TextView tvUid, @NonNull TextView tvUidTitle,
            @NonNull TextView tvUpgrade, @NonNull TextView tvUpgradeTip, @NonNull View viewBg1,
            @NonNull View viewSplit) {
        // The one assignment that is not name for name: the rootView parameter lands in the
        // rootLayout field.
        this.rootLayout = rootView;
        this.etAddLinkLabel = etAddLinkLabel;
        this.flDefaultContain = flDefaultContain;
        this.flInviteNow = flInviteNow;
        this.flInviteRecord = flInviteRecord;
        this.flRebateRecord = flRebateRecord;
        this.flewBoxLayout = flewBoxLayout;
        this.ivBack = ivBack;
        this.ivBroadcast = ivBroadcast;
        this.line1 = line1;
        this.line2 = line2;
        this.line3 = line3;
        this.line4 = line4;
        this.line5 = line5;
        this.nestedScrollView = nestedScrollView;
        this.recyclerView = recyclerView;
        this.recyclerViewRules = recyclerViewRules;
        this.tabRule = tabRule;
        this.tvAddLink = tvAddLink;
        this.tvAddLinkContent = tvAddLinkContent;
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
        this.tvLinkSecondRate = tvLinkSecondRate;
        this.tvLinkSecondRate1 = tvLinkSecondRate1;
        this.tvLinkUrl = tvLinkUrl;
        this.tvLinkUrl1 = tvLinkUrl1;
        this.tvNoteRight = tvNoteRight;
        this.tvRate0 = tvRate0;
        this.tvRate10 = tvRate10;
        this.tvRate15 = tvRate15;
        this.tvRate20 = tvRate20;
        this.tvRate5 = tvRate5;
        this.tvSpotRebateRatio = tvSpotRebateRatio;
        this.tvSpotRebateRatio1 = tvSpotRebateRatio1;
        this.tvTitle = tvTitle;
        this.tvTodayRebatePrice = tvTodayRebatePrice;
        this.tvTodayRebatePriceMoney = tvTodayRebatePriceMoney;
        this.tvTodayRebateTitle = tvTodayRebateTitle;
        this.tvUid = tvUid;
        this.tvUidTitle = tvUidTitle;
        this.tvUpgrade = tvUpgrade;
        this.tvUpgradeTip = tvUpgradeTip;
        this.viewBg1 = viewBg1;
        this.viewSplit = viewSplit;
    }

    /**
     * Returns the root view that was passed to bind. The interface's View return type is narrowed
     * to LinearLayout, so callers can use LinearLayout methods on it without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    /**
     * Overload with no parent, so nothing is attached. Layout params declared on the layout's root
     * element are dropped, because LayoutInflater needs a parent to generate them.
     */
    @NonNull
    public static ActivityInviteFriends2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: when attachToParent is true, parent must be non-null. Otherwise parent.addView
     * throws a NullPointerException after the layout has already been inflated.
     */
    @NonNull
    public static ActivityInviteFriends2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching, so the call returns the layout's
        // own root rather than parent. A non-null parent is still used to build the root's layout
        // params, and attaching is done by hand below so bind always receives the layout root.
        View root = inflater.inflate(R.layout.activity_invite_friends_2, parent, false);
        if (attachToParent) {
            // Appends root as the last child of parent, using the layout params generated from
            // parent during inflation.
            parent.addView(root);
        }
        // Throws from bind if the inflated layout lacks any required id. When attachToParent was
        // true, the root stays added to parent in that case, since addView already ran.
        return bind(root);
    }

    /**
     * Accepts any view whose subtree holds the required ids; findViewById also matches rootView
     * itself. It never returns null: it either returns a complete binding or throws.
     */
    @NonNull
    public static ActivityInviteFriends2Binding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // Each step writes the id it is about to look up into id before searching, so a break
        // leaves it holding exactly the one that failed. Lookups run in field order, so when
        // several views are missing only the earliest is reported.
        missingId: {
            // Locals declared inside the block go out of scope after it. Only id, declared
            // outside, carries information to the error path below.
            id = R.id.etAddLinkLabel;
            EditText etAddLinkLabel = rootView.findViewById(id);
            if (etAddLinkLabel == null) {
                break missingId;
            }

            id = R.id.fl_default_contain;
            FrameLayout flDefaultContain = rootView.findViewById(id);
            if (flDefaultContain == null) {
                break missingId;
            }

            id = R.id.flInviteNow;
            FrameLayout flInviteNow = rootView.findViewById(id);
            if (flInviteNow == null) {
                break missingId;
            }

            id = R.id.flInviteRecord;
            FrameLayout flInviteRecord = rootView.findViewById(id);
            if (flInviteRecord == null) {
                break missingId;
            }

            id = R.id.flRebateRecord;
            FrameLayout flRebateRecord = rootView.findViewById(id);
            if (flRebateRecord == null) {
                break missingId;
            }

            id = R.id.flew_box_layout;
            FlexboxLayout flewBoxLayout = rootView.findViewById(id);
            if (flewBoxLayout == null) {
                break missingId;
            }

            id = R.id.ivBack;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ivBroadcast;
            ImageView ivBroadcast = rootView.findViewById(id);
            if (ivBroadcast == null) {
                break missingId;
            }

            id = R.id.line_1;
            // Assigned as plain View, so no cast can fail here and only absence is checked.
            View line1 = rootView.findViewById(id);
            if (line1 == null) {
                break missingId;
            }

            id = R.id.line_2;
            View line2 = rootView.findViewById(id);
            if (line2 == null) {
                break missingId;
            }

            id = R.id.line_3;
            View line3 = rootView.findViewById(id);
            if (line3 == null) {
                break missingId;
            }

            id = R.id.line_4;
            View line4 = rootView.findViewById(id);
            if (line4 == null) {
                break missingId;
            }

            id = R.id.line_5;
            View line5 = rootView.findViewById(id);
            if (line5 == null) {
                break missingId;
            }

            id = R.id.nestedScrollView;
            NestedScrollView nestedScrollView = rootView.findViewById(id);
            if (nestedScrollView == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.recyclerViewRules;
            RecyclerView recyclerViewRules = rootView.findViewById(id);
            if (recyclerViewRules == null) {
                break missingId;
            }

            id = R.id.tab_rule;
            // The generic findViewById result is cast at this assignment. A view with this id that
            // is not a TabLayout throws ClassCastException here rather than taking the missing-id
            // path.
            TabLayout tabRule = rootView.findViewById(id);
            if (tabRule == null) {
                break missingId;
            }

            id = R.id.tvAddLink;
            TextView tvAddLink = rootView.findViewById(id);
            if (tvAddLink == null) {
                break missingId;
            }

            id = R.id.tv_add_link_content;
            TextView tvAddLinkContent = rootView.findViewById(id);
            if (tvAddLinkContent == null) {
                break missingId;
            }

            id = R.id.tv_add_link_title;
            TextView tvAddLinkTitle = rootView.findViewById(id);
            if (tvAddLinkTitle == null) {
                break missingId;
            }

            id = R.id.tvCumulativePrice;
            TextView tvCumulativePrice = rootView.findViewById(id);
            if (tvCumulativePrice == null) {
                break missingId;
            }

            id = R.id.tvCumulativePriceMoney;
            TextView tvCumulativePriceMoney = rootView.findViewById(id);
            if (tvCumulativePriceMoney == null) {
                break missingId;
            }

            id = R.id.tv_cumulative_title;
            TextView tvCumulativeTitle = rootView.findViewById(id);
            if (tvCumulativeTitle == null) {
                break missingId;
            }

            id = R.id.tvETFRebateRatio;
            TextView tvETFRebateRatio = rootView.findViewById(id);
            if (tvETFRebateRatio == null) {
                break missingId;
            }

            id = R.id.tv_etf_rebate_ratio;
            TextView tvEtfRebateRatio = rootView.findViewById(id);
            if (tvEtfRebateRatio == null) {
                break missingId;
            }

            id = R.id.tvLevel1Number;
            TextView tvLevel1Number = rootView.findViewById(id);
            if (tvLevel1Number == null) {
                break missingId;
            }

            id = R.id.tv_level_1_rebate_people;
            TextView tvLevel1RebatePeople = rootView.findViewById(id);
            if (tvLevel1RebatePeople == null) {
                break missingId;
            }

            id = R.id.tvLevel2Number;
            TextView tvLevel2Number = rootView.findViewById(id);
            if (tvLevel2Number == null) {
                break missingId;
            }

            id = R.id.tv_level_2_rebate_people;
            TextView tvLevel2RebatePeople = rootView.findViewById(id);
            if (tvLevel2RebatePeople == null) {
                break missingId;
            }

            id = R.id.tv_link_first_rate;
            TextView tvLinkFirstRate = rootView.findViewById(id);
            if (tvLinkFirstRate == null) {
                break missingId;
            }

            id = R.id.tvLinkFirstRate;
            TextView tvLinkFirstRate1 = rootView.findViewById(id);
            if (tvLinkFirstRate1 == null) {
                break missingId;
            }

            id = R.id.tv_link_second_rate;
            TextView tvLinkSecondRate = rootView.findViewById(id);
            if (tvLinkSecondRate == null) {
                break missingId;
            }

            id = R.id.tvLinkSecondRate;
            TextView tvLinkSecondRate1 = rootView.findViewById(id);
            if (tvLinkSecondRate1 == null) {
                break missingId;
            }

            id = R.id.tvLinkUrl;
            TextView tvLinkUrl = rootView.findViewById(id);
            if (tvLinkUrl == null) {
                break missingId;
            }

            id = R.id.tv_link_url;
            TextView tvLinkUrl1 = rootView.findViewById(id);
            if (tvLinkUrl1 == null) {
                break missingId;
            }

            id = R.id.tvNoteRight;
            TextView tvNoteRight = rootView.findViewById(id);
            if (tvNoteRight == null) {
                break missingId;
            }

            // Worked example: say every earlier view is found but R.id.tvRate0 is absent. id is
            // set to R.id.tvRate0, the break skips all remaining lookups and the constructor call,
            // and the method throws with the resource name of tvRate0.
            id = R.id.tvRate0;
            TextView tvRate0 = rootView.findViewById(id);
            if (tvRate0 == null) {
                break missingId;
            }

            id = R.id.tvRate10;
            TextView tvRate10 = rootView.findViewById(id);
            if (tvRate10 == null) {
                break missingId;
            }

            id = R.id.tvRate15;
            TextView tvRate15 = rootView.findViewById(id);
            if (tvRate15 == null) {
                break missingId;
            }

            id = R.id.tvRate20;
            TextView tvRate20 = rootView.findViewById(id);
            if (tvRate20 == null) {
                break missingId;
            }

            id = R.id.tvRate5;
            TextView tvRate5 = rootView.findViewById(id);
            if (tvRate5 == null) {
                break missingId;
            }

            id = R.id.tv_spot_rebate_ratio;
            TextView tvSpotRebateRatio = rootView.findViewById(id);
            if (tvSpotRebateRatio == null) {
                break missingId;
            }

            id = R.id.tvSpotRebateRatio;
            TextView tvSpotRebateRatio1 = rootView.findViewById(id);
            if (tvSpotRebateRatio1 == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tvTodayRebatePrice;
            TextView tvTodayRebatePrice = rootView.findViewById(id);
            if (tvTodayRebatePrice == null) {
                break missingId;
            }

            id = R.id.tvTodayRebatePriceMoney;
            TextView tvTodayRebatePriceMoney = rootView.findViewById(id);
            if (tvTodayRebatePriceMoney == null) {
                break missingId;
            }

            id = R.id.tv_today_rebate_title;
            TextView tvTodayRebateTitle = rootView.findViewById(id);
            if (tvTodayRebateTitle == null) {
                break missingId;
            }

            id = R.id.tvUid;
            TextView tvUid = rootView.findViewById(id);
            if (tvUid == null) {
                break missingId;
            }

            id = R.id.tv_uid_title;
            TextView tvUidTitle = rootView.findViewById(id);
            if (tvUidTitle == null) {
                break missingId;
            }

            id = R.id.tvUpgrade;
            TextView tvUpgrade = rootView.findViewById(id);
            if (tvUpgrade == null) {
                break missingId;
            }

            id = R.id.tv_upgrade_tip;
            TextView tvUpgradeTip = rootView.findViewById(id);
            if (tvUpgradeTip == null) {
                break missingId;
            }

            id = R.id.view_bg_1;
            View viewBg1 = rootView.findViewById(id);
            if (viewBg1 == null) {
                break missingId;
            }

            // Last required lookup; passing this check is the only way to reach the return below.
            id = R.id.view_split;
            View viewSplit = rootView.findViewById(id);
            if (viewSplit == null) {
                break missingId;
            }

            // The cast to LinearLayout is only checked at run time. A layout whose root is another
            // ViewGroup passes every lookup above and then fails here with ClassCastException, not
            // with the missing-view error.
            return new ActivityInviteFriends2Binding((LinearLayout) rootView, etAddLinkLabel,
                    flDefaultContain, flInviteNow, flInviteRecord, flRebateRecord, flewBoxLayout,
                    ivBack, ivBroadcast, line1, line2, line3, line4, line5, nestedScrollView,
                    recyclerView, recyclerViewRules, tabRule, tvAddLink, tvAddLinkContent,
                    tvAddLinkTitle, tvCumulativePrice, tvCumulativePriceMoney, tvCumulativeTitle,
                    tvETFRebateRatio, tvEtfRebateRatio, tvLevel1Number, tvLevel1RebatePeople,
                    tvLevel2Number, tvLevel2RebatePeople, tvLinkFirstRate, tvLinkFirstRate1,
                    tvLinkSecondRate, tvLinkSecondRate1, tvLinkUrl, tvLinkUrl1, tvNoteRight,
                    tvRate0, tvRate10, tvRate15, tvRate20, tvRate5, tvSpotRebateRatio,
                    tvSpotRebateRatio1, tvTitle, tvTodayRebatePrice, tvTodayRebatePriceMoney,
                    tvTodayRebateTitle, tvUid, tvUidTitle, tvUpgrade, tvUpgradeTip, viewBg1,
                    viewSplit);
        }
        // Reached only through a break. getResourceName turns the numeric id into its full
        // package:type/entry name, such as one ending in id/tvRate0, so the message names the view
        // rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        // Signals the failure when bind is called, so callers never receive a binding with a null
        // field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
