package cn.com.eldaria.hotbit.contract.api;

import android.content.SharedPreferences;

import cn.com.eldaria.hotbit.android.bean.ActivityDataBean;
import cn.com.eldaria.hotbit.android.bean.BalanceOtherBean;
import cn.com.eldaria.hotbit.android.bean.InstationBean;
import cn.com.eldaria.hotbit.android.bean.KYCStatus;
import cn.com.eldaria.hotbit.android.bean.OrderDeal;
import cn.com.eldaria.hotbit.android.bean.OrderHistory;
import cn.com.eldaria.hotbit.android.bean.PublicInfoUpdate;
import cn.com.eldaria.hotbit.android.bean.RetailDepositContent;
import cn.com.eldaria.hotbit.android.bean.SysConfigBean;
import cn.com.eldaria.hotbit.android.bean.TransferAccount;
import cn.com.eldaria.hotbit.android.bean.VaddrDepositBean;
import cn.com.eldaria.hotbit.android.bean.VipLevel;
import cn.com.eldaria.hotbit.android.bean.WalletCoinConfig;
import cn.com.eldaria.hotbit.android.bean.WithdrawFeeSymbolBean;
import cn.com.eldaria.hotbit.android.bean.account.AccountBean;
import cn.com.eldaria.hotbit.android.bean.account.AppInfoBean;
import cn.com.eldaria.hotbit.android.bean.account.GoogleVerifyBean;
import cn.com.eldaria.hotbit.android.bean.account.LoginHistory;
import cn.com.eldaria.hotbit.android.bean.account.PortfoliosBean;
import cn.com.eldaria.hotbit.android.bean.account.WithdrawalAddress;
import cn.com.eldaria.hotbit.android.bean.event.AssetEvent;
import cn.com.eldaria.hotbit.android.bean.event.Maintenance2Event;
import cn.com.eldaria.hotbit.android.bean.financial.AssetBean;
import cn.com.eldaria.hotbit.android.bean.invite.InvitationInfo;
import cn.com.eldaria.hotbit.android.bean.invite.InviteCodeInfo;
import cn.com.eldaria.hotbit.android.bean.invite.InviterRecord;
import cn.com.eldaria.hotbit.android.bean.invite.LinkRecord;
import cn.com.eldaria.hotbit.android.bean.invite.RebateRecord;
import cn.com.eldaria.hotbit.android.bean.shuangdan.ActivityData;
import cn.com.eldaria.hotbit.android.bean.shuangdan.ActivityInsert;
import cn.com.eldaria.hotbit.android.bean.wallet.CoinNDW;
import cn.com.eldaria.hotbit.android.bean.wallet.WalletAsset;
import cn.com.eldaria.hotbit.android.bean.wallet.WalletTransferRecord;
import cn.com.eldaria.hotbit.android.bean.wallet.WalletType;
import cn.com.eldaria.hotbit.android.bean.wallet.WalletTypeRecord;
import cn.com.eldaria.hotbit.android.network.http.response.ResultError;
import cn.com.eldaria.hotbit.common.link.image.ApiClient;
import cn.com.eldaria.hotbit.common.link.image.HotbitApi;
import cn.com.eldaria.hotbit.net.socket.rx.transform.ErrorHandlingSubscriber;
import cn.com.eldaria.hotbit.net.socket.rx.transform.ResultSubscriber;
import cn.com.eldaria.hotbit.net.socket.rx.transform.ResultTransformers;
import cn.com.eldaria.hotbit.asset.summary.MarketCoinCache;
import cn.com.eldaria.hotbit.asset.summary.MarketUtils;
import cn.com.eldaria.hotbit.util.AppPrefs;
import cn.com.eldaria.hotbit.util.PrivateKeyCache;
import cn.com.eldaria.hotbit.util.RsaUtils;
import cn.com.eldaria.hotbit.db.DbHelper;
import cn.com.eldaria.hotbit.model.GetFundHistoryEntity;
import cn.com.eldaria.hotbit.model.UserAccountsListEntity;
import cn.com.eldaria.hotbit.util2.LogUtils;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.reactivestreams.Subscription;

public class HotbitApiRepository {
    /**
     * Service proxy taken from ApiClient and used by the request methods; it changes only when
     * resetApiService runs, so a stream built before a reset keeps running against the service it
     * was built from.
     */
    private HotbitApi apiService;

    /**
     * Returns the one shared repository; the holder class below is loaded, and the private
     * constructor run, only on the first call here, not when this class itself loads.
     */
    public static HotbitApiRepository getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * Holder idiom: the JVM initializes this nested class once, on first access, so construction
     * is delayed until needed and only one instance is ever created, without explicit locking.
     */
    private static class SingletonHolder {

        private static final HotbitApiRepository instance = new HotbitApiRepository();
    }

    /**
     * Copy of the server's ban-notify flag, written only in loadAppInfo after a response without
     * global web maintenance and read through isBanNotify; false until such a response arrives.
     */
    private boolean banNotify;

    /**
     * Keeps loadAppInfo calls from overlapping: set before the request, cleared on error and on
     * each success path; while it is true, further calls return at once and their callbacks are
     * never invoked.
     */
    private boolean appInfoLoading = false;

    /**
     * VIP level kept in memory after the first successful fetchVipLevel, then served to later
     * callers without a request; null until then, and getVipLevel passes that null through.
     */
    private VipLevel vipLevel;

    /**
     * Checked by loadSymbolList: while it holds any entries they are returned directly and no
     * request is made.
     */
    private List<String> cachedSymbols = new ArrayList<>();

    /**
     * Wallet account name mapped to its list of strings from getWalletConfig, built by
     * loadTransferAccounts; this same map object is handed to callbacks, so a later forced reload
     * clears and refills what earlier callers hold.
     */
    private Map<String, List<String>> transferAccounts = new HashMap<>();

    /**
     * Private so getInstance is the only way to obtain the repository; the service is read once
     * here and again only in resetApiService.
     */
    private HotbitApiRepository() {
        apiService = ApiClient.getInstance().getService();
    }

    /**
     * Calls modifyAntiPhishingCode with the code as given and the three captchas encrypted; result
     * code 1100 is reported as success with an empty string, other errors go to onError, and a
     * null callback is skipped in every branch.
     */
    public void verifyWithdrawCaptcha(String anti_phishing_code, String captcha_ga, String captcha_phone,
                                      String captcha_email, final ApiRegistry.ResponseListener<String> callback) {
        // unwrapInnerResult is composed before applySchedulers, so the subscriber receives the
        // String payload type and splits the outcome into handleResult and handleError.
        apiService.modifyAntiPhishingCode(anti_phishing_code,
                RsaUtils.encrypt(captcha_ga), RsaUtils.encrypt(captcha_phone), RsaUtils.encrypt(captcha_email))
                .compose(ResultTransformers.<String>unwrapInnerResult())
                .compose(ResultTransformers.applySchedulers())
                .subscribe(new ErrorHandlingSubscriber<String>() {
                    @Override
                    protected void handleError(ResultError ex) {
                        if (ex.getCode() == 1100) {
                            if (callback != null) callback.onSuccess("");
                        } else {
                            if (callback != null) callback.onError(ex);
                        }
                    }

                    @Override
                    protected void handleResult(String str) {
                        if (callback != null) callback.onSuccess(str);
                    }
                });
    }

    /**
     * Loads the portfolio with the fixed argument 2, copies its market list into
     * MarketUtils.marketNames and sets MarketUtils.unitRefreshing. Unlike fetchPortfoliosAlt it
     * only adds subscribeOn(Schedulers.io()) and no observeOn, so by RxJava rules the callback
     * runs on the thread that delivers the result, not necessarily the caller's thread.
     */
    public void fetchPortfolios(final ApiRegistry.ResponseListener<PortfoliosBean> callback) {
        apiService.getPortfolios(2)
                .compose(ResultTransformers.<PortfoliosBean>unwrapInnerResult())
                .subscribeOn(Schedulers.io())
                .subscribe(new ErrorHandlingSubscriber<PortfoliosBean>() {
                    @Override
                    protected void handleError(ResultError ex) {
                        // With a null callback this handler does nothing, not even the
                        // unitRefreshing update; with a callback, code 1100 sets the flag and
                        // reports a null portfolio, so the listener must accept null.
                        if (callback != null) {
                            if (ex.getCode() == 1100) {
                                MarketUtils.unitRefreshing = true;
                                callback.onSuccess(null);
                            } else {
                                callback.onError(ex);
                            }

                        }
                    }

                    @Override
                    protected void handleResult(PortfoliosBean portfolios) {
                        // marketNames is replaced only when both the bean and its market list are
                        // non-null, so a null response or list keeps the previous names while
                        // unitRefreshing is still set below.
                        if (portfolios != null && portfolios.getMarkets() != null) {
                            MarketUtils.marketNames = portfolios.getMarkets();
                        }
                        MarketUtils.unitRefreshing = true;
                        if (callback != null) callback.onSuccess(portfolios);
                    }
                });
    }

    /**
     * Same request, same 1100 handling and same MarketUtils updates as fetchPortfolios, but
     * threaded through ResultTransformers.applySchedulers instead of a bare subscribeOn, so the
     * two differ only in which thread runs the callback.
     */
    public void fetchPortfoliosAlt(final ApiRegistry.ResponseListener<PortfoliosBean> callback) {
        apiService.getPortfolios(2)
                .compose(ResultTransformers.<PortfoliosBean>unwrapInnerResult())
                .compose(ResultTransformers.applySchedulers())
                .subscribe(new ErrorHandlingSubscriber<PortfoliosBean>() {
                    @Override
                    protected void handleError(ResultError ex) {
                        if (callback != null) {
                            if (ex.getCode() == 1100) {
                                MarketUtils.unitRefreshing = true;
                                callback.onSuccess(null);
                            } else {
                                callback.onError(ex);
                            }

                        }
                    }

                    @Override
                    protected void handleResult(PortfoliosBean portfolios) {
                        if (portfolios != null && portfolios.getMarkets() != null) {
                            MarketUtils.marketNames = portfolios.getMarkets();
                        }
                        MarketUtils.unitRefreshing = true;
                        if (callback != null) callback.onSuccess(portfolios);
                    }
                });
    }

    /**
     * Re-reads the service from ApiClient so calls made after this use whatever service ApiClient
     * now returns; streams already subscribed are unaffected.
     */
    public void resetApiService() {
        apiService = ApiClient.getInstance().getService();
    }

    /**
     * Registration with an inviter id: email, phone, captcha and password are each encrypted, and
     * the encrypted password fills two argument positions of registerAccount. Code 1100 counts as
     * success with an empty string; the callback is used without a null check, so it must not be
     * null.
     */
    public void registerWithInvite(int type, String email, String phone,
                                   String captcha, String password, int introId, final ApiRegistry.ResponseListener<String> callback) {
        String e = RsaUtils.encrypt(email);
        String ph = RsaUtils.encrypt(phone);
        String c = RsaUtils.encrypt(captcha);
        String pw = RsaUtils.encrypt(password);
        apiService.registerAccount(type, e, ph, c, pw, pw, introId)
                .compose(ResultTransformers.<String>unwrapInnerResult())
                .compose(ResultTransformers.applySchedulers())
                .subscribe(new ErrorHandlingSubscriber<String>() {
                    @Override
                    protected void handleError(ResultError ex) {
                        if (ex.getCode() == 1100) {
                            callback.onSuccess("");
                        } else {
                            callback.onError(ex);
                        }
                    }

                    @Override
                    protected void handleResult(String result) {
                        callback.onSuccess(result);
                    }
                });
    }

    /**
     * 登陆时候的邮箱或者手机验证码
     */
    public void sendVerificationCode(int type, String email, String phone,
                                     final ApiRegistry.ResponseListener<String> callback) {
        // Both values are encrypted before the branch even though the email branch sends only the
        // email.
        String e = RsaUtils.encrypt(email);
        String ph = RsaUtils.encrypt(phone);
        // Type 2 sends the encrypted email and phone to the phone-captcha call, type 1 sends only
        // the email to the email-captcha call; any other type makes no request and never calls
        // back. The callback must be non-null, and 1100 maps to success with an empty string.
        if (type == 2) {
            apiService.getLoginPhoneCaptcha(type, e, ph)
                    .compose(ResultTransformers.<String>unwrapInnerResult())
                    .compose(ResultTransformers.applySchedulers())
                    .subscribe(new ErrorHandlingSubscriber<String>() {
                        @Override
                        protected void handleError(ResultError ex) {
                            if (ex.getCode() == 1100) {
                                callback.onSuccess("");
                            } else {
                                callback.onError(ex);
                            }
                        }

                        @Override
                        protected void handleResult(String result) {
                            callback.onSuccess(result);
                        }
                    });
        } else if (type == 1) {
            apiService.getLoginEmailCaptcha(type, e)
                    .compose(ResultTransformers.<String>unwrapInnerResult())
                    .compose(ResultTransformers.applySchedulers())
                    .subscribe(new ErrorHandlingSubscriber<String>() {
                        @Override
                        protected void handleError(ResultError ex) {
                            if (ex.getCode() == 1100) {
                                callback.onSuccess("");
                            } else {
                                callback.onError(ex);
                            }
                        }

                        @Override
                        protected void handleResult(String result) {
                            callback.onSuccess(result);
                        }
                    });
        }
    }

    /**
     * Sends the id and the encrypted email to inviteUser; a null callback is allowed, and code
     * 1100 is reported as success with an empty string.
     */
    public void sendEmailVerification(int id, String email, final ApiRegistry.ApiCallback<String> callback) {
        apiService.inviteUser(id, RsaUtils.encrypt(email))
                .compose(ResultTransformers.<String>unwrapInnerResult())
                .compose(ResultTransformers.applySchedulers())
                .subscribe(new ErrorHandlingSubscriber<String>() {
                    @Override
                    protected void handleError(ResultError ex) {
                        if (callback != null) {
                            if (ex.getCode() == 1100) {
                                callback.onSuccess("");
                            } else {
                                callback.onError(ex);
                            }
                        }
                    }

                    @Override
                    protected void handleResult(String str) {
                        if (callback != null) {
                            callback.onSuccess(str);
                        }
                    }
                });
    }

    /**
     * Looks up an invitation code sent encrypted; every error, 1100 included, goes straight to
     * onError, unlike the write calls nearby that turn 1100 into success.
     */
    public void fetchInviteCodeInfo(String code, final ApiRegistry.ApiCallback<InviteCodeInfo> callback) {
        apiService.getInvitationCodeInfo(RsaUtils.encrypt(code))
                .compose(ResultTransformers.<InviteCodeInfo>unwrapInnerResult())
                .compose(ResultTransformers.applySchedulers())
                .subscribe(new ErrorHandlingSubscriber<InviteCodeInfo>() {
                    @Override
                    protected void handleError(ResultError ex) {
                        if (callback != null) callback.onError(ex);
                    }

                    @Override
                    protected void handleResult(InviteCodeInfo result) {
                        if (callback != null) callback.onSuccess(result);
                    }
                });
    }

    /**
     * 通过手机注册
     */
    public void submitPhoneVerification(String pcode, String pno, String geetest_challenge,
                                        String geetest_validate, String geetest_seccode, int geetest_success, final ApiRegistry.ResponseListener<String> callback) {
        // Phone registration captcha: area code and number are encrypted, the four geetest_ values
        // pass through unchanged and the client string "app" is fixed. The callback must be
        // non-null; 1100 maps to an empty-string success.
        String pc = RsaUtils.encrypt(pcode);
        String pn = RsaUtils.encrypt(pno);
        apiService.getPhoneRegisterCaptcha(pc, pn, geetest_challenge, geetest_validate,
                geetest_seccode, geetest_success, "app")
                .compose(ResultTransformers.<String>unwrapInnerResult())
                .compose(ResultTransformers.applySchedulers())
                .subscribe(new ErrorHandlingSubscriber<String>() {
                    @Override
                    protected void handleError(ResultError ex) {
                        if (ex.getCode() == 1100) {
                            callback.onSuccess("");
                        } else {
                            callback.onError(ex);
                        }
                    }

                    @Override
                    protected void handleResult(String result) {
                        callback.onSuccess(result);
                    }
                });
    }

    public void submitGeetestEmailCode(String email,
                                       String geetest_challenge, String geetest_validate, String geetest_seccode,
                                       int geetest_success, final ApiRegistry.ResponseListener<String> callback) {
        // Email registration captcha: only the email is encrypted, while the geetest_ values and
        // the fixed "app" go as given. Same 1100 and non-null-callback rules as
        // submitPhoneVerification.
        String e = RsaUtils.encrypt(email);
        apiService.getRegisterEmailCaptcha(e, geetest_challenge, geetest_validate, geetest_seccode, geetest_success, "app")
                .compose(ResultTransformers.<String>unwrapInnerResult())
                .compose(ResultTransformers.applySchedulers())
                .subscribe(new ErrorHandlingSubscriber<String>() {
                    @Override
                    protected void handleError(ResultError ex) {
                        if (ex.getCode() == 1100) {
                            callback.onSuccess("");
                        } else {
                            callback.onError(ex);
                        }
                    }

                    @Override
                    protected void handleResult(String result) {
                        callback.onSuccess(result);
                    }
                });
    }

    /**
     * Calls bindGoogle with code and password both encrypted; there is no unwrapInnerResult step
     * here, and the ResultSubscriber delivers the AccountBean to onNext2 or the failure to
     * onError2.
     */
    public void login(String code, String password, ResultSubscriber.Callback2<AccountBean> callback) {
        apiService.bindGoogle(RsaUtils.encrypt(code), RsaUtils.encrypt(password))
                .compose(ResultTransformers.applySchedulers())
                .subscribe(new ResultSubscriber<>(callback));
    }

    /**
     * Fetches the GoogleVerifyBean through the same ResultSubscriber path; nothing is cached, so
     * each call makes a request.
     */
    public void fetchGoogleVerify(ResultSubscriber.Callback2<GoogleVerifyBean> callback) {
        apiService.getGoogleCaptcha()
                .compose(ResultTransformers.applySchedulers())
                .subscribe(new ResultSubscriber<>(callback));
    }

    /**
     * Public capital-transfer code request: uses sendEmailCodeWrapped with the fixed kind
     * "CAPITAL_TRANSFER" and a Callback2, whereas submitCapitalTransfer uses sendEmailVerifyCode
     * with unwrapping and 1100 handling.
     */
    public void requestCapitalTransfer(String asset, String amount, String address, ResultSubscriber.Callback2<String> callback) {
        apiService.sendEmailCodeWrapped(asset, amount, address, "CAPITAL_TRANSFER")
                .compose(ResultTransformers.applySchedulers())
                .subscribe(new ResultSubscriber<>(callback));
    }

    /**
     * Called only from submitWithdraw's in-station branch; asset, amount and address are sent
     * unencrypted with the kind "CAPITAL_TRANSFER", 1100 becomes an empty-string success and a
     * null callback is skipped.
     */
    private void submitCapitalTransfer(String asset, String amount, String address, final ApiRegistry.ResponseListener<String> callback) {
        apiService.sendEmailVerifyCode(asset, amount, address, "CAPITAL_TRANSFER")
                .compose(ResultTransformers.<String>unwrapInnerResult())
                .compose(ResultTransformers.applySchedulers())
                .subscribe(new ErrorHandlingSubscriber<String>() {
                    @Override
                    protected void handleError(ResultError ex) {
                        if (callback != null) {
                            if (ex.getCode() == 1100) {
                                callback.onSuccess("");
                            } else {
                                callback.onError(ex);
                            }
                        }
                    }

                    @Override
                    protected void handleResult(String result) {
                        if (callback != null) callback.onSuccess(result);
                    }
                });
    }

    /**
     * Passes the data string unchanged to deleteVaddrAddresses; no encryption or transformation
     * happens here, so the caller supplies the final request value.
     */
    public void sendRawRequest(String data, ResultSubscriber.Callback2<String> callback) {
        apiService.deleteVaddrAddresses(data)
                .compose(ResultTransformers.applySchedulers())
                .subscribe(new ResultSubscriber<>(callback));
    }

    /**
     * Routes a withdrawal captcha request: in-station transfers go to submitCapitalTransfer, which
     * drops main_symbol, cobo_main_symbol and fee_type; the rest go to submitCoinWithdraw, which
     * then always receives is_instation as false. Example: is_instation true, symbol "X", amount
     * "1" ends in sendEmailVerifyCode("X", "1", addr, "CAPITAL_TRANSFER").
     */
    public void submitWithdraw(String symbol, String withdrawNum,
                               String addr, String main_symbol, boolean is_instation,
                               String cobo_main_symbol, String fee_type, final ApiRegistry.ResponseListener<String> callback) {
        if (is_instation) {
            submitCapitalTransfer(symbol, withdrawNum, addr, callback);
        } else {
            submitCoinWithdraw(symbol, withdrawNum, addr, main_symbol, is_instation, cobo_main_symbol, fee_type, callback);
        }
    }

    /**
     * Sends every withdrawal field unencrypted to getWithdrawEmailCaptcha, the address included;
     * the callback must be non-null and 1100 becomes an empty-string success.
     */
    public void submitCoinWithdraw(String symbol, String withdrawNum,
                                   String addr, String main_symbol, boolean is_instation,
                                   String cobo_main_symbol, String fee_type, final ApiRegistry.ResponseListener<String> callback) {
        apiService.getWithdrawEmailCaptcha(symbol, withdrawNum, addr, main_symbol, is_instation, cobo_main_symbol, fee_type)
                .compose(ResultTransformers.<String>unwrapInnerResult())
                .compose(ResultTransformers.applySchedulers())
                .subscribe(new ErrorHandlingSubscriber<String>() {
                    @Override
                    protected void handleError(ResultError ex) {
                        if (ex.getCode() == 1100) {
                            callback.onSuccess("");
                        } else {
                            callback.onError(ex);
                        }
                    }

                    @Override
                    protected void handleResult(String result) {
                        callback.onSuccess(result);
                    }
                });
    }

    /**
     * Calls addInvitationCode with the label and the two rebate numbers; the returned string, or
     * "" on code 1100, goes to onSuccess, and a null callback is ignored in both outcomes.
     */
    public void updateRebateRatio(String label, double rebate_spot, double rebate_etf, final ApiRegistry.ApiCallback<String> callback) {
        apiService.addInvitationCode(label, rebate_spot, rebate_etf)
                .compose(ResultTransformers.<String>unwrapInnerResult())
                .compose(ResultTransformers.applySchedulers())
                .subscribe(new ErrorHandlingSubscriber<String>() {
                    @Override
                    protected void handleError(ResultError ex) {
                        if (callback != null) {
                            if (ex.getCode() == 1100) {
                                callback.onSuccess("");
                            } else {
                                callback.onError(ex);
                            }
                        }
                    }

                    @Override
                    protected void handleResult(String result) {
                        if (callback != null) {
                            callback.onSuccess(result);
                        }

                    }
                });
    }

    /**
     * Changes one invitation code's label via updateInvitationCodeLabel; same null-callback and
     * 1100 rules as updateRebateRatio.
     */
    public void updateLabel(int id, String label, final ApiRegistry.ApiCallback<String> callback) {
        apiService.updateInvitationCodeLabel(id, label)
                .compose(ResultTransformers.<String>unwrapInnerResult())
                .compose(ResultTransformers.applySchedulers())
                .subscribe(new ErrorHandlingSubscriber<String>() {
                    @Override
                    protected void handleError(ResultError ex) {
                        if (callback != null) {
                            if (ex.getCode() == 1100) {
                                callback.onSuccess("");
                            } else {
                                callback.onError(ex);
                            }
                        }
                    }

                    @Override
                    protected void handleResult(String result) {
                        if (callback != null) {
                            callback.onSuccess(result);
                        }
                    }
                });
    }

    /**
     * Calls setDefaultInvitationCode for the given id; same null-callback and 1100 rules as the
     * two methods above.
     */
    public void requestById(int id, final ApiRegistry.ApiCallback<String> callback) {
        apiService.setDefaultInvitationCode(id)
                .compose(ResultTransformers.<String>unwrapInnerResult())
                .compose(ResultTransformers.applySchedulers())
                .subscribe(new ErrorHandlingSubscriber<String>() {
                    @Override
                    protected void handleError(ResultError ex) {
                        if (callback != null) {
                            if (ex.getCode() == 1100) {
                                callback.onSuccess("");
                            } else {
                                callback.onError(ex);
                            }
                        }
                    }

                    @Override
                    protected void handleResult(String result) {
                        if (callback != null) {
                            callback.onSuccess(result);
                        }
                    }
                });
    }

    /**
     * Calls deletePortfolio with the market and the same fixed argument 2 used by the portfolio
     * loads; the callback must be non-null and 1100 is reported as an empty-string success.
     * MarketUtils.marketNames is not touched, so it changes only after a later fetchPortfolios
     * call.
     */
    public void fetchMarketConfig(String market, final ApiRegistry.ResponseListener<String> callback) {
        apiService.deletePortfolio(market, 2)
                .compose(ResultTransformers.<String>unwrapInnerResult())
                .compose(ResultTransformers.applySchedulers())
                .subscribe(new ErrorHandlingSubscriber<String>() {
                    @Override
                    protected void handleError(ResultError ex) {
                        if (ex.getCode() == 1100) {
                            callback.onSuccess("");
                        } else {
                            callback.onError(ex);
                        }
                    }

                    @Override
                    protected void handleResult(String result) {
                        callback.onSuccess(result);
                    }
                });
    }

    /**
     * Calls addPortfolio with the market and the fixed 2; like the delete call it leaves
     * MarketUtils.marketNames as it is and requires a non-null callback.
     */
    public void addPortfolioMarket(String market, final ApiRegistry.ResponseListener<String> callback) {
        apiService.addPortfolio(market, 2)
                .compose(ResultTransformers.<String>unwrapInnerResult())
                .compose(ResultTransformers.applySchedulers())
                .subscribe(new ErrorHandlingSubscriber<String>() {
                    @Override
                    protected void handleError(ResultError ex) {
                        if (ex.getCode() == 1100) {
                            callback.onSuccess("");
                        } else {
                            callback.onError(ex);
                        }
                    }

                    @Override
                    protected void handleResult(String result) {
                        callback.onSuccess(result);
                    }
                });
    }

    /**
     * 钱包划转
     */
    public void fetchWalletAssets(ResultSubscriber.Callback2<List<WalletAsset>> callback) {
        // Wallet balances with only subscribeOn(Schedulers.io()) and no applySchedulers step, so
        // Callback2 methods run on the thread that delivers the result.
        apiService.getWalletBalance()
                .subscribeOn(Schedulers.io())
                .subscribe(new ResultSubscriber<>(callback));
    }


    public void fetchWalletTypeRecords(int page, int rows,
                                       ResultSubscriber.Callback2<List<WalletTypeRecord>> callback) {
        // Paged transfer-wallet log; page and rows are passed through without checks.
        apiService.getTransferWalletLogs(page, rows)
                .compose(ResultTransformers.applySchedulers())
                .subscribe(new ResultSubscriber<>(callback));
    }


    /**
     * Fund history with category and business filters as int arrays; every error, 1100 included,
     * goes to onError, and the callback is called without a null check, so it must be non-null.
     */
    public void fetchFundHistory(String symbol, int[] categories, int[] business, int pageNum, int numPerPage, final ApiRegistry.ResponseListener<GetFundHistoryEntity.ContentEntity> callback) {
        apiService.getFundHistory(symbol, categories, business, pageNum, numPerPage)
                .compose(ResultTransformers.<GetFundHistoryEntity.ContentEntity>unwrapInnerResult())
                .compose(ResultTransformers.applySchedulers())
                .subscribe(new ErrorHandlingSubscriber<GetFundHistoryEntity.ContentEntity>() {
                    @Override
                    protected void handleError(ResultError ex) {
                        callback.onError(ex);
                    }

                    @Override
                    protected void handleResult(GetFundHistoryEntity.ContentEntity result) {
                        callback.onSuccess(result);
                    }
                });
    }

    /**
     * Balance record list where categories and business travel as single strings rather than the
     * int arrays fetchFundHistory uses; code 1100 yields onSuccess(null), so callers must handle a
     * null bean, and a null callback is skipped.
     */
    public void fetchBalanceOther(String symbol, String categories, String business, int pageNum, int page_size, final ApiRegistry.ResponseListener<BalanceOtherBean> callback) {
        apiService.getBalanceRecordList(symbol, categories, business, pageNum, page_size)
                .compose(ResultTransformers.<BalanceOtherBean>unwrapInnerResult())
                .compose(ResultTransformers.applySchedulers())
                .subscribe(new ErrorHandlingSubscriber<BalanceOtherBean>() {
                    @Override
                    protected void handleError(ResultError ex) {
                        if (callback != null) {
                            if (ex.getCode() == 1100) {
                                callback.onSuccess(null);
                            } else {
                                callback.onError(ex);
                            }
                        }
                    }

                    @Override
                    protected void handleResult(BalanceOtherBean result) {
                        if (callback != null) callback.onSuccess(result);
                    }
                });
    }

    /**
     * Answers from cachedSymbols whenever it holds entries; otherwise calls getAllEtfs and
     * forwards the result or error through a wrapper that skips a null callback.
     */
    public void loadSymbolList(ResultSubscriber.Callback2<List<String>> callback) {
        if (cachedSymbols.isEmpty()) {
            apiService.getAllEtfs()
                    .compose(ResultTransformers.applySchedulers())
                    .subscribe(new ResultSubscriber<>(new ResultSubscriber.Callback2<List<String>>() {

                        @Override
                        public void onError2(ResultError ex) {
                            if (callback != null) callback.onError2(ex);
                        }

                        @Override
                        public void onNext2(List<String> strings) {
                            if (callback != null) callback.onNext2(strings);
                        }
                    }));
        } else {
            if (callback != null) callback.onNext2(cachedSymbols);
        }
    }

    /**
     * Reloads funding balances, rebuilds MarketUtils.marginAccounts and MarketUtils.cachedEtfRate
     * from them, posts AssetEvent(151), then hands the unchanged server map to the callback. The
     * wrapper forwards onError2 and requestUnbounded as well, so the caller sees both the failure
     * and the subscription.
     */
    public void refreshUserAssets(final ResultSubscriber.Callback2<Map<String, AssetBean>> callback) {
        apiService.getFundingBalance()
                .compose(ResultTransformers.applySchedulers())
                .subscribe(new ResultSubscriber<>(new ResultSubscriber.Callback2<Map<String, AssetBean>>() {
                    @Override
                    public void onError2(ResultError ex) {
                        if (callback != null) callback.onError2(ex);
                    }

                    @Override
                    public void requestUnbounded(Subscription s) {
                        // Calls super first so the wrapper keeps its own request behaviour, then
                        // passes the same subscription on to the caller's callback.
                        super.requestUnbounded(s);
                        if (callback != null) callback.requestUnbounded(s);
                    }

                    @Override
                    public void onNext2(Map<String, AssetBean> balances) {
                        // A null map takes the else branch, resetting the fields to an empty map
                        // and 0; the callback is still called afterwards, with null.
                        if (balances != null) {
                            // A new map is assigned each time instead of clearing the old one, so
                            // anyone holding the previous map keeps its old contents; its capacity
                            // starts at the response size.
                            MarketUtils.marginAccounts = new HashMap<>(balances.size());
                            // Running USDT total; -1 serves as a marker that some coin had no
                            // usable price, and once set it stops further additions.
                            MarketUtils.cachedEtfRate = 0D;

                            for (String key : balances.keySet()) {
                                final AssetBean balance = balances.get(key);
                                // Parsed from the bean's strings; a value Double cannot parse
                                // throws NumberFormatException here, inside onNext2.
                                Double available = Double.valueOf(balance.getAvailable());
                                Double frozen = Double.valueOf(balance.getFreeze());
                                // Coins with both available and frozen exactly zero are skipped,
                                // so they appear neither in marginAccounts nor in the total.
                                // Example: available "0" and freeze "0.0" both compare equal to 0
                                // and the coin is dropped.
                                if (available.compareTo(0D) == 0 && frozen.compareTo(0D) == 0) continue;
                                UserAccountsListEntity.DataEntity coin = new UserAccountsListEntity.DataEntity(key, balance.getAvailable(), balance.getFreeze());
                                // Display precision is looked up in the local database by the coin
                                // key.
                                coin.setPrec_show(DbHelper.getDBInstance().getCoinPrecShow(key));

                                // A negative price marks the coin unpriced: its sumUSDT is 0 and
                                // the total becomes the -1 marker. Example: available "1", freeze
                                // "0.5", price 20000 gives sumUSDT 30000 and adds 30000; a later
                                // coin with price -1 sets the total to -1 and no coin after it
                                // adds anything.
                                double price = MarketCoinCache.getUsdPrice(coin.getName());
                                if (Double.compare(price, 0D) < 0) {
                                    MarketUtils.cachedEtfRate = -1D;
                                    coin.setSumUSDT(0D);
                                } else {
                                    coin.setSumUSDT(price * (Double.parseDouble(coin.getAvailable()) + Double.parseDouble(coin.getFreeze())));
                                    // Skips adding once the marker is set; compareTo is used
                                    // because cachedEtfRate is a boxed Double.
                                    if (MarketUtils.cachedEtfRate.compareTo(-1D) != 0) {
                                        MarketUtils.cachedEtfRate += coin.getSumUSDT();
                                    }
                                }
                                MarketUtils.marginAccounts.put(key, coin);
                            }
                            // A marker left at the end becomes null, so readers see null for an
                            // unknown total and a number otherwise; a response in which every coin
                            // was skipped leaves 0.
                            if (MarketUtils.cachedEtfRate.compareTo(-1d) == 0)
                                MarketUtils.cachedEtfRate = null;
                        } else {
                            MarketUtils.marginAccounts = new HashMap<>(0);
                            MarketUtils.cachedEtfRate = 0D;
                        }
                        // Posted after both fields are written, so AssetEvent subscribers read the
                        // new map and total; it is posted for a null response too.
                        EventBus.getDefault().post(new AssetEvent(151));

                        if (callback != null) callback.onNext2(balances);
                    }
                }));
    }

    /**
     * Inviter records between start and end, paged; every error goes to onError and a null
     * callback is ignored.
     */
    public void fetchInviterRecords(long start, long end, int pageIndex, int pageNum, final ApiRegistry.ResponseListener<InviterRecord> callback) {
        apiService.listInviterRecords(start, end, pageIndex, pageNum)
                .compose(ResultTransformers.<InviterRecord>unwrapInnerResult())
                .compose(ResultTransformers.applySchedulers())
                .subscribe(new ErrorHandlingSubscriber<InviterRecord>() {
                    @Override
                    protected void handleError(ResultError ex) {
                        if (callback != null) callback.onError(ex);
                    }

                    @Override
                    protected void handleResult(InviterRecord result) {
                        if (callback != null) callback.onSuccess(result);
                    }
                });
    }

    /**
     * Invitation codes are always requested with a page size of 10; only the page index varies.
     */
    public void fetchLinkRecords(int pageIndex, final ApiRegistry.ResponseListener<LinkRecord> callback) {
        apiService.listInvitationCodes(pageIndex, 10)
                .compose(ResultTransformers.<LinkRecord>unwrapInnerResult())
                .compose(ResultTransformers.applySchedulers())
                .subscribe(new ErrorHandlingSubscriber<LinkRecord>() {
                    @Override
                    protected void handleError(ResultError ex) {
                        if (callback != null) callback.onError(ex);
                    }

                    @Override
                    protected void handleResult(LinkRecord result) {
                        if (callback != null) callback.onSuccess(result);
                    }
                });
    }

    /**
     * Rebate records filtered by time range and type; errors go to onError unchanged and a null
     * callback is ignored.
     */
    public void fetchRebateRecords(long start, long end, int type,
                                   int pageIndex, int pageNum, final ApiRegistry.ApiCallback<RebateRecord> callback) {
        apiService.listRebateRecords(start, end, type, pageIndex, pageNum)
                .compose(ResultTransformers.<RebateRecord>unwrapInnerResult())
                .compose(ResultTransformers.applySchedulers())
                .subscribe(new ErrorHandlingSubscriber<RebateRecord>() {
                    @Override
                    protected void handleError(ResultError ex) {
                        if (callback != null) callback.onError(ex);
                    }

                    @Override
                    protected void handleResult(RebateRecord result) {
                        if (callback != null) callback.onSuccess(result);
                    }
                });
    }

    public void loadTransferAccounts(final boolean isMust, final ResultSubscriber.Callback2<Map<String, List<String>>> callback) {
        // Reloads from getWalletConfig when the cache is empty or isMust is true; otherwise
        // answers at once from the cached map without a request.
        if (transferAccounts.isEmpty() || isMust) {
            apiService.getWalletConfig()
                    .compose(ResultTransformers.applySchedulers())
                    .subscribe(new ResultSubscriber<>(new ResultSubscriber.Callback2<List<TransferAccount>>() {
                        @Override
                        public void onError2(ResultError ex) {
                            if (callback != null) callback.onError2(ex);
                        }

                        @Override
                        public void onNext2(List<TransferAccount> data) {
                            // A null list leaves the old map untouched and still calls back with
                            // it; a non-null list replaces the whole map, even when it is empty.
                            if (data != null) {
                                transferAccounts.clear();
                                for (TransferAccount transferAccount : data) {
                                    List<String> types = transferAccount.getList();
                                    // Accounts whose list is null are left out; if two entries
                                    // share an account name, the later one overwrites the earlier
                                    // in the HashMap.
                                    if (types != null) {
                                        transferAccounts.put(transferAccount.getAccount(), types);
                                    }
                                }
                            }
                            // The callback gets the field itself, not a copy, in both the reload
                            // and the cached branch.
                            if (callback != null) callback.onNext2(transferAccounts);
                        }
                    }));
        } else {
            if (callback != null) callback.onNext2(transferAccounts);
        }
    }


    /**
     * Per-coin status list via getAssetStatus, delivered through Callback2 without caching.
     */
    public void fetchCoinList(ResultSubscriber.Callback2<List<CoinNDW>> callback) {
        apiService.getAssetStatus()
                .compose(ResultTransformers.applySchedulers())
                .subscribe(new ResultSubscriber<>(callback));
    }

    public void fetchWithdrawFeeSymbols(String symbol, String main_symbol, String cobo_main_symbol,
                                        ResultSubscriber.Callback2<List<WithdrawFeeSymbolBean>> callback) {
        // Withdrawal fees for a symbol and its chains; the three symbol strings pass through
        // unencrypted.
        apiService.getWithdrawCharges(symbol, main_symbol, cobo_main_symbol)
                .compose(ResultTransformers.applySchedulers())
                .subscribe(new ResultSubscriber<>(callback));
    }

    /**
     * 钱包划转
     */
    public void fetchWalletType(ResultSubscriber.Callback2<WalletType> callback) {
        // Reads the current transfer wallet setting; the matching write is fetchWalletTypeInfo,
        // which calls setTransferWallet.
        apiService.getTransferWallet()
                .compose(ResultTransformers.applySchedulers())
                .subscribe(new ResultSubscriber<>(callback));
    }

    public void fetchLoginHistory(ResultSubscriber.Callback2<LoginHistory> callback) {
        // Login history via getLoginHistory, with no paging arguments.
        apiService.getLoginHistory()
                .compose(ResultTransformers.applySchedulers())
                .subscribe(new ResultSubscriber<>(callback));
    }

    /**
     * 邀请码列表，邀请码排行榜
     */
    public void fetchInvitationInfo(final ApiRegistry.ResponseListener<InvitationInfo> callback) {
        // Invitation overview; every error, 1100 included, goes to onError, and a null callback is
        // skipped.
        apiService.getInvitationInfo()
                .compose(ResultTransformers.<InvitationInfo>unwrapInnerResult())
                .compose(ResultTransformers.applySchedulers())
                .subscribe(new ErrorHandlingSubscriber<InvitationInfo>() {
                    @Override
                    protected void handleError(ResultError ex) {
                        if (callback != null) callback.onError(ex);
                    }

                    @Override
                    protected void handleResult(InvitationInfo data) {
                        if (callback != null) callback.onSuccess(data);
                    }
                });
    }

    /**
     * Returns the level cached by fetchVipLevel, or null if no fetch has succeeded on this
     * instance yet.
     */
    public VipLevel getVipLevel() {
        return vipLevel;
    }

    /**
     * 限量刊详情页拿数量
     */
    public void fetchQuantityLimit(String market, int quantities, final ApiRegistry.ResponseListener<String> callback) {
        // Calls putIeoOrder with the market, the quantity and the fixed "app"; 1100 is reported as
        // an empty-string success and a null callback is skipped in both outcomes.
        apiService.putIeoOrder(market, quantities, "app")
                .compose(ResultTransformers.<String>unwrapInnerResult())
                .compose(ResultTransformers.applySchedulers())
                .subscribe(new ErrorHandlingSubscriber<String>() {
                    @Override
                    protected void handleError(ResultError ex) {
                        if (ex.getCode() == 1100) {
                            if (callback != null) callback.onSuccess("");
                        } else {
                            if (callback != null) callback.onError(ex);
                        }
                    }

                    @Override
                    protected void handleResult(String result) {
                        if (callback != null) callback.onSuccess(result);
                    }
                });
    }

    public void loadAppInfo(final ApiRegistry.ResponseListener<AppInfoBean> callback) {
        // Returns silently while a previous call is in flight, so the second caller's callback is
        // never invoked for that round.
        if (appInfoLoading) return;
        appInfoLoading = true;
        // Threaded with subscribeOn(Schedulers.io()) alone, so handleResult and all the writes
        // below run off the caller's thread.
        apiService.getAppInfo()
                .compose(ResultTransformers.<AppInfoBean>unwrapInnerResult())
                .subscribeOn(Schedulers.io())
                .subscribe(new ErrorHandlingSubscriber<AppInfoBean>() {
                    @Override
                    protected void handleError(ResultError ex) {
                        appInfoLoading = false;
                        if (callback != null) callback.onError(ex);
                    }

                    @Override
                    protected void handleResult(AppInfoBean infoBean) {

                        PublicInfoUpdate.Server.Maintenances webMaintenance = infoBean.getMaintenanceWeb();

                        // Global web maintenance ends processing early: the flag is set,
                        // maintenance is announced, the guard is cleared and the callback still
                        // gets the bean, but banNotify, the key, user data and version prefs stay
                        // as they were.
                        if (webMaintenance != null && webMaintenance.isGlobal()) {
                            MarketUtils.overcomeRefreshing = true;
                            notifyMaintenance(true);
                            appInfoLoading = false;
                            if (callback != null) callback.onSuccess(infoBean);
                            return;
                        }

                        // Qualified with HotbitApiRepository.this because this code runs inside
                        // the anonymous subscriber.
                        HotbitApiRepository.this.banNotify = infoBean.isBan_notify();

                        // Stores the key from the response on every response that passes the
                        // maintenance check, logged in or not.
                        PrivateKeyCache.setKey(infoBean.getPkey());

                        // Logged-in responses save the user, the contract flag and the user sign,
                        // then pass the sign to socketRequester's authenticateSocket and
                        // authenticateServer; logged-out responses only write isLogin as false.
                        if (infoBean.isLogined()) {
                            AppPrefs.getSharedInstance().saveUser(infoBean.getUser());

                            AppPrefs.getInstance().putBoolean2("openContract",
                                    infoBean.isContract());

                            MarketUtils.userSign = infoBean.getUserSign();
                            ApiRegistry.socketRequester.authenticateSocket(infoBean.getUserSign());
                            ApiRegistry.socketRequester.authenticateServer(infoBean.getUserSign());
                        } else {
                            AppPrefs.getSharedInstance().putBoolean2("isLogin", false);
                        }

                        // Cleared before the callback so a callback that calls loadAppInfo again
                        // is not dropped by the guard.
                        appInfoLoading = false;

                        if (callback != null) callback.onSuccess(infoBean);

                        // Version bookkeeping runs after the callback and only when
                        // versionLocalMarket is missing (-1): versionConfigMarket then takes the
                        // stored configMarkets value if there is one, otherwise the response's
                        // configVersion, and in that case socketService.release() is also called.
                        // Example: no configMarkets and configVersion "12" stores 12 and releases;
                        // stored configMarkets "9" stores 9 and releases nothing.
                        String configVersion = infoBean.getConfigVersion();
                        SharedPreferences sp = AppPrefs.getVersionPrefs();
                        if (sp.getLong("versionLocalMarket", -1L) == -1L) {
                            // Long.valueOf throws NumberFormatException on a non-numeric stored
                            // string; the same applies to configVersion below.
                            long configMarketsVersion = Long.valueOf(
                                    AppPrefs.getInstance().getString2("configMarkets", "-1"));
                            if (configMarketsVersion == -1L) {
                                sp.edit().putLong("versionConfigMarket",
                                        Long.valueOf(configVersion)).apply();
                                ApiRegistry.socketService.release();
                            } else {
                                sp.edit().putLong("versionConfigMarket", configMarketsVersion).apply();
                            }
                        }
                    }
                });
    }

    public void fetchPublicString(ResultSubscriber.Callback2<String> callback) {
        // Calls getKycToken and delivers its string through Callback2.
        apiService.getKycToken()
                .compose(ResultTransformers.applySchedulers())
                .subscribe(new ResultSubscriber<>(callback));
    }

    /**
     * Last ban-notify value stored by loadAppInfo; false before the first response that passes the
     * maintenance check.
     */
    public boolean isBanNotify() {
        return banNotify;
    }

    /**
     * 拿kyc状态
     */
    public void fetchKycStatus(String type, ResultSubscriber.Callback2<Map<String, KYCStatus>> callback) {
        // KYC status map for the requested type, keyed as the server returns it; no caching.
        apiService.getKycStatus(type)
                .compose(ResultTransformers.applySchedulers())
                .subscribe(new ResultSubscriber<>(callback));
    }

    /**
     * 登陆操作
     */
    public void submitRegistration(int type, String email, String phone,
                                   String captcha, String password, final ApiRegistry.ResponseListener<String> callback) {
        // Sends the type with encrypted email, phone, captcha and password to apiService.login;
        // every error, 1100 included, goes to onError, and the callback must be non-null.
        String e = RsaUtils.encrypt(email);
        String ph = RsaUtils.encrypt(phone);
        String c = RsaUtils.encrypt(captcha);
        String pw = RsaUtils.encrypt(password);
        apiService.login(type, e, ph, c, pw)
                .compose(ResultTransformers.<String>unwrapInnerResult())
                .compose(ResultTransformers.applySchedulers())
                .subscribe(new ErrorHandlingSubscriber<String>() {
                    @Override
                    protected void handleError(ResultError ex) {
                        callback.onError(ex);
                    }

                    @Override
                    protected void handleResult(String result) {
                        callback.onSuccess(result);
                    }
                });
    }

    /**
     * Posts Maintenance2Event(0, on) at once so listeners react without waiting; only when on is
     * true does it then fetch the maintenance config and post a second event carrying a title and
     * message.
     */
    public void notifyMaintenance(boolean on) {
        EventBus.getDefault().post(new Maintenance2Event(0, on));
        if (on) {
            ApiRegistry.socketService.fetchMaintenanceConfig(true, new ApiRegistry.ResponseListener<SysConfigBean.MaintenanceConfig>() {
                @Override
                public void onSuccess(SysConfigBean.MaintenanceConfig bean) {
                    if (bean != null) {
                        // Only the exact language string "zh-CN" picks the zh_CN message; every
                        // other language, other Chinese variants included, gets the en_US text. A
                        // missing message for the chosen language posts nothing more.
                        if ("zh-CN".equals(AppPrefs.getLanguage())) {
                            SysConfigBean.MaintenanceConfig.Message message = bean.getZh_CN();
                            if (message != null) {
                                EventBus.getDefault().post(new Maintenance2Event(0, on, message.getTitle(), message.getMsg()));
                            }
                        } else {
                            SysConfigBean.MaintenanceConfig.Message message = bean.getEn_US();
                            if (message != null) {
                                EventBus.getDefault().post(new Maintenance2Event(0, on, message.getTitle(), message.getMsg()));
                            }
                        }
                    }
                }

                // Config errors are ignored; listeners then keep only the first event without
                // text.
                @Override
                public void onError(ResultError ex) {
                }
            });
        }
    }


    /**
     * Calls setTransferWallet with the wallet type and returns the server's string through
     * Callback2.
     */
    public void fetchWalletTypeInfo(String walletType, ResultSubscriber.Callback2<String> callback) {
        apiService.setTransferWallet(walletType)
                .compose(ResultTransformers.applySchedulers())
                .subscribe(new ResultSubscriber<>(callback));
    }

    /**
     * Calls transferWallet with amount, asset and kindType passed as given, as strings, with no
     * conversion here.
     */
    public void transferAsset(String amount, String asset, String kindType, ResultSubscriber.Callback2<String> callback) {
        apiService.transferWallet(amount, asset, kindType)
                .compose(ResultTransformers.applySchedulers())
                .subscribe(new ResultSubscriber<>(callback));
    }

    public void exchangeAsset(String from, String to, String amount, ResultSubscriber.Callback2<String> callback) {
        // Calls exchangeAsset from one asset to another; amounts stay strings, so no rounding or
        // parsing happens in this method.
        apiService.exchangeAsset(from, to, amount)
                .compose(ResultTransformers.applySchedulers())
                .subscribe(new ResultSubscriber<>(callback));
    }

    public void submitAmountRequest(String symbol, String amount, final ApiRegistry.ResponseListener<String> callback) {
        // Calls transferIn with symbol and amount; the callback must be non-null and 1100 becomes
        // an empty-string success.
        apiService.transferIn(symbol, amount)
                .compose(ResultTransformers.<String>unwrapInnerResult())
                .compose(ResultTransformers.applySchedulers())
                .subscribe(new ErrorHandlingSubscriber<String>() {
                    @Override
                    protected void handleError(ResultError ex) {
                        if (ex.getCode() == 1100) {
                            callback.onSuccess("");
                        } else {
                            callback.onError(ex);
                        }
                    }

                    @Override
                    protected void handleResult(String result) {
                        callback.onSuccess(result);
                    }
                });
    }

    public void submitAmountRequestAlt(String symbol, String amount, final ApiRegistry.ResponseListener<String> callback) {
        // Same shape as submitAmountRequest but calls transferOut; same non-null callback and 1100
        // rules.
        apiService.transferOut(symbol, amount)
                .compose(ResultTransformers.<String>unwrapInnerResult())
                .compose(ResultTransformers.applySchedulers())
                .subscribe(new ErrorHandlingSubscriber<String>() {
                    @Override
                    protected void handleError(ResultError ex) {
                        if (ex.getCode() == 1100) {
                            callback.onSuccess("");
                        } else {
                            callback.onError(ex);
                        }
                    }

                    @Override
                    protected void handleResult(String result) {
                        callback.onSuccess(result);
                    }
                });
    }

    public void fetchWalletCoinConfig(String symbol, String main_symbol, String cobo_main_symbol,
                                      ResultSubscriber.Callback2<WalletCoinConfig> callback) {
        // Coin configuration for the symbol and its chain symbols, requested fresh on each call.
        apiService.getCoinConfig(symbol, main_symbol, cobo_main_symbol)
                .compose(ResultTransformers.applySchedulers())
                .subscribe(new ResultSubscriber<>(callback));
    }

    /**
     * Serves the cached level when present; otherwise reads the stored level number from AppPrefs
     * and fetches that level's details with the fixed "app".
     */
    public void fetchVipLevel(final ApiRegistry.ResponseListener<VipLevel> callback) {
        if (vipLevel != null) {
            if (callback != null) {
                callback.onSuccess(vipLevel);
            }
        } else {
            int level = AppPrefs.getSharedInstance().getInt("vipLevel", -1);
            // With no stored level (-1) no request is made and the callback is never called, so
            // callers cannot wait on it in that case.
            if (level != -1) {
                apiService.getVipLevel(level, "app")
                        .compose(ResultTransformers.<VipLevel>unwrapInnerResult())
                        .compose(ResultTransformers.applySchedulers())
                        .subscribe(new ErrorHandlingSubscriber<VipLevel>() {
                            @Override
                            protected void handleError(ResultError ex) {
                                if (callback != null) {
                                    callback.onError(ex);
                                }
                            }

                            @Override
                            protected void handleResult(VipLevel v) {
                                // Cached before notifying, so a later call, even one made from
                                // inside the callback, is served from memory; an error leaves the
                                // cache null and the next call requests again.
                                vipLevel = v;
                                if (callback != null) {
                                    callback.onSuccess(vipLevel);
                                }
                            }
                        });
            }
        }
    }

    public void fetchConfigString(ResultSubscriber.Callback2<String> callback) {
        // Calls apiService.logout and delivers its string via Callback2; this repository's
        // vipLevel and transferAccounts caches are left as they are.
        apiService.logout().compose(ResultTransformers.applySchedulers()).subscribe(new ResultSubscriber<>(callback));
    }

    public void fetchWithdrawalAddresses(ResultSubscriber.Callback2<List<WithdrawalAddress>> callback) {
        // Saved withdrawal addresses with only subscribeOn(Schedulers.io()), so the callbacks
        // arrive on the thread that delivers the result.
        apiService.getVaddrWithdrawAddresses()
                .subscribeOn(Schedulers.io())
                .subscribe(new ResultSubscriber<>(callback));
    }

    public void fetchWithdrawalAddressesByChain(String chain, int type, ResultSubscriber.Callback2<List<WithdrawalAddress>> callback) {
        // Address list filtered by chain and type through the V2 call, threaded by
        // applySchedulers.
        apiService.getVaddrWithdrawAddressesV2(chain, type)
                .compose(ResultTransformers.applySchedulers())
                .subscribe(new ResultSubscriber<>(callback));
    }

    public void addWithdrawalAddress(String chain, String addr, String label, ResultSubscriber.Callback2<String> callback) {
        // Only the address is encrypted; chain and label go as given.
        apiService.addVaddrAddress(chain, RsaUtils.encrypt(addr), label)
                .compose(ResultTransformers.applySchedulers())
                .subscribe(new ResultSubscriber<>(callback));
    }

    public void fetchInstationInfo(String symbol, String main_symbol, String cobo_main_symbol, String addr,
                                   final ApiRegistry.ResponseListener<InstationBean> callback) {
        // Checks an in-station withdrawal target: the address is encrypted, the symbols are not,
        // and errors go to onError unchanged.
        apiService.getInstationWithdraw(symbol, main_symbol, cobo_main_symbol, RsaUtils.encrypt(addr))
                .compose(ResultTransformers.<InstationBean>unwrapInnerResult())
                .compose(ResultTransformers.applySchedulers())
                .subscribe(new ErrorHandlingSubscriber<InstationBean>() {
                    @Override
                    protected void handleError(ResultError ex) {
                        if (callback != null) callback.onError(ex);
                    }

                    @Override
                    protected void handleResult(InstationBean result) {
                        if (callback != null) callback.onSuccess(result);
                    }
                });
    }

    public void transferToUser(String symbol, String amount, String to_uid,
                               String captcha_ga, String captcha_phone, String captcha_email, String main_symbol,
                               String cobo_main_symbol, String password, final ApiRegistry.ResponseListener<String> callback) {
        // In-station transfer to another user: the three captchas and the password are encrypted,
        // while to_uid, amount and symbols are sent as given; 1100 becomes an empty-string success
        // and a null callback is ignored.
        apiService.withdrawInstation(symbol, amount, to_uid, RsaUtils.encrypt(captcha_ga),
                RsaUtils.encrypt(captcha_phone), RsaUtils.encrypt(captcha_email), main_symbol,
                cobo_main_symbol, RsaUtils.encrypt(password))
                .compose(ResultTransformers.<String>unwrapInnerResult())
                .compose(ResultTransformers.applySchedulers())
                .subscribe(new ErrorHandlingSubscriber<String>() {
                    @Override
                    protected void handleError(ResultError ex) {
                        if (callback != null) {
                            if (ex.getCode() == 1100) {
                                callback.onSuccess("");
                            } else {
                                callback.onError(ex);
                            }
                        }
                    }

                    @Override
                    protected void handleResult(String result) {
                        if (callback != null) callback.onSuccess(result);
                    }
                });
    }

    public void fetchWalletTransferRecords(int page, int rows, long startTime,
                                           long endTime, String asset, String walletAccount, ResultSubscriber.Callback2<List<WalletTransferRecord>> callback) {
        // Wallet transfer history filtered by time range, asset and one wallet account.
        apiService.getTransferWalletHistory(page, rows, startTime, endTime, asset, walletAccount)
                .compose(ResultTransformers.applySchedulers())
                .subscribe(new ResultSubscriber<>(callback));
    }

    public void fetchTransferRecordsBetween(int page, int rows, long startTime,
                                            long endTime, String asset, String fromAccount, String toAccount, ResultSubscriber.Callback2<List<WalletTransferRecord>> callback) {
        // Same history filtered by a from account and a to account instead of a single account.
        apiService.getWalletTransferHistory(page, rows, startTime, endTime, asset, fromAccount, toAccount)
                .compose(ResultTransformers.applySchedulers())
                .subscribe(new ResultSubscriber<>(callback));
    }

    public void fetchVaddrDeposit(String symbol, String main_symbol,
                                  Boolean isLoop, final ApiRegistry.ResponseListener<VaddrDepositBean> callback) {
        // Deposit address data for the symbol on its main chain; isLoop is a boxed Boolean, so
        // null reaches the service call as null.
        apiService.getVaddrDeposit(symbol, main_symbol, isLoop)
                .compose(ResultTransformers.<VaddrDepositBean>unwrapInnerResult())
                .compose(ResultTransformers.applySchedulers())
                .subscribe(new ErrorHandlingSubscriber<VaddrDepositBean>() {
                    @Override
                    protected void handleError(ResultError ex) {
                        if (callback != null) callback.onError(ex);
                    }

                    @Override
                    protected void handleResult(VaddrDepositBean result) {
                        if (callback != null) callback.onSuccess(result);
                    }
                });
    }

    public void fetchRetailDeposits(int page, int size, ResultSubscriber.Callback2<RetailDepositContent> callback) {
        // Paged retail deposits delivered through Callback2.
        apiService.getRetailDeposits(page, size)
                .compose(ResultTransformers.applySchedulers())
                .subscribe(new ResultSubscriber<>(callback));
    }

    /**
     * 活动。
     */
    public void fetchActivityInfo(String id, final ApiRegistry.ResponseListener<ActivityDataBean> callback) {
        // Only success reaches the callback, which must be non-null; errors are written to the log
        // through LogUtils and the callback is not told.
        apiService.getActivityDataById(
                id
        ).compose(ResultTransformers.<ActivityDataBean>unwrapInnerResult())
                .compose(ResultTransformers.applySchedulers())
                .subscribe(new ErrorHandlingSubscriber<ActivityDataBean>() {
                    @Override
                    protected void handleError(ResultError ex) {
                        LogUtils.log("activityData" + ex.getMessage());
                    }

                    @Override
                    protected void handleResult(ActivityDataBean data) {

                        callback.onSuccess(data);
                    }
                });
    }

    public void fetchActivityData(String id, int page, int size, String history,
                                  boolean first_time, final ApiRegistry.ResponseListener<ActivityData> callback) {
        // Activity page data; 1100 yields onSuccess(null), so the caller must accept a null
        // ActivityData.
        apiService.getActivityData(id, page, size, history, first_time)
                .compose(ResultTransformers.<ActivityData>unwrapInnerResult())
                .compose(ResultTransformers.applySchedulers())
                .subscribe(new ErrorHandlingSubscriber<ActivityData>() {
                    @Override
                    protected void handleError(ResultError ex) {
                        if (callback != null) {
                            if (ex.getCode() == 1100) {
                                callback.onSuccess(null);
                            } else {
                                callback.onError(ex);
                            }
                        }
                    }

                    @Override
                    protected void handleResult(ActivityData data) {
                        if (callback != null) callback.onSuccess(data);
                    }
                });
    }

    public void fetchActivityInserts(String id, String symbol, String amount,
                                     String type,
                                     final ApiRegistry.ResponseListener<ArrayList<ActivityInsert>> callback) {
        // Calls insertActivityRecords with the four strings and returns the resulting list; 1100
        // yields a null list.
        apiService.insertActivityRecords(id, symbol, amount, type)
                .compose(ResultTransformers.<ArrayList<ActivityInsert>>unwrapInnerResult())
                .compose(ResultTransformers.applySchedulers())
                .subscribe(new ErrorHandlingSubscriber<ArrayList<ActivityInsert>>() {
                    @Override
                    protected void handleError(ResultError ex) {
                        if (callback != null) {
                            if (ex.getCode() == 1100) {
                                callback.onSuccess(null);
                            } else {
                                callback.onError(ex);
                            }
                        }
                    }

                    @Override
                    protected void handleResult(ArrayList<ActivityInsert> result) {
                        if (callback != null) callback.onSuccess(result);
                    }
                });
    }

    public void fetchActivityPrize(String activityId, String pkId, int no,
                                   final ApiRegistry.ResponseListener<ActivityData.PrizeSymbolsBean> callback) {
        // The service takes activityId, no, pkId in that order, while this method's parameters run
        // activityId, pkId, no.
        apiService.issueActivityPrize(activityId, no, pkId)
                .compose(ResultTransformers.<ActivityData.PrizeSymbolsBean>unwrapInnerResult())
                .compose(ResultTransformers.applySchedulers())
                .subscribe(new ErrorHandlingSubscriber<ActivityData.PrizeSymbolsBean>() {
                    @Override
                    protected void handleError(ResultError ex) {
                        if (callback != null) callback.onError(ex);
                    }

                    @Override
                    protected void handleResult(ActivityData.PrizeSymbolsBean result) {
                        if (callback != null) callback.onSuccess(result);
                    }
                });
    }

    /**
     * This and the five private fetchers below share one shape: pass the time range, page, page
     * size, side and market to one list call, unwrap, and forward errors unchanged; they are
     * reached through fetchOrderDeals and fetchOrderHistory.
     */
    private void fetchSpotOrderDeals(long start_time, long end_time, int page, int page_size, int side,
                                     String market, final ApiRegistry.ResponseListener<OrderDeal> callback) {
        apiService.getTradeHistory(start_time, end_time, page, page_size, side, market)
                .compose(ResultTransformers.<OrderDeal>unwrapInnerResult())
                .compose(ResultTransformers.applySchedulers())
                .subscribe(new ErrorHandlingSubscriber<OrderDeal>() {
                    @Override
                    protected void handleError(ResultError ex) {
                        if (callback != null) callback.onError(ex);
                    }

                    @Override
                    protected void handleResult(OrderDeal result) {
                        if (callback != null) callback.onSuccess(result);
                    }
                });
    }

    /**
     * ETF fills via listEtfTradeHistory.
     */
    private void fetchEtfOrderDeals(long start_time, long end_time, int page, int page_size, int side,
                                    String market, final ApiRegistry.ResponseListener<OrderDeal> callback) {
        apiService.listEtfTradeHistory(start_time, end_time, page, page_size, side, market)
                .compose(ResultTransformers.<OrderDeal>unwrapInnerResult())
                .compose(ResultTransformers.applySchedulers())
                .subscribe(new ErrorHandlingSubscriber<OrderDeal>() {
                    @Override
                    protected void handleError(ResultError ex) {
                        if (callback != null) callback.onError(ex);
                    }

                    @Override
                    protected void handleResult(OrderDeal result) {
                        if (callback != null) callback.onSuccess(result);
                    }
                });
    }

    /**
     * ETF non-plan orders via listEtfHistory.
     */
    private void fetchEtfOrderHistory(long start_time, long end_time, int page, int page_size, int side,
                                      String market, final ApiRegistry.ResponseListener<OrderHistory> callback) {
        apiService.listEtfHistory(start_time, end_time, page, page_size, side, market)
                .compose(ResultTransformers.<OrderHistory>unwrapInnerResult())
                .compose(ResultTransformers.applySchedulers())
                .subscribe(new ErrorHandlingSubscriber<OrderHistory>() {
                    @Override
                    protected void handleError(ResultError ex) {
                        if (callback != null) callback.onError(ex);
                    }

                    @Override
                    protected void handleResult(OrderHistory result) {
                        if (callback != null) callback.onSuccess(result);
                    }
                });
    }

    /**
     * Spot non-plan orders via getOrderHistory.
     */
    private void fetchSpotOrderHistory(long start_time, long end_time, int page, int page_size, int side,
                                       String market, final ApiRegistry.ResponseListener<OrderHistory> callback) {
        apiService.getOrderHistory(start_time, end_time, page, page_size, side, market)
                .compose(ResultTransformers.<OrderHistory>unwrapInnerResult())
                .compose(ResultTransformers.applySchedulers())
                .subscribe(new ErrorHandlingSubscriber<OrderHistory>() {
                    @Override
                    protected void handleError(ResultError ex) {
                        if (callback != null) callback.onError(ex);
                    }

                    @Override
                    protected void handleResult(OrderHistory result) {
                        if (callback != null) callback.onSuccess(result);
                    }
                });
    }

    /**
     * ETF plan orders via listEtfPlanHistory.
     */
    private void fetchEtfPlanOrderHistory(long start_time, long end_time, int page, int page_size, int side,
                                          String market, final ApiRegistry.ResponseListener<OrderHistory> callback) {
        apiService.listEtfPlanHistory(start_time, end_time, page, page_size, side, market)
                .compose(ResultTransformers.<OrderHistory>unwrapInnerResult())
                .compose(ResultTransformers.applySchedulers())
                .subscribe(new ErrorHandlingSubscriber<OrderHistory>() {
                    @Override
                    protected void handleError(ResultError ex) {
                        if (callback != null) callback.onError(ex);
                    }

                    @Override
                    protected void handleResult(OrderHistory result) {
                        if (callback != null) callback.onSuccess(result);
                    }
                });
    }

    /**
     * Spot plan orders via listPlanOrderHistory.
     */
    private void fetchSpotPlanOrderHistory(long start_time, long end_time, int page, int page_size, int side,
                                           String market, final ApiRegistry.ResponseListener<OrderHistory> callback) {
        apiService.listPlanOrderHistory(start_time, end_time, page, page_size, side, market)
                .compose(ResultTransformers.<OrderHistory>unwrapInnerResult())
                .compose(ResultTransformers.applySchedulers())
                .subscribe(new ErrorHandlingSubscriber<OrderHistory>() {
                    @Override
                    protected void handleError(ResultError ex) {
                        if (callback != null) callback.onError(ex);
                    }

                    @Override
                    protected void handleResult(OrderHistory result) {
                        if (callback != null) callback.onSuccess(result);
                    }
                });
    }

    public void fetchOrderDeals(boolean isETF, long start_time, long end_time, int page, int page_size, int side,
                                String market, final ApiRegistry.ResponseListener<OrderDeal> callback) {
        // Chooses the fill list by market kind: ETF goes to listEtfTradeHistory, the rest to
        // getTradeHistory, with all other arguments unchanged.
        if (isETF) {
            fetchEtfOrderDeals(start_time, end_time, page, page_size, side, market, callback);
        } else {
            fetchSpotOrderDeals(start_time, end_time, page, page_size, side, market, callback);
        }
    }

    public void fetchOrderHistory(boolean isETF, boolean isPlan, long start_time, long end_time, int page, int page_size, int side,
                                  String market, final ApiRegistry.ResponseListener<OrderHistory> callback) {
        // Two flags pick one of four lists: ETF plan, ETF normal, spot plan or spot normal.
        // Example: isETF false and isPlan true calls fetchSpotPlanOrderHistory, which uses
        // listPlanOrderHistory.
        if (isETF) {
            if (isPlan) {
                fetchEtfPlanOrderHistory(start_time, end_time, page, page_size, side, market, callback);
            } else {
                fetchEtfOrderHistory(start_time, end_time, page, page_size, side, market, callback);
            }
        } else {
            if (isPlan) {
                fetchSpotPlanOrderHistory(start_time, end_time, page, page_size, side, market, callback);
            } else {
                fetchSpotOrderHistory(start_time, end_time, page, page_size, side, market, callback);
            }
        }
    }
}
