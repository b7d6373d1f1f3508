/*
 * Extends ServerTestBase with a logged-out starting state and small driving helpers: typing,
 * clicking followed by a looper run, reading the latest toast, waiting on a Callable, and passing
 * a captcha by watching a private field. loggedInAs chains createUser's token into refreshInfo.
 */
package cn.com.eldaria.hotbit.account;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import cn.com.eldaria.hotbit.ServerTestBase;
import cn.com.eldaria.hotbit.toast.ToastManager;
import cn.com.eldaria.hotbit.util.AppPrefs;
import cn.com.eldaria.hotbit.util.PrivateKeyCache;

/** The stand-in server for each test, with the app logged out; shared waits for the account tests. */
public abstract class AccountTestBase extends ServerTestBase {

    @Before
    public void startLoggedOut() {
        // The account tests show their toasts in the default style (the style ToastUtils.init picks is replaced).
        ToastManager.INSTANCE.initialize(RuntimeEnvironment.getApplication());
        // What the app's info call stores: the server's key for the RSA-encrypted fields.
        PrivateKeyCache.setKey(server.publicKey());
        // AppPrefs keeps its preferences across tests: start logged out.
        AppPrefs.getSharedInstance().clearLoginData();
    }

    /** Runs the main looper until the condition holds (30 s of elapsed time at most). */
    protected static boolean waitFor(Callable<Boolean> condition) throws Exception {
        // A BooleanSupplier cannot throw checked exceptions, so any exception from the Callable is
        // rethrown wrapped in a RuntimeException and fails the test.
        return await(() -> { try { return condition.call(); } catch (Exception e) { throw new RuntimeException(e); } });
    }

    protected static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    protected static void click(Activity a, int id) {
        // The assert fails when the view has no click listener; idle then runs whatever the click
        // posted.
        assertTrue(a.findViewById(id).performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Clicks the screen's captcha button and waits until the screen holds the captcha result. */
    protected static void passCaptcha(Activity a, int buttonId, String field) throws Exception {
        click(a, buttonId);
        // getDeclaredField looks only at the activity's own class, so the field must be declared
        // there and not in a superclass.
        Field f = a.getClass().getDeclaredField(field);
        f.setAccessible(true);
        // The field must hold a String that becomes non-empty once the captcha passes; it is read
        // through reflection on each poll.
        assertTrue("captcha not passed", waitFor(() -> !((String) f.get(a)).isEmpty()));
    }

    /** Logged-in state as the app's login leaves it: the session cookie value, then the app info call saves the user. */
    protected void loggedInAs(String login, String password) throws Exception {
        AppPrefs.getSharedInstance().setHotbitToken(server.createUser(login, password));
        refreshInfo();
    }
}
