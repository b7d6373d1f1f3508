/*
 * Checks the app's gesture and fingerprint lock against real lifecycle events. Patterns are drawn
 * as touch sequences on the locker view, and a return to the foreground is simulated by cycling an
 * activity controller. The lock tests open the security centre through monitoredCentre, which
 * registers an AppForegroundMonitor first. Each screen that finishes is torn down by finished
 * before its result code is fed back to the centre.
 */
package cn.com.eldaria.hotbit.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import cn.com.eldaria.hotbit.AppForegroundMonitor;
import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.activity.LoginActivity;
import cn.com.eldaria.hotbit.activity.LoginVerifySettingActivity;
import cn.com.eldaria.hotbit.activity.SecurityCenter2Activity;
import cn.com.eldaria.hotbit.android.ui.activity.PatternLockerActivity;
import cn.com.eldaria.hotbit.util.AppPrefs;

/** Gesture lock: set from the security centre, asked for when the app returns after the app-lock interval. */
public class GestureLockTest extends AccountTestBase {
    private static final String EMAIL = "gil@example.com";
    /**
     * Cells 0, 3, 6, 7 in row-major ids: down the left column, then one step right along the
     * bottom row.
     */
    private static final int[] L_SHAPE = {0, 3, 6, 7};

    /** Drags a finger across the given cells of the 3x3 grid (ids row by row). */
    private static void draw(View v, int... cells) {
        // Idles first so that anything the screen posted runs before the touches.
        shadowOf(Looper.getMainLooper()).idle();
        // An unlaid view has width 0, which would put every touch at 0,0, so it is forced to 800
        // by 800.
        if (v.getWidth() == 0) {
            int s = View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY);
            v.measure(s, s);
            v.layout(0, 0, 800, 800);
        }
        // The view is split into eighths, so each cell centre sits at 1, 4 or 7 units along each
        // axis.
        float ux = v.getWidth() / 8f, uy = v.getHeight() / 8f;
        long t = SystemClock.uptimeMillis();
        float x = 0, y = 0;
        for (int i = 0; i < cells.length; i++) {
            // For cell 7 on 800 px: column 1 gives x = (1*3+1)*100 = 400, and row 2 gives y =
            // (2*3+1)*100 = 700.
            x = (cells[i] % 3 * 3 + 1) * ux;
            y = (cells[i] / 3 * 3 + 1) * uy;
            // The first cell starts the gesture with DOWN and each later cell is a MOVE, all at
            // the same event time t.
            v.dispatchTouchEvent(MotionEvent.obtain(t, t, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Sends the app to the background and back, as pressing home and reopening it would. */
    private static void backgroundAndReturn(ActivityController<?> c) {
        // pause and stop take the centre fully off screen, as leaving the app does; the return
        // then brings it back through restart and resume.
        c.pause().stop();
        c.restart().resume(); // restart() starts it again
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a switch (its listener is a checked-change one, so performClick reports no click listener). */
    private static void toggle(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Logged in, no quick unlock on yet (AppPrefs keeps its values across tests). */
    private void loggedIn() throws Exception {
        loggedInAs(EMAIL, "Password123");
        AppPrefs.setOpenGesture(false);
        AppPrefs.setOpenFingerprint(false);
        // The verify interval is reset too, so an interval left by an earlier test cannot start a
        // lock.
        AppPrefs.setLoginVerifyTime(LoginVerifySettingActivity.INTERVAL_NEVER);
    }

    /** A screen that finished goes away, as the system would take it down. */
    private static <T extends Activity> T finished(ActivityController<T> c) {
        // Only a screen that called finish may be torn down here; the assert checks that the step
        // before ended it.
        assertTrue(c.get().isFinishing());
        c.pause().stop().destroy();
        return c.get();
    }

    private static ActivityController<SecurityCenter2Activity> monitoredCentre() {
        // A new monitor is registered on the application on each call, before setup, so it sees
        // the centre from its first lifecycle event.
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new AppForegroundMonitor());
        return Robolectric.buildActivity(SecurityCenter2Activity.class).setup();
    }

    @Test
    public void setGestureFromSecurityCentreAndUnlockWithIt() throws Exception {
        loggedIn();
        ActivityController<SecurityCenter2Activity> cc = monitoredCentre();
        SecurityCenter2Activity c = cc.get();
        // The gesture switch opens the pattern screen; the flag is checked only after that
        // screen's result returns.
        toggle(c, R.id.gestureLogin);
        Intent set = shadowOf(c).getNextStartedActivity();
        assertEquals(PatternLockerActivity.class.getName(), set.getComponent().getClassName());
        ActivityController<PatternLockerActivity> pc = Robolectric.buildActivity(PatternLockerActivity.class, set).setup();
        PatternLockerActivity p = pc.get();
        draw(p.findViewById(R.id.patternLockerView), L_SHAPE);
        // The first drawing is kept, and the screen asks for it again to confirm.
        assertEquals(p.getString(R.string.patternLocker_confirm_password), text(p, R.id.textMsg));
        draw(p.findViewById(R.id.patternLockerView), L_SHAPE);
        // The locker's own result code is fed back to the centre, which then switches the gesture
        // on.
        shadowOf(c).receiveResult(set, shadowOf(finished(pc)).getResultCode(), null);
        assertTrue(AppPrefs.isOpenGesture());
        // Ask every time the app comes back.
        click(c, R.id.ll_gesture_login_verify);
        Intent setting = shadowOf(c).getNextStartedActivity();
        ActivityController<LoginVerifySettingActivity> sc = Robolectric.buildActivity(LoginVerifySettingActivity.class, setting).setup();
        LoginVerifySettingActivity s = sc.get();
        RecyclerView list = s.findViewById(R.id.rv_setting_item);
        // measure(0, 0) passes UNSPECIFIED specs, and the explicit layout gives the list a size so
        // that it binds row holders.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // Row 1 is the always option, as the centre's label checked below shows.
        assertTrue(list.findViewHolderForAdapterPosition(1).itemView.performClick());
        shadowOf(c).receiveResult(setting, shadowOf(finished(sc)).getResultCode(), null);
        assertEquals(c.getString(R.string.login_verification_all), text(c, R.id.tv_gesture_login_verify_time));

        backgroundAndReturn(cc);
        Intent lock = shadowOf(c).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), lock.getComponent().getClassName());
        LoginActivity l = Robolectric.buildActivity(LoginActivity.class, lock).setup().get();
        // The lock asks for the pattern only, not for the account form.
        assertTrue(l.findViewById(R.id.patternLockerView).isShown());
        assertFalse(l.findViewById(R.id.et_loginEmail).isShown());
        // The cells 0, 1, 2, 5 are not the stored shape, so the lock shows common_010 and stays
        // open.
        draw(l.findViewById(R.id.patternLockerView), 0, 1, 2, 5);
        assertEquals(l.getString(R.string.common_010), toast());
        assertFalse(l.isFinishing());
        draw(l.findViewById(R.id.patternLockerView), L_SHAPE);
        assertTrue("the lock stayed", l.isFinishing());
    }

    @Test
    public void foregroundLockWaitsForTheInterval() throws Exception {
        loggedIn();
        // Stored in Arrays.toString form, [0, 3, 6, 7], the same form the check screen accepts in
        // patternRules.
        AppPrefs.setGestureData(java.util.Arrays.toString(new int[] {0, 3, 6, 7}));
        AppPrefs.setOpenGesture(true);
        AppPrefs.setLoginVerifyTime(LoginVerifySettingActivity.INTERVAL_THIRTY_MINUTES);
        ActivityController<SecurityCenter2Activity> cc = monitoredCentre();
        backgroundAndReturn(cc);
        assertNull("locked before the interval", shadowOf(cc.get()).getNextStartedActivity());
        AppPrefs.setLoginVerifyTime(LoginVerifySettingActivity.INTERVAL_ALWAYS);
        // Each getNextStartedActivity consumed the previous start, so the next read sees only what
        // this return starts.
        backgroundAndReturn(cc);
        Intent lock = shadowOf(cc.get()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), lock.getComponent().getClassName());
        // Logged out, nothing is asked.
        AppPrefs.getSharedInstance().clearLoginData();
        backgroundAndReturn(cc);
        assertNull(shadowOf(cc.get()).getNextStartedActivity());
    }

    @Test
    public void fingerprintFromSecurityCentreUnlocksOnReturn() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        // Fingerprint support is built up in Robolectric, with the feature flag, detected hardware
        // and one enrolled print, all before the centre reads them.
        shadowOf(app.getPackageManager()).setSystemFeature(android.content.pm.PackageManager.FEATURE_FINGERPRINT, true);
        org.robolectric.shadows.ShadowFingerprintManager fm = org.robolectric.shadow.api.Shadow.extract(
                app.getSystemService(android.hardware.fingerprint.FingerprintManager.class));
        fm.setIsHardwareDetected(true);
        fm.setDefaultFingerprints(1);
        loggedIn();
        AppPrefs.setLoginVerifyTime(LoginVerifySettingActivity.INTERVAL_ALWAYS);
        ActivityController<SecurityCenter2Activity> cc = monitoredCentre();
        // The switch alone does not turn fingerprint on; the scan must succeed first.
        toggle(cc.get(), R.id.fingerprintLogin);
        assertFalse(AppPrefs.isOpenFingerprint());
        // Simulates a matching finger on the pending authentication that the switch started.
        fm.authenticationSucceeds();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AppPrefs.isOpenFingerprint());

        backgroundAndReturn(cc);
        Intent lock = shadowOf(cc.get()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), lock.getComponent().getClassName());
        LoginActivity l = Robolectric.buildActivity(LoginActivity.class, lock).setup().get();
        assertFalse(l.isFinishing());
        fm.authenticationSucceeds();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("the lock stayed", l.isFinishing());
    }

    @Test
    public void patternRules() throws Exception {
        loggedIn();
        PatternLockerActivity p = Robolectric.buildActivity(PatternLockerActivity.class,
                new Intent().putExtra(PatternLockerActivity.EXTRA_TYPE, PatternLockerActivity.TYPE_SET)).setup().get();
        View v = p.findViewById(R.id.patternLockerView);
        // Read before the failed attempts, so the later comparison proves they saved nothing.
        String stored = AppPrefs.getGestureData();
        draw(v, 0, 1, 2);
        // A three-cell pattern is refused with the error_grade message formatted with 4.
        assertEquals(p.getString(R.string.patternLocker_error_grade, 4), text(p, R.id.textMsg));
        // A valid first drawing followed by a different second one fails the confirm step.
        draw(v, L_SHAPE);
        draw(v, 0, 1, 2, 5);
        assertEquals(p.getString(R.string.patternLocker_error_different), text(p, R.id.textMsg));
        assertFalse(p.isFinishing());
        assertEquals(stored, AppPrefs.getGestureData());
        // Checking against a stored gesture: a wrong one is refused, the stored one passes.
        AppPrefs.setGestureData(java.util.Arrays.toString(L_SHAPE));
        PatternLockerActivity check = Robolectric.buildActivity(PatternLockerActivity.class,
                new Intent().putExtra(PatternLockerActivity.EXTRA_TYPE, PatternLockerActivity.TYPE_CHECK)).setup().get();
        draw(check.findViewById(R.id.patternLockerView), 0, 1, 2, 5);
        assertEquals(check.getString(R.string.common_010), text(check, R.id.textMsg));
        draw(check.findViewById(R.id.patternLockerView), L_SHAPE);
        assertTrue(check.isFinishing());
    }
}
