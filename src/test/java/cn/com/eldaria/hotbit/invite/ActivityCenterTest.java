/*
 * Builds the activity centre screen with no intent and checks two things: the list it fills from
 * the server's displayed banners, and that its loading dialog closes even when the request fails.
 */
package cn.com.eldaria.hotbit.invite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.ServerTestBase;
import cn.com.eldaria.hotbit.activity.ActivityCenterActivity;

/** Activity centre: the promotion banners the server lists for display are shown as rows. */
public class ActivityCenterTest extends ServerTestBase {

    @Test
    public void showsDisplayedBanners() throws Exception {
        ActivityCenterActivity a = Robolectric.buildActivity(ActivityCenterActivity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        assertTrue("no banner row", await(() -> {
            // Laying out the list in each probe binds rows as soon as the data arrives, so the
            // title view can be found.
            layout(rv);
            return a.findViewById(R.id.tv_title1) != null;
        }));
        TextView title = a.findViewById(R.id.tv_title1);
        assertEquals("Welcome", title.getText().toString());
        // Exactly one banner is listed.
        assertEquals(1, rv.getAdapter().getItemCount());
    }

    /** The banners cannot be fetched: the loading dialog still goes away. */
    @Test
    public void failedLoadClosesTheLoadingDialog() throws Exception {
        // With the server stopped, the banner request fails.
        server.shutdown();
        ActivityCenterActivity a = Robolectric.buildActivity(ActivityCenterActivity.class).setup().get();
        // The loading dialog is looked up by its tag "dialog" in the platform fragment manager.
        assertTrue("the loading dialog stayed", await(() -> a.getFragmentManager().findFragmentByTag("dialog") == null));
    }
}
