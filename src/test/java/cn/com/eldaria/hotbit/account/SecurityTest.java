/*
 * Covers logging out from SettingActivity and the rows of SecurityCenter2Activity, each test
 * starting from loggedInAs with an email account. Logout is checked on both sides: the server must
 * end up with a different token and AppPrefs must drop the login flag. The centre test shows that
 * the password row opens ReSetPasswordActivity only once a second method, here the isBindGoogle
 * preference, is set. The history test makes an extra direct login so the history screen has a
 * server entry to list.
 */
package cn.com.eldaria.hotbit.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.activity.ReSetPasswordActivity;
import cn.com.eldaria.hotbit.activity.SecurityCenter2Activity;
import cn.com.eldaria.hotbit.activity.SettingActivity;
import cn.com.eldaria.hotbit.util.AppPrefs;

/** Log out from the settings screen; the security centre and the rule its rows rest on. */
public class SecurityTest extends AccountTestBase {
    private static final String EMAIL = "dan@example.com";

    @Test
    public void logOutFromSettings() throws Exception {
        loggedInAs(EMAIL, "Password123");
        // The token is taken before logout so the later wait can see it replaced or removed.
        String token = server.tokenOf(EMAIL);
        SettingActivity a = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(a, R.id.tv_submit);
        android.app.DialogFragment confirm = (android.app.DialogFragment) a.getFragmentManager().findFragmentByTag("dialog");
        // The confirm button is looked up in the fragment's view if it has one, otherwise in the
        // decor view of its dialog's window.
        android.view.View root = confirm.getView() != null ? confirm.getView() : confirm.getDialog().getWindow().getDecorView();
        assertTrue(root.findViewById(R.id.btn_confirmDialog).performClick());
        assertTrue(a.isFinishing());
        // Both results are polled because the server call and the local logout complete after the
        // activity has already begun finishing.
        assertTrue("the server session was not ended", waitFor(() -> !token.equals(server.tokenOf(EMAIL))));
        assertTrue("the app stayed logged in", waitFor(() -> !AppPrefs.isLogin()));
    }

    @Test
    public void securityCentreShowsBindingsAndGuardsPasswordChange() throws Exception {
        loggedInAs(EMAIL, "Password123");
        SecurityCenter2Activity a = Robolectric.buildActivity(SecurityCenter2Activity.class).setup().get();
        assertEquals(EMAIL, ((TextView) a.findViewById(R.id.tv_email)).getText().toString());
        assertEquals(a.getString(R.string.account_off), ((TextView) a.findViewById(R.id.tv_verify)).getText().toString());
        // One bound method (the email): changing the password needs two.
        click(a, R.id.ry_change_ps);
        assertEquals(a.getString(R.string.account_036), toast());
        // No activity was started, so the refusal happens before any navigation.
        assertEquals(null, shadowOf(a).peekNextStartedActivity());
        // Setting only the local preference, with no binding on the server, lets a newly built
        // centre allow the change, so the rule reads local state.
        AppPrefs.getSharedInstance().putBoolean2("isBindGoogle", true);
        // A new centre is built so that it is set up with the updated preference.
        SecurityCenter2Activity b = Robolectric.buildActivity(SecurityCenter2Activity.class).setup().get();
        click(b, R.id.ry_change_ps);
        Intent next = shadowOf(b).getNextStartedActivity();
        assertEquals(ReSetPasswordActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void loginHistoryListsServerLogins() throws Exception {
        loggedInAs(EMAIL, "Password123");
        // One more login of this account, as another device would make it.
        okhttp3.Request r = new okhttp3.Request.Builder().url(server.baseUrl() + "account/login")
                .post(new okhttp3.FormBody.Builder().add("email", EMAIL).add("password", "Password123").build()).build();
        // The response is closed unread; only the login the server records matters.
        new okhttp3.OkHttpClient().newCall(r).execute().close();
        SecurityCenter2Activity a = Robolectric.buildActivity(SecurityCenter2Activity.class).setup().get();
        click(a, R.id.ry_login);
        Intent next = shadowOf(a).getNextStartedActivity();
        android.app.Activity history = Robolectric.buildActivity(cn.com.eldaria.hotbit.activity.LoginHistoryActivity.class, next).setup().get();
        androidx.recyclerview.widget.RecyclerView list = history.findViewById(R.id.recyclerView);
        assertTrue("no history shown", waitFor(() -> {
            // The list is measured and laid out to 1080x1920 on every poll, so its rows are
            // created as soon as data arrives. The entry must show the loopback address the test
            // client connects from.
            list.measure(0, 0);
            list.layout(0, 0, 1080, 1920);
            TextView ip = list.findViewById(R.id.tv_ipAddress);
            return ip != null && "127.0.0.1".equals(ip.getText().toString());
        }));
    }
}
