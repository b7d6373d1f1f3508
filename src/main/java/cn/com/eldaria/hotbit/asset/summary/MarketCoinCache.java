/*
 * Builds and caches MarketCoin rows for the market screens by merging database records (coin
 * pairs, tag lists, coin icons and names) with the live entries in MarketUtils.marketsByName, and
 * converts coin amounts into BTC or USDT terms by walking a fixed chain of quote pairs. Builders
 * share coinCache: getCoinList, getMarketCoin, loadCoinsByTag and loadTag2Coins reuse an existing
 * entry before building a new one, then store what they build. MarketUtils.marketsByName should be
 * filled before these are called, because the price helpers return -1 on an empty map and builders
 * leave pairs without a live entry out of each coin. loadTag2Coins fetches the system config,
 * recomputes tag-2 groups on an Rx computation thread and reports through Callback2 on the main
 * thread.
 */
package cn.com.eldaria.hotbit.asset.summary;

import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableEmitter;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import cn.com.eldaria.hotbit.android.bean.SimpleCoin;
import cn.com.eldaria.hotbit.android.bean.SysConfigBean;
import cn.com.eldaria.hotbit.android.bean.vm.MarketCoin;
import cn.com.eldaria.hotbit.android.network.http.response.ResultError;
import cn.com.eldaria.hotbit.contract.api.ApiRegistry;
import cn.com.eldaria.hotbit.contract.api.ApiRegistry.ResponseListener;
import cn.com.eldaria.hotbit.util.DecimalUtils;
import cn.com.eldaria.hotbit.db.DbHelper;
import cn.com.eldaria.hotbit.db.MarketsEntity;
import cn.com.eldaria.hotbit.util2.LogUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public class MarketCoinCache {
    /**
     * Symbol-to-coin maps for tags "1", "2" and "3", filled by loadCoinsByTag; the tag getters
     * rebuild one when it is null or empty, and clearCache nulls all three.
     */
    public static Map<String, MarketCoin> tag1Coins;
    public static Map<String, MarketCoin> tag2Coins;
    public static Map<String, MarketCoin> tag3Coins;
    /**
     * Coins in MarketUtils.marketNames order, rebuilt by getCoinList and nulled by clearCache.
     */
    private static List<MarketCoin> coinList;
    private static List<SysConfigBean.Tag2> tag2List;
    /**
     * Keyed by Tag2 type; each value maps symbol to coin for that tag, filled together with
     * tag2List in loadTag2Coins.
     */
    private static Map<String, HashMap<String, MarketCoin>> tag2CoinMap;
    private static List<String> weekSymbols;
    private static List<String> recentSymbols;
    /**
     * Shared cache of non-ETF coins; loadTag2Coins writes it from a computation thread while other
     * methods read it, and as a ConcurrentHashMap it rejects null keys and values.
     */
    public static Map<String, MarketCoin> coinCache = new ConcurrentHashMap<>();
    private static List<String> newCoins;
    private static List<String> tag1Symbols;
    /**
     * True while getCoinList builds, so a call that overlaps the build gets an empty list instead
     * of a half-filled one.
     */
    private static AtomicBoolean loading = new AtomicBoolean(false);

    /**
     * Returns "" when the database has no pairs for the symbol, otherwise the pair chosen by
     * pickDefaultPair.
     */
    public static String findDefaultPair(String symbol) {
        List<String> pairList = DbHelper.getDBInstance().getCoinPair(symbol);
        // Needed because pickDefaultPair falls back to get(0), which throws on an empty list.
        if (pairList.isEmpty()) {
            return "";
        }
        return MarketCoinCache.pickDefaultPair(pairList, symbol);
    }

    /**
     * The cutoff is midnight local time 30 days back, in seconds: on day D at 15:20 the calendar
     * moves to D-30 and is set to 00:00:00; set leaves the millisecond field as it was, but the
     * division by 1000 drops it.
     */
    public static List<String> getRecentSymbols(boolean reload) {
        if (MarketCoinCache.recentSymbols == null || reload) {
            Calendar c = Calendar.getInstance();
            c.add(Calendar.DAY_OF_YEAR, -30);
            c.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
            MarketCoinCache.recentSymbols = DbHelper.getDBInstance().getAfterTimeAll(c.getTimeInMillis() / 1000L);
        }
        return MarketCoinCache.recentSymbols;
    }

    /**
     * Only the tag maps and coinList are reset; coinCache, the symbol lists and the tag-2 data
     * stay, so the next getCoinList rebuild reuses cached coins as they are.
     */
    public static void clearCache() {
        MarketCoinCache.tag1Coins = null;
        MarketCoinCache.tag2Coins = null;
        MarketCoinCache.tag3Coins = null;
        MarketCoinCache.coinList = null;
    }

    /**
     * Cached after the first query; pass reload to query again.
     */
    public static List<String> getTag1Symbols(boolean reload) {
        if (MarketCoinCache.tag1Symbols == null || reload) {
            MarketCoinCache.tag1Symbols = DbHelper.getDBInstance().queryCoinTag1(1);
        }
        return MarketCoinCache.tag1Symbols;
    }

    /**
     * When reload is set or no list exists, each name in MarketUtils.marketNames is resolved in
     * turn: a coinCache entry, then an EtfCoinManager entry, otherwise a coin built from the
     * symbol's database pairs. A built coin is added and cached only if the database has a
     * SimpleCoin row for it. Otherwise the existing list is returned unchanged.
     */
    public static List<MarketCoin> getCoinList(boolean reload) {
        // 正在构建时直接返回空列表
        if (MarketCoinCache.loading.get()) {
            return Collections.emptyList();
        }
        // The finally block clears the flag again on every exit, including the early empty returns
        // and any exception thrown while building.
        MarketCoinCache.loading.set(true);
        try {

        // A rebuild assigns a new list to the field and never clears the old one, so a list handed
        // out earlier keeps its contents.
        if (reload || MarketCoinCache.coinList == null) {
            MarketCoinCache.coinList = new ArrayList<>(MarketUtils.marketNames.size());

            MarketCoin marketCoin;
            for (String symbol : MarketUtils.marketNames) {
                if (symbol == null) {
                    continue;
                }
                if (coinCache.containsKey(symbol)) {
                    marketCoin = coinCache.get(symbol);
                    if (marketCoin != null) {
                        // If coinList has been set to null while the loop runs, as clearCache
                        // does, the build ends with an empty list rather than adding to null.
                        if (MarketCoinCache.coinList != null) {
                            MarketCoinCache.coinList.add(marketCoin);
                        } else {
                            return Collections.emptyList();
                        }
                    }
                    continue;
                }
                // ETF coins are cached separately, so they are looked up here after coinCache
                // misses.
                if(EtfCoinManager.marketCoinCache.containsKey(symbol)) {
                    marketCoin = EtfCoinManager.marketCoinCache.get(symbol);
                    if (marketCoin != null) {
                        if (MarketCoinCache.coinList != null) {
                            MarketCoinCache.coinList.add(marketCoin);
                        } else {
                            return Collections.emptyList();
                        }
                    }
                    continue;
                }

                // ETF symbols read their pairs from a separate database query.
                boolean isETFCoin = EtfCoinManager.getEtfCoins().contains(symbol);

                List<String> pairList;
                if(isETFCoin) {
                    pairList = DbHelper.getDBInstance().obtainETFPairByETFSymbol(symbol);
                } else {
                    pairList = DbHelper.getDBInstance().getCoinPair(symbol);
                }

                // A symbol with no pairs is left out of the list entirely.
                if (pairList.isEmpty()) {
                    continue;
                }

                String defaultMarketName = pickDefaultPair(pairList, symbol);
                marketCoin = new MarketCoin(symbol);
                Map<String, MarketsEntity> map = marketCoin.getMap();
                // Volume is the sum over pairs that have a live entry: "ABC/USDT" at "100" and
                // "ABC/BTC" at "2.5" give "102.5". Pairs missing from marketsByName add nothing
                // and are not put in the map.
                BigDecimal volume = new BigDecimal("0");
                for (String pName : pairList) {

                    // Map keys keep the slash form while marketsByName is keyed without it, so
                    // "ABC/USDT" is looked up as "ABCUSDT".
                    String pName2 = pName.replace("/", "");
                    if (MarketUtils.marketsByName.containsKey(pName2)) {
                        MarketsEntity entity = MarketUtils.marketsByName.get(pName2);
                        if (entity != null) {
                            map.put(pName, entity);
                            volume = volume.add(new BigDecimal(entity.getVolume()));
                            // Only the default pair's entry sets the default name, last and zf; if
                            // that pair has no live entry they keep whatever MarketCoin starts
                            // with.
                            if (defaultMarketName.equals(pName)) {
                                marketCoin.setDefaultMarketName(defaultMarketName);
                                marketCoin.setLast(entity.getLast());
                                marketCoin.setZf(entity.getZf());
                                if(isETFCoin) {
                                    marketCoin.setEtfType(entity.getEtfType());
                                }
                            }
                        }
                    }
                }

                // A non-numeric last price leaves lastUSDT unset instead of aborting the build.
                try {
                    marketCoin.setLastUSDT(MarketUtils.convertToUsdt(defaultMarketName, Double.parseDouble(marketCoin.getLast())));
                } catch (NumberFormatException ignored) {
                    // lastUSDT stays unset
                }
                marketCoin.setVolume(volume.toString());
                // "1" when MarketUtils.currentHost contains the wrapped symbol, otherwise "0".
                marketCoin.setUp(MarketUtils.currentHost.contains(MarketUtils.wrapSymbol(symbol)) ? "1" : "0");
                // Coins without a SimpleCoin row are neither listed nor cached, so each rebuild
                // tries them again.
                SimpleCoin coin1 = DbHelper.getDBInstance().querySimpleCoin(symbol);
                if (coin1 != null) {
                    marketCoin.setSymbolIconUrl(coin1.getIconAddress());
                    marketCoin.setSymbolName(coin1.getName());
                    marketCoin.setSort(coin1.getSort());
                    if (MarketCoinCache.coinList != null) {
                        MarketCoinCache.coinList.add(marketCoin);
                    } else {
                        return Collections.emptyList();
                    }
                    // Stored in the same cache the loop checks first, so the next rebuild finds it
                    // there.
                    if(isETFCoin) {
                        EtfCoinManager.marketCoinCache.put(symbol, marketCoin);
                    } else {
                        coinCache.put(symbol, marketCoin);
                    }

                }
            }
        }
        } finally {
            MarketCoinCache.loading.set(false);
        }
        return MarketCoinCache.coinList;
    }

    /**
     * Prefers the USDT pair, then BTC, then ETH, then the first element: ["ABC/ETH","ABC/BTC"]
     * gives "ABC/BTC", and ["ABC/DOGE"] gives "ABC/DOGE". An empty list throws
     * IndexOutOfBoundsException.
     */
    public static String pickDefaultPair(List<String> pairList, String symbol) {

        if (pairList.contains(symbol + "/USDT")) {
            return symbol + "/USDT";
        } else if (pairList.contains(symbol + "/BTC")) {
            return symbol + "/BTC";
        } else if (pairList.contains(symbol + "/ETH")) {
            return symbol + "/ETH";
        }

        return pairList.get(0);
    }

    /**
     * Same preference as pickDefaultPair; the fallback is the set's first element in iteration
     * order, and an empty set throws NoSuchElementException.
     */
    public static String pickDefaultPairFromSet(Set<String> pairList, String symbol) {

        if (pairList.contains(symbol + "/USDT")) {
            return symbol + "/USDT";
        } else if (pairList.contains(symbol + "/BTC")) {
            return symbol + "/BTC";
        } else if (pairList.contains(symbol + "/ETH")) {
            return symbol + "/ETH";
        }

        return pairList.iterator().next();
    }

    /**
     * Returns the BTC value of number units of pName, trying quote pairs in the order BTC, ETH,
     * USDT, nUSD, FIL, DOGE. It returns -1 when no market data is loaded or no such pair exists.
     * With ABCUSDT at 2, number 10 and BTCUSDT at 40000: 20 / 40000 = 0.0005, floored to
     * DecimalUtils.divideScale.
     */
    public static BigDecimal toBtcValue(final String pName, String number) {
        if (MarketUtils.marketsByName.size() == 0) {
            return new BigDecimal("-1");
        }

        // BTC needs no conversion; a non-numeric number throws NumberFormatException from the
        // BigDecimal constructor.
        if ("BTC".equals(pName)) {
            return new BigDecimal(number);
        }

        BigDecimal btc;
        if (MarketUtils.marketsByName.containsKey(pName + "BTC")) {
            btc = DecimalUtils.multiply3(MarketUtils.marketsByName.get(pName + "BTC").getLast(), number);
            return btc;
        }

        if (MarketUtils.marketsByName.containsKey(pName + "ETH")) {
            // The price in ETH times ETHBTC gives the price in BTC, which is then scaled by the
            // amount.
            btc = DecimalUtils.multiply3(MarketUtils.marketsByName.get(pName + "ETH").getLast(), MarketUtils.getLastPrice("ETHBTC"));
            btc = btc.multiply(new BigDecimal(number));
            return btc;
        }

        if (MarketUtils.marketsByName.containsKey(pName + "USDT")) {
            btc = DecimalUtils.multiply3(MarketUtils.marketsByName.get(pName + "USDT").getLast(), number);
            // If BTCUSDT parses to zero, BigDecimal.divide throws ArithmeticException; ROUND_FLOOR
            // rounds down at DecimalUtils.divideScale.
            btc = btc.divide(new BigDecimal(MarketUtils.getLastPrice("BTCUSDT")), DecimalUtils.divideScale, BigDecimal.ROUND_FLOOR);
            return btc;
        }

        // Goes nUSD to USDT to BTC in two floored divisions: ABCnUSD at 4 with number 5 gives 20,
        // divided by USDTnUSD at 2 gives 10, divided by BTCUSDT at 40000 gives 0.00025.
        if (MarketUtils.marketsByName.containsKey(pName + "nUSD")) {
            btc = DecimalUtils.multiply3(MarketUtils.marketsByName.get(pName + "nUSD").getLast(), number);
            //nUSD --> Usdt
            btc = btc.divide(new BigDecimal(MarketUtils.getLastPrice("USDTnUSD")), DecimalUtils.divideScale, BigDecimal.ROUND_FLOOR);
            //Usdt -->BTC
            btc = btc.divide(new BigDecimal(MarketUtils.getLastPrice("BTCUSDT")), DecimalUtils.divideScale, BigDecimal.ROUND_FLOOR);
            return btc;
        }

        // The FIL route multiplies by FILBTC directly; the DOGE route goes through DOGEUSDT and
        // then divides by BTCUSDT.
        if (MarketUtils.marketsByName.containsKey(pName + "FIL")) {
            btc = DecimalUtils.multiply3(MarketUtils.marketsByName.get(pName + "FIL").getLast(), number);
            btc = btc.multiply(new BigDecimal(MarketUtils.getLastPrice("FILBTC")));
        } else if (MarketUtils.marketsByName.containsKey(pName + "DOGE")) {
            btc = DecimalUtils.multiply3(MarketUtils.marketsByName.get(pName + "DOGE").getLast(), number);
            btc = btc.multiply(new BigDecimal(MarketUtils.getLastPrice("DOGEUSDT")));
            btc = btc.divide(new BigDecimal(MarketUtils.getLastPrice("BTCUSDT")), DecimalUtils.divideScale, BigDecimal.ROUND_FLOOR);
        } else {
            return new BigDecimal("-1");
        }
        return btc;
    }

    /**
     * Same midnight cutoff as getRecentSymbols, but 7 days back and through getAfterTime.
     */
    public static List<String> getWeekSymbols(boolean reload) {
        if (MarketCoinCache.weekSymbols == null || reload) {
            Calendar c = Calendar.getInstance();
            c.add(Calendar.DAY_OF_YEAR, -7);
            c.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
            MarketCoinCache.weekSymbols = DbHelper.getDBInstance().getAfterTime(c.getTimeInMillis() / 1000L);
        }
        return MarketCoinCache.weekSymbols;
    }

    /**
     * Returns the price of one unit of symbol in USDT terms: 1 for USDT, getUsdRate for USD,
     * otherwise the first quote pair found in the order USDT, nUSD, BTC, ETH, FIL, DOGE. It
     * returns -1 when no market data is loaded.
     */
    public static double getUsdPrice(String symbol) {
        if (MarketUtils.marketsByName.size() == 0) {
            return -1;
        }

        if ("USDT".equals(symbol)) {
            return 1;
        }

        if ("USD".equals(symbol)) {
            return getUsdRate();
        }

        double usdPrice = 0.0D;

        if (MarketUtils.marketsByName.containsKey(symbol + "USDT")) {
            // Double.parseDouble throws NumberFormatException if the last price is not numeric.
            usdPrice = Double.parseDouble(MarketUtils.marketsByName.get(symbol + "USDT").getLast());
        } else if (MarketUtils.marketsByName.containsKey(symbol + "nUSD")) {
            usdPrice = DecimalUtils.multiply3(MarketUtils.marketsByName.get(symbol + "nUSD").getLast(), getUsdtNusdRate()).doubleValue();
        } else if (MarketUtils.marketsByName.containsKey(symbol + "BTC")) {
            usdPrice = Double.parseDouble(MarketUtils.marketsByName.get(symbol + "BTC").getLast()) * MarketUtils.getBtcUsdtPrice();
        } else if (MarketUtils.marketsByName.containsKey(symbol + "ETH")) {
            usdPrice = Double.parseDouble(MarketUtils.marketsByName.get(symbol + "ETH").getLast()) * MarketUtils.getEthUsdtPrice();
        } else if (MarketUtils.marketsByName.containsKey(symbol + "FIL")) {
            // FIL and DOGE prices are resolved recursively: ABCFIL at 3 with FILUSDT at 5 gives
            // 15; if the recursion finds no pair it returns 0, so the product is 0.
            usdPrice = Double.parseDouble(MarketUtils.marketsByName.get(symbol + "FIL").getLast()) * MarketCoinCache.getUsdPrice("FIL");
        } else if (MarketUtils.marketsByName.containsKey(symbol + "DOGE")) {
            usdPrice = Double.parseDouble(MarketUtils.marketsByName.get(symbol + "DOGE").getLast()) * MarketCoinCache.getUsdPrice("DOGE");
        } else {
            // 所有交易对都不存在，返回0，表示没有usd价格信息
            usdPrice = 0;
        }
        return usdPrice;
    }

    /**
     * Cached after the first query; pass reload to query again.
     */
    public static List<String> getNewCoins(boolean reload) {
        if (newCoins == null || reload) {
            newCoins = DbHelper.getDBInstance().queryNewCoin();
        }
        return newCoins;
    }

    /**
     * The empty check also screens out null, which coinCache.get would reject. A cache hit builds
     * a new SimpleCoin holding only the icon and the name.
     */
    public static SimpleCoin getSimpleCoin2(String symbol) {
        if (TextUtils.isEmpty(symbol)) {
            return null;
        }
        MarketCoin marketCoin = coinCache.get(symbol);
        if (marketCoin == null) {
            return DbHelper.getDBInstance().getSimpleCoin(symbol);
        } else {
            return new SimpleCoin(marketCoin.getSymbolIconUrl(), marketCoin.getSymbolName());
        }
    }

    /**
     * Tags "1" to "3" go through their cached maps; any other tag, null included, is built fresh
     * on each call, though the coins it builds still land in coinCache.
     */
    public static Collection<MarketCoin> getCoinsByTag(boolean reload, String tag) {
        if ("1".equals(tag)) {
            return getTag1Coins(reload);
        }
        if ("2".equals(tag)) {
            return getTag2Coins(reload);
        }
        if ("3".equals(tag)) {
            return getTag3Coins(reload);
        }
        return loadCoinsByTag(tag).values();
    }

    /**
     * A cache miss loads the coin from the database with its pair keys already set, refreshes each
     * pair from marketsByName, derives the default pair, last, zf, volume and up flag, and caches
     * it. A null from the database is not cached, so the next call queries again.
     */
    public static MarketCoin getMarketCoin(String symbol) {
        MarketCoin coin = coinCache.get(symbol);
        if (coin != null) {
            return coin;
        }

        coin = DbHelper.getDBInstance().queryMarketCoinBySymbol(symbol);

        if (coin != null) {
            // A coin whose map is empty makes pickDefaultPairFromSet throw NoSuchElementException.
            String defaultMarketName = pickDefaultPairFromSet(coin.getMap().keySet(), symbol);
            BigDecimal volume = new BigDecimal("0");
            String pName2;
            Map<String, MarketsEntity> itemMap = coin.getMap();
            Set<String> symbolSet = itemMap.keySet();
            for (String pName : symbolSet) {
                pName2 = pName.replace("/", "");
                if (MarketUtils.marketsByName.containsKey(pName2)) {
                    MarketsEntity entity = MarketUtils.marketsByName.get(pName2);
                    if (entity != null) {
                        itemMap.put(pName, entity);
                        volume = volume.add(new BigDecimal(entity.getVolume()));
                        if (defaultMarketName.equals(pName)) {
                            coin.setDefaultMarketName(defaultMarketName);
                            coin.setLast(entity.getLast());
                            coin.setZf(entity.getZf());
                        }
                    }
                }
            }

            // A non-numeric last price throws NumberFormatException here, before the coin is
            // cached.
            coin.setLastUSDT(MarketUtils.convertToUsdt(defaultMarketName, Double.parseDouble(coin.getLast())));
            coin.setVolume(volume.toString());
            coin.setUp(MarketUtils.currentHost.contains(MarketUtils.wrapSymbol(symbol)) ? "1" : "0");
            coinCache.put(symbol, coin);
        }

        return coin;
    }

    /**
     * An empty result also counts as missing, so a tag with no coins is queried again on every
     * call.
     */
    private static Collection<MarketCoin> getTag1Coins(boolean reload) {
        if (reload || MarketCoinCache.tag1Coins == null || MarketCoinCache.tag1Coins.size() == 0) {
            MarketCoinCache.tag1Coins = loadCoinsByTag("1");
        }
        return MarketCoinCache.tag1Coins.values();
    }

    /**
     * Returns the price of nUSD in USDT: nUSDUSDT directly, else 1 divided by USDTnUSD (USDTnUSD
     * at 2 gives 0.5), else "0".
     */
    private static String getUsdtNusdRate() {
        if (MarketUtils.marketsByName.containsKey("nUSDUSDT")) {
            return MarketUtils.marketsByName.get("nUSDUSDT").getLast();
        } else if (MarketUtils.marketsByName.containsKey("USDTnUSD")) {
            return DecimalUtils.divideFormatted("1", MarketUtils.marketsByName.get("USDTnUSD").getLast());
        }
        return "0";
    }

    private static Collection<MarketCoin> getTag3Coins(boolean reload) {
        if (reload || MarketCoinCache.tag3Coins == null || MarketCoinCache.tag3Coins.size() == 0) {
            MarketCoinCache.tag3Coins = loadCoinsByTag("3");
        }
        return MarketCoinCache.tag3Coins.values();
    }

    /**
     * Synchronized on the class, so two callers of this getter cannot load tag 2 at the same time.
     */
    private synchronized static Collection<MarketCoin> getTag2Coins(boolean reload) {
        if (reload || MarketCoinCache.tag2Coins == null || MarketCoinCache.tag2Coins.size() == 0) {
            MarketCoinCache.tag2Coins = loadCoinsByTag("2");
        }
        return MarketCoinCache.tag2Coins.values();
    }

    /**
     * Returns a new map on each call; coins already in coinCache are used as they are, and every
     * other database coin is refreshed from live markets before it is added to both the result and
     * coinCache.
     */
    public static Map<String, MarketCoin> loadCoinsByTag(String tag) {
        Map<String, MarketCoin> resultCoins = new HashMap<>(200);

        String symbol;
        String pName2;

        long exec = System.currentTimeMillis();
        LogUtils.d("GlobalCoin==getTag1_2=" + tag + "====");
        MarketCoin storedCoin;

        Map<String, MarketCoin> coins = DbHelper.getDBInstance().queryMarketCoinTag1(tag);
        for (MarketCoin storedCoins : coins.values()) {
            symbol = storedCoins.getSymbol();
            // The cached coin wins over the database row, so its prices are not recomputed here.
            if (MarketCoinCache.coinCache.get(symbol) != null) {
                if (!resultCoins.containsKey(symbol)) {
                    resultCoins.put(symbol, MarketCoinCache.coinCache.get(symbol));
                }
                continue;
            }
            storedCoin = resultCoins.get(symbol);
            if (storedCoin != null) {
                MarketCoinCache.coinCache.put(symbol, storedCoin);
                continue;
            } else {
                storedCoin = storedCoins;
            }

            // The default pair comes from the keys the database row already holds.
            String defaultMarketName = pickDefaultPairFromSet(storedCoin.getMap().keySet(), symbol);
            BigDecimal volume = new BigDecimal("0");
            Map<String, MarketsEntity> itemMap = storedCoin.getMap();
            Set<String> symbolSet = itemMap.keySet();

            for (String pName : symbolSet) {
                pName2 = pName.replace("/", "");
                if (MarketUtils.marketsByName.containsKey(pName2)) {
                    MarketsEntity entity = MarketUtils.marketsByName.get(pName2);
                    if (entity != null) {
                        itemMap.put(pName, entity);
                        volume = volume.add(new BigDecimal(entity.getVolume()));
                        if (defaultMarketName.equals(pName)) {
                            storedCoin.setDefaultMarketName(defaultMarketName);
                            storedCoin.setLast(entity.getLast());
                            storedCoin.setZf(entity.getZf());
                        }
                    }
                }
            }

            // A non-numeric last price throws NumberFormatException and stops the whole tag load.
            storedCoin.setLastUSDT(MarketUtils.convertToUsdt(defaultMarketName, Double.parseDouble(storedCoin.getLast())));
            storedCoin.setVolume(volume.toString());
            storedCoin.setUp(MarketUtils.currentHost.contains(MarketUtils.wrapSymbol(symbol)) ? "1" : "0");
            resultCoins.put(symbol, storedCoin);
            MarketCoinCache.coinCache.put(symbol, storedCoin);

        }
        LogUtils.d("GlobalCoin==getTag1_2=" + tag + "===消耗时间+" + (System.currentTimeMillis() - exec) + "====size=" + resultCoins.size());
        return resultCoins;
    }

    /**
     * With cached tag-2 data and no reload, the callback runs at once on the caller's thread.
     * Otherwise the system config is fetched, the groups are rebuilt on a computation thread and
     * the callback runs on the main thread. The callback may be null.
     */
    public static void loadTag2Coins(boolean reload, Callback2 callback) {
        if (reload || MarketCoinCache.tag2List == null || MarketCoinCache.tag2CoinMap == null) {
            ApiRegistry.socketService.loadSysConfigLegacy(false, new ResponseListener<SysConfigBean>() {
                @Override
                @SuppressLint("CheckResult")
                public void onSuccess(SysConfigBean data) {
                    // Without a market label the callback is never invoked.
                    if (data == null || data.getMarketLabel() == null) {
                        return;
                    }
                    // 重计算
                    Observable.create(new ObservableOnSubscribe<Boolean>() {
                        @Override
                        public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                            MarketCoin marketCoin;
                            String pName2;
                            long exec = System.currentTimeMillis();
                            LogUtils.d("GlobalCoin==getTag2=====");

                            // Both fields are replaced before the groups are filled, so they hold
                            // the new, still-empty structures while the loop runs.
                            MarketCoinCache.tag2List = data.getMarketLabel().getTag2();
                            MarketCoinCache.tag2CoinMap = new HashMap<>(MarketCoinCache.tag2List.size());

                            for (SysConfigBean.Tag2 tag2 : MarketCoinCache.tag2List) {
                                List<String> coins = DbHelper.getDBInstance().queryCoinTag2(tag2.getType());
                                HashMap<String, MarketCoin> coinsTemp = new HashMap<>();
                                int count = 0;

                                BigDecimal zs = new BigDecimal("0");
                                // For each coin of the tag, count and zs collect how many coins
                                // have a zf value and the sum of those values.
                                for (String symbol : coins) {
                                    // 优先查coinCache
                                    marketCoin = MarketCoinCache.coinCache.get(symbol);
                                    if (marketCoin == null) {
                                        List<String> pairList = DbHelper.getDBInstance().getCoinPair(symbol);
                                        if (pairList.isEmpty()) {
                                            continue;
                                        }

                                        String defaultMarketName = pickDefaultPair(pairList, symbol);
                                        marketCoin = new MarketCoin(symbol);
                                        Map<String, MarketsEntity> map = marketCoin.getMap();
                                        MarketsEntity entity;
                                        BigDecimal volume = new BigDecimal("0");
                                        for (String pName : pairList) {
                                            pName2 = pName.replace("/", "");
                                            if (MarketUtils.marketsByName.containsKey(pName2)) {
                                                entity = MarketUtils.marketsByName.get(pName2);
                                                map.put(pName, entity);
                                                volume = volume.add(new BigDecimal(entity.getVolume()));
                                            }
                                        }

                                        // Unlike getCoinList, the default pair is read from the
                                        // finished map after the loop, which gives the same
                                        // result.
                                        entity = map.get(defaultMarketName);
                                        if (entity != null) {
                                            marketCoin.setDefaultMarketName(defaultMarketName);
                                            marketCoin.setLast(entity.getLast());
                                            marketCoin.setZf(entity.getZf());
                                            count += 1;
                                            zs = zs.add(new BigDecimal(marketCoin.getZf()));
                                        }

                                        // When the default pair had no entry, getLast still holds
                                        // the MarketCoin default; a non-numeric last price leaves
                                        // lastUSDT unset.
                                        try {
                                            marketCoin.setLastUSDT(MarketUtils.convertToUsdt(defaultMarketName, Double.parseDouble(marketCoin.getLast())));
                                        } catch (NumberFormatException ignored) {
                                            // lastUSDT stays unset
                                        }
                                        marketCoin.setVolume(volume.toString());
                                        marketCoin.setUp(MarketUtils.currentHost.contains(MarketUtils.wrapSymbol(symbol)) ? "1" : "0");

                                        SimpleCoin coin = DbHelper.getDBInstance().querySimpleCoin(symbol);
                                        // A coin without a SimpleCoin row may still have been
                                        // counted above, so count can exceed the number of coins
                                        // stored for the tag.
                                        if (coin != null) {
                                            marketCoin.setSymbolIconUrl(coin.getIconAddress());
                                            marketCoin.setSymbolName(coin.getName());
                                            marketCoin.setSort(coin.getSort());
                                            coinsTemp.put(symbol, marketCoin);
                                            MarketCoinCache.coinCache.put(symbol, marketCoin);
                                        }
                                    } else {
                                        count += 1;
                                        zs = zs.add(new BigDecimal(marketCoin.getZf()));
                                        coinsTemp.put(symbol, marketCoin);
                                    }
                                }

                                tag2.setCount(count);
                                if (count == 0) {
                                    tag2.setRateS("0");
                                } else {
                                    // The average zf is kept to two decimals with rounding mode 6
                                    // (ROUND_HALF_EVEN): zs 5.5 over a count of 2 gives 2.75, and
                                    // 1 over 3 gives 0.33.
                                    tag2.setRateS(zs.divide(new BigDecimal(tag2.getCount()), 2, 6).toString());
                                }

                                MarketCoinCache.tag2CoinMap.put(tag2.getType(), coinsTemp);
                            }

                            LogUtils.d("GlobalCoin==getTag2===消耗时间+" + (System.currentTimeMillis() - exec)
                                    + "====size=" + MarketCoinCache.tag2List.size());
                            // The only emission is true; onComplete is never called.
                            emitter.onNext(true);
                        }
                    }).subscribeOn(Schedulers.computation())
                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(new io.reactivex.functions.Consumer<Boolean>() {
                                @Override
                                public void accept(Boolean aBoolean) throws Exception {
                                    // The callback reads the fields at delivery time, not a
                                    // snapshot taken during the rebuild.
                                    if (aBoolean && callback != null) {
                                        callback.onTagsLoaded(MarketCoinCache.tag2List, MarketCoinCache.tag2CoinMap);
                                    }
                                }
                            }, new io.reactivex.functions.Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    LogUtils.d("GlobalCoin==getTag2 error=" + throwable);
                                }
                            });
                }

                @Override
                public void onError(ResultError error) {
                    // Errors are dropped, so the callback does not run.
                    return;
                }
            });
        } else if (callback != null) {
            callback.onTagsLoaded(MarketCoinCache.tag2List, MarketCoinCache.tag2CoinMap);
        }
    }

    /**
     * Returns the price of one USD in USDT: 1/USDTUSD (1.25 gives 0.8), else BTCUSDT/BTCUSD
     * (40000/50000 gives 0.8), else ETHUSDT/ETHUSD. A pair whose price is zero or negative gives
     * 0, as does the case where none of the three pairs exists.
     */
    private static double getUsdRate() {
        if (MarketUtils.marketsByName.containsKey("USDTUSD")) {
            double rate = Double.parseDouble(MarketUtils.marketsByName.get("USDTUSD").getLast());
            if (Double.compare(rate, 0D) > 0) {
                rate = 1 / rate;
            } else {
                rate = 0;
            }
            return rate;
        } else if (MarketUtils.marketsByName.containsKey("BTCUSD")) {
            double rate = Double.parseDouble(MarketUtils.marketsByName.get("BTCUSD").getLast());
            if (Double.compare(rate, 0D) > 0) {
                rate = 1D * MarketUtils.getBtcUsdtPrice() / rate;
            } else {
                rate = 0;
            }
            return rate;
        } else if (MarketUtils.marketsByName.containsKey("ETHUSD")) {
            double rate = Double.parseDouble(MarketUtils.marketsByName.get("ETHUSD").getLast());
            if (Double.compare(rate, 0D) > 0) {
                rate = 1D * MarketUtils.getEthUsdtPrice() / rate;
            } else {
                rate = 0;
            }
            return rate;
        } else {
            return 0;
        }
    }

    /**
     * Prices count units of the quote asset after the slash: "ABC/BTC" with count 2 and BTCUSDT at
     * 40000 gives 80000. An empty name, a count of zero or less, or a name without exactly one
     * slash gives 0; with no market data, getUsdPrice returns -1, so the result is -count.
     */
    public static double calcUsdValue(String pName, double count) {
        double result = 0D;
        if (!TextUtils.isEmpty(pName) && Double.compare(count, 0D) > 0) {
            String[] split = pName.split("/");
            if (split.length == 2) {
                result = count * MarketCoinCache.getUsdPrice(split[1]);
            }
        }
        return result;
    }


    /**
     * Receives the tag-2 list and its symbol-to-coin maps, either on the main thread after a
     * rebuild or at once on the caller's thread when the cached data is reused.
     */
    public interface Callback2 {

        void onTagsLoaded(List<SysConfigBean.Tag2> tag2List, Map<String, HashMap<String, MarketCoin>> map);
    }
}
