/*
 * Sends auth, ping, balance and unsubscribe messages over several socket clients (SocketClient,
 * SocketManager and two WebSocketManager classes). Balance replies go into static account maps in
 * MarketUtils. Three AtomicBoolean flags mark fetches in progress: the query methods set them when
 * a send succeeds, and saveBalances or the reset methods clear them. Unless forced, a query sends
 * nothing once its MarketUtils map is filled. saveBalances then swaps in the new map and posts
 * SocketEvent(141).
 */
package cn.com.eldaria.hotbit.contract.api;

import cn.com.eldaria.hotbit.android.bean.account.UserSign;
import cn.com.eldaria.hotbit.android.bean.event.SocketEvent;
import cn.com.eldaria.hotbit.android.bean.socket.BalanceQueryBean;
import cn.com.eldaria.hotbit.android.bean.financial.AssetBean;
import cn.com.eldaria.hotbit.android.network.http.response.ResultError;
import cn.com.eldaria.hotbit.asset.summary.MarketCoinCache;
import cn.com.eldaria.hotbit.asset.summary.MarketUtils;
import cn.com.eldaria.hotbit.db.DbHelper;
import cn.com.eldaria.hotbit.model.UserAccountsListEntity;
import cn.com.eldaria.hotbit.util.DecimalUtils;
import cn.com.eldaria.hotbit.net.socket.rx.transform.ResultSubscriber;
import cn.com.eldaria.hotbit.websocket.SocketManager;
import cn.com.eldaria.hotbit.websocket2.WebSocketManager;
import cn.com.eldaria.hotbit.model.SocketBean;
import cn.com.eldaria.hotbit.util.webSocket.SocketClient;

import com.google.gson.Gson;
import com.google.gson.JsonArray;

import org.greenrobot.eventbus.EventBus;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class SocketRequester {

    /**
     * Set by queryBalance to whether its send succeeded; cleared by saveBalances(false, ...) or
     * resetBalanceFetching.
     */
    private AtomicBoolean balanceFetching = new AtomicBoolean(false);
    /**
     * Read by fetchAssets to skip a refresh; cleared when refreshUserAssets reports a result or an
     * error, or by resetAssetFetching.
     */
    private AtomicBoolean assetFetching = new AtomicBoolean(false);
    /**
     * Set by queryCserverBalance to whether its send succeeded; cleared by saveBalances(true, ...)
     * or resetCserverBalanceFetching.
     */
    private AtomicBoolean cserverBalanceFetching = new AtomicBoolean(false);

    /**
     * Builds params in the order uid, time, from, sign, with id 103, serialises the bean with Gson
     * and sends the text on SocketClient. It is the same request as authenticateServer, sent on
     * another socket.
     */
    public Boolean authenticateSocket(UserSign userSign) {
        JsonArray paramsArray = new JsonArray();
        paramsArray.add(userSign.getUid());
        paramsArray.add(userSign.getTime());
        paramsArray.add(userSign.getFrom());
        paramsArray.add(userSign.getSign());
        SocketBean bean = new SocketBean("server.auth2", paramsArray, 103);
        String message = new Gson().toJson(bean);
        return SocketClient.getInstance().sendMessage(message);
    }

    public void resetAssetFetching() {
        assetFetching.set(false);
    }

    public void resetBalanceFetching() {
        balanceFetching.set(false);
    }

    public void resetCserverBalanceFetching() {
        cserverBalanceFetching.set(false);
    }

    /**
     * Returns true on every path. A refresh is requested only when forced or when
     * MarketUtils.marginAccounts is still null, and none is requested while assetFetching is set.
     */
    public boolean fetchAssets(boolean force) {
        if (assetFetching.get()) return true;
        if (force || MarketUtils.marginAccounts == null) {
            ApiRegistry.apiService.refreshUserAssets(new ResultSubscriber.Callback2<Map<String, AssetBean>>() {
                @Override
                public void onNext2(Map<String, AssetBean> result) {
                    assetFetching.set(false);
                }

                @Override
                public void onError2(ResultError error) {
                    assetFetching.set(false);
                }
            });
            return true;
        }
        return true;
    }

    public void sendPing() {
        // Pings all three sockets and ignores their results; the third uses method "ping" rather
        // than "server.ping".
        SocketClient.getInstance().sendBean(new SocketBean("server.ping", new JsonArray(), 0));
        SocketManager.getInstance().send(new SocketBean("server.ping", new JsonArray(), 0));
        WebSocketManager.getInstance().sendBean(new SocketBean("ping", new JsonArray(), 0));
    }

    public boolean queryBalance(boolean force) {
        // A non-forced call with the spot map already filled returns true at once, without
        // sending.
        if (!force && MarketUtils.accountsBySymbol != null) return true;
        boolean sent = SocketClient.getInstance().sendBean(new SocketBean("balance.query", new JsonArray(), 0x6f));
        // The flag mirrors the send result, so a failed send leaves no fetch marked in progress.
        balanceFetching.set(sent);
        return sent;
    }

    public boolean queryCserverBalance(boolean force) {
        if (!force && MarketUtils.cryptoAccounts != null) return true;
        // Same request as queryBalance, on SocketManager, with its skip check against
        // cryptoAccounts.
        boolean sent = SocketManager.getInstance().send(new SocketBean("balance.query", new JsonArray(), 0x6f));
        cserverBalanceFetching.set(sent);
        return sent;
    }

    /**
     * Stores a balance.query reply (replace) or an asset.update push (merged into the held map) in
     * the spot or ETF holder the way the wallet tab's saveAccountAssets does, then posts
     * SocketEvent(141).
     */
    public void saveBalances(boolean etf, Map<String, BalanceQueryBean.AssetNumber> assets, boolean replace) {
        if (assets == null) return;
        Map<String, UserAccountsListEntity.DataEntity> old = etf ? MarketUtils.cryptoAccounts : MarketUtils.accountsBySymbol;
        // With replace set or no held map, start empty; otherwise work on a copy, so the held map
        // is swapped whole rather than changed in place.
        Map<String, UserAccountsListEntity.DataEntity> temp = replace || old == null ? new HashMap<>() : new HashMap<>(old);
        for (Map.Entry<String, BalanceQueryBean.AssetNumber> e : assets.entrySet()) {
            String key = e.getKey();
            // Removing first lets a null value or a zero total erase the coin: an update with
            // available 0 and freeze 0 drops a coin held before.
            temp.remove(key);
            if (e.getValue() == null) continue;
            BigDecimal total = DecimalUtils.add3(e.getValue().getAvailable(), e.getValue().getFreeze());
            if (total.compareTo(BigDecimal.ZERO) <= 0) continue;
            UserAccountsListEntity.DataEntity value = new UserAccountsListEntity.DataEntity(key, e.getValue().getAvailable(), e.getValue().getFreeze());
            value.setPrec_show(DbHelper.getDBInstance().getCoinPrecShow(key));
            double price = MarketCoinCache.getUsdPrice(key);
            // A negative cached price counts as no price and gives 0.0; price 2.5 and total 4 give
            // 10.0.
            value.setSumUSDT(price < 0 ? 0.0 : price * total.doubleValue());
            temp.put(key, value);
        }
        BigDecimal sum = BigDecimal.ZERO;
        // Sums the USD values through DecimalUtils.add3 on their string forms.
        for (UserAccountsListEntity.DataEntity value : temp.values()) sum = DecimalUtils.add3(sum.toString(), String.valueOf(value.getSumUSDT()));
        if (etf) {
            // The ETF map always lists USDT, as in saveAccountAssets.
            if (!temp.containsKey("USDT")) {
                UserAccountsListEntity.DataEntity usdt = new UserAccountsListEntity.DataEntity("USDT", "0", "0");
                usdt.setPrec_show(DbHelper.getDBInstance().getCoinPrecShow("USDT"));
                temp.put("USDT", usdt);
            }
            // The USDT placeholder is added after the sum and holds zero, so the total is
            // unchanged.
            MarketUtils.cryptoAccounts = temp;
            // The ETF total goes to cachedBtcRate and the spot total to cachedUsdtRate; each map
            // and its total are written together before the flag is cleared.
            MarketUtils.cachedBtcRate = sum.doubleValue();
            cserverBalanceFetching.set(false);
        } else {
            MarketUtils.accountsBySymbol = temp;
            MarketUtils.cachedUsdtRate = sum.doubleValue();
            balanceFetching.set(false);
        }
        // Posted in both branches after the swap, so handlers of event 141 read the new map.
        EventBus.getDefault().post(new SocketEvent(141));
    }

    public Boolean authenticateCserver(UserSign userSign) {
        JsonArray paramsArray = new JsonArray();
        paramsArray.add(userSign.getUid());
        paramsArray.add(userSign.getTime());
        paramsArray.add(userSign.getFrom());
        paramsArray.add(userSign.getSign());
        // Unlike the two server.auth2 senders, this passes the bean itself, with id 0xfa1, to the
        // contract WebSocketManager rather than a serialised string.
        return cn.com.eldaria.hotbit.net.socket.message.WebSocketManager.getInstance().sendBean(new SocketBean("cserver.auth2", paramsArray, 0xfa1));
    }

    public Boolean authenticateServer(UserSign userSign) {
        JsonArray paramsArray = new JsonArray();
        paramsArray.add(userSign.getUid());
        paramsArray.add(userSign.getTime());
        paramsArray.add(userSign.getFrom());
        paramsArray.add(userSign.getSign());
        SocketBean bean = new SocketBean("server.auth2", paramsArray, 103);
        String message = new Gson().toJson(bean);
        // Same message as authenticateSocket, sent on SocketManager.
        return SocketManager.getInstance().sendMessage(message);
    }

    /**
     * Covers the three sockets that sendPing uses; the contract socket is left alone.
     */
    public void unsubscribeAll() {
        SocketClient.getInstance().unsubscribe();
        SocketManager.getInstance().unsubscribe();
        WebSocketManager.getInstance().unsubscribe();
    }

    /**
     * Connects again each socket that is not connected, as when the network comes back. The futures
     * socket only when it was open before the drop (its manager made and not closed since): one the
     * Futures tab never opened, or closed, stays shut, so the tab's own connect brings the 1003 that
     * subscribes the user's private data.
     */
    public void reconnect() {
        SocketClient spotSocket = SocketClient.getInstance();
        // A socket that is still connecting is also skipped, so a reconnect already in flight is
        // not started twice.
        if (spotSocket.getStatus() != SocketClient.STATUS_CONNECTED && spotSocket.getStatus() != SocketClient.STATUS_CONNECTING) spotSocket.reconnect();
        if (!SocketManager.getInstance().isConnected()) SocketManager.getInstance().start();
        if (!WebSocketManager.getInstance().isConnected()) WebSocketManager.getInstance().connect();
        // getInstance on the contract manager is reached only after isInitialized reports true.
        if (!cn.com.eldaria.hotbit.net.socket.message.WebSocketManager.isInitialized()) return;
        cn.com.eldaria.hotbit.net.socket.message.WebSocketManager contractSocket = cn.com.eldaria.hotbit.net.socket.message.WebSocketManager.getInstance();
        if (!contractSocket.isConnected() && !contractSocket.isClosedByUser()) contractSocket.connect();
    }

    /**
     * Each guard is checked before its getInstance call. SocketManager is destroyed, while the
     * other two are only closed, and the contract socket is left alone.
     */
    public void disconnectIfConnected() {
        if (SocketClient.isConnected()) {
            SocketClient.getInstance().close();
        }
        if (SocketManager.isInitialized()) {
            SocketManager.getInstance().destroy();
        }
        if (WebSocketManager.hasInstance()) {
            WebSocketManager.getInstance().close();
        }
    }
}
