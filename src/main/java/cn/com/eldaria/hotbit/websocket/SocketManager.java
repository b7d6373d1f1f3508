/*
 * Holds one OkHttp WebSocket connection as a lazily built singleton and keeps it alive. start
 * clears the manual-close flag and opens a socket when the network is up and none is open or
 * pending. The socket's listener then marks it connected, subscribes to all state pushes and
 * fetches assets for a logged-in user. Failures and failed sends schedule a delayed retry on the
 * main-thread handler, with a delay that grows per attempt up to a cap, while destroy stops
 * retries. A server close destroys the singleton, so the next getInstance builds a new one.
 */
package cn.com.eldaria.hotbit.websocket;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import cn.com.eldaria.hotbit.MyApp;
import cn.com.eldaria.hotbit.android.network.http.response.CommonHeaderInterceptor;
import cn.com.eldaria.hotbit.contract.api.ApiRegistry;
import cn.com.eldaria.hotbit.common.link.image.ApiConfig;
import cn.com.eldaria.hotbit.util.AppPrefs;
import cn.com.eldaria.hotbit.model.SocketBean;
import cn.com.eldaria.hotbit.util2.LogUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;

public class SocketManager implements SocketClient {

    private static final long MAX_RECONNECT_DELAY = 2 * 60 * 1000; // 最长重连间隔，单位毫秒
    /**
     * Delay step in milliseconds: a pending retry waits reconnectAttempts times this, e.g. 5 ×
     * 5000 = 25000 ms on a fresh instance.
     */
    private static final int RECONNECT_BASE_DELAY = 5 * 1000;

    private int status = STATUS_DISCONNECTED;

    private boolean autoReconnect;
    /**
     * Set by destroy and cleared by start; while it is set, scheduleReconnect does nothing.
     */
    private boolean manuallyClosed = false;

    private Gson gson;
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Starts at 5, but cancelReconnect resets it to 1 on each open or disconnect, so the first
     * retry of a never-opened instance waits 25 s and later first retries wait 5 s.
     */
    private int reconnectAttempts = 5;// 重连次数



    private static SocketManager instance;

    private WebSocket webSocket;
    private OkHttpClient client;
    private Request request;
    private Context context;
    private Lock lock;
    /**
     * Static, yet the constructor and changeUrl assign it through the instance, so getUrl and
     * every instance share one value.
     */
    private static String url;//地址


    /**
     * 获取单例
     */
    public static synchronized SocketManager getInstance() {
        // Synchronized so two threads cannot both build the singleton; the builder takes its
        // address from getUrl and a new client from createClient.
        return instance == null ?
                instance = new SocketManager.Builder(MyApp.getInstance())
                        .setClient(createClient())
                        .setAutoReconnect(true)
                        .setUrl(getUrl())
                        .build2()
                : instance;
    }

    public static String getUrl() {
        // Asks ApiConfig only while the cached value is null or empty; after that the cached value
        // is returned until changeUrl replaces it.
        if(TextUtils.isEmpty(url)){
            url = ApiConfig.getWsEtfSocket();
        }
        LogUtils.i("hotbit_ip", "wsETFSocket=" + url);
        return url;
    }

    private static OkHttpClient createClient() {
        // Sends a ping every 20 seconds to keep the socket alive and runs the common header
        // interceptor on each request.
        return  new OkHttpClient.Builder()
                .pingInterval(20, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)//连接失败后重试
                //在这里设置头部拦截器方法。
                .addInterceptor(new CommonHeaderInterceptor())
                .build();
    }



    public final static class Builder {

        private String url;
        private Context context;
        private OkHttpClient client;
        private boolean autoReconnect = true;

        public Builder(Context val) {
            this.context = val;
        }

        public SocketManager.Builder setClient(OkHttpClient val) {
            this.client = val;
            return this;
        }

        public SocketManager build2() {
            return new SocketManager(this);
        }

        public SocketManager.Builder setAutoReconnect(boolean val) {
            this.autoReconnect = val;
            return this;
        }

        public SocketManager.Builder setUrl(String val) {
            this.url = val;
            return this;
        }
    }

    private SocketManager(SocketManager.Builder builder) {
        this.context = builder.context;
        this.url = builder.url;
        this.autoReconnect = builder.autoReconnect;
        this.client = builder.client;
        gson = new GsonBuilder().create();
        lock = new ReentrantLock();
    }


    @Override
    public boolean isConnected() {
        return this.status == STATUS_CONNECTED;
    }

    /**
     * Synchronized so concurrent callers cannot both pass the status check and open two sockets;
     * with no network it only marks the status disconnected.
     */
    private synchronized void checkNetworkAndConnect() {
        if (!isNetworkAvailable(this.context)) {
            this.setStatus(STATUS_DISCONNECTED);
            return;
        }
        int status = getStatus();
        if (status != STATUS_CONNECTED && status != STATUS_CONNECTING) {
            setStatus(STATUS_CONNECTING);
            connect();
        }
    }

    /**
     * Posted on the main-looper handler, so each delayed reconnect runs on the main thread.
     */
    private Runnable reconnectTask = () -> checkNetworkAndConnect();

    private WebSocketListener socketListener = new SocketListener(){

        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            // The status must be connected before the send below, because sendInternal writes only
            // when connected and would otherwise restart instead of subscribing.
            setStatus(STATUS_CONNECTED);
            super.onOpen(webSocket, response);
            // Drops any pending retry and resets the attempt counter to 1 for the next outage.
            cancelReconnect();
            send(new SocketBean(SocketMethods.STATE_SUBSCRIBE_ALL,new JsonArray(),135));
            if(AppPrefs.isLoginState(true)) {
                ApiRegistry.socketRequester.fetchAssets(false);
            }
        }

        @Override
        public void onClosed(WebSocket webSocket, final int code, final String reason) {
            super.onClosed(webSocket, code, reason);
            // Dropping the singleton here means a later getInstance builds a new manager with a
            // new client.
            if (instance != null) {
                instance.destroy();
                instance = null;
            }
        }

        @Override
        public void onFailure(WebSocket webSocket, final Throwable t, final Response response) {
            super.onFailure(webSocket, t, response);
            scheduleReconnect();
        }

    };



    private void connect(){
        if (client == null) {
            client = createClient();
        }else{
            // Cancels every queued and running call of a reused client before the new socket is
            // opened.
            client.dispatcher().cancelAll();
        }
        // Built once and then reused, so a new address reaches the socket only through changeUrl,
        // which rebuilds the request.
        if (request == null) {
            request = new Request.Builder()
                    .url(getUrl())
                    .build();
        }
        if (webSocket != null) {
            webSocket.cancel();
        }
        try {
            /*
              锁,防止重复连接
             */
            lock.lockInterruptibly();
            webSocket = client.newWebSocket(request, this.socketListener);
        } catch (InterruptedException e) {
            LogUtils.e("initWebSocket报错：" + e.getMessage());
        } finally {
            lock.unlock();
        }


    }







    /**
     * 获取状态
     *
     * @return 返回状态
     */
    private int getStatus() {
        return this.status;
    }

    /**
     * 关闭状态
     */
    private void disconnect() {
        // An already disconnected manager returns here without touching pending retries.
        if (status == STATUS_DISCONNECTED) {
            return;
        }
        cancelReconnect();
        if (client != null) {
            client.dispatcher().cancelAll();
        }
        if (webSocket != null) {
            webSocket.cancel();
        }
        setStatus(STATUS_DISCONNECTED);
    }

    private void cancelReconnect() {
        if (handler != null) {
            handler.removeCallbacks(reconnectTask);
        }
        // Resetting to 1 makes the next scheduled retry wait 5000 ms.
        reconnectAttempts = 1;
    }

    /**
     * 设置状态
     *
     * @param currentStatus 状态值
     */
    private void setStatus(int currentStatus) {
        this.status = currentStatus;
    }

    public static boolean isInitialized() {
        return instance != null;
    }

    /**
     * 检查网络是否可用
     *
     * @param context 上下文
     * @return 是否可以网络
     */
    private boolean isNetworkAvailable(Context context) {
        // Returns false for a null context, no active network or any exception from the lookup, so
        // callers treat all of these as offline.
        if (context != null) {
            try {
                ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo networkInfo = cm.getActiveNetworkInfo();
                if (networkInfo != null) {
                    return networkInfo.isAvailable();
                }
            } catch (Exception e) {
                Log.e("error", "WsManager获取网络状态报错:" + e.getMessage());
            }
        }
        return false;
    }

    /**
     * 向服务端发送消息
     *
     * @param msg 消息对象
     */
    private boolean sendInternal(Object msg) {
        boolean isSend = false;
        // When not connected the message is not queued: the singleton is restarted and false is
        // returned, so callers must send again after the open.
        if (webSocket != null && status == STATUS_CONNECTED) {
            if (msg instanceof String) {
                isSend = webSocket.send((String) msg);
            } else if (msg instanceof ByteString) {
                isSend = webSocket.send((ByteString) msg);
            }
            if (!isSend) {
                scheduleReconnect();
            }
        } else {
            //if occur disconnect exception, than reconnect
            getInstance().start();
        }
        return isSend;
    }

    private void scheduleReconnect() {
        // Both operands are plain fields, so the single | acts like ||: no retry when
        // auto-reconnect is off or after destroy.
        if (!autoReconnect | manuallyClosed) {
            return;
        }
        if (isNetworkAvailable(context)) {
            // With attempts at 3 the delay is 3 × 5000 = 15000 ms; from 24 on, 24 × 5000 = 120000
            // ms reaches the cap, so every later retry waits two minutes.
            setStatus(STATUS_RECONNECT);
            //use handler
            long delay = reconnectAttempts * RECONNECT_BASE_DELAY;
            // Clearing all pending callbacks first keeps at most one reconnect task queued,
            // however many failures arrive.
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(reconnectTask, Math.min(delay, MAX_RECONNECT_DELAY));
            reconnectAttempts++;
        } else {
            setStatus(STATUS_DISCONNECTED);
        }
    }

    /**
     * Drops the user's asset subscription and leaves the connection open.
     */
    public void unsubscribe() {
        // Goes through send, so while not connected it restarts the socket and this unsubscribe is
        // not delivered.
        send(new SocketBean("asset.unsubscribe", new JsonArray(), 119));
    }

    @Override
    public boolean send(SocketBean bean) {
        return sendMessage(gson.toJson(bean));
    }

    @Override
    public void destroy() {
        // The flag is set before disconnect, so a failure reported during teardown cannot schedule
        // a retry.
        manuallyClosed = true;
        disconnect();
    }

    @Override
    public boolean sendMessage(String msg) {
        LogUtils.d("ETFSocket==sendMessage:" + msg);
        return sendInternal(msg);
    }

    public SocketManager changeUrl(final String url) {
        if (TextUtils.isEmpty(url)) {
            return getInstance().start();
        }
        // An empty or unchanged address only starts the current singleton, which reuses its
        // existing request.
        if (!TextUtils.isEmpty(this.url) && this.url.equals(url)) {
            return getInstance().start();
        }
        // Unlike connect, this path opens the socket directly: it skips the network and status
        // checks, and the status stays as it was until onOpen sets it.
        request = new Request.Builder()
                .url(url)
                .build();
        this.url = url;
        // Uses the singleton's client, building the singleton first if none exists.
        getInstance().client.dispatcher().cancelAll();
        if (webSocket != null) {
            webSocket.cancel();
        }
        try {
            /*
              锁,防止重复连接
             */
            lock.lockInterruptibly();
            webSocket = getInstance().client.newWebSocket(request, this.socketListener);
        } catch (InterruptedException e) {
            LogUtils.e("changeUrl报错：" + e.getMessage());
        } finally {
            lock.unlock();
        }

        // Returns the static singleton, which may differ from this object.
        return instance;
    }


    @Override
    public SocketManager start() {
        // Clearing the flag lets a later failure schedule retries again.
        manuallyClosed = false;
        checkNetworkAndConnect();
        return this;
    }
}
