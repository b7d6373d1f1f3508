package cn.com.eldaria.hotbit.earn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.math.BigDecimal;
import java.time.Duration;
import java.util.function.Supplier;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.activity.FPurchaseProductActivity;
import cn.com.eldaria.hotbit.android.ui.activity.FinancialActivity;
import cn.com.eldaria.hotbit.android.ui.activity.FinancialAssetActivity;
import cn.com.eldaria.hotbit.asset.summary.MarketUtils;
import cn.com.eldaria.hotbit.util.AppPrefs;
import stubs.server.AppAddresses;
import stubs.server.StandInServer;

/** Savings products of a logged-in user against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w400dp-h3000dp")
public class SavingsTest {
    private static final String LOGIN = "saver@x.io";
    private StandInServer server;

    @Before
    public void logIn() throws Exception {
        server = new StandInServer();
        server.start();
        AppAddresses.pointAt(server);
        AppPrefs.getSharedInstance().setHotbitToken(server.createUser(LOGIN, "Passw0rd"));
        AppPrefs.getSharedInstance().putBoolean2("isLogin", true);
        server.deposit(LOGIN, "INVEST", "USDT", "500");
        MarketUtils.fiatAccounts = null;
    }

    @After
    public void stop() throws Exception {
        server.shutdown();
    }

    static <T> T await(Supplier<T> probe) throws InterruptedException {
        T value = null;
        for (int i = 0; i < 100 && (value = probe.get()) == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        return value;
    }

    /** The list row (a direct child of a RecyclerView) holding a TextView whose text starts with `text`. */
    static View row(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().startsWith(text)) {
            View c = v;
            while (c.getParent() instanceof View && !(c.getParent() instanceof RecyclerView)) c = (View) c.getParent();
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
        FinancialActivity list = Robolectric.buildActivity(FinancialActivity.class).setup().get();
        View product = await(() -> row(list.getWindow().getDecorView(), "savings USDT"));
        assertNotNull("the savings list shows no USDT product", product);
        product.performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(FPurchaseProductActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(FPurchaseProductActivity.class, next).setup().get();
    }

    @Test
    public void buyingASavingsProductShowsInItsRecords() throws Exception {
        FPurchaseProductActivity buy = openUsdtProduct();
        ((EditText) buy.findViewById(R.id.etAvailable)).setText("120");
        buy.findViewById(R.id.tvBuy).performClick();
        assertNotNull(await(() -> server.available(LOGIN, "INVEST", "USDT").compareTo(new BigDecimal("380")) == 0 ? true : null));
        assertNotNull(await(() -> ((EditText) buy.findViewById(R.id.etAvailable)).getText().length() == 0 ? true : null));
        buy.findViewById(R.id.tvMyFinancialAsset).performClick();
        Intent next = shadowOf(buy).getNextStartedActivity();
        assertEquals(FinancialAssetActivity.class.getName(), next.getComponent().getClassName());
        FinancialAssetActivity assets = Robolectric.buildActivity(FinancialAssetActivity.class, next).setup().get();
        View record = await(() -> row(assets.getWindow().getDecorView(), "savings USDT"));
        assertNotNull("the purchase records show no USDT purchase", record);
        String[] amount = ((TextView) record.findViewById(R.id.tvPurchaseAmount)).getText().toString().split(" ");
        assertEquals(0, new BigDecimal(amount[0]).compareTo(new BigDecimal("120")));
        assertEquals("USDT", amount[1]);
    }

    /** An amount under the product's minimum is refused on the screen; nothing is bought. */
    @Test
    public void amountBelowMinimumIsNotBought() throws Exception {
        FPurchaseProductActivity buy = openUsdtProduct();
        ((EditText) buy.findViewById(R.id.etAvailable)).setText("0.00001");
        buy.findViewById(R.id.tvBuy).performClick();
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertEquals(0, server.available(LOGIN, "INVEST", "USDT").compareTo(new BigDecimal("500")));
    }
}
