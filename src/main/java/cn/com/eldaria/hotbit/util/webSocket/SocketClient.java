/*
 * Keeps one OkHttp WebSocket for the whole app. getInstance() creates the client and connects at
 * once. OkHttp's callbacks update status and forward each event to the WsManagerListener, and a
 * failure posts reconnectTask on the main looper. status gates every send. attempts drives the
 * back-off and is cleared on open, and manualClose separates a deliberate disconnect() from a
 * failure. reconnect() replaces webSocket, so closes and failures from older sockets are
 * recognised by identity and dropped.
 */
package cn.com.eldaria.hotbit.util.webSocket;

import android.os.Handler;
import android.os.Looper;

import cn.com.eldaria.hotbit.common.link.image.ApiConfig;
import cn.com.eldaria.hotbit.model.SocketBean;
import cn.com.eldaria.hotbit.util2.LogUtils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;

/**
 * Manager of the spot socket (JSON-RPC over ApiConfig.getWsMain()). Frames go to
 * WsManagerListener; after a failure it reconnects after attempts x 5 s, at most 120 s.
 */
public class SocketClient {
    public static final int STATUS_DISCONNECTED = -1;
    public static final int STATUS_CONNECTING = 1;
    public static final int STATUS_CONNECTED = 2;
    public static final int STATUS_RECONNECT = 0;
    private static final long RECONNECT_STEP_MS = 5000;
    private static final long MAX_RECONNECT_DELAY_MS = 2 * 60 * 1000;

    private static volatile SocketClient instance;

    /**
     * Pings every 20 s, so a dead link fails and reaches onFailure instead of hanging silently.
     */
    private final OkHttpClient client = new OkHttpClient.Builder()
            .pingInterval(20, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .build();
    private final Gson gson = new Gson();
    private final WebSocketListener2 listener = new WsManagerListener();
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * One shared Runnable, so removeCallbacks can cancel a pending retry before a new attempt or
     * after disconnect().
     */
    private final Runnable reconnectTask = this::reconnect;
    /**
     * Read when the client is constructed; only changeUrl replaces it.
     */
    private String url = ApiConfig.getWsMain();
    private WebSocket webSocket;
    private int status = STATUS_DISCONNECTED;
    private int attempts = 0;
    private boolean manualClose;

    /**
     * Double-checked locking on the volatile field; the first caller also starts the connection,
     * so callers get a client that is connecting or connected.
     */
    public static SocketClient getInstance() {
        if (instance == null) {
            synchronized (SocketClient.class) {
                if (instance == null) {
                    instance = new SocketClient();
                    instance.reconnect();
                }
            }
        }
        return instance;
    }

    public static boolean isConnected() {
        // False before the first getInstance(), and this check does not create the client.
        return instance != null && instance.getStatus() == STATUS_CONNECTED;
    }

    /**
     * Points the spot socket at another address and reconnects if it is already running.
     */
    public static void changeUrl(String newUrl) {
        // Before the first getInstance() the new address is dropped, and the client later connects
        // to ApiConfig.getWsMain() instead.
        if (instance == null) {
            return;
        }
        instance.url = newUrl;
        instance.reconnect();
    }

    public synchronized void reconnect() {
        // Drops a pending back-off so only this attempt runs, and clears manualClose so that a
        // failure of the new socket schedules retries again.
        handler.removeCallbacks(reconnectTask);
        manualClose = false;
        if (webSocket != null) {
            // The old socket is dropped without a close handshake; because webSocket is reassigned
            // next, its later onClosed or onFailure fail the identity checks below.
            webSocket.cancel();
        }
        status = STATUS_CONNECTING;
        webSocket = client.newWebSocket(new Request.Builder().url(url).build(), new WebSocketListener() {
            @Override
            public void onOpen(WebSocket ws, Response response) {
                // A successful open resets the back-off, so the next failure waits 5 s again.
                status = STATUS_CONNECTED;
                attempts = 0;
                listener.onOpen(response);
            }

            @Override
            public void onMessage(WebSocket ws, String text) {
                listener.onMessage(text);
            }

            @Override
            public void onMessage(WebSocket ws, ByteString bytes) {
                listener.onBinaryMessage(bytes);
            }

            @Override
            public void onClosing(WebSocket ws, int code, String reason) {
                listener.onClosing(code, reason);
            }

            @Override
            public void onClosed(WebSocket ws, int code, String reason) {
                // A socket that reconnect() has already replaced no longer speaks for the client.
                if (ws != webSocket) return;
                status = STATUS_DISCONNECTED;
                listener.onClosed(code, reason);
            }

            @Override
            public void onFailure(WebSocket ws, Throwable t, Response response) {
                // Only a failure schedules a retry; a clean onClosed leaves the client
                // disconnected until something calls reconnect().
                if (ws != webSocket) return;
                status = STATUS_DISCONNECTED;
                listener.onFailure(t, response);
                scheduleReconnect();
            }
        });
    }

    private void scheduleReconnect() {
        // Set by disconnect(), so a failure reported during a deliberate close does not restart
        // the connection.
        if (manualClose) {
            return;
        }
        // While in STATUS_RECONNECT, every send call returns false until a new socket opens.
        status = STATUS_RECONNECT;
        attempts++;
        listener.onReconnecting();
        // The delay grows as attempts × 5 s: 5 s, 10 s, 15 s, and so on. From attempt 24 on it
        // stays at the 120 s cap, for example min(150 s, 120 s) on attempt 30.
        handler.postDelayed(reconnectTask, Math.min(attempts * RECONNECT_STEP_MS, MAX_RECONNECT_DELAY_MS));
    }

    /**
     * Graceful close with code 1000. status drops at once, before onClosed arrives, so sends stop
     * immediately and no retry is scheduled.
     */
    public synchronized void disconnect() {
        manualClose = true;
        handler.removeCallbacks(reconnectTask);
        if (webSocket != null) {
            webSocket.close(1000, "close");
        }
        status = STATUS_DISCONNECTED;
    }

    public void close() {
        // Same as disconnect().
        disconnect();
    }

    /**
     * Drops the user's asset subscription and leaves the connection open.
     */
    public void unsubscribe() {
        // Goes through the connection check in sendText; the boolean is dropped, so a call while
        // not connected sends nothing and does not report it.
        send(new SocketBean("asset.unsubscribe", new JsonArray(), 119));
    }

    public boolean send(SocketBean socketBean) {
        // Gson writes method, params and id as the fields of one JSON object.
        return sendText(gson.toJson(socketBean));
    }

    public boolean sendBean(SocketBean socketBean) {
        return send(socketBean);
    }

    public boolean sendMessage(String message) {
        return sendText(message);
    }

    public boolean sendText(String data) {
        // Logged before the connection check, so the log also shows frames that were never sent.
        LogUtils.log("SocketClient send: " + data);
        // False without a socket or unless status is connected; otherwise this is OkHttp's own
        // result, which is false when the socket refuses to queue the frame.
        return webSocket != null && status == STATUS_CONNECTED && webSocket.send(data);
    }

    public boolean sendBytes(ByteString byteMessage) {
        return webSocket != null && status == STATUS_CONNECTED && webSocket.send(byteMessage);
    }

    public int getStatus() {
        return status;
    }

    /**
     * Changes only the flag that gates sending and isConnected(); the socket itself is not
     * touched.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public WebSocket getSocket() {
        return webSocket;
    }
}
