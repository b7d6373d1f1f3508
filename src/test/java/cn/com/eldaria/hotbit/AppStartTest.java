/*
 * Runs the real app start under Robolectric against a StandInServer started fresh for this one
 * test. The splash is launched, the intent it starts is captured and replayed into MainActivity,
 * and the main screen's five tabs, the checked first tab and the home fragment are checked. It
 * borrows ServerTestBase's static waits and socket cleanup without extending it, so it gets none
 * of that class's EventBus reset or toast setup.
 */
package cn.com.eldaria.hotbit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;


import cn.com.eldaria.hotbit.activity.Logo2Activity;
import cn.com.eldaria.hotbit.fragment.HomeFragment;
import stubs.server.AppAddresses;
import stubs.server.StandInServer;

/**
 * The app's start as the phone runs it: MyApp is created, the splash (Logo2Activity) opens
 * MainActivity, and the main screen shows its tabs with the home tab selected.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class AppStartTest {
    private StandInServer server;

    /** Points the app's address settings at the stand-in server on 127.0.0.1. */
    @Before
    public void startServer() throws Exception {
        server = new StandInServer();
        server.start();
        AppAddresses.pointAt(server);
    }

    @After
    public void stopServer() throws Exception {
        // The sockets the start opened are dropped first, while the server they point at still
        // runs.
        ServerTestBase.dropSockets();
        server.shutdown();
    }

    @Test
    public void splashOpensMainScreenWithTabs() throws Exception {
        // Robolectric builds the application class the manifest names, so this confirms MyApp's
        // setup ran before any screen.
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApp);

        Logo2Activity splash = Robolectric.buildActivity(Logo2Activity.class).setup().get();
        // The splash resolves its config off the main thread, so the main looper is run until it
        // starts the next screen.
        Intent next = ServerTestBase.awaitValue(() -> shadowOf(splash).getNextStartedActivity());
        assertNotNull("the splash started no activity", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        // Built from the splash's own intent, so any extras it set reach MainActivity; idle then
        // runs what its creation posted.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        int[] tabs = {R.id.rb_mainTab0, R.id.rb_mainTab1, R.id.rb_mainTab2, R.id.rb_mainTab3, R.id.rb_mainTab4};
        for (int id : tabs) {
            RadioButton tab = main.findViewById(id);
            assertEquals(View.VISIBLE, tab.getVisibility());
            assertTrue(tab.getText().length() > 0);
        }
        // Tab 0 being checked and HomeFragment sitting in fl_main together show that the home tab
        // is both marked and shown.
        assertTrue(((RadioButton) main.findViewById(R.id.rb_mainTab0)).isChecked());
        Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.fl_main);
        assertTrue(shown instanceof HomeFragment);
    }
}
