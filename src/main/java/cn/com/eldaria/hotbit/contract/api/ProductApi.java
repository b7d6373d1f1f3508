/*
 * Builds JSON request bodies from small maps with one shared Gson, posts them through the
 * HotbitApi service, and hands each response to a ResponseListener on success or error. Most
 * methods share one pipeline: the call passes through unwrapFinancialResult and applySchedulers
 * and then into an ErrorHandlingSubscriber whose two callbacks forward to the listener only when
 * it is non-null. Two caches live on the instance. cachedAll with productMap is filled by
 * loadProductAll and read by getKusamaProducts and getCachedProducts, and cachedQueryBean is
 * filled by queryProductsCached and compared against by queryProducts. Some methods also read or
 * write static state: FILProductActivity.productId, MarketUtils account totals and
 * FinancialProductManager.lastSyncTime.
 */
package cn.com.eldaria.hotbit.contract.api;

import android.content.SharedPreferences;
import android.text.TextUtils;

import cn.com.eldaria.hotbit.MyApp;
import cn.com.eldaria.hotbit.android.bean.cloudPower.BuyProduct;
import cn.com.eldaria.hotbit.android.bean.cloudPower.BuyRecords;
import cn.com.eldaria.hotbit.android.bean.cloudPower.DailyInterestRate;
import cn.com.eldaria.hotbit.android.bean.cloudPower.InterestRecords;
import cn.com.eldaria.hotbit.android.bean.cloudPower.PositionRecords;
import cn.com.eldaria.hotbit.android.bean.cloudPower.Product;
import cn.com.eldaria.hotbit.android.bean.cloudPower.ReleaseRecord;
import cn.com.eldaria.hotbit.android.bean.cloudPower.UserData;
import cn.com.eldaria.hotbit.android.bean.financial.AssetBean;
import cn.com.eldaria.hotbit.android.bean.financial.BalanceHistory;
import cn.com.eldaria.hotbit.android.bean.financial.BalanceRecord;
import cn.com.eldaria.hotbit.android.bean.financial.CurrentInterest;
import cn.com.eldaria.hotbit.android.bean.financial.FinancialCoin;
import cn.com.eldaria.hotbit.android.bean.financial.FinancialUserData;
import cn.com.eldaria.hotbit.android.bean.financial.ProductBean;
import cn.com.eldaria.hotbit.android.bean.financial.ProductQueryBean;
import cn.com.eldaria.hotbit.android.bean.financial.RecordInterestBean;
import cn.com.eldaria.hotbit.android.bean.financial.RecordPurchaseBean;
import cn.com.eldaria.hotbit.android.bean.parachain.ApiLockRecords;
import cn.com.eldaria.hotbit.android.bean.parachain.ApiProduct;
import cn.com.eldaria.hotbit.android.bean.parachain.ApiProductAll;
import cn.com.eldaria.hotbit.android.bean.parachain.ApiSummary;
import cn.com.eldaria.hotbit.android.bean.parachain.ApiSummaryRecord;
import cn.com.eldaria.hotbit.android.bean.parachain.ParachainReleaseRecords;
import cn.com.eldaria.hotbit.android.network.http.response.HttpFinancialResult;
import cn.com.eldaria.hotbit.android.network.http.response.ResultError;
import cn.com.eldaria.hotbit.android.ui.activity.FILProductActivity;
import cn.com.eldaria.hotbit.asset.summary.FinancialProductManager;
import cn.com.eldaria.hotbit.asset.summary.MarketCoinCache;
import cn.com.eldaria.hotbit.asset.summary.MarketUtils;
import cn.com.eldaria.hotbit.common.link.image.ApiClient;
import cn.com.eldaria.hotbit.common.link.image.HotbitApi;
import cn.com.eldaria.hotbit.db.DbHelper;
import cn.com.eldaria.hotbit.model.UserAccountsListEntity;
import cn.com.eldaria.hotbit.net.socket.rx.transform.ErrorHandlingSubscriber;
import cn.com.eldaria.hotbit.net.socket.rx.transform.ResultSubscriber;
import cn.com.eldaria.hotbit.net.socket.rx.transform.ResultTransformers;
import cn.com.eldaria.hotbit.util.AppPrefs;
import cn.com.eldaria.hotbit.util.FileStorage;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 理财、云算力及平行链产品相关请求
 */
public class ProductApi {

    public final static String PATH_PRODUCT_ALL = "investment/api/product.all"; //获取所有产品（不分页）
    public final static String PATH_PRODUCT_LIST = "investment/api/product.list";   //产品列表
    public final static String PATH_PRODUCT_ID = "investment/api/product.id";   //获取产品详情
    public final static String PATH_INTEREST_RATE = "investment/api/product.interest_rate";   //利率历史

    public final static String PATH_INVEST_RECORD_ID = "investment/api/invest_record.id";   //投资记录详情
    public final static String PATH_INVEST_RECORD_LIST = "investment/api/invest_record.list";   //投资历史 List
    public final static String PATH_INVEST_RECORD_ADD = "investment/api/invest_record.add";   //投资
    public final static String PATH_INVEST_RECORD_CONTINUE = "investment/api/invest_record.continue";   //续约

    public final static String PATH_FAST_WITHDRAW = "investment/api/investrecord.fastwithdraw";   //快速提币
    public final static String PATH_WITHDRAW = "investment/api/invest_record.withdraw";   //赎回
    public final static String PATH_INTEREST_RECORD_LIST = "investment/api/interest_record.list";   //收益明细

    /**
     * Field names asked for by queryProductsCached's full product query, sent as the "cols" JSON
     * array. queryProducts asks only for "id", so a field a screen needs must be listed here or
     * the cached beans will lack it.
     */
    private final String[] PRODUCT_COLUMNS = new String[]{"id", "name_en", "symbol", "interest_symbol", "display_type"
            , "use_type", "sell_etime", "deadline_type", "deadline_state", "deadline", "tags", "risk_rating", "raise_amount", "raised_amount"
            , "invest_min_amount", "user_max_amount", "interest_day", "support_withdraw", "withdraw_day", "withdraw_loss"};

    /**
     * Service used by every request. It is set in the constructor and swapped by reloadApi, so
     * each request uses whatever instance is current at the moment it is issued.
     */
    private HotbitApi api;
    /**
     * Serializes every request map into a JSON body; the file cache in loadFinancialProducts uses
     * its own new Gson instead.
     */
    private Gson gson;
    /**
     * Last successful loadProductAll response. It stays null until the first load succeeds, and a
     * failed reload leaves the previous value in place.
     */
    private ApiProductAll cachedAll;
    /**
     * Last full product query from queryProductsCached. queryProducts uses it as the reference
     * list when checking for changes, and queryProductsCached returns it without a request unless
     * forced.
     */
    private ProductQueryBean cachedQueryBean;
    /**
     * Id-to-product index built from cachedAll on demand. loadProductAll sets it back to null
     * whenever cachedAll is replaced, so it never outlives the list it was built from.
     */
    private Map<Integer, ApiProduct> productMap;

    /**
     * Package-private, so only code in this package can create an instance; it takes the current
     * service from ApiClient and creates the Gson used for all bodies.
     */
    ProductApi() {
        api = ApiClient.getInstance().getService();
        gson = new Gson();
    }

    /**
     * 重新获取 api 实例
     */
    public void reloadApi() {
        // Requests already subscribed keep the old service; only calls made after this line pick
        // up the new one.
        api = ApiClient.getInstance().getService();
    }

    /**
     * Fetches one parachain product by id. The body is a single field, for example id 7 gives
     * {"id":7}, and the listener gets the unwrapped ApiProduct or the ResultError.
     */
    public void getProduct(int id, ApiRegistry.ResponseListener<ApiProduct> listener) {
        Map<String, Object> body = new HashMap<>(1);
        body.put("id", id);
        // Each request in this class is built the same way: the map becomes a JSON object via Gson
        // and is sent with the application/json media type.
        RequestBody param = RequestBody.create(MediaType.parse("application/json"), gson.toJson(body));

        // The unwrap step runs before scheduling, so handleError receives any ResultError produced
        // while unwrapping, not only transport failures.
        api.getParachainProduct(param)
                .compose(ResultTransformers.unwrapFinancialResult())
                .compose(ResultTransformers.applySchedulers())
                .subscribe(new ErrorHandlingSubscriber<ApiProduct>() {
                    @Override
                    protected void handleError(ResultError error) {
                        // A null listener is allowed. The request still runs, but its result is
                        // dropped.
                        if (listener != null) {
                            listener.onError(error);
                        }
                    }

                    @Override
                    protected void handleResult(ApiProduct item) {
                        if (listener != null) {
                            listener.onSuccess(item);
                        }
                    }
                });
    }

    /**
     * Pages through purchase records with no product filter. For page 1 and size 20 the body is
     * {"paging":{"page":1,"size":20}}.
     */
    public void getBuyRecordsPaged(int page, int size, ApiRegistry.ResponseListener<BuyRecords> listener) {
        Map<String, Object> body = new HashMap<>(1);
        Map<String, Object> pagingMap = new HashMap<>(2);
        pagingMap.put("page", page);
        pagingMap.put("size", size);
        body.put("paging", pagingMap);

        RequestBody param = RequestBody.create(MediaType.parse("application/json"), gson.toJson(body));

        api.listCloudSellRecords(param)
                .compose(ResultTransformers.unwrapFinancialResult())
                .compose(ResultTransformers.applySchedulers())
                .subscribe(new ErrorHandlingSubscriber<BuyRecords>() {
                    @Override
                    protected void handleError(ResultError error) {
                        if (listener != null) {
                            listener.onError(error);
                        }
                    }

                    @Override
                    protected void handleResult(BuyRecords item) {
                        if (listener != null) {
                            listener.onSuccess(item);
                        }
                    }
                });
    }

    /**
     * Same request as getBuyRecordsPaged but scoped to one product when
     * FILProductActivity.productId is set. With that static left null, the body is identical to
     * the unfiltered one.
     */
    public void getFilBuyRecordsPaged(int page, int size, ApiRegistry.ResponseListener<BuyRecords> listener) {
        Map<String, Object> body = new HashMap<>(1);
        Map<String, Object> pagingMap = new HashMap<>(2);
        pagingMap.put("page", page);
        pagingMap.put("size", size);
        body.put("paging", pagingMap);
        // Reads shared static state when the request is built, so the filter reflects whatever
        // product id is set at call time, not when the listener was created.
        if (FILProductActivity.productId != null) {
            Map<String, Object> recordMap = new HashMap<>(1);
            recordMap.put("pid", FILProductActivity.productId);
            body.put("sell_record", recordMap);
        }

        RequestBody param = RequestBody.create(MediaType.parse("application/json"), gson.toJson(body));

        api.listCloudSellRecords(param)
                .compose(ResultTransformers.unwrapFinancialResult())
                .compose(ResultTransformers.applySchedulers())
                .subscribe(new ErrorHandlingSubscriber<BuyRecords>() {
                    @Override
                    protected void handleError(ResultError error) {
                        if (listener != null) {
                            listener.onError(error);
                        }
                    }

                    @Override
                    protected void handleResult(BuyRecords item) {
                        if (listener != null) {
                            listener.onSuccess(item);
                        }
                    }
                });
    }

    /**
     * Places a purchase of num units of the product. The body holds "pid" and "amount", and the
     * listener gets the unwrapped BuyProduct.
     */
    public void buyProduct(int productId, double num, ApiRegistry.ResponseListener<BuyProduct> listener) {
        Map<String, Object> body = new HashMap<>(2);
        body.put("pid", productId);
        // num is a double, so Gson writes it as a JSON number; 3 is sent as 3.0 and 2.5 as 2.5.
        body.put("amount", num);

        RequestBody param = RequestBody.create(MediaType.parse("application/json"), gson.toJson(body));

        api.addCloudSellRecord(param)
                .compose(ResultTransformers.unwrapFinancialResult())
                .compose(ResultTransformers.applySchedulers())
                .subscribe(new ErrorHandlingSubscriber<BuyProduct>() {
                    @Override
                    protected void handleError(ResultError error) {
                        if (listener != null) {
                            listener.onError(error);
                        }
                    }

                    @Override
                    protected void handleResult(BuyProduct item) {
                        if (listener != null) {
                            listener.onSuccess(item);
                        }
                    }
                });

    }

    /**
     * Pages through position records without a product filter, using the same nested paging object
     * as the purchase records.
     */
    public void getPositionRecordsPaged(int page, int size, ApiRegistry.ResponseListener<PositionRecords> listener) {
        Map<String, Object> body = new HashMap<>(1);
        Map<String, Object> pagingMap = new HashMap<>(2);
        pagingMap.put("page", page);
        pagingMap.put("size", size);

        body.put("paging", pagingMap);
        RequestBody param = RequestBody.create(MediaType.parse("application/json"), gson.toJson(body));

        api.listPositionRecords(param)
                .compose(ResultTransformers.unwrapFinancialResult())
                .compose(ResultTransformers.applySchedulers())
                .subscribe(new ErrorHandlingSubscriber<PositionRecords>() {
                    @Override
                    protected void handleError(ResultError error) {
                        if (listener != null) {
                            listener.onError(error);
                        }
                    }

                    @Override
                    protected void handleResult(PositionRecords item) {
                        if (listener != null) {
                            listener.onSuccess(item);
                        }
                    }
                });
    }

    /**
     * Position records limited to FILProductActivity.productId when that static is set. Otherwise
     * it sends the same body as getPositionRecordsPaged.
     */
    public void getFilPositionRecordsPaged(int page, int size, ApiRegistry.ResponseListener<PositionRecords> listener) {
        Map<String, Object> body = new HashMap<>(1);
        Map<String, Object> pagingMap = new HashMap<>(2);
        pagingMap.put("page", page);
        pagingMap.put("size", size);
        // The filter is nested under "position_record", while the purchase and interest variants
        // use "sell_record" and "interest_record" for the same pid.
        if (FILProductActivity.productId != null) {
            Map<String, Object> recordMap = new HashMap<>(1);
            recordMap.put("pid", FILProductActivity.productId);
            body.put("position_record", recordMap);
        }

        body.put("paging", pagingMap);
        RequestBody param = RequestBody.create(MediaType.parse("application/json"), gson.toJson(body));

        api.listPositionRecords(param)
                .compose(ResultTransformers.unwrapFinancialResult())
                .compose(ResultTransformers.applySchedulers())
                .subscribe(new ErrorHandlingSubscriber<PositionRecords>() {
                    @Override
                    protected void handleError(ResultError error) {
                        if (listener != null) {
                            listener.onError(error);
                        }
                    }

                    @Override
                    protected void handleResult(PositionRecords item) {
                        if (listener != null) {
                            listener.onSuccess(item);
                        }
                    }
                });
    }

    /**
     * Fetches the product list with no request body and passes the unwrapped list straight to the
     * listener.
     */
    public void getCloudProducts(ApiRegistry.ResponseListener<List<Product>> listener) {
        api.listCloudProducts()
                .compose(ResultTransformers.unwrapFinancialResult())
                .compose(ResultTransformers.applySchedulers())
                .subscribe(new ErrorHandlingSubscriber<List<Product>>() {
                    @Override
                    protected void handleError(ResultError error) {
                        if (listener != null) {
                            listener.onError(error);
                        }
                    }

                    @Override
                    protected void handleResult(List<Product> item) {
                        if (listener != null) {
                            listener.onSuccess(item);
                        }
                    }
                });
    }

    /**
     * Unlike the paged record calls, page and size sit at the top level of the body next to
     * "btype", for example {"page":1,"size":20,"btype":"BTC"}.
     */
    public void getBalanceHistory(int page, int size, String coin, ApiRegistry.ResponseListener<List<BalanceHistory.RecordBean>> listener) {
        Map<String, Object> body = new HashMap<>(2);
        body.put("page", page);
        body.put("size", size);
        body.put("btype", coin);
        RequestBody param = RequestBody.create(MediaType.parse("application/json"), gson.toJson(body));

        api.getBalanceHistory(param)
                .compose(ResultTransformers.unwrapFinancialResult())
                .compose(ResultTransformers.applySchedulers())
                .subscribe(new ErrorHandlingSubscriber<BalanceHistory>() {
                    @Override
                    protected void handleError(ResultError error) {
                        if (listener != null) {
                            listener.onError(error);
                        }
                    }

                    @Override
                    protected void handleResult(BalanceHistory item) {
                        if (listener != null) {
                            // The listener receives only the record list taken from the
                            // BalanceHistory wrapper, not the wrapper itself.
                            listener.onSuccess(item.getRecord());
                        }
                    }
                });
    }

    /**
     * Pages through interest records. When FILProductActivity.productId is set, it adds an
     * "interest_record" object carrying that pid.
     */
    public void getInterestRecords(int page, int size, ApiRegistry.ResponseListener<InterestRecords> listener) {
        Map<String, Object> body = new HashMap<>(1);
        Map<String, Object> pagingMap = new HashMap<>(2);
        pagingMap.put("page", page);
        pagingMap.put("size", size);
        body.put("paging", pagingMap);
        if (FILProductActivity.productId != null) {
            Map<String, Object> recordMap = new HashMap<>(1);
            recordMap.put("pid", FILProductActivity.productId);
            body.put("interest_record", recordMap);
        }
        RequestBody param = RequestBody.create(MediaType.parse("application/json"), gson.toJson(body));

        api.listCloudInterestRecords(param)
                .compose(ResultTransformers.unwrapFinancialResult())
                .compose(ResultTransformers.applySchedulers())
                .subscribe(new ErrorHandlingSubscriber<InterestRecords>() {
                    @Override
                    protected void handleError(ResultError error) {
                        if (listener != null) {
                            listener.onError(error);
                        }
                    }

                    @Override
                    protected void handleResult(InterestRecords item) {
                        if (listener != null) {
                            listener.onSuccess(item);
                        }
                    }
                });
    }

    /**
     * Lists release records for one interest entry. With a null or empty interestId, the body is
     * just {} and the list is requested without a filter.
     */
    public void getReleaseRecords(String interestId, ApiRegistry.ResponseListener<List<ReleaseRecord>> listener) {
        Map<String, Object> body = new HashMap<>(1);
        // TextUtils.isEmpty treats null and "" alike, so both skip the filter.
        if (!TextUtils.isEmpty(interestId)) {
            Map<String, Object> recordMap = new HashMap<>(0);
            recordMap.put("interest_id", interestId);
            body.put("release_record", recordMap);
        }
        RequestBody param = RequestBody.create(MediaType.parse("application/json"), gson.toJson(body));

        api.listCloudReleaseRecords(param)
                .compose(ResultTransformers.unwrapFinancialResult())
                .compose(ResultTransformers.applySchedulers())
                .subscribe(new ErrorHandlingSubscriber<List<ReleaseRecord>>() {
                    @Override
                    protected void handleError(ResultError error) {
                        if (listener != null) {
                            // An error with code 0 is reported as success with an empty list, so
                            // callers see "no records" rather than a failure; every other code
                            // goes to onError.
                            if (error.getCode() == 0) {
                                listener.onSuccess(new ArrayList<>(0));
                            } else {
                                listener.onError(error);
                            }
                        }
                    }

                    @Override
                    protected void handleResult(List<ReleaseRecord> item) {
                        if (listener != null) {
                            listener.onSuccess(item);
                        }
                    }
                });
    }

    /**
     * 注意 需要首先通过调用 loadProductAll方法进行缓存
     */
    public Map<Integer, ApiProduct> getKusamaProducts() {
        // The id map is built lazily the first time from cachedAll. After that, the same map is
        // returned until loadProductAll replaces the cache.
        if (productMap == null) {
            // Before loadProductAll has succeeded, each call returns a new empty map that is not
            // stored, so a later call after loading still builds the real index.
            if (cachedAll == null) {
                return new HashMap<>();
            } else {
                // The map is sized from the product count; a load with no products yields an empty
                // map that is then cached until the next reload.
                productMap = new HashMap<>(cachedAll.obtainKusamaProducts().size());
                for (ApiProduct product : cachedAll.obtainKusamaProducts()) {
                    // Products are keyed by id; if two share an id, the later one in the list
                    // wins.
                    productMap.put(product.getId(), product);
                }
            }
        }
        return productMap;
    }

    /**
     * Requests the given product's daily interest rates for the whole of the previous calendar day
     * in the device's time zone, with bounds sent as Unix seconds.
     */
    public void getDailyInterestRates(int productId, ApiRegistry.ResponseListener<List<DailyInterestRate>> listener) {
        Map<String, Object> body = new HashMap<>(1);
        Map<String, Object> pidMap = new HashMap<>(2);
        pidMap.put("pid", productId);
        body.put("daily_interest_rate", pidMap);
        Map<String, Object> timeMap = new HashMap<>(2);
        Calendar c = Calendar.getInstance();
        // Going back one DAY_OF_YEAR rolls over months and years, so on the first day of a year
        // this lands on the last day of the previous one.
        c.add(Calendar.DAY_OF_YEAR, -1);
        final int Year = c.get(Calendar.YEAR);
        final int Month = c.get(Calendar.MONTH);
        final int Day = c.get(Calendar.DATE);
        // Resets the clock to 00:00:00 of that day while keeping the year, month and day read just
        // above.
        c.set(Year, Month, Day, 0, 0, 0);
        // Calendar.set leaves milliseconds from getInstance untouched, but integer division by
        // 1000 drops them, so start is a whole second.
        timeMap.put("start", c.getTimeInMillis() / 1000);
        // On a day without a clock change, end is start plus 86399 seconds, covering 00:00:00
        // through 23:59:59 inclusive.
        c.set(Year, Month, Day, 23, 59, 59);
        timeMap.put("end", c.getTimeInMillis() / 1000);
        body.put("time", timeMap);
        RequestBody param = RequestBody.create(MediaType.parse("application/json"), gson.toJson(body));

        api.listDailyInterestRates(param)
                .compose(ResultTransformers.unwrapFinancialResult())
                .compose(ResultTransformers.applySchedulers())
                .subscribe(new ErrorHandlingSubscriber<List<DailyInterestRate>>() {
                    @Override
                    protected void handleError(ResultError error) {
                        if (listener != null) {
                            listener.onError(error);
                        }
                    }

                    @Override
                    protected void handleResult(List<DailyInterestRate> item) {
                        if (listener != null) {
                            listener.onSuccess(item);
                        }
                    }
                });
    }

    /**
     * Sends {"interest_sum":{}} (an empty object, not null) and passes the unwrapped UserData to
     * the listener.
     */
    public void getUserData(ApiRegistry.ResponseListener<UserData> listener) {
        Map<String, Object> body = new HashMap<>(1);
        Map<String, Object> sumMap = new HashMap<>(0);
        body.put("interest_sum", sumMap);
        RequestBody param = RequestBody.create(MediaType.parse("application/json"), gson.toJson(body));

        api.getCloudUserData(param)
                .compose(ResultTransformers.unwrapFinancialResult())
                .compose(ResultTransformers.applySchedulers())
                .subscribe(new ErrorHandlingSubscriber<UserData>() {
                    @Override
                    protected void handleError(ResultError error) {
                        if (listener != null) {
                            listener.onError(error);
                        }
                    }

                    @Override
                    protected void handleResult(UserData item) {
                        if (listener != null) {
                            listener.onSuccess(item);
                        }
                    }
                });
    }

    /**
     * Returns null when nothing has been loaded, unlike getKusamaProducts, which returns an empty
     * map in that case.
     */
    public List<ApiProduct> getCachedProducts(){
        if(cachedAll != null){
            return cachedAll.obtainKusamaProducts();
        }
        return null;
    }

    /**
     * Loads the full parachain product list, or serves the cached copy. isMust set to true forces
     * a network request even when a cache exists.
     */
    public void loadProductAll(final boolean isMust, ApiRegistry.ResponseListener<ApiProductAll> listener) {
        // With a cache and no force, the listener is called synchronously before this method
        // returns and no request is made.
        if (cachedAll != null && !isMust) {
            if (listener != null) {
                listener.onSuccess(cachedAll);
            }
            return;
        }
        Map<String, Object> body = new HashMap<>(1);
        // An empty "cols" list is sent, giving {"cols":[]}.
        body.put("cols", new ArrayList<>(0));
        RequestBody param = RequestBody.create(MediaType.parse("application/json"), gson.toJson(body));

        api.listParachainProductsAll(param)
                .compose(ResultTransformers.unwrapFinancialResult())
                .compose(ResultTransformers.applySchedulers())
                .subscribe(new ErrorHandlingSubscriber<ApiProductAll>() {
                    @Override
                    protected void handleError(ResultError error) {
                        if (listener != null) {
                            listener.onError(error);
                        }
                    }

                    @Override
                    protected void handleResult(ApiProductAll item) {
                        // Only a successful response replaces the cache; errors leave the previous
                        // cachedAll and productMap untouched.
                        cachedAll = item;
                        // Drops the id index so the next getKusamaProducts rebuilds it from the
                        // new list instead of returning products from the old one.
                        productMap = null;
                        if (listener != null) {
                            listener.onSuccess(cachedAll);
                        }
                    }
                });
    }

    /**
     * Submits a lock of amount on product pid. The listener gets the created record, or null when
     * the server answers with code 1100.
     */
    public void buyLock(int pid, String amount, ApiRegistry.ResponseListener<ApiLockRecords.Item> listener) {
        Map<String, Object> body = new HashMap<>(1);
        body.put("pid", pid);
        // amount is a String here, so it goes out as a JSON string such as "10", whereas purchase
        // converts its amount to a number first.
        body.put("amount", amount);
        RequestBody param = RequestBody.create(MediaType.parse("application/json"), gson.toJson(body));

        api.listParachainLocks(param)
                .compose(ResultTransformers.unwrapFinancialResult())
                .compose(ResultTransformers.applySchedulers())
                .subscribe(new ErrorHandlingSubscriber<ApiLockRecords.Item>() {
                    @Override
                    protected void handleError(ResultError error) {
                        if (listener != null) {
                            // Error code 1100 becomes onSuccess(null), so listeners of this method
                            // and the record methods below must accept a null result.
                            if (error.getCode() == 1100) {
                                listener.onSuccess(null);
                            } else {
                                listener.onError(error);
                            }
                        }
                    }

                    @Override
                    protected void handleResult(ApiLockRecords.Item item) {
                        if (listener != null) {
                            listener.onSuccess(item);
                        }
                    }
                });
    }

    /**
     * Fetches the summary with no request body and forwards it unchanged.
     */
    public void getSummary(ApiRegistry.ResponseListener<ApiSummary> listener) {
        api.getParachainSummary()
                .compose(ResultTransformers.unwrapFinancialResult())
                .compose(ResultTransformers.applySchedulers())
                .subscribe(new ErrorHandlingSubscriber<ApiSummary>() {
                    @Override
                    protected void handleError(ResultError error) {
                        if (listener != null) {
                            listener.onError(error);
                        }
                    }

                    @Override
                    protected void handleResult(ApiSummary item) {
                        if (listener != null) {
                            listener.onSuccess(item);
                        }
                    }
                });
    }

    /**
     * Pages through lock records. A pid of -1 means all products: the "record" filter is left out
     * and only "paging" is sent.
     */
    public void getLockRecords(int pid, int page, int size, ApiRegistry.ResponseListener<ApiLockRecords> listener) {
        Map<String, Object> body = new HashMap<>(2);
        // Any other pid, including 0, adds {"record":{"pid":pid}}.
        if (pid != -1) {
            Map<String, Object> recordMap = new HashMap<>(1);
            recordMap.put("pid", pid);
            body.put("record", recordMap);
        }
        Map<String, Object> pagingMap = new HashMap<>(2);
        pagingMap.put("page", page);
        pagingMap.put("size", size);
        body.put("paging", pagingMap);

        RequestBody param = RequestBody.create(MediaType.parse("application/json"), gson.toJson(body));

        api.listParachainLockRecords(param)
                .compose(ResultTransformers.unwrapFinancialResult())
                .compose(ResultTransformers.applySchedulers())
                .subscribe(new ErrorHandlingSubscriber<ApiLockRecords>() {
                    @Override
                    protected void handleError(ResultError error) {
                        if (listener != null) {
                            if (error.getCode() == 1100) {
                                listener.onSuccess(null);
                            } else {
                                listener.onError(error);
                            }
                        }
                    }

                    @Override
                    protected void handleResult(ApiLockRecords item) {
                        if (listener != null) {
                            listener.onSuccess(item);
                        }
                    }
                });
    }

    /**
     * Unlike getLockRecords, this always sends the pid filter; -1 is not treated as "all" here.
     */
    public void getSummaryRecord(int pid, ApiRegistry.ResponseListener<ApiSummaryRecord> listener) {
        Map<String, Object> body = new HashMap<>(1);
        Map<String, Object> recordMap = new HashMap<>(1);
        recordMap.put("pid", pid);
        body.put("record", recordMap);
        RequestBody param = RequestBody.create(MediaType.parse("application/json"), gson.toJson(body));

        api.listParachainSummaryRecords(param)
                .compose(ResultTransformers.unwrapFinancialResult())
                .compose(ResultTransformers.applySchedulers())
                .subscribe(new ErrorHandlingSubscriber<ApiSummaryRecord>() {
                    @Override
                    protected void handleError(ResultError error) {
                        if (listener != null) {
                            listener.onError(error);
                        }
                    }

                    @Override
                    protected void handleResult(ApiSummaryRecord item) {
                        if (listener != null) {
                            listener.onSuccess(item);
                        }
                    }
                });
    }

    /**
     * Sends pid as a flat top-level field, {"pid":5}, not inside a "record" object, and maps error
     * 1100 to a null success.
     */
    public void getReleaseRecordItems(int pid, ApiRegistry.ResponseListener<List<ParachainReleaseRecords.Item>> listener) {
        Map<String, Object> body = new HashMap<>(2);
        body.put("pid", pid);
        RequestBody param = RequestBody.create(MediaType.parse("application/json"), gson.toJson(body));

        api.listParachainReleaseSums(param)
                .compose(ResultTransformers.unwrapFinancialResult())
                .compose(ResultTransformers.applySchedulers())
                .subscribe(new ErrorHandlingSubscriber<List<ParachainReleaseRecords.Item>>() {
                    @Override
                    protected void handleError(ResultError error) {
                        if (listener != null) {
                            if (error.getCode() == 1100) {
                                listener.onSuccess(null);
                            } else {
                                listener.onError(error);
                            }
                        }
                    }

                    @Override
                    protected void handleResult(List<ParachainReleaseRecords.Item> item) {
                        if (listener != null) {
                            listener.onSuccess(item);
                        }
                    }
                });
    }

    /**
     * Same pid and paging rules as getLockRecords: -1 omits the "record" filter, and error 1100
     * yields onSuccess(null).
     */
    public void getParachainReleaseRecords(int pid, int page, int size, ApiRegistry.ResponseListener<ParachainReleaseRecords> listener) {
        Map<String, Object> body = new HashMap<>(2);
        if (pid != -1) {
            Map<String, Object> recordMap = new HashMap<>(1);
            recordMap.put("pid", pid);
            body.put("record", recordMap);
        }
        Map<String, Object> pagingMap = new HashMap<>(2);
        pagingMap.put("page", page);
        pagingMap.put("size", size);
        body.put("paging", pagingMap);

        RequestBody param = RequestBody.create(MediaType.parse("application/json"), gson.toJson(body));

        api.listParachainReleaseRecords(param)
                .compose(ResultTransformers.unwrapFinancialResult())
                .compose(ResultTransformers.applySchedulers())
                .subscribe(new ErrorHandlingSubscriber<ParachainReleaseRecords>() {
                    @Override
                    protected void handleError(ResultError error) {
                        if (listener != null) {
                            if (error.getCode() == 1100) {
                                listener.onSuccess(null);
                            } else {
                                listener.onError(error);
                            }
                        }
                    }

                    @Override
                    protected void handleResult(ParachainReleaseRecords item) {
                        if (listener != null) {
                            listener.onSuccess(item);
                        }
                    }
                });
    }

    /**
     * Fetches the current interest list; as in getReleaseRecords, an error with code 0 is turned
     * into an empty list.
     */
    public void getCurrentInterest(ApiRegistry.ResponseListener<List<CurrentInterest>> listener) {
        api.getCurrentInterest()
                .compose(ResultTransformers.unwrapFinancialResult())
                .compose(ResultTransformers.applySchedulers())
                .subscribe(new ErrorHandlingSubscriber<List<CurrentInterest>>() {
                    @Override
                    protected void handleError(ResultError error) {
                        // The code check comes before the null-listener check here, but the result
                        // is the same: nothing is delivered when the listener is null.
                        if (error.getCode() == 0) {
                            if (listener != null) {
                                listener.onSuccess(new ArrayList<>(0));
                            }
                        } else {
                            if (listener != null) {
                                listener.onError(error);
                            }
                        }
                    }

                    @Override
                    protected void handleResult(List<CurrentInterest> item) {
                        if (listener != null) {
                            listener.onSuccess(item);
                        }
                    }
                });
    }

    /**
     * Fetches balances keyed by coin and, before notifying the listener, rebuilds
     * MarketUtils.fiatAccounts and a USD total in MarketUtils.cachedEthRate from the non-zero
     * entries.
     */
    public void getAssets(final ApiRegistry.ResponseListener<Map<String, AssetBean>> listener) {
        api.getBalance()
                .compose(ResultTransformers.unwrapFinancialResult())
                .compose(ResultTransformers.applySchedulers())
                .subscribe(new ErrorHandlingSubscriber<Map<String, AssetBean>>() {
                    @Override
                    protected void handleError(ResultError error) {
                        if (listener != null) {
                            listener.onError(error);
                        }
                    }

                    @Override
                    protected void handleResult(Map<String, AssetBean> item) {

                        // A null response leaves both MarketUtils statics as they were and still
                        // calls the listener with null.
                        if (item != null) {
                            // The account map is replaced, not merged, so coins missing from this
                            // response disappear from fiatAccounts.
                            MarketUtils.fiatAccounts = new HashMap<>(item.size());
                            // The running total starts at 0.0 and is overwritten with -1.0 as soon
                            // as any coin has a negative price.
                            MarketUtils.cachedEthRate = 0.0;
                            for (String key : item.keySet()) {
                                AssetBean asset = item.get(key);
                                Double available = Double.valueOf(asset.getAvailable());
                                Double freeze = Double.valueOf(asset.getFreeze());
                                // Coins whose available and frozen amounts are both zero are
                                // skipped and never enter fiatAccounts.
                                if (available.compareTo(0d) != 0 || freeze.compareTo(0d) != 0) {
                                    UserAccountsListEntity.DataEntity userAccount = new UserAccountsListEntity.DataEntity(key, asset.getAvailable(), asset.getFreeze());
                                    // Display precision is looked up per coin from the local
                                    // database and stored on the entry.
                                    userAccount.setPrec_show(DbHelper.getDBInstance().getCoinPrecShow(key));
                                    double price = MarketCoinCache.getUsdPrice(userAccount.getName());
                                    // A negative price marks the whole total as unknown; that
                                    // coin's own USD value is set to 0.0.
                                    if (Double.compare(price, 0.0) < 0) {
                                        MarketUtils.cachedEthRate = -1.0;
                                        userAccount.setSumUSDT(0.0);
                                    } else {
                                        // USD value is price times available plus frozen, for
                                        // example price 2 with 3 available and 1 frozen gives 8.0.
                                        userAccount.setSumUSDT(price * (Double.parseDouble(userAccount.getAvailable()) + Double.parseDouble(userAccount.getFreeze())));
                                        // Once the total is -1.0 it stops accumulating, so one
                                        // negative price spoils the total no matter where it falls
                                        // in iteration order.
                                        if (MarketUtils.cachedEthRate.compareTo(-1d) != 0) {
                                            MarketUtils.cachedEthRate += userAccount.getSumUSDT();
                                        }
                                    }
                                    MarketUtils.fiatAccounts.put(key, userAccount);
                                }
                            }
                            // Turns the -1.0 marker into null, so readers see null for an unknown
                            // total. With prices 2 and 0.5 on holdings of 4 and 4, the total is 8
                            // plus 2, giving 10.0.
                            if (MarketUtils.cachedEthRate.compareTo(-1d) == 0) {
                                MarketUtils.cachedEthRate = null;
                            }
                        }
                        // The listener receives the original map, including the zero-balance coins
                        // that were left out of fiatAccounts.
                        if (listener != null) {
                            listener.onSuccess(item);
                        }
                    }
                });
    }

    /**
     * Fetches the balance record list, reporting error code 0 as an empty list and all other codes
     * as errors.
     */
    public void getBalanceRecords(ApiRegistry.ResponseListener<List<BalanceRecord>> listener) {
        api.getBalanceRecords()
                .compose(ResultTransformers.unwrapFinancialResult())
                .compose(ResultTransformers.applySchedulers())
                .subscribe(new ErrorHandlingSubscriber<List<BalanceRecord>>() {
                    @Override
                    protected void handleError(ResultError error) {
                        if (listener != null) {
                            if (error.getCode() == 0) {
                                listener.onSuccess(new ArrayList<>(0));
                            } else {
                                listener.onError(error);
                            }
                        }
                    }

                    @Override
                    protected void handleResult(List<BalanceRecord> item) {
                        if (listener != null) {
                            listener.onSuccess(item);
                        }
                    }
                });
    }

    /**
     * Uses unwrapInnerResult instead of unwrapFinancialResult, so this response is unpacked
     * differently from the other calls here.
     */
    public void getFinancialCoins(ApiRegistry.ResponseListener<List<FinancialCoin>> listener) {
        api.getInvestmentConfig()
                .compose(ResultTransformers.unwrapInnerResult())
                .compose(ResultTransformers.applySchedulers())
                .subscribe(new ErrorHandlingSubscriber<List<FinancialCoin>>() {
                    @Override
                    protected void handleError(ResultError error) {
                        if (listener != null) {
                            listener.onError(error);
                        }
                    }

                    @Override
                    protected void handleResult(List<FinancialCoin> item) {
                        if (listener != null) {
                            listener.onSuccess(item);
                        }
                    }
                });
    }

    /**
     * Fetches every financial product, passes the list to the listener, then saves it to the
     * "financialProducts" file as JSON.
     */
    public void loadFinancialProducts(final ApiRegistry.ResponseListener<List<ProductBean>> listener) {
        api.getAllProducts()
                .compose(ResultTransformers.unwrapFinancialResult())
                .compose(ResultTransformers.applySchedulers())
                .subscribe(new ErrorHandlingSubscriber<List<ProductBean>>() {
                    @Override
                    protected void handleError(ResultError error) {
                        if (listener != null) {
                            listener.onError(error);
                        }
                    }

                    @Override
                    protected void handleResult(List<ProductBean> item) {
                        // The listener runs before the file write, so it is notified even if
                        // saving fails.
                        if (listener != null) {
                            listener.onSuccess(item);
                        }
                        // The version prefs are updated only when writeFile reports success, so a
                        // failed write keeps the stored local version unchanged.
                        if (FileStorage.writeFile(MyApp.getInstance(), "financialProducts", new Gson().toJson(item))) {
                            SharedPreferences sp = AppPrefs.getVersionPrefs();
                            //将云端最新版本缓存
                            long v = sp.getLong("financialProductConfigVersion", 1);

                            // The stored config version is copied into the local version; if none
                            // was stored, the default 1 is used.
                            sp.edit().putLong("financialProductLocalVersion", v).apply();

                        }
                    }
                });
    }

    /**
     * Same request as loadFinancialProducts, but it reports through an ApiCallback, hands over the
     * Subscription, and writes no file.
     */
    public void loadProductBeans(final ApiRegistry.ApiCallback<List<ProductBean>> callback) {
        api.getAllProducts()
                .compose(ResultTransformers.unwrapFinancialResult())
                .compose(ResultTransformers.applySchedulers())
                .subscribe(new ErrorHandlingSubscriber<List<ProductBean>>() {
                    @Override
                    protected void handleError(ResultError error) {
                        if (callback != null) {
                            callback.onError(error);
                        }
                    }

                    @Override
                    protected void handleResult(List<ProductBean> item) {
                        if (callback != null) {
                            callback.onSuccess(item);
                        }
                    }

                    @Override
                    public void onSubscribe(Subscription s) {
                        // The base class still handles onSubscribe first; only then does the
                        // callback receive the Subscription, which it can keep, for example to
                        // cancel.
                        super.onSubscribe(s);
                        if (callback != null) {
                            callback.onSubscribe(s);
                        }
                    }
                });
    }

    /**
     * Fetches one product's full bean by id and passes it through unchanged.
     */
    public void getProductBean(int pid, final ApiRegistry.ResponseListener<ProductBean> listener) {
        Map<String, Object> paramMap = new HashMap<>(2);
        paramMap.put("id", pid);
        paramMap.put("day_num", 2);//需要几天的数据
        RequestBody param = RequestBody.create(MediaType.parse("application/json"), gson.toJson(paramMap));

        api.getProductById(param)
                .compose(ResultTransformers.unwrapFinancialResult())
                .compose(ResultTransformers.applySchedulers())
                .subscribe(new ErrorHandlingSubscriber<ProductBean>() {
                    @Override
                    protected void handleError(ResultError error) {
                        if (listener != null) {
                            listener.onError(error);
                        }
                    }

                    @Override
                    protected void handleResult(ProductBean item) {
                        if (listener != null) {
                            listener.onSuccess(item);
                        }
                    }
                });
    }

    /**
     * Checks whether the product set changed by asking only for ids. If it has, it falls back to a
     * full forced reload through queryProductsCached; if not, it refreshes interest rates in the
     * cached beans.
     */
    public void queryProducts(final ApiRegistry.ResponseListener<ProductQueryBean> listener) {
        Map<String, Object> paramMap = new HashMap<>(2);
        // Only "id" is requested here, so the returned beans are meant for comparison and rate
        // copying, not as a full product list.
        paramMap.put("cols", new String[]{"id"});
        paramMap.put("day_num", 2);//需要几天的数据
        RequestBody param = RequestBody.create(MediaType.parse("application/json"), gson.toJson(paramMap));

        // Results are observed on the Android main thread, not through applySchedulers, so the
        // listener and queryProductsCached both run there.
        api.listProducts(param)
                .compose(ResultTransformers.unwrapFinancialResult())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandlingSubscriber<ProductQueryBean>() {
                    @Override
                    protected void handleError(ResultError error) {
                        if (listener != null) {
                            listener.onError(error);
                        }
                    }

                    @Override
                    protected void handleResult(ProductQueryBean item) {
                        // Without a cached full list, the lightweight result goes straight to the
                        // listener; the cache is not filled and lastSyncTime is not touched.
                        if (cachedQueryBean != null && item != null) {
                            // A different total means products were added or removed, so the full
                            // list is reloaded and this listener receives the full result instead.
                            if (cachedQueryBean.getTotal() != item.getTotal()) {
                                queryProductsCached(true, listener);
                                return;
                            }
                            boolean hasChange = false;
                            List<ProductBean> oldList = cachedQueryBean.getProducts();
                            List<ProductBean> newList = item.getProducts();
                            // Compares ids position by position; any reordering counts as a
                            // change, and the first mismatch stops the scan.
                            for (int i = 0; i < oldList.size(); i++) {
                                if (oldList.get(i).getId() != newList.get(i).getId()) {
                                    hasChange = true;
                                    break;
                                }
                                // Interest rates are copied into the cached beans in place, so
                                // holders of cachedQueryBean see the new rates without a reload.
                                oldList.get(i).setInterest_rates(newList.get(i).getInterest_rates());
                            }
                            if (hasChange) {
                                queryProductsCached(true, listener);
                            } else {
                                // Only the unchanged case stamps lastSyncTime here; in the change
                                // case, queryProductsCached stamps it when its reload succeeds.
                                FinancialProductManager.lastSyncTime = System.currentTimeMillis();
                                if (listener != null) {
                                    listener.onSuccess(item);
                                }
                            }
                        } else {
                            // The listener gets the id-only result here, not cachedQueryBean.
                            if (listener != null) {
                                listener.onSuccess(item);
                            }
                        }


                    }
                });
    }

    /**
     * The wrapped response goes directly to a ResultSubscriber built around the callback, with no
     * unwrap step in between.
     */
    public void queryProductsWithCallback(final ResultSubscriber.Callback2<List<ProductBean>> listener) {
        api.getAllProductsWrapped()
                .compose(ResultTransformers.applySchedulers())
                .subscribe(new ResultSubscriber<>(listener));
    }

    /**
     * Returns the cached full product list unless isMust is set or no cache exists; otherwise it
     * requests every PRODUCT_COLUMNS field.
     */
    public void queryProductsCached(final boolean isMust, final ApiRegistry.ResponseListener<ProductQueryBean> listener) {
        if (cachedQueryBean != null && !isMust) {
            if (listener != null) {
                listener.onSuccess(cachedQueryBean);
            }
            return;
        }
        Map<String, Object> paramMap = new HashMap<>(2);
        // The String array is serialized as a JSON array of the column names.
        paramMap.put("cols", PRODUCT_COLUMNS);
        paramMap.put("day_num", 2);//需要几天的数据
        RequestBody param = RequestBody.create(MediaType.parse("application/json"), gson.toJson(paramMap));

        api.listProducts(param)
                .compose(ResultTransformers.unwrapFinancialResult())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandlingSubscriber<ProductQueryBean>() {
                    @Override
                    protected void handleError(ResultError error) {
                        if (listener != null) {
                            listener.onError(error);
                        }
                    }

                    @Override
                    protected void handleResult(ProductQueryBean item) {
                        // Each success replaces the cache and stamps lastSyncTime, which
                        // queryProducts then compares against on its next check.
                        cachedQueryBean = item;
                        FinancialProductManager.lastSyncTime = System.currentTimeMillis();

                        if (listener != null) {
                            listener.onSuccess(item);
                        }
                    }
                });
    }


    /**
     * Places a financial purchase and hands the raw HttpFinancialResult to the listener, so the
     * caller must check the result's own status.
     */
    public void purchase(int product_id, String amount, final ApiRegistry.ResponseListener<HttpFinancialResult<String>> listener) {

        Map<String, Object> body = new HashMap<>(2);
        body.put("pid", product_id);
        // amount must parse as a double; for example "12.5" is sent as the JSON number 12.5.
        body.put("amount", Double.valueOf(amount));
        RequestBody param = RequestBody.create(MediaType.parse("application/json"), gson.toJson(body));
        // This call skips the unwrap step, so a server-side failure still arrives in onNext, and
        // only transport or stream errors reach onError.
        api.addInvestRecord(param)
                .compose(ResultTransformers.applySchedulers())
                .subscribe(new Subscriber<HttpFinancialResult<String>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        // Under Reactive Streams, nothing is emitted until demand is requested;
                        // without this request onNext would never fire.
                        s.request(Integer.MAX_VALUE);
                    }

                    @Override
                    public void onNext(HttpFinancialResult<String> result) {
                        if (listener != null)
                            listener.onSuccess(result);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The Throwable is not passed on; the listener receives a new, empty
                        // ResultError instead.
                        if (listener != null)
                            listener.onError(new ResultError());
                    }

                    // Nothing to do on completion, since the single response has already been
                    // delivered in onNext.
                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Passes the caller's three maps through unchanged as "interest_record", "paging" and "time",
     * so the caller decides every filter and paging value.
     */
    public void getInterestRecordBean(Map interest_record, Map paging, Map time, final ApiRegistry.ResponseListener<RecordInterestBean> listener) {
        Map<String, Object> body = new HashMap<>(3);
        body.put("interest_record", interest_record);
        body.put("paging", paging);
        body.put("time", time);
        RequestBody param = RequestBody.create(MediaType.parse("application/json"), gson.toJson(body));

        api.listInterestRecords(param)
                .compose(ResultTransformers.unwrapFinancialResult())
                .compose(ResultTransformers.applySchedulers())
                .subscribe(new ErrorHandlingSubscriber<RecordInterestBean>() {
                    @Override
                    protected void handleError(ResultError error) {
                        if (listener != null) {
                            listener.onError(error);
                        }
                    }

                    @Override
                    protected void handleResult(RecordInterestBean item) {
                        if (listener != null) {
                            listener.onSuccess(item);
                        }
                    }

                });
    }

    /**
     * Same shape as getInterestRecordBean, but the filter map goes under "invest_record" and the
     * request lists purchase records.
     */
    public void getPurchaseRecordBean(Map invest_record, Map paging, Map time, final ApiRegistry.ResponseListener<RecordPurchaseBean> listener) {
        Map<String, Object> body = new HashMap<>(3);
        body.put("invest_record", invest_record);
        body.put("paging", paging);
        body.put("time", time);
        RequestBody param = RequestBody.create(MediaType.parse("application/json"), gson.toJson(body));

        api.listInvestRecords(param)
                .compose(ResultTransformers.unwrapFinancialResult())
                .compose(ResultTransformers.applySchedulers())
                .subscribe(new ErrorHandlingSubscriber<RecordPurchaseBean>() {
                    @Override
                    protected void handleError(ResultError error) {
                        if (listener != null) {
                            listener.onError(error);
                        }
                    }

                    @Override
                    protected void handleResult(RecordPurchaseBean item) {
                        if (listener != null) {
                            listener.onSuccess(item);
                        }
                    }
                });
    }

    /**
     * Requests one product's user totals with the body {"invest_sum":{"pid":product_id}}.
     */
    public void getFinancialUserData(int product_id, final ApiRegistry.ResponseListener<FinancialUserData> listener) {
        Map<String, Object> body = new HashMap<>(1);
        Map<String, Object> interest_sum = new HashMap<>(1);
        interest_sum.put("pid", product_id);
        // The key sent is "invest_sum", even though the local map is named interest_sum.
        body.put("invest_sum", interest_sum);

        RequestBody param = RequestBody.create(MediaType.parse("application/json"), gson.toJson(body));

        api.getFinancialUserData(param)
                .compose(ResultTransformers.unwrapFinancialResult())
                .compose(ResultTransformers.applySchedulers())
                .subscribe(new ErrorHandlingSubscriber<FinancialUserData>() {
                    @Override
                    protected void handleError(ResultError error) {
                        if (listener != null) {
                            listener.onError(error);
                        }
                    }

                    @Override
                    protected void handleResult(FinancialUserData item) {
                        if (listener != null) {
                            listener.onSuccess(item);
                        }
                    }
                });
    }

    /**
     * Redeems one investment record and, like purchase, delivers the raw HttpFinancialResult so
     * the caller must read its status.
     */
    public void redeem(String invest_record_id, final ApiRegistry.ResponseListener<HttpFinancialResult<String>> listener) {
        Map<String, Object> body = new HashMap<>(2);

        // The record id is a String, so it goes out as a quoted JSON string, for example
        // {"id":"42"}.
        body.put("id", invest_record_id);
        RequestBody param = RequestBody.create(MediaType.parse("application/json"), gson.toJson(body));

        api.withdrawInvestRecord(param)
                .compose(ResultTransformers.applySchedulers())
                .subscribe(new Subscriber<HttpFinancialResult<String>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(Integer.MAX_VALUE);
                    }

                    @Override
                    public void onNext(HttpFinancialResult<String> result) {
                        if (listener != null)
                            listener.onSuccess(result);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // On failure the listener's onError receives null instead of a
                        // ResultError, so listeners must accept a null argument.
                        if (listener != null)
                            listener.onError(null);

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
