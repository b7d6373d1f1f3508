/*
 * Static helpers and shared caches for market data. fetchDynamicConfig downloads an endpoint
 * document and writes the chosen hosts into ApiConfig. The price helpers read last prices from
 * marketsByName and turn USDT amounts into BTC or into the user's fiat currency, formatted to
 * fixed decimals. Volume text switches to K/M/B/T units for markets listed in the database. The
 * maintenance, coin-list and config loaders keep one static result each and refetch only when it
 * is null, stale or forced. Every field is static and shared by all callers, and only
 * marketsByName is a concurrent map. Price lookups give 0 or "-1" until marketsByName holds the
 * market, and suffix-based helpers match nothing while quoteSuffixes is empty.
 */
package cn.com.eldaria.hotbit.asset.summary;

import android.text.TextUtils;
import android.util.Log;

import cn.com.eldaria.hotbit.android.bean.DynamicBean;
import cn.com.eldaria.hotbit.android.bean.MaintainNew;
import cn.com.eldaria.hotbit.android.bean.SysConfigBean;
import cn.com.eldaria.hotbit.android.bean.account.UserSign;
import cn.com.eldaria.hotbit.android.bean.vm.MarketCoin;
import cn.com.eldaria.hotbit.android.bean.wallet.CoinNDW;
import cn.com.eldaria.hotbit.android.network.http.response.ResultError;
import cn.com.eldaria.hotbit.contract.api.ApiRegistry;
import cn.com.eldaria.hotbit.common.link.image.ApiConfig;
import cn.com.eldaria.hotbit.common.link.image.ApiUrls;
import cn.com.eldaria.hotbit.net.socket.rx.transform.ResultSubscriber;
import cn.com.eldaria.hotbit.util.AppPrefs;
import cn.com.eldaria.hotbit.util.DataFormatUtil;
import cn.com.eldaria.hotbit.db.DbHelper;
import cn.com.eldaria.hotbit.db.MarketsEntity;
import cn.com.eldaria.hotbit.model.UserAccountsListEntity;
import cn.com.eldaria.hotbit.util2.CommonUtils;
import cn.com.eldaria.hotbit.util2.OkHttpUtil;

import com.google.gson.Gson;

import java.math.BigDecimal;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Request;
import okhttp3.Response;

public class MarketUtils {
    public static boolean enabled = false;
    /**
     * Returns true unconditionally, so fetchDynamicConfig takes the global branch.
     */
    public static boolean isGlobalVersion() {
        {
            return true;
        }
    }

    /**
     * Blocks the calling thread on a synchronous OkHttp call. Returns null when the HTTP status is
     * not successful, when the JSON parses to null, or when anything throws; otherwise it returns
     * the parsed bean after pushing its values into ApiConfig.
     */
    public static DynamicBean fetchDynamicConfig(boolean isCloudflare) {
        Request request = new Request.Builder().url(ApiConfig.getHotbitUrl()).build();
        DynamicBean dynamicBean = null;
        try {
            Log.e("hotbit_ip","请求域名");
            Response response = OkHttpUtil.getHttpClient().newCall(request).execute();
            if (!response.isSuccessful()) {
                return null;
            }
            String resp = response.body().string();
            DynamicBean parsed = new Gson().fromJson(resp, DynamicBean.class);
            if (parsed == null)
                return null;
            DynamicBean.ChinaIpBean ip;
            // Picks the regional host block and the matching website URL; every later setting
            // comes from the chosen block.
            if ((isGlobalVersion())) {
                ip = parsed.getGlobal_ip();
                ApiConfig.setWebsiteHotbit(parsed.getWebsite_global());
            } else {
                ip = parsed.getChina_ip();
                ApiConfig.setWebsiteHotbit(parsed.getWebsite_china());
            }
            // Without a host block, only the H5 and log settings below are applied and the
            // ApiConfig hosts keep their earlier values.
            if (ip != null) {
                ApiConfig.setWebsiteDownloadApp(ip.getHttp_download_app());
                ApiConfig.setReferer(ip.getReferer());
                ApiConfig.setHttpHelper(ip.getHttp_helper());
                ApiConfig.setHttpResource(ip.getHttp_resource());

                // Each of the four endpoint lists follows the same rule. A null list leaves the
                // current ApiConfig value in place. One entry, or isCloudflare, takes index 0.
                // Several entries pick a random index, for example nextInt(3) gives 0, 1 or 2.
                List<String> httpList = ip.getHttp_main_array();
                if (httpList == null) {

                } else if (httpList.size() == 1 || isCloudflare) {
                    ApiConfig.setHttpMain(httpList.get(0));
                } else if (httpList.size() > 1) {
                    ApiConfig.setHttpMain(httpList.get(new SecureRandom().nextInt(httpList.size())));
                }

                List<String> wsList = ip.getWs_main_array();
                if (wsList == null) {

                } else if (wsList.size() == 1 || isCloudflare) {
                    ApiConfig.setWsMain(wsList.get(0));
                } else if (wsList.size() > 1) {
                    ApiConfig.setWsMain(wsList.get(new SecureRandom().nextInt(wsList.size())));
                }

                List<String> wsContractList = ip.getWs_contract_array();
                if (wsContractList == null) {

                } else if (wsContractList.size() == 1 || isCloudflare) {
                    ApiConfig.setWsContract(wsContractList.get(0));
                } else if (wsContractList.size() > 1) {
                    ApiConfig.setWsContract(wsContractList.get(new SecureRandom().nextInt(wsContractList.size())));
                }

                List<String> wsETFList = ip.getWs_etf_array();
                if (wsETFList == null) {

                } else if (wsETFList.size() == 1 || isCloudflare) {
                    ApiConfig.setWsEtfSocket(wsETFList.get(0));
                } else if (wsETFList.size() > 1) {
                    ApiConfig.setWsEtfSocket(wsETFList.get(new SecureRandom().nextInt(wsETFList.size())));
                }
            }
            ApiConfig.setH5Support(parsed.getH5_support());
            ApiConfig.setLogUrl(parsed.getLog_url());
            // The config is only returned once all of it has been applied
            dynamicBean = parsed;
        } catch (Exception e) {

        }
        return dynamicBean;
    }

    /**
     * ETF coins get a pair chosen from their own pair list by quote preference; any other symbol
     * uses the default pair kept by MarketCoinCache.
     */
    public static String resolveSymbolPair(String symbol) {
        if (EtfCoinManager.getEtfCoins().contains(symbol)) {
            //ETF
            List<String> pairs = EtfCoinManager.getEtfPairs(symbol);
            return choosePreferredPair(pairs, symbol);
        } else {
            //普通币种
            return MarketCoinCache.findDefaultPair(symbol);
        }
    }

    /**
     * Looks up the slash-less key "BTCUSDT" and returns 0 when that market is not loaded yet.
     */
    public static  double getBtcUsdtPrice() {
        if (marketsByName.containsKey("BTCUSDT"))
            return Double.parseDouble(marketsByName.get("BTCUSDT").getLast());
        return 0;
    }
    /**
     * Prefers the quotes USDT, then BTC, then ETH, and falls back to the first entry, or "" for an
     * empty list. For example, ["X/ETH", "X/BTC"] with symbol "X" gives "X/BTC".
     */
    public static String choosePreferredPair(List<String> pairs, String symbol) {
        if (pairs.contains(symbol + "/USDT")) return symbol + "/USDT";
        if (pairs.contains(symbol + "/BTC")) return symbol + "/BTC";
        if (pairs.contains(symbol + "/ETH")) return symbol + "/ETH";
        return pairs.isEmpty() ? "" : pairs.get(0);
    }


    /**
     * Returns true for "0" or "1.5" and false for "-1". Unparsable text and null throw inside
     * valueOf and are caught, so they also give false.
     */
    public static boolean isNonNegativeRate(String rate) {
        try {
            return Double.valueOf(rate).compareTo(Double.valueOf(0.0)) >= 0;
        } catch (Exception e) {
            return false;
        }
    }


    /**
     * Same lookup as getBtcUsdtPrice, for the "ETHUSDT" key.
     */
    public static double getEthUsdtPrice() {

        if (marketsByName.containsKey("ETHUSDT"))return Double.parseDouble(marketsByName.get("ETHUSDT").getLast());
        return 0;
    }

    /**
     * Unlike the numeric price helpers, an unknown market gives the string "-1" rather than 0.
     */
    public static String getLastPrice(String marketName) {
        if (marketsByName.containsKey(marketName)){
            return marketsByName.get(marketName).getLast();
        }
        return "-1";
    }
    public static final String PHONE_PREFIX = "+372";

    /**
     * Null or empty input gives null. Names in the ETF coin list are read from the ETF cache and
     * everything else from MarketCoinCache.
     */
    public static MarketCoin getMarketCoin(String pair) {
        if (TextUtils.isEmpty(pair)) {
            return null;
        }
        if (EtfCoinManager.getEtfCoins().contains(pair)) {
            //ETF币
            return EtfCoinManager.marketCoinCache.get(pair);
        }
        return MarketCoinCache.coinCache.get(pair);
    }

    public static final int TWO = 2;

    public static String formatEquivalentTwo(double usdtValue) {
        return formatFiatTwoDecimals(usdtValue, true);
    }

    public static boolean isUsdQuote() {
        return "USD".equals(AppPrefs.getExchangeRate());
    }

    /**
     * "BTC" becomes "-BTC-".
     */
    public static String wrapSymbol(String symbol) {
        return "-" + symbol + "-";
    }

    public static double convertToUsdt(String market, double lastPrice) {
        return MarketCoinCache.calcUsdValue(market, lastPrice);
    }

    /**
     * A null entity gives 0. The last price must be numeric text, because parseDouble throws on
     * anything else.
     */
    public static double getPriceInUsdt(MarketsEntity marketsEntity) {
        if (marketsEntity == null) {
            return 0;
        }
        return convertToUsdt(marketsEntity.getName(), Double.parseDouble(marketsEntity.getLast()));
    }
    /**
     * Takes the text after the first "/", so "ETH/BTC" asks for the USD price of "BTC". A name
     * without "/" makes indexOf return -1, and the whole name is used.
     */
    public static double getQuoteCurrencyRate(MarketsEntity marketsEntity) {
        String split = marketsEntity.getName().substring(marketsEntity.getName().indexOf("/") + 1);
        return MarketCoinCache.getUsdPrice(split);
    }
    public static String cachedLabel;
    public static Double cachedUsdtRate;
    public static Double cachedBtcRate;
    public static Double cachedEthRate;
    public static Double cachedEtfRate;
    public static Double cachedTrxRate;

    /**
     * Market entities keyed by name. The helpers here look up slash-less keys such as "BTCUSDT".
     */
    public static Map<String, MarketsEntity> marketsByName = new ConcurrentHashMap<>();

    /**
     * Maps the chosen exchange-rate code to its display symbol. Any code not listed yields "", so
     * amounts are shown with no symbol.
     */
    private static String currencySymbol() {
        switch (AppPrefs.getExchangeRate()) {
            case "KRW":
                return "₩";
            case "USD":
                return "$";
            case "EUR":
                return "€";
            case "RUB":
                return "₽";
            case "JPY":
                return "￥";
            case "TWD":
                return "NT$";
            case "IDR":
                return "Rp";
            case "THB":
                return "฿";
            case "VND":
                return "₫";
            case "TRY":
                return "₺";
            default:
                return "";
        }
    }

    /**
     * Names that already contain "/" come back unchanged. Otherwise the stored entity's name is
     * used if there is one, and only then is a "/" inserted before the first matching quote
     * suffix, so "BTCUSDT" becomes "BTC/USDT".
     */
    public static String normalizeMarketName(String marketName) {
        if (!marketName.contains("/")) {
            MarketsEntity marketsEntity = marketsByName.get(marketName);
            if (marketsEntity != null && !TextUtils.isEmpty(marketsEntity.getName())) {
                return marketsEntity.getName();
            }
            // Insert the separator in front of the matching quote currency
            for (String suffix : quoteSuffixes) {
                if (marketName.endsWith(suffix)) {
                    return marketName.replace(suffix, "/" + suffix);
                }
            }
            if (marketName.endsWith("/nUSDT")) {
                return marketName.replace("nUSDT", "/nUSDT");
            }
        }
        return marketName;
    }

    /**
     * Percent change from open to last, rounded half-even to 2 places. For open "200" and last
     * "250", (250 - 200) * 100 / 200 gives "25.00". A zero open, or text that does not parse,
     * gives "0.00".
     */
    public static String calcChangePercent(String open, String last) {
        try {
            BigDecimal openVal = new BigDecimal(open);
            if (openVal.compareTo(new BigDecimal("0")) == 0) {
                return "0.00";
            }
            BigDecimal percent = new BigDecimal(last)
                    .subtract(openVal)
                    .multiply(new BigDecimal("100"))
                    .divide(openVal, 2, BigDecimal.ROUND_HALF_EVEN);
            return percent.toString();
        } catch (Exception e) {
            return "0.00";
        }
    }

    /**
     * Multiplies by the current exchange-rate value. Zero or negative results show as eight zeros,
     * and positive results below 1e-8 show as "< " plus the symbol plus 0.00000001 with no "≈ "
     * prefix. Anything larger goes through formatPriceDecimals.
     */
    public static String formatFiatEightDecimals(double usdtValue, boolean withPrefix) {
        double converted = usdtValue * AppPrefs.getCurrentExchangeRateValue();
        if (Double.compare(converted, 0.0) <= 0) {
            return (withPrefix ? "≈ " : "") + currencySymbol() + "0.00000000";
        }
        if (Double.compare(converted, 0.00000001) >= 0) {
            return (withPrefix ? "≈ " : "") + currencySymbol() + formatPriceDecimals(converted);
        }
        return "< " + currencySymbol() + "0.00000001";
    }

    /**
     * Asks for more decimals as the price gets smaller. 0.0000005 gets 8 places, 0.005 gets 6, 50
     * gets 4, and 1234.5 gets 2.
     */
    private static String formatPriceDecimals(double price) {
        if (Double.compare(price, 0.0) <= 0) {
            return "0.000000";
        }
        if (Double.compare(price, 0.000001) < 0) {
            return CommonUtils.formatPlainNumber(price, 8);
        }
        if (Double.compare(price, 0.01) < 0) {
            return CommonUtils.formatPlainNumber(price, 6);
        }
        if (Double.compare(price, 100) < 0) {
            return CommonUtils.formatPlainNumber(price, 4);
        }
        return CommonUtils.formatPlainNumber(price, 2);
    }


    public static String formatEquivalentEight(double usdtValue) {
        return formatFiatEightDecimals(usdtValue, true);
    }

    /**
     * Works like the eight-decimal variant with a 0.01 floor. With a rate value of 7, a USDT value
     * of 10 becomes 70 and is shown as "≈ " plus the symbol plus 70 formatted to two places; 0.001
     * after conversion shows as "< " plus the symbol plus 0.01.
     */
    public static String formatFiatTwoDecimals(double usdtValue, boolean withPrefix) {
        double converted = usdtValue * AppPrefs.getCurrentExchangeRateValue();
        if (Double.compare(converted, 0.0) <= 0) {
            return (withPrefix ? "≈ " : "") + currencySymbol() + "0.00";
        }
        if (Double.compare(converted, 0.01) >= 0) {
            return (withPrefix ? "≈ " : "") + currencySymbol() + CommonUtils.formatPlainNumber(converted, TWO);
        }
        return "< " + currencySymbol() + "0.01";
    }

    /**
     * The result ends with "register?ref=", so callers append the referral code. The test
     * environment uses the main HTTP host; otherwise it uses the website URL that
     * fetchDynamicConfig stored.
     */
    public static String buildRegisterUrl() {
        return ApiUrls.useTestEnv ? ApiUrls.httpMain + "register?ref=" : ApiConfig.getWebsiteHotbit() + "register?ref=";    //注册
    }

    private static MaintainNew maintainCache;
    private static boolean maintainLoading = false;

    /**
     * The cached value is reused only while maintainStale is false, and that flag starts true, so
     * the first call always fetches. While a fetch is in flight, further callers get onError(null)
     * at once instead of waiting for it.
     */
    public static void loadMaintenanceStatus(ApiRegistry.ResponseListener<MaintainNew> listener) {
        if (maintainCache != null && !maintainStale) {
            if (listener != null) listener.onSuccess(maintainCache);
            return;
        }
        if (maintainLoading) {
            if (listener != null) listener.onError(null);
            return;
        }
        maintainLoading = true;
        // The integer returned by the socket service is wrapped in a new MaintainNew. Success
        // clears both the loading and stale flags, while an error clears only the loading flag and
        // leaves the old cache as it was.
        ApiRegistry.socketService.getUnreadCount(new ResultSubscriber.Callback2<Integer>() {
            @Override
            public void onError2(ResultError error) {
                maintainLoading = false;
                ApiRegistry.ResponseListener current = listener;
                if (current != null) {
                    current.onError(error);
                }
            }

            @Override
            public void onNext2(Integer result) {
                maintainLoading = false;
                maintainStale = false;
                maintainCache = new MaintainNew(result);
                ApiRegistry.ResponseListener current = listener;
                if (current != null) {
                    current.onSuccess(maintainCache);
                }
            }
        });
    }

    public static MaintainNew getMaintainNew() {
        return maintainCache;
    }
    /**
     * Sorted longest first, with equal lengths in alphabetical order. Both normalizeMarketName and
     * formatVolumeByType rely on this order when they try suffixes.
     */
    public static Set<String> quoteSuffixes = new TreeSet<>(new Comparator<String>() {
        public int compare(String suffix1, String suffix2) {
            if (suffix2.length() == suffix1.length()) {
                return suffix1.compareTo(suffix2);
            }
            return Integer.compare(suffix2.length(), suffix1.length());
        }
    });

    /**
     * Values below 1000 are formatted plainly; larger ones are divided and rounded down to 2
     * places with a unit. For example, 1,234,567 becomes 1.23 plus "M". From a quadrillion up,
     * trillions are shown with no decimals, so 2e15 becomes "2000T".
     */
    private static String formatAmountWithUnit(double details) {

        if (Double.compare(details, THOUSAND_DOUBLE) < 0) {
            return DataFormatUtil.formatPlain(details);
        }
        if (Double.compare(details, MILLION_DOUBLE) < 0) {
            return DataFormatUtil.formatDown(details / THOUSAND_DOUBLE, 2) + "K";
        }
        if (Double.compare(details, BILLION_DOUBLE) < 0) {
            return DataFormatUtil.formatDown(details / MILLION_DOUBLE, 2) + "M";
        }
        if (Double.compare(details, TRILLION_DOUBLE) < 0) {
            return DataFormatUtil.formatDown(details / BILLION_DOUBLE, 2) + "B";
        }
        if (Double.compare(details, QUADRILLION_DOUBLE) < 0) {
            return DataFormatUtil.formatDown(details / TRILLION_DOUBLE, 2) + "T";
        }
        return DataFormatUtil.formatDown(details / TRILLION_DOUBLE, 0) + "T";
    }

    public static final int REFRESH_SECONDS = 60;
    public static final int CACHE_SECONDS = 60;
    public static boolean unitRefreshing = false;
    private static List<String> unitMarketCache;

    public static String formatVolume(String marketName, double details) {
        return formatVolumeByType(true, marketName, details);
    }

    /**
     * Reads the list from the database on the first call or when check is true, and serves the
     * stored list afterwards.
     */
    public static List<String> getUnitMarkets(boolean check) {
        if (check || unitMarketCache == null) {
            unitMarketCache = DbHelper.getDBInstance().getUnitMarkets2();
        }
        return unitMarketCache;
    }

    /**
     * Only markets in the unit list get K/M/B/T text. For a pair, source is matched directly. For
     * a bare coin, each quote suffix is tried as source + "/" + quote. Every other value is
     * formatted half-even to 8 decimals.
     */
    public static String formatVolumeByType(boolean isPair, String source, double val) {
        if (isPair) {
            if (getUnitMarkets(false).contains(source)) {
                return formatAmountWithUnit(val);
            }
        } else {
            for (String quote : quoteSuffixes) {
                if (getUnitMarkets(false).contains(source + "/" + quote)) {
                    return formatAmountWithUnit(val);
                }
            }
        }
        return DataFormatUtil.formatHalfEvenNoPad(val, 8);
    }

    public static final String VOLUME_LABEL = "Vol:";
    public static final String UNIT_THOUSAND = "K";
    public static final String UNIT_MILLION = "M";
    public static final String UNIT_BILLION = "B";
    public static final String UNIT_TRILLION = "T";
    public static final long THOUSAND_LONG = 1000L;
    public static final long MILLION_LONG = THOUSAND_LONG * THOUSAND_LONG;
    public static final long BILLION_LONG = THOUSAND_LONG * THOUSAND_LONG * THOUSAND_LONG;
    public static final double THOUSAND_DOUBLE = 1000.0;
    public static final double MILLION_DOUBLE = THOUSAND_DOUBLE * THOUSAND_DOUBLE;
    public static final double BILLION_DOUBLE = THOUSAND_DOUBLE * THOUSAND_DOUBLE * THOUSAND_DOUBLE;
    public static final double TRILLION_DOUBLE_ALT = THOUSAND_DOUBLE * THOUSAND_DOUBLE * THOUSAND_DOUBLE * THOUSAND_DOUBLE;
    public static final double TRILLION_DOUBLE = THOUSAND_DOUBLE * THOUSAND_DOUBLE * THOUSAND_DOUBLE * THOUSAND_DOUBLE;
    public static final double QUADRILLION_DOUBLE = THOUSAND_DOUBLE * THOUSAND_DOUBLE * THOUSAND_DOUBLE * THOUSAND_DOUBLE * THOUSAND_DOUBLE;
    public static final int TWO_DECIMALS = 2;

    public static List<String> getAllMarketSymbols() {
        return EtfCoinManager.getEtfCoins();
    }

    /**
     * A null database result is returned as an empty list but is not stored, so the next call
     * queries the database again.
     */
    public static List<String> getOvercomeCoins2(boolean force) {
        if (force || overcomeCoinCache == null) {
            overcomeCoinCache = DbHelper.getDBInstance().getOvercomeCoins();
        }
        return overcomeCoinCache != null ? overcomeCoinCache : new ArrayList<>(0);
    }

    private static List<String> overcomeCoinCache;
    public static UserSign userSign;

    public static Map<String, UserAccountsListEntity.DataEntity> accountsBySymbol;
    public static Map<String, UserAccountsListEntity.DataEntity> fiatAccounts;
    public static Map<String, UserAccountsListEntity.DataEntity> cryptoAccounts;
    public static Map<String, UserAccountsListEntity.DataEntity> marginAccounts;
    public static Map<String, UserAccountsListEntity.DataEntity> otcAccounts;
    private static List<CoinNDW> ndwCoinCache;
    public static boolean overcomeRefreshing = false;
    public static long lastUpdateTime = -1;
    public static final String HIDDEN_MASK_SHORT = "******";

    public static final String HIDDEN_MASK = "******";
    public static String currentHost = "";
    public static boolean ndwStale = true;
    /**
     * Starts true, so loadMaintenanceStatus fetches on its first call.
     */
    public static boolean maintainStale = true;
    /**
     * Starts false, so loadMaintenanceConfig refetches only when forced or when its cache is null.
     */
    public static boolean maintenanceStale = false;


    /**
     * ndwStale starts true and is cleared only by a non-null result, so a null result causes a new
     * fetch next time. There is no in-flight guard, so concurrent callers each start their own
     * request. Errors are passed straight to the listener.
     */
    public static void loadNdwCoins(final ResultSubscriber.Callback2<List<CoinNDW>> listener) {
        if (ndwCoinCache != null && !ndwStale) {
            if (listener != null) listener.onNext2(ndwCoinCache);
            return;
        }
        ApiRegistry.apiService.fetchCoinList(new ResultSubscriber.Callback2<List<CoinNDW>>() {
            @Override
            public void onError2(ResultError error) {
                if (listener != null) listener.onError2(error);
            }

            @Override
            public void onNext2(List<CoinNDW> result) {
                ndwCoinCache = result;
                if (ndwCoinCache != null) {
                    ndwStale = false;
                }
                if (listener != null) listener.onNext2(result);
            }
        });
    }

    /**
     * Divides by the BTC price only when it is positive, so the result is 0 until "BTCUSDT" is
     * loaded. For example, 15000 USDT at a price of 30000 gives 0.5.
     */
    public static double usdtToBtc(double usdt) {
        if (Double.compare(getBtcUsdtPrice(), 0) > 0) {
            return usdt / getBtcUsdtPrice();
        }
        return 0;
    }

    private static SysConfigBean.MaintenanceConfig maintenanceConfigCache;

    /**
     * The stored config is returned unless force is set or maintenanceStale is true. A null
     * success value is stored too, so the next call fetches again. The error callback does
     * nothing, so the listener gets no call on failure.
     */
    public static void loadMaintenanceConfig(boolean force, final ApiRegistry.ResponseListener<SysConfigBean.MaintenanceConfig> listener) {
        if (maintenanceConfigCache != null && !force && !maintenanceStale) {
            if (listener != null) listener.onSuccess(maintenanceConfigCache);
            return;
        }
        ApiRegistry.socketService.getMaintenanceConfig(new ApiRegistry.ResponseListener<SysConfigBean.MaintenanceConfig>() {
            @Override
            public void onSuccess(SysConfigBean.MaintenanceConfig value) {
                maintenanceConfigCache = value;
                if (listener != null) {
                    listener.onSuccess(maintenanceConfigCache);
                }
            }

            @Override
            public void onError(ResultError error) {

            }
        });
    }

    /**
     * The slashes are removed only to test membership in the ETF pair names. ETF entities are then
     * loaded by the trimmed name and other markets by the original pair; null or empty input gives
     * null.
     */
    public static MarketsEntity getMarketsEntity2(String pair) {
        if (!TextUtils.isEmpty(pair)) {
            String trimPair = pair.replace("/", "");
            return EtfCoinManager.getEtfPairsName(false).contains(trimPair)
                    ? DbHelper.getDBInstance().obtainETFMarketsEntity(trimPair)
                    : DbHelper.getDBInstance().getMarketsEntity(pair);
        }
        return null;
    }

    public static List<String> marketNames = new ArrayList<>();

    public static final int SIX = 6;

}
