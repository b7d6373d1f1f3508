/*
 * Drives ReSetPasswordActivity and AntiPhishingCodeActivity as they are reached from
 * SecurityCenter2Activity, with an account that is logged in and also has Google bound. open logs
 * in, binds Google, refreshes the account info, taps a row of the centre and builds the screen
 * that the started intent names. The password tests go through fillPasswords and the phishing
 * tests through enterCode. Dialogs are found with ShadowDialog.getLatestDialog and driven by
 * clickIn and typeIn. Results are checked on screen and on the server: canLogIn posts a login
 * straight to the server, and the account record holds the stored phishing code.
 */
package cn.com.eldaria.hotbit.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.activity.ReSetPasswordActivity;
import cn.com.eldaria.hotbit.activity.SecurityCenter2Activity;
import cn.com.eldaria.hotbit.android.ui.activity.AntiPhishingCodeActivity;
import cn.com.eldaria.hotbit.util.AppPrefs;

/** Changing the login password and setting the anti-phishing code, both from the security centre. */
public class PasswordAndPhishingTest extends AccountTestBase {
    private static final String EMAIL = "fay@example.com";
    private static final String PASSWORD = "Password123";

    /** Logged in with email and Google bound, opens the centre row's screen. */
    private <T extends Activity> T open(int row, Class<T> screen) throws Exception {
        // Google is bound after logging in and before refreshInfo, so the centre sees two bound
        // methods. SecurityTest shows that with only the email bound, the password row refuses to
        // open.
        loggedInAs(EMAIL, PASSWORD);
        server.bindGoogle(EMAIL);
        refreshInfo();
        SecurityCenter2Activity c = Robolectric.buildActivity(SecurityCenter2Activity.class).setup().get();
        click(c, row);
        Intent next = shadowOf(c).getNextStartedActivity();
        // Fails early if the row opened a screen other than the one the caller expects.
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    private static void clickIn(Dialog d, int id) {
        // performClick returns true only when a listener handled the click, so a missing handler
        // fails here. Idling the main looper then runs whatever the click posted.
        assertTrue(d.findViewById(id).performClick());
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * Sets the text only; unlike clickIn it does not idle the looper.
     */
    private static void typeIn(Dialog d, int id, String text) {
        ((TextView) d.findViewById(id)).setText(text);
    }

    private String wrongGoogleCode() {
        // Returns a six-digit code that always differs from the current Google code: "111111" when
        // that code is "000000", otherwise "000000".
        return "000000".equals(server.googleCode(EMAIL)) ? "111111" : "000000";
    }

    private boolean canLogIn(String password) throws Exception {
        // Posts the email, the given password and a current Google code straight to the server's
        // login endpoint, outside the app, so the answer shows which password the server now
        // holds.
        okhttp3.Request r = new okhttp3.Request.Builder().url(server.baseUrl() + "account/login")
                .post(new okhttp3.FormBody.Builder().add("email", EMAIL).add("password", password)
                        .add("captcha", server.googleCode(EMAIL)).build()).build();
        try (okhttp3.Response resp = new okhttp3.OkHttpClient().newCall(r).execute()) {
            // Success is judged only by the literal "Code":1100 in the body, so any other reply
            // counts as failure. The try-with-resources closes the response.
            return resp.body().string().contains("\"Code\":1100");
        }
    }

    private ReSetPasswordActivity fillPasswords(String newPassword, String again) throws Exception {
        ReSetPasswordActivity a = open(R.id.ry_change_ps, ReSetPasswordActivity.class);
        type(a, R.id.edt_oldPassword, PASSWORD);
        type(a, R.id.edt_newPassword, newPassword);
        type(a, R.id.edt_newPasswordAgain, again);
        return a;
    }

    @Test
    public void changePasswordFromSecurityCentre() throws Exception {
        // Confirming does not send the change at once: it opens a verify dialog, and the Google
        // code typed there completes the change.
        ReSetPasswordActivity a = fillPasswords("NewPassword456", "NewPassword456");
        click(a, R.id.tv_confirm);
        Dialog verify = ShadowDialog.getLatestDialog();
        assertTrue("no verify dialog", verify != null && verify.isShowing());
        typeIn(verify, R.id.edt_googleVerifyCode, server.googleCode(EMAIL));
        clickIn(verify, R.id.tv_confirm);
        assertTrue("change did not finish", waitFor(a::isFinishing));
        assertEquals(a.getString(R.string.account_056), toast());
        // Both checks go to the server: the new password logs in and the old one no longer does.
        assertTrue(canLogIn("NewPassword456"));
        assertFalse(canLogIn(PASSWORD));
    }

    @Test
    public void passwordRulesAndWrongCode() throws Exception {
        ReSetPasswordActivity a = fillPasswords("NewPassword456", "NewPassword457");
        click(a, R.id.tv_confirm);
        // Mismatched new passwords are refused with register14 before the length rule is checked.
        assertEquals(a.getString(R.string.register14), toast());
        type(a, R.id.edt_newPassword, "Short1");
        type(a, R.id.edt_newPasswordAgain, "Short1");
        click(a, R.id.tv_confirm);
        assertEquals(a.getString(R.string.account_password_tip), toast());
        // While the local rules fail, no verify dialog is shown, so nothing reaches the server.
        assertNull(ShadowDialog.getLatestDialog());
        type(a, R.id.edt_newPassword, "NewPassword456");
        type(a, R.id.edt_newPasswordAgain, "NewPassword456");
        click(a, R.id.tv_confirm);
        Dialog verify = ShadowDialog.getLatestDialog();
        clickIn(verify, R.id.tv_confirm);
        // Confirming with the Google field empty gives the account_050 toast and leaves the dialog
        // open for the next attempt.
        assertEquals(a.getString(R.string.account_050), toast());
        typeIn(verify, R.id.edt_googleVerifyCode, wrongGoogleCode());
        clickIn(verify, R.id.tv_confirm);
        // The wrong-code toast comes from the server, so the test polls for any toast other than
        // account_050.
        assertTrue(waitFor(() -> toast() != null && !toast().equals(a.getString(R.string.account_050))));
        assertFalse(a.isFinishing());
        // The old password still works, showing the refused attempt changed nothing.
        assertTrue(canLogIn(PASSWORD));
    }

    /** Clicks the create button, enters the code in the operate dialog and confirms it; returns the dialog shown next. */
    private Dialog enterCode(AntiPhishingCodeActivity a, String code) {
        click(a, R.id.tvCreateFishingCode);
        Dialog operate = ShadowDialog.getLatestDialog();
        typeIn(operate, R.id.etInput, code);
        clickIn(operate, R.id.tvConfirm);
        // When the operate dialog refuses the code, the latest dialog is still the operate one;
        // antiPhishingCodeRules relies on that to check it is still showing.
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void setAntiPhishingCodeFromSecurityCentre() throws Exception {
        AntiPhishingCodeActivity a = open(R.id.ryFishingCode, AntiPhishingCodeActivity.class);
        // A valid code leads on to a verify dialog that needs both an emailed code and a Google
        // code.
        Dialog verify = enterCode(a, "ab12cd");
        clickIn(verify, R.id.tv_getEmailCode);
        // Tapping get-code makes the server issue an email code, polled for because the request is
        // asynchronous.
        assertTrue("no code was sent", waitFor(() -> server.verificationCode(EMAIL) != null));
        typeIn(verify, R.id.edt_emailCode, server.verificationCode(EMAIL));
        typeIn(verify, R.id.edt_googleVerifyCode, server.googleCode(EMAIL));
        clickIn(verify, R.id.tv_confirm);
        // Waits until a new dialog has replaced the verify one and has a status note.
        assertTrue("no result dialog", waitFor(() -> ShadowDialog.getLatestDialog() != verify
                && ShadowDialog.getLatestDialog().findViewById(R.id.tvStatusNote) != null));
        Dialog done = ShadowDialog.getLatestDialog();
        assertEquals(a.getString(R.string.phishingCode_012), ((TextView) done.findViewById(R.id.tvStatusNote)).getText().toString());
        // The server stores the code in full, while the app saves a masked form: for "ab12cd" it
        // keeps the first two characters and "****".
        assertEquals("ab12cd", server.account(EMAIL).get("anti_phishing_code"));
        assertEquals("ab****", AppPrefs.getInstance().getString2("anti_phishing_code", ""));
        // Confirming the result dialog finishes the screen.
        clickIn(done, R.id.tvConfirm);
        assertTrue(a.isFinishing());
    }

    @Test
    public void antiPhishingCodeRules() throws Exception {
        AntiPhishingCodeActivity a = open(R.id.ryFishingCode, AntiPhishingCodeActivity.class);
        // Only digits, only letters, too short: the operate dialog stays.
        for (String bad : new String[] {"123456", "abcdef", "a1"}) {
            // Each refused code leaves the operate dialog showing. It is dismissed so the next
            // pass and the valid attempt get a new dialog.
            Dialog operate = enterCode(a, bad);
            assertTrue(bad, operate.isShowing());
            operate.dismiss();
        }
        Dialog verify = enterCode(a, "ab12cd");
        // The verify dialog checks its fields in order: with both empty the email-code toast
        // start_011 appears, with an email code the Google-code toast account_050 appears, and
        // only then is a wrong Google code sent to the server.
        clickIn(verify, R.id.tv_confirm);
        assertEquals(a.getString(R.string.start_011), toast());
        typeIn(verify, R.id.edt_emailCode, "123456");
        clickIn(verify, R.id.tv_confirm);
        assertEquals(a.getString(R.string.account_050), toast());
        typeIn(verify, R.id.edt_googleVerifyCode, wrongGoogleCode());
        clickIn(verify, R.id.tv_confirm);
        assertTrue(waitFor(() -> toast() != null && !toast().equals(a.getString(R.string.account_050))));
        assertTrue(verify.isShowing());
        // The server's record still holds an empty code, so none of the attempts changed it.
        assertEquals("", server.account(EMAIL).get("anti_phishing_code"));
    }
}
