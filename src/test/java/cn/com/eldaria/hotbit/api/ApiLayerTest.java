/*
 * Checks the networking layer end to end against the test server: the REST calls of ApiRegistry
 * and four sockets (spot through SocketClient, ETF through SocketManager, contract and status
 * through two WebSocketManager classes). Each socket test registers a Collector on the default
 * EventBus, connects, sends a subscribe request when that socket takes one, and waits for two
 * events. In finally it unregisters and closes the socket, so a failed wait leaves no subscriber
 * or connection behind. The first event is the reply tagged with the request id, the second a
 * server push. The REST tests check the unwrapping into AppInfoBean and the handling of code 1206.
 */
package cn.com.eldaria.hotbit.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;


import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

import cn.com.eldaria.hotbit.ServerTestBase;
import cn.com.eldaria.hotbit.android.bean.account.AppInfoBean;
import cn.com.eldaria.hotbit.android.bean.contractevent.CSocket2Event;
import cn.com.eldaria.hotbit.android.bean.event.Maintenance2Event;
import cn.com.eldaria.hotbit.android.bean.event.websocket.CoinDWStatusEvent;
import cn.com.eldaria.hotbit.android.bean.invite.InvitationInfo;
import cn.com.eldaria.hotbit.android.bean.event.SocketDepthUpdateEvent;
import cn.com.eldaria.hotbit.android.bean.event.UserStateEvent;
import cn.com.eldaria.hotbit.android.network.http.response.ResultError;
import cn.com.eldaria.hotbit.contract.api.ApiRegistry;
import cn.com.eldaria.hotbit.model.SocketBean;
import cn.com.eldaria.hotbit.websocket.SocketManager;
import cn.com.eldaria.hotbit.util.AppPrefs;
import cn.com.eldaria.hotbit.util.webSocket.SocketClient;
import cn.com.eldaria.hotbit.util.webSocket.SocketMethod;
import com.google.gson.JsonArray;

/** Drives ApiRegistry's REST and the four sockets against the stand-in server. */
@Config(sdk = 35)
public class ApiLayerTest extends ServerTestBase {
    /** Collects the events the layer posts on the bus (EventBus needs a public subscriber class). */
    public static class Collector {
        /**
         * Events may be added on a different thread from the one that polls the size, so a list
         * that is safe for concurrent use is kept.
         */
        final List<Object> events = new CopyOnWriteArrayList<>();

        @Subscribe
        public void onUserState(UserStateEvent event) {
            // Handlers only record the event; the tests assert on the order in which events
            // arrived.
            events.add(event);
        }

        @Subscribe
        public void onDepth(SocketDepthUpdateEvent event) {
            events.add(event);
        }

        @Subscribe
        public void onContract(CSocket2Event event) {
            events.add(event);
        }

        @Subscribe
        public void onCoinStatus(CoinDWStatusEvent event) {
            events.add(event);
        }

        @Subscribe
        public void onMaintenance(Maintenance2Event event) {
            events.add(event);
        }
    }

    /** Runs the main looper until the reference is set (callbacks are observed on the main thread). */
    private static <T> T await(AtomicReference<T> ref) throws InterruptedException {
        return ServerTestBase.awaitValue(ref::get);
    }

    @Test
    public void appInfoEnvelopeIsUnwrappedIntoBean() throws Exception {
        // appInfo returns an Object, so a wrong type shows up in the assert message instead of as
        // a ClassCastException.
        Object answer = ServerTestBase.appInfo();
        assertTrue("answer " + answer, answer instanceof AppInfoBean);
        AppInfoBean bean = (AppInfoBean) answer;
        assertNotNull(bean);
        // The public key must match the server's, and a fresh app state is not logged in.
        assertEquals(server.publicKey(), bean.getPkey());
        assertFalse(bean.isLogined());
    }

    @Test
    public void code1206ReachesCallerAsResultErrorAndLogsOut() throws Exception {
        // The login flag is set first so the test can see the 1206 reply clear it.
        AppPrefs.getSharedInstance().putBoolean2("isLogin", true);
        Collector subscriber = new Collector();
        List<Object> events = subscriber.events;
        EventBus.getDefault().register(subscriber);
        AtomicReference<ResultError> error = new AtomicReference<>();
        try {
            // No real session exists, so the server answers this call with 1206, which must reach
            // onError; onSuccess fails the test.
            ApiRegistry.apiService.fetchInvitationInfo(new ApiRegistry.ResponseListener<InvitationInfo>() {
                @Override
                public void onSuccess(InvitationInfo result) {
                    throw new AssertionError("not logged in, yet succeeded");
                }

                @Override
                public void onError(ResultError e) {
                    error.set(e);
                }
            });
            assertNotNull(await(error));
        } finally {
            // Unregistering in finally keeps a failed wait from leaving the subscriber on the
            // shared bus.
            EventBus.getDefault().unregister(subscriber);
        }
        assertEquals(1206, error.get().getCode());
        assertFalse(AppPrefs.isLogin());
        // Alongside the cleared flag, exactly one event is posted: a UserStateEvent with type 6.
        assertEquals(1, events.size());
        assertEquals(6, ((UserStateEvent) events.get(0)).getType());
    }

    @Test
    public void spotSocketRequestAndPushReachSubscriber() throws Exception {
        Collector subscriber = new Collector();
        List<Object> events = subscriber.events;
        EventBus.getDefault().register(subscriber);
        try {
            SocketClient socket = SocketClient.getInstance();
            ServerTestBase.await(SocketClient::isConnected);
            // Repeats the check, so the test fails here plainly if the wait ended without a
            // connection.
            assertTrue(SocketClient.isConnected());
            JsonArray params = new JsonArray();
            params.add("BTCUSDT");
            params.add(50);
            params.add("0");
            // The params are the symbol, 50 and "0"; the 112 given to SocketBean comes back as the
            // type of the reply event.
            assertTrue(socket.sendBean(new SocketBean(SocketMethod.DEPTH_SUBSCRIBE, params, 112)));
            awaitEvents(events, 2);
        } finally {
            EventBus.getDefault().unregister(subscriber);
            // The singleton socket is closed even on failure, so later tests do not start with it
            // connected.
            SocketClient.getInstance().close();
        }
        assertEquals(2, events.size());
        assertEquals(112, ((SocketDepthUpdateEvent) events.get(0)).getType());
        SocketDepthUpdateEvent push = (SocketDepthUpdateEvent) events.get(1);
        // The push's type comes from SocketMethod.eventCode for the update method, not from the
        // request id.
        assertEquals(SocketMethod.eventCode(SocketMethod.DEPTH_UPDATE), push.getType());
        assertTrue(push.getMsg().contains("BTCUSDT"));
    }

    /** Waits (bounded at 30 s of elapsed time) until the collector holds the count of events. */
    private static void awaitEvents(List<Object> events, int count) throws InterruptedException {
        ServerTestBase.await(() -> events.size() >= count);
    }

    @Test
    public void etfSocketRequestAndPushReachSubscriber() throws Exception {
        Collector subscriber = new Collector();
        List<Object> events = subscriber.events;
        EventBus.getDefault().register(subscriber);
        try {
            // changeUrl points the singleton at the server's ETF endpoint and returns it, so the
            // same object is awaited, sent on and destroyed.
            SocketManager socket = SocketManager.getInstance().changeUrl(server.wsEtf());
            ServerTestBase.await(socket::isConnected);
            JsonArray params = new JsonArray();
            params.add("BTC3LUSDT");
            params.add(50);
            params.add("0");
            assertTrue(socket.send(new SocketBean(SocketMethod.DEPTH_SUBSCRIBE, params, 112)));
            awaitEvents(events, 2);
        } finally {
            EventBus.getDefault().unregister(subscriber);
            SocketManager.getInstance().destroy();
        }
        assertEquals(2, events.size());
        assertEquals(112, ((SocketDepthUpdateEvent) events.get(0)).getType());
        SocketDepthUpdateEvent push = (SocketDepthUpdateEvent) events.get(1);
        // On this socket the push arrives with type 127 rather than the spot socket's eventCode
        // value.
        assertEquals(127, push.getType());
        assertTrue(push.getMsg().contains("BTC3LUSDT"));
    }

    @Test
    public void contractSocketRequestAndPushReachSubscriber() throws Exception {
        Collector subscriber = new Collector();
        List<Object> events = subscriber.events;
        EventBus.getDefault().register(subscriber);
        // Created before the try so that finally can close it; the request id 4110 is echoed in
        // the reply and the push arrives as 4111.
        cn.com.eldaria.hotbit.net.socket.message.WebSocketManager socket =
                cn.com.eldaria.hotbit.net.socket.message.WebSocketManager.getInstance().changeUrl(server.wsContract());
        try {
            ServerTestBase.await(socket::isConnected);
            JsonArray params = new JsonArray();
            params.add("BTCUSD");
            params.add(20);
            params.add("0");
            assertTrue(socket.sendBean(new SocketBean("cdepth.subscribe", params, 4110)));
            awaitEvents(events, 2);
        } finally {
            EventBus.getDefault().unregister(subscriber);
            socket.close();
        }
        assertEquals(2, events.size());
        assertEquals(4110, ((CSocket2Event) events.get(0)).getType());
        CSocket2Event push = (CSocket2Event) events.get(1);
        assertEquals(4111, push.getType());
        // The push text must contain "30100", taken from the server's data for this symbol.
        assertTrue(push.getMsg().contains("30100"));
    }

    @Test
    public void statusSocketPushesReachSubscriber() throws Exception {
        Collector subscriber = new Collector();
        List<Object> events = subscriber.events;
        EventBus.getDefault().register(subscriber);
        cn.com.eldaria.hotbit.websocket2.WebSocketManager socket =
                cn.com.eldaria.hotbit.websocket2.WebSocketManager.getInstance().changeUrl(server.wsStatus());
        try {
            awaitEvents(events, 2);
        } finally {
            EventBus.getDefault().unregister(subscriber);
            socket.close();
        }
        assertEquals(2, events.size());
        assertTrue(((CoinDWStatusEvent) events.get(0)).getMsg().contains("coin.status"));
        // The second push reports no maintenance.
        assertFalse(((Maintenance2Event) events.get(1)).isMaintenance());
    }
}
