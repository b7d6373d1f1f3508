/*
 * Keeps static caches of financial coins and products and returns them through
 * ApiRegistry.ResponseListener callbacks. requestFinancialCoins calls the API only when the coin
 * list is null or empty, and otherwise passes the cached list straight back. loadCoinsWithRates
 * then fetches products, groups them by symbol and attaches each group to its coin. Each group is
 * sorted by the rate for a computed GMT+8 day, the coins are saved as JSON in the
 * "financialProducts" file, and productsLoaded is set. getFinancialCoins picks between the memory
 * list, that file and the network. loadProducts separately fills the id map and the item list used
 * by getProductsById and getProductItems.
 */
package cn.com.eldaria.hotbit.asset.summary;

import android.text.TextUtils;

import cn.com.eldaria.hotbit.MyApp;
import cn.com.eldaria.hotbit.android.bean.financial.CurrentCoin;
import cn.com.eldaria.hotbit.android.bean.financial.FinancialCoin;
import cn.com.eldaria.hotbit.android.bean.financial.ItemProduct;
import cn.com.eldaria.hotbit.android.bean.financial.ProductBean;
import cn.com.eldaria.hotbit.android.bean.financial.ProductQueryBean;
import cn.com.eldaria.hotbit.android.network.http.response.ResultError;
import cn.com.eldaria.hotbit.contract.api.ApiRegistry;
import cn.com.eldaria.hotbit.util.DecimalUtils;
import cn.com.eldaria.hotbit.util.FileStorage;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

public class FinancialProductManager {
    public static long lastSyncTime;
    //所有理财币种
    private static List<FinancialCoin> financialCoins;
    //所有理财标的，id为key
    private static Map<Integer, ProductBean> productsById;
    //所有理财标的
    private static List<ItemProduct> productItems;
    //标的币种已经加载到缓存中
    public static boolean productsLoaded;

    /**
     * Expects financialCoins to be filled already, because the product map is sized from it and
     * products are attached to its coins. Callers in this class reach it after
     * requestFinancialCoins succeeds or when the list is non-empty.
     */
    public static void loadCoinsWithRates(ApiRegistry.ResponseListener<List<FinancialCoin>> productListener) {
        ApiRegistry.resultHandler.queryProductsCached(false, new ApiRegistry.ResponseListener<ProductQueryBean>() {
            @Override
            public void onError(ResultError error) {
                if (productListener != null) productListener.onError(error);
            }

            @Override
            public void onSuccess(ProductQueryBean queryBean) {
                // When products are already attached, the cached coin list is returned and the
                // fresh query result is ignored.
                if (productsLoaded) {
                    if (productListener != null) productListener.onSuccess(financialCoins);
                } else {
                    // The lock is this anonymous listener object; the flag is checked again inside
                    // it so a call that waited returns the list already built.
                    synchronized (this) {
                        if (productsLoaded) {
                            if (productListener != null) productListener.onSuccess(financialCoins);
                        } else {
                            // Picks a reference day in GMT+8: from 13:00 on it is yesterday,
                            // before 13:00 the day before yesterday. For example, 15:00 on day D
                            // gives D-1 and 10:00 on D gives D-2.
                            Calendar calendar = Calendar.getInstance();
                            TimeZone gmt8Zone = TimeZone.getTimeZone("GMT+08");
                            calendar.setTimeZone(gmt8Zone);
                            //当前时间
                            int hour = calendar.get(Calendar.HOUR_OF_DAY);
                            if (hour >= 13) {
                                calendar.add(Calendar.DAY_OF_YEAR, -1);
                            } else {
                                calendar.add(Calendar.DAY_OF_YEAR, -2);
                            }

                            // Moves to 00:00:00 of that day; milliseconds are not reset, but the
                            // later division by 1000 drops them.
                            calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                                    calendar.get(Calendar.DATE), 0, 0, 0);

                            //所有的标的
                            List<ProductBean> allProducts = queryBean.getProducts();
                            Iterator<ProductBean> iterator = allProducts.iterator();
                            //所有标的，币种为key
                            Map<String, List<ProductBean>> productMap = new HashMap<>(financialCoins.size());
                            List<ProductBean> productList;
                            ProductBean product;
                            // From 13:00 on, products are grouped by symbol unchanged.
                            if (hour >= 13) {
                                while (iterator.hasNext()) {
                                    product = iterator.next();
                                    productList = productMap.get(product.getSymbol());
                                    if (productList == null) {
                                        productList = new ArrayList<>();
                                    }
                                    productList.add(product);
                                    productMap.put(product.getSymbol(), productList);
                                }
                            } else {
                                // Despite the name, this is the day start in seconds. The key for
                                // the next day is 86400 seconds later, e.g. 1000000 and 1086400.
                                long todayMillis = calendar.getTimeInMillis() / 1000;
                                String tomorrowString = String.valueOf(todayMillis + 60 * 60 * 24);
                                String todayString = String.valueOf(todayMillis);
                                ProductBean.InterestRates interestRates;
                                while (iterator.hasNext()) {
                                    //将今天的利率下移到明天
                                    product = iterator.next();
                                    interestRates = product.getInterest_rates().get(todayString);
                                    // Copies the reference day's rate to the next day's key in
                                    // place on each product. It overwrites any rate already there
                                    // and stores null when the reference day has none.
                                    product.getInterest_rates().put(tomorrowString, interestRates);
                                    productList = productMap.get(product.getSymbol());
                                    if (productList == null) {
                                        productList = new ArrayList<>();
                                    }
                                    productList.add(product);
                                    productMap.put(product.getSymbol(), productList);
                                }
                            }
                            // The same day-start key in seconds that the sort below reads rates
                            // from.
                            String currentDay = String.valueOf(calendar.getTimeInMillis() / 1000);
                            for (FinancialCoin coin : financialCoins) {
                                productList = productMap.get(coin.getCoin());
                                // Coins with no products in this result keep whatever product list
                                // they already had.
                                if (productList == null) {
                                    continue;
                                }
                                coin.setProductList(productList);
                                // Sorts by the reference day's rate, highest first, and breaks
                                // ties by order_num, highest first. Rates 5 and 8 put 8 first;
                                // equal rates with order_num 2 and 7 put 7 first. A null product
                                // or a missing rate compares as equal.
                                Collections.sort(coin.getProductList(), (o1, o2) -> {
                                    if (o1 == null || o2 == null) return 0;
                                    ProductBean.InterestRates i1 = o1.getInterest_rates().get(currentDay);
                                    ProductBean.InterestRates i2 = o2.getInterest_rates().get(currentDay);
                                    if (i1 == null || i2 == null) return 0;
                                    int rateCompare = DecimalUtils.compare(i2.getRateString(), i1.getRateString());
                                    return rateCompare == 0 ? Integer.compare(o2.getOrder_num(), o1.getOrder_num()) : rateCompare;
                                });
                            }
                            //缓存到本地
                            FileStorage.writeFile(MyApp.getInstance(), "financialProducts", new Gson().toJson(financialCoins));
                            // Set only after the file is written; getFinancialCoins(false) reads
                            // this file when the memory list is empty.
                            productsLoaded = true;
                            if (productListener != null)
                                productListener.onSuccess(financialCoins);
                        }
                    }
                }
            }
        });
    }

    /**
     * Loads on first use. When the query returns no products or a null result, loadProducts never
     * calls back, so this call gets no answer. Later calls then return the empty list at once.
     */
    public static void getProductItems(ApiRegistry.ResponseListener<List<ItemProduct>> listener) {
        if (productItems == null) {
            loadProducts(new ApiRegistry.ResponseListener<Map<Integer, ProductBean>>() {
                @Override
                public void onError(ResultError error) {
                    listener.onError(error);
                }

                @Override
                public void onSuccess(Map<Integer, ProductBean> integerProductBeanMap) {
                    if (listener != null) listener.onSuccess(productItems);
                }
            });
        } else {
            if (listener != null) listener.onSuccess(productItems);
        }
    }

    /**
     * Loads on first use, with the same no-callback case as getProductItems when there are no
     * products.
     */
    public static void getProductsById(final ApiRegistry.ResponseListener<Map<Integer, ProductBean>> listener) {
        if (productsById == null) {
            loadProducts(listener);
        } else {
            if (listener != null) listener.onSuccess(productsById);
        }
    }

    /**
     * Errors are dropped, so the listener hears nothing on failure. Keeps only coins flagged as
     * investments and pairs each coin name with its interest.
     */
    public static void getCurrentCoins(ApiRegistry.ResponseListener<List<CurrentCoin>> listener) {
        requestFinancialCoins(new ApiRegistry.ResponseListener<List<FinancialCoin>>() {
            @Override
            public void onError(ResultError error) {
            }

            @Override
            public void onSuccess(List<FinancialCoin> financialCoinList) {

                List<CurrentCoin> currentCoins = new ArrayList<>();
                for (FinancialCoin financialCoin : financialCoinList) {
                    if (financialCoin.isIs_investment()) {
                        currentCoins.add(new CurrentCoin(financialCoin.getCoin(), financialCoin.getInterest()));
                    }
                }
                if (listener != null) listener.onSuccess(currentCoins);
            }
        });
    }

    public static void getFinancialCoins(boolean reload, ApiRegistry.ResponseListener<List<FinancialCoin>> listener) {
        // Clears the existing list in place, so lists already handed to earlier callers become
        // empty too. The empty list then makes requestFinancialCoins fetch from the network before
        // rates are loaded again.
        if (reload) {
            List<FinancialCoin> list = financialCoins;
            if (list != null) list.clear();
            productsLoaded = false;
            requestFinancialCoins(new ApiRegistry.ResponseListener<List<FinancialCoin>>() {
                @Override
                public void onError(ResultError error) {
                    if (listener != null) listener.onError(error);
                }

                @Override
                public void onSuccess(List<FinancialCoin> productCoins) {
                    loadCoinsWithRates(listener);
                }
            });
        } else {
            List<FinancialCoin> list = financialCoins;
            // With nothing in memory, the saved file is tried first; the network is used only when
            // the file is empty.
            if (list == null || list.size() == 0) {
                String json = FileStorage.readFile(MyApp.getInstance(), "financialProducts");
                if (TextUtils.isEmpty(json)) {
                    requestFinancialCoins(new ApiRegistry.ResponseListener<List<FinancialCoin>>() {
                        @Override
                        public void onError(ResultError error) {
                            if (listener != null) listener.onError(error);
                        }

                        @Override
                        public void onSuccess(List<FinancialCoin> productCoins) {
                            loadCoinsWithRates(listener);
                        }
                    });
                    return;
                }

                Type type_2 = new TypeToken<List<FinancialCoin>>() {
                }.getType();
                // The restored coins carry the product lists from the last save, but
                // productsLoaded stays false, so the next call with this non-empty list runs
                // loadCoinsWithRates again.
                financialCoins = new Gson().fromJson(json, type_2);
                if (listener != null) listener.onSuccess(financialCoins);
            } else {
                if (productsLoaded) {
                    if (listener != null) listener.onSuccess(financialCoins);
                } else {
                    loadCoinsWithRates(listener);
                }
            }
        }
    }

    /**
     * 请求理财币种标
     */
    private static void requestFinancialCoins(final ApiRegistry.ResponseListener<List<FinancialCoin>> listener) {
        // This local copy hides the static field of the same name; the network is used only when
        // the list is null or empty.
        List<FinancialCoin> financialCoins = FinancialProductManager.financialCoins;
        if(financialCoins == null || financialCoins.size() == 0){
            ApiRegistry.resultHandler.getFinancialCoins(new ApiRegistry.ResponseListener<List<FinancialCoin>>() {
                @Override
                public void onError(ResultError error) {
                    if (listener != null) listener.onError(error);
                }

                @Override
                public void onSuccess(List<FinancialCoin> productCoins) {
                    // Replaces the static list with the server's list before notifying the
                    // listener.
                    FinancialProductManager.financialCoins = productCoins;
                    if (listener != null) listener.onSuccess(FinancialProductManager.financialCoins);
                }
            });
        }else{
            if (listener != null) listener.onSuccess(FinancialProductManager.financialCoins);
        }
    }

    private static void loadProducts(final ApiRegistry.ResponseListener<Map<Integer, ProductBean>> listener) {

        ApiRegistry.resultHandler.queryProductsCached(false, new ApiRegistry.ResponseListener<ProductQueryBean>() {
            @Override
            public void onError(ResultError error) {
                if (listener != null) listener.onError(error);
            }

            @Override
            public void onSuccess(ProductQueryBean queryBean) {
                // A null result leaves both caches as they were and calls no listener.
                if (queryBean == null)
                    return;
                List<ProductBean> allProducts = queryBean.getProducts();

                if (allProducts != null && allProducts.size() > 0) {
                    // Both caches are rebuilt on each non-empty result, replacing earlier
                    // contents.
                    productsById = new HashMap<>(allProducts.size());
                    productItems = new ArrayList<>(allProducts.size());
                    for (ProductBean product : allProducts) {
                        productsById.put(product.getId(), product);

                        // Only products with an English name become items; the id map still gets
                        // every product.
                        if (!TextUtils.isEmpty(product.getName_en())) {
                            productItems.add(new ItemProduct(product.getId(), product.getName_en(), product.getName_en()));
                        }
                    }

                    // Items are ordered by pid, ascending.
                    Collections.sort(productItems, new Comparator<ItemProduct>() {
                        @Override
                        public int compare(ItemProduct o1, ItemProduct o2) {
                            return Integer.compare(o1.getPid(), o2.getPid());
                        }
                    });
                    if (listener != null) listener.onSuccess(productsById);
                } else {
                    // An empty result stores empty caches so later getters answer at once, but
                    // this listener is not called.
                    productsById = new HashMap<>(0);
                    productItems = new ArrayList<>(0);
                }
            }
        });
    }


    /**
     * Collects the coin and symbol names of every coin that supports transfer, then moves USDT,
     * BTC and ETH to the front.
     */
    public static void getTransferSymbols(ApiRegistry.ResponseListener<List<String>> listener) {

        requestFinancialCoins(new ApiRegistry.ResponseListener<List<FinancialCoin>>() {
            @Override
            public void onError(ResultError error) {
                if (listener != null) listener.onError(error);
            }

            @Override
            public void onSuccess(List<FinancialCoin> coins) {
                List<String> transferList = new ArrayList<>(financialCoins.size());
                for (FinancialCoin coin : coins) {
                    if (coin.isSupportTransfer()) {
                        // The contains checks keep names unique when a coin equals its symbol or
                        // repeats across coins.
                        if (!transferList.contains(coin.getCoin())) {
                            transferList.add(coin.getCoin());
                        }
                        if (!transferList.contains(coin.getSymbol())) {
                            transferList.add(coin.getSymbol());
                        }
                    }
                }
                // Each present name is moved to index 0 in turn: ETH, then BTC, then USDT. So
                // [ABC, BTC, ETH, USDT] becomes [USDT, BTC, ETH, ABC].
                if (transferList.contains("ETH")) {
                    transferList.remove("ETH");
                    transferList.add(0, "ETH");
                }
                if (transferList.contains("BTC")) {
                    transferList.remove("BTC");
                    transferList.add(0, "BTC");
                }
                if (transferList.contains("USDT")) {
                    transferList.remove("USDT");
                    transferList.add(0, "USDT");
                }
                if (listener != null) listener.onSuccess(transferList);
            }
        });
    }
}
