/*
 * Drives the exchange screen of a logged-in user the way the coin detail page opens it, and checks
 * both the screen and the balances the server then holds. Before each test, fund() logs the user
 * in and credits 250 HTB and 3 USDT to SPOT. open() builds each activity from the intent the
 * previous one started: a bare host activity, then the HTB detail page, then the exchange screen.
 * It returns once the coin list has rows. One test exchanges the whole HTB balance; the other
 * checks that an exchange without a coin or an amount is refused and moves nothing.
 */
package cn.com.eldaria.hotbit.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.ServerTestBase;
import cn.com.eldaria.hotbit.activity.ExchangeAssetsActivity;
import cn.com.eldaria.hotbit.activity.WalletInfoActivity;

/** Exchanging a small spot balance into USDT, from the coin detail's exchange button. */
@Config(sdk = 35, qualifiers = "w400dp-h3000dp")
public class ExchangeAssetsTest extends ServerTestBase {
    /**
     * Every server call in these tests names this user, so the balances checked are the ones
     * fund() deposited.
     */
    private static final String LOGIN = "exchange@x.io";

    @Before
    public void fund() {
        // loggedIn must come before the deposits, since it sets up the user they are credited to.
        loggedIn(LOGIN);
        server.deposit(LOGIN, "SPOT", "HTB", "250");
        // The 3 USDT already held lets the test see the exchange add to an existing balance rather
        // than create one.
        server.deposit(LOGIN, "SPOT", "USDT", "3");
    }

    /** The exchange screen as the coin detail opens it, its balances loaded. */
    private ExchangeAssetsActivity open() throws InterruptedException {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The coin detail page is started through its own start helper, so its intent carries what
        // that helper puts in, not extras built here.
        WalletInfoActivity.Companion.start(host, "HTB", 0);
        WalletInfoActivity info = Robolectric.buildActivity(WalletInfoActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        // Tapping the detail page's exchange button is what starts the exchange screen, whose
        // intent is read next.
        info.findViewById(R.id.tv_exchange).performClick();
        ExchangeAssetsActivity ex = Robolectric.buildActivity(ExchangeAssetsActivity.class, shadowOf(info).getNextStartedActivity()).setup().get();
        ViewGroup list = ex.findViewById(R.id.llContainer);
        // The coin list fills only after the balances load, so rows are polled for instead of read
        // at once.
        assertTrue(await(() -> list.getChildCount() > 0));
        return ex;
    }

    /**
     * Exchanging the whole HTB balance credits the converted amount to the USDT balance.
     */
    @Test
    public void smallBalanceIsExchangedIntoUsdt() throws Exception {
        ExchangeAssetsActivity ex = open();
        ViewGroup list = ex.findViewById(R.id.llContainer);
        // The first row must read exactly "HTB 250", so both the row order and the "symbol amount"
        // format are fixed by this check.
        assertEquals("HTB 250", ((TextView) list.getChildAt(0)).getText().toString());
        list.getChildAt(0).performClick();
        // tvMax is expected to fill in the whole 250 picked, which the zero HTB balance checked
        // below bears out.
        ex.findViewById(R.id.tvMax).performClick();
        ex.findViewById(R.id.tv_exchange).performClick();
        TextView got = ex.findViewById(R.id.tv_to_number);
        // The received amount appears only after the server replies, so the test waits for any
        // text before comparing it.
        assertTrue(await(() -> got.getText().length() > 0));
        assertEquals("2.5", got.getText().toString()); // 250 HTB at 0.01 USDT
        // A signum of 0 means none of the 250 HTB is left.
        assertEquals(0, server.available(LOGIN, "SPOT", "HTB").signum());
        // The 2.5 received plus the 3 deposited in fund() gives 5.5. compareTo ignores scale, so
        // "5.50" on the server would also pass.
        assertEquals(0, server.available(LOGIN, "SPOT", "USDT").compareTo(new BigDecimal("5.5")));
        TextView usdt = ex.findViewById(R.id.tv_to_available);
        // The screen's available USDT refreshes after the exchange, so the test polls until it
        // reads 5.5.
        assertTrue(await(() -> "5.5".contentEquals(usdt.getText())));
    }

    @Test
    public void nothingPickedOrNoAmountIsRefused() throws Exception {
        // With no coin picked yet, the first tap must already be refused with the amount hint.
        ExchangeAssetsActivity ex = open();
        ex.findViewById(R.id.tv_exchange).performClick();
        assertEquals(ex.getString(R.string.transfer_input_hint_amount), ShadowToast.getTextOfLatestToast());
        ((ViewGroup) ex.findViewById(R.id.llContainer)).getChildAt(0).performClick();
        ((EditText) ex.findViewById(R.id.et_from_number)).setText("");
        // Even after a coin is picked, an emptied amount field gets the same hint.
        ex.findViewById(R.id.tv_exchange).performClick();
        assertEquals(ex.getString(R.string.transfer_input_hint_amount), ShadowToast.getTextOfLatestToast());
        // Both refusals leave all 250 HTB on the server.
        assertEquals(0, server.available(LOGIN, "SPOT", "HTB").compareTo(new BigDecimal("250")));
    }
}
