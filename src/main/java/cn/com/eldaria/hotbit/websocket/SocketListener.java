/*
 * Receives WebSocket frames, turns each into JSON text and routes it: binary frames are gunzipped
 * first, and text frames go straight to dispatchMessage. Messages with a method field are pushes,
 * routed by method name to EventBus events or the balance store; messages without one are replies,
 * routed by numeric id. subscribeState and retryCount drive recovery from an auth error, which
 * either calls authenticateServer with MarketUtils.userSign or starts a single loadAppInfo. A
 * successful reply to id 103 subscribes to asset updates. Opening, closing or failing the socket
 * resets both counters and the asset fetch state.
 */
package cn.com.eldaria.hotbit.websocket;

import okio.ByteString;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import cn.com.eldaria.hotbit.android.bean.account.AppInfoBean;
import cn.com.eldaria.hotbit.android.bean.event.SocketDealsUpdateEvent;
import cn.com.eldaria.hotbit.android.bean.event.SocketDepthUpdateEvent;
import cn.com.eldaria.hotbit.android.bean.event.SocketEvent;
import cn.com.eldaria.hotbit.android.bean.event.SocketKlineEvent;
import cn.com.eldaria.hotbit.android.bean.event.etf.ETFMessageEvent;
import cn.com.eldaria.hotbit.android.bean.event.etf.ETFOrderEvent;
import cn.com.eldaria.hotbit.android.bean.event.etf.ETFPairsUpdateEvent;
import cn.com.eldaria.hotbit.android.bean.socket.BalanceQueryBean;
import cn.com.eldaria.hotbit.android.bean.socket.BalanceUpdateBean;
import cn.com.eldaria.hotbit.android.bean.socket.ErrorMessage;
import cn.com.eldaria.hotbit.android.network.http.response.ResultError;
import cn.com.eldaria.hotbit.contract.api.ApiRegistry;
import cn.com.eldaria.hotbit.asset.summary.MarketUtils;
import cn.com.eldaria.hotbit.util.AppPrefs;
import cn.com.eldaria.hotbit.model.SocketBean;
import cn.com.eldaria.hotbit.model.SocketResultBean;
import cn.com.eldaria.hotbit.util2.LogUtils;
import cn.com.eldaria.hotbit.util.webSocket.SocketMethod;

import com.google.gson.Gson;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import org.greenrobot.eventbus.EventBus;

public class SocketListener extends WebSocketListener {
    private final Gson gson = new Gson();

    /**
     * Chunk size for each read of decompressed data.
     */
    private final int bufferSize = 1024;
    /**
     * Set to 1 after authenticateServer returns true, 2 while loadAppInfo is pending, and 3 after
     * id 103 succeeds and asset.subscribe is sent; 0 means none of these is in progress.
     */
    public int subscribeState = 0;
    /**
     * Allows one loadAppInfo per connection; open, close, failure or an authentication error
     * message reset it.
     */
    private int retryCount = 0;

    /**
     * Returns an empty string if the data is not valid gzip or reading fails, and dispatchMessage
     * ignores empty input. Reads in 1024-byte chunks: a 2500-byte payload takes reads of 1024,
     * 1024 and 452 before -1.
     */
    private String gunzip(byte[] input) {
        String decompressedStr = "";
        ByteArrayInputStream inputStream = null;
        GZIPInputStream gzipInputStream = null;
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try {
            inputStream = new ByteArrayInputStream(input);
            gzipInputStream = new GZIPInputStream(inputStream);

            byte[] buffer = new byte[bufferSize];
            int bytesRead;

            while ((bytesRead = gzipInputStream.read(buffer, 0, bufferSize)) != -1) {
                byteArrayOutputStream.write(buffer, 0, bytesRead);
            }

            // Decoding happens only after the whole stream is collected, so a multi-byte character
            // split across two chunks still decodes correctly.
            decompressedStr = byteArrayOutputStream.toString("UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (gzipInputStream != null) {
                try {
                    gzipInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (byteArrayOutputStream != null) {
                try {
                    byteArrayOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return decompressedStr;
    }

    private void dispatchMessage(String res) {
        if (TextUtils.isEmpty(res)) {
            return;
        }
        // Any exception, including malformed JSON, is swallowed, so a bad frame is simply dropped.
        try {
            SocketResultBean socketResultBean = gson.fromJson(res, SocketResultBean.class);
            if (socketResultBean.getMethod() != null) {
                String method = socketResultBean.getMethod();
                if (("depth.update").equals(method)) {//深度 行情深度
                    EventBus.getDefault().post(new SocketDepthUpdateEvent(127, res));
                } else if ("state.updateall".equals(method)) {//ETF
                    EventBus.getDefault().post(new ETFPairsUpdateEvent(136, res));
                } else if ("deals.update".equals(method)) {//最新成交
                    EventBus.getDefault().post(new SocketDealsUpdateEvent(139, res));
                } else if ("order.update".equals(method)) {// ETF成交
                    EventBus.getDefault().post(new ETFOrderEvent(121, res));
                } else if ("kline.update".equals(method)) {//k线推送
                    EventBus.getDefault().post(new SocketKlineEvent(124, res));
                } else if ("asset.update".equals(method)) {
                    // An asset.update carries a list of maps; each map is saved separately with a
                    // last argument of false, while the reply to id 111 passes true.
                    for (Map<String, BalanceQueryBean.AssetNumber> assets : gson.fromJson(res, BalanceUpdateBean.class).getParams()) {
                        ApiRegistry.socketRequester.saveBalances(true, assets, false);
                    }
                } else {
                    // Methods not listed above are still forwarded, with the event code looked up
                    // from the method name.
                    EventBus.getDefault().post(new ETFMessageEvent(SocketMethod.eventCode(socketResultBean.getMethod()), res));
                }
            } else {
                int id = socketResultBean.getId();
                // Returning here also skips the auth-error check below for these ids.
                if (0 == id || 119 == id || 122 == id || 125 == id || 128 == id || 140 == id) {
                    // 这些请求的回复不做处理
                    return;
                } else if (112 == id) {
                    EventBus.getDefault().post(new SocketDepthUpdateEvent(112, res));
                } else if (115 == id) {
                    EventBus.getDefault().post(new SocketKlineEvent(115, res));
                } else if (113 == id) {
                    EventBus.getDefault().post(new ETFOrderEvent(113, res));
                } else if (111 == id) {
                    ApiRegistry.socketRequester.saveBalances(true, gson.fromJson(res, BalanceQueryBean.class).getResult(), true);
                } else if (103 == id) {
                    ApiRegistry.socketRequester.resetAssetFetching();
                    if (socketResultBean.getError() == null) {
                        subscribeState = 3;
                        SocketBean socketBean = new SocketBean("asset.subscribe", new com.google.gson.JsonArray(), 117);
                        SocketManager.getInstance().send(socketBean);
                    } else {
                        subscribeState = 0;
                        fetchAppInfo();
                    }
                } else if (114 == id) {
                    EventBus.getDefault().post(new SocketEvent(socketResultBean.getId(), res));
                } else {
                    EventBus.getDefault().post(new ETFMessageEvent(socketResultBean.getId(), res));
                }
                ErrorMessage error = socketResultBean.getError();
                // Only for a logged-in user, error code 6 and any id but 103, which handled its
                // own error above. For example, an error message containing "authentication" while
                // subscribeState is 0 and userSign is set resets retryCount and calls
                // authenticateServer. If that returns true the state becomes 1, so later errors
                // don't resend.
                if (AppPrefs.isLoginState(true) && error != null && error.getCode() == 6 && 103 != id) {
                    if (error.getMessage().contains("authentication")) {
                        retryCount = 0;
                    }
                    if (MarketUtils.userSign != null) {
                        if (subscribeState == 0 && ApiRegistry.socketRequester.authenticateServer(MarketUtils.userSign)) {
                            subscribeState = 1;
                        }
                    } else {
                        fetchAppInfo();
                    }
                }
            }
        } catch (Exception ignored) {

        }
    }

    private void fetchAppInfo() {
        // Blocks while a fetch or a later step is in progress, and after one attempt on this
        // connection.
        if (subscribeState >= 2 || retryCount > 0) {
            return;
        }
        subscribeState = 2;
        retryCount++;
        // onSuccess leaves subscribeState at 2, so no further fetch runs until a lifecycle
        // callback resets it. onError sets it back to 0 but retryCount stays 1, so another fetch
        // still waits for retryCount to be reset.
        ApiRegistry.apiService.loadAppInfo(new ApiRegistry.ResponseListener<AppInfoBean>() {
            @Override
            public void onSuccess(AppInfoBean appInfoBean) {

            }

            @Override
            public void onError(ResultError error) {
                subscribeState = 0;
            }
        });
    }

    @Override
    public void onClosed(WebSocket webSocket, final int code, final String reason) {
        // Close, failure and open all reset the same state, so each new connection starts the auth
        // flow from scratch.
        subscribeState = 0;
        retryCount = 0;
        ApiRegistry.socketRequester.resetAssetFetching();
        LogUtils.log("ETFSocket,已经关闭");
    }

    @Override
    public void onFailure(WebSocket webSocket, final Throwable t, final Response response) {
        subscribeState = 0;
        retryCount = 0;
        ApiRegistry.socketRequester.resetAssetFetching();
        LogUtils.log("ETFSocket,连接失败或者暂停连接");
    }

    @Override
    public void onMessage(@NonNull WebSocket webSocket, @NonNull String text) {
        LogUtils.log("ETFSocket,接收消息=原始数据=" + text);//接收文本消息
        dispatchMessage(text);
    }

    @Override
    public void onOpen(WebSocket webSocket, final Response response) {
        LogUtils.log("ETFSocket,连接成功");
        ApiRegistry.socketRequester.resetAssetFetching();
        subscribeState = 0;
        retryCount = 0;
    }

    @Override
    public void onMessage(WebSocket webSocket, final ByteString bytes) {
        // Binary frames are treated as gzip; a failed gunzip yields an empty string, which
        // dispatchMessage drops.
        String res = gunzip(bytes.toByteArray());
        LogUtils.log("ETFSocket,接收消息=unzip=" + res);
        dispatchMessage(res);
    }

}
