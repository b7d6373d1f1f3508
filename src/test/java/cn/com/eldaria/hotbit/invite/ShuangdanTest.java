package cn.com.eldaria.hotbit.invite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.ArrayList;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.ServerTestBase;
import cn.com.eldaria.hotbit.android.ui.dialog.DepositRecordDialog;
import cn.com.eldaria.hotbit.android.ui.shuangdan.ShuangdanActivity;

/** PK lottery: power from deposits, ten PK rounds, and a won round's prize card paid into the account. */
public class ShuangdanTest extends ServerTestBase {
    private static final String LOGIN = "pk@x.io";

    @Before
    public void logIn() {
        loggedIn(LOGIN);
    }

    /** Opened as the home screen's "more" entry opens it: "activityID" holds "<end seconds>_<id>". */
    private ShuangdanActivity open() throws InterruptedException {
        long end = System.currentTimeMillis() / 1000 + 86400;
        ArrayList<String> ids = new ArrayList<>();
        ids.add(end + "_pk1");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ShuangdanActivity.class).putExtra("activityID", ids);
        return Robolectric.buildActivity(ShuangdanActivity.class, i).setup().get();
    }

    private static String power(ShuangdanActivity a) {
        return ((TextView) a.findViewById(R.id.tv_power)).getText().toString();
    }

    /** Taps a won round's claim button and draws the first card; returns the cards dialog once it shows the prize. */
    private static Dialog drawCard(View claim) throws Exception {
        claim.performClick();
        assertTrue(await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.imageView1) != null));
        Dialog cards = ShadowDialog.getLatestDialog();
        cards.findViewById(R.id.imageView1).performClick();
        TextView symbol = cards.findViewById(R.id.oneSymbol);
        assertTrue("prize not shown", await(() -> symbol.getText().length() > 0));
        return cards;
    }

    @Test
    public void tenRoundsThenAWonRoundsPrizeCardIsPaidOut() throws Exception {
        server.deposit(LOGIN, "SPOT", "USDT", "1000");
        ShuangdanActivity a = open();
        assertTrue(await(() -> power(a).equals("10")));

        a.findViewById(R.id.btn_pk_ten).performClick();
        assertTrue("no result list", await(() -> power(a).equals("0") && ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm) != null));
        Dialog results = ShadowDialog.getLatestDialog();
        RecyclerView rounds = results.findViewById(R.id.recyclerView);
        assertEquals(10, rounds.getAdapter().getItemCount());

        // confirm opens the reward records, where a won round offers its prize card
        results.findViewById(R.id.tvConfirm).performClick();
        BigDecimal htb = server.available(LOGIN, "SPOT", "HTB"), usdt = server.available(LOGIN, "SPOT", "USDT");
        View[] draw = new View[1];
        assertTrue("no won round to draw", await(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            RecyclerView rv = d.findViewById(R.id.recyclerView);
            if (d == results || rv == null) return false;
            layout(rv);
            for (int i = 0; i < rv.getChildCount(); i++) {
                View click = rv.getChildAt(i).findViewById(R.id.tvClick);
                if (click != null && click.getVisibility() == View.VISIBLE) draw[0] = click;
            }
            return draw[0] != null;
        }));
        Dialog cards = drawCard(draw[0]);
        TextView symbol = cards.findViewById(R.id.oneSymbol), amount = cards.findViewById(R.id.oneAmount);
        BigDecimal won = new BigDecimal(amount.getText().toString().replaceAll("[^0-9.]", ""));
        BigDecimal before = symbol.getText().toString().contains("HTB") ? htb : usdt;
        String coin = symbol.getText().toString().contains("HTB") ? "HTB" : "USDT";
        assertEquals(0, before.add(won).compareTo(server.available(LOGIN, "SPOT", coin)));
    }

    /** Twenty rounds in the reward records, scrolled down a screen: the lowest won round shown draws the card for that round. */
    @Test
    public void aWonRoundScrolledIntoViewDrawsItsOwnCard() throws Exception {
        server.deposit(LOGIN, "SPOT", "USDT", "2000");
        ShuangdanActivity a = open();
        assertTrue(await(() -> power(a).equals("20")));
        a.findViewById(R.id.btn_pk_ten).performClick();
        assertTrue(await(() -> power(a).equals("10")));
        a.findViewById(R.id.btn_pk_ten).performClick();
        assertTrue(await(() -> power(a).equals("0")));
        a.findViewById(R.id.ff_reward_container).performClick();
        RecyclerView rv = awaitValue(() -> {
            RecyclerView r = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView);
            return r != null && r.getAdapter() != null && r.getAdapter().getItemCount() == 20 ? r : null;
        });
        // a phone's dialog shows four rows; the finger scrolls them up one at a time
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 500);
        for (int shown = rv.getChildCount(), i = 0; i < shown; i++) rv.scrollBy(0, rv.getChildAt(0).getHeight());
        int won = -1;
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (rv.getChildAt(i).findViewById(R.id.tvClick).getVisibility() == View.VISIBLE) won = Math.max(won, rv.getChildAdapterPosition(rv.getChildAt(i)));
        }
        assertTrue("no won round shown", won >= 0);
        View row = rv.findViewHolderForAdapterPosition(won).itemView;
        Dialog cards = drawCard(row.findViewById(R.id.tvClick));
        TextView symbol = cards.findViewById(R.id.oneSymbol);
        cards.findViewById(R.id.ivClose).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        rv.layout(0, 0, 1080, 500);
        View drawn = rv.findViewHolderForAdapterPosition(won).itemView;
        assertEquals(View.GONE, drawn.findViewById(R.id.tvClick).getVisibility());
        assertTrue(((TextView) drawn.findViewById(R.id.tv_amount)).getText().toString().contains(symbol.getText().toString().trim()));
    }

    @Test
    public void roundsNeedPowerLeft() throws Exception {
        server.deposit(LOGIN, "SPOT", "USDT", "300");
        ShuangdanActivity a = open();
        assertTrue(await(() -> power(a).equals("3")));
        a.findViewById(R.id.btn_pk_ten).performClick();
        String tip = a.getString(R.string.lottery_buyPowerTip);
        assertTrue(await(() -> tip.equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("3", power(a));

        a.findViewById(R.id.btn_pk_one).performClick();
        assertTrue(await(() -> power(a).equals("2")));
        assertTrue(((TextView) a.findViewById(R.id.tvRightName)).getText().length() > 0);
    }

    /** With no deposits yet, the power records show the empty tips, not a footer loading a next page. */
    @Test
    public void powerRecordsWithNoDepositsShowTheEmptyTips() throws Exception {
        ShuangdanActivity a = open();
        assertTrue(await(() -> power(a).equals("0")));
        a.findViewById(R.id.btn_convert_power_record).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.app.Fragment dialog = a.getFragmentManager().findFragmentByTag("dialog");
        // the first page has answered once the dialog holds its record list
        Field records = DepositRecordDialog.class.getDeclaredField("records");
        records.setAccessible(true);
        assertTrue(await(() -> { try { return records.get(dialog) != null; } catch (IllegalAccessException e) { throw new AssertionError(e); } }));
        RecyclerView rv = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView);
        layout(rv);
        assertNotNull("no empty tips", rv.findViewById(R.id.tv_emptyTips));
    }

    @Test
    public void aSecondPkDialogRequestLeavesNoneBehindOnDismiss() throws Exception {
        ShuangdanActivity a = open();
        // shown twice before the first show is committed, as a quick second round does
        a.showPkDialog();
        a.showPkDialog();
        shadowOf(Looper.getMainLooper()).idle();
        a.dismissPkDialog();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull("a PK dialog stays open", a.getSupportFragmentManager().findFragmentByTag("sdPk"));
    }
}
