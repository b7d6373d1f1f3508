/*
 * Keeps ETF coin data read through DbHelper in static caches. The two load methods read a
 * symbol-to-MarketCoin map from the database. They skip symbols listed by
 * MarketUtils.getOvercomeCoins2(false) and symbols already in marketCoinCache. Each remaining coin
 * gets live entries from MarketUtils.marketsByName: summed volume, last price and change from its
 * default pair, a USDT price, and a "1"/"0" flag. The coin is then stored in marketCoinCache, so
 * later loads reuse that first enriched object. The other getters load a list or map once and keep
 * it, querying again only when reload is true or the cache is empty.
 */
package cn.com.eldaria.hotbit.asset.summary;

import cn.com.eldaria.hotbit.android.bean.vm.MarketCoin;
import cn.com.eldaria.hotbit.db.DbHelper;
import cn.com.eldaria.hotbit.db.MarketsEntity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;

public class EtfCoinManager {
    /**
     * ETF币种内存缓存
     */
    public static Map<String, MarketCoin> marketCoinCache = new ConcurrentHashMap<>();

    private static List<String> etfCoinSymbols;
    private static Map<String, String> indexCoinMap;
    private static List<String> etfPairNames;

    /**
     * Sorts longer suffixes first and breaks ties alphabetically, so {"BTC", "USDT", "ETH"}
     * iterates as USDT, BTC, ETH. Only equal strings compare as 0, so only exact duplicates are
     * dropped.
     */
    private static Set<String> pairSuffixes = new TreeSet<>(new Comparator<String>() {
        @Override
        public int compare(String o1, String o2) {
            if (o2.length() == o1.length())
                return o1.compareTo(o2);
            return Integer.compare(o2.length(), o1.length());
        }
    });

    /**
     * Queries the database on every call; nothing is cached.
     */
    public static List<String> getEtfPairs(String symbol) {
        return DbHelper.getDBInstance().obtainETFPairByETFSymbol(symbol);
    }

    /**
     * Returns the live values view of the whole cache, so the result also holds coins cached by
     * earlier calls of either load method, not only those in this query.
     */
    public static Collection<MarketCoin> loadEtfMarketCoins(boolean reload) {
        Map<String, MarketCoin> map = DbHelper.getDBInstance().queryETFMarketCoinMap();

        for (MarketCoin coin : map.values()) {
            String symbol = coin.getSymbol();

            // These symbols are neither enriched nor cached.
            if (MarketUtils.getOvercomeCoins2(false).contains(symbol)) continue;
            if (marketCoinCache.containsKey(symbol)) continue;

            Map<String, MarketsEntity> pairMarkets = coin.getMap();
            // Chosen before the loop; only the pair with this exact name supplies last and zf
            // below.
            String defaultMarketName = MarketCoinCache.pickDefaultPairFromSet(pairMarkets.keySet(), symbol);
            String fav = "0";
            BigDecimal bigVolume = new BigDecimal("0");

            for (String marketName : pairMarkets.keySet()) {
                // Live markets are keyed without the slash, so a pair "ABC/USDT" is looked up as
                // "ABCUSDT".
                String market = marketName.replace("/", "");
                if (MarketUtils.marketsByName.containsKey(market)) {
                    MarketsEntity marketsEntity = MarketUtils.marketsByName.get(market);
                    if (marketsEntity != null) {
                        // Overwrites the value for an existing key in the coin's own map with the
                        // live market entry.
                        pairMarkets.put(marketName, marketsEntity);
                        // Volumes of all pairs with a live market are added, e.g. "10.5" and "2"
                        // give "12.5"; pairs with no live market add nothing.
                        bigVolume = bigVolume.add(new BigDecimal(marketsEntity.getVolume()));

                        // If the default pair has no live market, last and zf keep the values the
                        // database gave the coin.
                        if (defaultMarketName.equals(marketName)) {
                            coin.setLast(marketsEntity.getLast());
                            coin.setZf(marketsEntity.getZf());
                        }
                    }
                }
            }

            coin.setDefaultMarketName(defaultMarketName);

            // lastUSDT is left unset if last is null or not numeric, which happens when the default
            // pair had no live market and the coin came without a price.
            if (coin.getLast() != null) {
                try {
                    coin.setLastUSDT(MarketUtils.convertToUsdt(defaultMarketName,
                            Double.parseDouble(coin.getLast())));
                } catch (NumberFormatException ignored) {
                    // lastUSDT stays unset
                }
            }

            // Stays "0" when no pair matched a live market.
            coin.setVolume(bigVolume.toString());

            if (MarketUtils.currentHost.contains(MarketUtils.wrapSymbol(symbol))) {
                fav = "1";
            }
            coin.setUp(fav);

            // Cached only after every field above is set.
            marketCoinCache.put(symbol, coin);
        }
        return marketCoinCache.values();
    }

    /**
     * Unlike loadEtfMarketCoins, returns only the coins from this query, in the map's iteration
     * order. Coins already cached are added as the cached object, without fresh enrichment.
     */
    public static Collection<MarketCoin> loadEtfMarketCoinsByType(int tradeType) {
        Map<String, MarketCoin> map = DbHelper.getDBInstance().queryETFMarketCoinMap(tradeType);

        List<MarketCoin> showList = new ArrayList<>();

        for (MarketCoin coin : map.values()) {
            String symbol = coin.getSymbol();

            if (MarketUtils.getOvercomeCoins2(false).contains(symbol)) continue;
            // The cached object replaces the one just read from the database.
            if (marketCoinCache.containsKey(symbol)) {
                showList.add(marketCoinCache.get(symbol));
                continue;
            }

            Map<String, MarketsEntity> pairMarkets = coin.getMap();

            String defaultMarketName = MarketCoinCache.pickDefaultPairFromSet(pairMarkets.keySet(), symbol);
            String fav = "0";
            BigDecimal bigVolume = new BigDecimal("0");

            for (String marketName : pairMarkets.keySet()) {
                String market = marketName.replace("/", "");
                if (MarketUtils.marketsByName.containsKey(market)) {
                    MarketsEntity marketsEntity = MarketUtils.marketsByName.get(market);
                    if (marketsEntity != null) {
                        pairMarkets.put(marketName, marketsEntity);
                        bigVolume = bigVolume.add(new BigDecimal(marketsEntity.getVolume()));

                        if (defaultMarketName.equals(marketName)) {
                            coin.setLast(marketsEntity.getLast());
                            coin.setZf(marketsEntity.getZf());
                        }
                    }
                }
            }

            coin.setDefaultMarketName(defaultMarketName);
            if (coin.getLast() != null) {
                try {
                    coin.setLastUSDT(MarketUtils.convertToUsdt(defaultMarketName,
                            Double.parseDouble(coin.getLast())));
                } catch (NumberFormatException ignored) {
                    // lastUSDT stays unset
                }
            }
            coin.setVolume(bigVolume.toString());

            if (MarketUtils.currentHost.contains(MarketUtils.wrapSymbol(symbol))) {
                fav = "1";
            }
            coin.setUp(fav);
            showList.add(coin);
            marketCoinCache.put(symbol, coin);
        }
        return showList;
    }

    /**
     * Loaded once; later calls return the same list even if getPairSuffixes is later reloaded.
     */
    public static List<String> getEtfCoins() {
        if (etfCoinSymbols == null) {
            etfCoinSymbols = DbHelper.getDBInstance().obtainETFCoins();
            // Mutates the list from the database in place; remove(Object) drops the first match of
            // each suffix, so a quote coin such as "USDT" is left out when it is also a pair
            // suffix.
            for (String pair : getPairSuffixes(false)) {
                etfCoinSymbols.remove(pair);
            }
        }
        return etfCoinSymbols;
    }

    /**
     * Clears and refills the shared sorted set; an empty database result leaves it empty, so the
     * next call queries again.
     */
    public static Set<String> getPairSuffixes(boolean reload) {
        if (pairSuffixes.isEmpty() || reload) {
            pairSuffixes.clear();
            pairSuffixes.addAll(DbHelper.getDBInstance().obtainETFPairSuffix());
        }
        return pairSuffixes;
    }

    /**
     * A trade_type of -1 queries without a type filter; any other value filters by that type.
     */
    public static List<String> getEtfPairsBySpot(String spotSymbol, int trade_type) {
        if (trade_type == -1)
            return DbHelper.getDBInstance().obtainETFPairBySpotSymbol(spotSymbol);
        else
            return DbHelper.getDBInstance().obtainETFPairBySpotSymbol(spotSymbol, trade_type);
    }

    /**
     * Kept until reload is true; a null result from the database makes the next call query again.
     */
    public static List<String> getEtfPairsName(boolean reload) {
        if (etfPairNames == null || reload) {
            etfPairNames = DbHelper.getDBInstance().getETFPairsName();
        }
        return etfPairNames;
    }

    /**
     * Same caching rule as getEtfPairsName: queries when the map is null or reload is true.
     */
    public static Map<String, String> getIndexEtfCoinMap(boolean reload) {
        if (indexCoinMap == null || reload) {
            indexCoinMap = DbHelper.getDBInstance().obtainIndexETFContainCoin();
        }
        return indexCoinMap;
    }
}
