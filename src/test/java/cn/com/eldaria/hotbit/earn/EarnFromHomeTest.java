/*
 * Drives the HotDrop, parachain and FIL earn screens end to end under Robolectric. Each test makes
 * a fresh user with spot balances on the server and opens the main screen on its wallet tab, so
 * balances are cached before anything else runs. Most tests then switch to home and follow an
 * entry into the screen under test, act on it, and check both the screen and the server's spot
 * balance. Moving between screens reads the next started intent from the current activity and
 * builds the target from it, so each such helper must run right after the click that starts the
 * screen. Row lookup reuses the static row finder from SavingsTest.
 */
package cn.com.eldaria.hotbit.earn;

import static cn.com.eldaria.hotbit.earn.SavingsTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.MainActivity;
import cn.com.eldaria.hotbit.android.hotdrop.HotDropActivity;
import cn.com.eldaria.hotbit.android.hotdrop.HotdropProjectRecordActivity;
import cn.com.eldaria.hotbit.android.hotdrop.ProductDetailActivity;
import cn.com.eldaria.hotbit.android.ui.activity.FILProductActivity;
import cn.com.eldaria.hotbit.android.ui.activity.ParachainAuctionActivity;
import cn.com.eldaria.hotbit.android.ui.activity.ParachainAuctionDetailActivity;
import cn.com.eldaria.hotbit.android.ui.activity.ParachainRecordsActivity;
import cn.com.eldaria.hotbit.asset.summary.MarketUtils;
import cn.com.eldaria.hotbit.market.MarketTestBase;
import cn.com.eldaria.hotbit.toast.ToastManager;
import cn.com.eldaria.hotbit.util.ToastUtils;

/** HotDrop subscription and parachain locking, both opened from the home screen's "more" entries. */
@Config(sdk = 35, qualifiers = "w400dp-h3000dp")
public class EarnFromHomeTest extends MarketTestBase {
    /**
     * Counts the users made so far in this JVM, so every test gets its own login name. It is
     * static because JUnit makes a new instance for each test method.
     */
    private static int users;
    /**
     * Login of the current test's user, set by withWallet and used by the balance checks against
     * the server.
     */
    private String user;

    /** A new user with the given spot balances; the wallet tab loads them, then home opens the named entry. */
    private <T extends Activity> T fromHome(String entry, Class<T> screen, String... balances) throws Exception {
        // The wallet tab is opened first, so spot balances are loaded before the home entry is
        // used.
        MainActivity main = withWallet(balances);
        main.findViewById(TAB_HOME).performClick();
        // Home rows arrive asynchronously. The row is looked up again after the wait because the
        // view found inside the probe is not kept.
        assertTrue("home entry " + entry, waitFor(() -> row(main.getWindow().getDecorView(), entry) != null));
        row(main.getWindow().getDecorView(), entry).performClick();
        return next(main, screen);
    }

    /** A new user with the given spot balances, which the main screen's wallet tab has loaded. */
    private MainActivity withWallet(String... balances) throws Exception {
        user = "earner" + (++users) + "@x.io";
        // Both toast helpers get the application context before any screen can raise a toast.
        ToastUtils.init(RuntimeEnvironment.getApplication());
        ToastManager.INSTANCE.initialize(RuntimeEnvironment.getApplication());
        loggedInAs(user);
        // Balances are read in pairs of symbol and amount, so ("HTB", "50") deposits 50 HTB to
        // SPOT. An odd trailing element is skipped because i + 1 must be in range.
        for (int i = 0; i + 1 < balances.length; i += 2) server.deposit(user, "SPOT", balances[i], balances[i + 1]);
        // Clearing the cached accounts lets the wait below tell a fresh load from one left over by
        // an earlier test.
        MarketUtils.accountsBySymbol = null;
        MainActivity main = mainOnTab(R.id.rb_mainTab4);
        assertTrue("wallet balances", waitFor(() -> MarketUtils.accountsBySymbol != null));
        return main;
    }

    /**
     * Each call consumes one started intent and fails if there is none or if it targets another
     * class. It builds the screen from that same intent, so the screen receives the intent's
     * extras.
     */
    private static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from, intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // setup takes the new activity through create, start and resume, so its views and first
        // requests exist on return.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Waits until a list row whose text starts with the given text is on screen, then looks it up
     * again to return it.
     */
    private static View await(Activity a, String text) throws Exception {
        assertTrue("no row " + text, waitFor(() -> row(a.getWindow().getDecorView(), text) != null));
        return row(a.getWindow().getDecorView(), text);
    }

    /**
     * Opens HotDrop from home and presses the purchase button on the HTB project's row, returning
     * the product detail screen.
     */
    private ProductDetailActivity hotDropDetail(String... balances) throws Exception {
        HotDropActivity drops = fromHome("HotDrop", HotDropActivity.class, balances);
        await(drops, "hotdrop HTB").findViewById(R.id.tvPurchase).performClick();
        return next(drops, ProductDetailActivity.class);
    }

    private static void buy(ProductDetailActivity detail, String amount) {
        ((EditText) detail.findViewById(R.id.etAmount)).setText(amount);
        detail.findViewById(R.id.tvPurchase).performClick();
        // Idling the main looper runs the work the click posted, such as dialogs and toasts,
        // before the caller inspects them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first subscription of a user asks to accept the risk note; accepting goes on with the purchase. */
    private static void acceptRiskNote() {
        // Takes the latest dialog Robolectric recorded, so this must be called right after the
        // first buy of a test, while the risk note is that dialog.
        Dialog tip = ShadowDialog.getLatestDialog();
        // The box is ticked before confirm is pressed.
        tip.findViewById(R.id.tvSelect).performClick();
        tip.findViewById(R.id.btnConfirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void subscribingToAHotDropShowsInItsRecords() throws Exception {
        ProductDetailActivity detail = hotDropDetail("HTB", "50");
        assertEquals("50 HTB", ((TextView) detail.findViewById(R.id.tvAsset)).getText().toString());
        // The raised amount is read before buying, so the later check can compare against it plus
        // 20.
        BigDecimal raised = new BigDecimal(((TextView) detail.findViewById(R.id.tvRaisedAmount)).getText().toString());
        buy(detail, "20");
        acceptRiskNote();
        // 50 HTB minus the 20 bought leaves 30 available in spot.
        assertTrue(waitFor(() -> server.available(user, "SPOT", "HTB").compareTo(new BigDecimal("30")) == 0));
        // The cleared amount field marks that the screen has handled the purchase reply.
        assertTrue(waitFor(() -> ((EditText) detail.findViewById(R.id.etAmount)).getText().length() == 0));
        // compareTo ignores scale, so a raised total shown as 120 or 120.00 both match 100 + 20.
        assertEquals(0, raised.add(new BigDecimal("20")).compareTo(new BigDecimal(((TextView) detail.findViewById(R.id.tvRaisedAmount)).getText().toString())));
        detail.findViewById(R.id.tvRecords).performClick();
        HotdropProjectRecordActivity records = next(detail, HotdropProjectRecordActivity.class);
        // The records row is found by text starting with "20 ", then its amount is checked in
        // full.
        assertEquals("20 HTB", ((TextView) await(records, "20 ").findViewById(R.id.tvAmount)).getText().toString());
    }

    /**
     * Amounts under the minimum or over the spot balance are refused on the screen; one over what is
     * left of the raise goal is refused by the server (20005). Nothing is bought.
     */
    @Test
    public void hotDropAmountsOutsideTheRulesAreRefused() throws Exception {
        // 200000000 HTB covers 150000000, so that amount passes the screen's balance check and
        // reaches the server.
        ProductDetailActivity detail = hotDropDetail("HTB", "200000000");
        // 300000000 is over the 200000000 balance.
        buy(detail, "300000000");
        // The risk note comes on this first buy. The balance refusal toast follows once the note
        // is accepted.
        acceptRiskNote();
        assertEquals(detail.getString(R.string.deal_022), ShadowToast.getTextOfLatestToast());
        // Zero is below the minimum. The risk note is not expected again.
        buy(detail, "0");
        assertEquals(detail.getString(R.string.hotdrop_buy_tip_1), ShadowToast.getTextOfLatestToast());
        buy(detail, "150000000");
        // This refusal arrives with the server reply, so it is awaited rather than read at once.
        assertTrue(waitFor(() -> detail.getString(R.string.hotdrop_maxNumber_tip).equals(ShadowToast.getTextOfLatestToast())));
        // After all three tries, the whole 200000000 is still available.
        assertEquals(0, server.available(user, "SPOT", "HTB").compareTo(new BigDecimal("200000000")));
    }

    /** A lone decimal point, which the amount field lets through while typing, is no amount: nothing is bought. */
    @Test
    public void hotDropAmountOfALoneDecimalPointBuysNothing() throws Exception {
        ProductDetailActivity detail = hotDropDetail("HTB", "50");
        buy(detail, ".");
        // The risk note still appears for ".", and accepting it must spend nothing, so 50 HTB
        // remains.
        acceptRiskNote();
        assertEquals(0, server.available(user, "SPOT", "HTB").compareTo(new BigDecimal("50")));
    }

    /** FIL cloud power (its screen, which nothing in the app opens yet): 3 units at the sale price of 2 USDT are paid from spot. */
    @Test
    public void buyingCloudPowerPaysItsPriceFromSpot() throws Exception {
        // Only the wallet is prepared. The FIL screen below is built directly, without any intent.
        withWallet("USDT", "100");
        FILProductActivity fil = Robolectric.buildActivity(FILProductActivity.class).setup().get();
        // Waiting for the sale price ensures the product has loaded before buying. Then 3 units ×
        // 2 USDT = 6, taking 100 down to 94.
        assertTrue(waitFor(() -> "2USDT".contentEquals(((TextView) fil.findViewById(R.id.tvSalePrice)).getText())));
        ((EditText) fil.findViewById(R.id.etAvailable)).setText("3");
        fil.findViewById(R.id.tvBuy).performClick();
        assertTrue(waitFor(() -> fil.getString(R.string.Investment_040).equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(0, server.available(user, "SPOT", "USDT").compareTo(new BigDecimal("94")));
    }

    private ParachainAuctionDetailActivity parachainDetail(String... balances) throws Exception {
        // Opens Parachain from home and taps the DOT auction row, returning its detail screen.
        ParachainAuctionActivity auction = fromHome("Parachain", ParachainAuctionActivity.class, balances);
        await(auction, "parachain DOT").performClick();
        return next(auction, ParachainAuctionDetailActivity.class);
    }

    private static void lock(ParachainAuctionDetailActivity detail, String amount) {
        ((EditText) detail.findViewById(R.id.et_from_number)).setText(amount);
        detail.findViewById(R.id.tvLock).performClick();
        // Runs the work posted by the lock click, such as toasts, before the caller checks them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void lockingDotShowsInMyLockAndTheRecords() throws Exception {
        ParachainAuctionDetailActivity detail = parachainDetail("DOT", "10");
        TextView mine = detail.findViewById(R.id.tvMyLock);
        // My lock starts at 0 DOT. Waiting on it also ensures the detail has loaded before
        // locking.
        assertTrue(waitFor(() -> "0 DOT".contentEquals(mine.getText())));
        lock(detail, "4");
        // 10 DOT minus the 4 locked leaves 6 in spot.
        assertTrue(waitFor(() -> server.available(user, "SPOT", "DOT").compareTo(new BigDecimal("6")) == 0));
        assertTrue(waitFor(() -> "4 DOT".contentEquals(mine.getText())));
        assertEquals(detail.getString(R.string.slot_lockSuccess), ShadowToast.getTextOfLatestToast());
        detail.findViewById(R.id.tvRecords).performClick();
        ParachainRecordsActivity records = next(detail, ParachainRecordsActivity.class);
        // The records row for the DOT auction shows the locked amount without a symbol.
        assertEquals("4", ((TextView) await(records, "parachain DOT").findViewById(R.id.tv_money)).getText().toString());
    }

    /** A lone decimal point as the lock amount is no amount: nothing is locked. */
    @Test
    public void lockOfALoneDecimalPointLocksNothing() throws Exception {
        ParachainAuctionDetailActivity detail = parachainDetail("DOT", "3");
        // The lock is tried only after the detail has loaded, as its 0 DOT shows.
        assertTrue(waitFor(() -> "0 DOT".contentEquals(((TextView) detail.findViewById(R.id.tvMyLock)).getText())));
        lock(detail, ".");
        // The 3 DOT balance is unchanged.
        assertEquals(0, server.available(user, "SPOT", "DOT").compareTo(new BigDecimal("3")));
    }

    /** Locking more than the spot balance is refused on the screen; nothing is locked. */
    @Test
    public void lockOverBalanceIsRefused() throws Exception {
        ParachainAuctionDetailActivity detail = parachainDetail("DOT", "3");
        assertTrue(waitFor(() -> "0 DOT".contentEquals(((TextView) detail.findViewById(R.id.tvMyLock)).getText())));
        // 4 is one over the 3 DOT balance.
        lock(detail, "4");
        assertEquals(detail.getString(R.string.deal_022), ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.available(user, "SPOT", "DOT").compareTo(new BigDecimal("3")));
    }
}
