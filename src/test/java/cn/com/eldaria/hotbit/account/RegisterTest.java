/*
 * Runs RegisterActivity, reached through the register link of LoginActivity, against the test
 * server. The form rules are checked on screen first, then the captcha, then an emailed code
 * entered in CodeDialog. registerUntilCodeDialog takes each code test to the point where the
 * server has sent a code and the dialog is up. The tests then read that code from the server, type
 * a right, wrong or expired one, and check whether the activity finishes. A token held by the
 * server for the email is the proof that the account was made.
 */
package cn.com.eldaria.hotbit.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.activity.LoginActivity;
import cn.com.eldaria.hotbit.activity.RegisterActivity;
import cn.com.eldaria.hotbit.custom.CodeDialog;

/** Registering by email from LoginActivity's register link: form, captcha, emailed code, account made. */
public class RegisterTest extends AccountTestBase {
    private static final String EMAIL = "bob@example.com";

    private RegisterActivity openFromLogin() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.tv_register);
        Intent next = shadowOf(login).getNextStartedActivity();
        // Asserts that the link opens RegisterActivity, then builds it from that same intent.
        assertEquals(RegisterActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(RegisterActivity.class, next).setup().get();
    }

    private void fill(RegisterActivity a, String password, String confirm) {
        type(a, R.id.et_loginEmail, EMAIL);
        type(a, R.id.et_password, password);
        type(a, R.id.et_password1, confirm);
        // Each click on tv_yuedu flips a state the form requires.
        // formRulesAreCheckedBeforeAnythingIsSent clicks it again to turn it off and see the
        // refusal.
        click(a, R.id.tv_yuedu);
    }

    private static CodeDialog dialog(RegisterActivity a) {
        android.app.Fragment f = a.getFragmentManager().findFragmentByTag("dialog");
        // Unlike the lookup in LoginTest, this also requires the fragment's view, so a non-null
        // result is ready for findViewById.
        return f instanceof CodeDialog && f.getView() != null ? (CodeDialog) f : null;
    }

    /** Fills the form, passes the captcha and taps Register, until the code dialog shows. */
    private RegisterActivity registerUntilCodeDialog() throws Exception {
        RegisterActivity a = openFromLogin();
        fill(a, "Password123", "Password123");
        passCaptcha(a, R.id.btn_geetest, "geetestJson");
        click(a, R.id.tv_register);
        assertTrue("no code dialog", waitFor(() -> dialog(a) != null));
        return a;
    }

    @Test
    public void emailRegistrationCreatesAccount() throws Exception {
        RegisterActivity a = registerUntilCodeDialog();
        String code = server.verificationCode(EMAIL);
        assertNotNull("no code was sent", code);
        ((TextView) dialog(a).getView().findViewById(R.id.edt_code)).setText(code);
        // Typing the code is enough to submit it, and the activity finishes once the server
        // accepts it.
        assertTrue("registration did not finish", waitFor(a::isFinishing));
        assertNotNull(server.tokenOf(EMAIL));
    }

    @Test
    public void wrongEmailCodeShowsErrorAndCreatesNothing() throws Exception {
        RegisterActivity a = registerUntilCodeDialog();
        // Picks a code that can never match the sent one: "111111" if the real code is "000000",
        // otherwise "000000".
        String wrong = "000000".equals(server.verificationCode(EMAIL)) ? "111111" : "000000";
        ((TextView) dialog(a).getView().findViewById(R.id.edt_code)).setText(wrong);
        assertTrue(waitFor(() -> "Wrong verification code".equals(toast())));
        assertFalse(a.isFinishing());
        // The server holds no token for the email, so no account was made.
        assertNull(server.tokenOf(EMAIL));
    }

    @Test
    public void expiredCodeLeavesResendReadyAndAResendWorks() throws Exception {
        RegisterActivity a = registerUntilCodeDialog();
        TextView resend = dialog(a).getView().findViewById(R.id.tv_register);
        // The resend button starts disabled while its countdown runs.
        assertFalse(resend.isEnabled());
        String old = server.verificationCode(EMAIL);
        // The stand-in keeps a code until it is used: drop it as its expiry would, so the register call answers 1233.
        java.lang.reflect.Field codes = server.getClass().getDeclaredField("codes");
        codes.setAccessible(true);
        // The removal is made while holding the server object's monitor, so it cannot overlap the
        // server's own synchronized use of that object.
        synchronized (server) { ((java.util.Map<?, ?>) codes.get(server)).remove(EMAIL); }
        ((TextView) dialog(a).getView().findViewById(R.id.edt_code)).setText(old);
        // showedToast looks at every toast shown so far, not only the latest one.
        assertTrue("toast " + toast(), waitFor(() -> org.robolectric.shadows.ShadowToast.showedToast("verification code expired")));
        // At once, not after the 60 s countdown: enabled, selected and worded as the last tick leaves it.
        assertTrue(resend.isEnabled());
        assertTrue(resend.isSelected());
        assertEquals(a.getString(R.string.start_016), resend.getText().toString());
        // The click succeeds because the re-enabled button handles it, and the new code is then
        // polled for on the server.
        assertTrue(resend.performClick());
        assertTrue("no new code", waitFor(() -> server.verificationCode(EMAIL) != null));
        ((TextView) dialog(a).getView().findViewById(R.id.edt_code)).setText(server.verificationCode(EMAIL));
        assertTrue("registration did not finish", waitFor(a::isFinishing));
        assertNotNull(server.tokenOf(EMAIL));
    }

    @Test
    public void formRulesAreCheckedBeforeAnythingIsSent() throws Exception {
        RegisterActivity a = openFromLogin();
        // The confirmation mismatch is refused first. Once it is fixed, turning the tv_yuedu state
        // off gives common_011, and turning it back on without passing the captcha gives
        // common_003.
        fill(a, "Password123", "Password124");
        click(a, R.id.tv_register);
        assertEquals(a.getString(R.string.register14), toast());
        type(a, R.id.et_password1, "Password123");
        click(a, R.id.tv_yuedu);
        click(a, R.id.tv_register);
        assertEquals(a.getString(R.string.common_011), toast());
        click(a, R.id.tv_yuedu);
        click(a, R.id.tv_register);
        assertEquals(a.getString(R.string.common_003), toast());
        // All three refusals happen before any request, so the server never issued a code.
        assertNull(server.verificationCode(EMAIL));
    }
}
