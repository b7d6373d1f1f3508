package cn.com.eldaria.hotbit.invite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.activity.ActivityCenterActivity;
import stubs.server.AppAddresses;
import stubs.server.StandInServer;

/** Activity centre: the promotion banners the server lists for display are shown as rows. */
@RunWith(RobolectricTestRunner.class)
public class ActivityCenterTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = new StandInServer();
        server.start();
        AppAddresses.pointAt(server);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void showsDisplayedBanners() throws Exception {
        ActivityCenterActivity a = Robolectric.buildActivity(ActivityCenterActivity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        TextView title = null;
        for (int i = 0; i < 200 && title == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            rv.layout(0, 0, 1080, 1920);
            title = a.findViewById(R.id.tv_title1);
            if (title == null) Thread.sleep(20);
        }
        assertTrue("no banner row", title != null);
        assertEquals("Welcome", title.getText().toString());
        assertEquals(1, rv.getAdapter().getItemCount());
    }
}
