/*
 * Drives the identity-verification flow end to end under Robolectric against the test server. Each
 * test logs in a fresh user, resets KycHelper's grade and its static field, triggers KycHelper
 * from a host activity, then builds the activity KycHelper asked to start and waits until the
 * grade becomes approved. logIn must run before every test because KycHelper.INSTANCE and its
 * static field outlive a single test within the class. runFlowStartedFrom is shared by both entry
 * points: the main screen's drawer row and a bare AppCompatActivity calling startKycFlow.
 */
package cn.com.eldaria.hotbit.kyc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;

import cn.com.eldaria.hotbit.MainActivity;
import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.ServerTestBase;
import cn.com.eldaria.hotbit.feature.kyc.KycHelper;
import cn.com.eldaria.hotbit.util.AppPrefs;

/**
 * Identity verification started by a logged-in user whose grade is unset: KycHelper fetches the token from
 * account/kyc/token, the module's screen runs against the stand-in server, and the approved review comes
 * back as the stored grade (shown in the main screen's drawer).
 */
@Config(sdk = 35)
public class KycLaunchTest extends ServerTestBase.PerClass {
    /**
     * Static, so it survives JUnit's new instance per test and each test gets a distinct login
     * that the server has not seen before.
     */
    private static int users;
    /**
     * Session token of the user logged in by logIn; the renewal test expects the refreshed field
     * value to be built from it.
     */
    private String token;

    @Before
    public void logIn() throws Exception {
        // Pre-increment gives kyc1, kyc2 and so on in the order tests run.
        String login = "kyc" + (++users) + "@x.io";
        token = server.createUser(login, "Passw0rd");
        // The server-side grade is set to 1 for this user before any flow runs; the local grade is
        // reset separately below.
        server.setKycGrade(login, 1);
        AppPrefs.getSharedInstance().setHotbitToken(token);
        AppPrefs.getSharedInstance().putBoolean2("isLogin", true);
        // KycHelper is a singleton, so its grade is reset to GRADE_NONE to keep an approval from
        // the previous test from satisfying this test's waits.
        KycHelper.INSTANCE.setKycGrade(KycHelper.GRADE_NONE);
        // Clears the field so each test starts with no cached value; passing null as the target
        // works only because the field is static.
        cachedToken().set(null, null);
    }

    /** KycHelper's in-memory copy of the token it fetched last. */
    private static Field cachedToken() throws NoSuchFieldException {
        // Looks the field up by its declared name currentLanguage, so renaming it in KycHelper
        // makes getDeclaredField throw NoSuchFieldException here.
        Field cached = KycHelper.class.getDeclaredField("currentLanguage");
        // Lets get and set bypass the field's Java access modifier.
        cached.setAccessible(true);
        return cached;
    }

    /** Starts the screen KycHelper asked the host to open and runs it until the grade is stored. */
    private static void runFlowStartedFrom(Activity host) throws Exception {
        // Polls until KycHelper has asked the host to start an activity; the start follows the
        // token request, so a single read right away could see null.
        Intent next = ServerTestBase.awaitValue(() -> shadowOf(host).getNextStartedActivity());
        assertNotNull("KycHelper started no screen", next);
        // The target is checked by class name as a string, then loaded by that name below.
        assertEquals("com.ixrevan.sns.presentation.screen.SNSAppActivity", next.getComponent().getClassName());
        @SuppressWarnings("unchecked")
        Class<Activity> screen = (Class<Activity>) Class.forName(next.getComponent().getClassName());
        // setup runs create, start and resume so the screen begins its work; the wait below pumps
        // the looper until the grade has been stored.
        Robolectric.buildActivity(screen, next).setup();
        ServerTestBase.await(() -> KycHelper.INSTANCE.getKycGrade() == KycHelper.GRADE_APPROVED);
    }

    /** The main screen's drawer row (StartIfIdleAction -> KycHelper.launchForMain). */
    @Test
    public void approvedReviewIsStoredAsGradeAndShownInDrawer() throws Exception {
        // Before any flow the unauthorized label must show, because logIn reset the grade to
        // GRADE_NONE.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_kyc_unauthorized).getVisibility());
        // Clicking the drawer's state row is what makes KycHelper fetch the token and start the
        // screen.
        main.findViewById(R.id.fl_kyc_state).performClick();
        runFlowStartedFrom(main);
        // Waits for the drawer to redraw from the new grade before asserting that both labels
        // swapped.
        ServerTestBase.await(() -> main.findViewById(R.id.tv_kyc_authorized).getVisibility() == View.VISIBLE);
        assertEquals(KycHelper.GRADE_APPROVED, KycHelper.INSTANCE.getKycGrade());
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_kyc_authorized).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.tv_kyc_unauthorized).getVisibility());
    }

    /**
     * A cached token the server no longer takes (401) is replaced through KycHelper's expiry handler; started as the
     * withdrawal screens start it (KycHelper.startKycFlow on their activity).
     */
    @Test
    public void expiredCachedTokenIsRenewedFromServer() throws Exception {
        Field cached = cachedToken();
        // Seeds the field with a value the server rejects, so the flow can only succeed after
        // going through the expiry path.
        cached.set(null, "kyc-expired");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Same entry point the withdrawal screens use; the host is a bare activity, so nothing
        // else can start a screen from it.
        KycHelper.INSTANCE.startKycFlow(host);
        runFlowStartedFrom(host);
        assertEquals(KycHelper.GRADE_APPROVED, KycHelper.INSTANCE.getKycGrade());
        // The renewed value must be kyc- followed by this user's session token, which shows it
        // came from the server and not from the seeded value.
        assertEquals("kyc-" + token, cached.get(null));
    }
}
