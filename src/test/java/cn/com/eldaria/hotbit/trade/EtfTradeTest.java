/*
 * Logs in a fresh user with 100 USDT on the ETF account and loads wallet balances from the wallet
 * tab. It then reaches the BTC3L/USDT trade tab through the market search. Orders go through buy()
 * and confirm(). A price far above net worth first shows a deviation dialog, while a close price
 * goes straight to the plain confirmation. Server balances, not the screen, prove that an order
 * was placed. A last test follows the merge-history link from the same screen.
 */
package cn.com.eldaria.hotbit.trade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

import cn.com.eldaria.hotbit.MainActivity;
import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.android.ui.activity.ETFMergeHistoryActivity;
import cn.com.eldaria.hotbit.android.ui.activity.SearchCoin2Activity;
import cn.com.eldaria.hotbit.asset.summary.MarketUtils;
import cn.com.eldaria.hotbit.market.MarketTestBase;

/** The trade tab on the ETF pair BTC3L/USDT (net worth = last / 3 at the stand-in), opened from the coin search. */
public class EtfTradeTest extends MarketTestBase {
    /**
     * A static counter gives every test its own email, so balances from other tests never mix in.
     * USER keeps the current one for the server checks.
     */
    private static int users;
    private String USER;

    private MainActivity etfTradeScreen() throws Exception {
        USER = "etf" + (++users) + "@x.io";
        loggedInAs(USER);
        server.deposit(USER, "ETF", "USDT", "100");
        // Clearing cryptoAccounts first means the wait below passes only once the wallet tab has
        // loaded them again for this user.
        MarketUtils.cryptoAccounts = null;
        MainActivity main = mainOnTab(R.id.rb_mainTab4);
        assertTrue("wallet balances", waitFor(() -> MarketUtils.cryptoAccounts != null));
        main.findViewById(TAB_MARKETS).performClick();
        // Idling lets the tab switch settle before the search button is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.tv_search).performClick();
        // The search tap queued SearchCoin2Activity, which is built from that intent.
        Intent open = shadowOf(main).getNextStartedActivity();
        SearchCoin2Activity search = Robolectric.buildActivity(SearchCoin2Activity.class, open).setup().get();
        View list = search.findViewById(R.id.recyclerView);
        ((EditText) search.findViewById(R.id.etSearch)).setText("BTC3");
        // Typing "BTC3" filters the list. The test waits for the BTC3L row and, on failure, lists
        // every visible text.
        assertTrue("found " + texts(list), waitFor(() -> row(list, "BTC3L") != null));
        row(list, "BTC3L").performClick();
        // toolbar_title exists only once the trade tab is showing, so the wait comes before
        // findViewById.
        assertTrue("trade tab", waitFor(() -> main.findViewById(R.id.toolbar_title) != null));
        TextView title = main.findViewById(R.id.toolbar_title);
        assertTrue("trade on " + title.getText(), waitFor(() -> "BTC3L/USDT".contentEquals(title.getText())));
        TextView netWorth = main.findViewById(R.id.tvNetWorth);
        TextView last = main.findViewById(R.id.tvLastPrice);
        // Worked example: a last price starting with 10 gives 10 / 3 = 3.333…, so both values must
        // have arrived.
        assertTrue("net worth " + netWorth.getText(), waitFor(() -> netWorth.getText().toString().contains("3.33")
                && last.getText().toString().startsWith("10")));
        return main;
    }

    /**
     * The field gets focus and then its text, as when a user types. Idling runs whatever the
     * field's listeners posted.
     */
    private static void type(MainActivity main, int id, String text) {
        EditText field = main.findViewById(id);
        field.requestFocus();
        field.setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Fills a buy and taps the order button; returns the first dialog the screen shows. */
    private static Dialog buy(MainActivity main, String price, String amount) throws Exception {
        main.findViewById(R.id.tv_buy).performClick();
        type(main, R.id.et_price, price);
        type(main, R.id.et_number, amount);
        // The snapshot lets the wait below tell a new dialog from one left over from before.
        Dialog before = ShadowDialog.getLatestDialog();
        main.findViewById(R.id.tv_buy_or_sell).performClick();
        assertTrue("no dialog, toast " + ShadowToast.getTextOfLatestToast(),
                waitFor(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing()));
        return ShadowDialog.getLatestDialog();
    }

    /** Confirms the plain order confirmation and waits for its request to reach the server. */
    private static void confirm(Dialog dialog) {
        dialog.findViewById(R.id.btn_confirmDialog).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void buyFarAboveNetWorthAsksDeviationConfirmationThenPlacesEtfOrder() throws Exception {
        MainActivity main = etfTradeScreen();
        // A buy of 1 at 10.1, far above the net worth of about 3.33.
        Dialog deviation = buy(main, "10.1", "1");
        // (10.1 - 3.3333) / 3.3333 = 203%
        TextView value = deviation.findViewById(R.id.tvDeviationValue);
        assertTrue("deviation " + texts(deviation.getWindow().getDecorView()), value != null && value.getText().toString().startsWith("203"));
        deviation.findViewById(R.id.tvConfirm).performClick();
        // Confirming the deviation brings up the plain order confirmation as a second, new dialog.
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != deviation && ShadowDialog.getLatestDialog().isShowing()));
        confirm(ShadowDialog.getLatestDialog());
        // Bought 1 at the book's 10.1 ask, on the ETF account.
        assertTrue("toast " + ShadowToast.getTextOfLatestToast(),
                waitFor(() -> server.available(USER, "ETF", "BTC3L").compareTo(BigDecimal.ONE) == 0));
        // Worked example: 100 - 1 × 10.1 = 89.9 USDT left.
        assertEquals(0, server.available(USER, "ETF", "USDT").compareTo(new BigDecimal("89.9")));
    }

    @Test
    public void buyWithinFivePercentOfNetWorthSkipsDeviationConfirmation() throws Exception {
        MainActivity main = etfTradeScreen();
        // Worked example: (3.4 - 3.3333) / 3.3333 ≈ 2%, which is under five percent. So the first
        // dialog is the plain confirmation, which has no tvDeviationValue.
        Dialog first = buy(main, "3.4", "2");
        assertNull("no deviation dialog", first.findViewById(R.id.tvDeviationValue));
        confirm(first);
        // The order rests below the book: 6.8 USDT frozen.
        assertTrue(waitFor(() -> server.available(USER, "ETF", "USDT").compareTo(new BigDecimal("93.2")) == 0));
    }

    @Test
    public void mergeHistoryOpensFromEtfTradeScreenAndListsThePairsMerges() throws Exception {
        // The merge is recorded on the server before the screen opens, so the history has a row to
        // show.
        server.etfMerge("BTC3L/USDT", "2026-12-01 08:00:00", "0.4321", "4.321");
        MainActivity main = etfTradeScreen();
        main.findViewById(R.id.tvETFHistory).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ETFMergeHistoryActivity.class.getName(), next.getComponent().getClassName());
        ETFMergeHistoryActivity history = Robolectric.buildActivity(ETFMergeHistoryActivity.class, next).setup().get();
        View root = history.getWindow().getDecorView();
        // The amount, the price and the time of the merge must all appear on the screen.
        assertTrue("merges " + texts(root), waitFor(() -> texts(root).contains("0.4321") && texts(root).contains("4.321")
                && texts(root).contains("2026-12-01 08:00:00")));
    }

    /** The list row (the RecyclerView's child) showing the text, or null. */
    private static View row(View list, String text) {
        // Climbs from the matching text view until its parent is the RecyclerView. It expects the
        // text to sit inside that list.
        View t = find(list, text);
        if (t == null) return null;
        while (!(t.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) t = (View) t.getParent();
        return t;
    }

    /**
     * Depth-first search for a TextView whose text equals the given one exactly. Views that are
     * not VISIBLE are skipped together with their whole subtree.
     */
    private static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View t = find(((ViewGroup) v).getChildAt(i), text);
            if (t != null) return t;
        }
        return null;
    }
}
