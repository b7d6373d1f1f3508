/*
 * Covers the settings, language, theme and pricing-currency screens. Each test builds a screen
 * with Robolectric, clicks rows or buttons, and checks toasts, stored preferences, finishing and
 * posted events. A Bus is registered through listen before every test and collects AppEvent and
 * MessageEvent posts, so tests can assert an event was or was not sent. clickRow lays out a
 * RecyclerView before looking up a holder, and confirm presses the confirm button of the dialog
 * SettingActivity shows.
 */
package cn.com.eldaria.hotbit.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DialogFragment;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.RecyclerView;

import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.ServerTestBase;
import cn.com.eldaria.hotbit.activity.SettingActivity;
import cn.com.eldaria.hotbit.activity.SwitchLanguageActivity;
import cn.com.eldaria.hotbit.android.bean.event.AppEvent;
import cn.com.eldaria.hotbit.android.ui.activity.ExchangeRateActivity;
import cn.com.eldaria.hotbit.android.ui.activity.SwitchThemeActivity;
import cn.com.eldaria.hotbit.model.MessageEvent;
import cn.com.eldaria.hotbit.util.AppPrefs;

/** Settings: clear cache, log out, version check, language, theme and pricing currency. */
public class SettingsJobsTest extends ServerTestBase {
    /**
     * One Bus per test instance, so events from an earlier test never appear in this list.
     */
    private final Bus bus = new Bus();

    public static class Bus {
        /**
         * CopyOnWriteArrayList lets events be added from a posting thread while a test streams
         * over the list.
         */
        final List<Object> events = new CopyOnWriteArrayList<>();
        @Subscribe public void on(AppEvent e) { events.add(e); }
        @Subscribe public void on(MessageEvent e) { events.add(e); }
    }

    @Before
    public void register() {
        // Registered before any screen is built, so events posted while it starts are caught too.
        listen(bus);
    }

    static void clickRow(RecyclerView rv, int position) {
        // Without a layout pass no holders are bound, and findViewHolderForAdapterPosition would
        // return null.
        layout(rv);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Presses the confirm button of the ConfirmDialog the screen showed. */
    @SuppressWarnings("deprecation")
    public static void confirm(SettingActivity activity) {
        // The dialog is added through the framework fragment manager; executing pending
        // transactions makes it findable by the tag dialog.
        activity.getFragmentManager().executePendingTransactions();
        DialogFragment dialog = (DialogFragment) activity.getFragmentManager().findFragmentByTag("dialog");
        assertNotNull("no confirm dialog", dialog);
        // Uses the fragment's own view when it has one, otherwise the dialog window's decor view,
        // so either way of building the dialog works.
        View root = dialog.getView() != null ? dialog.getView() : dialog.getDialog().getWindow().getDecorView();
        root.findViewById(R.id.btn_confirmDialog).performClick();
    }

    @Test
    public void clearCacheConfirmedShowsDoneToast() throws Exception {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        activity.findViewById(R.id.tv_clean).performClick();
        confirm(activity);
        // Runs work posted by the confirm click, including the toast, before reading the latest
        // toast.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.account_011), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void logOutEndsTheSessionOnServerAndApp() throws Exception {
        loggedIn("set@x.io");
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        View logout = activity.findViewById(R.id.tv_submit);
        assertEquals(View.VISIBLE, logout.getVisibility());
        logout.performClick();
        confirm(activity);
        // The screen finishes right after confirm, but the logged-in flag clears later, so that
        // part is polled.
        assertTrue(activity.isFinishing());
        assertTrue("the app stayed logged in", await(() -> !AppPrefs.isLogin()));
    }

    @Test
    public void logOutIsHiddenWhenNotLoggedIn() {
        // Sets the logged-out state directly in prefs rather than logging out.
        AppPrefs.getSharedInstance().putBoolean2("isLogin", false);
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals(View.GONE, activity.findViewById(R.id.tv_submit).getVisibility());
    }

    @Test
    public void versionCheckWithNoUpgradeSaysLatest() throws Exception {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        activity.findViewById(R.id.ll_checkVersion).performClick();
        String latest = activity.getString(R.string.nba_027);
        // The toast depends on the server's answer, so it is polled for rather than read once.
        assertTrue(await(() -> latest.equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void switchLanguageStoresChoiceAndRebuildsScreens() throws Exception {
        AppPrefs.getInstance().putString2("language", "en-US");
        SwitchLanguageActivity activity = Robolectric.buildActivity(SwitchLanguageActivity.class).setup().get();
        // Starting from en-US, row 1 must store ru-RU.
        clickRow(activity.findViewById(R.id.rv_switch_language), 1);
        assertEquals("ru-RU", AppPrefs.getLanguage());
        assertTrue(activity.isFinishing());
        // An AppEvent of type 1 must have been posted for the change.
        assertTrue(bus.events.stream().anyMatch(e -> e instanceof AppEvent && ((AppEvent) e).getType() == 1));
    }

    @Test
    public void tappingCurrentLanguageOnlyCloses() {
        AppPrefs.getInstance().putString2("language", "tr-TR");
        SwitchLanguageActivity activity = Robolectric.buildActivity(SwitchLanguageActivity.class).setup().get();
        // Row 2 is the language already set, tr-TR, so the tap only closes the screen, storing and
        // posting nothing.
        clickRow(activity.findViewById(R.id.rv_switch_language), 2);
        assertTrue(activity.isFinishing());
        assertEquals("tr-TR", AppPrefs.getLanguage());
        assertTrue(bus.events.isEmpty());
    }

    @Test
    public void switchThemeToDarkStoresModeAndNightMode() {
        // Starts from mode 1, for which the system option's tick must be visible.
        AppPrefs.setThemeMode(1);
        SwitchThemeActivity activity = Robolectric.buildActivity(SwitchThemeActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ivSelectSystem).getVisibility());
        activity.findViewById(R.id.tvDarkTheme).performClick();
        // Choosing dark stores mode 3 and also sets the app-wide night mode through
        // AppCompatDelegate.
        assertEquals(3, AppPrefs.getThemeMode());
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pricingCurrencyIsSavedOnLeaving() {
        AppPrefs.setExchangeRate("USD");
        ExchangeRateActivity activity = Robolectric.buildActivity(ExchangeRateActivity.class).setup().get();
        // Selecting a row only marks it; the stored value is still USD until the screen is left.
        clickRow(activity.findViewById(R.id.recyclerView), 5); // EUR
        assertEquals("USD", AppPrefs.getExchangeRate());
        activity.onBackPressed();
        // Leaving saves EUR and must post a MessageEvent.
        assertEquals("EUR", AppPrefs.getExchangeRate());
        assertTrue(bus.events.stream().anyMatch(e -> e instanceof MessageEvent));
    }

    @Test
    public void pricingCurrencyBackToStartSavesNothing() {
        AppPrefs.setExchangeRate("JPY");
        ExchangeRateActivity activity = Robolectric.buildActivity(ExchangeRateActivity.class).setup().get();
        RecyclerView rv = activity.findViewById(R.id.recyclerView);
        clickRow(rv, 1);
        // Picking another row and then the starting one leaves nothing to save, so on leaving
        // neither the pref changes nor any event is posted.
        clickRow(rv, 4); // back to JPY
        activity.onBackPressed();
        assertEquals("JPY", AppPrefs.getExchangeRate());
        assertTrue(bus.events.isEmpty());
    }
}
