/*
 * Tests the savings flow for one user whose INVEST account holds 500 USDT before each test. The
 * path runs from the product list to the purchase screen, the assets records, the redemption
 * screen, and the wallet tab's financial page. Screens are chained by reading each activity's next
 * started intent and building the next activity from it. Waits poll a Supplier through awaitValue,
 * so boolean probes return true or null, and assertNotNull on the result fails when no value came.
 * The static row finder here is shared with EarnFromHomeTest.
 */
package cn.com.eldaria.hotbit.earn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.function.Supplier;

import cn.com.eldaria.hotbit.MainActivity;
import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.ServerTestBase;
import cn.com.eldaria.hotbit.activity.FPurchaseProductActivity;
import cn.com.eldaria.hotbit.activity.FRedemptionActivity;
import cn.com.eldaria.hotbit.android.ui.activity.FinancialActivity;
import cn.com.eldaria.hotbit.android.ui.activity.FinancialAssetActivity;
import cn.com.eldaria.hotbit.asset.summary.MarketUtils;
import cn.com.eldaria.hotbit.fragment.Wallet3Children2Fragment;
import cn.com.eldaria.hotbit.fragment.Wallet3Fragment;
import cn.com.eldaria.hotbit.util.AppPrefs;

/** Savings products of a logged-in user against the stand-in server. */
@Config(sdk = 35, qualifiers = "w400dp-h3000dp")
public class SavingsTest extends ServerTestBase {
    /**
     * The single login every test here uses. Each test starts again from the 500 USDT deposited in
     * logIn.
     */
    private static final String LOGIN = "saver@x.io";

    @Before
    public void logIn() throws Exception {
        loggedIn(LOGIN);
        server.deposit(LOGIN, "INVEST", "USDT", "500");
        // Clearing cached fiat accounts keeps values cached by an earlier test from being reused.
        MarketUtils.fiatAccounts = null;
    }

    /**
     * Polls the probe and returns its first non-null value. Callers treat null as the condition
     * not being met.
     */
    static <T> T await(Supplier<T> probe) throws InterruptedException {
        return awaitValue(probe);
    }

    /** The list row (a direct child of a RecyclerView) holding a TextView whose text starts with `text`. */
    static View row(View v, String text) {
        // Matching is by prefix, and the search is depth-first, so the first match in child order
        // wins.
        if (v instanceof TextView && ((TextView) v).getText().toString().startsWith(text)) {
            View c = v;
            while (c.getParent() instanceof View && !(c.getParent() instanceof RecyclerView)) c = (View) c.getParent();
            // A matching text outside any RecyclerView gives null, and the caller then goes on
            // with later siblings.
            return c.getParent() instanceof RecyclerView ? c : null;
        }
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View r = row(((ViewGroup) v).getChildAt(i), text);
            if (r != null) return r;
        }
        return null;
    }

    /** Opens the savings list, picks the USDT product and returns its purchase screen. */
    private FPurchaseProductActivity openUsdtProduct() throws InterruptedException {
        // Built without an intent, so the list loads the products on its own.
        FinancialActivity list = Robolectric.buildActivity(FinancialActivity.class).setup().get();
        View product = await(() -> row(list.getWindow().getDecorView(), "savings USDT"));
        assertNotNull("the savings list shows no USDT product", product);
        // Clicking the product starts the purchase screen, whose intent is taken next.
        product.performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(FPurchaseProductActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(FPurchaseProductActivity.class, next).setup().get();
    }

    @Test
    public void buyingASavingsProductShowsInItsRecords() throws Exception {
        FinancialAssetActivity assets = buyAndOpenAssets();
        View record = await(() -> row(assets.getWindow().getDecorView(), "savings USDT"));
        assertNotNull("the purchase records show no USDT purchase", record);
        // The amount text is a number, a space and the symbol, e.g. "120.00 USDT".
        String[] amount = ((TextView) record.findViewById(R.id.tvPurchaseAmount)).getText().toString().split(" ");
        // Compared with compareTo, so "120" and "120.00" both pass.
        assertEquals(0, new BigDecimal(amount[0]).compareTo(new BigDecimal("120")));
        assertEquals("USDT", amount[1]);
    }

    /** An amount under the product's minimum is refused on the screen; nothing is bought. */
    @Test
    public void amountBelowMinimumIsNotBought() throws Exception {
        FPurchaseProductActivity buy = openUsdtProduct();
        ((EditText) buy.findViewById(R.id.etAvailable)).setText("0.00001");
        // The toast count is taken before the click, so the wait can see a new toast.
        int toasts = ShadowToast.shownToastCount();
        buy.findViewById(R.id.tvBuy).performClick();
        // The screen's refusal (a toast), or a purchase that reached the server.
        await(() -> ShadowToast.shownToastCount() > toasts || server.available(LOGIN, "INVEST", "USDT").compareTo(new BigDecimal("500")) != 0 ? true : null);
        assertEquals(0, server.available(LOGIN, "INVEST", "USDT").compareTo(new BigDecimal("500")));
    }

    /** Buys 120 USDT of the savings product and opens the savings assets screen, as the buy screen does. */
    private FinancialAssetActivity buyAndOpenAssets() throws InterruptedException {
        // Chains list, product and purchase, then checks that 500 − 120 leaves 380 in INVEST.
        FPurchaseProductActivity buy = openUsdtProduct();
        // The buy button acts once the product and the balance have arrived.
        assertNotNull(await(() -> ((TextView) buy.findViewById(R.id.tvAvailable)).getText().toString().startsWith("500") ? true : null));
        ((EditText) buy.findViewById(R.id.etAvailable)).setText("120");
        buy.findViewById(R.id.tvBuy).performClick();
        assertNotNull(await(() -> server.available(LOGIN, "INVEST", "USDT").compareTo(new BigDecimal("380")) == 0 ? true : null));
        // The cleared amount field marks that the screen handled the purchase reply before the
        // assets button is used.
        assertNotNull(await(() -> ((EditText) buy.findViewById(R.id.etAvailable)).getText().length() == 0 ? true : null));
        buy.findViewById(R.id.tvMyFinancialAsset).performClick();
        Intent next = shadowOf(buy).getNextStartedActivity();
        assertEquals(FinancialAssetActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(FinancialAssetActivity.class, next).setup().get();
    }

    /** Opens redemption from the purchase record's redeem button. */
    private FRedemptionActivity openRedemption(FinancialAssetActivity assets, View record) {
        // The record's operate button starts redemption. The caller must not have consumed that
        // intent before.
        record.findViewById(R.id.tvOperate).performClick();
        Intent next = shadowOf(assets).getNextStartedActivity();
        assertEquals(FRedemptionActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(FRedemptionActivity.class, next).setup().get();
    }

    @Test
    public void redeemingAPurchaseReturnsItsAmount() throws Exception {
        FinancialAssetActivity assets = buyAndOpenAssets();
        View record = await(() -> row(assets.getWindow().getDecorView(), "savings USDT"));
        assertNotNull("the purchase records show no USDT purchase", record);
        // Right after purchase, the record shows the Investment_070 state.
        assertEquals(assets.getString(R.string.Investment_070), ((TextView) record.findViewById(R.id.tvRecordState)).getText().toString());
        FRedemptionActivity redeem = openRedemption(assets, record);
        assertNotNull(await(() -> ((TextView) redeem.findViewById(R.id.tvAsset)).getText().toString().contains("120") ? true : null));
        redeem.findViewById(R.id.tvRedemption).performClick();
        // A successful redemption finishes the screen. The balance then returns to 500.
        assertNotNull(await(() -> redeem.isFinishing() ? true : null));
        assertEquals(0, server.available(LOGIN, "INVEST", "USDT").compareTo(new BigDecimal("500")));
        assertEquals(assets.getString(R.string.Investment_080), ShadowToast.getTextOfLatestToast());
        // The two screens were built apart, so the redemption result is handed to the assets
        // screen by hand. The record then changes to the Investment_072 state.
        shadowOf(assets).receiveResult(redeem.getIntent(), shadowOf(redeem).getResultCode(), shadowOf(redeem).getResultIntent());
        String redeeming = assets.getString(R.string.Investment_072);
        assertNotNull(await(() -> redeeming.contentEquals(((TextView) row(assets.getWindow().getDecorView(), "savings USDT").findViewById(R.id.tvRecordState)).getText()) ? true : null));
    }

    /** The wallet's Financial page, shown again after a purchase and then after its redemption, holds each new balance. */
    @Test
    public void walletFinancialPageFollowsARedemption() throws Exception {
        // Asset hiding is turned off so the page shows amounts that can be parsed.
        AppPrefs.getSharedInstance().putBoolean2("isHideAsset", false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_mainTab4).performClick();
        // The wallet fragment is found by its tag "tab4" once the tab has added it.
        Wallet3Fragment wallet = await(() -> (Wallet3Fragment) main.getSupportFragmentManager().findFragmentByTag("tab4"));
        ((ViewPager) wallet.requireView().findViewById(R.id.viewPager)).setCurrentItem(Wallet3Fragment.TAB_INVESTMENT);
        // Picks, among the wallet's child fragments, the page whose "tab" argument is the
        // investment tab. The probe returns null until that page has a view.
        View page = await(() -> {
            for (Fragment f : wallet.getChildFragmentManager().getFragments())
                if (f instanceof Wallet3Children2Fragment && f.requireArguments().getInt("tab") == Wallet3Fragment.TAB_INVESTMENT) return f.getView();
            return null;
        });
        // The page holds the same View object across the later purchase and redemption, so each
        // check below reads fresh values in it.
        assertNotNull(shownUsdt(main, page, "500"));
        FinancialAssetActivity assets = buyAndOpenAssets();
        assertNotNull(shownUsdt(main, page, "380"));
        FRedemptionActivity redeem = openRedemption(assets, await(() -> row(assets.getWindow().getDecorView(), "savings USDT")));
        redeem.findViewById(R.id.tvRedemption).performClick();
        assertNotNull(await(() -> redeem.isFinishing() ? true : null));
        assertNotNull(shownUsdt(main, page, "500"));
    }

    /** Leaves the wallet tab and shows it again (a reload, or at most one refresh each 5 s) until the page's USDT row shows `amount`. */
    private static Boolean shownUsdt(MainActivity main, View page, String amount) throws InterruptedException {
        // Each probe leaves for tab 0 and returns to tab 4, then reads the USDT row. Grouping
        // commas are removed first, so "1,500.00" parses as 1500.00.
        return await(() -> {
            main.findViewById(R.id.rb_mainTab0).performClick();
            main.findViewById(R.id.rb_mainTab4).performClick();
            View usdt = row(page, "USDT");
            return usdt != null && new BigDecimal(((TextView) usdt.findViewById(R.id.tv_text1)).getText().toString().replace(",", ""))
                    .compareTo(new BigDecimal(amount)) == 0 ? true : null;
        });
    }

    /** A redemption the server refuses (the record was already redeemed) is reported and the screen stays. */
    @Test
    public void refusedRedemptionIsReported() throws Exception {
        FinancialAssetActivity assets = buyAndOpenAssets();
        View record = await(() -> row(assets.getWindow().getDecorView(), "savings USDT"));
        // Both redemption screens are opened from the same record before either acts. Each opening
        // consumes one started intent.
        FRedemptionActivity first = openRedemption(assets, record), second = openRedemption(assets, record);
        first.findViewById(R.id.tvRedemption).performClick();
        assertNotNull(await(() -> first.isFinishing() ? true : null));
        // The second screen redeems a record the first one already redeemed.
        second.findViewById(R.id.tvRedemption).performClick();
        assertNotNull(await(() -> assets.getString(R.string.Investment_048).equals(ShadowToast.getTextOfLatestToast()) ? true : null));
        assertEquals(false, second.isFinishing());
        // The balance is back to 500 once, not 620, so the refused redemption paid nothing.
        assertEquals(0, server.available(LOGIN, "INVEST", "USDT").compareTo(new BigDecimal("500")));
    }
}
