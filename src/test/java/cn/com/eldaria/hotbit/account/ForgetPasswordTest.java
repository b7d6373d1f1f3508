/*
 * Walks the forgotten-password flow from LoginActivity to a changed password on StandInServer.
 * emailCodeSent does the shared front part (user, optional phone, link, account, captcha, verify
 * dialog, e-mail code) and returns the forget screen, whose started activities the tests then
 * watch. verifyDialog finds the open code dialog among Robolectric's shown dialogs. The end of the
 * flow is checked outside the app by logging in to the server directly with the new password.
 */
package cn.com.eldaria.hotbit.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.activity.LoginActivity;
import cn.com.eldaria.hotbit.android.ui.activity.ForgetPasswordActivity;
import cn.com.eldaria.hotbit.android.ui.activity.ForgetResetPasswordActivity;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Forgot password from LoginActivity's link: account and captcha, emailed code, then the new password. */
public class ForgetPasswordTest extends AccountTestBase {
    private static final String EMAIL = "cat@example.com";
    private static final String PHONE = "+3725550103";

    @Test
    public void emailCodeResetsPassword() throws Exception {
        ForgetPasswordActivity forget = emailCodeSent(null);
        Dialog dialog = verifyDialog();
        ((TextView) dialog.findViewById(R.id.edt_emailCode)).setText(server.verificationCode(EMAIL));
        assertTrue(dialog.findViewById(R.id.tv_confirm).performClick());
        // peek leaves the started intent queued, so the wait does not consume it before
        // getNextStartedActivity reads it.
        assertTrue("reset screen not opened", waitFor(() -> shadowOf(forget).peekNextStartedActivity() != null));
        Intent resetIntent = shadowOf(forget).getNextStartedActivity();
        assertEquals(ForgetResetPasswordActivity.class.getName(), resetIntent.getComponent().getClassName());

        ForgetResetPasswordActivity reset = Robolectric.buildActivity(ForgetResetPasswordActivity.class, resetIntent).setup().get();
        // The reset screen shows the account it was given, which proves the account travelled in
        // the intent.
        assertEquals(EMAIL, ((TextView) reset.findViewById(R.id.tv_account)).getText().toString());
        type(reset, R.id.et_password, "NewPassword2");
        type(reset, R.id.et_confirmPassword, "NewPassword2");
        click(reset, R.id.tv_resetPassword);
        assertTrue("reset did not finish", waitFor(reset::isFinishing));
        assertEquals(reset.getString(R.string.account_056), toast());
        // A successful login with the new password shows that the server stored it.
        assertTrue(logsIn("NewPassword2"));
    }

    @Test
    public void wrongEmailCodeIsToldInWords() throws Exception {
        emailCodeSent(null);
        Dialog dialog = verifyDialog();
        TextView code = dialog.findViewById(R.id.edt_emailCode);
        // Chooses a code certain to be wrong: 111111 when the real one is 000000, otherwise
        // 000000.
        code.setText("000000".equals(server.verificationCode(EMAIL)) ? "111111" : "000000");
        assertTrue(dialog.findViewById(R.id.tv_confirm).performClick());
        boolean told = waitFor(() -> "Wrong e-mail verification code".equals(toast()));
        assertTrue("toast " + toast(), told);
        // After a wrong code the dialog stays open and clears the code field for another try.
        assertTrue(dialog.isShowing());
        assertEquals("", code.getText().toString());
    }

    @Test
    public void emailAndPhoneBoundNeedBothCodes() throws Exception {
        ForgetPasswordActivity forget = emailCodeSent(PHONE);
        Dialog dialog = verifyDialog();
        // With a phone bound, the dialog also asks for an SMS code.
        assertTrue(dialog.findViewById(R.id.edt_smsCode).isShown());
        assertTrue(dialog.findViewById(R.id.tv_getSmsCode).performClick());
        assertTrue("no SMS code sent", waitFor(() -> server.verificationCode(PHONE) != null));
        // Each code went to its own place: the second "Get code" did not replace the first.
        String emailCode = server.verificationCode(EMAIL), smsCode = server.verificationCode(PHONE);
        assertNotNull(emailCode);
        TextView email = dialog.findViewById(R.id.edt_emailCode), sms = dialog.findViewById(R.id.edt_smsCode);
        email.setText(emailCode);
        // The e-mail code is right and the SMS code wrong, so the refusal must name the SMS code.
        sms.setText("000000".equals(smsCode) ? "111111" : "000000");
        assertTrue(dialog.findViewById(R.id.tv_confirm).performClick());
        // Any toast shown: the "code sent" toasts may land after it.
        assertTrue("toast " + toast(), waitFor(() -> ShadowToast.showedToast("Wrong SMS verification code")));
        assertTrue(dialog.isShowing());
        assertNull(shadowOf(forget).peekNextStartedActivity());
        // Only the wrong code's field is cleared; the right e-mail code stays typed.
        assertEquals("", sms.getText().toString());
        assertEquals(emailCode, email.getText().toString());
        sms.setText(smsCode);
        assertTrue(dialog.findViewById(R.id.tv_confirm).performClick());
        assertTrue("reset screen not opened", waitFor(() -> shadowOf(forget).peekNextStartedActivity() != null));
        assertEquals(ForgetResetPasswordActivity.class.getName(), shadowOf(forget).getNextStartedActivity().getComponent().getClassName());
    }

    /** From LoginActivity's link: the account (with phone bound too, unless null) and captcha on the forget screen, then the verify dialog's e-mail code sent. */
    private ForgetPasswordActivity emailCodeSent(String phone) throws Exception {
        server.createUser(EMAIL, "OldPassword1");
        // The phone is bound on the server before the app sees the account, so the verify dialog
        // opens with the SMS field too.
        if (phone != null) server.bindPhone(EMAIL, phone);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.tv_forgetPassword);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(ForgetPasswordActivity.class.getName(), next.getComponent().getClassName());
        ForgetPasswordActivity forget = Robolectric.buildActivity(ForgetPasswordActivity.class, next).setup().get();
        type(forget, R.id.et_loginEmail, EMAIL);
        // geetestJson is the forget screen's field that holds the captcha result once the button's
        // check passes.
        passCaptcha(forget, R.id.btn_geetest, "geetestJson");
        click(forget, R.id.tv_resetPassword);
        // The dialog appears asynchronously, so the test polls for it.
        assertTrue("no verify dialog", waitFor(() -> verifyDialog() != null));
        Dialog dialog = verifyDialog();
        assertTrue(dialog.findViewById(R.id.edt_emailCode).isShown());
        // Only the e-mail code is requested here; callers that need an SMS code ask for it
        // themselves.
        assertTrue(dialog.findViewById(R.id.tv_getEmailCode).performClick());
        assertTrue("no code sent", waitFor(() -> server.verificationCode(EMAIL) != null));
        return forget;
    }

    @Test
    public void phoneTabSwapsTheEmailFieldForThePhoneField() throws Exception {
        ForgetPasswordActivity forget = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
        TabLayout tabs = forget.findViewById(R.id.tabLayout);
        // Two tabs: e-mail at index 0, shown first, and phone at index 1.
        assertEquals(2, tabs.getTabCount());
        assertTrue(forget.findViewById(R.id.et_loginEmail).isShown());
        assertFalse(forget.findViewById(R.id.et_loginPhone).isShown());
        tabs.getTabAt(1).select();
        assertFalse(forget.findViewById(R.id.et_loginEmail).isShown());
        assertTrue(forget.findViewById(R.id.et_loginPhone).isShown());
        // The phone tab's account is the phone number, still empty.
        click(forget, R.id.tv_resetPassword);
        assertEquals(forget.getString(R.string.registerPhoneNull), toast());
    }

    @Test
    public void resetPasswordsMustMatch() throws Exception {
        // Opened directly with a type and an account extra, without the code steps before it.
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), ForgetResetPasswordActivity.class)
                .putExtra("type", 1).putExtra("account", EMAIL);
        ForgetResetPasswordActivity reset = Robolectric.buildActivity(ForgetResetPasswordActivity.class, intent).setup().get();
        type(reset, R.id.et_password, "NewPassword2");
        type(reset, R.id.et_confirmPassword, "NewPassword3");
        click(reset, R.id.tv_resetPassword);
        // The mismatch toast is checked right after the click's looper run, with no wait, so it
        // appears without any server answer.
        assertEquals(reset.getString(R.string.register14), toast());
        assertTrue(!reset.isFinishing());
    }

    private static Dialog verifyDialog() {
        // Scans every dialog shown during the test and returns the first one still showing that
        // holds the e-mail code field, or null; a closed dialog is never returned.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing() && d.findViewById(R.id.edt_emailCode) != null) return d;
        return null;
    }

    /** The stand-in's login, asked directly. */
    private boolean logsIn(String password) throws Exception {
        // Posts the form to the server's login path with a new OkHttpClient, so the app and its
        // stored session play no part.
        Request r = new Request.Builder().url(server.baseUrl() + "account/login")
                .post(new FormBody.Builder().add("email", EMAIL).add("password", password).build()).build();
        // try-with-resources closes the response, even when an assert inside fails.
        try (Response resp = new OkHttpClient().newCall(r).execute()) {
            String body = resp.body().string();
            assertNotNull(body);
            // Counts as a login only when the body contains "Code":1100; any other body gives
            // false.
            return body.contains("\"Code\":1100");
        }
    }
}
