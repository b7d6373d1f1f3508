/*
 * Handles the WebSocket callbacks: it logs in on each new connection and decodes every incoming
 * frame into EventBus events or saved balances. Text frames and gzip binary frames both end in
 * dispatchMessage, which reads the JSON as a SocketResultBean and routes server pushes by method
 * and request responses by id. loginState and authAttempts are shared by all callbacks: onOpen
 * starts a login, response 103 finishes or fails it, an error with code 6 on another response
 * starts it again, and each close, failure or reconnect puts both back to 0 and resets the
 * socketRequester asset and balance fetching.
 */
package cn.com.eldaria.hotbit.util.webSocket;

import okio.ByteString;

import android.text.TextUtils;

import cn.com.eldaria.hotbit.android.bean.account.AppInfoBean;
import cn.com.eldaria.hotbit.android.bean.account.UserSign;
import cn.com.eldaria.hotbit.android.bean.event.NetworkStateEvent;
import cn.com.eldaria.hotbit.android.bean.event.SocketDealsUpdateEvent;
import cn.com.eldaria.hotbit.android.bean.event.SocketDepthUpdateEvent;
import cn.com.eldaria.hotbit.android.bean.event.SocketEvent;
import cn.com.eldaria.hotbit.android.bean.event.SocketKlineEvent;
import cn.com.eldaria.hotbit.android.bean.event.SocketOrderEvent;
import cn.com.eldaria.hotbit.android.bean.event.SocketSateAllEvent;
import cn.com.eldaria.hotbit.android.bean.socket.BalanceQueryBean;
import cn.com.eldaria.hotbit.android.bean.socket.BalanceUpdateBean;
import cn.com.eldaria.hotbit.android.bean.socket.ErrorMessage;
import cn.com.eldaria.hotbit.android.network.http.response.ResultError;
import cn.com.eldaria.hotbit.model.SocketBean;
import cn.com.eldaria.hotbit.model.SocketResultBean;
import cn.com.eldaria.hotbit.contract.api.ApiRegistry;
import cn.com.eldaria.hotbit.asset.summary.MarketUtils;
import cn.com.eldaria.hotbit.util.AppPrefs;
import cn.com.eldaria.hotbit.util2.LogUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * 事件回调默认实现
 */
public class WsManagerListener extends WebSocketListener2 {
    private final int bufferSize;
    /**
     * One Gson reused for every frame, first as SocketResultBean for routing and then as
     * BalanceUpdateBean or BalanceQueryBean for balances.
     */
    private final Gson gson = new GsonBuilder().create();
    // 0 未登录，1 正在登录中，2 正在查询登录用户信息， 3 已登录
    public int loginState = 0;

    /**
     * Counts app-info loads on this connection; fetchAppInfo runs only while it is 0, and it goes
     * back to 0 on open, on every close path and when an error message mentions authentication.
     */
    private int authAttempts = 0;


    public WsManagerListener() {
        this.bufferSize = 1024;
    }

    @Override
    public void onOpen(Response response) {
        LogUtils.log("WsManager-----服务器连接成功");

        // Cleared first so nothing from the previous connection decides whether this one logs in.
        loginState = 0;
        authAttempts = 0;
        ApiRegistry.socketRequester.resetAssetFetching();
        ApiRegistry.socketRequester.resetBalanceFetching();
        // So the new connection subscribes the pairs' state again (SocketSateAllEvent), logs in
        // again with the user's sign, and the open screens send their own queries and
        // subscriptions again on the reconnect event (NetworkStateEvent 200).
        SocketClient.getInstance().send(new SocketBean(SocketMethod.STATE_SUBSCRIBE_ALL, new JsonArray(), 135));
        final UserSign sign = MarketUtils.userSign;
        // The login request goes out only if the stored login flag is set, a sign exists and
        // authenticateSocket returns true; loginState 1 then waits for response 103.
        if (AppPrefs.isLoginState(true) && sign != null && ApiRegistry.socketRequester.authenticateSocket(sign)) {
            loginState = 1;
        }
        // Posted last, after the state subscription and any login request have been sent.
        EventBus.getDefault().post(new NetworkStateEvent(200));
    }

    @Override
    public void onMessage(String text) {
        LogUtils.log("WsManager接收消息=原始数据=" + text);

        dispatchMessage(text);
    }

    /**
     * 解压二进制
     */
    private String unzip(byte[] bytes) {

        // Gunzips the whole frame in 1024-byte chunks and decodes it as UTF-8; decompressed is set
        // only after the full read, so any failure returns an empty string, which dispatchMessage
        // drops. Both streams are closed in finally, each in its own try so one failed close
        // doesn't skip the other.
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        GZIPInputStream gzipInputStream = null;
        String decompressed = "";
        try {
            gzipInputStream = new GZIPInputStream(new ByteArrayInputStream(bytes));
            byte[] buffer = new byte[1024];
            int n;
            while ((n = gzipInputStream.read(buffer, 0, 1024)) != -1) {
                byteArrayOutputStream.write(buffer, 0, n);
            }
            decompressed = byteArrayOutputStream.toString("UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Throwable e) {
            // any other failure also yields an empty result
        } finally {
            try {
                if (gzipInputStream != null)
                    gzipInputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                byteArrayOutputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return decompressed;

    }

    @Override
    public void onBinaryMessage(ByteString byteMessage) {
        String unzipped = unzip(byteMessage.toByteArray());

        LogUtils.log("WsManager接收消息=unzip=" + unzipped);

        dispatchMessage(unzipped);
    }

    /**
     * Runs at most once per connection until authAttempts is reset: it needs loginState below 2
     * and no earlier attempt. Two failed 103 responses in a row load app info once, since the
     * second call sees authAttempts 1 and returns. A load error puts loginState back to 0 while
     * authAttempts stays 1, and success changes nothing here.
     */
    private void fetchAppInfo() {
        // 未开始登陆或收到未登录错误，主动查询
        if (loginState < 2) {
            if (authAttempts > 0) {
                return;
            }

            loginState = 2;
            ++authAttempts;

            ApiRegistry.apiService.loadAppInfo(new ApiRegistry.ResponseListener<AppInfoBean>() {
                @Override
                public void onSuccess(AppInfoBean appInfoBean) {}

                @Override
                public void onError(ResultError e) {
                    loginState = 0;
                }
            });
        }
    }

    private void dispatchMessage(String text) {
        // Null or empty text, including a failed unzip, is dropped before parsing.
        if (TextUtils.isEmpty(text)) return;

        try {
            SocketResultBean socketResultBean = gson.fromJson(text, SocketResultBean.class);
            // A non-null method marks a server push; without one the frame is the response to a
            // request and is routed by its id.
            if (socketResultBean.getMethod() != null) {
                // 主动推送数据
                String method = socketResultBean.getMethod();
                if (SocketMethod.DEPTH_UPDATE.equals(method)) {
                    // 深度数据
                    SocketDepthUpdateEvent socketDepthUpdateEvent = new SocketDepthUpdateEvent(SocketMethod.eventCode(socketResultBean.getMethod()), text);
                    EventBus.getDefault().post(socketDepthUpdateEvent);
                } else if (SocketMethod.STATE_UPDATE_ALL.equals(method)) {
                    // 全部币种数据
                    SocketSateAllEvent socketSateAllEvent = new SocketSateAllEvent(SocketMethod.eventCode(socketResultBean.getMethod()), text);
                    EventBus.getDefault().post(socketSateAllEvent);
                } else if (SocketMethod.DEALS_UPDATE.equals(method)) {
                    // 实时成交
                    SocketDealsUpdateEvent socketDealsUpdateEvent = new SocketDealsUpdateEvent(SocketMethod.eventCode(socketResultBean.getMethod()), text);
                    EventBus.getDefault().post(socketDealsUpdateEvent);
                } else if (SocketMethod.ORDER_UPDATE.equals(method)) {
                    SocketOrderEvent socketReset = new SocketOrderEvent(SocketMethod.eventCode(socketResultBean.getMethod()), text);
                    EventBus.getDefault().post(socketReset);
                } else if (SocketMethod.KLINE_UPDATE.equals(method)) {
                    SocketKlineEvent socketReset = new SocketKlineEvent(SocketMethod.eventCode(socketResultBean.getMethod()), text);
                    EventBus.getDefault().post(socketReset);
                } else if (SocketMethod.ASSET_UPDATE.equals(method)) {
                    // 资产变化
                    for (Map<String, BalanceQueryBean.AssetNumber> assets : gson.fromJson(text, BalanceUpdateBean.class).getParams()) {
                        ApiRegistry.socketRequester.saveBalances(false, assets, false);
                    }
                } else {
                    // Any other push, such as price.update, is posted as a plain SocketEvent with
                    // its eventCode, 130 in that case, or 0 for an unknown method.
                    SocketEvent socketReset = new SocketEvent(SocketMethod.eventCode(socketResultBean.getMethod()), text);
                    EventBus.getDefault().post(socketReset);
                }
            } else {
                int id = socketResultBean.getId();
                // 这些响应 id 不处理
                if (0 != id
                        && 119 != id
                        && 122 != id
                        && 125 != id
                        && 128 != id
                        && 140 != id
                ) {
                    if (113 == id) {
                        // 挂单
                        SocketOrderEvent socketOrderEvent = new SocketOrderEvent(113, text);
                        EventBus.getDefault().post(socketOrderEvent);
                    } else if (115 == id) {
                        // 历史K线
                        SocketKlineEvent socketOrderAndBalanceEvent = new SocketKlineEvent(115, text);
                        EventBus.getDefault().post(socketOrderAndBalanceEvent);
                    } else if (112 == id) {
                        // 深度信息
                        SocketDepthUpdateEvent event = new SocketDepthUpdateEvent(112, text);
                        EventBus.getDefault().post(event);
                    } else if (111 == id) {
                        // 资产查询
                        ApiRegistry.socketRequester.saveBalances(false, gson.fromJson(text, BalanceQueryBean.class).getResult(), true);
                    } else if (103 == id) {
                        // 登录事件
                        if (socketResultBean.getError() == null) {
                            // Only a 103 response without an error marks the socket logged in, and
                            // only then is the asset subscription with id 117 sent.
                            loginState = 3;

                            // 登录成功
                            EventBus.getDefault().post(new SocketEvent(142));

                            //订阅资金变化
                            SocketBean socketBean = new SocketBean(SocketMethod.ASSET_SUBSCRIBE, new JsonArray(), 117);
                            SocketClient.getInstance().send(socketBean);

                        } else {
                            // 失败
                            loginState = 0;

                            // loginState was just set to 0, so this load runs unless one already
                            // ran on this connection.
                            fetchAppInfo();
                        }
                    } else {
                        SocketEvent socketEvent = new SocketEvent(socketResultBean.getId(), text);
                        EventBus.getDefault().post(socketEvent);
                    }

                    // Runs after routing, so a response with an error is both posted as an event
                    // and may start a new login.
                    ErrorMessage error = socketResultBean.getError();
                    // 验证登陆失败，进行登陆
                    if (AppPrefs.isLoginState(true)
                            && socketResultBean.getError() != null
                            && error.getCode() == 6 &&
                            103 != id
                    ) {
                        // An authentication error clears authAttempts so fetchAppInfo may run
                        // again on this connection.
                        if (error.getMessage().contains("authentication")) {
                            authAttempts = 0;
                        }

                        final UserSign sign = MarketUtils.userSign;

                        if (sign != null) {
                            // Only state 0 sends a login, so responses that keep failing while a
                            // login is in flight or done don't each send another.
                            if (loginState == 0) {
                                // 未登陆状态，发起登录
                                if (ApiRegistry.socketRequester.authenticateSocket(sign)) {
                                    loginState = 1;
                                }
                            }
                        } else {
                            // Without a sign the app info is loaded instead, under the same
                            // once-per-connection limit.
                            fetchAppInfo();
                        }

                    }
                }
            }
        } catch (Exception e) {
            // malformed messages are ignored
        }
    }

    @Override
    public void onClosed(int code, String reason) {
        // onClosing, onFailure and onReconnecting below do the same reset, so the next onOpen
        // starts from state 0 with no attempts counted and the socketRequester fetching reset.
        loginState = 0;
        authAttempts = 0;
        LogUtils.log("WsManager-----服务器连接已关闭");

        ApiRegistry.socketRequester.resetAssetFetching();
        ApiRegistry.socketRequester.resetBalanceFetching();
    }

    @Override
    public void onClosing(int code, String reason) {
        loginState = 0;
        authAttempts = 0;
        LogUtils.log("WsManager-----服务器连接关闭中");

        ApiRegistry.socketRequester.resetAssetFetching();
        ApiRegistry.socketRequester.resetBalanceFetching();
    }

    @Override
    public void onFailure(Throwable t, Response response) {
        loginState = 0;
        authAttempts = 0;
        LogUtils.log("WsManager-----服务器连接失败");

        ApiRegistry.socketRequester.resetAssetFetching();
        ApiRegistry.socketRequester.resetBalanceFetching();

    }

    @Override
    public void onReconnecting() {
        loginState = 0;
        authAttempts = 0;
        LogUtils.log("WsManager-----服务器重连接中");

        ApiRegistry.socketRequester.resetAssetFetching();
        ApiRegistry.socketRequester.resetBalanceFetching();
    }
}
