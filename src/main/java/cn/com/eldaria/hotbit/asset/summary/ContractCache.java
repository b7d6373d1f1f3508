/*
 * Keeps a static in-memory list of trade beans and serves it to callers through loadTrades. A call
 * either answers at once from the cached list, or asks ApiRegistry.socketService for a fresh
 * TradeBase, swaps its result into the list and then answers. When a fetch fails, a non-empty
 * cache answers in place of the error.
 */
package cn.com.eldaria.hotbit.asset.summary;

import cn.com.eldaria.hotbit.android.bean.contract.ContractAsset;
import cn.com.eldaria.hotbit.android.bean.contract.ContractConfig;
import cn.com.eldaria.hotbit.android.bean.contract2.CErrorMessage;
import cn.com.eldaria.hotbit.contract.bean.TradeBase;
import cn.com.eldaria.hotbit.contract.api.ApiRegistry;
import cn.com.eldaria.hotbit.net.socket.rx.transform.ErrorMappingSubscriber.Listener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ContractCache {

    public static final String BUY = "Buy";
    public static final String SELL = "Sell";

    public static Map<String, ContractAsset> contractAssets;
    public static Map<String, ContractConfig> contractConfigMap = new HashMap<>();
    private static List<ContractConfig> contractConfigList;

    public static boolean dataLoaded = false;
    public static String lastError = "";

    /**
     * Every callback receives this same list object, so a later refresh clears and refills what
     * earlier callers still hold.
     */
    private static List<TradeBase.Bean> tradeBeans = new ArrayList<>();

    @Deprecated
    public static void loadContractConfigs(boolean isRefresh, ApiRegistry.ResponseListener<List<ContractConfig>> callback) {
    }


    public static void loadTrades(final boolean needRefresh, Listener<List<TradeBase.Bean>> callback) {
        // The socket is skipped only when something is cached and no refresh is asked for; an
        // empty cache always fetches.
        if (!tradeBeans.isEmpty() && !needRefresh) {
            if (callback != null) {
                callback.onNext3(tradeBeans);
            }
            return;
        }

        Listener<TradeBase> c = new Listener<TradeBase>() {
            @Override
            public void onNext3(final TradeBase t) {
                tradeBeans.clear();
                // A null result leaves the cache empty after the clear above, and the callback
                // then gets an empty list.
                if (t.getResult() != null) {
                    tradeBeans.addAll(t.getResult());
                }
                if (null != callback) {
                    callback.onNext3( tradeBeans);
                }
            }

            @Override
            public void onError3(CErrorMessage error) {
                // An older, non-empty list beats the error, so callers see an error only when
                // nothing was ever cached.
                if (!tradeBeans.isEmpty()) {
                    if (null != callback) {
                        callback.onNext3( tradeBeans);
                    }
                } else {
                    if (null != callback) {
                        callback.onError3( error);
                    }
                }
            }
        };

        ApiRegistry.socketService.getTradeBase(c);
    }
}
