/*
 * Drives the security centre's bind and unbind screens end to end against StandInServer, checking
 * both the toasts the screens show and the account fields the server ends with. Every screen is
 * reached through open, which keeps the centre in c so that a finished screen's RESULT_OK can be
 * fed back and the centre's refreshed row checked. Unbinding needs the server to hold phone and
 * Google bindings and the app to have fetched them, so openGoogleUnbind binds both on the server
 * and reruns the info call before opening the screen.
 */
package cn.com.eldaria.hotbit.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import cn.com.eldaria.hotbit.MainActivity;
import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.activity.SecurityCenter2Activity;
import cn.com.eldaria.hotbit.activity.VerifyBindActivity;
import cn.com.eldaria.hotbit.activity.VerifyBindGoogleActivity;
import cn.com.eldaria.hotbit.activity.VerifyCommonActivity;
import cn.com.eldaria.hotbit.util.AppPrefs;

/** Binding a phone or Google authenticator and unbinding, each opened from the security centre. */
public class BindTest extends AccountTestBase {
    private static final String EMAIL = "erin@example.com";
    private static final String PASSWORD = "Password123";

    /**
     * Holds the centre from the latest open call; tests feed results back to it after the opened
     * screen finishes.
     */
    private SecurityCenter2Activity c;

    /** Opens the security centre, clicks its row and starts the screen it asked for, checking which one. */
    private <T extends Activity> T open(int row, Class<T> screen) {
        c = Robolectric.buildActivity(SecurityCenter2Activity.class).setup().get();
        click(c, row);
        Intent next = shadowOf(c).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // Built from the centre's intent, so any extras the centre put in reach the opened screen.
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /** Clicks the button and waits until the toast the request was refused with shows the text. */
    private static void refused(Activity a, int button, String text) throws Exception {
        click(a, button);
        // Only the latest toast is compared, so consecutive refusals in a test each expect a
        // different text.
        assertTrue("no toast " + text, waitFor(() -> text.equals(toast())));
    }

    private VerifyBindActivity openPhoneBind() throws Exception {
        loggedInAs(EMAIL, PASSWORD);
        VerifyBindActivity a = open(R.id.ry_sms, VerifyBindActivity.class);
        // Only local digits are typed; the server keys the code under the full number, with the
        // prefix the screen adds.
        type(a, R.id.etPhoneNumber, "5550101");
        click(a, R.id.tvGetVerifyCode);
        assertTrue("no code was sent", waitFor(() -> server.verificationCode("+3725550101") != null));
        return a;
    }

    @Test
    public void bindPhoneFromSecurityCentre() throws Exception {
        VerifyBindActivity a = openPhoneBind();
        type(a, R.id.edtVerifyCode, server.verificationCode("+3725550101"));
        type(a, R.id.edt_password, PASSWORD);
        click(a, R.id.tvBind);
        // Finishing is the screen's success signal; the server's telephone field then proves the
        // bind was stored.
        assertTrue("bind did not finish", waitFor(a::isFinishing));
        assertEquals("+3725550101", server.account(EMAIL).get("telephone"));
        // Passes the screen's own starting intent as the request, so the centre handles the result
        // as the answer to its bind request and refreshes the number row.
        shadowOf(c).receiveResult(a.getIntent(), Activity.RESULT_OK, null);
        assertEquals("+3725550101", ((TextView) c.findViewById(R.id.tv_phoneNumber)).getText().toString());
    }

    @Test
    public void bindRulesAndServerErrors() throws Exception {
        VerifyBindActivity a = openPhoneBind();
        String code = server.verificationCode("+3725550101");
        // The checks run in order, the SMS code field first and then the password; each toast
        // names the first empty field.
        refused(a, R.id.tvBind, a.getString(R.string.account_enter_smsCode));
        type(a, R.id.edtVerifyCode, code);
        refused(a, R.id.tvBind, a.getString(R.string.account_enter_longin_password));
        type(a, R.id.edt_password, "Wrong999");
        // With both fields filled the request reaches the server, and the server's refusal text is
        // shown as the toast.
        refused(a, R.id.tvBind, "wrong password");
        // Picks a code sure to differ from the real one: if the real code is 000000 the test types
        // 111111, otherwise 000000.
        type(a, R.id.edtVerifyCode, "000000".equals(code) ? "111111" : "000000");
        type(a, R.id.edt_password, PASSWORD);
        refused(a, R.id.tvBind, "wrong verification code");
        assertFalse(a.isFinishing());
        assertEquals("", server.account(EMAIL).get("telephone"));
    }

    @Test
    public void bindGoogleFromSecurityCentre() throws Exception {
        loggedInAs(EMAIL, PASSWORD);
        VerifyBindGoogleActivity a = open(R.id.ly_gl_verify, VerifyBindGoogleActivity.class);
        TextView key = a.findViewById(R.id.tvCode);
        // The key is filled in asynchronously, so the test waits for it before using the form.
        assertTrue("no key shown", waitFor(() -> key.getText().length() > 0));
        type(a, R.id.edt_password, PASSWORD);
        type(a, R.id.etGoogleCode, "000000".equals(server.googleCode(EMAIL)) ? "111111" : "000000");
        refused(a, R.id.tvBind, "wrong google code");
        assertEquals(false, server.account(EMAIL).get("isBindGoogle"));
        type(a, R.id.etGoogleCode, server.googleCode(EMAIL));
        click(a, R.id.tvBind);
        assertTrue("bind did not finish", waitFor(a::isFinishing));
        assertEquals(true, server.account(EMAIL).get("isBindGoogle"));
        shadowOf(c).receiveResult(a.getIntent(), Activity.RESULT_OK, null);
        assertEquals(a.getString(R.string.account_on), ((TextView) c.findViewById(R.id.tv_verify)).getText().toString());
    }

    private VerifyCommonActivity openGoogleUnbind() throws Exception {
        loggedInAs(EMAIL, PASSWORD);
        server.bindPhone(EMAIL, "+3725550102");
        server.bindGoogle(EMAIL);
        // Reruns the info call so the app's stored bindings include the ones made directly on the
        // server; open then expects the unbind screen from the same row.
        refreshInfo();
        return open(R.id.ly_gl_verify, VerifyCommonActivity.class);
    }

    @Test
    public void unbindGoogleFromSecurityCentre() throws Exception {
        VerifyCommonActivity a = openGoogleUnbind();
        // Records a baseline count so the wait below can require exactly two new toasts, one per
        // code request.
        int toasts = ShadowToast.shownToastCount();
        click(a, R.id.tv_getSmsCode);
        click(a, R.id.tv_getEmailCode);
        // Both answers' "code sent" toasts shown, so neither lands after the unbind's toast.
        assertTrue("no codes were sent", waitFor(() -> server.verificationCode("+3725550102") != null
                && server.verificationCode(EMAIL) != null && ShadowToast.shownToastCount() == toasts + 2));
        type(a, R.id.edt_password, PASSWORD);
        type(a, R.id.edt_smsCode, server.verificationCode("+3725550102"));
        type(a, R.id.edt_emailCode, server.verificationCode(EMAIL));
        type(a, R.id.edt_googleVerifyCode, server.googleCode(EMAIL));
        click(a, R.id.tvUnBind);
        assertTrue("unbind did not finish", waitFor(a::isFinishing));
        // The latest toast is the unbind's own, since the two code toasts were awaited first.
        assertEquals(a.getString(R.string.account_051), toast());
        assertEquals(false, server.account(EMAIL).get("isBindGoogle"));
    }

    @Test
    public void unbindNeedsEveryFieldAndTheRightCodes() throws Exception {
        VerifyCommonActivity a = openGoogleUnbind();
        // Each empty field is refused in turn: password, SMS code, e-mail code, then Google code.
        refused(a, R.id.tvUnBind, a.getString(R.string.account_enter_longin_password));
        type(a, R.id.edt_password, PASSWORD);
        refused(a, R.id.tvUnBind, a.getString(R.string.account_enter_smsCode));
        type(a, R.id.edt_smsCode, "123456");
        refused(a, R.id.tvUnBind, a.getString(R.string.account_enter_emailCode));
        type(a, R.id.edt_emailCode, "123456");
        refused(a, R.id.tvUnBind, a.getString(R.string.account_enter_googleCode));
        type(a, R.id.edt_googleVerifyCode, "000000".equals(server.googleCode(EMAIL)) ? "111111" : "000000");
        // With every field filled, the server refuses on the Google code, even though the SMS and
        // e-mail codes typed were never requested.
        refused(a, R.id.tvUnBind, "wrong google code");
        assertFalse(a.isFinishing());
        assertEquals(true, server.account(EMAIL).get("isBindGoogle"));
    }

    /** A session the server no longer knows, met on the OkHttp path: logged out, the screen closed, the drawer logged out. */
    @Test
    public void expiredSessionOnCodeRequestLogsOut() throws Exception {
        VerifyCommonActivity a = openGoogleUnbind();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The server has no session for this token, so the next request meets it.
        AppPrefs.getSharedInstance().setHotbitToken("expired");
        click(a, R.id.tv_getEmailCode);
        assertTrue("the screen stayed open", waitFor(a::isFinishing));
        assertFalse(AppPrefs.isLogin());
        assertEquals(main.getString(R.string.login_01), ((TextView) main.findViewById(R.id.tvUserName)).getText().toString());
    }

    /** A code request the server never answers shows the text the error table holds for 5006. */
    @Test
    public void unreachableServerShowsTheTableText() throws Exception {
        VerifyCommonActivity a = openGoogleUnbind();
        // With the server down the request fails at the network level, and the screen shows the
        // error text for that case.
        server.shutdown();
        refused(a, R.id.tv_getEmailCode, "Network error, please try again");
    }
}
