package cn.com.eldaria.hotbit.account;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import cn.com.eldaria.hotbit.android.bean.account.AppInfoBean;
import cn.com.eldaria.hotbit.android.network.http.response.ResultError;
import cn.com.eldaria.hotbit.contract.api.ApiRegistry;
import cn.com.eldaria.hotbit.util.AppPrefs;
import cn.com.eldaria.hotbit.util.PrivateKeyCache;
import cn.com.eldaria.hotbit.util.ToastUtils;
import cn.com.eldaria.hotbit.toast.ToastManager;
import stubs.server.AppAddresses;
import stubs.server.StandInServer;

/** Starts the stand-in server for each test and points the app at it; shared waits for the account tests. */
public abstract class AccountTestBase {
    protected StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = new StandInServer();
        server.start();
        AppAddresses.pointAt(server);
        // What the app's info call stores: the server's key for the RSA-encrypted fields.
        PrivateKeyCache.setKey(server.publicKey());
        // The toasts MyApp's main-process branch would set up (not reached here, see report).
        ToastUtils.init(RuntimeEnvironment.getApplication());
        ToastManager.INSTANCE.initialize(RuntimeEnvironment.getApplication());
        // AppPrefs keeps its preferences across tests: start logged out.
        AppPrefs.getSharedInstance().clearLoginData();
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    /** Runs the main looper until the condition holds (10 s at most). */
    protected static boolean waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.call()) return true;
            Thread.sleep(20);
        }
        return condition.call();
    }

    protected static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    protected static void click(Activity a, int id) {
        assertTrue(a.findViewById(id).performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Clicks the screen's captcha button and waits until the screen holds the captcha result. */
    protected static void passCaptcha(Activity a, int buttonId, String field) throws Exception {
        click(a, buttonId);
        Field f = a.getClass().getDeclaredField(field);
        f.setAccessible(true);
        assertTrue("captcha not passed", waitFor(() -> !((String) f.get(a)).isEmpty()));
    }

    /** Logged-in state as the app's login leaves it: the session cookie value, then the app info call saves the user. */
    protected void loggedInAs(String login, String password) throws Exception {
        AppPrefs.getSharedInstance().setHotbitToken(server.createUser(login, password));
        AtomicBoolean done = new AtomicBoolean();
        ApiRegistry.apiService.loadAppInfo(new ApiRegistry.ResponseListener<AppInfoBean>() {
            @Override
            public void onSuccess(AppInfoBean bean) {
                done.set(true);
            }

            @Override
            public void onError(ResultError error) {
                done.set(true);
            }
        });
        assertTrue(waitFor(done::get) && AppPrefs.isLogin());
    }
}
