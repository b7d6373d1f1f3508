/*
 * Runs a timed head-to-head event screen. init reads the event id and stage from the launching
 * intent, afterInit fetches the event data, and bindActivityData fills the countdown, power,
 * reward badge, scrolling winner list and rule lines from it. The play buttons call startPk, which
 * checks the time window and the remaining power, sends one or ten rounds to the server and draws
 * the outcome, updating the cached counts locally. The activityData field is the state that every
 * view update reads. The rulesLoaded flag limits countdown and rule setup to one run per load
 * cycle, while user numbers and winners refresh on every bind.
 */
package cn.com.eldaria.hotbit.android.ui.shuangdan;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.eldaria.hotbit.MainActivity;
import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.activity.LoginActivity;
import cn.com.eldaria.hotbit.android.bean.event.UserStateEvent;
import cn.com.eldaria.hotbit.android.bean.shuangdan.ActivityData;
import cn.com.eldaria.hotbit.android.bean.shuangdan.ActivityInsert;
import cn.com.eldaria.hotbit.android.network.http.response.ResultError;
import cn.com.eldaria.hotbit.android.ui.dialog.DepositRecordDialog;
import cn.com.eldaria.hotbit.android.ui.dialog.LotteryPrizeDialog;
import cn.com.eldaria.hotbit.android.ui.dialog.RewardRecordDialog;
import cn.com.eldaria.hotbit.android.ui.dialog.SdPk10ResultDialog;
import cn.com.eldaria.hotbit.android.ui.widget.NewLoadingDialog;
import cn.com.eldaria.hotbit.android.ui.widget.SdPkDialog;
import cn.com.eldaria.hotbit.base.BaseActivity;
import cn.com.eldaria.hotbit.base.BaseDialogFragment;
import cn.com.eldaria.hotbit.analytics.AnalyticsTracker;
import cn.com.eldaria.hotbit.contract.api.ApiRegistry;
import cn.com.eldaria.hotbit.util.AppPrefs;
import cn.com.eldaria.hotbit.util.ToastUtils;
import cn.com.eldaria.hotbit.util2.CommonUtils;
import cn.com.eldaria.hotbit.util2.LogUtils;
import cn.com.eldaria.hotbit.util2.StatusBarUtil;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShuangdanActivity extends BaseActivity {
    @BindView(R.id.iv_game_title)
    ImageView iv_game_title;
    @BindView(R.id.iv_banner_title)
    ImageView iv_banner_title;
    @BindView(R.id.tvLeftName)
    TextView tvLeftName;
    @BindView(R.id.tvRightName)
    TextView tvRightName;
    @BindView(R.id.tvCountDownTitle)
    TextView tvCountDownTitle;
    @BindView(R.id.tvTimeDay)
    TextView tvTimeDay;
    @BindView(R.id.tvTimeHour)
    TextView tvTimeHour;
    @BindView(R.id.tvTimeMinute)
    TextView tvTimeMinute;
    @BindView(R.id.tvTimeSecond)
    TextView tvTimeSecond;
    @BindView(R.id.tv_power)
    TextView tv_power;
    @BindView(R.id.tvRewardCount)
    TextView tvRewardCount;
    @BindView(R.id.llWinRecords)
    LinearLayout llWinRecords;
    @BindView(R.id.llRuleContainer)
    LinearLayout llRuleContainer;
    @BindView(R.id.iv_right_1)
    ImageView ivRight1;
    @BindView(R.id.ivLeftWin)
    ImageView ivLeftWin;
    @BindView(R.id.ivLeftPeople)
    ImageView ivLeftPeople;
    @BindView(R.id.ivRightWin)
    ImageView ivRightWin;
    @BindView(R.id.ivRightPeople)
    ImageView ivRightPeople;

    /**
     * Holds the single running countdown so that onDestroy can cancel it; it is replaced only
     * after the previous timer has finished.
     */
    private CountDownTimer countDownTimer;
    /**
     * Scratch value shared by the tick callbacks; it holds each time unit while that unit is
     * formatted.
     */
    private long timeValue;
    /**
     * Value of the "from" intent extra; "logo" makes Back open MainActivity before closing this
     * screen.
     */
    private String fromSource;

    /**
     * Winner names taken from the keys of the prize_users map; the winner list picks from them at
     * random.
     */
    private List<String> prizeNames = new ArrayList<>();

    private SdPkDialog pkDialog;
    private ActivityData activityData;
    /**
     * Stays empty until init extracts the id part of a chosen "time_id" intent entry.
     */
    private String activityId = "";
    /**
     * True until the first logged-in fetch succeeds; it selects the boolean flag sent with that
     * fetch and is never set back to true in this class.
     */
    private boolean needsRefresh = true;
    /**
     * Set when no intent entry lies in the future, so the screen shows the ended tip instead of a
     * countdown.
     */
    private boolean isFallback;
    /**
     * False until the first bind finishes; it stops later binds from rebuilding the countdown and
     * the rules.
     */
    private boolean rulesLoaded;
    /**
     * 1-based position in the intent list of the chosen entry (or the list size on fallback);
     * getPkTipRes maps it to the tip text.
     */
    private int pkStage;
    private NewLoadingDialog loadingDialog;

    /**
     * Scrolls the winner ticker by one line. It appends a random winner line at the bottom,
     * removes the top one and reschedules itself, so the row count set up by refreshWinRecords
     * stays the same.
     */
    private Runnable winRecordScroller = new Runnable() {
        @Override
        public void run() {
            // The guards stop the loop quietly if the views are unbound or the data or winner map
            // is gone.
            if (llWinRecords == null) return;
            if (activityData == null) return;
            if (activityData.getPrize_users() == null) return;
            Map<String, ActivityData.PrizeSymbolsBean> prizes = activityData.getPrize_users();
            TextView tv = new TextView(ShuangdanActivity.this);
            SecureRandom random = new SecureRandom();
            // Each pick is independent, so the same name can show up in consecutive lines.
            int id = random.nextInt(prizeNames.size());
            String name = prizeNames.get(id);
            ActivityData.PrizeSymbolsBean bean = prizes.get(name);
            tv.setText(getString(R.string.lottery_show_note_1, name, bean.getAmount() + bean.getSymbol()));
            tv.setTextColor(ContextCompat.getColor(ShuangdanActivity.this, R.color.text_white));
            tv.setTextSize(8f);
            llWinRecords.addView(tv);
            llWinRecords.removeViewAt(0);
            scheduleWinRecordScroll();
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shuangdan;
    }

    /**
     * Runs the first data load; the locked-click path also calls it again to retry when no data
     * has arrived yet.
     */
    @Override
    protected void afterInit() {
        loadActivityData();
    }

    /**
     * Clearing the field makes the next showLoadingDialog build a fresh instance.
     */
    public void dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    public void dismissPkDialog() {
        if (pkDialog != null) {
            pkDialog.dismiss();
            pkDialog = null;
        }
    }

    /**
     * Creates a new spinner only when none exists or the current one is not visible, so repeated
     * calls do not stack dialogs.
     */
    public void showLoadingDialog() {
        if (loadingDialog == null || !loadingDialog.isViewVisible()) {
            loadingDialog = NewLoadingDialog.newInstanceCancelable(true);
            loadingDialog.showDialog(getSupportFragmentManager());
        }
    }

    /**
     * Same pattern as the spinner: a new PK dialog is created only when the current one is absent
     * or not in its loading state.
     */
    public void showPkDialog() {
        if (pkDialog == null || !pkDialog.isLoading()) {
            pkDialog = SdPkDialog.newInstance();
            pkDialog.showLoading(getSupportFragmentManager());
        }
    }

    /**
     * Sends the URL as plain text straight to the Telegram app package; any exception from
     * starting it is caught and the share is dropped without feedback.
     */
    public void shareToTelegram(String url) {
        try {
            Intent textIntent = new Intent(Intent.ACTION_SEND);
            textIntent.setPackage("org.telegram.messenger");
            textIntent.setType("text/plain");
            textIntent.putExtra(Intent.EXTRA_TEXT, url);
            startActivity(textIntent);
        } catch (Exception e) {
        }
    }


    @Override
    protected void init() {
        // Picks the title images by language: only "zh-CN" gets the Chinese artwork and every
        // other language gets the English set.
        StatusBarUtil.setTranslucentStatusBarColor(this, 0);

        boolean isCn = "zh-CN".equals(AppPrefs.getLanguage());
        if (isCn) {
            iv_game_title.setImageResource(R.drawable.sd_title_game_zh);
            iv_banner_title.setImageResource(R.drawable.sd_title_banner_zh);
        } else {
            iv_game_title.setImageResource(R.drawable.sd_title_game_en);
            iv_banner_title.setImageResource(R.drawable.sd_title_banner_en);
        }
        Intent intent = getIntent();
        fromSource = intent.getStringExtra("from");
        // Each entry is expected to look like "startSeconds_id". The loop takes the first entry
        // whose time is still in the future. Example: at now=1000 with
        // ["900_a","1500_b","2000_c"], pkStage becomes 2 and activityId becomes "b".
        ArrayList<String> activityIds = intent.getStringArrayListExtra("activityID");
        if (activityIds != null) {
            long timeSecond = System.currentTimeMillis() / 1000;
            pkStage = 0;
            for (String id : activityIds) {
                // pkStage counts every entry checked, including malformed ones, so it is the
                // entry's position and not the number of valid entries.
                pkStage++;
                String[] split = id.split("_");
                // Entries that do not split into exactly two parts are skipped. A non-numeric time
                // is logged and the loop moves on to the next entry.
                if (split.length == 2) {
                    try {
                        if (Long.parseLong(split[0]) > timeSecond) {
                            activityId = split[1];
                            break;
                        }
                    } catch (Exception e) {
                        LogUtils.logError("不能报错");
                    }
                }
            }

        }
        // When no future entry was found, the id of the last entry is used and isFallback is set,
        // so no countdown starts. In this case pkStage equals the list size.
        if (TextUtils.isEmpty(activityId)) {
            isFallback = true;
            //异常情况 给最后一个id
            if (activityIds != null) {
                String id = activityIds.get(activityIds.size() - 1);
                String[] split = id.split("_");
                if (split.length == 2) {
                    activityId = split[1];
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Opened from the launch screen there is no main screen underneath, so MainActivity is
        // started before this one finishes.
        if ("logo".equals(fromSource)) {
            startActivity(new Intent(this, MainActivity.class));
        }
        super.onBackPressed();
    }

    /**
     * Both branches fetch page 1 with size 10 and type "exchange". The logged-in branch passes
     * true until its first success clears needsRefresh; after that, and when logged out, false is
     * passed.
     */
    private void loadActivityData() {
        boolean isLoggedIn = AppPrefs.isLogin();
        if (needsRefresh && isLoggedIn) {
            ApiRegistry.apiService.fetchActivityData(activityId, 1, 10, "exchange", true, new ApiRegistry.ResponseListener<ActivityData>() {
                @Override
                public void onError(ResultError error) {
                    // Both outcomes dismiss the spinner, because several callers show it before
                    // calling this method.
                    dismissLoadingDialog();
                }

                @Override
                public void onSuccess(ActivityData result) {
                    needsRefresh = false;
                    dismissLoadingDialog();
                    // A null result keeps the previous activityData and leaves the views as they
                    // are.
                    if (result != null) {
                        activityData = result;
                        bindActivityData();
                    }
                }
            });
        } else {
            ApiRegistry.apiService.fetchActivityData(activityId, 1, 10, "exchange", false, new ApiRegistry.ResponseListener<ActivityData>() {
                @Override
                public void onError(ResultError error) {
                    dismissLoadingDialog();
                }

                @Override
                public void onSuccess(ActivityData result) {
                    dismissLoadingDialog();
                    if (result != null) {
                        activityData = result;
                        bindActivityData();
                    }
                }
            });
        }
    }

    /**
     * Outside the PK window (before start or at/after end) the field shows a tip. Inside the
     * window it shows the remaining power, total minus used: total 15 and used 12 display "3".
     * When logged out it is blanked.
     */
    private void updatePowerText() {
        if (activityData == null) return;
        if (AppPrefs.isLogin()) {
            long startTime = activityData.getPk_start_time();
            long endTime = activityData.getPk_end_unix_time();
            long timeSecond = System.currentTimeMillis() / 1000;
            if (timeSecond < startTime || timeSecond >= endTime) {
                tv_power.setText(R.string.lottery_strength_tip);
            } else {
                ActivityData.UserData userData = activityData.getUser_data();
                if (userData != null) {
                    tv_power.setText(String.valueOf(userData.getUser_total_amount() - userData.getUser_amount()));
                } else {
                    // User data missing while inside the window triggers a fresh fetch instead of
                    // showing a number.
                    loadActivityData();
                }
            }
        } else {
            tv_power.setText("");
        }
    }

    /**
     * The badge shows wins minus flops: 5 wins and 3 flops show "2". Zero or a negative value
     * hides the badge.
     */
    private void updateRewardCount() {
        if (activityData == null || activityData.getUser_data() == null) return;
        ActivityData.UserData userData = activityData.getUser_data();
        int rewardCount = userData.getUser_win() - userData.getUser_flop();
        if (rewardCount > 0) {
            if (tvRewardCount.getVisibility() != View.VISIBLE) {
                tvRewardCount.setVisibility(View.VISIBLE);
            }
            tvRewardCount.setText(String.valueOf(userData.getUser_win() - userData.getUser_flop()));
        } else {
            if (tvRewardCount.getVisibility() != View.GONE) {
                tvRewardCount.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Rebuilds the winner ticker from the latest data. Existing rows and any pending scroll
     * callback are removed first, so only one scroll loop runs after repeated binds.
     */
    private void refreshWinRecords() {
        if (activityData == null || activityData.getPrize_users() == null) return;
        Map<String, ActivityData.PrizeSymbolsBean> prizes = activityData.getPrize_users();
        prizeNames.clear();
        prizeNames.addAll(prizes.keySet());

        llWinRecords.removeAllViews();
        llWinRecords.removeCallbacks(winRecordScroller);
        // nothing to pick from without winners
        if (prizeNames.isEmpty()) return;
        for (int i = 0; i < 4; i++) {
            TextView tv = new TextView(this);
            SecureRandom random = new SecureRandom();
            int id = random.nextInt(prizeNames.size());
            String name = prizeNames.get(id);
            ActivityData.PrizeSymbolsBean bean = prizes.get(name);
            tv.setText(getString(R.string.lottery_show_note_1, name, bean.getAmount() + bean.getSymbol()));
            tv.setTextColor(ContextCompat.getColor(this, R.color.text_white));
            tv.setTextSize(8f);
            // Each row goes in at index 0, making four random rows before the scroll loop starts
            // appending at the bottom.
            llWinRecords.addView(tv, 0);
        }
        scheduleWinRecordScroll();
    }

    /**
     * The loop stops once the activity is destroyed, because this check runs before each repost.
     * The 1500 ms delay sets the ticker speed.
     */
    private void scheduleWinRecordScroll() {
        if (isDestroyed()) return;
        llWinRecords.postDelayed(winRecordScroller, 1500L);
    }

    /**
     * A null bean (no share data for the current language) shows nothing. Each option's handler
     * dismisses the sheet before acting.
     */
    private void showShareDialog(ActivityData.ShareBean shareBean) {
        if (shareBean == null) return;
        BottomSheetDialog dialog = new BottomSheetDialog(this);
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_share, null);
        dialogView.findViewById(R.id.ivTelegram).setOnClickListener(v -> shareToTelegramIfInstalled(dialog, shareBean, v));
        dialogView.findViewById(R.id.ivFacebook).setOnClickListener(v -> shareViaFacebook(dialog, shareBean, v));
        dialogView.findViewById(R.id.ivMore).setOnClickListener(v -> shareViaMore(dialog, shareBean, v));
        dialogView.findViewById(R.id.tvCancel).setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(dialogView);
        dialog.show();
    }

    private void bindActivityData() {
        // Also returns when the bound views are null, so a late network callback does not touch
        // views that are not bound.
        if (activityData == null || iv_banner_title == null) return;
        boolean isLoggedIn = AppPrefs.isLogin();
        if (isLoggedIn) {
            // The left player name is the stored uid; 0 is shown if none is saved.
            tvLeftName.setText(String.valueOf(AppPrefs.getInstance().getInt("uid", 0)));
            if (activityData.getUser_data() != null) {
                updatePowerText();
                updateRewardCount();
            }
        } else {
            tvLeftName.setText("");
        }

        if (!isFallback) {
            // The countdown and rules are set up on the first bind, and again once the start
            // countdown finishes. Other refreshes only update user numbers and winners.
            if (!rulesLoaded) {
                long startTime = activityData.getPk_start_time();
                long endTime = activityData.getPk_end_unix_time();
                long timeSecond = System.currentTimeMillis() / 1000;
                // Three cases: before start, count down to the start; between start and end, count
                // down to the end; after end, just show the ended tip.
                if (timeSecond < startTime) {
                    tvCountDownTitle.setText(getPkTipRes(true));
                    // Server times are in seconds, so the remaining seconds are multiplied by 1000
                    // for the timer, which ticks once per second.
                    countDownTimer = new CountDownTimer((startTime - timeSecond) * 1000L, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            if (tvTimeDay != null) {
                                // Splits the remaining milliseconds into zero-padded units.
                                // Example: 90061000 ms gives day 1, hour 1, minute 1, second 1,
                                // shown as 01:01:01:01.
                                timeValue = millisUntilFinished / (24 * 3600 * 1000);
                                if (timeValue < 10) tvTimeDay.setText("0" + timeValue);
                                else tvTimeDay.setText(timeValue + "");
                            }
                            if (tvTimeHour != null) {
                                timeValue = millisUntilFinished % (24 * 3600 * 1000) / 3600000;
                                if (timeValue < 10) tvTimeHour.setText("0" + timeValue);
                                else tvTimeHour.setText(timeValue + "");
                            }
                            if (tvTimeMinute != null) {
                                timeValue = millisUntilFinished % (60 * 60 * 1000) / 60000;
                                if (timeValue < 10) tvTimeMinute.setText("0" + timeValue);
                                else tvTimeMinute.setText(timeValue + "");
                            }
                            if (tvTimeSecond != null) {
                                timeValue = millisUntilFinished % (60 * 1000) / 1000;
                                if (timeValue < 10) tvTimeSecond.setText("0" + timeValue);
                                else tvTimeSecond.setText(timeValue + "");
                            }
                        }

                        @Override
                        public void onFinish() {
                            // When the PK window opens, the screen reloads with a spinner.
                            // rulesLoaded is cleared so this reload starts the end countdown.
                            rulesLoaded = false;
                            showLoadingDialog();
                            loadActivityData();
                        }
                    };
                    countDownTimer.start();
                } else if (timeSecond < endTime) {
                    tvCountDownTitle.setText(getPkTipRes(false));
                    // Same formatting as the start countdown, but counting down to the end time;
                    // it finishes on zeros and the ended tip without reloading.
                    countDownTimer = new CountDownTimer((endTime - timeSecond) * 1000L, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            if (tvTimeDay != null) {
                                timeValue = millisUntilFinished / (24 * 3600 * 1000);
                                if (timeValue < 10) tvTimeDay.setText("0" + timeValue);
                                else tvTimeDay.setText(timeValue + "");
                            }
                            if (tvTimeHour != null) {
                                timeValue = millisUntilFinished % (24 * 3600 * 1000) / 3600000;
                                if (timeValue < 10) tvTimeHour.setText("0" + timeValue);
                                else tvTimeHour.setText(timeValue + "");
                            }
                            if (tvTimeMinute != null) {
                                timeValue = millisUntilFinished % (60 * 60 * 1000) / 60000;
                                if (timeValue < 10) tvTimeMinute.setText("0" + timeValue);
                                else tvTimeMinute.setText(timeValue + "");
                            }
                            if (tvTimeSecond != null) {
                                timeValue = millisUntilFinished % (60 * 1000) / 1000;
                                if (timeValue < 10) tvTimeSecond.setText("0" + timeValue);
                                else tvTimeSecond.setText(timeValue + "");
                            }
                        }

                        @Override
                        public void onFinish() {
                            if (tvTimeDay != null)
                                tvTimeDay.setText("00");
                            if (tvTimeHour != null)
                                tvTimeHour.setText("00");
                            if (tvTimeMinute != null)
                                tvTimeMinute.setText("00");
                            if (tvTimeSecond != null)
                                tvTimeSecond.setText("00");
                            if (tvCountDownTitle != null)
                                tvCountDownTitle.setText(R.string.lottery_pk_end_tip);
                        }
                    };
                    countDownTimer.start();
                } else {
                    tvCountDownTitle.setText(R.string.lottery_pk_end_tip);
                }
            }
        } else {
            tvCountDownTitle.setText(R.string.lottery_pk_end_tip);
        }

        // Winners are refreshed on every bind, unlike the countdown and the rules.
        refreshWinRecords();
        if(!rulesLoaded){
            Map<String, Map<String, String>> rules = activityData.getRules();
            if (rules != null) {
                Map<String, String> ruleMap = rules.get(AppPrefs.getLanguage());
                if (ruleMap != null) {
                    // Rules are read for keys "1" to the map size, in order. Each rule view is
                    // tagged with its text, so a repeated bind updates the existing view instead
                    // of adding a copy.
                    for (int i = 0; i < ruleMap.size(); i++) {
                        String rule = ruleMap.get(String.valueOf(i + 1));
                        if (!TextUtils.isEmpty(rule)) {
                            View ruleView = llRuleContainer.findViewWithTag(rule);
                            if (ruleView == null) {
                                ruleView = LayoutInflater.from(this).inflate(R.layout.item_vote_rule, null);
                                ruleView.setTag(rule);
                                llRuleContainer.addView(ruleView);
                            }
                            TextView tvRule = ruleView.findViewById(R.id.tvRule);
                            tvRule.setText(rule);
                        }
                    }
                }
            }
        }
        // Set after every bind, so the countdown and rules are rebuilt only after the start
        // countdown's onFinish clears the flag.
        rulesLoaded = true;
    }

    /**
     * Stages 1 to 3 each have their own start and end tip. Any other stage, including 0 when no
     * intent list was given, falls back to the ended tip.
     */
    private int getPkTipRes(boolean isStatTime) {
        switch (pkStage) {
            case 1:
                return isStatTime ? R.string.lottery_pk_start1_tip : R.string.lottery_pk_end1_tip;
            case 2:
                return isStatTime ? R.string.lottery_pk_start2_tip : R.string.lottery_pk_end2_tip;
            case 3:
                return isStatTime ? R.string.lottery_pk_start3_tip : R.string.lottery_pk_end3_tip;
            default:
                return R.string.lottery_pk_end_tip;
        }
    }

    /**
     * Callers must have loaded activityData. The window check rejects times before start or after
     * end, and the power check rejects counts larger than total minus used: total 15, used 12,
     * count 10 gives 3 < 10 and a toast.
     */
    private void startPk(int count) {
        ActivityData.UserData userData = activityData.getUser_data();
        if (userData == null) return;
        long timeSecond = System.currentTimeMillis() / 1000;
        if (timeSecond < activityData.getPk_start_time() || timeSecond > activityData.getPk_end_unix_time()) {
            ToastUtils.showRes(R.string.lottery_cannot_pk);
            return;
        }
        if (userData.getUser_total_amount() - userData.getUser_amount() < count) {
            ToastUtils.showRes(R.string.lottery_buyPowerTip);
            return;
        }
        showPkDialog();
        // Clears the last result's tags, opponent name and hand images before the request so that
        // old outcomes are not shown while waiting.
        ivLeftWin.setImageResource(0);
        ivRightWin.setImageResource(0);
        tvRightName.setText("");
        ivLeftPeople.setImageResource(R.drawable.sd_default_people);
        ivRightPeople.setImageResource(R.drawable.sd_default_people);

        ApiRegistry.apiService.fetchActivityInserts(activityId, "", String.valueOf(count), "pk",
                new ApiRegistry.ResponseListener<ArrayList<ActivityInsert>>() {

                    // Opens the reward record list with its boolean set to true; the ten-round
                    // result dialog's click handler calls it.
                    private void showPrizeDialog(View view) {
                        RewardRecordDialog recordDialog = RewardRecordDialog.newInstance(activityId, activityData.getPrize_symbols(), true);
                        recordDialog.showDialog(getFragmentManager());
                    }

                    @Override
                    public void onError(ResultError error) {
                        dismissPkDialog();
                    }

                    @Override
                    public void onSuccess(ArrayList<ActivityInsert> data) {
                        dismissPkDialog();
                        int win = 0;
                        if (count == 1) {
                            final ActivityData.UserData userData = activityData.getUser_data();
                            // The used count is raised locally by the rounds just played, so the
                            // power text updates without a reload.
                            userData.setUser_amount(userData.getUser_amount() + 1);
                            updatePowerText();
                            if (data.size() == 1) {
                                // The tag icon depends on language and result: 0 gets the draw
                                // tag, other values get the win tag. Which side shows it depends
                                // on result below.
                                int resIcon = R.drawable.sd_tag_win_zh;
                                ActivityInsert insert = data.get(0);
                                final int result = insert.getResult();
                                tvRightName.setText(insert.getPk_user_id());
                                boolean isCn = "zh-CN".equals(AppPrefs.getLanguage());
                                if (isCn) {
                                    switch (result) {
                                        case 0:
                                            resIcon = R.drawable.sd_tag_draw_zh;
                                            break;
                                        case -1:
                                            break;
                                        default:
                                            resIcon = R.drawable.sd_tag_win_zh;
                                            break;
                                    }
                                } else {
                                    switch (result) {
                                        case 0:
                                            resIcon = R.drawable.sd_tag_draw_en;
                                            break;
                                        case -1:
                                            resIcon = R.drawable.sd_tag_win_en;
                                            break;
                                        default:
                                            resIcon = R.drawable.sd_tag_win_en;
                                            break;
                                    }
                                }
                                // Hand codes: 1 and 2 map to their own images, and every other
                                // value maps to the third image; the opponent's code uses the same
                                // mapping.
                                int leftPkData = insert.getUser_data();
                                switch (leftPkData) {
                                    case 1:
                                        ivLeftPeople.setImageResource(R.drawable.sd_pk_shitou);
                                        break;
                                    case 2:
                                        ivLeftPeople.setImageResource(R.drawable.sd_pk_jiandao);
                                        break;
                                    default:
                                        ivLeftPeople.setImageResource(R.drawable.sd_pk_bu);
                                        break;
                                }
                                int rightPkData = insert.getPk_data();
                                switch (rightPkData) {
                                    case 1:
                                        ivRightPeople.setImageResource(R.drawable.sd_pk_shitou);
                                        break;
                                    case 2:
                                        ivRightPeople.setImageResource(R.drawable.sd_pk_jiandao);
                                        break;
                                    default:
                                        ivRightPeople.setImageResource(R.drawable.sd_pk_bu);
                                        break;
                                }
                                // A result of 1 tags the left side and opens the prize dialog, -1
                                // tags the right side, and any other value tags both sides.
                                if (result == 1) {
                                    ivLeftWin.setImageResource(resIcon);
                                    final LotteryPrizeDialog prizeDialog = LotteryPrizeDialog.newInstance(activityId, insert.getPk_id(), activityData.getPrize_symbols());
                                    prizeDialog.showDialog(getFragmentManager());
                                    prizeDialog.setResultListener(new LotteryPrizeDialog.PrizeResultListener() {
                                        @Override
                                        public void onResult(String symbol, String amount) {
                                            // An empty symbol or amount from the prize dialog adds
                                            // a local win, raising the reward badge by one.
                                            if (TextUtils.isEmpty(symbol) || TextUtils.isEmpty(amount)) {
                                                userData.setUser_win(userData.getUser_win() + 1);
                                                updateRewardCount();
                                            }
                                        }
                                    });
                                } else if (result == -1) {
                                    ivRightWin.setImageResource(resIcon);
                                } else {
                                    ivLeftWin.setImageResource(resIcon);
                                    ivRightWin.setImageResource(resIcon);
                                }
                            }
                        } else if (count == 10) {
                            final ActivityData.UserData userData = activityData.getUser_data();
                            userData.setUser_amount(userData.getUser_amount() + 10);
                            updatePowerText();
                            // Only results equal to 1 count as wins; the total is added to the
                            // cached wins before the badge and the result dialog are shown.
                            for (ActivityInsert insert : data) {
                                final int result = insert.getResult();
                                switch (result) {
                                    case 1:
                                        win++;
                                        break;
                                    case -1:
                                        break;
                                    default:
                                        break;
                                }
                            }
                            userData.setUser_win(userData.getUser_win() + win);
                            updateRewardCount();
                            final BaseDialogFragment fragment = SdPk10ResultDialog.newInstance(data);
                            fragment.showDialog(getFragmentManager());
                            fragment.setOnViewClickListener(view -> showPrizeDialog(view));
                        }
                    }
                });
    }

    /**
     * These two buttons work without login. Share looks up the share bean for the current language
     * key.
     */
    @OnClick({R.id.btn_share_activity, R.id.tvBack})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_share_activity:
                if (activityData == null) return;
                Map<String, ActivityData.ShareBean> share = activityData.getShare();
                if (share == null) return;
                showShareDialog(share.get(AppPrefs.getLanguage()));
                break;
            case R.id.tvBack:
                onBackPressed();
                break;
        }

    }

    /**
     * These actions need a logged-in user and loaded data. Without data, the tap only shows the
     * spinner and starts a reload, so the user has to tap again once it arrives.
     */
    @OnClick({R.id.btn_pk_one, R.id.btn_pk_ten, R.id.btn_convert_power_record, R.id.ff_reward_container})
    public void onViewClickedAfterLogin(View view) {
        if (!AppPrefs.isLogin()) {
            LoginActivity.Companion.start(this);
            return;
        }
        if (activityData == null) {
            //防止未加载完成的情况出现
            showLoadingDialog();
            afterInit();
            return;
        }
        switch (view.getId()) {
            case R.id.btn_pk_one:
                startPk(1);
                break;
            case R.id.btn_pk_ten:
                startPk(10);
                break;
            case R.id.btn_convert_power_record:
                DepositRecordDialog dialog1 = DepositRecordDialog.newInstance(activityData.getDeposit_assets());
                dialog1.showDialog(getFragmentManager());
                break;
            case R.id.ff_reward_container:
                long timeSecond = System.currentTimeMillis() / 1000;
                // Outside the PK window (before start or after end) the reward list opens with its
                // flag false; inside the window it opens with true.
                boolean isRedeemPage = timeSecond < activityData.getPk_start_time() || timeSecond > activityData.getPk_end_unix_time();
                RewardRecordDialog recordDialog = RewardRecordDialog.newInstance(activityId, activityData.getPrize_symbols(), !isRedeemPage);
                recordDialog.showDialog(getFragmentManager());
                recordDialog.setResultListener(new RewardRecordDialog.OnResultListener() {
                    @Override
                    public void onResult(int flopType, String prizeName) {
                        onRewardResult(flopType,prizeName);
                    }
                });
                break;
        }
    }

    /**
     * Only flop type 1 reloads the event data; other types and the prize name are ignored.
     */
    private void onRewardResult(int flopType, String prizeName) {
        switch (flopType) {
            case 1:
                loadActivityData();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops tick and finish callbacks, including the reload in the start timer's
        // onFinish, after the screen is gone.
        if (countDownTimer != null) countDownTimer.cancel();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page timing starts in onResume and ends in onStop under the same page key, so the two
        // calls pair up.
        AnalyticsTracker.onPageStart("activity20201225");
    }

    @Override
    protected void onStop() {
        super.onStop();
        AnalyticsTracker.onPageEnd("activity20201225");
    }

    /**
     * Delivered on the main thread; only event type 5 reloads the data, and other types are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserStateEvent(UserStateEvent event) {
        switch (event.getType()) {
            case 5:
                loadActivityData();
                break;
        }
    }

    /**
     * Opens the system chooser with the share URL as plain text and the share title as the chooser
     * heading.
     */
    private void shareViaMore(BottomSheetDialog dialog, ActivityData.ShareBean shareBean, View v) {
        dialog.dismiss();
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, shareBean.getUrl());
        sendIntent.setType("text/plain");
        startActivity(Intent.createChooser(sendIntent, shareBean.getTitle()));
    }

    /**
     * Builds the same generic plain-text chooser as shareViaMore; no target app is set.
     */
    private void shareViaFacebook(BottomSheetDialog dialog, ActivityData.ShareBean shareBean, View v) {
        dialog.dismiss();
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, shareBean.getUrl());
        startActivity(Intent.createChooser(intent, shareBean.getTitle()));
    }

    /**
     * Checks that the Telegram package is installed before sharing; otherwise it shows a toast.
     */
    private void shareToTelegramIfInstalled(BottomSheetDialog dialog, ActivityData.ShareBean shareBean, View v) {
        dialog.dismiss();
        boolean isInstalled = CommonUtils.isPackageInstalled(this, "org.telegram.messenger");
        if (isInstalled) shareToTelegram(shareBean.getUrl());
        else ToastUtils.showRes(R.string.toast_not_share);
    }
}
