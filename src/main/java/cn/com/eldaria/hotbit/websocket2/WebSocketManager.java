/*
 * Keeps one OkHttp WebSocket per process behind a lazily built singleton, and tracks an integer
 * status that gates both sending and reconnecting. connect2 opens a socket only when the network
 * is up and no attempt is pending or open. The listener sets status 2 on open and resets the
 * backoff, and it schedules a delayed reconnect on failure. When the server closes the socket, the
 * listener closes and discards the singleton, so the next getInstance builds a fresh manager.
 * Sends go through sendInternal, which starts a connection instead of sending when the socket is
 * not open. Reconnect tasks run on a main-looper Handler.
 */
package cn.com.eldaria.hotbit.websocket2;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import cn.com.eldaria.hotbit.MyApp;
import cn.com.eldaria.hotbit.android.network.http.response.CommonHeaderInterceptor;
import cn.com.eldaria.hotbit.android.network.http.response.WebRequestInterceptor;
import cn.com.eldaria.hotbit.model.SocketBean;
import cn.com.eldaria.hotbit.common.link.image.ApiConfig;
import cn.com.eldaria.hotbit.common.link.image.ApiUrls;
import cn.com.eldaria.hotbit.util.AppPrefs;
import cn.com.eldaria.hotbit.util2.LogUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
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

import okio.ByteString;

/**
 * WebSocket 长连接管理器（单例）。
 * <p>
 * 封装 OkHttp {@link WebSocket}，提供：
 * <ul>
 *   <li>连接状态（-1 断开 / 0 等待重连 / 1 连接中 / 2 已连接）；</li>
 *   <li>线性递增的断线重连（间隔 = {@code reconnectAttempts * RECONNECT_BASE_DELAY_MS}，封顶 {@code MAX_RECONNECT_DELAY_MS}）；</li>
 *   <li>换地址（{@link #changeUrl(String)}），并携带 cookie（lang/hotbit）。</li>
 * </ul>
 * 通过内部 {@link Builder} 在首次 {@link #getInstance()} 时构建。
 */
public class WebSocketManager implements SocketSession {

    /* 快速重连间隔基数：每一次重连延迟 = 尝试次数 * 该值（毫秒） */
    private static final int RECONNECT_BASE_DELAY_MS = 5000;
    /**
     * 120000 ms; with the 5000 ms base, the cap applies from attempt 24 onward (24 * 5000 =
     * 120000).
     */
    private static final long MAX_RECONNECT_DELAY_MS = 2 * 60 * 1000;

    /**
     * Starting at 5 makes the first retry before any successful open wait 25 s; cancelReconnect
     * resets this to 1, so after an open the waits run 5 s, 10 s, 15 s and so on.
     */
    private int reconnectAttempts = 5;

    /* -1 断开，0 等待重连，1 连接中，2 已连接 */
    private int status = -1;

    private boolean autoReconnect;
    private boolean manuallyClosed = false;
    /**
     * Static, so it outlives the singleton being cleared in onClosed; the next instance picks up
     * the last address through getUrl.
     */
    private static String socketUrl;
    private Context context;
    private OkHttpClient client;
    /**
     * Held while webSocket is reassigned in changeUrl and initWebSocket.
     */
    private Lock lock;
    /**
     * Built once, lazily, in initWebSocket; every reconnect reuses it until changeUrl replaces it.
     */
    private Request request;

    private static WebSocketManager instance;

    private WebSocket webSocket;

    private WebSocketListener listener;

    private Handler handler = new Handler(Looper.getMainLooper());
    private Gson gson;

    /**
     * Calls connect2 rather than connect, so a scheduled retry leaves manuallyClosed as it is.
     */
    private Runnable reconnectTask = () -> connect2();

    private WebSocketManager(Builder builder) {
        this.gson = new GsonBuilder().create();
        listener = new QuoteSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                // Status is set before super.onOpen, so anything super.onOpen triggers already
                // sees isConnected() as true.
                setStatus(2);
                super.onOpen(webSocket, response);
                cancelReconnect();
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                super.onFailure(webSocket, t, response);
                scheduleReconnect();
            }

            @Override
            public void onClosed(WebSocket webSocket, int code, String reason) {
                super.onClosed(webSocket, code, reason);
                // A server-side close marks the manager as manually closed, with status -1, and
                // drops the singleton; the next getInstance() creates a new client, listener and
                // connection.
                if (instance != null) {
                    instance.close();
                    instance = null;
                }
            }
        };
        this.context = builder.context;
        socketUrl = builder.url;
        this.autoReconnect = builder.autoReconnect;
        this.client = builder.client;
        this.lock = new ReentrantLock();
    }

    /**
     * Building the instance does not connect; the first connect(), send or changeUrl call opens
     * the socket.
     */
    public static WebSocketManager getInstance() {
        if (instance == null) {
            synchronized (WebSocketManager.class) {
                if (instance == null) {
                    instance = new Builder(MyApp.getInstance())
                            .client(createClient())
                            .autoReconnect(true)
                            .url2(getUrl())
                            .build4();
                }
            }
        }
        return instance;
    }

    /**
     * The status socket only receives pushes and holds no subscription, so there is nothing to
     * drop.
     */
    public void unsubscribe() {
    }

    @Override
    public boolean sendBean(SocketBean bean) {
        return sendMessage(gson.toJson(bean));
    }

    public static boolean hasInstance() {
        return instance != null;
    }

    /**
     * 用新地址重建连接；地址为空或与当前地址相同时仅确保已连接。
     */
    public WebSocketManager changeUrl(String url){
        // With no new address, or the same one, the current socket is kept and only connect() is
        // called.
        if(TextUtils.isEmpty(url)){
            return getInstance().connect();
        }
        if (!TextUtils.isEmpty(socketUrl) && socketUrl.equals(url)) {
            return getInstance().connect();
        }
        request = new Request.Builder().url(url).build();
        socketUrl = url;
        // Cancels every in-flight call on the client, including a pending handshake, before the
        // new socket opens.
        getInstance().client.dispatcher().cancelAll();
        if (webSocket != null) {
            webSocket.cancel();
        }
        try {
            lock.lockInterruptibly();
            // Opens directly, without going through connect2, so status stays as it was until
            // onOpen sets it to 2.
            webSocket = getInstance().client.newWebSocket(request, listener);
        } catch (InterruptedException e) {
            LogUtils.log("changeUrl报错："+e.getMessage());
        }finally {
            lock.unlock();
        }
        return instance;
    }

    private void disconnect() {
        // Already disconnected: nothing to cancel, though close() has still set manuallyClosed.
        if (status == -1) return;
        cancelReconnect();
        if (client != null) {
            client.dispatcher().cancelAll();
        }
        if (webSocket != null) {
            webSocket.cancel();
        }
        setStatus(-1);
    }

    @Override
    public void close() {
        // Blocks scheduleReconnect until connect() clears the flag.
        manuallyClosed = true;
        disconnect();
    }

    @Override
    public WebSocketManager connect() {
        manuallyClosed = false;
        connect2();
        return this;
    }

    private boolean sendInternal(Object msg) {
        boolean isSend = false;
        // The message is not queued: the call returns false after starting a connection, and the
        // caller must send it again once connected.
        if (webSocket == null || status != 2) {
            getInstance().connect();
            return isSend;
        }
        if (msg instanceof String) {
            isSend = webSocket.send((String) msg);
        } else if (msg instanceof ByteString) {
            isSend = webSocket.send((ByteString) msg);
        }
        // OkHttp returns false when it cannot enqueue the message, for example while the socket is
        // closing.
        if (!isSend) {
            scheduleReconnect();
        }
        return isSend;
    }

    @Override
    public boolean sendMessage(String msg) {
        LogUtils.print("WebSocket==sendMessage:"+msg);
        return sendInternal(msg);
    }

    /**
     * Synchronized, so the handler task and a caller cannot both pass the status check and open
     * two sockets; status -1 and 0 proceed, 1 and 2 do not.
     */
    private synchronized void connect2() {
        // With no network, no retry is scheduled here; a later connect() or send has to start the
        // connection again.
        if (!isNetworkAvailable(context)) {
            setStatus(-1);
            return;
        }
        int currentStatus = getStatus();
        if (currentStatus != 1 &&
                currentStatus != 2) {
            setStatus(1);
            initWebSocket();
        }
    }

    private void scheduleReconnect() {
        if (!autoReconnect | manuallyClosed) return;
        if (!isNetworkAvailable(context)) {
            setStatus(-1);
            return;
        }
        setStatus(0);
        // For example, attempts = 3 gives 15000 ms, and attempts = 30 gives 150000 ms, which is
        // capped to 120000.
        long delay = reconnectAttempts * RECONNECT_BASE_DELAY_MS;
        // Clears every pending callback on this handler, so at most one reconnect waits at a time.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(reconnectTask, Math.min(delay, MAX_RECONNECT_DELAY_MS));
        reconnectAttempts++;
    }

    private void initWebSocket() {
        if (client == null) {
            client = createClient();
        } else {
            // An existing client is reused with its in-flight calls cancelled, so an old handshake
            // cannot complete alongside the new one.
            client.dispatcher().cancelAll();
        }
        if(request==null){
            request = new Request.Builder().url(getUrl()).build();
        }
        if (webSocket != null) {
            webSocket.cancel();
        }
        try {
            lock.lockInterruptibly();
            webSocket = client.newWebSocket(request, listener);
        } catch (InterruptedException e) {
            LogUtils.log("initWebSocket报错："+e.getMessage());
        }finally {
            lock.unlock();
        }
    }

    private static OkHttpClient createClient() {
        return new OkHttpClient.Builder()
                .pingInterval(20, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .addInterceptor(new WebRequestInterceptor())
                .addInterceptor(new CommonHeaderInterceptor())
                .cookieJar(new CookieJar() {
                    @Override
                    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) { }

                    @Override
                    public List<Cookie> loadForRequest(HttpUrl url) {
                        // Matches by substring: cookies go only to a host contained in the
                        // configured WebSocket URL; every other host gets none.
                        if(ApiConfig.getWebSocketUrl().contains(url.host()))
                            return buildCookies(url);
                        else
                            return new ArrayList<>(0);
                    }
                })
                .build();
    }

    /**
     * Cookie 组装：lang，以及已保存时的 hotbit。
     */
    private static List<Cookie> buildCookies(HttpUrl url) {
        // Builds lang from the saved language, plus hotbit when a non-empty value is stored under
        // that key.
        String language = AppPrefs.getLanguage();
        String hotbit = AppPrefs.getSharedInstance().getString2("hotbit", "");
        List<Cookie> cookieList = new ArrayList<>(5);
        if (TextUtils.isEmpty(hotbit)) {
            cookieList.add(Cookie.parse(url, "lang=" + language));
        } else {
            cookieList.add(Cookie.parse(url, "lang=" + language));
            if (ApiUrls.useTestEnv) {
                cookieList.add(Cookie.parse(url, "hotbit=" + hotbit));
            } else {
                cookieList.add(Cookie.parse(url, "hotbit=" + hotbit));
            }
        }
        return cookieList;
    }

    public static String getUrl() {
        // Falls back to the main wss address and stores it in socketUrl, so later calls return the
        // same value.
        if(TextUtils.isEmpty(socketUrl)){
            socketUrl=ApiConfig.getWssMainUrl();
        }
        LogUtils.logTag("acmex_ip","wsWebSocket="+socketUrl);
        return socketUrl;
    }

    private int getStatus() {
        return status;
    }

    private void setStatus(int status) {
        this.status = status;
    }

    private void cancelReconnect() {
        if (handler != null) {
            handler.removeCallbacks(reconnectTask);
        }
        // Resets the backoff so that the next scheduled retry waits 5000 ms.
        reconnectAttempts = 1;
    }

    /**
     * 获取网络连接状态
     */
    private boolean isNetworkAvailable(Context context) {
        // Returns false for a null context, for no active network, or when the lookup throws;
        // callers then set status -1.
        if (context != null) {
            try {
                ConnectivityManager mgr = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo activeNetworkInfo = mgr.getActiveNetworkInfo();
                if (activeNetworkInfo != null) {
                    return activeNetworkInfo.isAvailable();
                }
            } catch (Exception e) {
                LogUtils.logTag("error", "WsManager获取网络状态报错:" + e.getMessage());
            }
        }
        return false;
    }

    @Override
    public boolean isConnected(){
        // Only 2 counts: a socket with its handshake pending (status 1) reports as not connected.
        return status==2;
    }

    /**
     * autoReconnect defaults to true; if client is left null, initWebSocket creates one on the
     * first connect.
     */
    public static final class Builder {
        private Context context;
        private boolean autoReconnect = true;
        private String url;
        private OkHttpClient client;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder client(OkHttpClient val) {
            client = val;
            return this;
        }


        public WebSocketManager build4() {
            return new WebSocketManager(this);
        }

        public Builder autoReconnect(boolean val) {
            autoReconnect = val;
            return this;
        }

        public Builder url2(String val) {
            url = val;
            return this;
        }
    }

}
