/*
 * Runs LoginActivity under Robolectric against the test server and checks each outcome of a login:
 * success, input refused on screen, a wrong password, a Google second factor, and the round trip
 * through the area-code picker. openFilled builds the activity with startType 0, types the email
 * and password and passes the captcha, so each test that calls it only has to tap the login
 * button. Results are read from the activity finishing, its result code, the login flag and saved
 * email in AppPrefs, and the last toast. waitFor polls for the results that arrive later, after
 * the server answers.
 */
package cn.com.eldaria.hotbit.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.activity.LoginActivity;
import cn.com.eldaria.hotbit.android.ui.activity.SelectAreaCodeActivity;
import cn.com.eldaria.hotbit.custom.CodeDialog;
import cn.com.eldaria.hotbit.util.AppPrefs;

/** Logging in with email and password on LoginActivity, with its captcha and second-factor dialog. */
public class LoginTest extends AccountTestBase {
    private static final String EMAIL = "ann@example.com";
    private static final String PASSWORD = "Password123";

    /** Opened the way LoginActivity.start opens it, with the form filled and the captcha passed. */
    private LoginActivity openFilled(String password) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtra("startType", 0);
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        type(a, R.id.et_loginEmail, EMAIL);
        type(a, R.id.et_password, password);
        passCaptcha(a, R.id.btn_geetest, "geetestJson");
        return a;
    }

    @Test
    public void emailAndPasswordLogIn() throws Exception {
        server.createUser(EMAIL, PASSWORD);
        LoginActivity a = openFilled(PASSWORD);
        click(a, R.id.tv_login);
        // Finishing is polled rather than checked at once because the login completes only after
        // the server replies. Only after that are the result code, login flag, saved email and
        // success toast worth checking.
        assertTrue("login did not finish", waitFor(a::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertTrue(AppPrefs.isLogin());
        // The email is read back with an empty default, so a missing value fails the comparison
        // rather than throwing.
        assertEquals(EMAIL, AppPrefs.getSharedInstance().getString2("email", ""));
        assertEquals(a.getString(R.string.str_dlcg), toast());
    }

    @Test
    public void loggedOutShowsTheAccountFormWithoutTheLock() throws Exception {
        // Built with no intent extras and no prior login, the screen must show the account form
        // with the pattern lock hidden.
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertTrue(a.findViewById(R.id.et_loginEmail).isShown());
        assertTrue(a.findViewById(R.id.tv_login).isShown());
        assertFalse(a.findViewById(R.id.patternLockerView).isShown());
    }

    @Test
    public void wrongPasswordShowsServerErrorAndStays() throws Exception {
        server.createUser(EMAIL, PASSWORD);
        LoginActivity a = openFilled("Password999");
        click(a, R.id.tv_login);
        // The toast text is the server's own message, so the test polls for that exact string and
        // passes the current toast as the failure message.
        assertTrue(toast(), waitFor(() -> "wrong account or password".equals(toast())));
        assertFalse(a.isFinishing());
        assertFalse(AppPrefs.isLogin());
    }

    @Test
    public void shortOrEmptyInputIsRefusedOnScreen() throws Exception {
        LoginActivity a = openFilled("short");
        click(a, R.id.tv_login);
        // A five-character password is refused on screen before any request is sent, so the toast
        // can be checked at once.
        assertEquals(a.getString(R.string.account_password_tip), toast());
        type(a, R.id.et_loginEmail, "");
        click(a, R.id.tv_login);
        // The email is cleared while the short password is still typed, and the empty-email toast
        // appears instead of the password one, so the email is checked first.
        assertEquals(a.getString(R.string.registerEmailNull), toast());
        assertFalse(a.isFinishing());
    }

    @Test
    public void googleSecondFactorAsksForCodeThenLogsIn() throws Exception {
        server.createUser(EMAIL, PASSWORD);
        // Binding Google makes the server require a second factor, so the tap opens CodeDialog
        // instead of finishing.
        server.bindGoogle(EMAIL);
        LoginActivity a = openFilled(PASSWORD);
        click(a, R.id.tv_login);
        // The dialog's view must exist too, because the code field is looked up inside it.
        assertTrue("no code dialog", waitFor(() -> dialog(a) != null && dialog(a).getView() != null));
        CodeDialog dialog = dialog(a);
        assertFalse(AppPrefs.isLogin());
        // A wrong code keeps the dialog and the user logged out.
        String good = server.googleCode(EMAIL);
        // Picks a code that can never match the real one: if the good code is "000000" the wrong
        // one is "111111", otherwise it is "000000".
        String wrong = good.equals("000000") ? "111111" : "000000";
        ((android.widget.TextView) dialog.getView().findViewById(R.id.edt_code)).setText(wrong);
        // No confirm button is clicked: setting the field's text submits the code, and the
        // server's refusal comes back as this toast while the dialog stays open.
        assertTrue(waitFor(() -> "wrong google code".equals(toast())));
        assertFalse(a.isFinishing());
        ((android.widget.TextView) dialog.getView().findViewById(R.id.edt_code)).setText(good);
        // The correct code typed into the same dialog then completes the login.
        assertTrue("login did not finish", waitFor(a::isFinishing));
        assertTrue(AppPrefs.isLogin());
    }

    /** "+372" opens the area-code list; a country picked there sets the login screen's code. */
    @Test
    public void areaCodePickedFromTheList() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtra("startType", 0);
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        click(a, R.id.tvSelectCode);
        // The login screen starts the picker for a result, so that intent is taken and built
        // directly into SelectAreaCodeActivity.
        Intent next = shadowOf(a).getNextStartedActivityForResult().intent;
        SelectAreaCodeActivity picker = Robolectric.buildActivity(SelectAreaCodeActivity.class, next).setup().get();
        EditText search = picker.findViewById(R.id.toolbar_searchBox);
        search.requestFocus();
        search.setText("japan");
        // The search filters the list, and the layout pass makes the RecyclerView create its rows
        // so the first one can be clicked.
        layout(picker.getWindow().getDecorView());
        ((RecyclerView) picker.findViewById(R.id.recyclerView)).getChildAt(0).performClick();
        assertTrue(picker.isFinishing());
        // The picker's result code and intent are passed back to the login screen by hand. The
        // code shown then changes to +81.
        shadowOf(a).receiveResult(next, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("+81", ((TextView) a.findViewById(R.id.tvSelectCode)).getText().toString());
    }

    private static CodeDialog dialog(LoginActivity a) {
        // Returns null when no fragment has the "dialog" tag or it is not a CodeDialog, so polling
        // lambdas can call this before the dialog exists.
        android.app.Fragment f = a.getFragmentManager().findFragmentByTag("dialog");
        return f instanceof CodeDialog ? (CodeDialog) f : null;
    }
}
