/*
 * Keeps one process-wide OkHttp WebSocket to the contract socket URL and tracks it through four
 * status values. getInstance builds the manager lazily. connect opens a socket only when the
 * network is up and no connection is open or in progress. The listener marks the manager connected
 * on open, schedules a delayed retry on failure, and discards the singleton on close. Outgoing
 * beans are serialised with Gson and sent only while connected; otherwise a send just starts a
 * connection attempt.
 */
package cn.com.eldaria.hotbit.net.socket.message;

import okio.ByteString;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import cn.com.eldaria.hotbit.MyApp;
import cn.com.eldaria.hotbit.android.network.http.response.CommonHeaderInterceptor;
import cn.com.eldaria.hotbit.asset.summary.ContractCache;
import cn.com.eldaria.hotbit.common.link.image.ApiConfig;
import cn.com.eldaria.hotbit.model.MelodySocketBean;
import cn.com.eldaria.hotbit.model.SocketBean;
import cn.com.eldaria.hotbit.util2.LogUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

public class WebSocketManager implements SocketController {
    private static WebSocketManager instance;
    private static String url;
    /**
     * 2 × 60 × 1000 = 120000 ms caps a single retry delay; reconnectAttempts × 5000 reaches it at
     * 24 attempts.
     */
    private static final long MAX_RECONNECT_DELAY_MS = 2 * 60 * 1000;

    public static boolean isInitialized() {
        return instance != null;
    }

    /**
     * Each call builds a new client. OkHttp sends a WebSocket ping every 20 seconds, and every
     * request passes through the header interceptor and the cookie jar below.
     */
    private static OkHttpClient createHttpClient() {
        return new OkHttpClient.Builder()
                .pingInterval(20, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .addInterceptor(new CommonHeaderInterceptor())
                .cookieJar(new CookieJar() {
                    @NonNull
                    @Override
                    public List<Cookie> loadForRequest(@NonNull HttpUrl httpUrl) {
                        // When ContractCache.lastError is non-empty, its value goes out as an
                        // x-auth-token cookie on every request, including the WebSocket handshake;
                        // otherwise no cookie is added.
                        if (!TextUtils.isEmpty(ContractCache.lastError)) {
                            List<Cookie> cookies = new ArrayList<>();
                            cookies.add(Cookie.parse(httpUrl,"x-auth-token=" + ContractCache.lastError));
                            return cookies;
                        }
                        return Collections.emptyList();
                    }

                    // Nothing is stored here, so cookies set by the server are dropped and only
                    // the token above is ever sent.
                    @Override
                    public void saveFromResponse(@NonNull HttpUrl httpUrl, @NonNull List<Cookie> list) {

                    }
                })
                .build();
    }

    /**
     * The unsynchronised check skips locking once a manager exists, and the inner check stops two
     * threads that both saw null from building two managers. After onClosed clears instance, the
     * next call builds a fresh manager.
     */
    public static WebSocketManager getInstance() {
        if (instance == null)

            synchronized (WebSocketManager.class) {
                if (instance == null) {
                    instance = new Builder(MyApp.getInstance())
                            .setHttpClient(createHttpClient())
                            .setAutoReconnect(true)
                            .setUrl(getUrl())
                            .build3();
                }
            }
        return instance;
    }

    /**
     * The URL comes from ApiConfig only while the static field is empty, so a URL set by changeUrl
     * wins on later calls; the URL is logged on every call.
     */
    public static String getUrl() {
        if(TextUtils.isEmpty(url)){
            url = ApiConfig.getWsContract();
        }
        LogUtils.log("app_ip", "wsContract="+url);
        return url;
    }

    /**
     * 发送信息
     */
    private boolean send(Object msg) {

        // When the socket is absent or not connected, the message is dropped rather than queued,
        // false is returned and only a connection attempt starts. Callers needing delivery must
        // resend once isConnected is true.
        boolean isSend = false;
        //websocket不可用或者未连接的情况下不能发送消息
        if (socket == null || status != STATUS_CONNECTED) {
            getInstance().connect();
        } else {
            if (msg instanceof String)
                isSend = socket.send((String) msg);
            else if (msg instanceof ByteString)
                isSend = socket.send((ByteString) msg);

            //消息发送不成功则进入重连机制
            if (!isSend) {
                scheduleReconnect();
            }
        }

        return isSend;
    }


    /**
     * 判断网络是否可用
     */
    private boolean isNetworkAvailable(Context context) {
        // A null context, no active network or any exception while querying all count as offline.
        if (context != null) {
            try {
                ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext()
                        .getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo info = manager.getActiveNetworkInfo();
                if (info != null) {
                    return info.isAvailable();
                }

            } catch (Exception e) {
                LogUtils.log("error", "WsManager获取网络状态报错:" + e.getMessage());
            }
        }
        return false;
    }

    @Override
    public boolean isConnected() {
        return status == STATUS_CONNECTED;
    }

    public boolean isClosedByUser() {
        return closedByUser;
    }

    @Override
    public void close() {
        // Setting closedByUser first makes scheduleReconnect refuse to retry until connect clears
        // it.
        closedByUser = true;
        disconnect();
    }

    /**
     * Status is written by listener callbacks, tryConnect and scheduleReconnect. RECONNECT (0)
     * means a delayed retry is pending, and tryConnect proceeds from it as from DISCONNECTED.
     */
    public static final int STATUS_DISCONNECTED = -1;    // 连接失败
    public static final int STATUS_CONNECTING = 1;       // 连接中
    public static final int STATUS_CONNECTED = 2;        // 连接成功
    public static final int STATUS_RECONNECT = 0;        // 重连中
    private int status = STATUS_DISCONNECTED;

    @Override
    public boolean sendBean(SocketBean socketBean) {
        return sendMessage(gson.toJson(socketBean));
    }

    @Override
    public boolean sendMessage(String message) {
        LogUtils.debug("MelodySocket==sendMessage:"+message);
        return send(message);
    }

    @Override
    public boolean sendMelodyBean(MelodySocketBean socketBean) {
        return sendMessage(gson.toJson(socketBean));
    }

    //更换连接地址
    public WebSocketManager changeUrl(String wsContract) {
        // An empty or unchanged URL only calls connect. A new URL replaces the cached request and
        // static url, cancels all in-flight calls and the current socket, then opens a socket at
        // once. Status stays as it is until a listener callback changes it.
        if (TextUtils.isEmpty(wsContract)) {
            return getInstance().connect();
        }
        if (!TextUtils.isEmpty(url)) {
            if (url.equals(wsContract)) {
                return getInstance().connect();
            }
        }
        request = new Request.Builder().url(wsContract).build();
        url = wsContract;
        getInstance().httpClient.dispatcher().cancelAll();
        if (socket != null) socket.cancel();
        try {
            lock.lockInterruptibly();
            socket = getInstance().httpClient.newWebSocket(request, socketListener);
        } catch (InterruptedException e) {
            LogUtils.debug("changeUrl报错：" + e.getMessage());
        } finally {
            lock.unlock();
        }

        return instance;
    }

    private Lock lock;

    @Override
    public WebSocketManager connect() {
        closedByUser = false;
        tryConnect();
        return this;
    }

    /**
     * 尝试连接，随时可调用，不会重复连接
     */
    private synchronized void tryConnect() {
        // 无网络时不连接
        if (!isNetworkAvailable(context)) {
            setStatus(STATUS_DISCONNECTED);
            return;
        }

        // 避免重复连接
        int currentStatus = getStatus();
        // Because tryConnect is synchronized, this check and the switch to CONNECTING act as one
        // step, so concurrent callers of tryConnect start at most one attempt.
        if (currentStatus == STATUS_CONNECTED || currentStatus == STATUS_CONNECTING) {
            return;
        } else {
            setStatus(STATUS_CONNECTING);
        }

        connect3();

    }

    /**
     * 建立websocket连接
     */
    private void connect3() {
        // A reused client first has its queued and running calls cancelled; a null client is
        // replaced by a new one.
        if (httpClient == null) {
            httpClient = createHttpClient();
        } else {
            httpClient.dispatcher().cancelAll();
        }

        // The request is built once from getUrl and reused by later attempts, so only changeUrl,
        // which replaces it, switches the target.
        if (request == null)
            request = new Request.Builder().url(getUrl()).build();
        if (socket != null) socket.cancel();
        try {
            lock.lockInterruptibly();
            socket = httpClient.newWebSocket(request, socketListener);
        } catch (InterruptedException e) {
            LogUtils.debug("initWebSocket报错：" + e.getMessage());
        } finally {
            lock.unlock();
        }
    }

    /**
     * 更新连接状态
     */
    private void setStatus(int currentStatus) {
        status = currentStatus;
    }

    private void disconnect() {
        if (status == STATUS_DISCONNECTED) return;
        cancelReconnect();
        if (httpClient != null) httpClient.dispatcher().cancelAll();
        if (socket != null) socket.cancel();
        setStatus(STATUS_DISCONNECTED);
    }

    private boolean autoReconnect;
    private Request request;
    private Context context;
    private WebSocket socket;
    private WebSocketListener socketListener;
    private OkHttpClient httpClient;
    private boolean closedByUser = false;
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Because this starts at 5, the first retry before any successful open waits 5 × 5000 = 25000
     * ms. After cancelReconnect resets it to 1, the waits are 5 s, 10 s, 15 s and so on.
     */
    private int reconnectAttempts = 5;
    private static final int RECONNECT_STEP_MS = 5000;

    private int getStatus() {
        return status;
    }

    /**
     * 执行重连
     */
    private void scheduleReconnect() {
        //未开启自动重连或手动关闭之后不重连
        if (!autoReconnect | closedByUser) return;

        if (!isNetworkAvailable(context)) {
            setStatus(STATUS_DISCONNECTED);
            return;
        }
        setStatus(STATUS_RECONNECT);
        // With reconnectAttempts at 25 this gives 125000 ms, which the next line caps to 120000.
        long delay = reconnectAttempts * RECONNECT_STEP_MS;
        // Clearing every pending message on this handler means repeated failures leave a single
        // pending retry, using the latest delay.
        handler.removeCallbacksAndMessages(null); // 保证延迟重连的消息只有一个
        handler.postDelayed(reconnectRunnable, Math.min(delay, MAX_RECONNECT_DELAY_MS));
        reconnectAttempts++;
    }

    private void cancelReconnect() {
        if (handler != null) handler.removeCallbacks(reconnectRunnable);
        reconnectAttempts = 1;
    }

    /**
     * Posted on a main-looper Handler, so each retry runs tryConnect on the Android main thread.
     */
    private Runnable reconnectRunnable = this::tryConnect;

    private Gson gson = new GsonBuilder().create();


    /**
     * 构造方法
     */
    private WebSocketManager(Builder builder) {
        socketListener = new ContractSocketListener() {
            @Override
            public void onClosed(WebSocket webSocket, final int code, final String reason) {
                super.onClosed(webSocket, code, reason);
                // The closed manager gets closedByUser set, which blocks its retries. Nulling
                // instance makes the next getInstance build a new manager.
                if (instance != null) {
                    instance.close();
                    instance = null;
                }
            }

            @Override
            public void onFailure(WebSocket webSocket, final Throwable t, final Response response) {
                super.onFailure(webSocket, t, response);
                scheduleReconnect();
            }

            @Override
            public void onOpen(WebSocket webSocket, final Response response) {
                // Status becomes connected before the superclass callback, so send already accepts
                // messages while that callback runs. cancelReconnect then drops any pending retry
                // and restores the 5 s first step.
                setStatus(STATUS_CONNECTED);
                super.onOpen(webSocket, response);
                cancelReconnect();
            }
        };
        this.context = builder.context;
        // url is static, so this assignment overwrites the shared cached URL for the whole
        // process.
        this.url = builder.url;
        this.autoReconnect = builder.autoReconnect;
        httpClient = builder.httpClient;
        lock = new ReentrantLock();
    }

    public final static class Builder {
        private boolean autoReconnect = true;
        private String url;
        private Context context;
        private OkHttpClient httpClient;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setHttpClient(OkHttpClient httpClient) {
            this.httpClient = httpClient;
            return this;
        }

        public WebSocketManager build3() {
            return new WebSocketManager(this);
        }

        public Builder setAutoReconnect(boolean autoReconnect) {
            this.autoReconnect = autoReconnect;
            return this;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

    }


}
