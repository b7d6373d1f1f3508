/*
 * Shows a voting event between two symbols, identified by the "id" intent extra, and lets a
 * logged-in user vote for either one. loadVoteData fetches the event and hands it to bindVoteData.
 * bindVoteData sets shared state (status, symbol1/symbol2, canVote, limitSeconds, the balance
 * strings) and fills the countdown, symbol cards, rules, banner, tallies and balances.
 * onViewClicked reads that state before opening the vote dialog, and a successful vote or a type-5
 * user event triggers a fresh load. Two CountDownTimers, one for the event phase and one for the
 * per-user vote cool-down, are cancelled on every rebind and in onDestroy.
 */
package cn.com.eldaria.hotbit.android.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.eldaria.hotbit.MainActivity;
import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.activity.LoginActivity;
import cn.com.eldaria.hotbit.android.bean.VoteDataBean;
import cn.com.eldaria.hotbit.android.bean.event.UserStateEvent;
import cn.com.eldaria.hotbit.android.network.http.response.ResultError;
import cn.com.eldaria.hotbit.android.ui.dialog.VoteConfirmDialog;
import cn.com.eldaria.hotbit.android.ui.widget.NewLoadingDialog;
import cn.com.eldaria.hotbit.base.BaseActivity;
import cn.com.eldaria.hotbit.model.MessageEvent;
import cn.com.eldaria.hotbit.contract.api.ApiRegistry;
import cn.com.eldaria.hotbit.analytics.AnalyticsTracker;
import cn.com.eldaria.hotbit.util.IntentFactory;
import cn.com.eldaria.hotbit.util.ToastUtils;
import cn.com.eldaria.hotbit.util.AppPrefs;
import cn.com.eldaria.hotbit.util.DataFormatUtil;
import cn.com.eldaria.hotbit.util2.DateUtils;
import cn.com.eldaria.hotbit.util2.StatusBarUtil;
import cn.com.eldaria.hotbit.util2.LogUtils;
import cn.com.eldaria.hotbit.util2.CommonUtils;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VoteActivityActivity extends BaseActivity {
    /**
     * Views are injected by ButterKnife; those ending in 1 belong to the first entry of
     * symbol_infos and those ending in 2 to the second, as bindVoteData assigns them.
     */
    @BindView(R.id.flVoteContainer1)
    FrameLayout flVoteContainer1;
    @BindView(R.id.flVoteContainer2)
    FrameLayout flVoteContainer2;
    @BindView(R.id.ivBroadcast)
    ImageView ivBroadcast;
    @BindView(R.id.ivShare1)
    ImageView ivShare1;
    @BindView(R.id.ivShare2)
    ImageView ivShare2;
    @BindView(R.id.ivSymbolIcon2)
    ImageView ivSymbolICon2;
    @BindView(R.id.ivSymbolIcon1)
    ImageView ivSymbolIcon1;
    @BindView(R.id.llContainer)
    LinearLayout llContainer;
    @BindView(R.id.tvAmountTotal1)
    TextView tvAmountTotal1;
    @BindView(R.id.tvAmountTotal2)
    TextView tvAmountTotal2;
    @BindView(R.id.tvBalance1)
    TextView tvBalance1;
    @BindView(R.id.tvBalance2)
    TextView tvBalance2;
    @BindView(R.id.tvSymbolInfo1)
    TextView tvSymbolInfo1;
    @BindView(R.id.tvSymbolInfo2)
    TextView tvSymbolInfo2;
    @BindView(R.id.tvSymbolName1)
    TextView tvSymbolName1;
    @BindView(R.id.tvSymbolName2)
    TextView tvSymbolName2;
    @BindView(R.id.tvTimeDay)
    TextView tvTimeDay;
    @BindView(R.id.tvTimeHour)
    TextView tvTimeHour;
    @BindView(R.id.tvTimeMinute)
    TextView tvTimeMinute;
    @BindView(R.id.tvTimeSecond)
    TextView tvTimeSecond;
    @BindView(R.id.tvTimeTitle)
    TextView tvTimeTitle;
    @BindView(R.id.tv_voteAmount_1)
    TextView tvVoteAmount1;
    @BindView(R.id.tv_voteAmount_2)
    TextView tvVoteAmount2;
    @BindView(R.id.tvVotePeople1)
    TextView tvVotePeople1;
    @BindView(R.id.tvVotePeople2)
    TextView tvVotePeople2;
    @BindView(R.id.tvVoteRate1)
    TextView tvVoteRate1;
    @BindView(R.id.tvVoteRate2)
    TextView tvVoteRate2;
    @BindView(R.id.tvVoteTicket1)
    TextView tvVoteTicket1;
    @BindView(R.id.tvVoteTicket2)
    TextView tvVoteTicket2;
    /**
     * Non-null only between showLoading and dismissLoading; dismissLoading clears it so the next
     * showLoading builds a fresh dialog.
     */
    private NewLoadingDialog loadingDialog;
    /**
     * Taken from the "id" extra; when it is empty afterInit stops, so nothing is ever loaded and
     * every vote click returns early on the null voteData.
     */
    private String activityId;
    /**
     * Last non-null response; stays null until the first successful load, and a later null
     * response keeps the previous value.
     */
    private VoteDataBean voteData;
    /**
     * The value "logo" changes where the back button and the more-coins button lead.
     */
    private String from;
    /**
     * Symbol of the first entry in symbol_infos; it is used as the key into rankings and
     * vote_detail and is passed to the vote request.
     */
    private String symbol1;
    private String symbol2;
    /**
     * Kept as strings and parsed with Integer.parseInt when the vote dialog opens; the "0" default
     * makes that parse succeed before any inventory arrives.
     */
    private String htbBalance = "0";
    private String btcBalance = "0";
    /**
     * False until a bind either finds a zero time limit or the cool-down timer finishes.
     */
    private boolean canVote = false;
    /**
     * 1 = before start, 2 = voting open, 3 = ended, as set in bindVoteData; it stays 0 until the
     * first bind, and only 2 opens the vote dialog.
     */
    private int status;
    private CountDownTimer countDownTimer, voteLimitTimer;
    /**
     * limitSeconds holds the cool-down seconds left, shown in the toast when a vote is refused;
     * timeValue is scratch space for each countdown digit.
     */
    private long limitSeconds, timeValue;

    /**
     * Both callbacks dismiss the loading dialog; only a non-null result replaces voteData and
     * rebinds, and showToast is true only for the reload after a vote.
     */
    private void loadVoteData(boolean showToast) {
        ApiRegistry.socketService.getVoteData(this.activityId, new ApiRegistry.ResponseListener<VoteDataBean>() {
            @Override
            public void onSuccess(VoteDataBean obj) {
                VoteActivityActivity.this.dismissLoading();
                if (obj != null) {
                    if (showToast) {
                        ToastUtils.showRes(R.string.Activity_22);
                    }
                    VoteActivityActivity.this.voteData = obj;
                    VoteActivityActivity.this.bindVoteData();
                }
            }

            @Override
            public void onError(ResultError error) {
                VoteActivityActivity.this.dismissLoading();
            }
        });
    }

    @SuppressLint("SetTextI18n")
    private void bindVoteData() {
        // The isDestroyed check matters because this runs from network callbacks and timer
        // finishes that can arrive after the screen has closed.
        if (voteData != null && !isDestroyed()) {
            Date startTime = DateUtils.parseUtcTime(voteData.getStart_time());
            Date endTime = DateUtils.parseUtcTime(voteData.getEnd_time());
            // Compared against the device clock, so a skewed clock shifts the phase shown. A phase
            // timer from an earlier bind is cancelled before a new one is started.
            if (countDownTimer != null) {
                countDownTimer.cancel();
                countDownTimer = null;
            }
            // Start time still ahead of the device clock means the pre-start phase, with a
            // countdown to the start time.
            if (startTime.compareTo(new Date()) > 0) {
                status = 1;//预热中
                tvTimeTitle.setText(R.string.Activity_25);
                countDownTimer = new CountDownTimer(startTime.getTime() - new Date().getTime(), 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (tvTimeDay != null) {
                            // Splits the remaining milliseconds into day, hour, minute and second
                            // digits; e.g. 90,061,000 ms gives 90,061,000 / 86,400,000 = 1 day,
                            // 3,661,000 / 3,600,000 = 1 hour, 61,000 / 60,000 = 1 minute, 1,000 /
                            // 1,000 = 1 second, shown as 01 01 01 01.
                            timeValue = millisUntilFinished / (24 * 60 * 60 * 1000);
                            // Values below 10 get a leading zero; a day count of 100 or more is
                            // shown with three digits.
                            if (timeValue < 10) {
                                tvTimeDay.setText("0" + timeValue);
                            } else {
                                tvTimeDay.setText("" + timeValue);
                            }
                        }
                        if (tvTimeHour != null) {
                            timeValue = millisUntilFinished % (24 * 60 * 60 * 1000) / (60 * 60 * 1000);
                            if (timeValue < 10) {
                                tvTimeHour.setText("0" + timeValue);
                            } else {
                                tvTimeHour.setText("" + timeValue);
                            }
                        }
                        if (tvTimeMinute != null) {
                            timeValue = millisUntilFinished % (60 * 60 * 1000) / (60 * 1000);
                            if (timeValue < 10) {
                                tvTimeMinute.setText("0" + timeValue);
                            } else {
                                tvTimeMinute.setText("" + timeValue);
                            }
                        }
                        if (tvTimeSecond != null) {
                            timeValue = millisUntilFinished % (60 * 1000) / 1000;
                            if (timeValue < 10) {
                                tvTimeSecond.setText("0" + timeValue);
                            } else {
                                tvTimeSecond.setText("" + timeValue);
                            }
                        }
                    }

                    @Override
                    public void onFinish() {
                        // When the start time is reached the data is fetched again, and the rebind
                        // then falls into the voting branch because the start time is now past.
                        showLoading();
                        loadVoteData(false);
                    }
                }.start();
            } else if (endTime.compareTo(new Date()) < 0) {
                status = 3;//已结束
                tvTimeTitle.setText(R.string.Activity_26);
                tvTimeDay.setText("00");
                tvTimeHour.setText("00");
                tvTimeMinute.setText("00");
                tvTimeSecond.setText("00");
            } else {
                // Between start and end: voting is open and the countdown runs to the end time,
                // using the same digit split as the pre-start timer.
                status = 2;//投票中
                tvTimeTitle.setText(R.string.Activity_06);
                countDownTimer = new CountDownTimer(endTime.getTime() - new Date().getTime(), 1000) {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (tvTimeDay != null) {
                            timeValue = millisUntilFinished / (24 * 60 * 60 * 1000);
                            if (timeValue < 10) {
                                tvTimeDay.setText("0" + timeValue);
                            } else {
                                tvTimeDay.setText("" + timeValue);
                            }
                        }
                        if (tvTimeHour != null) {
                            timeValue = millisUntilFinished % (24 * 60 * 60 * 1000) / (60 * 60 * 1000);
                            if (timeValue < 10) {
                                tvTimeHour.setText("0" + timeValue);
                            } else {
                                tvTimeHour.setText("" + timeValue);
                            }
                        }
                        if (tvTimeMinute != null) {
                            timeValue = millisUntilFinished % (60 * 60 * 1000) / (60 * 1000);
                            if (timeValue < 10) {
                                tvTimeMinute.setText("0" + timeValue);
                            } else {
                                tvTimeMinute.setText("" + timeValue);
                            }
                        }
                        if (tvTimeSecond != null) {
                            timeValue = millisUntilFinished % (60 * 1000) / 1000;
                            if (timeValue < 10) {
                                tvTimeSecond.setText("0" + timeValue);
                            } else {
                                tvTimeSecond.setText("" + timeValue);
                            }
                        }
                    }

                    @Override
                    public void onFinish() {
                        if (tvTimeDay != null) {
                            tvTimeDay.setText("00");
                        }
                        if (tvTimeHour != null) {
                            tvTimeHour.setText("00");
                        }
                        if (tvTimeMinute != null) {
                            tvTimeMinute.setText("00");
                        }
                        if (tvTimeSecond != null) {
                            tvTimeSecond.setText("00");
                        }
                        status = 3;
                        tvTimeTitle.setText(R.string.Activity_26);
                    }
                }.start();
            }

            // The saved language is the key into every locale map below (remarks, links, rules,
            // notify, titles); share icons are shown only for "zh-CN".
            String locale = AppPrefs.getLanguage();
            if ("zh-CN".equals(locale)) {
                ivShare1.setVisibility(View.VISIBLE);
                ivShare2.setVisibility(View.VISIBLE);
            } else {
                ivShare1.setVisibility(View.GONE);
                ivShare2.setVisibility(View.GONE);
            }

            VoteDataBean.ConfigBean config = voteData.getConfig();

            List<VoteDataBean.ConfigBean.SymbolInfosBean> symbolInfos = config.getSymbol_infos();
            // Only the first two entries are used and any further ones are ignored; with fewer
            // than two, the unfilled card keeps whatever it showed before.
            for (int i = 0; i < symbolInfos.size(); i++) {
                VoteDataBean.ConfigBean.SymbolInfosBean bean = symbolInfos.get(i);
                if (i == 0) {
                    symbol1 = bean.getSymbol();
                    Glide.with(this).load(bean.getLogo()).into(ivSymbolIcon1);
                    tvSymbolInfo1.setText(bean.getRemark().get(locale));
                    // Tapping the symbol info opens the detail link for the current language in
                    // the in-app web screen.
                    tvSymbolInfo1.setOnClickListener(v -> openSymbol1Detail(bean, locale, v));
                    tvAmountTotal1.setText(getString(R.string.Activity_28, symbol1));
                } else if (i == 1) {
                    symbol2 = bean.getSymbol();
                    Glide.with(this).load(bean.getLogo()).into(ivSymbolICon2);
                    tvSymbolInfo2.setText(bean.getRemark().get(locale));
                    tvSymbolInfo2.setOnClickListener(v -> openSymbol2Detail(bean, locale, v));
                    tvAmountTotal2.setText(getString(R.string.Activity_28, symbol2));
                }
            }

            Map<String, Map<String, String>> rules = config.getRules();
            if (rules != null) {
                Map<String, String> langRule = rules.get(locale);
                if (langRule != null) {
                    Set<String> s = langRule.keySet();
                    // Each rule key becomes a view tag; an existing row with that tag is reused,
                    // so rebinding updates rows in place instead of adding duplicates. Its text is
                    // key, a dot, then the rule text, e.g. key "1" with text "abc" gives "1.abc".
                    for (String tag : s) {
                        View ruleContainer = llContainer.findViewWithTag(tag);
                        if (ruleContainer == null) {
                            ruleContainer = LayoutInflater.from(this)
                                    .inflate(R.layout.item_vote_rule, null);
                            ruleContainer.setTag(tag);
                            llContainer.addView(ruleContainer);
                        }
                        TextView tvRule = ruleContainer.findViewById(R.id.tvRule);
                        tvRule.setText(tag + "." + langRule.get(tag));
                    }
                }
            }

            Map<String, Map<String, String>> notify = config.getNotify();
            if (notify != null) {
                Map<String, String> notifyMap = notify.get(locale);
                if (notifyMap != null) {
                    // only the first non-empty image is shown
                    for (String url : notifyMap.values()) {
                        if (!TextUtils.isEmpty(url)) {
                            Glide.with(this).load(url).into(ivBroadcast);
                            break;
                        }
                    }
                }
            }

            tvSymbolName1.setText(symbol1);
            tvSymbolName2.setText(symbol2);

            // Only rankings matching symbol1 or symbol2 count toward the total; entries for other
            // symbols are ignored.
            List<VoteDataBean.Ranking> rankings = voteData.getRanking();
            if (rankings != null) {
                double totalPercentage = 0;
                for (VoteDataBean.Ranking ranking : rankings) {
                    String symbol = ranking.getSymbol();
                    long total = ranking.getTotal();
                    if (symbol1.equals(symbol)) {
                        totalPercentage += (1.0 * total);
                        tvVoteTicket1.setText("" + total);
                        tvVotePeople1.setText("" + ranking.getTurnout());
                        // The rate label shows the raw vote total followed by a string resource,
                        // not the computed share.
                        tvVoteRate1.setText(total + getString(R.string.Activity_10));
                    } else if (symbol2.equals(symbol)) {
                        totalPercentage += (1.0 * total);
                        tvVoteTicket2.setText("" + total);
                        tvVotePeople2.setText("" + ranking.getTurnout());
                        tvVoteRate2.setText(total + getString(R.string.Activity_10));
                    }
                }

                // If both totals are zero the shares stay at the equal 0.2 defaults, so the two
                // bars get the same width.
                double percentage1 = 0.2;
                double percentage2 = 0.2;
                if (Double.compare(totalPercentage, 0) > 0) {
                    for (VoteDataBean.Ranking ranking : rankings) {
                        String symbol = ranking.getSymbol();
                        long total = ranking.getTotal();
                        if (symbol1.equals(symbol)) {
                            // Each share is that symbol's total over the combined total; e.g. 30
                            // and 270 votes give 0.1 and 0.9.
                            percentage1 = (total * 1.0 / totalPercentage);
                        } else if (symbol2.equals(symbol)) {
                            percentage2 = (total * 1.0 / totalPercentage);
                        }
                    }
                }

                // A width of 0 leaves the size to the weight; any share at or below 0.1 is raised
                // to 0.1 so a losing bar stays visible, e.g. totals 0 and 50 give weights 0.1 and
                // 1.0.
                LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
                if (Double.compare(percentage1, 0.1) <= 0) {
                    params1.weight = 0.1f;
                } else {
                    params1.weight = (float) percentage1;
                }

                flVoteContainer1.setLayoutParams(params1);


                LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
                if (Double.compare(percentage2, 0.1) <= 0) {
                    params2.weight = 0.1f;
                } else {
                    params2.weight = (float) percentage2;
                }

                flVoteContainer2.setLayoutParams(params2);
            }

            // Seconds until this user may vote again; 0 means voting is allowed now. The countdown
            // runs on the device, and a timer from an earlier bind is cancelled first.
            if (voteLimitTimer != null) {
                voteLimitTimer.cancel();
                voteLimitTimer = null;
            }
            // time_limit is a number of seconds during which this user may not vote again; e.g. 30
            // starts a 30,000 ms timer whose ticks count limitSeconds down and which sets canVote
            // true when it finishes.
            long timeLimit = voteData.getTime_limit();
            if (timeLimit == 0) {
                canVote = true;
            } else {
                canVote = false;
                voteLimitTimer = new CountDownTimer(timeLimit * 1000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        canVote = false;
                        limitSeconds = millisUntilFinished / 1000;
                    }

                    @Override
                    public void onFinish() {
                        canVote = true;
                    }
                }.start();
            }
            // Called last so it reads the symbol1 and symbol2 values just set above.
            refreshBalances();
        }
    }

    /**
     * The view argument is not used; the "url" extra carries the detail link for the given
     * language.
     */
    private void openSymbol1Detail(VoteDataBean.ConfigBean.SymbolInfosBean bean, String locale, View v) {
        Intent i = IntentFactory.webIntent(this);
        i.putExtra("url", bean.getDetail_link().get(locale));
        startActivity(i);
    }

    /**
     * Same as openSymbol1Detail, bound to the second symbol card.
     */
    private void openSymbol2Detail(VoteDataBean.ConfigBean.SymbolInfosBean bean, String locale, View v) {
        Intent i = IntentFactory.webIntent(this);
        i.putExtra("url", bean.getDetail_link().get(locale));
        startActivity(i);
    }


    /**
     * Three cases: logged out shows placeholders for balances and vote counts; logged in without
     * data shows "--" balances; otherwise the inventory and vote_detail fill in.
     */
    private void refreshBalances() {
        if (!AppPrefs.isLogin()) {
            tvBalance1.setText("-- VOTE");
            tvBalance2.setText("-- VOTE");
            String text = getString(R.string.Activity_14);
            tvVoteAmount1.setText(text + "--");
            tvVoteAmount2.setText(text + "--");
        } else if (voteData == null) {
            tvBalance1.setText("--");
            tvBalance2.setText("--");
        } else {
            Map<String, String> balances = voteData.getInventory();
            if (balances != null) {
                // The HTB balance always goes to the first card and BTC to the second, whatever
                // symbol1 and symbol2 are; a key missing from the inventory keeps the previous
                // string.
                if (balances.containsKey("HTB")) {
                    this.htbBalance = CommonUtils.formatDecimal(DataFormatUtil.formatTenDigits(balances.get("HTB")), 0);
                }

                if (balances.containsKey("BTC")) {
                    this.btcBalance = CommonUtils.formatDecimal(DataFormatUtil.formatTenDigits(balances.get("BTC")), 0);
                }

                tvBalance1.setText(this.htbBalance + " VOTE");
                tvBalance2.setText(this.btcBalance + " VOTE");
            }

            // vote_detail is keyed by symbol; a symbol without an entry shows 0 votes.
            Map<String, Integer> voteDetail = voteData.getVote_detail();
            if (voteDetail != null) {
                Integer voteTicket1 = voteDetail.get(symbol1);
                String text = getString(R.string.Activity_14);
                tvVoteAmount1.setText(text + (voteTicket1 == null ? 0 : voteTicket1));
                Integer voteTicket2 = voteDetail.get(symbol2);
                tvVoteAmount2.setText(text + (voteTicket2 == null ? 0 : voteTicket2));
            }
        }
    }

    /**
     * The loading dialog shown here is dismissed by submitVote on error, or by the reload's
     * callback on success.
     */
    private void voteSymbol1(int count, String compensate) {
        showLoading();
        submitVote(symbol1, count, compensate);
    }

    private void voteSymbol2(int count, String compensate) {
        showLoading();
        submitVote(symbol2, count, compensate);
    }

    /**
     * On success the data is reloaded with the success toast, so the tallies, balances and
     * cool-down are rebound from the server; on error the server message is shown.
     */
    private void submitVote(String symbol, int count, String compensate) {
        ApiRegistry.socketService.freezeAsset(this.activityId, symbol, count, compensate, new ApiRegistry.ResponseListener<String>() {
            @Override
            public void onSuccess(String obj) {
                loadVoteData(true);
                LogUtils.log("投票成功");
            }

            @Override
            public void onError(ResultError error) {
                ToastUtils.showText(error.getMessage());
                dismissLoading();
            }
        });
    }

    /**
     * Sends the share link directly to the Telegram package only if it is installed; otherwise a
     * toast is shown. The sheet is dismissed first in both cases.
     */
    private void shareToTelegram(BottomSheetDialog dialog, VoteDataBean.ConfigBean.SymbolInfosBean bean,
                                 String locale, View view) {
        dialog.dismiss();
        if (CommonUtils.isAppInstalled(this, "org.telegram.messenger")) {
            shareTextToTelegram(bean.getShare_link().get(locale));
        } else {
            ToastUtils.showRes(R.string.toast_not_share);
        }
    }

    /**
     * Builds a plain-text share of the link for the current language and lets the system chooser
     * pick the target, titled with the symbol's localized title.
     */
    private void shareToFacebook(BottomSheetDialog dialog, VoteDataBean.ConfigBean.SymbolInfosBean bean,
                                 String locale, View view) {
        dialog.dismiss();
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, bean.getShare_link().get(locale));
        Intent chooserIntent = Intent.createChooser(intent, bean.getTitle().get(locale));
        startActivity(chooserIntent);
    }

    /**
     * Same intent and chooser as shareToFacebook.
     */
    private void shareToMore(BottomSheetDialog dialog, VoteDataBean.ConfigBean.SymbolInfosBean bean,
                             String locale, View view) {
        dialog.dismiss();
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, bean.getShare_link().get(locale));
        Intent chooserIntent = Intent.createChooser(intent, bean.getTitle().get(locale));
        startActivity(chooserIntent);
    }

    /**
     * Does nothing without data or symbol infos; for each entry whose symbol matches it builds a
     * bottom sheet with three share targets and a cancel button, each target closing the sheet
     * first.
     */
    private void showShareDialog(String symbol) {
        if (voteData == null) return;
        List<VoteDataBean.ConfigBean.SymbolInfosBean> symbolInfos = voteData.getConfig().getSymbol_infos();
        if (symbolInfos == null) return;
        for (VoteDataBean.ConfigBean.SymbolInfosBean bean : symbolInfos) {
            if (symbol.equals(bean.getSymbol())) {
                String locale = AppPrefs.getLanguage();
                BottomSheetDialog dialog = new BottomSheetDialog(this);
                View view = getLayoutInflater().inflate(R.layout.dialog_share, null);
                view.findViewById(R.id.ivTelegram).setOnClickListener(v ->
                        shareToTelegram(dialog, bean, locale, v));
                view.findViewById(R.id.ivFacebook).setOnClickListener(v ->
                        shareToFacebook(dialog, bean, locale, v));
                view.findViewById(R.id.ivMore).setOnClickListener(v ->
                        shareToMore(dialog, bean, locale, v));
                view.findViewById(R.id.tvCancel).setOnClickListener(v -> dialog.dismiss());
                dialog.setContentView(view);
                dialog.show();
            }
        }
    }

    /**
     * A vote click is checked in order: login, loaded data, cool-down, then phase; an ended event
     * (status 3) or a screen not yet bound (status 0) falls through with no message.
     */
    @OnClick({R.id.ivBack, R.id.llShareContainer1, R.id.tvVote1, R.id.llShareContainer2,
            R.id.tvVote2, R.id.tvMoreCoin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                onBackPressed();
                break;
            case R.id.llShareContainer1:
                showShareDialog(symbol1);
                break;
            case R.id.tvVote1:
                if (!AppPrefs.isLogin()) {
                    LoginActivity.Companion.start(this);
                    return;
                }
                if (voteData == null) return;
                if (!canVote) {
                    ToastUtils.showText(getString(R.string.Activity_23, limitSeconds + " s"));
                    return;
                }
                if (status == 1) {
                    ToastUtils.showRes(R.string.Activity_27);
                    return;
                }
                if (status == 2) {
                    // Both balance strings go to the dialog; its listener is attached after it is
                    // shown and forwards the chosen count and compensate value to the vote request
                    // for this symbol.
                    VoteConfirmDialog dialog = VoteConfirmDialog.newInstance(symbol1, Integer.parseInt(htbBalance), Integer.parseInt(btcBalance));
                    dialog.showDialog(getFragmentManager());
                    dialog.setListener((count, compensate) -> voteSymbol1(count, compensate));
                }
                break;
            case R.id.llShareContainer2:
                showShareDialog(symbol2);
                break;
            case R.id.tvVote2:
                if (!AppPrefs.isLogin()) {
                    LoginActivity.Companion.start(this);
                    return;
                }
                if (voteData == null) return;
                if (!canVote) {
                    ToastUtils.showText(getString(R.string.Activity_23, limitSeconds + " s"));
                    return;
                }
                if (status == 1) {
                    ToastUtils.showRes(R.string.Activity_27);
                    return;
                }
                if (status == 2) {
                    VoteConfirmDialog dialog = VoteConfirmDialog.newInstance(symbol2, Integer.parseInt(htbBalance), Integer.parseInt(btcBalance));
                    dialog.showDialog(getFragmentManager());
                    dialog.setListener((count, compensate) -> voteSymbol2(count, compensate));
                }
                break;
            case R.id.tvMoreCoin:
                // Opened from "logo": opens the main screen with tab 2 selected; otherwise posts
                // MessageEvent 21 with "HTB/USDT" and "buy". Both paths then close this screen.
                if ("logo".equals(from)) {
                    startActivity(new Intent(VoteActivityActivity.this, MainActivity.class)
                            .putExtra("selectTab", 2));
                } else {
                    EventBus.getDefault().post(new MessageEvent(21, "HTB/USDT", "buy"));
                }
                finish();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vote_activity;
    }

    /**
     * Reads both extras, then shows the loading dialog and starts the first fetch; an empty id
     * only logs and returns.
     */
    @Override
    protected void afterInit() {
        Intent i = getIntent();
        from = i.getStringExtra("from");
        activityId = i.getStringExtra("id");
        if (TextUtils.isEmpty(activityId)) {
            LogUtils.log("活动Id不能为空");
            return;
        }
        showLoading();
        loadVoteData(false);
    }

    public void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * A new dialog is created only when none is showing, so overlapping loads do not stack
     * dialogs.
     */
    public void showLoading() {
        if (loadingDialog == null || !loadingDialog.isShowing()) {
            loadingDialog = NewLoadingDialog.newInstance();
            loadingDialog.showDialog(getSupportFragmentManager());
        }
    }

    /**
     * startActivity exceptions, such as no activity accepting the intent, are swallowed, so a
     * failed share does nothing.
     */
    public void shareTextToTelegram(String text) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setPackage("org.telegram.messenger");
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT, text);
        try {
            startActivity(shareIntent);
        } catch (Exception ignored) {
        }
    }

    @Override
    protected void init() {
        StatusBarUtil.setStatusBarColorCompat(this, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        if ("logo".equals(from)) {
            startActivity(new Intent(VoteActivityActivity.this, MainActivity.class));
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        if (voteLimitTimer != null) {
            voteLimitTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsTracker.onPageStart("voteActivity_" + activityId);
    }

    @Override
    protected void onStop() {
        super.onStop();
        AnalyticsTracker.onPageEnd("voteActivity_" + activityId);
    }

    /**
     * Delivered on the main thread; only event type 5 shows the loading dialog and refetches,
     * which rebinds balances and vote state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserStateEvent(UserStateEvent event) {
        if (event.getType() == 5) {
            showLoading();
            loadVoteData(false);
        }
    }
}
