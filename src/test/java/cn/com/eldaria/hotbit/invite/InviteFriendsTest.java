/*
 * Tests the invite screen for a logged-in user: making a link with one rebate chosen in each row,
 * the check that refuses a link missing one, and the invitation records. open waits until both the
 * list rows and the level counts have loaded. Clicks go through click, which idles the main looper
 * after each one. The records test adds an invitee on the server before opening the records
 * screen.
 */
package cn.com.eldaria.hotbit.invite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.ServerTestBase;
import cn.com.eldaria.hotbit.android.ui.activity.InvitationRecordsActivity;
import cn.com.eldaria.hotbit.android.ui.activity.InviteFriends2Activity;

/** Invite friends: a new invite link with chosen rebates, shown as the current code and link. */
public class InviteFriendsTest extends ServerTestBase {

    @Before
    public void logIn() {
        loggedIn("inv@x.io");
    }

    /**
     * Builds the screen and lays out its list until the add-link controls exist. It also waits for
     * a level 1 count of "0", as this fresh user has no invitees.
     */
    private InviteFriends2Activity open() throws InterruptedException {
        InviteFriends2Activity a = Robolectric.buildActivity(InviteFriends2Activity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        assertTrue(await(() -> {
            layout(rv);
            return a.findViewById(R.id.tvAddLink) != null;
        }));
        // the invitation info (links left) is on screen once the level counts are
        assertTrue(await(() -> text(a, R.id.tvLevel1Number).equals("0")));
        return a;
    }

    /** ButterKnife drops a second click until the main looper has run once. */
    private static void click(InviteFriends2Activity a, int id) {
        a.findViewById(id).performClick();
        // Idling after every click lets the next click in a test take effect.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(InviteFriends2Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void newLinkWithChosenRebatesBecomesTheShownCode() throws Exception {
        InviteFriends2Activity a = open();
        // One rate is chosen in each of the two rate rows.
        click(a, R.id.tvRate10);
        click(a, R.id.tvRate5_2);
        ((EditText) a.findViewById(R.id.etAddLinkLabel)).setText("friends");
        click(a, R.id.tvAddLink);
        // The shown code is empty until the new link arrives.
        assertTrue("no link shown", await(() -> text(a, R.id.tvUid).length() > 0));
        String code = text(a, R.id.tvUid);
        // The link URL ends with the shown code.
        assertTrue(text(a, R.id.tvLinkUrl).endsWith(code));
        // The label field is cleared after the link is made.
        assertEquals("", text(a, R.id.etAddLinkLabel));
    }

    @Test
    public void invitationRecordsListTheInvitedUsers() throws Exception {
        InviteFriends2Activity a = open();
        server.createUser("friend@x.io", "Passw0rd");
        // The invitee exists before the records screen opens, so its first load counts one.
        server.setInviter("friend@x.io", "inv@x.io");
        click(a, R.id.flInviteRecord);
        Intent started = shadowOf(a).getNextStartedActivity();
        InvitationRecordsActivity records = Robolectric.buildActivity(InvitationRecordsActivity.class, started).setup().get();
        // The count text is the invite_051 string formatted with "1".
        String one = records.getString(R.string.invite_051, "1");
        assertTrue(await(() -> one.equals(((TextView) records.findViewById(R.id.tvAmount)).getText().toString())));
        RecyclerView rv = records.findViewById(R.id.recyclerView);
        assertEquals(1, rv.getAdapter().getItemCount());
        // The row shows the invitee's uid.
        layout(rv);
        // The row's invitee account is compared with the uid the server gave the friend.
        assertEquals(String.valueOf(server.account("friend@x.io").get("uid")), ((TextView) rv.getChildAt(0).findViewById(R.id.tvInviteeAccount)).getText().toString());
    }

    @Test
    public void linkNeedsARateInBothRows() throws Exception {
        InviteFriends2Activity a = open();
        click(a, R.id.tvRate10);
        // Only one row has a rate, so adding a link is refused with the invite_059 toast.
        click(a, R.id.tvAddLink);
        String expected = a.getString(R.string.invite_059);
        assertTrue(await(() -> expected.equals(ShadowToast.getTextOfLatestToast())));
    }
}
