/*
 * Connects InviteFriends2Activity's view fields to the views in its layout, and sends clicks on
 * eighteen of those views to the activity's single onViewClicked method. The constructor first
 * fills every field by resource id through Utils.findRequiredViewAsType, which throws if a view is
 * absent or of the wrong class. It then looks up each clickable view again and keeps its own
 * reference to it. unbind reverses both steps: it nulls the activity's fields, then strips the
 * listeners through those kept references. It may run only once.
 */
package cn.com.eldaria.hotbit.android.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.eldaria.hotbit.R;

import com.google.android.material.tabs.TabLayout;

public class InviteFriends2Activity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private InviteFriends2Activity target;

  /**
   * This and the other view_ fields hold the clickable views separately from the activity's
   * fields. unbind nulls the activity's fields first, so it can only reach these views through its
   * own references when it removes their listeners.
   */
  private View view_flInviteNow;

  private View view_flRebateRecord;

  private View view_flInviteRecord;

  private View view_tvAddLink;

  private View view_tvUid;

  private View view_tvLinkUrl;

  private View view_tvUpgrade;

  private View view_tvNoteRight;

  /**
   * The first row of five rate views, each bound as a field and also for clicks. The _2 fields
   * below form a second row wired the same way.
   */
  private View view_tvRate0;

  private View view_tvRate5;

  private View view_tvRate10;

  private View view_tvRate15;

  private View view_tvRate20;

  private View view_tvRate0_2;

  private View view_tvRate5_2;

  private View view_tvRate10_2;

  private View view_tvRate15_2;

  private View view_tvRate20_2;

  /**
   * Uses the window's decor view as the search root, so the whole activity tree is searched. Call
   * this only after the content view is set, or the required lookups fail and throw.
   */
  @UiThread
  public InviteFriends2Activity_ViewBinding(InviteFriends2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source is the root searched for every id. All field assignments come before any listener
   * is attached.
   */
  @UiThread
  public InviteFriends2Activity_ViewBinding(final InviteFriends2Activity target, View source) {
    this.target = target;

    // Scratch holder, reused for each clickable view before it is copied into its view_ field.
    View view;
    // The field name and the id differ here: ruleTabLayout is found under R.id.tab_rule.
    target.ruleTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_rule, "field 'ruleTabLayout'", TabLayout.class);
    target.etAddLinkLabel = Utils.findRequiredViewAsType(source, R.id.etAddLinkLabel, "field 'etAddLinkLabel'", EditText.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.llContainer, "field 'llContainer'", LinearLayout.class);
    target.ivBroadcast = Utils.findRequiredViewAsType(source, R.id.ivBroadcast, "field 'ivBroadcast'", ImageView.class);
    // tvUid is also looked up again below for its click listener, so the same view is both a field
    // and a click source. flInviteNow, tvLinkUrl, tvUpgrade, tvNoteRight and the rate views follow
    // the same pattern.
    target.tvUid = Utils.findRequiredViewAsType(source, R.id.tvUid, "field 'tvUid'", TextView.class);
    target.tvLevel1Number = Utils.findRequiredViewAsType(source, R.id.tvLevel1Number, "field 'tvLevel1Number'", TextView.class);
    target.tvLevel2Number = Utils.findRequiredViewAsType(source, R.id.tvLevel2Number, "field 'tvLevel2Number'", TextView.class);
    target.tvCumulativePrice = Utils.findRequiredViewAsType(source, R.id.tvCumulativePrice, "field 'tvCumulativePrice'", TextView.class);
    target.tvTodayRebatePrice = Utils.findRequiredViewAsType(source, R.id.tvTodayRebatePrice, "field 'tvTodayRebatePrice'", TextView.class);
    target.tvCumulativePriceMoney = Utils.findRequiredViewAsType(source, R.id.tvCumulativePriceMoney, "field 'tvCumulativePriceMoney'", TextView.class);
    target.tvTodayRebatePriceMoney = Utils.findRequiredViewAsType(source, R.id.tvTodayRebatePriceMoney, "field 'tvTodayRebatePriceMoney'", TextView.class);
    target.flInviteNow = Utils.findRequiredViewAsType(source, R.id.flInviteNow, "field 'flInviteNow'", FrameLayout.class);
    target.tvLinkUrl = Utils.findRequiredViewAsType(source, R.id.tvLinkUrl, "field 'tvLinkUrl'", TextView.class);
    target.tvSpotRebateRatio = Utils.findRequiredViewAsType(source, R.id.tvSpotRebateRatio, "field 'tvSpotRebateRatio'", TextView.class);
    target.tvETFRebateRatio = Utils.findRequiredViewAsType(source, R.id.tvETFRebateRatio, "field 'tvETFRebateRatio'", TextView.class);
    target.tv_add_link_content = Utils.findRequiredViewAsType(source, R.id.tv_add_link_content, "field 'tv_add_link_content'", TextView.class);
    target.tvRate0 = Utils.findRequiredViewAsType(source, R.id.tvRate0, "field 'tvRate0'", TextView.class);
    target.tvRate5 = Utils.findRequiredViewAsType(source, R.id.tvRate5, "field 'tvRate5'", TextView.class);
    target.tvRate10 = Utils.findRequiredViewAsType(source, R.id.tvRate10, "field 'tvRate10'", TextView.class);
    target.tvRate15 = Utils.findRequiredViewAsType(source, R.id.tvRate15, "field 'tvRate15'", TextView.class);
    target.tvRate20 = Utils.findRequiredViewAsType(source, R.id.tvRate20, "field 'tvRate20'", TextView.class);
    target.tvLinkFirstRate = Utils.findRequiredViewAsType(source, R.id.tvLinkFirstRate, "field 'tvLinkFirstRate'", TextView.class);
    target.tvLinkSecondRate = Utils.findRequiredViewAsType(source, R.id.tvLinkSecondRate, "field 'tvLinkSecondRate'", TextView.class);
    target.tv_add_link_content_2 = Utils.findRequiredViewAsType(source, R.id.tv_add_link_content_2, "field 'tv_add_link_content_2'", TextView.class);
    target.tvRate0_2 = Utils.findRequiredViewAsType(source, R.id.tvRate0_2, "field 'tvRate0_2'", TextView.class);
    target.tvRate5_2 = Utils.findRequiredViewAsType(source, R.id.tvRate5_2, "field 'tvRate5_2'", TextView.class);
    target.tvRate10_2 = Utils.findRequiredViewAsType(source, R.id.tvRate10_2, "field 'tvRate10_2'", TextView.class);
    target.tvRate15_2 = Utils.findRequiredViewAsType(source, R.id.tvRate15_2, "field 'tvRate15_2'", TextView.class);
    target.tvRate20_2 = Utils.findRequiredViewAsType(source, R.id.tvRate20_2, "field 'tvRate20_2'", TextView.class);
    target.tvLinkFirstRate2 = Utils.findRequiredViewAsType(source, R.id.tvLinkFirstRate2, "field 'tvLinkFirstRate2'", TextView.class);
    target.tvLinkSecondRate2 = Utils.findRequiredViewAsType(source, R.id.tvLinkSecondRate2, "field 'tvLinkSecondRate2'", TextView.class);
    target.recyclerViewRules = Utils.findRequiredViewAsType(source, R.id.recyclerViewRules, "field 'recyclerViewRules'", RecyclerView.class);
    target.flRebateRecord = Utils.findRequiredViewAsType(source, R.id.flRebateRecord, "field 'flRebateRecord'", FrameLayout.class);
    target.flInviteRecord = Utils.findRequiredViewAsType(source, R.id.flInviteRecord, "field 'flInviteRecord'", FrameLayout.class);
    target.tvUpgrade = Utils.findRequiredViewAsType(source, R.id.tvUpgrade, "field 'tvUpgrade'", TextView.class);
    target.tvNoteRight = Utils.findRequiredViewAsType(source, R.id.tvNoteRight, "field 'tvNoteRight'", TextView.class);
    // Uses the untyped lookup because only a View is needed to attach a listener. The description
    // string is only used in the error message when the id is absent.
    view = Utils.findRequiredView(source, R.id.flInviteNow, "method 'onViewClicked'");
    view_flInviteNow = view;
    // The debouncing listener absorbs a rapid second tap, so a quick double tap produces one
    // onViewClicked call rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every click lands in the same handler with the clicked view as its argument. That view
        // is the only thing that tells the eighteen sources apart.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.flRebateRecord, "method 'onViewClicked'");
    view_flRebateRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.flInviteRecord, "method 'onViewClicked'");
    view_flInviteRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvAddLink is bound only for clicks. The activity has no field for it.
    view = Utils.findRequiredView(source, R.id.tvAddLink, "method 'onViewClicked'");
    view_tvAddLink = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvUid, "method 'onViewClicked'");
    view_tvUid = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvLinkUrl, "method 'onViewClicked'");
    view_tvLinkUrl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvUpgrade, "method 'onViewClicked'");
    view_tvUpgrade = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvNoteRight, "method 'onViewClicked'");
    view_tvNoteRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each rate view gets its own listener instance, and all of them forward to onViewClicked.
    view = Utils.findRequiredView(source, R.id.tvRate0, "method 'onViewClicked'");
    view_tvRate0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRate5, "method 'onViewClicked'");
    view_tvRate5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRate10, "method 'onViewClicked'");
    view_tvRate10 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRate15, "method 'onViewClicked'");
    view_tvRate15 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRate20, "method 'onViewClicked'");
    view_tvRate20 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The second rate row, wired identically to the first.
    view = Utils.findRequiredView(source, R.id.tvRate0_2, "method 'onViewClicked'");
    view_tvRate0_2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRate5_2, "method 'onViewClicked'");
    view_tvRate5_2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRate10_2, "method 'onViewClicked'");
    view_tvRate10_2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRate15_2, "method 'onViewClicked'");
    view_tvRate15_2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRate20_2, "method 'onViewClicked'");
    view_tvRate20_2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Subclasses that override this must call it, because it is the only place the listeners are
   * removed.
   */
  @Override
  @CallSuper
  public void unbind() {
    InviteFriends2Activity target = this.target;
    // A second call finds target already null and fails instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field teardown, so the binding no longer refers to the activity even if a
    // later step throws.
    this.target = null;

    // After this block the activity holds no view references. Any code in it that runs after
    // unbind will see null.
    target.ruleTabLayout = null;
    target.etAddLinkLabel = null;
    target.llContainer = null;
    target.ivBroadcast = null;
    target.tvUid = null;
    target.tvLevel1Number = null;
    target.tvLevel2Number = null;
    target.tvCumulativePrice = null;
    target.tvTodayRebatePrice = null;
    target.tvCumulativePriceMoney = null;
    target.tvTodayRebatePriceMoney = null;
    target.flInviteNow = null;
    target.tvLinkUrl = null;
    target.tvSpotRebateRatio = null;
    target.tvETFRebateRatio = null;
    target.tv_add_link_content = null;
    target.tvRate0 = null;
    target.tvRate5 = null;
    target.tvRate10 = null;
    target.tvRate15 = null;
    target.tvRate20 = null;
    target.tvLinkFirstRate = null;
    target.tvLinkSecondRate = null;
    target.tv_add_link_content_2 = null;
    target.tvRate0_2 = null;
    target.tvRate5_2 = null;
    target.tvRate10_2 = null;
    target.tvRate15_2 = null;
    target.tvRate20_2 = null;
    target.tvLinkFirstRate2 = null;
    target.tvLinkSecondRate2 = null;
    target.recyclerViewRules = null;
    target.flRebateRecord = null;
    target.flInviteRecord = null;
    target.tvUpgrade = null;
    target.tvNoteRight = null;

    // Removing the listeners matters because each anonymous listener captures target. A view
    // outliving the activity would otherwise keep the activity reachable.
    view_flInviteNow.setOnClickListener(null);
    view_flInviteNow = null;
    view_flRebateRecord.setOnClickListener(null);
    view_flRebateRecord = null;
    view_flInviteRecord.setOnClickListener(null);
    view_flInviteRecord = null;
    view_tvAddLink.setOnClickListener(null);
    view_tvAddLink = null;
    view_tvUid.setOnClickListener(null);
    view_tvUid = null;
    view_tvLinkUrl.setOnClickListener(null);
    view_tvLinkUrl = null;
    view_tvUpgrade.setOnClickListener(null);
    view_tvUpgrade = null;
    view_tvNoteRight.setOnClickListener(null);
    view_tvNoteRight = null;
    view_tvRate0.setOnClickListener(null);
    view_tvRate0 = null;
    view_tvRate5.setOnClickListener(null);
    view_tvRate5 = null;
    view_tvRate10.setOnClickListener(null);
    view_tvRate10 = null;
    view_tvRate15.setOnClickListener(null);
    view_tvRate15 = null;
    view_tvRate20.setOnClickListener(null);
    view_tvRate20 = null;
    view_tvRate0_2.setOnClickListener(null);
    view_tvRate0_2 = null;
    view_tvRate5_2.setOnClickListener(null);
    view_tvRate5_2 = null;
    view_tvRate10_2.setOnClickListener(null);
    view_tvRate10_2 = null;
    view_tvRate15_2.setOnClickListener(null);
    view_tvRate15_2 = null;
    view_tvRate20_2.setOnClickListener(null);
    view_tvRate20_2 = null;
  }
}
