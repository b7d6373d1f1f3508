/*
 * Wraps the remote API service in one shared repository that sends requests, unwraps their results
 * and hands them to callbacks, while keeping a few results in memory and on disk. Public info and
 * system config share one lookup order: the in-memory field first, then a file written through
 * FileStorage, and the network only when both are empty or a refresh is forced. The market-config
 * and 24-hour ticker calls write into the shared MarketUtils and MarketCoinCache maps, the local
 * database and preferences, then post EventBus events so other code can react. Most calls deliver
 * through applySchedulers, but several subscribe and observe on Schedulers.io(), so their
 * callbacks and shared-state writes run off the caller's thread.
 */
package cn.com.eldaria.hotbit.contract.api;

import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.functions.Consumer;

import android.app.Activity;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import cn.com.eldaria.hotbit.MyApp;
import cn.com.eldaria.hotbit.android.bean.BannerBean;
import cn.com.eldaria.hotbit.android.bean.Currency;
import cn.com.eldaria.hotbit.android.bean.EtfHistoryBean;
import cn.com.eldaria.hotbit.android.bean.IeoBean;
import cn.com.eldaria.hotbit.android.bean.IpInfo;
import cn.com.eldaria.hotbit.android.bean.MaintainNew;
import cn.com.eldaria.hotbit.android.bean.Market24H;
import cn.com.eldaria.hotbit.android.bean.NoticeBean;
import cn.com.eldaria.hotbit.android.bean.PublicInfoBean;
import cn.com.eldaria.hotbit.android.bean.PublicInfoUpdate;
import cn.com.eldaria.hotbit.android.bean.SecurityGtcodeBean;
import cn.com.eldaria.hotbit.android.bean.SpecialInfo;
import cn.com.eldaria.hotbit.android.bean.SysConfigBean;
import cn.com.eldaria.hotbit.android.bean.UpdateParam;
import cn.com.eldaria.hotbit.android.bean.VersionBean;
import cn.com.eldaria.hotbit.android.bean.VoteDataBean;
import cn.com.eldaria.hotbit.android.bean.contract.CAccountAction;
import cn.com.eldaria.hotbit.android.bean.contract.CRecords;
import cn.com.eldaria.hotbit.android.bean.contract.CRiskReserveFlow;
import cn.com.eldaria.hotbit.android.bean.contract.ContractConfig;
import cn.com.eldaria.hotbit.android.bean.contract.ContractLeverage;
import cn.com.eldaria.hotbit.android.bean.contract2.CRegisterAndLogin;
import cn.com.eldaria.hotbit.android.bean.contract2.ContractSymbol;
import cn.com.eldaria.hotbit.android.bean.contract2.cOrder;
import cn.com.eldaria.hotbit.android.bean.contract2.cTradeAccount;
import cn.com.eldaria.hotbit.android.bean.event.MarketsUpdateEvent;
import cn.com.eldaria.hotbit.android.bean.event.MarketsUpdateTagEvent;
import cn.com.eldaria.hotbit.android.bean.vm.MarketCoin;
import cn.com.eldaria.hotbit.android.hotdrop.bean.ProductBean;
import cn.com.eldaria.hotbit.android.hotdrop.bean.RecordBean;
import cn.com.eldaria.hotbit.android.network.http.response.HttpInnerResult;
import cn.com.eldaria.hotbit.android.network.http.response.ResultError;
import cn.com.eldaria.hotbit.contract.bean.KlineHistory;
import cn.com.eldaria.hotbit.contract.bean.TradeBase;
import cn.com.eldaria.hotbit.custom.PromptToYZDialog;
import cn.com.eldaria.hotbit.contract.api.ApiRegistry.ResponseListener;
import cn.com.eldaria.hotbit.asset.summary.EtfCoinManager;
import cn.com.eldaria.hotbit.asset.summary.MarketCoinCache;
import cn.com.eldaria.hotbit.asset.summary.MarketUtils;
import cn.com.eldaria.hotbit.common.link.image.ApiClient;
import cn.com.eldaria.hotbit.common.link.image.HotbitApi;
import cn.com.eldaria.hotbit.net.socket.rx.transform.ErrorHandlingSubscriber;
import cn.com.eldaria.hotbit.net.socket.rx.transform.ErrorMappingSubscriber;
import cn.com.eldaria.hotbit.net.socket.rx.transform.ErrorMappingSubscriber.Listener;
import cn.com.eldaria.hotbit.net.socket.rx.transform.ResultSubscriber;
import cn.com.eldaria.hotbit.net.socket.rx.transform.ResultTransformers;
import cn.com.eldaria.hotbit.util.AppPrefs;
import cn.com.eldaria.hotbit.util.FileStorage;
import cn.com.eldaria.hotbit.util.ToastUtils;
import cn.com.eldaria.hotbit.db.DbHelper;
import cn.com.eldaria.hotbit.db.MarketsEntity;
import cn.com.eldaria.hotbit.model.MessageEvent;
import cn.com.eldaria.hotbit.util2.LogUtils;
import cn.com.eldaria.hotbit.util2.OkHttpUtil;

import com.google.gson.Gson;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * One instance is shared through getInstance, so the cached fields below are seen and overwritten
 * by every caller, from whichever thread the last response arrived on.
 */
public class DataRepository {
    /**
     * Set in the constructor and replaced by initApiService. Every request method reads it at call
     * time, so a replacement only affects requests started afterwards.
     */
    private HotbitApi apiService;

    /**
     * The first call loads SingletonHolder, whose static initializer runs the private constructor
     * exactly once under the JVM's class-initialization lock. No explicit synchronization is
     * needed.
     */
    public static DataRepository getInstance() {
        return SingletonHolder.instance;
    }

    private DataRepository() {
        // 初始化API服务
        apiService = ApiClient.getInstance().getService();
    }

    public void release() {
    }

    /**
     * Holder idiom: the instance is created lazily on first access to getInstance, not when
     * DataRepository itself is loaded.
     */
    private static class SingletonHolder {
        private static final DataRepository instance = new DataRepository();
    }

    /**
     * Cached system config. It is filled from the sysConfig file by loadSysConfigCache or from the
     * network by fetchSysConfig, and loadSysConfigCache checks it before touching disk or network.
     */
    private SysConfigBean sysConfig;
    /**
     * Last public info, either parsed from the publicInfo file (then flagged needRefresh) or taken
     * from a network response. It is null until the first load.
     */
    private PublicInfoBean publicInfo;
    /**
     * Cached response of fetchPublicInfoUpdate. It is reused until a call passes isMust or the
     * field is still null.
     */
    private PublicInfoUpdate publicInfoUpdate;
    /**
     * Separate cache for getSlotIntro, which asks getSysConfig for different keys than sysConfig
     * and so cannot share that field.
     */
    private SysConfigBean slotSysConfig;
    /**
     * Last rates stored by loadCurrency. loadCurrency(false) only goes to the network while this
     * is null.
     */
    private Currency currency = null;

    /**
     * Comma-separated key list, sent as one string to getSysConfig by fetchSysConfig. Split into
     * its 11 names, it also forms the sys_config entry of fetchPublicInfoUpdate, so any key added
     * here is requested by both calls.
     */
    private final String sysConfigKeys = "ConfigTradeRange,ConfigHiddenAssetBTC," +
            "HidingOrderConfig,MarketLabelDescription,InvestmentTypeConfig,AppHomepage,DisplayFuturesLabel," +
            "TransferSymbolPrecision,AppNewProjects,AppCnPrompt,AppKyc";
    /**
     * Guard so only one loadMarketsConfig request is in flight. It is set before the request and
     * cleared in the error handler and at the end of the result handler.
     */
    private boolean marketsLoading = false;

    /**
     * Straight delegate to fetchPublicInfo with the same arguments.
     */
    public void loadPublicInfo(boolean isMust, ResponseListener<PublicInfoBean> responseListener) {
        fetchPublicInfo(isMust, responseListener);
    }

    public PublicInfoBean getPublicInfo() {
        return publicInfo;
    }

    /**
     * Replaces only the in-memory bean; the publicInfo file is not rewritten. Setting null makes
     * the next isMust=false call read the file again.
     */
    public void setPublicInfo(PublicInfoBean publicInfoBean) {
        publicInfo = publicInfoBean;
    }

    /**
     * With isMust false the cached value is served: memory first, then the publicInfo file. Only
     * when both are empty does it fall through to a network fetch. Cache hits call the listener
     * synchronously on the caller's thread. The network path calls it later on an io thread.
     */
    public void fetchPublicInfo(boolean isMust, ResponseListener<PublicInfoBean> listener) {
        if (!isMust) {
            if (publicInfo == null) {
                String fileData = FileStorage.readFile(MyApp.getInstance(), "publicInfo");
                if (TextUtils.isEmpty(fileData)) {
                    fetchPublicInfo(true, listener);
                    return;
                }
                // A bean restored from the file is marked needRefresh, so a consumer can tell it
                // came from disk rather than from a fresh response.
                PublicInfoBean publicInfoBean = new Gson().fromJson(fileData, PublicInfoBean.class);
                publicInfo = publicInfoBean;
                publicInfoBean.setNeedRefresh(true);
                if (listener != null) {
                    listener.onSuccess(publicInfo);
                    return;
                }
                return;
            } else if (listener != null) {
                listener.onSuccess(publicInfo);
                return;
            } else {
                return;
            }
        }
        // The request body is one JSON object with three sections: banner filters from
        // putBannerParams, the notice language tag, and an empty toppairs object.
        Map<String, Object> params = new HashMap<>(3);
        putBannerParams(params, AppPrefs.getLanguage());
        Map<String, Object> noticeParams = new HashMap<>(1);
        noticeParams.put("lang", AppPrefs.getHkLanguageTag());
        params.put("notice", noticeParams);
        params.put("toppairs", new HashMap<>());
        // The unwrapped result is delivered on the scheduler from Schedulers.io(), not through
        // applySchedulers. The listener is therefore called on that scheduler's thread.
        apiService.getPublicInfo(RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(params))).compose(ResultTransformers.unwrapInnerResult()).subscribeOn(Schedulers.io()).subscribe(new ErrorHandlingSubscriber<PublicInfoBean>() {
            @Override
            protected void handleError(ResultError error) {
                // On error the listener is told, while publicInfo and the file keep their previous
                // contents.
                if (listener != null) {
                    listener.onError(error);
                }
            }

            @Override
            protected void handleResult(PublicInfoBean bean) {
                // The response replaces publicInfo before the banner list is edited. Type 8
                // entries removed below are therefore also gone from the cached bean and from the
                // file written afterwards.
                publicInfo = bean;
                List<BannerBean> banners = bean.getBanner();
                SharedPreferences versionPrefs = AppPrefs.getVersionPrefs();
                SharedPreferences.Editor edit = versionPrefs.edit();
                if (banners != null) {
                    // Both version keys get the same timestamp in seconds. For example,
                    // 1700000000123 ms is stored as 1700000000.
                    long currentTime = System.currentTimeMillis() / 1000;
                    edit.putLong("versionPublicInfo", currentTime)
                            .putLong("bannerLocalVersion", currentTime)
                            .apply();
                    Iterator<BannerBean> iterator = banners.iterator();
                    // The broadcast image URL is cleared first, so a response without a type 8
                    // banner leaves no stale image. A matching banner in the loop writes it again.
                    // With several type 8 banners the last one wins.
                    edit.putString("broadcastImageUrl", "").apply();
                    // banners of type 8 are stored as the broadcast and taken out of the list
                    while (iterator.hasNext()) {
                        BannerBean bannerBean = iterator.next();
                        if (bannerBean.getType() == 8) {
                            edit.putString("broadcastTitle", bannerBean.getTitle1())
                                    .putString("broadcastUrl", bannerBean.getHref())
                                    .putString("broadcastImageUrl", bannerBean.getImgAddr()).apply();
                            iterator.remove();
                        }
                    }
                    // Any leftover bannerList string in the version prefs is removed once a fresh
                    // banner list has arrived.
                    if (!TextUtils.isEmpty(versionPrefs.getString("bannerList", ""))) {
                        edit.remove("bannerList").apply();
                    }
                } else {
                    // With no banner list at all, only the broadcast image URL is cleared. The
                    // title, href and both version timestamps keep their old values.
                    edit.putString("broadcastImageUrl", "").apply();
                }
                // The trimmed bean is written to the publicInfo file, which the isMust=false path
                // reads whenever publicInfo is null.
                FileStorage.writeFile(MyApp.getInstance(), "publicInfo", new Gson().toJson(bean));
                if (listener != null) {
                    listener.onSuccess(publicInfo);
                }
            }
        });
    }

    /**
     * First runs the deposit or withdraw maintenance check. If that passes, it requires at least
     * two of the isBindGoogle, isBindTelephone and isBindEmail flags in AppPrefs. With fewer, it
     * shows PromptToYZDialog when an activity is given and needTip is true, and the listener then
     * gets no call. Otherwise the listener gets onError(null).
     */
    public void checkBindAndLoad(boolean needTip, Activity activity, boolean isDeposit, ResponseListener<String> responseListener) {
        checkMaintenance(needTip, isDeposit, new ResponseListener<String>() {
            @Override
            public void onError(ResultError error) {
                // checkMaintenance reports maintenance as onError(null), so error may be null when
                // it reaches the caller's listener.
                if (responseListener != null) {
                    responseListener.onError(error);
                }
            }

            @Override
            public void onSuccess(String response) {
                boolean isBindGoogle = AppPrefs.getSharedInstance().getBoolean2("isBindGoogle", false);
                boolean isBindTelephone = AppPrefs.getSharedInstance().getBoolean2("isBindTelephone", false);
                boolean isBindEmail = AppPrefs.getSharedInstance().getBoolean2("isBindEmail", false);
                // Example: Google false, phone true, email true gives 0 + 1 + 1 = 2, which passes.
                // Phone alone gives 1 and fails.
                int bindCount = isBindGoogle ? 1 : 0;
                if (isBindTelephone) {
                    bindCount++;
                }
                if (isBindEmail) {
                    bindCount++;
                }
                if (bindCount >= 2) {
                    if (responseListener != null) {
                        responseListener.onSuccess(response);
                    }
                } else if (activity != null && needTip) {
                    PromptToYZDialog.newInstance(isBindGoogle, isBindTelephone, isBindEmail).showDialog(activity.getFragmentManager());
                } else if (responseListener != null) {
                    responseListener.onError(null);
                }
            }
        });
    }

    /**
     * Fills the banner section of the public info request. Types 1 and 8 are both asked for,
     * because fetchPublicInfo's result handler splits the type 8 entries off as the broadcast and
     * keeps the rest as banners.
     */
    private void putBannerParams(Map<String, Object> params, String lang) {
        Map<String, Object> bannerParams = new HashMap<>(4);
        bannerParams.put("terminal", 2);
        bannerParams.put("type", "1,8");
        bannerParams.put("state", 1);
        bannerParams.put("lang", lang);
        params.put("banner", bannerParams);
    }

    /**
     * Serves publicInfoUpdate from memory unless isMust is true or nothing is cached yet. The
     * request body is a JSON array of two UpdateParam entries: five table names and the 11
     * sysConfigKeys names.
     */
    public void fetchPublicInfoUpdate(boolean isMust, ResponseListener<PublicInfoUpdate> responseListener) {
        if (isMust || publicInfoUpdate == null) {
            List<UpdateParam> listParam = new ArrayList<>(3);
            listParam.add(new UpdateParam("table", new String[]{"banner", "market", "coin", "fund", "etf"}));
            listParam.add(new UpdateParam("sys_config", sysConfigKeys.split(",")));
            RequestBody body = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(listParam));
            apiService.getPublicInfoUpdate(body).compose(ResultTransformers.unwrapInnerResult()).compose(ResultTransformers.applySchedulers()).subscribe(new ErrorHandlingSubscriber<PublicInfoUpdate>() {
                @Override
                protected void handleError(ResultError error) {
                    if (responseListener != null) {
                        responseListener.onError(error);
                    }
                }

                @Override
                protected void handleResult(PublicInfoUpdate bean) {
                    // Cached only on success. After an error the field keeps its old value, so a
                    // non-forced call retries the network only if it is still null.
                    publicInfoUpdate = bean;
                    if (responseListener != null) {
                        responseListener.onSuccess(publicInfoUpdate);
                    }
                }
            });
        } else if (responseListener != null) {
            responseListener.onSuccess(publicInfoUpdate);
        }
    }

    /**
     * isMust is a boxed Boolean that is unboxed here, so it must not be null. With false, the
     * network is used only while no currency is cached, by recursing once with true.
     */
    public void loadCurrency(Boolean isMust) {
        if (isMust) {
            apiService.getCurrency().compose(ResultTransformers.applySchedulers()).subscribe(new ResultSubscriber<>(new ResultSubscriber.Callback2<Currency>() {
                @Override
                public void onNext2(Currency currency) {
                    // The field is replaced even when the result is null. In that case the
                    // exchange-rate prefs below keep their previous values.
                    DataRepository.this.currency = currency;
                    if (currency != null) {
                        // Each rate is stored as a float under its currency code in the
                        // exchange-rate prefs, so later reads can convert prices without a
                        // request. The single apply writes all ten keys together.
                        AppPrefs.getExchangeRatePrefs().edit().putFloat("JPY", currency.getUSD_JPY()).putFloat("KRW", currency.getUSD_KRW()).putFloat("RUB", currency.getUSD_RUB()).putFloat("THB", currency.getUSD_THB()).putFloat("TWD", currency.getUSD_TWD()).putFloat("USD", currency.getUSD_USD()).putFloat("EUR", currency.getUSD_EUR()).putFloat("TRY", currency.getUSD_TRY()).putFloat("IDR", currency.getUSD_IDR()).putFloat("VND", currency.getUSD_VND()).apply();
                    }
                }

                // Errors are dropped and currency keeps its previous value.
                @Override
                public void onError2(ResultError error) {
                }
            }));
        } else if (currency == null) {
            loadCurrency(true);
        }
    }

    /**
     * The three hotdrop calls below share one shape: the response goes through applySchedulers and
     * ResultSubscriber straight to the caller's Callback2, with no caching or transformation here.
     */
    public void getRecordList(long id, final ResultSubscriber.Callback2<List<RecordBean>> callback) {
        apiService.getHotdropRecords(id).compose(ResultTransformers.applySchedulers()).subscribe(new ResultSubscriber<>(callback));
    }

    public void submitTransfer(String amount, long id, final ResultSubscriber.Callback2<String> callback) {
        apiService.subscribeHotdrop(amount, id).compose(ResultTransformers.applySchedulers()).subscribe(new ResultSubscriber<>(callback));
    }

    public void getProductList(final ResultSubscriber.Callback2<List<ProductBean>> callback) {
        apiService.getHotdropConfigs().compose(ResultTransformers.applySchedulers()).subscribe(new ResultSubscriber<>(callback));
    }

    /**
     * Requests banners for terminal 2, type 8. The stream is not unwrapped, so handleResult checks
     * isSuccess itself and turns a failed result into a ResultError carrying the server code and
     * message.
     */
    public void getBanners(final ResponseListener<List<BannerBean>> responseListener) {
        apiService.getBanners(2, 8).compose(ResultTransformers.applySchedulers()).subscribe(new ErrorHandlingSubscriber<HttpInnerResult<List<BannerBean>>>() {
            @Override
            protected void handleError(ResultError error) {
                if (responseListener != null) {
                    // Error code 1100 is reported as success with an empty list, so the caller
                    // renders no banners instead of an error. A null listener silently drops the
                    // result.
                    if (error.getCode() == 1100) {
                        responseListener.onSuccess(new ArrayList<>(0));
                    } else {
                        responseListener.onError(error);
                    }
                }
            }

            @Override
            protected void handleResult(HttpInnerResult<List<BannerBean>> bean) {
                if (bean.isSuccess()) {
                    if (responseListener != null) {
                        responseListener.onSuccess(bean.getContent());
                    }
                } else if (responseListener != null) {
                    responseListener.onError(new ResultError(bean.getCode(), bean.getMsg()));
                }
            }
        });
    }

    /**
     * Same as getBanners but with caller-chosen terminal and type, and without the 1100 case:
     * every error reaches onError.
     */
    public void getBannersByType(int terminal, int type, final ResponseListener<List<BannerBean>> responseListener) {
        apiService.getBanners(terminal, type).compose(ResultTransformers.applySchedulers()).subscribe(new ErrorHandlingSubscriber<HttpInnerResult<List<BannerBean>>>() {
            @Override
            protected void handleError(ResultError error) {
                if (responseListener != null) {
                    responseListener.onError(error);
                }
            }

            @Override
            protected void handleResult(HttpInnerResult<List<BannerBean>> bean) {
                if (bean.isSuccess()) {
                    if (responseListener != null) {
                        responseListener.onSuccess(bean.getContent());
                    }
                } else if (responseListener != null) {
                    responseListener.onError(new ResultError(bean.getCode(), bean.getMsg()));
                }
            }
        });
    }

    /**
     * Delivers the result of getCoinInfoList for the symbol, typed as SpecialInfo, through
     * ResultSubscriber.
     */
    public void getSpecialInfo(String symbol, ResultSubscriber.Callback2<SpecialInfo> callback) {
        apiService.getCoinInfoList(symbol).compose(ResultTransformers.applySchedulers()).subscribe(new ResultSubscriber<>(callback));
    }

    public Currency getCurrency() {
        return currency;
    }

    /**
     * Setting null makes the next loadCurrency(false) fetch again. The exchange-rate prefs are not
     * touched here.
     */
    public void setCurrency(Currency currency) {
        this.currency = currency;
    }

    /**
     * getEtfHistory reads getEtfMergeRecords and getEtfDetail below reads getEtfRebalanceRecords.
     * Both deliver an EtfHistoryBean for the given market.
     */
    public void getEtfHistory(String market, ResultSubscriber.Callback2<EtfHistoryBean> callback) {
        apiService.getEtfMergeRecords(market).compose(ResultTransformers.applySchedulers()).subscribe(new ResultSubscriber<>(callback));
    }

    public void getEtfDetail(String market, ResultSubscriber.Callback2<EtfHistoryBean> callback) {
        apiService.getEtfRebalanceRecords(market).compose(ResultTransformers.applySchedulers()).subscribe(new ResultSubscriber<>(callback));
    }

    /**
     * Delivers whatever Integer apiService.getMaintenanceStatus() yields; nothing here counts
     * anything.
     */
    public void getUnreadCount(ResultSubscriber.Callback2<Integer> callback) {
        apiService.getMaintenanceStatus().compose(ResultTransformers.applySchedulers()).subscribe(new ResultSubscriber<>(callback));
    }

    /**
     * Home banners use terminal 2, type 1. Unlike getBanners, the result goes through
     * unwrapInnerResult, so only the content list reaches the listener and any failure, 1100
     * included, goes to onError.
     */
    public void getHomeBanners(final ResponseListener<List<BannerBean>> responseListener) {
        apiService.getBanners(2, 1).compose(ResultTransformers.unwrapInnerResult()).compose(ResultTransformers.applySchedulers()).subscribe(new ErrorHandlingSubscriber<List<BannerBean>>() {
            @Override
            protected void handleError(ResultError error) {
                if (responseListener != null) {
                    responseListener.onError(error);
                }
            }

            @Override
            protected void handleResult(List<BannerBean> data) {
                if (responseListener != null) {
                    responseListener.onSuccess(data);
                }
            }
        });
    }

    /**
     * The literal "app" is passed as the first argument, and the caller supplies only the scene.
     */
    public void getSecurityGtcode(String scene, final ResponseListener<SecurityGtcodeBean> responseListener) {
        apiService.getSecurityGtcode("app", scene).compose(ResultTransformers.unwrapInnerResult()).compose(ResultTransformers.applySchedulers()).subscribe(new ErrorHandlingSubscriber<SecurityGtcodeBean>() {
            @Override
            protected void handleError(ResultError error) {
                if (responseListener != null) {
                    responseListener.onError(error);
                }
            }

            @Override
            protected void handleResult(SecurityGtcodeBean bean) {
                if (responseListener != null) {
                    responseListener.onSuccess(bean);
                }
            }
        });
    }

    /**
     * Unwrapped notice list, passed on unchanged. Every error reaches onError.
     */
    public void getNoticeList(final ResponseListener<List<NoticeBean>> responseListener) {
        apiService.getNotices().compose(ResultTransformers.unwrapInnerResult()).compose(ResultTransformers.applySchedulers()).subscribe(new ErrorHandlingSubscriber<List<NoticeBean>>() {
            @Override
            protected void handleError(ResultError error) {
                if (responseListener != null) {
                    responseListener.onError(error);
                }
            }

            @Override
            protected void handleResult(List<NoticeBean> data) {
                if (responseListener != null) {
                    responseListener.onSuccess(data);
                }
            }
        });
    }

    /**
     * Unwrapped IEO config list, passed on unchanged with the same error handling as the notice
     * list.
     */
    public void getIeoList(final ResponseListener<List<IeoBean>> responseListener) {
        apiService.getIeoConfigs().compose(ResultTransformers.unwrapInnerResult()).compose(ResultTransformers.applySchedulers()).subscribe(new ErrorHandlingSubscriber<List<IeoBean>>() {
            @Override
            protected void handleError(ResultError error) {
                if (responseListener != null) {
                    responseListener.onError(error);
                }
            }

            @Override
            protected void handleResult(List<IeoBean> data) {
                if (responseListener != null) {
                    responseListener.onSuccess(data);
                }
            }
        });
    }

    /**
     * Delivers the unwrapped string list from getTopPairs.
     */
    public void fetchStringList(final ResponseListener<List<String>> responseListener) {
        apiService.getTopPairs().compose(ResultTransformers.unwrapInnerResult()).compose(ResultTransformers.applySchedulers()).subscribe(new ErrorHandlingSubscriber<List<String>>() {
            @Override
            protected void handleError(ResultError error) {
                if (responseListener != null) {
                    responseListener.onError(error);
                }
            }

            @Override
            protected void handleResult(List<String> data) {
                if (responseListener != null) {
                    responseListener.onSuccess(data);
                }
            }
        });
    }

    /**
     * The version lookup runs blocking inside the observable on the Schedulers.io() scheduler.
     * Results are observed on AndroidSchedulers.mainThread().
     */
    public void loadVersion(String version, final ResponseListener<VersionBean> responseListener) {
        Observable.create(new ObservableOnSubscribe<VersionBean>() {
            @Override
            public void subscribe(ObservableEmitter<VersionBean> observableEmitter) throws Exception {
                // fetchVersion blocks on the io thread. A null result becomes a
                // NullPointerException with an empty message, which the error consumer below maps
                // to ResultError 5005 with that empty message.
                VersionBean versionBean = OkHttpUtil.fetchVersion(version);
                if (versionBean != null) {
                    observableEmitter.onNext(versionBean);
                } else {
                    observableEmitter.onError(new NullPointerException(""));
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<VersionBean>() {
            @Override
            public void accept(VersionBean versionBean) throws Exception {
                if (versionBean != null) {
                    if (responseListener != null) {
                        responseListener.onSuccess(versionBean);
                    }
                } else if (responseListener != null) {
                    responseListener.onError(new ResultError(5005, ""));
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Every throwable, including failures thrown inside fetchVersion, is reported with
                // code 5005 and the throwable's message.
                if (responseListener != null) {
                    responseListener.onError(new ResultError(5005, throwable.getMessage()));
                }
            }
        });
    }

    /**
     * Downloads the full market list and syncs it into memory and the local database. Repeated
     * calls while one request is pending return at once, without a callback.
     */
    public void loadMarketsConfig() {
        if (marketsLoading) {
            return;
        }
        marketsLoading = true;
        // Both subscription and observation use Schedulers.io(). The database work in
        // handleResult therefore runs off whatever thread called this.
        apiService.getMarketsList().observeOn(Schedulers.io()).subscribeOn(Schedulers.io()).compose(ResultTransformers.unwrapInnerResult()).subscribe(new ErrorHandlingSubscriber<List<MarketsEntity>>() {
            @Override
            protected void handleError(ResultError error) {
                // On failure the guard is released so a later call can retry, and MessageEvent(20)
                // is posted instead of the save event.
                marketsLoading = false;
                LogUtils.d("configMarkets\u9519\u8bef\uff1a" + error.toString());
                EventBus.getDefault().post(new MessageEvent(20));
            }

            @Override
            protected void handleResult(List<MarketsEntity> dataList) {
                if (dataList != null) {
                    // -1 is the default when versionConfigMarket has never been written. It
                    // enables the database preload below only when some version exists, and
                    // selects insert-only saving when none does.
                    long version = AppPrefs.getVersionPrefs().getLong("versionConfigMarket", -1L);
                    boolean noMarkets = MarketUtils.marketsByName.isEmpty();
                    // fill the in-memory markets from the local database first
                    if (noMarkets && version != -1L) {
                        List<MarketsEntity> etfAndSpotMarkets = DbHelper.getDBInstance().getETFAndSpotMarkets(1);
                        if (!etfAndSpotMarkets.isEmpty()) {
                            boolean noQuoteCoins = MarketUtils.quoteSuffixes.isEmpty();
                            for (MarketsEntity entity : etfAndSpotMarkets) {
                                // Names must split into exactly two parts on "/". For example,
                                // "ETH/USDT" is stored under its no-slash name and contributes
                                // quote "USDT". A name without a slash is skipped.
                                String[] names = entity.getName().split("/");
                                if (names.length == 2) {
                                    MarketUtils.marketsByName.put(entity.getNoSlashName(), entity);
                                    // Quotes are collected only if quoteSuffixes was empty when
                                    // this preload began, so an existing list is not extended.
                                    if (noQuoteCoins) {
                                        MarketUtils.quoteSuffixes.add(names[1]);
                                    }
                                }
                            }
                            // Posted only when the database returned at least one market, so
                            // listeners see the preloaded set before the network list is saved.
                            EventBus.getDefault().post(new MarketsUpdateEvent());
                        }
                    }
                    // A null database skips the save entirely: versionLocalMarket is not updated
                    // and MessageEvent(17) is not posted.
                    SQLiteDatabase db = DbHelper.getDBInstance().getDb();
                    if (db != null) {
                        boolean saved = true;
                        // All writes share one transaction. If anything throws, endTransaction
                        // runs without setTransactionSuccessful, and Android's SQLite rolls back
                        // the whole batch, including the setMarketDelete step.
                        db.beginTransaction();
                        try {
                            // setMarketDelete runs before the writes and marketDelete after them.
                            // Both sit inside the same transaction, so they commit or roll back
                            // together with the saves.
                            DbHelper.getDBInstance().setMarketDelete();
                            LogUtils.d("asdf=====configMarket======\u6570\u91cf\uff1a" + dataList.size());
                            if (version == -1L) {
                                for (MarketsEntity entity : dataList) {
                                    DbHelper.getDBInstance().saveMarketsEntity(entity);
                                }
                            } else {
                                // Existing rows are matched by full name with the slash, for
                                // example "ETH/USDT". A match is updated in place and every other
                                // entry is inserted. With version -1 the lookup is skipped and
                                // everything is inserted.
                                List pairsName = DbHelper.getDBInstance().getPairsName();
                                LogUtils.d("asdf=====configMarket======\u52a0\u8f7d\u6240\u6709\u7684\u540d\u79f0\uff1a"
                                        + pairsName.size());
                                for (MarketsEntity entity : dataList) {
                                    if (pairsName.contains(entity.getName())) {
                                        DbHelper.getDBInstance().updatePair(entity);
                                        continue;
                                    }
                                    DbHelper.getDBInstance().saveMarketsEntity(entity);
                                }
                            }
                            LogUtils.d("asdf=====configMarket======\u6dfb\u52a0\u5b8c\u6bd5");
                            DbHelper.getDBInstance().marketDelete();
                            db.setTransactionSuccessful();
                        } catch (Exception e) {
                            LogUtils.d("configMarkets\u9519\u8bef,\u52a0\u8f7d\u6570\u636e\u5230\u6570\u636e\u5e93\uff1a"
                                    + e.getMessage());
                            saved = false;
                        } finally {
                            db.endTransaction();
                        }
                        if (saved) {
                            SharedPreferences preferences = AppPrefs.getVersionPrefs();
                            // Only a committed save copies versionConfigMarket into
                            // versionLocalMarket. Here the default is 1, not -1, so a missing key
                            // records version 1.
                            long configVersion = preferences.getLong("versionConfigMarket", 1L);
                            preferences.edit().putLong("versionLocalMarket", configVersion).apply();
                            EventBus.getDefault().post(new MessageEvent(17));
                        }
                    }
                }
                // Reached for both a null list and a processed list, so the guard is released
                // either way; the error handler clears it separately.
                marketsLoading = false;
            }
        });
    }

    /**
     * Updates only ETF markets, meaning keys found in EtfCoinManager.getEtfPairsName(false).
     * loadMarketStatus24h handles the complement. Request errors are reported as onSuccess(false),
     * so the listener always gets a boolean.
     */
    public void loadEtfMarketStatus24h(boolean force, final ResponseListener<Boolean> responseListener) {
        // Subscription and observation both use Schedulers.io(). MarketUtils.marketsByName, the
        // coin objects and the listener are therefore all touched on an io thread.
        apiService.getEtfStatus24h().observeOn(Schedulers.io()).subscribeOn(Schedulers.io()).compose(ResultTransformers.unwrapInnerResult()).subscribe(new ErrorHandlingSubscriber<Market24H>() {
            @Override
            protected void handleResult(Market24H data) {
                // A null response or a null result map produces neither a listener call nor any
                // event.
                if (data != null && data.getResult() != null) {
                    LogUtils.d("getMarketStatus24h:id=" + data.id);
                    Map<String, Market24H.PairTrade> result = data.getResult();
                    // Fast path: with markets already in memory and no force, only the pairs
                    // present in the response are refreshed. Otherwise every ETF market from the
                    // database is merged into memory.
                    if (!MarketUtils.marketsByName.isEmpty() && !force) {
                        for (Map.Entry<String, Market24H.PairTrade> entry : result.entrySet()) {
                            String key = entry.getKey();
                            // getEtfPairsName(false) is called once per entry. Keys not in that
                            // set are left to loadMarketStatus24h.
                            if (!EtfCoinManager.getEtfPairsName(false).contains(key)) {
                                continue;
                            }
                            Market24H.PairTrade value = entry.getValue();
                            MarketsEntity entity = MarketUtils.marketsByName.get(key);
                            if (entity != null) {
                                entity.refreshTrade(value);
                                // Trade data is refreshed for every known ETF pair, but coin
                                // totals are recomputed only for markets whose display value is
                                // "1".
                                if (!entity.getDisplay().equals("1")) {
                                    continue;
                                }
                                String[] names = entity.getName().split("/");
                                if (names.length == 2) {
                                    MarketCoin coin = MarketUtils.getMarketCoin(names[0]);
                                    if (coin != null) {
                                        Map<String, MarketsEntity> map = coin.getMap();
                                        // Recomputes the coin's total volume over all its markets.
                                        // Example: ABC/USDT (default, volume 10) and ABC/BTC
                                        // (volume 5). Refreshing ABC/USDT takes the default
                                        // branch, adds 10 from this entity and sets last, lastUSDT
                                        // and zf from it, then ABC/BTC adds 5, giving "15".
                                        // Refreshing ABC/BTC adds both stored volumes and leaves
                                        // last unchanged. Volumes must be numeric strings, or
                                        // BigDecimal throws.
                                        BigDecimal decimal = new BigDecimal("0");
                                        for (MarketsEntity entity1 : map.values()) {
                                            if (coin.getDefaultMarketName().equals(entity1.getName())
                                                    && entity.getName().equals(entity1.getName())) {
                                                decimal = decimal.add(new BigDecimal(entity.getVolume()));
                                                coin.setLast(entity.getLast());
                                                // lastUSDT converts the default market's last price,
                                                // parsed as a double, through
                                                // MarketUtils.convertToUsdt. A non-numeric last
                                                // value throws NumberFormatException.
                                                coin.setLastUSDT(MarketUtils.convertToUsdt(coin.getDefaultMarketName(),
                                                        Double.parseDouble(entity.getLast())));
                                                coin.setZf(entity.getZf());
                                                continue;
                                            }
                                            decimal = decimal.add(new BigDecimal(entity1.getVolume()));
                                        }
                                        coin.setVolume(decimal.toString());
                                    }
                                }
                            }
                        }
                    } else {
                        // Slow path: each ETF market from the database either updates the
                        // in-memory entity, taking trade data from the response and config from
                        // the database row, or is refreshed itself and inserted under its no-slash
                        // name.
                        for (MarketsEntity entity : DbHelper.getDBInstance().getETFAndSpotMarkets(0)) {
                            if (!EtfCoinManager.getEtfPairsName(false).contains(entity.getNoSlashName())) {
                                continue;
                            }
                            String[] names = entity.getName().split("/");
                            if (names.length == 2) {
                                if (MarketUtils.marketsByName.containsKey(entity.getNoSlashName())) {
                                    MarketsEntity entity1 = MarketUtils.marketsByName.get(entity.getNoSlashName());
                                    entity1.refreshTrade(result.get(entity.getNoSlashName()));
                                    entity1.refreshConfig(entity);
                                } else {
                                    entity.refreshTrade(result.get(entity.getNoSlashName()));
                                    MarketUtils.marketsByName.put(entity.getNoSlashName(), entity);
                                }
                                // Coin totals use the same volume sum as the fast path, but here
                                // every two-part ETF market is included, regardless of its display
                                // value.
                                MarketCoin coin = MarketUtils.getMarketCoin(names[0]);
                                if (coin != null) {
                                    Map<String, MarketsEntity> map = coin.getMap();
                                    BigDecimal decimal = new BigDecimal("0");
                                    for (MarketsEntity entity1 : map.values()) {
                                        if (coin.getDefaultMarketName().equals(entity1.getName())
                                                && entity.getName().equals(entity1.getName())) {
                                            decimal = decimal.add(new BigDecimal(entity.getVolume()));
                                            coin.setLast(entity.getLast());
                                            coin.setLastUSDT(MarketUtils.convertToUsdt(coin.getDefaultMarketName(),
                                                    Double.parseDouble(entity.getLast())));
                                            coin.setZf(entity.getZf());
                                            continue;
                                        }
                                        decimal = decimal.add(new BigDecimal(entity1.getVolume()));
                                    }
                                    coin.setVolume(decimal.toString());
                                }
                            }
                        }
                    }
                    // The listener gets TRUE before the two update events are posted; all three
                    // happen on the io thread.
                    if (responseListener != null) {
                        responseListener.onSuccess(Boolean.TRUE);
                    }
                    EventBus.getDefault().post(new MarketsUpdateEvent());
                    EventBus.getDefault().post(new MarketsUpdateTagEvent(1));
                }
            }

            @Override
            protected void handleError(ResultError error) {
                // Request errors post no events and leave the in-memory markets as they were.
                if (responseListener != null) {
                    responseListener.onSuccess(Boolean.FALSE);
                }
            }
        });
    }

    /**
     * Counterpart of loadEtfMarketStatus24h for non-ETF markets. Entries whose key is an ETF
     * market name are skipped. Coins are looked up in MarketCoinCache.coinCache rather than through
     * MarketUtils.getMarketCoin.
     */
    public void loadMarketStatus24h(boolean force, final ResponseListener<Boolean> responseListener) {
        // Same threading as the ETF variant, so the shared market maps are also written from an io
        // thread here.
        apiService.getMarketStatus24h().observeOn(Schedulers.io()).subscribeOn(Schedulers.io()).compose(ResultTransformers.unwrapInnerResult()).subscribe(new ErrorHandlingSubscriber<Market24H>() {
            @Override
            protected void handleResult(Market24H data) {
                if (data != null && data.getResult() != null) {
                    LogUtils.d("getMarketStatus24h:id=" + data.id);
                    Map<String, Market24H.PairTrade> result = data.getResult();
                    if (!MarketUtils.marketsByName.isEmpty() && !force) {
                        for (Map.Entry<String, Market24H.PairTrade> entry : result.entrySet()) {
                            String key = entry.getKey();
                            // Inverse of the ETF filter: ETF keys are skipped here because
                            // loadEtfMarketStatus24h handles them.
                            if (EtfCoinManager.getEtfPairsName(false).contains(key)) {
                                continue;
                            }
                            Market24H.PairTrade value = entry.getValue();
                            MarketsEntity entity = MarketUtils.marketsByName.get(key);
                            if (entity != null) {
                                entity.refreshTrade(value);
                                if (!entity.getDisplay().equals("1")) {
                                    continue;
                                }
                                String[] names = entity.getName().split("/");
                                if (names.length == 2) {
                                    // A base coin missing from coinCache leaves only the market
                                    // entity refreshed. Its coin's totals, last price and zf are
                                    // not recomputed.
                                    MarketCoin coin = MarketCoinCache.coinCache.get(names[0]);
                                    if (coin != null) {
                                        Map<String, MarketsEntity> map = coin.getMap();
                                        BigDecimal decimal = new BigDecimal("0");
                                        for (MarketsEntity entity1 : map.values()) {
                                            if (coin.getDefaultMarketName().equals(entity1.getName())
                                                    && entity.getName().equals(entity1.getName())) {
                                                decimal = decimal.add(new BigDecimal(entity.getVolume()));
                                                coin.setLast(entity.getLast());
                                                coin.setLastUSDT(MarketUtils.convertToUsdt(coin.getDefaultMarketName(),
                                                        Double.parseDouble(entity.getLast())));
                                                coin.setZf(entity.getZf());
                                                continue;
                                            }
                                            decimal = decimal.add(new BigDecimal(entity1.getVolume()));
                                        }
                                        coin.setVolume(decimal.toString());
                                    }
                                }
                            }
                        }
                    } else {
                        // The slow path also rebuilds quoteSuffixes if it was empty at the start,
                        // adding the quote part of every non-ETF two-part name, for example "USDT"
                        // from "ETH/USDT".
                        List<MarketsEntity> etfAndSpotMarkets = DbHelper.getDBInstance().getETFAndSpotMarkets(0);
                        boolean noQuoteCoins = MarketUtils.quoteSuffixes.isEmpty();
                        for (MarketsEntity entity : etfAndSpotMarkets) {
                            if (EtfCoinManager.getEtfPairsName(false).contains(entity.getNoSlashName())) {
                                continue;
                            }
                            String[] names = entity.getName().split("/");
                            if (names.length == 2) {
                                if (MarketUtils.marketsByName.containsKey(entity.getNoSlashName())) {
                                    MarketsEntity entity1 = MarketUtils.marketsByName.get(entity.getNoSlashName());
                                    entity1.refreshTrade(result.get(entity.getNoSlashName()));
                                    entity1.refreshConfig(entity);
                                } else {
                                    entity.refreshTrade(result.get(entity.getNoSlashName()));
                                    MarketUtils.marketsByName.put(entity.getNoSlashName(), entity);
                                }
                                MarketCoin coin = MarketCoinCache.coinCache.get(names[0]);
                                if (coin != null) {
                                    Map<String, MarketsEntity> map = coin.getMap();
                                    BigDecimal decimal = new BigDecimal("0");
                                    // Same total as in the fast path, written with if/else instead
                                    // of continue. The default market's own entry again
                                    // contributes this entity's volume.
                                    for (MarketsEntity entity1 : map.values()) {
                                        if (coin.getDefaultMarketName().equals(entity1.getName())
                                                && entity.getName().equals(entity1.getName())) {
                                            decimal = decimal.add(new BigDecimal(entity.getVolume()));
                                            coin.setLast(entity.getLast());
                                            coin.setLastUSDT(MarketUtils.convertToUsdt(coin.getDefaultMarketName(),
                                                    Double.parseDouble(entity.getLast())));
                                            coin.setZf(entity.getZf());
                                        } else {
                                            decimal = decimal.add(new BigDecimal(entity1.getVolume()));
                                        }
                                    }
                                    coin.setVolume(decimal.toString());
                                }
                                if (noQuoteCoins) {
                                    MarketUtils.quoteSuffixes.add(names[1]);
                                }
                            }
                        }
                    }
                    // Success with TRUE comes only after the whole map or database pass has
                    // finished, so a caller reading marketsByName here sees the merged state.
                    if (responseListener != null) {
                        responseListener.onSuccess(Boolean.TRUE);
                    }
                    EventBus.getDefault().post(new MarketsUpdateEvent());
                    EventBus.getDefault().post(new MarketsUpdateTagEvent(1));
                }
            }

            @Override
            protected void handleError(ResultError error) {
                // Errors become onSuccess(FALSE) and post no events, matching the ETF variant.
                if (responseListener != null) {
                    responseListener.onSuccess(Boolean.FALSE);
                }
            }
        });
    }

    //futures

    public void placeOrder(String symbol, String side, String ordType, String orderQty, String price, String stopPx, String displayQty, String timeInForce, String execInst, Listener<cOrder> listener) {
        // symbol and ordType are always sent. Each other field is added only when non-empty, so
        // unset values are left out of the JSON instead of being sent as empty strings.
        Map<String, Object> params = new HashMap<>(1);
        params.put("symbol", symbol);
        if (!TextUtils.isEmpty(side)) {
            params.put("side", side);
        }
        params.put("ordType", ordType);
        if (!TextUtils.isEmpty(orderQty)) {
            params.put("orderQty", orderQty);
        }
        if (!TextUtils.isEmpty(price)) {
            params.put("price", price);
        }
        if (!TextUtils.isEmpty(stopPx)) {
            params.put("stopPx", stopPx);
        }
        if (!TextUtils.isEmpty(displayQty)) {
            params.put("displayQty", displayQty);
        }
        if (!TextUtils.isEmpty(timeInForce)) {
            params.put("timeInForce", timeInForce);
        }
        if (!TextUtils.isEmpty(execInst)) {
            params.put("execInst", execInst);
        }
        // The body is labelled as UTF-8 JSON. ErrorMappingSubscriber passes the cOrder result or
        // the mapped error to the listener.
        RequestBody body = RequestBody.create(new Gson().toJson(params), MediaType.parse("application/json; charset=utf-8"));
        apiService.placeFuturesOrder(body).compose(ResultTransformers.applySchedulers()).subscribe(new ErrorMappingSubscriber<>(listener));
    }

    /**
     * Builds {symbol, filter: {side, ordType[]}} and sends it to
     * apiService.cancelAllFuturesOrders. side is put whenever side or ordType is non-empty, so it
     * can be null, and Gson's default setup leaves null values out. Example: side null, ordType
     * "Limit,Stop" gives a filter holding only ordType ["Limit","Stop"].
     */
    public void queryOrders(String symbol, String side, String ordType, Listener<List<Object>> listener) {
        Map<String, Object> parent = new HashMap<>(1);
        if (!TextUtils.isEmpty(symbol)) {
            parent.put("symbol", symbol);
        }
        Map<String, Object> child = new HashMap<>(1);
        if (!TextUtils.isEmpty(side) || !TextUtils.isEmpty(ordType)) {
            child.put("side", side);
        }
        if (!TextUtils.isEmpty(ordType)) {
            child.put("ordType", ordType.split(","));
        }
        // An empty filter map is not added, so a call with only a symbol sends no filter key at
        // all.
        if (!child.isEmpty()) {
            parent.put("filter", child);
        }
        RequestBody body = RequestBody.create(new Gson().toJson(parent), MediaType.parse("application/json; charset=utf-8"));
        apiService.cancelAllFuturesOrders(body).compose(ResultTransformers.applySchedulers()).subscribe(new ErrorMappingSubscriber<>(listener));
    }

    /**
     * Sends a JSON body with the key "orderID", capital ID, to deleteFuturesOrder.
     */
    public void cancelOrder(String orderId, Listener<List<Object>> listener) {
        Map<String, Object> params = new HashMap<>(1);
        params.put("orderID", orderId);
        RequestBody body = RequestBody.create(new Gson().toJson(params), MediaType.parse("application/json; charset=utf-8"));
        apiService.deleteFuturesOrder(body).compose(ResultTransformers.applySchedulers()).subscribe(new ErrorMappingSubscriber<>(listener));
    }

    /**
     * Paging and currency go straight to getFuturesStatements, and the result is typed as
     * ContractSymbol.
     */
    public void getContractSymbols(int pageNum, int pageSize, String currency, Listener<ContractSymbol> listener) {
        apiService.getFuturesStatements(pageNum, pageSize, currency).compose(ResultTransformers.applySchedulers()).subscribe(new ErrorMappingSubscriber<>(listener));
    }

    /**
     * Delivers the String from getAuthCenterAuth through applySchedulers and ResultSubscriber.
     */
    public void fetchStatus(ResultSubscriber.Callback2<String> callback) {
        apiService.getAuthCenterAuth().compose(ResultTransformers.applySchedulers()).subscribe(new ResultSubscriber<>(callback));
    }

    public void fetchMarketStatus(ResultSubscriber.Callback2<String> callback) {
        // Unlike the other calls, applySchedulers is not used. Results are observed on the
        // Schedulers.io() scheduler only.
        apiService.getAuthCenterCode().subscribeOn(Schedulers.io()).subscribe(new ResultSubscriber<>(callback));
    }

    /**
     * Symbol, resolution and the from/to range are passed to getFuturesHistory unchanged; nothing
     * here converts or checks the range.
     */
    public void getKlineHistory(String contractSymbol, String resolution, long from, long to, Listener<KlineHistory> listener) {
        apiService.getFuturesHistory(contractSymbol, resolution, from, to).compose(ResultTransformers.applySchedulers()).subscribe(new ErrorMappingSubscriber<>(listener));
    }

    /**
     * Single-symbol lookup through getFuturesContractSymbol, delivered through
     * ErrorMappingSubscriber.
     */
    public void getContractSymbol(String symbol, Listener<ContractSymbol> listener) {
        apiService.getFuturesContractSymbol(symbol).compose(ResultTransformers.applySchedulers()).subscribe(new ErrorMappingSubscriber<>(listener));
    }

    /**
     * Sends the code as a JSON body {"code": code} and delivers a CRegisterAndLogin result.
     */
    public void registerAndLogin(String code, Listener<CRegisterAndLogin> listener) {
        Map<String, Object> params = new HashMap<>(1);
        params.put("code", code);
        RequestBody body = RequestBody.create(new Gson().toJson(params), MediaType.parse("application/json; charset=utf-8"));
        apiService.registerAndLogin(body).compose(ResultTransformers.applySchedulers()).subscribe(new ErrorMappingSubscriber<>(listener));
    }

    /**
     * Delivers the TradeBase result of getTradeInstrument.
     */
    public void getTradeBase(Listener<TradeBase> listener) {
        apiService.getTradeInstrument().compose(ResultTransformers.applySchedulers()).subscribe(new ErrorMappingSubscriber<>(listener));
    }

    /**
     * The caller's subscriber receives the unwrapped content on the Schedulers.io() scheduler.
     * It must switch threads itself before touching views.
     */
    public void fetchTradeConfig(ErrorHandlingSubscriber resultSubscriber) {
        apiService.getContractConfigs().observeOn(Schedulers.io()).subscribeOn(Schedulers.io()).compose(ResultTransformers.unwrapInnerResult()).subscribe(resultSubscriber);
    }

    /**
     * Same threading as fetchTradeConfig, but for the market list that loadMarketsConfig also
     * downloads. This call ignores the marketsLoading guard and writes nothing itself.
     */
    public void fetchMarkets(ErrorHandlingSubscriber resultSubscriber) {
        apiService.getMarketsList().observeOn(Schedulers.io()).subscribeOn(Schedulers.io()).compose(ResultTransformers.unwrapInnerResult()).subscribe(resultSubscriber);
    }

    /**
     * Uses searchFuturesStatements with the same paging arguments as getContractSymbols, typed as
     * cTradeAccount.
     */
    public void getTradeAccounts(int pageNum, int pageSize, String currency, Listener<cTradeAccount> listener) {
        apiService.searchFuturesStatements(pageNum, pageSize, currency).compose(ResultTransformers.applySchedulers()).subscribe(new ErrorMappingSubscriber<>(listener));
    }

    /**
     * setLeverage, setRiskLimit and adjustMargin each send the symbol plus one string value as a
     * small UTF-8 JSON body and report a Boolean through ErrorMappingSubscriber.
     */
    public void setLeverage(String symbol, String leverage, Listener<Boolean> listener) {
        Map<String, Object> params = new HashMap<>(1);
        params.put("symbol", symbol);
        params.put("leverage", leverage);
        RequestBody body = RequestBody.create(new Gson().toJson(params), MediaType.parse("application/json; charset=utf-8"));
        apiService.setFuturesLeverage(body).compose(ResultTransformers.applySchedulers()).subscribe(new ErrorMappingSubscriber<>(listener));
    }

    /**
     * A fixed true is passed as the second argument of getFuturesOrders, between the symbol and
     * the start/count paging values; filter is passed as given.
     */
    public void getOrders(String symbol, int start, int count, String filter, Listener<List<cOrder>> listener) {
        apiService.getFuturesOrders(symbol, true, start, count, filter).compose(ResultTransformers.applySchedulers()).subscribe(new ErrorMappingSubscriber<>(listener));
    }

    public void setRiskLimit(String symbol, String riskLimit, Listener<Boolean> listener) {
        Map<String, Object> params = new HashMap<>(1);
        params.put("symbol", symbol);
        params.put("riskLimit", riskLimit);
        RequestBody body = RequestBody.create(new Gson().toJson(params), MediaType.parse("application/json; charset=utf-8"));
        apiService.updateRiskLimit(body).compose(ResultTransformers.applySchedulers()).subscribe(new ErrorMappingSubscriber<>(listener));
    }

    public void adjustMargin(String symbol, String amount, Listener<Boolean> listener) {
        Map<String, Object> params = new HashMap<>(1);
        params.put("symbol", symbol);
        params.put("amount", amount);
        RequestBody body = RequestBody.create(new Gson().toJson(params), MediaType.parse("application/json; charset=utf-8"));
        apiService.transferMargin(body).compose(ResultTransformers.applySchedulers()).subscribe(new ErrorMappingSubscriber<>(listener));
    }

    /**
     * The four private fetchers below differ only in endpoint. Each unwraps the result, and error
     * 1100 becomes onSuccess(null), so listeners must accept a null CRecords.
     */
    private void fetchEntrusts(String symbol, int create_date, int trade_type, int status, int entrust, String contract_code,
            int page_size, int page_index, ResponseListener<CRecords> responseListener) {
        apiService.getOpenContractOrders(symbol, create_date, trade_type, status, entrust, contract_code, page_size, page_index)
                .compose(ResultTransformers.unwrapInnerResult()).compose(ResultTransformers.applySchedulers()).subscribe(new ErrorHandlingSubscriber<CRecords>() {
            @Override
            protected void handleError(ResultError error) {
                if (responseListener != null) {
                    if (error.getCode() == 1100) {
                        responseListener.onSuccess(null);
                    } else {
                        responseListener.onError(error);
                    }
                }
            }

            @Override
            protected void handleResult(CRecords data) {
                if (responseListener != null) {
                    responseListener.onSuccess(data);
                }
            }
        });
    }

    /**
     * Same handling as fetchEntrusts, against getOpenTriggerOrders.
     */
    private void fetchPlanEntrusts(String symbol, int create_date, int trade_type, int status, int entrust, String contract_code,
            int page_size, int page_index, ResponseListener<CRecords> responseListener) {
        apiService.getOpenTriggerOrders(symbol, create_date, trade_type, status, entrust, contract_code, page_size, page_index)
                .compose(ResultTransformers.unwrapInnerResult()).compose(ResultTransformers.applySchedulers()).subscribe(new ErrorHandlingSubscriber<CRecords>() {
            @Override
            protected void handleError(ResultError error) {
                if (responseListener != null) {
                    if (error.getCode() == 1100) {
                        responseListener.onSuccess(null);
                    } else {
                        responseListener.onError(error);
                    }
                }
            }

            @Override
            protected void handleResult(CRecords data) {
                if (responseListener != null) {
                    responseListener.onSuccess(data);
                }
            }
        });
    }

    /**
     * Same handling as fetchEntrusts, against getHistoryTriggerOrders.
     */
    private void fetchPlanEntrustHistory(String symbol, int create_date, int trade_type, int status, int entrust, String contract_code,
            int page_size, int page_index, ResponseListener<CRecords> responseListener) {
        apiService.getHistoryTriggerOrders(symbol, create_date, trade_type, status, entrust, contract_code, page_size, page_index)
                .compose(ResultTransformers.unwrapInnerResult()).compose(ResultTransformers.applySchedulers()).subscribe(new ErrorHandlingSubscriber<CRecords>() {
            @Override
            protected void handleError(ResultError error) {
                if (responseListener != null) {
                    if (error.getCode() == 1100) {
                        responseListener.onSuccess(null);
                    } else {
                        responseListener.onError(error);
                    }
                }
            }

            @Override
            protected void handleResult(CRecords data) {
                if (responseListener != null) {
                    responseListener.onSuccess(data);
                }
            }
        });
    }

    /**
     * Same handling as fetchEntrusts, against getContractHistoryOrders.
     */
    private void fetchEntrustHistory(String symbol, int create_date, int trade_type, int status, int entrust, String contract_code,
            int page_size, int page_index, ResponseListener<CRecords> responseListener) {
        apiService.getContractHistoryOrders(symbol, create_date, trade_type, status, entrust, contract_code, page_size, page_index)
                .compose(ResultTransformers.unwrapInnerResult()).compose(ResultTransformers.applySchedulers()).subscribe(new ErrorHandlingSubscriber<CRecords>() {
            @Override
            protected void handleError(ResultError error) {
                if (responseListener != null) {
                    if (error.getCode() == 1100) {
                        responseListener.onSuccess(null);
                    } else {
                        responseListener.onError(error);
                    }
                }
            }

            @Override
            protected void handleResult(CRecords data) {
                if (responseListener != null) {
                    responseListener.onSuccess(data);
                }
            }
        });
    }

    /**
     * Passes create_date 60 and zero trade_type, status and entrust values. isPlan picks the plan endpoint.
     */
    public void getCurrentEntrusts(boolean isPlan, String symbol, String contract_code, int page_size,
            int page_index, ResponseListener<CRecords> responseListener) {
        if (isPlan) {
            fetchPlanEntrusts(symbol, 60, 0, 0, 0, contract_code, page_size, page_index, responseListener);
        } else {
            fetchEntrusts(symbol, 60, 0, 0, 0, contract_code, page_size, page_index, responseListener);
        }
    }

    /**
     * History queries also pin create_date to 60, pass the chosen trade_type and zero status and entrust.
     */
    public void getEntrustHistory(boolean isPlan, String symbol, String contract_code, int trade_type, int page_size,
            int page_index, ResponseListener<CRecords> responseListener) {
        if (isPlan) {
            fetchPlanEntrustHistory(symbol, 60, trade_type, 0, 0, contract_code, page_size, page_index, responseListener);
        } else {
            fetchEntrustHistory(symbol, 60, trade_type, 0, 0, contract_code, page_size, page_index, responseListener);
        }
    }

    /**
     * Passes money_type, create_date and paging to getAccountActions. All errors, 1100 included,
     * reach onError.
     */
    public void getAccountActions(String symbol, int money_type, int create_date, int page_size, int page_index,
            ResponseListener<CAccountAction> responseListener) {
        apiService.getAccountActions(symbol, money_type, create_date, page_size, page_index).compose(ResultTransformers.unwrapInnerResult())
                .compose(ResultTransformers.applySchedulers()).subscribe(new ErrorHandlingSubscriber<CAccountAction>() {
            @Override
            protected void handleError(ResultError error) {
                if (responseListener != null) {
                    responseListener.onError(error);
                }
            }

            @Override
            protected void handleResult(CAccountAction data) {
                if (responseListener != null) {
                    responseListener.onSuccess(data);
                }
            }
        });
    }

    /**
     * Same shape as getAccountActions, but for getRiskReserveFlow.
     */
    public void getRiskReserveFlow(String symbol, int money_type, int create_date, int page_size, int page_index,
            ResponseListener<CRiskReserveFlow> responseListener) {
        apiService.getRiskReserveFlow(symbol, money_type, create_date, page_size, page_index).compose(ResultTransformers.unwrapInnerResult())
                .compose(ResultTransformers.applySchedulers()).subscribe(new ErrorHandlingSubscriber<CRiskReserveFlow>() {
            @Override
            protected void handleError(ResultError error) {
                if (responseListener != null) {
                    responseListener.onError(error);
                }
            }

            @Override
            protected void handleResult(CRiskReserveFlow data) {
                if (responseListener != null) {
                    responseListener.onSuccess(data);
                }
            }
        });
    }

    /**
     * The response body is discarded: a result and error code 1100 both give onSuccess("").
     */
    public void updateContractType(String symbol_code, int type, ResponseListener<String> responseListener) {
        apiService.setContractMode(symbol_code, type).compose(ResultTransformers.unwrapInnerResult()).compose(ResultTransformers.applySchedulers())
                .subscribe(new ErrorHandlingSubscriber<Object>() {
            @Override
            protected void handleError(ResultError error) {
                if (responseListener != null) {
                    if (error.getCode() == 1100) {
                        responseListener.onSuccess("");
                    } else {
                        responseListener.onError(error);
                    }
                }
            }

            @Override
            protected void handleResult(Object data) {
                if (responseListener != null) {
                    responseListener.onSuccess("");
                }
            }
        });
    }

    /**
     * Every order field goes to placeFutureEntrust as a separate argument. The listener only
     * learns success ("") or failure, never the created entrust.
     */
    public void placeContractOrder(String symbol_code, int side, int offset, String amount, int entrust_type, String price,
            String trigger_price, int flag_type, String expires, ResponseListener<String> responseListener) {
        apiService.placeFutureEntrust(symbol_code, side, offset, amount, entrust_type, price, trigger_price, flag_type, expires)
                .compose(ResultTransformers.unwrapInnerResult()).compose(ResultTransformers.applySchedulers()).subscribe(new ErrorHandlingSubscriber<Object>() {
            @Override
            protected void handleError(ResultError error) {
                if (responseListener != null) {
                    if (error.getCode() == 1100) {
                        responseListener.onSuccess("");
                    } else {
                        responseListener.onError(error);
                    }
                }
            }

            @Override
            protected void handleResult(Object data) {
                if (responseListener != null) {
                    responseListener.onSuccess("");
                }
            }
        });
    }

    /**
     * Delivers the unwrapped config list through applySchedulers, unlike fetchTradeConfig, which
     * uses the same endpoint but leaves delivery on an io thread.
     */
    public void getContractConfigs(ResponseListener<List<ContractConfig>> responseListener) {
        apiService.getContractConfigs().compose(ResultTransformers.unwrapInnerResult()).compose(ResultTransformers.applySchedulers())
                .subscribe(new ErrorHandlingSubscriber<List<ContractConfig>>() {
            @Override
            protected void handleError(ResultError error) {
                if (responseListener != null) {
                    responseListener.onError(error);
                }
            }

            @Override
            protected void handleResult(List<ContractConfig> data) {
                if (responseListener != null) {
                    responseListener.onSuccess(data);
                }
            }
        });
    }

    /**
     * 1100 yields the empty string as an Object, so callers must handle both a String and whatever
     * bean the endpoint returns.
     */
    public void getContractInfo(String symbol_code, ResponseListener<Object> responseListener) {
        apiService.getContractInfo(symbol_code).compose(ResultTransformers.unwrapInnerResult()).compose(ResultTransformers.applySchedulers()).subscribe(new ErrorHandlingSubscriber<Object>() {
            @Override
            protected void handleError(ResultError error) {
                if (responseListener != null) {
                    if (error.getCode() == 1100) {
                        responseListener.onSuccess("");
                        return;
                    }
                    responseListener.onError(error);
                }
            }

            @Override
            protected void handleResult(Object bean) {
                if (responseListener != null) {
                    responseListener.onSuccess(bean);
                }
            }
        });
    }

    /**
     * Passes the cancel result on unchanged; 1100 becomes "".
     */
    public void cancelEntrust(String symbol_code, String entrust_id, ResponseListener<Object> responseListener) {
        apiService.cancelContractEntrust(symbol_code, entrust_id).compose(ResultTransformers.unwrapInnerResult()).compose(ResultTransformers.applySchedulers())
                .subscribe(new ErrorHandlingSubscriber<Object>() {
            @Override
            protected void handleError(ResultError error) {
                if (responseListener != null) {
                    if (error.getCode() == 1100) {
                        responseListener.onSuccess("");
                    } else {
                        responseListener.onError(error);
                    }
                }
            }

            @Override
            protected void handleResult(Object data) {
                if (responseListener != null) {
                    responseListener.onSuccess(data);
                }
            }
        });
    }

    /**
     * Delivers ContractLeverage for the symbol and side type. Every error reaches onError.
     */
    public void getContractLeverage(String symbol_code, int type, ResponseListener<ContractLeverage> responseListener) {
        apiService.getContractLeverage(symbol_code, type).compose(ResultTransformers.unwrapInnerResult()).compose(ResultTransformers.applySchedulers())
                .subscribe(new ErrorHandlingSubscriber<ContractLeverage>() {
            @Override
            protected void handleError(ResultError error) {
                if (responseListener != null) {
                    responseListener.onError(error);
                }
            }

            @Override
            protected void handleResult(ContractLeverage data) {
                if (responseListener != null) {
                    responseListener.onSuccess(data);
                }
            }
        });
    }

    /**
     * As with updateContractType, the response body is dropped and both success and 1100 report
     * "".
     */
    public void setContractLeverage(String symbol_code, int side, int leverage, int behavior, ResponseListener<String> responseListener) {
        apiService.setContractLeverage(symbol_code, side, leverage, behavior).compose(ResultTransformers.unwrapInnerResult()).compose(ResultTransformers.applySchedulers())
                .subscribe(new ErrorHandlingSubscriber<Object>() {
            @Override
            protected void handleError(ResultError error) {
                if (responseListener != null) {
                    if (error.getCode() == 1100) {
                        responseListener.onSuccess("");
                    } else {
                        responseListener.onError(error);
                    }
                }
            }

            @Override
            protected void handleResult(Object data) {
                if (responseListener != null) {
                    responseListener.onSuccess("");
                }
            }
        });
    }

    /**
     * The server's String result is passed on, and 1100 reports "" instead.
     */
    public void adjustPositionMargin(String symbol_code, int side, int flag, String amount, ResponseListener<String> responseListener) {
        apiService.updateContractMarginAmount(symbol_code, side, flag, amount).compose(ResultTransformers.unwrapInnerResult()).compose(ResultTransformers.applySchedulers())
                .subscribe(new ErrorHandlingSubscriber<String>() {
            @Override
            protected void handleError(ResultError error) {
                if (responseListener != null) {
                    if (error.getCode() == 1100) {
                        responseListener.onSuccess("");
                    } else {
                        responseListener.onError(error);
                    }
                }
            }

            @Override
            protected void handleResult(String data) {
                if (responseListener != null) {
                    responseListener.onSuccess(data);
                }
            }
        });
    }

    /**
     * openContract's result is passed on as is, and 1100 becomes "".
     */
    public void activateContract(ResponseListener<Object> responseListener) {
        apiService.openContract().compose(ResultTransformers.unwrapInnerResult()).compose(ResultTransformers.applySchedulers()).subscribe(new ErrorHandlingSubscriber<Object>() {
            @Override
            protected void handleError(ResultError error) {
                if (responseListener != null) {
                    if (error.getCode() == 1100) {
                        responseListener.onSuccess("");
                    } else {
                        responseListener.onError(error);
                    }
                }
            }

            @Override
            protected void handleResult(Object data) {
                if (responseListener != null) {
                    responseListener.onSuccess(data);
                }
            }
        });
    }

    /**
     * If spot maintenance is on, the listener gets onError(null), after a toast built from the
     * maintenance config when toast is true. Otherwise, or when the status is null, it gets
     * onSuccess(""). A failed status load, or a failed config load in the toast branch, leaves the
     * listener without any call.
     */
    public void checkSpotMaintenance(boolean toast, ResponseListener<String> responseListener) {
        MarketUtils.loadMaintenanceStatus(new ResponseListener<MaintainNew>() {
            @Override
            public void onError(ResultError error) {
            }

            @Override
            public void onSuccess(MaintainNew response) {
                if (response != null) {
                    if (response.isSpot()) {
                        if (toast) {
                            fetchMaintenanceConfig(false, new ResponseListener<SysConfigBean.MaintenanceConfig>() {
                                @Override
                                public void onError(ResultError error) {
                                }

                                @Override
                                public void onSuccess(SysConfigBean.MaintenanceConfig response) {
                                    if (response != null) {
                                        SysConfigBean.MaintenanceConfig.Message message;
                                        // Only the exact tag "zh-CN" selects the zh_CN message.
                                        // Every other language falls back to en_US.
                                        if ("zh-CN".equals(AppPrefs.getLanguage())) {
                                            message = response.getZh_CN();
                                        } else {
                                            message = response.getEn_US();
                                        }
                                        if (message != null) {
                                            ToastUtils.showText(message.getTitle() + "\n" + message.getMsg());
                                        }
                                    }

                                    // onError(null) follows even when the config or its message is
                                    // null, so the caller is stopped whether or not a toast
                                    // appeared.
                                    if (responseListener != null) {
                                        responseListener.onError(null);
                                    }
                                }
                            });
                        } else if (responseListener != null) {
                            responseListener.onError(null);
                        }
                        return;
                    }

                    if (responseListener != null) {
                        responseListener.onSuccess("");
                    }
                } else if (responseListener != null) {
                    responseListener.onSuccess("");
                }
            }
        });
    }

    /**
     * Same flow as checkSpotMaintenance, but isDeposit selects whether the deposit or the withdraw
     * flag of MaintainNew is tested.
     */
    private void checkMaintenance(boolean toast, boolean isDeposit, ResponseListener<String> responseListener) {
        MarketUtils.loadMaintenanceStatus(new ResponseListener<MaintainNew>() {
            @Override
            public void onError(ResultError error) {
            }

            @Override
            public void onSuccess(MaintainNew response) {
                if (response != null) {
                    if ((isDeposit ? response.isDeposit() : response.isWithdraw())) {
                        if (toast) {
                            fetchMaintenanceConfig(false, new ResponseListener<SysConfigBean.MaintenanceConfig>() {
                                @Override
                                public void onError(ResultError error) {
                                }

                                @Override
                                public void onSuccess(SysConfigBean.MaintenanceConfig response) {
                                    if (response != null) {
                                        SysConfigBean.MaintenanceConfig.Message message;
                                        if ("zh-CN".equals(AppPrefs.getLanguage())) {
                                            message = response.getZh_CN();
                                        } else {
                                            message = response.getEn_US();
                                        }
                                        if (message != null) {
                                            ToastUtils.showText(message.getTitle() + "\n" + message.getMsg());
                                        }
                                    }

                                    if (responseListener != null) {
                                        responseListener.onError(null);
                                    }
                                }
                            });
                        } else if (responseListener != null) {
                            responseListener.onError(null);
                        }
                        return;
                    }

                    if (responseListener != null) {
                        responseListener.onSuccess("");
                    }
                } else if (responseListener != null) {
                    responseListener.onSuccess("");
                }
            }
        });
    }

    @Deprecated
    public void loadSysConfigLegacy(boolean isMust, ResponseListener<SysConfigBean> responseListener) {
        // Maps true to mode 1 (network only) and false to mode 0 (cache, falling back to the
        // network).
        loadSysConfig(isMust ? 1 : 0, responseListener);
    }

    // type 0: cache, else network; 1: network; 2: cache without fallback, then network
    public void loadSysConfig(int type, ResponseListener<SysConfigBean> responseListener) {
        // Any type other than 0, 1 or 2 does nothing and never calls the listener. With type 2 the
        // listener can be called twice: once from the cache if one exists, then again from the
        // network.
        if (type == 0) {
            loadSysConfigCache(true, responseListener);
        } else if (type == 1) {
            fetchSysConfig(responseListener);
        } else if (type == 2) {
            loadSysConfigCache(false, responseListener);
            fetchSysConfig(responseListener);
        }
    }

    /**
     * needData decides what happens when neither memory nor the sysConfig file has data: true
     * falls back to fetchSysConfig, false returns without calling the listener. A cache hit calls
     * the listener synchronously on the caller's thread.
     */
    private void loadSysConfigCache(boolean needData, ResponseListener<SysConfigBean> responseListener) {
        if (sysConfig == null) {
            String fileData = FileStorage.readFile(MyApp.getInstance(), "sysConfig");
            if (TextUtils.isEmpty(fileData)) {
                if (needData) {
                    fetchSysConfig(responseListener);
                    return;
                }
                return;
            }
            SysConfigBean sysConfigBean = new Gson().fromJson(fileData, SysConfigBean.class);
            sysConfig = sysConfigBean;
            if (responseListener != null) {
                responseListener.onSuccess(sysConfigBean);
                return;
            }
            return;
        }

        if (responseListener != null) {
            responseListener.onSuccess(sysConfig);
        }
    }

    private void fetchSysConfig(ResponseListener<SysConfigBean> responseListener) {
        // Subscribed on Schedulers.io() with no observeOn, so the sysConfig write and the listener
        // call run on an io thread.
        apiService.getSysConfig(sysConfigKeys).compose(ResultTransformers.unwrapInnerResult()).subscribeOn(Schedulers.io()).subscribe(new ErrorHandlingSubscriber<SysConfigBean>() {
            @Override
            protected void handleError(ResultError error) {
                if (responseListener != null) {
                    // 1100 replaces sysConfig with an empty bean and reports it as success. The
                    // assignment sits inside the listener check, so with a null listener sysConfig
                    // is left unchanged.
                    if (error.getCode() == 1100) {
                        sysConfig = new SysConfigBean();
                        responseListener.onSuccess(sysConfig);
                        return;
                    }
                    responseListener.onError(error);
                }
            }

            @Override
            protected void handleResult(SysConfigBean bean) {
                sysConfig = bean;
                // lastUpdateTime is in seconds; for example, 1700000000456 ms gives 1700000000,
                // and the same value goes into the VersionSysConfig pref. The file write lets
                // loadSysConfigCache restore the bean whenever sysConfig is null.
                MarketUtils.lastUpdateTime = System.currentTimeMillis() / 1000;
                FileStorage.writeFile(MyApp.getInstance(), "sysConfig", new Gson().toJson(bean));
                AppPrefs.getVersionPrefs().edit().putLong("VersionSysConfig", MarketUtils.lastUpdateTime).apply();
                if (responseListener != null) {
                    responseListener.onSuccess(sysConfig);
                }
            }
        });
    }

    /**
     * Sends id, symbol, the integer amount and freeze_symbol to issueActivity. 1100 counts as
     * success with "".
     */
    public void freezeAsset(String id, String symbol, int amount, String freeze_symbol, ResponseListener<String> responseListener) {
        apiService.issueActivity(id, symbol, amount, freeze_symbol).compose(ResultTransformers.unwrapInnerResult()).compose(ResultTransformers.applySchedulers()).subscribe(new ErrorHandlingSubscriber<String>() {
            @Override
            protected void handleError(ResultError error) {
                if (error.getCode() == 1100) {
                    if (responseListener != null) {
                        responseListener.onSuccess("");
                    }
                } else if (responseListener != null) {
                    responseListener.onError(error);
                }
            }

            @Override
            protected void handleResult(String response) {
                if (responseListener != null) {
                    responseListener.onSuccess(response);
                }
            }
        });
    }

    public void adjustAsset(String asset, int flag, double amount, ResponseListener<String> responseListener) {
        // The double amount is sent as a plain decimal string. BigDecimal.valueOf uses the
        // double's shortest string form, so 0.1 becomes "0.1" and 1e-5 becomes "0.000010" rather
        // than scientific notation.
        apiService.updateContractCapital(asset, flag, BigDecimal.valueOf(amount).toPlainString()).compose(ResultTransformers.unwrapInnerResult()).compose(ResultTransformers.applySchedulers()).subscribe(new ErrorHandlingSubscriber<String>() {
            @Override
            protected void handleError(ResultError error) {
                if (responseListener != null) {
                    if (error.getCode() == 1100) {
                        responseListener.onSuccess("");
                        return;
                    }
                    responseListener.onError(error);
                }
            }

            @Override
            protected void handleResult(String bean) {
                if (responseListener != null) {
                    responseListener.onSuccess(bean);
                }
            }
        });
    }

    /**
     * Direct alias of checkSpotMaintenance with the same arguments.
     */
    public void showSpotMaintenance(boolean isShowTip, ResponseListener<String> callback) {
        checkSpotMaintenance(isShowTip, callback);
    }

    /**
     * Loads the maintenance config through MarketUtils. The two maintenance checks above call this
     * with isMust false.
     */
    public void fetchMaintenanceConfig(boolean isMust, ResponseListener<SysConfigBean.MaintenanceConfig> callback) {
        MarketUtils.loadMaintenanceConfig(isMust, callback);
    }

    /**
     * Errors are ignored, leaving any earlier nativeCode and deadline in place.
     */
    public void loadIpInfo() {
        apiService.getIpInfo().compose(ResultTransformers.unwrapInnerResult()).compose(ResultTransformers.applySchedulers()).subscribe(new ErrorHandlingSubscriber<IpInfo>() {
            @Override
            protected void handleResult(IpInfo bean) {
                if (bean != null) {
                    MarketUtils.cachedLabel = bean.getEn_name_short();
                    AppPrefs.getSharedInstance().putString2("nativeCode", bean.getEn_name_short());
                    // The deadline is the current time plus 172800000 ms, which is 48 hours.
                    AppPrefs.getInstance().putLong2("codeDeadline", System.currentTimeMillis() + 172800000L);
                }
            }

            @Override
            protected void handleError(ResultError error) {
            }
        });
    }

    /**
     * Requests two config keys and passes on only the first maintenance entry. An error, a null
     * bean or an empty list produce no callback at all.
     */
    public void getMaintenanceConfig(ResponseListener<SysConfigBean.MaintenanceConfig> responseListener) {
        apiService.getSysConfig("appGameEnable,MaintenanceConfig").compose(ResultTransformers.unwrapInnerResult()).compose(ResultTransformers.applySchedulers()).subscribe(new ErrorHandlingSubscriber<SysConfigBean>() {
            @Override
            protected void handleError(ResultError error) {
            }

            @Override
            protected void handleResult(SysConfigBean bean) {
                if (bean != null) {
                    List<SysConfigBean.MaintenanceConfig> maintenance = bean.getMaintenance();
                    if (maintenance != null && maintenance.size() > 0 && responseListener != null) {
                        responseListener.onSuccess(maintenance.get(0));
                    }
                }
            }
        });
    }

    /**
     * Page 1, size 10 and true are fixed; only the id varies between calls.
     */
    public void getVoteData(String id, ResponseListener<VoteDataBean> responseListener) {
        apiService.getVoteData(id, 1, 10, true).compose(ResultTransformers.unwrapInnerResult()).compose(ResultTransformers.applySchedulers()).subscribe(new ErrorHandlingSubscriber<VoteDataBean>() {
            @Override
            protected void handleError(ResultError error) {
                if (responseListener != null) {
                    responseListener.onError(error);
                }
            }

            @Override
            protected void handleResult(VoteDataBean bean) {
                if (responseListener != null) {
                    responseListener.onSuccess(bean);
                }
            }
        });
    }

    /**
     * slotSysConfig is reused unless isMust is true. It is stored only when a listener is present
     * and the bean is non-null, and error 1100 reports null without touching the cache.
     */
    public void getSlotIntro(boolean isMust, ResponseListener<SysConfigBean> responseListener) {
        SysConfigBean sysConfigBean = slotSysConfig;
        if (sysConfigBean == null || isMust) {
            apiService.getSysConfig("slotauctionF&Q,AppSlotIntroduce").compose(ResultTransformers.unwrapInnerResult()).compose(ResultTransformers.applySchedulers()).subscribe(new ErrorHandlingSubscriber<SysConfigBean>() {
                @Override
                protected void handleError(ResultError error) {
                    if (responseListener != null) {
                        if (error.getCode() == 1100) {
                            responseListener.onSuccess(null);
                            return;
                        }
                        responseListener.onError(error);
                    }
                }

                @Override
                protected void handleResult(SysConfigBean bean) {
                    if (responseListener != null) {
                        if (bean != null) {
                            slotSysConfig = bean;
                            responseListener.onSuccess(slotSysConfig);
                            return;
                        }
                        responseListener.onSuccess(null);
                    }
                }
            });
        } else if (responseListener != null) {
            responseListener.onSuccess(sysConfigBean);
        }
    }

    /**
     * Replaces apiService with a fresh one from ApiClient. Requests already started are
     * unaffected, and only calls made afterwards use the new service.
     */
    public void initApiService() {
        apiService = ApiClient.getInstance().getService();
    }
}
