package stubs.start;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import cn.com.eldaria.hotbit.MainActivity;
import cn.com.eldaria.hotbit.activity.Logo2Activity;
import stubs.server.AppAddresses;
import stubs.server.StandInServer;

/**
 * The start command (mvn -B -q test -Pstart): starts the stand-in server on 127.0.0.1, points the app at it, and does
 * what the phone does (MyApp, then the splash Logo2Activity, which opens MainActivity); prints what the main screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        StandInServer server = new StandInServer();
        server.start();
        AppAddresses.pointAt(server);
        try {
            Logo2Activity splash = Robolectric.buildActivity(Logo2Activity.class).setup().get();
            Intent next = null;
            for (int i = 0; i < 300 && next == null; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                next = shadowOf(splash).getNextStartedActivity();
            }
            if (next == null) throw new AssertionError("the splash opened no screen");
            MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            System.out.println("== " + main.getClass().getSimpleName() + " (server " + server.baseUrl() + ")");
            print(main.getWindow().getDecorView());
        } finally {
            server.shutdown();
        }
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i));
        }
    }
}
