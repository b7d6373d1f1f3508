/*
 * Exercises the coin-listing vote screen against the test server, with 50 HTB deposited before
 * each test. open waits until that balance shows as "50 VOTE". vote taps the first coin's vote
 * button, types an amount in the dialog and confirms, then returns the dialog so callers can check
 * whether it stayed open. The tests compare screen labels with the server's available HTB: a vote
 * of 20 leaves 30, while an amount above the balance or above the int range changes nothing. A
 * second vote straight after a first is turned away with a wait message.
 */
package cn.com.eldaria.hotbit.invite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.ServerTestBase;
import cn.com.eldaria.hotbit.android.ui.activity.VoteActivityActivity;

/** Listing vote: HTB votes for the first coin are frozen and counted on screen. */
public class VoteTest extends ServerTestBase {
    private static final String LOGIN = "vote@x.io";

    @Before
    public void logIn() throws Exception {
        loggedIn(LOGIN);
        server.deposit(LOGIN, "SPOT", "HTB", "50");
    }

    /** Opened as the home screen's vote entry opens it, with the event id. */
    private VoteActivityActivity open() throws InterruptedException {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), VoteActivityActivity.class).putExtra("id", "vote1");
        VoteActivityActivity a = Robolectric.buildActivity(VoteActivityActivity.class, i).setup().get();
        // Waiting here makes every test start only after the balance has loaded.
        assertTrue(await(() -> text(a, R.id.tvBalance1).equals("50 VOTE")));
        return a;
    }

    private static String text(VoteActivityActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Taps vote for the first coin and confirms the amount in the dialog; returns the dialog. */
    private static Dialog vote(VoteActivityActivity a, String amount) throws InterruptedException {
        a.findViewById(R.id.tvVote1).performClick();
        // Waits for the amount dialog itself, identified by its input field, not just for any
        // latest dialog.
        assertTrue(await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.etInputAmount) != null));
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.etInputAmount)).setText(amount);
        d.findViewById(R.id.tvConfirm).performClick();
        return d;
    }

    @Test
    public void htbVotesAreFrozenAndCounted() throws Exception {
        VoteActivityActivity a = open();
        assertEquals("DOT", text(a, R.id.tvSymbolName1));
        vote(a, "20");
        assertTrue(await(() -> text(a, R.id.tvVoteTicket1).equals("20")));
        assertEquals("30 VOTE", text(a, R.id.tvBalance1));
        // The vote-amount label is the Activity_14 string followed directly by the count.
        assertEquals(a.getString(R.string.Activity_14) + "20", text(a, R.id.tv_voteAmount_1));
        assertEquals(a.getString(R.string.Activity_22), ShadowToast.getTextOfLatestToast());
        // 50 deposited minus 20 voted leaves 30 available on the server.
        assertEquals(0, server.available(LOGIN, "SPOT", "HTB").compareTo(new java.math.BigDecimal("30")));
    }

    @Test
    public void voteNeedsTheBalanceAndWaitsBetweenVotes() throws Exception {
        VoteActivityActivity a = open();
        // 60 is more than the 50 balance, so the refusal toast shows and the dialog stays open.
        Dialog d = vote(a, "60");
        String over = a.getString(R.string.Activity_24);
        assertTrue(await(() -> over.equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(d.isShowing());
        // Dismissed here so the next vote call finds the freshly opened dialog.
        d.dismiss();

        vote(a, "5");
        assertTrue(await(() -> text(a, R.id.tvVoteTicket1).equals("5")));
        a.findViewById(R.id.tvVote1).performClick();
        // Activity_23 is a format string with one argument; formatting it with "#" and cutting at
        // the "#" leaves the fixed text in front of the value, which the toast must start with.
        String wait = a.getString(R.string.Activity_23, "#").split("#")[0];
        // String.valueOf turns a null toast text into "null", so startsWith does not throw while
        // polling.
        assertTrue(await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith(wait)));
        // Only the vote of 5 went through: 50 − 5 = 45.
        assertEquals(0, server.available(LOGIN, "SPOT", "HTB").compareTo(new java.math.BigDecimal("45")));
    }

    @Test
    public void voteBeyondTheIntegerRangeKeepsTheDialogOpen() throws Exception {
        VoteActivityActivity a = open();
        // 3000000000 is above Integer.MAX_VALUE, which is 2147483647.
        Dialog d = vote(a, "3000000000");
        assertTrue(d.isShowing());
        assertEquals("50 VOTE", text(a, R.id.tvBalance1));
        // Neither the screen nor the server balance moved.
        assertEquals(0, server.available(LOGIN, "SPOT", "HTB").compareTo(new java.math.BigDecimal("50")));
    }
}
