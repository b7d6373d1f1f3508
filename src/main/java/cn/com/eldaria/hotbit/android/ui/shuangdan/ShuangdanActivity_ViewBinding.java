/*
 * Connects ShuangdanActivity to its layout under ButterKnife's Unbinder contract and later undoes
 * the connection. The constructor looks up eighteen required views by id and stores them straight
 * into the activity's fields. It then finds six clickable views, keeps them in its own fields and
 * gives each a debouncing listener that forwards to onViewClicked or onViewClickedAfterLogin.
 * unbind reverses both steps, and only once. Every lookup fails hard on a missing id, so the
 * layout must already be in the window when the binding is built.
 */
package cn.com.eldaria.hotbit.android.ui.shuangdan;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.eldaria.hotbit.R;

public class ShuangdanActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity, kept so unbind can clear its fields; unbind sets it to null, which is how
   * a second unbind call is detected.
   */
  private ShuangdanActivity target;

  /**
   * The six view_ fields exist only so unbind can remove the click listeners, because the activity
   * keeps no fields for these views.
   */
  private View view_btn_share_activity;

  private View view_tvBack;

  private View view_btn_pk_one;

  private View view_btn_pk_ten;

  private View view_btn_convert_power_record;

  private View view_ff_reward_container;

  @UiThread
  public ShuangdanActivity_ViewBinding(ShuangdanActivity target) {
    // Searches from the window's decor view, so an id anywhere in the activity's window can be
    // found, not only inside the content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShuangdanActivity_ViewBinding(final ShuangdanActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is absent or the view has
    // another class, and the quoted description names the field in that message; layout ids and
    // field types must therefore stay in step.
    target.iv_game_title = Utils.findRequiredViewAsType(source, R.id.iv_game_title, "field 'iv_game_title'", ImageView.class);
    target.iv_banner_title = Utils.findRequiredViewAsType(source, R.id.iv_banner_title, "field 'iv_banner_title'", ImageView.class);
    target.tvLeftName = Utils.findRequiredViewAsType(source, R.id.tvLeftName, "field 'tvLeftName'", TextView.class);
    target.tvRightName = Utils.findRequiredViewAsType(source, R.id.tvRightName, "field 'tvRightName'", TextView.class);
    target.tvCountDownTitle = Utils.findRequiredViewAsType(source, R.id.tvCountDownTitle, "field 'tvCountDownTitle'", TextView.class);
    target.tvTimeDay = Utils.findRequiredViewAsType(source, R.id.tvTimeDay, "field 'tvTimeDay'", TextView.class);
    target.tvTimeHour = Utils.findRequiredViewAsType(source, R.id.tvTimeHour, "field 'tvTimeHour'", TextView.class);
    target.tvTimeMinute = Utils.findRequiredViewAsType(source, R.id.tvTimeMinute, "field 'tvTimeMinute'", TextView.class);
    target.tvTimeSecond = Utils.findRequiredViewAsType(source, R.id.tvTimeSecond, "field 'tvTimeSecond'", TextView.class);
    target.tv_power = Utils.findRequiredViewAsType(source, R.id.tv_power, "field 'tv_power'", TextView.class);
    target.tvRewardCount = Utils.findRequiredViewAsType(source, R.id.tvRewardCount, "field 'tvRewardCount'", TextView.class);
    target.llWinRecords = Utils.findRequiredViewAsType(source, R.id.llWinRecords, "field 'llWinRecords'", LinearLayout.class);
    target.llRuleContainer = Utils.findRequiredViewAsType(source, R.id.llRuleContainer, "field 'llRuleContainer'", LinearLayout.class);
    // Field name and id differ here: ivRight1 is filled from iv_right_1.
    target.ivRight1 = Utils.findRequiredViewAsType(source, R.id.iv_right_1, "field 'ivRight1'", ImageView.class);
    target.ivLeftWin = Utils.findRequiredViewAsType(source, R.id.ivLeftWin, "field 'ivLeftWin'", ImageView.class);
    target.ivLeftPeople = Utils.findRequiredViewAsType(source, R.id.ivLeftPeople, "field 'ivLeftPeople'", ImageView.class);
    target.ivRightWin = Utils.findRequiredViewAsType(source, R.id.ivRightWin, "field 'ivRightWin'", ImageView.class);
    target.ivRightPeople = Utils.findRequiredViewAsType(source, R.id.ivRightPeople, "field 'ivRightPeople'", ImageView.class);
    // A clickable view is found without a cast; the description names the handler, so a missing id
    // reports which method could not be bound.
    view = Utils.findRequiredView(source, R.id.btn_share_activity, "method 'onViewClicked'");
    view_btn_share_activity = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until the main thread runs
    // again after an accepted one, so a fast double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, so onViewClicked has to tell btn_share_activity and
        // tvBack apart by the view itself.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvBack, "method 'onViewClicked'");
    view_tvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btn_pk_one, btn_pk_ten, btn_convert_power_record and ff_reward_container all go to
    // onViewClickedAfterLogin, which likewise tells them apart by the view it receives.
    view = Utils.findRequiredView(source, R.id.btn_pk_one, "method 'onViewClickedAfterLogin'");
    view_btn_pk_one = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClickedAfterLogin(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pk_ten, "method 'onViewClickedAfterLogin'");
    view_btn_pk_ten = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClickedAfterLogin(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_convert_power_record, "method 'onViewClickedAfterLogin'");
    view_btn_convert_power_record = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClickedAfterLogin(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ff_reward_container, "method 'onViewClickedAfterLogin'");
    view_ff_reward_container = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClickedAfterLogin(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShuangdanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the activity's view fields are null, so code that uses them after unbind sees
    // null rather than views.
    target.iv_game_title = null;
    target.iv_banner_title = null;
    target.tvLeftName = null;
    target.tvRightName = null;
    target.tvCountDownTitle = null;
    target.tvTimeDay = null;
    target.tvTimeHour = null;
    target.tvTimeMinute = null;
    target.tvTimeSecond = null;
    target.tv_power = null;
    target.tvRewardCount = null;
    target.llWinRecords = null;
    target.llRuleContainer = null;
    target.ivRight1 = null;
    target.ivLeftWin = null;
    target.ivLeftPeople = null;
    target.ivRightWin = null;
    target.ivRightPeople = null;

    // Each listener captures target, so removing it stops these views from referencing the
    // activity.
    view_btn_share_activity.setOnClickListener(null);
    view_btn_share_activity = null;
    view_tvBack.setOnClickListener(null);
    view_tvBack = null;
    view_btn_pk_one.setOnClickListener(null);
    view_btn_pk_one = null;
    view_btn_pk_ten.setOnClickListener(null);
    view_btn_pk_ten = null;
    view_btn_convert_power_record.setOnClickListener(null);
    view_btn_convert_power_record = null;
    view_ff_reward_container.setOnClickListener(null);
    view_ff_reward_container = null;
  }
}
