/*
 * Gives each Robolectric test a running StandInServer with the app's addresses pointed at it, plus
 * the polling helpers the tests use to wait for asynchronous results. Each test runs in a fixed
 * order: startServer resets the EventBus, starts the server and sets up toasts; listen registers
 * subscribers that stopServer later removes. awaitValue drives the main looper between probes, and
 * await, appInfo and refreshInfo are built on it. PerClass keeps one server for a whole class
 * instead, while dropSockets and freshEventBus clear static state the app keeps across tests.
 */
package cn.com.eldaria.hotbit;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.greenrobot.eventbus.EventBus;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import cn.com.eldaria.hotbit.android.bean.account.AppInfoBean;
import cn.com.eldaria.hotbit.android.network.http.response.ResultError;
import cn.com.eldaria.hotbit.contract.api.ApiRegistry;
import cn.com.eldaria.hotbit.toast.ToastManager;
import cn.com.eldaria.hotbit.util.AppPrefs;
import cn.com.eldaria.hotbit.util.ToastUtils;
import cn.com.eldaria.hotbit.util.webSocket.SocketClient;
import cn.com.eldaria.hotbit.websocket.SocketManager;
import stubs.server.AppAddresses;
import stubs.server.StandInServer;

/** A fresh stand-in server for each test with the app pointed at it, the toasts set up, and the waits the tests share. */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTestBase {
    protected StandInServer server;

    @Before
    public void startServer() throws Exception {
        // The bus is reset before anything registers, so both listen and the app land on the new
        // bus.
        freshEventBus();
        server = new StandInServer();
        server.start();
        AppAddresses.pointAt(server);
        // MyApp sets the toasts up only in the process its hidden name picks.
        ToastManager.INSTANCE.initialize(RuntimeEnvironment.getApplication());
        ToastUtils.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void stopServer() throws Exception {
        // getDefault still returns this test's bus, and JUnit builds a new test object per test,
        // so the list holds only this test's subscribers.
        for (Object subscriber : subscribers) EventBus.getDefault().unregister(subscriber);
        server.shutdown();
    }

    private final List<Object> subscribers = new ArrayList<>();

    /** Registers the subscriber on the test's EventBus; it is unregistered when the test ends. */
    protected void listen(Object subscriber) {
        EventBus.getDefault().register(subscriber);
        subscribers.add(subscriber);
    }

    /** A new user of the server, logged in as the app's login leaves it: the session token and the login flag. */
    protected void loggedIn(String login) {
        // createUser's return value becomes the session token; no app info call runs, so only the
        // token and the flag are set, unlike AccountTestBase.loggedInAs.
        AppPrefs.getSharedInstance().setHotbitToken(server.createUser(login, "Passw0rd"));
        AppPrefs.getSharedInstance().putBoolean2("isLogin", true);
    }

    /** Runs the app info call, which stores the account's bindings as the server now holds them; the app is then logged in. */
    public static void refreshInfo() throws InterruptedException {
        // Passes only if some answer arrived within the wait and AppPrefs then reports a login.
        assertTrue(appInfo() != null && AppPrefs.isLogin());
    }

    /**
     * The app info call's answer: the bean, or the error (null after 30 s of elapsed time). While an earlier test's call
     * is still in flight a new one is dropped without an answer, so it is asked again.
     */
    public static Object appInfo() throws InterruptedException {
        AtomicReference<Object> answer = new AtomicReference<>();
        // Both callbacks fill the same reference, so an error ends the wait just as a bean does.
        ApiRegistry.ResponseListener<AppInfoBean> listener = new ApiRegistry.ResponseListener<AppInfoBean>() {
            @Override
            public void onSuccess(AppInfoBean bean) {
                answer.set(bean);
            }

            @Override
            public void onError(ResultError error) {
                answer.set(error);
            }
        };
        return awaitValue(() -> {
            // Each poll without an answer issues the call again; once any answer is set, the probe
            // stops asking and returns it.
            if (answer.get() == null) ApiRegistry.apiService.loadAppInfo(listener);
            return answer.get();
        });
    }

    /** Runs the main looper until the condition holds (bounded at 30 s of elapsed time). */
    public static boolean await(BooleanSupplier done) throws InterruptedException {
        return awaitValue(() -> done.getAsBoolean() ? true : null) != null;
    }

    /** Runs the main looper until the probe gives a value, which it returns (null after 30 s of elapsed time). */
    public static <T> T awaitValue(Supplier<T> probe) throws InterruptedException {
        long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(30);
        while (true) {
            // Each round moves the paused main looper 50 ms ahead, running posted callbacks and
            // any delayed ones now due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            T value = probe.get();
            // The probe runs before the deadline check, so it always runs at least once and a
            // value found on the last round still wins; past the deadline the null is returned.
            if (value != null || System.nanoTime() > end) return value;
            // The real sleep gives other threads time to post their results before the next round.
            Thread.sleep(20);
        }
    }

    /**
     * A new default EventBus for the test: an earlier test's subscribers stay on the old one, and so does its
     * main-thread poster, which waits forever for a delivery that the looper's reset between tests dropped.
     */
    public static void freshEventBus() throws ReflectiveOperationException {
        java.lang.reflect.Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        // Nulling the static singleton makes the next EventBus.getDefault() build a new bus.
        bus.set(null, null);
    }

    /**
     * One stand-in server for the tests of a class, where the app keeps its HTTP client and addresses in statics across
     * them; a fresh EventBus for each test.
     */
    @RunWith(RobolectricTestRunner.class)
    public abstract static class PerClass {
        /**
         * Static because the class hooks that start and stop it are static; PerClass does not
         * extend the outer class, so it has none of its hooks.
         */
        protected static StandInServer server;

        @BeforeClass
        public static void startServer() throws Exception {
            server = new StandInServer();
            server.start();
            AppAddresses.pointAt(server);
        }

        @AfterClass
        public static void stopServer() throws Exception {
            server.shutdown();
        }

        @Before
        public void newEventBus() throws Exception {
            freshEventBus();
        }
    }

    /**
     * Closes and drops the spot and ETF sockets a start connects, and the address the ETF one keeps, so no later test
     * meets them: the spot socket would follow the next test's server and log in there with this user's sign.
     */
    public static void dropSockets() throws ReflectiveOperationException {
        java.lang.reflect.Field spot = SocketClient.class.getDeclaredField("instance");
        spot.setAccessible(true);
        // The instance is closed before its field is cleared, so the connection is shut rather
        // than just dropped from the field.
        if (spot.get(null) != null) ((SocketClient) spot.get(null)).close();
        spot.set(null, null);
        // destroy runs only when a manager exists; the fields are cleared either way, so the next
        // start builds a new manager with the next server's address.
        if (SocketManager.isInitialized()) SocketManager.getInstance().destroy();
        for (String name : new String[] {"instance", "url"}) {
            java.lang.reflect.Field field = SocketManager.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
    }

    /** Lays the view out on a tall screen, so a list binds its rows. */
    public static void layout(View v) {
        // EXACTLY specs force 1080 by 4000 pixels whatever the view asks for, and layout then
        // places it at the origin with that size.
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 4000);
    }
}
