/*
 * Runs the in-app transfer form of the coin withdrawal screen: the user enters an amount and a
 * target UID or address, and after verification codes are entered in a YZDialog the code sends
 * them with transferToUser. initView installs text watchers that trim the amount to the coin's
 * precision, recompute the net amount through refreshWithdrawNum and toggle the submit button, and
 * onViewReady then loads the coin config from the database and the matching account from the
 * MarketUtils caches. submit runs a chain of checks (coin config, KYC status, bound factors,
 * account cache, balance, address, min, max and a BTC-valued KYC limit) before opening the dialog,
 * and each failed check ends the attempt. The fields code, coin, precision, accountEntity, amount
 * and kycStatus carry state between these steps, while resumed and visibleToUser keep the
 * analytics page start and end calls paired across resume, pause and visibility changes.
 */
package cn.com.eldaria.hotbit.android.ui.fragment;

import com.app.hubert.guide.listener.OnLayoutInflatedListener;
import com.app.hubert.guide.listener.OnPageChangedListener;
import com.app.hubert.guide.model.RelativeGuide;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.android.bean.KYCStatus;
import cn.com.eldaria.hotbit.android.bean.SysConfigBean;
import cn.com.eldaria.hotbit.android.bean.account.WithdrawalAddress;
import cn.com.eldaria.hotbit.android.bean.config.VCoin;
import cn.com.eldaria.hotbit.android.bean.event.AssetEvent;
import cn.com.eldaria.hotbit.android.network.http.response.ResultError;
import cn.com.eldaria.hotbit.android.ui.activity.CoinWithdrawalActivity;
import cn.com.eldaria.hotbit.android.ui.widget.NoMenuEditText;
import cn.com.eldaria.hotbit.base.BaseDialogFragment;
import cn.com.eldaria.hotbit.base.BaseFragment;
import cn.com.eldaria.hotbit.analytics.AnalyticsTracker;
import cn.com.eldaria.hotbit.contract.api.ApiRegistry;
import cn.com.eldaria.hotbit.net.socket.rx.transform.ResultSubscriber;
import cn.com.eldaria.hotbit.asset.summary.MarketCoinCache;
import cn.com.eldaria.hotbit.asset.summary.MarketUtils;
import cn.com.eldaria.hotbit.util.AppPrefs;
import cn.com.eldaria.hotbit.util.BottomDialogUtils;
import cn.com.eldaria.hotbit.util.DataFormatUtil;
import cn.com.eldaria.hotbit.util.DecimalUtils;
import cn.com.eldaria.hotbit.util.ToastUtils;
import cn.com.eldaria.hotbit.custom.ListDialog;
import cn.com.eldaria.hotbit.custom.PromptToYZDialog;
import cn.com.eldaria.hotbit.custom.YZDialog;
import cn.com.eldaria.hotbit.db.DbHelper;
import cn.com.eldaria.hotbit.feature.kyc.KycHelper;
import cn.com.eldaria.hotbit.model.UserAccountsListEntity;
import cn.com.eldaria.hotbit.util2.CommonUtils;
import cn.com.eldaria.hotbit.util2.LogUtils;
import cn.com.eldaria.hotbit.util2.OkHttpUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Hosted only by CoinWithdrawalActivity, since onAttach casts the context to it; the activity
 * supplies the wallet type, KYC status, withdrawal addresses, the loading dialog and the views the
 * guide highlights.
 */
public class CoinWithdrawalInternalFragment extends BaseFragment {

    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.tvSymbol)
    TextView tvSymbol;
    @BindView(R.id.et_withdrawNum)
    EditText etWithdrawNum;
    @BindView(R.id.tvWithdrawalNum)
    TextView tvWithdrawNum;
    @BindView(R.id.tvWithdrawMaxNumTip)
    TextView tvWithdrawMaxNumTip;
    @BindView(R.id.etWithdrawUID)
    NoMenuEditText etWithdrawUID;
    @BindView(R.id.ivSelectUID)
    ImageView ivSelectUID;
    @BindView(R.id.tvFeeSymbol)
    TextView tvFeeSymbol;
    @BindView(R.id.tvFee)
    TextView tvTransactionFee;
    @BindView(R.id.tvChinaCode)
    TextView tvChinaCode;
    @BindView(R.id.clSubmitContainer)
    ConstraintLayout clSubmitContainer;
    @BindView(R.id.tv_btn)
    TextView tvBtn;
    @BindView(R.id.llWithdrawTip)
    LinearLayout llWithdrawTip;

    int requestOrigin;
    @BindView(R.id.ll_num_Container)
    LinearLayout ll_num_Container;
    /**
     * Coin symbol being transferred; it starts as the "code" argument and is replaced by
     * onActivityResult when another coin is chosen, and it keys the database lookup, the account
     * caches and the labels.
     */
    private String code;
    private CoinWithdrawalActivity activity;
    /**
     * Account for code in the active wallet's cache; while it is null, submit refuses with
     * deal_022 and fillAmount writes "0".
     */
    private UserAccountsListEntity.DataEntity accountEntity;
    /**
     * Allowed fraction digits for the amount, read from the coin config in onViewReady; -1 means
     * no config has been read yet, and then neither the text watcher nor fillAmount trims digits.
     */
    private int precision = -1;
    private VCoin coin;
    /**
     * Kept so the transfer success callback can dismiss the verification dialog the transfer was
     * confirmed in.
     */
    private YZDialog dialog;
    /**
     * Net amount the receiver gets, rewritten by refreshWithdrawNum on each amount edit; submit
     * checks it against zero and against the coin's min and max.
     */
    private double amount = 0;
    /**
     * resumed turns true after the first onResume; visibleToUser records that onPageStart was sent
     * without a matching onPageEnd yet, so the two analytics calls stay paired.
     */
    private boolean resumed = false;
    private boolean visibleToUser = false;

    /* KYC 验证状态 */
    private KYCStatus kycStatus;

    /**
     * Passes the starting coin symbol through the arguments Bundle under "code", which initView
     * reads back, so the symbol is restored when the system recreates the fragment.
     */
    public static CoinWithdrawalInternalFragment newInstance(String code) {
        CoinWithdrawalInternalFragment fragment = new CoinWithdrawalInternalFragment();
        Bundle args = new Bundle();
        args.putString("code", code);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        // The check matters because greenrobot EventBus throws if the same subscriber is
        // registered twice; onDestroyView unregisters, so a recreated view registers again here.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return R.layout.fragment_coin_withdrawal_internal_2;
    }

    @Override
    protected void initView(View view) {
        // Requires the arguments set by newInstance; without them getArguments returns null.
        code = getArguments().getString("code");

        etWithdrawNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each edit is parsed as a double first, so text such as "." or "1..2" lands in
                // the catch, which clears the field and the net label and disables the button.
                if (!TextUtils.isEmpty(s)) {
                    try {
                        double d = Double.parseDouble(s.toString());
                        String[] split = s.toString().split("\\.");
                        // Trimming needs a known precision and exactly one dot. Example with
                        // precision 2: "1.239" has three fraction digits, so it is rewritten with
                        // formatFloorNoPad; that setText fires this watcher again, and the nested
                        // pass runs on the rewritten text.
                        if (split.length == 2 && precision != -1) {
                            // 限制只能输入小数点后n位
                            if (split[1].length() > precision) {
                                String temp = DataFormatUtil.formatFloorNoPad(d, precision);
                                etWithdrawNum.setText(temp);
                                // Puts the cursor after the rewritten text so typing continues at
                                // the end.
                                etWithdrawNum.setSelection(etWithdrawNum.getText().length());
                            }
                        }
                        // Runs after any trimming, so the net amount and button state follow the
                        // text now in the field, which refreshWithdrawNum reads again itself.
                        refreshWithdrawNum();
                        updateSubmitState(etWithdrawUID.getText().toString(), s.toString());
                    } catch (Exception e) {
                        // Clearing the field re-enters the watcher with empty text, which takes
                        // the else branch below.
                        etWithdrawNum.setText("");
                        tvWithdrawNum.setText("");
                        updateSubmitState("", "");
                    }
                } else {
                    tvWithdrawNum.setText("");
                    updateSubmitState("", "");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Also blanks the net label once the field is empty, which covers clears made by
                // setText from other methods.
                if (TextUtils.isEmpty(s.toString())) {
                    tvWithdrawNum.setText("");
                }
            }
        });
        etWithdrawUID.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps the button in step when only the address changes; the amount is read from
                // its field as it stands.
                updateSubmitState(s.toString(), etWithdrawNum.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    protected void onViewReady() {
        // refreshCoinConfig sets coin and shows either the form or the disabled tip; if no config
        // is stored for code, the method stops here and precision and the fee labels keep their
        // earlier values.
        refreshCoinConfig();
        if (coin == null) return;
        // Precision, fee and fee symbol come from the coin's getInstation_* fields, the same group
        // submit reads its min and max limits from.
        precision = coin.getInstation_withdraw_precision();// 精度
        tvSymbol.setText(code);
        tvTransactionFee.setText(coin.getInstation_withdraw_fee());
        tvFeeSymbol.setText(coin.getInstation_withdraw_fee_symbol());
        // Called last so the account lookup uses the code just shown in the labels.
        refreshAccountEntity();
    }

    /**
     * 选择了其他币种
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The views can be null when the result arrives after the view is gone, so the method
        // returns before touching them.
        super.onActivityResult(requestCode, resultCode, data);
        if (etWithdrawUID == null || etWithdrawNum == null) return;
        // Only request code 4660 with RESULT_OK and a non-empty "symbol" extra switches the coin;
        // the inputs are cleared before onViewReady reloads config and account for the new symbol.
        if (requestCode == 4660 && resultCode == Activity.RESULT_OK) {
            if (data == null) return;
            String symbol = data.getStringExtra("symbol");
            if (TextUtils.isEmpty(symbol)) return;

            this.code = symbol;
            etWithdrawNum.setText("");
            etWithdrawUID.setText("");
            onViewReady();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAssetEvent(AssetEvent msgEvent) {
        // Only events of type 151 are handled; they re-read accountEntity from the caches so the
        // balance check in submit sees fresh data.
        switch (msgEvent.getType()) {
            case 151: {
                refreshAccountEntity();
                break;
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if any other activity hosts the fragment.
        activity = (CoinWithdrawalActivity) context;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first onResume sends nothing because resumed is still false; later resumes send
        // onPageStart only when the page is visible and not already counted.
        if (resumed && !visibleToUser && getUserVisibleHint()) {
            visibleToUser = true;
            AnalyticsTracker.onPageStart("coinWithdrawalInstation");
        }
        resumed = true;
    }


    @Override
    public void onPause() {
        super.onPause();
        // Sends onPageEnd only when a start was sent and the page is still the visible one, then
        // clears the flag so the next resume or visibility change can start it again.
        if (visibleToUser && getUserVisibleHint()) {
            AnalyticsTracker.onPageEnd("coinWithdrawalInstation");
            visibleToUser = false;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Visibility changes before the first resume are ignored. Becoming visible loads KYC
        // status without forcing, starts the page and may show the guide; becoming hidden ends the
        // page if it was started and always hides the keyboard.
        if (resumed) {
            if (isVisibleToUser) {
                if (!visibleToUser) {
                    loadKycStatus(false);
                    visibleToUser = true;
                    AnalyticsTracker.onPageStart("coinWithdrawalInstation");

                    showGuide();
                }
            } else {
                if (visibleToUser) {
                    AnalyticsTracker.onPageEnd("coinWithdrawalInstation");
                    visibleToUser = false;
                }
                CommonUtils.hideKeyboard(etWithdrawNum);
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Pairs with the registration in getLayoutId; type 151 asset events no longer reach this
        // fragment once its view is gone.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * 提交
     */
    private void submit() {
        // Each early return below ends the attempt, and the user taps again once the data has
        // arrived. With no coin config, the local database is read again and a network refresh of
        // coin configs is started.
        if (coin == null) {
            ToastUtils.showRes(R.string.toast_coinConfigNull);
            coin = DbHelper.getDBInstance().obtainVCoin(code);
            /* 加载币种配置 */
            OkHttpUtil.refreshCoinConfig();
            return;
        } else if (null == kycStatus) {
            ToastUtils.showRes(R.string.toast_coinConfigNull);
            loadKycStatus(true);
            return;
        }

        String telephone = AppPrefs.getInstance().getString2("telephone", "");
        // Accounts whose phone starts with +86 must have both email and Google bound; otherwise
        // the prompt dialog gets the two flags and the transfer does not start.
        if (telephone.startsWith("+86")) {
            boolean isBindEmail = AppPrefs.getSharedInstance().getBoolean2("isBindEmail", false);
            boolean isBindGoogle = AppPrefs.getSharedInstance().getBoolean2("isBindGoogle", false);
            if (!isBindEmail || !isBindGoogle) {
                PromptToYZDialog
                        .newInstance(isBindGoogle, true, isBindEmail)
                        .showDialog(activity.getFragmentManager());
                return;
            }
        }

        // Wallet type 1 reads accountsBySymbol and type 0 reads marginAccounts. A null map means
        // the cache is not loaded, so the submit stops and the accounts are requested again.
        if (activity.getWalletType() == 1) {
            final Map<String, UserAccountsListEntity.DataEntity> accountsBySymbol = MarketUtils.accountsBySymbol;
            if (null == accountsBySymbol) {
                ApiRegistry.socketRequester.queryBalance(false);
                ToastUtils.showRes(R.string.toast_withdrawTip4);
                return;
            }
        } else if (activity.getWalletType() == 0) {
            final Map<String, UserAccountsListEntity.DataEntity> marginAccounts = MarketUtils.marginAccounts;
            if (null == marginAccounts) {
                ApiRegistry.socketRequester.fetchAssets(false);
                ToastUtils.showRes(R.string.toast_withdrawTip4);
                return;
            }
        }

        String num = "" + etWithdrawNum.getText().toString().trim();
        final String withdrawalAddress = "" + etWithdrawUID.getText().toString().trim();

        if (TextUtils.isEmpty(num)) {
            ToastUtils.showRes(R.string.withdraw_005);
            return;
        }

        // The balance check compares the gross amount typed, not the net amount, with the
        // available balance. Example: available 10, typed 10 passes, typed 10.1 shows deal_022.
        if (accountEntity == null || Double.valueOf(num).compareTo(Double.valueOf(accountEntity.getAvailable())) > 0) {
            ToastUtils.showRes(R.string.deal_022);
            return;
        }

        if (TextUtils.isEmpty(withdrawalAddress)) {
            ToastUtils.showRes(R.string.withdraw_007);
            return;
        }

        // A net amount of zero or less ends the submit with no message. Example: typed 0.3 with a
        // fee of 0.5 in the same coin gives amount -0.2.
        if (Double.compare(amount, 0) <= 0) return;

        // Min and max are compared with the net amount after fee: with fee 0.5 in the same coin
        // and a min of 1, typing 1.2 gives 0.7 and is refused.
        if (DecimalUtils.compare("" + amount, coin.getInstation_withdraw_min()) < 0) {
            ToastUtils.showText(getString(R.string.withdraw_006) + ":"
                    + DataFormatUtil.formatGroupedFloor(coin.getInstation_withdraw_min()) + " " + code);
            return;
        }
        if (DecimalUtils.compare("" + amount, coin.getInstation_withdraw_max()) > 0) {
            ToastUtils.showText(getString(R.string.withdraw_internal_transfer_max_volume) + ":"
                    + DataFormatUtil.formatGroupedFloor(coin.getInstation_withdraw_max()) + " " + code);
            return;
        }
        // The limit applies only when KYC is enabled and available is not "-1". The typed amount
        // is converted to BTC; when that gives zero or less, the fallback multiplies the coin's
        // market value by the amount and the ETHBTC last price, and a value still zero skips the
        // limit.
        if (null != kycStatus && kycStatus.isEnabled()
                && !kycStatus.getAvailable().equals("-1")) {
            BigDecimal withdrawBtc = MarketCoinCache.toBtcValue(code, num);
            if (withdrawBtc.compareTo(new BigDecimal(0)) <= 0) {
                withdrawBtc = DecimalUtils.multiply3(coin.getMarket_value(), num).multiply(new BigDecimal(MarketUtils.getLastPrice("ETHBTC")));
            }
            if (withdrawBtc.compareTo(new BigDecimal(0)) > 0
                    && withdrawBtc.compareTo(new BigDecimal(kycStatus.getAvailable())) > 0) {
                BottomDialogUtils.showContentDialog(activity, getString(R.string.withdrawal_tip_available_limit,
                        DataFormatUtil.formatGroupedFloor(withdrawBtc, 8)));
                return;
            }
        }

        // These flags choose which code fields the YZDialog asks for; its confirm view later
        // carries the entered codes as tags.
        boolean isBindEmail = AppPrefs.getSharedInstance().getBoolean2("isBindEmail", false);
        boolean isBindTelephone = AppPrefs.getSharedInstance().getBoolean2("isBindTelephone", false);
        boolean isBindGoogle = AppPrefs.getSharedInstance().getBoolean2("isBindGoogle", false);

        dialog = YZDialog.newInstance(isBindGoogle, isBindTelephone, isBindEmail, code, num, withdrawalAddress, "", true, "", "");
        dialog.setOnItemClickListener(new BaseDialogFragment.DialogItemClickListener() {
            @Override
            public void onClick(View view) {
                if (view.getId() == R.id.tv_confirm) {
                    activity.showLoadingDialog();
                    // The codes come back as view tags set by the dialog; the login password tag
                    // may be absent or not a String, and then an empty password is sent.
                    String emailCode = (String) view.getTag(R.id.tag_etEmail);
                    String mobileCode = (String) view.getTag(R.id.tag_etPhone);
                    String googleCode = (String) view.getTag(R.id.tag_etGoogle);
                    Object _loginPassword = view.getTag(R.id.tag_loginPassword);
                    String loginPassword = _loginPassword instanceof String ? (String) _loginPassword : ""; // 登录密码 可选
                    // Sends the gross amount typed, not the net amount, to the target taken from
                    // the address field.
                    ApiRegistry.apiService.transferToUser(code, num, withdrawalAddress, googleCode, mobileCode,
                            emailCode, "", "", loginPassword, new ApiRegistry.ResponseListener<String>() {
                                @Override
                                public void onSuccess(String o) {
                                    // After this, the margin account cache is dropped; until
                                    // fetchAssets refills it, submit and fillAmount in wallet type
                                    // 0 stop early.
                                    if (dialog != null) dialog.dismiss();
                                    // 清理交易账户缓存
                                    MarketUtils.marginAccounts = null;
                                    // After 500 ms, the assets are fetched again and addresses are
                                    // reloaded. Only after that does the UI clear the amount and
                                    // dismiss the loading dialog.
                                    tvBtn.postDelayed(new Runnable() {
                                                          @Override
                                                          public void run() {
                                                              // fetchAssets(true) starts without being awaited;
                                                              // only the completion callback of
                                                              // loadWithdrawalAddresses drives the UI reset.
                                                              ApiRegistry.socketRequester.fetchAssets(true);
                                                              activity.loadWithdrawalAddresses(new Runnable() {
                                                                  @Override
                                                                  public void run() {
                                                                      finishWithdrawOnUi();
                                                                  }

                                                                  private void finishWithdrawOnUi() {
                                                                      // runOnUiThread keeps the reset on the main thread
                                                                      // whatever thread the address callback runs on;
                                                                      // etWithdrawNum is null-checked because the view may
                                                                      // be gone by then.
                                                                      activity.runOnUiThread(new Runnable() {
                                                                          @Override
                                                                          public void run() {
                                                                              showWithdrawSuccess();

                                                                          }

                                                                          private void showWithdrawSuccess() {
                                                                              activity.dismissLoadingDialog();
                                                                              if (etWithdrawNum != null) {
                                                                                  etWithdrawNum.setText("");
                                                                              }
                                                                              ToastUtils.showRes(R.string.withdraw_012);
                                                                          }
                                                                      });
                                                                  }
                                                              });
                                                          }
                                                      },
                                            500);

                                    // 触发充提请求需要刷新KYC状态
                                    if (null != kycStatus && kycStatus.isEnabled()
                                            && !"-1".equals(kycStatus.getAvailable())) {
                                        // Forced reload so the remaining limit shown in the tip
                                        // reflects this transfer; it runs at once, not after the
                                        // 500 ms delay.
                                        loadKycStatus(true);
                                    }
                                }

                                @Override
                                public void onError(ResultError error) {
                                    // Errors only close the loading dialog and show the server
                                    // message; the verification dialog stays open for another try.
                                    activity.dismissLoadingDialog();
                                    ApiRegistry.errorHandler.showErrorMessage(error.getCode(), error.getMessage());
                                }
                            }
                    );
                }
            }
        });
        dialog.showDialog(activity.getFragmentManager());
    }


    /* 加载KYC验证状态 */
    private void loadKycStatus(boolean isMust) {
        // isMust is passed unchanged to the activity's getKycStatus; submit, the success path and
        // the tip click pass true, while becoming visible passes false.
        activity.getKycStatus(isMust, new ResultSubscriber.Callback2<KYCStatus>() {
            @Override
            public void onNext2(KYCStatus kycStatus) {
                // Results that arrive after the view is destroyed are dropped; otherwise the
                // status is stored even when null, and the tip then shows placeholders.
                if (null != tvWithdrawMaxNumTip) {
                    CoinWithdrawalInternalFragment.this.kycStatus = kycStatus;
                    if (null != kycStatus) {
                        // Three display cases: enabled with a real available value shows available
                        // and total in BTC with 8 digits, underlined; enabled with "-1" or
                        // disabled hides the tip; a null status shows "--" placeholders.
                        if (kycStatus.isEnabled()
                                && !"-1".equals(kycStatus.getAvailable())) {
                            tvWithdrawMaxNumTip.setText(getString(R.string.withdrawal_tip_available,
                                    DataFormatUtil.formatGroupedFloor(kycStatus.getAvailable(), 8) + "BTC / "
                                            + DataFormatUtil.formatGroupedFloor(kycStatus.getTotal(), 8) + "BTC"));
                            tvWithdrawMaxNumTip.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                            tvWithdrawMaxNumTip.setVisibility(View.VISIBLE);
                        } else{
                            if(tvWithdrawMaxNumTip.getVisibility() != View.GONE){
                                tvWithdrawMaxNumTip.setVisibility(View.GONE);
                            }
                        }
                    }else{
                        tvWithdrawMaxNumTip.setText(getString(R.string.withdrawal_tip_available, "--BTC / --BTC"));
                        tvWithdrawMaxNumTip.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                        tvWithdrawMaxNumTip.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onError2(ResultError error) {
                // On failure the tip stays visible with placeholders and kycStatus keeps its
                // earlier value, so a previous status still drives submit.
                if (null != tvWithdrawMaxNumTip) {
                    tvWithdrawMaxNumTip.setVisibility(View.VISIBLE);
                    tvWithdrawMaxNumTip.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                    tvWithdrawMaxNumTip.setText(getString(R.string.withdrawal_tip_available, "--BTC / --BTC"));
                }
            }
        });
    }


    /**
     * 根据输入的提币数量计算手续费,显示到界面
     */
    private void refreshWithdrawNum() {
        // Parse errors are not caught here; the amount watcher that calls it wraps the call in
        // try, and the text has already parsed there.
        if (coin == null) return;
        String num = etWithdrawNum.getText().toString();
        if (TextUtils.isEmpty(num)) return;
        double netCost = Double.parseDouble(num);

        // 如果手续费是当前币种,需要从提币数量中减去手续费，才是用户实际收到的
        if (coin.getInstation_withdraw_fee_symbol().equals(code)) {
            double fee = Double.parseDouble(coin.getInstation_withdraw_fee());
            netCost -= fee;
        }
        // Example: typed 10 with a fee of 0.5 in the same coin gives amount 9.5; with the fee in
        // another coin, amount stays 10.
        amount = netCost;

        // 处理金额小于0，显示为0
        if (Double.compare(netCost, 0) > 0) {
            // Zero or negative results print as "0" plus the code in the else branch, while amount
            // keeps the real value, which makes submit return early.
            tvWithdrawNum.setText(CommonUtils.formatNumberTrimmed(netCost, precision) + " " + code);
        } else {
            tvWithdrawNum.setText("0" + " " + code);
        }

    }


    /**
     * 显示当前用户对应币种账户
     */
    private void refreshAccountEntity() {
        // Picks the same cache that submit checks for this wallet type; if that cache is null or
        // the type is neither 0 nor 1, accountEntity keeps its previous value.
        int walletType = activity.getWalletType();
        if (walletType == 1) {
            Map<String, UserAccountsListEntity.DataEntity> accountsBySymbol = MarketUtils.accountsBySymbol;
            if (accountsBySymbol != null) accountEntity = accountsBySymbol.get(code);
        } else if (walletType == 0) {
            Map<String, UserAccountsListEntity.DataEntity> accountsBySymbol = MarketUtils.marginAccounts;
            if (accountsBySymbol != null) accountEntity = accountsBySymbol.get(code);
        }
    }


    /**
     * 刷新充提按钮
     */
    private void updateSubmitState(String withdrawalAddress, String num) {
        // Enabled only when both strings are non-empty, so callers pass empty strings to force the
        // disabled state; setEnabled is called only when the state actually changes.
        if (!TextUtils.isEmpty(withdrawalAddress) && !TextUtils.isEmpty(num)) {
            if (!tvBtn.isEnabled()) tvBtn.setEnabled(true);
        } else {
            if (tvBtn.isEnabled()) tvBtn.setEnabled(false);
        }
    }

    /**
     * 判断币种是否可以转账
     */
    private void refreshCoinConfig() {
        // Reads coin from the database again on each call, so a changed code gets its own config;
        // showGuide relies on the scrollView visibility set here.
        coin = DbHelper.getDBInstance().obtainVCoin(code);
        if (coin == null) return;
        // When getInstation_withdraw_enabled() is 1 the form and submit bar show and the tip
        // hides; any other value does the reverse.
        if (coin.getInstation_withdraw_enabled() == 1) {
            if (scrollView.getVisibility() != View.VISIBLE) {
                scrollView.setVisibility(View.VISIBLE);
                clSubmitContainer.setVisibility(View.VISIBLE);
            }
            if (llWithdrawTip.getVisibility() != View.GONE) {
                llWithdrawTip.setVisibility(View.GONE);
            }
        } else {
            if (scrollView.getVisibility() != View.GONE) {
                scrollView.setVisibility(View.GONE);
                clSubmitContainer.setVisibility(View.GONE);
            }
            if (llWithdrawTip.getVisibility() != View.VISIBLE) {
                llWithdrawTip.setVisibility(View.VISIBLE);
            }
        }
    }

    /* 设置币数用户账户额比例 */
    private void fillAmount(double selectedPercent) {
        // Returns without writing when the active wallet's cache is missing, the same check submit
        // makes.
        if (activity.getWalletType() == 1) {
            if (null == MarketUtils.accountsBySymbol) return;
        } else if (activity.getWalletType() == 0) {
            if (null == MarketUtils.marginAccounts) return;
        }

        if (accountEntity != null) {
            String num;
            if (precision != -1) {
                // Example: available "2.5", percent 1 and precision 4 writes formatFloorNoPad(2.5,
                // 4); without a precision the raw double product is written, such as "2.5".
                num = DataFormatUtil.formatFloorNoPad((Double.parseDouble(accountEntity.getAvailable()) * selectedPercent), precision);
            } else {
                num = "" + Double.parseDouble(accountEntity.getAvailable()) * selectedPercent;
            }

            // setText fires the amount watcher, which recomputes amount and the button state.
            etWithdrawNum.setText(num);
        } else {
            etWithdrawNum.setText("0");
        }
        etWithdrawNum.setSelection(etWithdrawNum.getText().toString().length());

        // Focus is cleared and the keyboard hidden because the value came from a button, not from
        // typing.
        etWithdrawNum.clearFocus();
        CommonUtils.hideKeyboard(etWithdrawNum);
    }

    /* 显示新手引导 */
    private void showGuide() {
        // No guide while the form is hidden because transfer is disabled in the coin config.
        if (scrollView.getVisibility() != View.VISIBLE) return;
        int round = CommonUtils.dp2px(activity, 3.0F);
        // The label together with alwaysShow(false) lets the library skip the guide once it has
        // been shown, so setUserVisibleHint can call this on each visit.
        com.app.hubert.guide.core.Builder builder = com.app.hubert.guide.NewbieGuide.with(activity)
                .setLabel("CoinWithdrawalInternalFragment")
                .setOnGuideChangedListener(new com.app.hubert.guide.listener.OnGuideChangedListener() {
                    @Override
                    public void onRemoved(com.app.hubert.guide.core.Controller controller) {
                        LogUtils.d("NewbieGuide  onRemoved: ");
                    }

                    @Override
                    public void onShowed(com.app.hubert.guide.core.Controller controller) {
                        LogUtils.d("NewbieGuide onShowed: ");
                    }
                })
                .setOnPageChangedListener(new OnPageChangedListener() {
                    @Override
                    public void onPageChanged(int page) {
                    }
                })
                .alwaysShow(false);
        // Five pages in order highlight the activity's start view, its view_guide_one view, the
        // UID field, the amount container and the submit button, each as a rounded rectangle using
        // round; the first four advance with tvNext and remove the whole guide with tvSkip.
        com.app.hubert.guide.model.GuidePage startPage = com.app.hubert.guide.model.GuidePage.newInstance();
        View guideStartView = activity.view_guide_start;
        com.app.hubert.guide.model.HighLight.Shape shape = com.app.hubert.guide.model.HighLight.Shape.ROUND_RECTANGLE;
        builder.addGuidePage(startPage.addHighLight(guideStartView, shape, round, 0,
                new RelativeGuide(R.layout.guide_coin_withdrawal_internal_start, 48) {
                    @Override
                    protected void offsetMargin(RelativeGuide.MarginInfo marginInfo, ViewGroup viewGroup, View view) {
                    }
                }).setLayoutRes(R.layout.guide_more_page_bg, R.id.tvNext)
                .setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
                    @Override
                    public void onLayoutInflated(View view, com.app.hubert.guide.core.Controller controller) {
                        view.findViewById(R.id.tvSkip).setOnClickListener(v -> controller.remove());
                    }
                }))
                .addGuidePage(com.app.hubert.guide.model.GuidePage.newInstance()
                        .addHighLight(activity.view_guide_one, shape, round, 10,
                                new RelativeGuide(R.layout.guide_coin_withdrawal_internal_one, 5) {
                                    @Override
                                    protected void offsetMargin(RelativeGuide.MarginInfo marginInfo, ViewGroup viewGroup, View view) {
                                        // Adds 10 dp to the top margin of the tip beside
                                        // view_guide_one.
                                        marginInfo.topMargin += CommonUtils.dp2px(activity, 10.0F);
                                    }
                                }).setLayoutRes(R.layout.guide_more_page_bg, R.id.tvNext)
                        .setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
                            @Override
                            public void onLayoutInflated(View view, com.app.hubert.guide.core.Controller controller) {
                                view.findViewById(R.id.tvSkip).setOnClickListener(v -> controller.remove());
                            }
                        }))
                .addGuidePage(com.app.hubert.guide.model.GuidePage.newInstance()
                        .addHighLight(etWithdrawUID, shape, round, 0,
                                new RelativeGuide(R.layout.guide_coin_withdrawal_internal_two, 48) {
                                    @Override
                                    protected void offsetMargin(RelativeGuide.MarginInfo marginInfo, ViewGroup viewGroup, View view) {
                                        // Adds 56 dp to the left margin of the tip under the UID
                                        // field.
                                        marginInfo.leftMargin += CommonUtils.dp2px(activity, 56.0F);
                                    }
                                }).setLayoutRes(R.layout.guide_more_page_bg, R.id.tvNext)
                        .setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
                            @Override
                            public void onLayoutInflated(View view, com.app.hubert.guide.core.Controller controller) {
                                view.findViewById(R.id.tvSkip).setOnClickListener(v -> controller.remove());
                            }
                        }))
                .addGuidePage(com.app.hubert.guide.model.GuidePage.newInstance()
                        .addHighLight(ll_num_Container, shape, round, 0,
                                new RelativeGuide(R.layout.guide_coin_withdrawal_internal_three, 48) {
                                    @Override
                                    protected void offsetMargin(RelativeGuide.MarginInfo marginInfo, ViewGroup viewGroup, View view) {
                                        // Adds the same 56 dp left margin to the tip under the
                                        // amount container.
                                        marginInfo.leftMargin += CommonUtils.dp2px(activity, 56.0F);
                                    }
                                }).setLayoutRes(R.layout.guide_more_page_bg, R.id.tvNext)
                        .setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
                            @Override
                            public void onLayoutInflated(View view, final com.app.hubert.guide.core.Controller controller) {
                                view.findViewById(R.id.tvSkip).setOnClickListener(v -> controller.remove());
                            }
                        }))
                .addGuidePage(com.app.hubert.guide.model.GuidePage.newInstance()
                        .addHighLight(tvBtn, shape, round, 0,
                                new RelativeGuide(R.layout.guide_coin_withdrawal_internal_four, 48) {
                                    // The last page registers tvSkip with setLayoutRes in place of
                                    // tvNext, on the last-page background layout.
                                    @Override
                                    protected void offsetMargin(RelativeGuide.MarginInfo marginInfo, ViewGroup viewGroup, View view) {
                                    }
                                }).setLayoutRes(R.layout.guide_more_page_last_bg, R.id.tvSkip))
                .show();
    }


    @OnClick({R.id.tvAmountAll, R.id.ivSelectUID, R.id.tv_btn,
            R.id.tvWithdrawMaxNumTip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvWithdrawMaxNumTip: {
                // Grades -1 and 0 start the KYC flow only when the server config enables app KYC;
                // grade 1 forces a status reload to refresh the tip; other grades do nothing.
                int kycGrade = KycHelper.INSTANCE.getKycGrade();

                if (kycGrade == -1 || kycGrade == 0) {
                    // The error branch is empty, so a failed config load leaves the tap without
                    // effect.
                    ApiRegistry.socketService.loadSysConfig(0, new ApiRegistry.ResponseListener<SysConfigBean>() {
                        @Override
                        public void onSuccess(SysConfigBean sysConfigBean) {
                            if (null != sysConfigBean && sysConfigBean.getAppKyc()) {
                                if (null != activity) {
                                    KycHelper.INSTANCE.startKycFlow(activity);
                                }
                            }
                        }

                        @Override
                        public void onError(ResultError error) {
                        }
                    });

                } else if (kycGrade == 1) {
                    loadKycStatus(true);
                }
                break;
            }
            case R.id.tvAmountAll: {
                // Fills 100% of the available balance of the current account.
                fillAmount(1);
                break;
            }
            case R.id.ivSelectUID:
                if (activity == null) return;
                ivSelectUID.setEnabled(false);// 地址列表处理完之前禁止再次点击
                // The button stays disabled until the list call ends: it is re-enabled on error,
                // on an empty list, or when the list dialog is dismissed.
                activity.getWithdrawalAddresses("--", new ResultSubscriber.Callback2<ArrayList<WithdrawalAddress>>() {

                    @Override
                    public void onError2(ResultError error) {
                        if (ivSelectUID != null) {
                            ivSelectUID.setEnabled(true);
                        }
                    }

                    @Override
                    public void onNext2(ArrayList<WithdrawalAddress> list) {
                        // Returns when the view is gone, leaving nothing to re-enable.
                        if (ivSelectUID == null) return;
                        if (list == null || list.isEmpty()) {
                            ToastUtils.showResWithContext(activity, R.string.withdraw_007);
                            ivSelectUID.setEnabled(true);
                        } else {
                            ListDialog listDialog = ListDialog.newInstance(list, 2);
                            listDialog.setOnItemClickListener(v -> selectAddress(list, v));
                            listDialog.setOnDismissListener(() -> enableSelectButton());
                            listDialog.showDialog(activity.getFragmentManager());
                        }

                    }

                    private void enableSelectButton() {
                        if (ivSelectUID != null) {
                            ivSelectUID.setEnabled(true);
                        }
                    }

                    private void selectAddress(ArrayList<WithdrawalAddress> list, View v) {
                        // The clicked item's tag is read as an index into list, and that address
                        // is copied into the UID field, whose watcher then updates the button.
                        int index = (int) v.getTag();
                        etWithdrawUID.setText(list.get(index).getAddress());
                    }
                });
                break;
            case R.id.tv_btn:
                // All validation happens inside submit; the button's enabled state only reflects
                // that both inputs are non-empty.
                submit();
                break;
        }
    }
}
