/*
 * Receives contract-channel WebSocket frames and turns each JSON message into an EventBus event
 * that carries the raw text. Binary frames are gunzipped to UTF-8 first, and both kinds of frame
 * then go through handleText. Messages whose receiveType is 3 are routed by their table name to a
 * typed event. All other messages are read a second time as request/response messages and posted
 * as CSocket2Event, keyed either by the channel code of their method or by their id. Opening the
 * socket sends "ping" and posts CMessage2Event(1003); close and failure are only logged.
 */
package cn.com.eldaria.hotbit.net.socket.message;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import cn.com.eldaria.hotbit.android.bean.contract2.cSocketResult;
import cn.com.eldaria.hotbit.android.bean.contractevent.CInstrumentDataEvent;
import cn.com.eldaria.hotbit.android.bean.contractevent.CMarginDataEvent;
import cn.com.eldaria.hotbit.android.bean.contractevent.CMessage2Event;
import cn.com.eldaria.hotbit.android.bean.contractevent.COrderBookEvent;
import cn.com.eldaria.hotbit.android.bean.contractevent.COrderEvent;
import cn.com.eldaria.hotbit.android.bean.contractevent.COrderTradeEvent;
import cn.com.eldaria.hotbit.android.bean.contractevent.CPositionDataEvent;
import cn.com.eldaria.hotbit.android.bean.contractevent.CSocket2Event;
import cn.com.eldaria.hotbit.model.SocketResultBean;
import cn.com.eldaria.hotbit.util2.LogUtils;

import com.google.gson.Gson;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

import org.greenrobot.eventbus.EventBus;

/**
 * 合约消息通道 WebSocketListener。
 */
public class ContractSocketListener extends WebSocketListener {

    /**
     * Chunk size, in bytes, for each read in the gzip loop of decompress.
     */
    private final int BUFFER_SIZE = 1024;
    /**
     * One Gson instance serves both parse passes in handleText.
     */
    private Gson gson = new Gson();

    @Override
    public void onOpen(WebSocket webSocket, Response response) {
        LogUtils.log("MelodySocket,连接成功");
        // A "ping" goes out as soon as the handshake completes; the "pong" reply is dropped in
        // handleText.
        WebSocketManager.getInstance().sendMessage("ping");
        EventBus.getDefault().post(new CMessage2Event(1003));
    }

    @Override
    public void onMessage(WebSocket webSocket, final ByteString bytes) {
        // Binary frames are expected to be gzip; if decompression fails, decompress returns "" and
        // handleText ignores it.
        String msg = decompress(bytes.toByteArray());
        LogUtils.log("MelodySocket,接收消息=unzip=" + msg);
        handleText(msg);
    }

    @Override
    public void onMessage(@NonNull WebSocket webSocket, @NonNull String text) {
        LogUtils.log("MelodySocket,接收消息=原始数据=" + text);
        handleText(text);
    }

    @Override
    public void onClosed(WebSocket webSocket, final int code, final String reason) {
        LogUtils.log("MelodySocket,已经关闭");
    }

    @Override
    public void onFailure(WebSocket webSocket, final Throwable t, final Response response) {
        LogUtils.log("MelodySocket,连接失败或者暂停连接");
    }

    private void handleText(String msg) {
        // Also catches the "" that decompress returns on failure.
        if (TextUtils.isEmpty(msg)) return;
        try {
            if ("pong".equals(msg)) return;
            // This first parse only reads receiveType and table; each event gets the raw msg, so
            // subscribers parse it again into their own types.
            cSocketResult cSocketResult = gson.fromJson(msg, cSocketResult.class);
            // receiveType 为 3 时按 table 分发
            if (cSocketResult.receiveType() == 3) {
                // A table name not listed posts nothing; a null table throws NullPointerException
                // in the switch, which the catch below swallows.
                switch (cSocketResult.getTable()) {
                    case "order":
                        EventBus.getDefault().post(new COrderEvent(msg));
                        break;
                    case "position":
                        EventBus.getDefault().post(new CPositionDataEvent(msg));
                        break;
                    case "instrument":
                        EventBus.getDefault().post(new CInstrumentDataEvent(msg));
                        break;
                    case "margin":
                        EventBus.getDefault().post(new CMarginDataEvent(msg));
                        break;
                    case "positionParam":
                        // positionParam has no event class of its own and goes out as a
                        // CSocket2Event with code 1006.
                        EventBus.getDefault().post(new CSocket2Event(1006, msg));
                        break;
                    case "orderBookL2":
                        EventBus.getDefault().post(new COrderBookEvent(msg));
                        break;
                    case "trade":
                        EventBus.getDefault().post(new COrderTradeEvent(msg));
                        break;
                }
            } else {
                // c-prefixed calls: a push goes out under its update channel's code, a reply under
                // its request id.
                SocketResultBean rpc = gson.fromJson(msg, SocketResultBean.class);
                // A method name wins over an id; a message with no method and id 0 posts nothing.
                if (rpc.getMethod() != null) {
                    EventBus.getDefault().post(new CSocket2Event(SocketChannel.updateChannelToCode(rpc.getMethod()), msg));
                } else if (rpc.getId() != 0) {
                    EventBus.getDefault().post(new CSocket2Event(rpc.getId(), msg));
                }
            }
        } catch (Exception ignored) { }
    }

    /**
     * Reads the gzip stream 1024 bytes at a time into a growing buffer and decodes the whole
     * result as UTF-8; an IOException (for example, input that is not gzip) yields "".
     */
    private String decompress(byte[] data) {
        ByteArrayOutputStream bos = null;
        GZIPInputStream gis = null;
        try {
            bos = new ByteArrayOutputStream();
            gis = new GZIPInputStream(new ByteArrayInputStream(data));
            byte[] buf = new byte[BUFFER_SIZE];
            int len = 0;
            while ((len = gis.read(buf, 0, BUFFER_SIZE)) != -1) {
                bos.write(buf, 0, len);
            }
            return bos.toString("UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Runs whether reading succeeded or not; a close failure is printed and does not
            // replace the returned value.
            if (gis != null) {
                try { gis.close(); } catch (IOException e) { e.printStackTrace(); }
            }
            if (bos != null) {
                try { bos.close(); } catch (IOException e) { e.printStackTrace(); }
            }
        }
        return "";
    }
}
