package cn.com.eldaria.hotbit.invite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.android.ui.activity.InviteFriends2Activity;
import cn.com.eldaria.hotbit.toast.ToastManager;
import cn.com.eldaria.hotbit.util.AppPrefs;
import cn.com.eldaria.hotbit.util.ToastUtils;
import stubs.server.AppAddresses;
import stubs.server.StandInServer;

/** Invite friends: a new invite link with chosen rebates, shown as the current code and link. */
@RunWith(RobolectricTestRunner.class)
public class InviteFriendsTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = new StandInServer();
        server.start();
        AppAddresses.pointAt(server);
        AppPrefs.getSharedInstance().setHotbitToken(server.createUser("inv@x.io", "Passw0rd"));
        AppPrefs.getSharedInstance().putBoolean2("isLogin", true);
        // MyApp sets the toasts up only in the process its hidden name picks.
        ToastManager.INSTANCE.initialize(RuntimeEnvironment.getApplication());
        ToastUtils.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    static boolean await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (done.getAsBoolean()) return true;
            Thread.sleep(20);
        }
        return false;
    }

    private InviteFriends2Activity open() throws InterruptedException {
        InviteFriends2Activity a = Robolectric.buildActivity(InviteFriends2Activity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        BooleanSupplier laidOut = () -> {
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            rv.layout(0, 0, 1080, 4000);
            return a.findViewById(R.id.tvAddLink) != null;
        };
        assertTrue(await(laidOut));
        // the invitation info (links left) is on screen once the level counts are
        assertTrue(await(() -> text(a, R.id.tvLevel1Number).equals("0")));
        return a;
    }

    /** ButterKnife drops a second click until the main looper has run once. */
    private static void click(InviteFriends2Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(InviteFriends2Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void newLinkWithChosenRebatesBecomesTheShownCode() throws Exception {
        InviteFriends2Activity a = open();
        click(a, R.id.tvRate10);
        click(a, R.id.tvRate5_2);
        ((EditText) a.findViewById(R.id.etAddLinkLabel)).setText("friends");
        click(a, R.id.tvAddLink);
        assertTrue("no link shown", await(() -> text(a, R.id.tvUid).length() > 0));
        String code = text(a, R.id.tvUid);
        assertTrue(text(a, R.id.tvLinkUrl).endsWith(code));
        assertEquals("", text(a, R.id.etAddLinkLabel));
    }

    @Test
    public void linkNeedsARateInBothRows() throws Exception {
        InviteFriends2Activity a = open();
        click(a, R.id.tvRate10);
        click(a, R.id.tvAddLink);
        String expected = a.getString(R.string.invite_059);
        assertTrue(await(() -> expected.equals(ShadowToast.getTextOfLatestToast())));
    }
}
