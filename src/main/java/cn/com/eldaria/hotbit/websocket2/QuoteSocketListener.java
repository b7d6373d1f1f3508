/*
 * Receives WebSocket frames. Binary frames are gunzipped to UTF-8 text, and every text message is
 * routed by the "method" field of its JSON. Coin and web3 status messages are posted to EventBus
 * as raw JSON. A maintenance message first updates the shared MaintainNew from MarketUtils and
 * then posts a Maintenance2Event. The open, close and failure callbacks log and set the shared
 * MarketUtils.ndwStale flag to true. Parse errors inside dispatch are swallowed, so they never
 * reach OkHttp's callback.
 */
package cn.com.eldaria.hotbit.websocket2;

import okio.ByteString;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import cn.com.eldaria.hotbit.android.bean.MaintainNew;
import cn.com.eldaria.hotbit.android.bean.event.Maintenance2Event;
import cn.com.eldaria.hotbit.android.bean.event.websocket.CoinDWStatusEvent;
import cn.com.eldaria.hotbit.android.bean.event.websocket.CoinWeb3DStatusEvent;
import cn.com.eldaria.hotbit.android.bean.websocket.MaintainStatus;
import cn.com.eldaria.hotbit.android.bean.websocket.WSocketResult;
import cn.com.eldaria.hotbit.asset.summary.MarketUtils;
import cn.com.eldaria.hotbit.util2.LogUtils;

import com.google.gson.Gson;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import org.greenrobot.eventbus.EventBus;

public class QuoteSocketListener extends WebSocketListener {

    /**
     * One Gson instance is reused for every message, including the second parse of maintenance
     * messages.
     */
    private final Gson gson = new Gson();
    /**
     * Read chunk size: a frame that inflates to 3000 bytes is read in chunks of 1024, 1024 and
     * 952.
     */
    private final int bufferSize = 1024;

    private String decompress(byte[] data) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        GZIPInputStream gzipInputStream = null;
        try {
            gzipInputStream = new GZIPInputStream(new ByteArrayInputStream(data));

            // 缓冲数组
            byte[] buffer = new byte[bufferSize];
            int len = 0;
            // read returns -1 only at the end of the gzip stream, so everything inflated so far is
            // collected before decoding.
            while ((len = gzipInputStream.read(buffer, 0, bufferSize)) != -1) {
                byteArrayOutputStream.write(buffer, 0, len);
            }
            // Decodes only after all bytes are collected, so a multi-byte UTF-8 character split
            // across two chunks is still decoded correctly.
            return byteArrayOutputStream.toString("UTF-8");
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

            try {
                byteArrayOutputStream.close();
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        }
        // Reached only after an IOException. The empty string is then dropped by dispatchMessage's
        // isEmpty check.
        return "";
    }

    /**
     * Parses once to read the method name and does nothing for unknown methods. Only maintenance
     * messages are parsed a second time, into their own typed result.
     */
    private void dispatchMessage(String s) {
        if (TextUtils.isEmpty(s)) {
            return;
        }
        try {
            // Gson returns null for some inputs that are not empty, such as whitespace; the
            // getMethod call would then throw, and the catch below swallows it.
            WSocketResult wSocketResult = gson.fromJson(s, WSocketResult.class);
            String method = wSocketResult.getMethod();
            if ("coin.status".equals(method)) { //充值和提现的状态
                EventBus.getDefault().post(new CoinDWStatusEvent(s));
            } else if ("maintain.status".equals(method)) { // 维护
                MaintainStatus.Bean result = gson.fromJson(s, MaintainStatus.class).getResult();
                if (result != null) {
                    // The cached MaintainNew is updated before the event is posted, so subscribers
                    // that read it while handling the event see the new status.
                    MaintainNew maintainNew = MarketUtils.getMaintainNew();
                    if (maintainNew != null) {
                        maintainNew.resetTypeStatus(result.getArea(), result.isEnabled());
                    }
                    EventBus.getDefault().post(new Maintenance2Event(Maintenance2Event.transferType(result.getArea()), result.isEnabled()));
                }
            } else if ("web3.status".equals(method)) { // web3的状态
                EventBus.getDefault().post(new CoinWeb3DStatusEvent(s));
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onClosed(WebSocket webSocket, int code, String reason) {
        LogUtils.log("WebSocket,已经关闭");
        // Set to true here and in onFailure and onOpen alike; this listener never sets it to
        // false.
        MarketUtils.ndwStale = true;
    }

    @Override
    public void onFailure(WebSocket webSocket, Throwable t, Response response) {
        LogUtils.log("WebSocket,连接失败或者暂停连接");
        MarketUtils.ndwStale = true;
    }

    @Override
    public void onMessage(@NonNull WebSocket webSocket, @NonNull String s) {
        LogUtils.log("WebSocket,接收消息=原始数据=：" + s);
        dispatchMessage(s);
    }

    @Override
    public void onOpen(WebSocket webSocket, Response response) {
        LogUtils.log("WebSocket,连接成功");
        MarketUtils.ndwStale = true;
    }

    @Override
    public void onMessage(WebSocket webSocket, final ByteString bytes) {
        // Binary frames are taken to be gzip data; one that is not decodes to an empty string and
        // is dropped.
        String unzip = decompress(bytes.toByteArray());
        LogUtils.log("WebSocket,接收消息=unzip=：" + unzip);
        dispatchMessage(unzip);
    }
}
