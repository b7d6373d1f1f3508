/*
 * Drives the in-app web page, the notification, main-screen and network receivers, and the QR
 * scanner, against the server set up by ServerTestBase. A Bus registered before every test
 * collects the events that the receivers post, so tests can count and inspect them. Screen changes
 * are checked through the intent the previous activity queued: started() pulls that intent from
 * the shadow, and the test builds the next activity from it. The network test shares
 * SocketClient's single connection with the app. The scanner tests hand bitmaps straight to the
 * capture fragment's decode instead of using a camera.
 */
package cn.com.eldaria.hotbit.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.uuzuche.lib_zxing.activity.CaptureFragment;

import cn.com.eldaria.hotbit.util.webSocket.SocketClient;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import cn.com.eldaria.hotbit.MainActivity;
import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.ServerTestBase;
import cn.com.eldaria.hotbit.activity.Logo2Activity;
import cn.com.eldaria.hotbit.activity.ScanCodeActivity;
import cn.com.eldaria.hotbit.android.bean.event.MainActivityEvent;
import cn.com.eldaria.hotbit.android.bean.event.NetworkStateEvent;
import cn.com.eldaria.hotbit.android.broadcast.JpushReceiver;
import cn.com.eldaria.hotbit.android.broadcast.MainActivityReceiver;
import cn.com.eldaria.hotbit.android.broadcast.NetworkChangeReceiver;
import cn.com.eldaria.hotbit.android.webview.WebViewActivity;
import cn.jpush.android.api.NotificationMessage;

/** Web pages inside the app, push and system receivers, and the QR scanner. */
public class SystemPartsTest extends ServerTestBase {
    /**
     * A new Bus for each test instance, so events from one test never show up in another's list.
     */
    private final Bus bus = new Bus();
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Subscriber for the two event types the receivers post. The CopyOnWriteArrayList lets a
     * posting thread add events while the test thread reads or clears the list.
     */
    public static class Bus {
        final List<Object> events = new CopyOnWriteArrayList<>();
        @Subscribe public void on(NetworkStateEvent e) { events.add(e); }
        @Subscribe public void on(MainActivityEvent e) { events.add(e); }
    }

    @Before
    public void register() {
        // Registering before each test means events from a test's very first action are already
        // caught.
        listen(bus);
    }

    /**
     * Takes the next activity intent the given activity started and fails the test if there is
     * none. Each call consumes one queued intent, so two calls read two separate starts.
     */
    private Intent started(Activity from) {
        Intent i = shadowOf(from).getNextStartedActivity();
        assertNotNull(i);
        return i;
    }

    @Test
    public void webPageOpensUrlWithTitle() {
        // A bare Activity is enough as the caller. WebViewActivity is then built from the intent
        // that start() queued, which checks both the extras and how the page reads them.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        WebViewActivity.start(caller, server.baseUrl() + "help/terms", "Terms");
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, started(caller)).setup().get();
        assertEquals("Terms", ((TextView) web.findViewById(R.id.tvTitle)).getText().toString());
        // The shadow WebView records the last URL it loaded, so this proves the URL extra reached
        // the WebView unchanged.
        assertEquals(server.baseUrl() + "help/terms", shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void webPageFromSplashLeavesToMainScreen() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // When the page is opened through start2 with "logo", the exit button starts MainActivity
        // and finishes the page rather than just returning to the caller.
        WebViewActivity.start2(caller, server.baseUrl() + "ad", "", "logo");
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, started(caller)).setup().get();
        web.findViewById(R.id.ivExit).performClick();
        assertEquals(MainActivity.class.getName(), started(web).getComponent().getClassName());
        assertTrue(web.isFinishing());
    }

    @Test
    public void openedNotificationGoesToRunningMainScreenElseSplash() {
        // While the process list is left as set up, the receiver treats the app as running. It
        // opens MainActivity with FLAG_ACTIVITY_CLEAR_TASK set.
        new JpushReceiver().onNotifyMessageOpened(app, new NotificationMessage());
        Intent i = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), i.getComponent().getClassName());
        assertTrue((i.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);

        ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        // With an empty process list the receiver finds the app not running, so it starts
        // Logo2Activity instead.
        shadowOf(am).setProcesses(Collections.emptyList());
        new JpushReceiver().onNotifyMessageOpened(app, new NotificationMessage());
        assertEquals(Logo2Activity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void mainScreenBroadcastPostsPageOnlyForItsAction() {
        MainActivityReceiver receiver = new MainActivityReceiver();
        // This broadcast has a foreign action. The size check of 1 below proves it was dropped
        // while the matching broadcast was posted.
        receiver.onReceive(app, new Intent("other.action").putExtra("page", "market"));
        // The "page" extra becomes the event's type, and "coinPair" is passed through as is.
        receiver.onReceive(app, new Intent(MainActivityReceiver.ACTION_MAIN_ACTIVITY).putExtra("page", "market").putExtra("coinPair", "BTC/USDT"));
        assertEquals(1, bus.events.size());
        MainActivityEvent e = (MainActivityEvent) bus.events.get(0);
        assertEquals("market", e.getType());
        assertEquals("BTC/USDT", e.getCoinPair());
    }

    @Test
    public void networkBackReconnectsAndTellsScreens() throws Exception {
        // Cancelling the shared socket makes a drop. await polls until the client reports it is
        // disconnected.
        SocketClient.getInstance().getSocket().cancel();
        assertTrue(await(() -> !SocketClient.isConnected()));
        // Clearing here leaves only the reconnect's event to be counted.
        bus.events.clear();
        // The screens are told once the new connection is open, so that what they send again is not dropped.
        new NetworkChangeReceiver().onReceive(app, new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Both conditions are checked in one poll, so the event must arrive and the connection
        // must be up.
        assertTrue(await(() -> SocketClient.isConnected() && bus.events.size() == 1));
        assertEquals(200, ((NetworkStateEvent) bus.events.get(0)).getType());

        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the receiver posts nothing, and the count stays at 1.
        shadowOf(cm).setActiveNetworkInfo(null);
        new NetworkChangeReceiver().onReceive(app, new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        assertEquals(1, bus.events.size());
    }

    /**
     * Renders the text as a 200 by 200 QR bitmap. Each set BitMatrix cell becomes opaque black and
     * every other cell opaque white. Pixels are stored row by row at y*200+x, so for example x=3,
     * y=1 lands at index 203.
     */
    private static Bitmap qr(String text) throws Exception {
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
        int[] px = new int[200 * 200];
        for (int y = 0; y < 200; y++) for (int x = 0; x < 200; x++) px[y * 200 + x] = m.get(x, y) ? 0xff000000 : 0xffffffff;
        return Bitmap.createBitmap(px, 200, 200, Bitmap.Config.ARGB_8888);
    }

    @Test
    public void scannedQrReturnsAddressToCaller() throws Exception {
        // The symbol given at start is expected back in the result intent, next to the scanned
        // text.
        Intent start = new Intent(app, ScanCodeActivity.class).putExtra(ScanCodeActivity.EXTRA_SYMBOL, "BTC");
        ScanCodeActivity scan = Robolectric.buildActivity(ScanCodeActivity.class, start).setup().get();
        // Idling commits the fragment transaction, so findFragmentById can find the capture
        // fragment.
        shadowOf(Looper.getMainLooper()).idle();
        CaptureFragment capture = (CaptureFragment) scan.getSupportFragmentManager().findFragmentById(R.id.fl_my_container);
        // Calls the decode callback directly with the rendered code, with no camera involved.
        capture.handleDecode(qr("1BoatSLRHtKNngkdXEeobR76b53LETtpyT"));
        assertEquals(Activity.RESULT_OK, shadowOf(scan).getResultCode());
        assertEquals("1BoatSLRHtKNngkdXEeobR76b53LETtpyT", shadowOf(scan).getResultIntent().getStringExtra("scanAddress"));
        assertEquals("BTC", shadowOf(scan).getResultIntent().getStringExtra(ScanCodeActivity.EXTRA_SYMBOL));
    }

    @Test
    public void unreadableImageFinishesWithFailureCode() {
        ScanCodeActivity scan = Robolectric.buildActivity(ScanCodeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        CaptureFragment capture = (CaptureFragment) scan.getSupportFragmentManager().findFragmentById(R.id.fl_my_container);
        // A blank 50 by 50 bitmap holds no code. The result code and result_type asserted below
        // are the values the activity sets when decoding fails, and the activity then finishes.
        capture.handleDecode(Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888));
        assertEquals(16385, shadowOf(scan).getResultCode());
        assertEquals(2, shadowOf(scan).getResultIntent().getIntExtra("result_type", 0));
        assertTrue(scan.isFinishing());
    }
}
