/*
 * Runs the wallet tab, deposit, transfer, withdrawal, history and address-book screens of a
 * logged-in user against a StandInServer that is started fresh for each test. Screen text is
 * compared with the balances, addresses and records that server reports. logIn() starts the
 * server, points the app at it and stores the new user's token. It deposits 1234.5 USDT and 0.5
 * BTC to SPOT, and resets the static caches and preferences an earlier test may have left. stop()
 * drops the sockets and shuts the server down. Shared helpers open a wallet page, a withdrawal
 * page, the security dialog or a history list, and find rows by their shown text. Most checks poll
 * through await, because replies and redraws arrive asynchronously.
 */
package cn.com.eldaria.hotbit.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.function.Supplier;

import cn.com.eldaria.hotbit.MainActivity;
import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.ServerTestBase;
import cn.com.eldaria.hotbit.activity.AddAddressActivity;
import cn.com.eldaria.hotbit.activity.AddressDetailsActivity;
import cn.com.eldaria.hotbit.activity.AddressManagementActivity;
import cn.com.eldaria.hotbit.activity.Logo2Activity;
import cn.com.eldaria.hotbit.activity.RechargeAndWithdrawalHistoryActivity;
import cn.com.eldaria.hotbit.activity.TransferAsset2Activity;
import cn.com.eldaria.hotbit.activity.WalletInfoActivity;
import cn.com.eldaria.hotbit.android.ui.activity.CoinTransactionDetailActivity;
import cn.com.eldaria.hotbit.android.ui.activity.SearchChainNameActivity;
import cn.com.eldaria.hotbit.android.ui.activity.CoinDepositActivity;
import cn.com.eldaria.hotbit.android.ui.activity.CoinWithdrawalActivity;
import cn.com.eldaria.hotbit.android.ui.shuangdan.ShuangdanActivity;
import cn.com.eldaria.hotbit.android.ui.fragment.CoinWithdrawalFragment;
import cn.com.eldaria.hotbit.android.ui.fragment.CoinWithdrawalInternalFragment;
import cn.com.eldaria.hotbit.custom.YZDialog;
import cn.com.eldaria.hotbit.asset.summary.MarketUtils;
import cn.com.eldaria.hotbit.fragment.RechargeHistoryFragment;
import cn.com.eldaria.hotbit.fragment.RechargeSystemHistoryFragment;
import cn.com.eldaria.hotbit.fragment.TransferHistoryFragment;
import cn.com.eldaria.hotbit.fragment.Wallet3Children2Fragment;
import cn.com.eldaria.hotbit.fragment.Wallet3ChildrenFragment;
import cn.com.eldaria.hotbit.fragment.WithdrawalHistoryFragment;
import cn.com.eldaria.hotbit.fragment.Wallet3Fragment;
import cn.com.eldaria.hotbit.db.DbHelper;
import cn.com.eldaria.hotbit.util.AppPrefs;
import cn.com.eldaria.hotbit.util.CoinNavigator;
import cn.com.eldaria.hotbit.util.PrivateKeyCache;
import cn.com.eldaria.hotbit.util.ToastUtils;
import cn.com.eldaria.hotbit.util.webSocket.SocketClient;
import cn.com.eldaria.hotbit.util2.DateUtils;
import cn.com.eldaria.hotbit.websocket.SocketManager;
import cn.com.eldaria.hotbit.toast.ToastManager;
import stubs.server.AppAddresses;
import stubs.server.StandInServer;

/** The wallet tab, deposit and transfer screens of a logged-in user against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w400dp-h3000dp")
public class WalletTest {
    /**
     * All deposits, balances and codes in these tests are looked up under this login. Only the
     * internal-transfer tests add a second user.
     */
    private static final String LOGIN = "wallet@x.io";
    /**
     * Replaced in every logIn(), so no balance carries over from one test to the next.
     */
    private StandInServer server;

    @Before
    public void logIn() throws Exception {
        ServerTestBase.freshEventBus();
        // The server must be started before AppAddresses.pointAt, which directs the app's requests
        // at it.
        server = new StandInServer();
        server.start();
        AppAddresses.pointAt(server);
        // createUser returns the token the app sends. Storing it together with the isLogin flag
        // below makes the app treat the user as logged in without going through a login screen.
        AppPrefs.getSharedInstance().setHotbitToken(server.createUser(LOGIN, "Passw0rd"));
        AppPrefs.getSharedInstance().putBoolean2("isLogin", true);
        // These two balances are the numbers the spot-page tests expect: 1234.5 USDT and 0.5 BTC.
        server.deposit(LOGIN, "SPOT", "USDT", "1234.5");
        server.deposit(LOGIN, "SPOT", "BTC", "0.5");
        // The wallet caches of an earlier test's user (static, as after a process start they are empty).
        MarketUtils.accountsBySymbol = MarketUtils.fiatAccounts = MarketUtils.cryptoAccounts = null;
        MarketUtils.marginAccounts = MarketUtils.otcAccounts = null;
        // Balances start shown, and the binding flags start false, so the security dialog asks for
        // the login password alone. Tests that need bound e-mail or Google set these flags to true
        // themselves.
        AppPrefs.getSharedInstance().putBoolean2("isHideAsset", false);
        AppPrefs.getSharedInstance().putBoolean2("isBindEmail", false);
        AppPrefs.getSharedInstance().putBoolean2("isBindGoogle", false);
        // The server's key, as the app info call stores it (a start through the splash keeps an earlier server's).
        PrivateKeyCache.setKey(server.publicKey());
        // Both toast helpers are bound to the application, so the toasts the tests read through
        // ShadowToast are actually raised.
        ToastUtils.init(RuntimeEnvironment.getApplication());
        ToastManager.INSTANCE.initialize(RuntimeEnvironment.getApplication());
    }

    @After
    public void stop() throws Exception {
        // Sockets are dropped before the server stops, so no connection outlives the server it
        // points at.
        ServerTestBase.dropSockets();
        server.shutdown();
    }

    /**
     * Returns whatever the probe yields once it stops returning null. That is why the probes in
     * this class return null for "not yet" and true or a view for "done".
     */
    static <T> T await(Supplier<T> probe) throws InterruptedException {
        return ServerTestBase.awaitValue(probe);
    }

    /** The text of the row's view `id` in the list row whose tv_title is `title`, or null. */
    static String rowText(View root, String title, int id) {
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            TextView t = g.findViewById(R.id.tv_title);
            // The cast assumes the matched row has a TextView with the given id; a row without one
            // throws a NullPointerException here.
            if (t != null && t.getParent() == g && title.contentEquals(t.getText())) return ((TextView) g.findViewById(id)).getText().toString();
            for (int i = 0; i < g.getChildCount(); i++) {
                String s = rowText(g.getChildAt(i), title, id);
                if (s != null) return s;
            }
        }
        return null;
    }

    /** Opens the wallet tab of the main screen and selects the account page `tab`. */
    private Wallet3Children2Fragment openWalletPage(int tab) throws InterruptedException {
        // Each call builds a new MainActivity, so tests that need the same main screen twice use
        // the overload below.
        return openWalletPage(Robolectric.buildActivity(MainActivity.class).setup().get(), tab);
    }

    private Wallet3Children2Fragment openWalletPage(MainActivity main, int tab) throws InterruptedException {
        // rb_mainTab4 is the wallet tab; tapping it adds the fragment tagged "tab4", which can
        // take a moment to appear.
        main.findViewById(R.id.rb_mainTab4).performClick();
        Wallet3Fragment wallet = await(() -> (Wallet3Fragment) main.getSupportFragmentManager().findFragmentByTag("tab4"));
        assertNotNull(wallet);
        ((androidx.viewpager.widget.ViewPager) wallet.requireView().findViewById(R.id.viewPager)).setCurrentItem(tab);
        // ViewPager creates its pages lazily, so the test polls for the page whose "tab" argument
        // matches and whose view already exists.
        return await(() -> {
            for (Fragment f : wallet.getChildFragmentManager().getFragments())
                if (f instanceof Wallet3Children2Fragment && f.requireArguments().getInt("tab") == tab && f.getView() != null) return (Wallet3Children2Fragment) f;
            return null;
        });
    }

    /**
     * Removes grouping commas and spaces before parsing, so "1,234.5" gives 1234.5. Masked or
     * placeholder text such as "******" or "--" makes BigDecimal throw.
     */
    static BigDecimal number(String text) {
        return new BigDecimal(text.replace(",", "").trim());
    }

    @Test
    public void walletShowsBalancesTheServerHolds() throws Exception {
        Wallet3Children2Fragment spot = openWalletPage(Wallet3Fragment.TAB_FUNDS);
        View page = spot.requireView();
        // The row appears only after the balances load. compareTo then accepts any scale, such as
        // "1,234.50".
        String usdt = await(() -> rowText(page, "USDT", R.id.tv_text1));
        assertNotNull("no USDT row on the spot page", usdt);
        assertEquals(0, number(usdt).compareTo(new BigDecimal("1234.5")));
        assertEquals(0, number(rowText(page, "BTC", R.id.tv_text1)).compareTo(new BigDecimal("0.5")));
    }

    /** From the app's start (the splash connects the spot socket), a deposit's balance push reaches the spot page. */
    @Test
    public void spotPageFollowsBalancePushAfterStart() throws Exception {
        // The spot socket is connected when the splash's app info call logs it in.
        SocketClient.getInstance();
        // The probe yields null until the spot socket reports itself connected, so the splash is
        // only built once it is.
        assertNotNull(await(() -> SocketClient.isConnected() ? true : null));
        Logo2Activity splash = Robolectric.buildActivity(Logo2Activity.class).setup().get();
        // The splash starts the next screen only after its own start-up calls. That intent is used
        // to build the main screen, as on a real start.
        Intent next = await(() -> shadowOf(splash).getNextStartedActivity());
        View page = openWalletPage(Robolectric.buildActivity(MainActivity.class, next).setup().get(), Wallet3Fragment.TAB_FUNDS).requireView();
        assertNotNull(await(() -> rowText(page, "USDT", R.id.tv_text1)));
        // The pushed balance should be 1234.5 + 23.5 = 1258, which is the value the loop below
        // waits for.
        server.deposit(LOGIN, "SPOT", "USDT", "23.5");
        // The clock stands still, so the markets poll cannot redraw the page: only the push can.
        for (long end = System.nanoTime() + 30_000_000_000L; number(rowText(page, "USDT", R.id.tv_text1)).compareTo(new BigDecimal("1258")) != 0 && System.nanoTime() < end; Thread.sleep(20))
            shadowOf(Looper.getMainLooper()).idle();
        // The loop above stops after 30 seconds whether or not the value changed, so this check is
        // the one that fails when no push arrived.
        assertEquals(0, number(rowText(page, "USDT", R.id.tv_text1)).compareTo(new BigDecimal("1258")));
    }

    /** The eye hides the total and every row, and the other account pages follow it. */
    @Test
    public void eyeHidesBalancesOnEveryPage() throws Exception {
        Wallet3Children2Fragment spot = openWalletPage(Wallet3Fragment.TAB_FUNDS);
        View page = spot.requireView();
        assertNotNull(await(() -> rowText(page, "USDT", R.id.tv_text1)));
        // ivAssetDisplay is the eye icon; one tap masks every amount as "******".
        page.findViewById(R.id.ivAssetDisplay).performClick();
        assertNotNull(await(() -> "******".equals(rowText(page, "USDT", R.id.tv_text1)) ? true : null));
        assertEquals("******", ((TextView) page.findViewById(R.id.tvWalletAssets)).getText().toString());
        // The ETF page is a sibling under the same wallet fragment. get() throws if that page was
        // never created, which would make the test fail with an error rather than an assertion.
        Wallet3Children2Fragment etf = (Wallet3Children2Fragment) spot.getParentFragment().getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof Wallet3Children2Fragment && f.requireArguments().getInt("tab") == Wallet3Fragment.TAB_ETF).findFirst().get();
        assertEquals("******", ((TextView) etf.requireView().findViewById(R.id.tvWalletAssets)).getText().toString());
    }

    @Test
    public void depositShowsTheAddressTheServerDerives() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The main screen fills the database with the coins' deposit and withdrawal data, so this
        // waits until BTC's entry is there before the deposit screen is started.
        assertNotNull(await(() -> DbHelper.getDBInstance().obtainCoinDW("BTC").isEmpty() ? null : true));
        CoinNavigator.startDeposit(main, "BTC");
        Intent next = shadowOf(main).getNextStartedActivity();
        // The deposit screen is built from the exact intent CoinNavigator started, so it receives
        // the coin extra the app itself sets.
        CoinDepositActivity deposit = Robolectric.buildActivity(CoinDepositActivity.class, next).setup().get();
        // The address text stays empty until the server replies, so the probe returns null until
        // it has characters.
        String shown = await(() -> {
            CharSequence t = ((TextView) deposit.findViewById(R.id.tvMainAddress)).getText();
            return t.length() > 0 ? t.toString() : null;
        });
        // The shown address must equal the one the server derives for this user and BTC.
        assertEquals(server.depositAddress(LOGIN, "BTC"), shown);
    }

    /** A coin the server lists no deposit chain for shows the notice, not an address. */
    @Test
    public void depositOfCoinWithoutChainShowsNotice() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // This waits for the coin data, as for BTC above, so the notice below comes from the
        // server listing no chain rather than from data still loading.
        assertNotNull(await(() -> DbHelper.getDBInstance().obtainCoinDW("BTC").isEmpty() ? null : true));
        CoinNavigator.startDeposit(main, "NOCHAIN");
        CoinDepositActivity deposit = Robolectric.buildActivity(CoinDepositActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // With no chain the deposit tip becomes visible, and the address field stays empty.
        assertNotNull(await(() -> deposit.findViewById(R.id.llDepositTip).getVisibility() == View.VISIBLE ? true : null));
        assertEquals("", ((TextView) deposit.findViewById(R.id.tvMainAddress)).getText().toString());
    }

    @Test
    public void transferBetweenAccountsMovesTheBalance() throws Exception {
        Wallet3Children2Fragment spot = openWalletPage(Wallet3Fragment.TAB_FUNDS);
        assertNotNull(await(() -> rowText(spot.requireView(), "USDT", R.id.tv_text1)));
        // before and after bracket the transfer with the same fixed-width pattern, so comparing
        // the strings orders them the same way as the times.
        String before = DateUtils.formatMillis(System.currentTimeMillis(), "MM-dd HH:mm:ss");
        spot.requireView().findViewById(R.id.tvTransfer).performClick();
        Intent next = shadowOf(spot.requireActivity()).getNextStartedActivity();
        // The transfer button on the spot page must open TransferAsset2Activity and not some other
        // screen.
        assertEquals(TransferAsset2Activity.class.getName(), next.getComponent().getClassName());
        TransferAsset2Activity transfer = Robolectric.buildActivity(TransferAsset2Activity.class, next).setup().get();
        ((EditText) transfer.findViewById(R.id.etNumber)).setText("200");
        transfer.findViewById(R.id.tvConfirm).performClick();
        // The transfer screen finishing is the sign that the server accepted the transfer.
        assertNotNull(await(() -> transfer.isFinishing() ? true : null));
        // Opened from the spot page, the form moves from SPOT to CARD: 1234.5 - 200 = 1034.5 stays
        // on SPOT and 200 arrives on CARD.
        assertEquals(0, server.available(LOGIN, "SPOT", "USDT").compareTo(new BigDecimal("1034.5")));
        assertEquals(0, server.available(LOGIN, "CARD", "USDT").compareTo(new BigDecimal("200")));
        String after = DateUtils.formatMillis(System.currentTimeMillis(), "MM-dd HH:mm:ss");
        // The records' transfer page lists it, at the time it was made; the system deposits page lists neither it nor the deposits.
        spot.requireView().findViewById(R.id.tvCoinOperateHistory).performClick();
        RechargeAndWithdrawalHistoryActivity history = Robolectric.buildActivity(RechargeAndWithdrawalHistoryActivity.class,
                shadowOf(spot.requireActivity()).getNextStartedActivity()).setup().get();
        ((androidx.viewpager.widget.ViewPager) history.findViewById(R.id.viewPager)).setCurrentItem(4);
        // The probe returns null until the transfer page has a view and its list holds a row
        // showing "200".
        View listed = await(() -> {
            View list = historyList(history, TransferHistoryFragment.class);
            return list == null ? null : row(list, "200");
        });
        assertNotNull("no transfer listed", listed);
        String time = ((TextView) listed.findViewById(R.id.tvCreateTime)).getText().toString();
        // The listed time must fall between before and after. Passing the time as the message
        // shows it in the failure report.
        assertTrue(time, time.compareTo(before) >= 0 && time.compareTo(after) <= 0);
        // The system deposits page is expected to show a row with common_009's text, the content
        // it has when it lists nothing.
        String empty = history.getString(R.string.common_009);
        assertNotNull("the system deposits page lists other records", await(() -> {
            View list = historyList(history, RechargeSystemHistoryFragment.class);
            return list == null ? null : row(list, empty);
        }));
    }

    /** After spot -> funding 200, the funding page shows it, and the form turned to funding -> spot shows it and takes part of it. */
    @Test
    public void transferFormFollowsTheBalanceAfterATransfer() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View spot = openWalletPage(main, Wallet3Fragment.TAB_FUNDS).requireView();
        assertNotNull(await(() -> rowText(spot, "USDT", R.id.tv_text1)));
        spot.findViewById(R.id.tvTransfer).performClick();
        // The form is built from the intent the main screen started, so it keeps the direction the
        // spot page chose.
        TransferAsset2Activity first = Robolectric.buildActivity(TransferAsset2Activity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        ((EditText) first.findViewById(R.id.etNumber)).setText("200");
        first.findViewById(R.id.tvConfirm).performClick();
        assertNotNull(await(() -> first.isFinishing() ? true : null));
        // The same main activity is reused, so the funding page shown is the one in the wallet
        // that already holds the transfer.
        View funding = openWalletPage(main, Wallet3Fragment.TAB_ACCOUNT).requireView();
        // The funding page's USDT row reads exactly "200", with no decimals or grouping.
        assertNotNull(await(() -> "200".equals(rowText(funding, "USDT", R.id.tv_text1)) ? true : null));
        funding.findViewById(R.id.tvTransfer).performClick();
        TransferAsset2Activity form = Robolectric.buildActivity(TransferAsset2Activity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // flTransfer swaps the direction, turning the form into funding → spot.
        form.findViewById(R.id.flTransfer).performClick();
        TextView available = form.findViewById(R.id.tvAvailable);
        // The regex accepts "200 USDT", "200. USDT" and "200.00 USDT", so only the scale of the
        // number may differ.
        assertNotNull(available.getText().toString(), await(() -> available.getText().toString().matches("200(\\.0*)? USDT") ? true : null));
        ((EditText) form.findViewById(R.id.etNumber)).setText("75.25");
        form.findViewById(R.id.tvConfirm).performClick();
        // If the screen does not finish, the latest toast is used as the failure message.
        assertNotNull(ShadowToast.getTextOfLatestToast(), await(() -> form.isFinishing() ? true : null));
        // 200 - 75.25 = 124.75 is left on CARD.
        assertEquals(0, server.available(LOGIN, "CARD", "USDT").compareTo(new BigDecimal("124.75")));
    }

    /** After spot -> funding 200 from the futures page, the wallet shown again has the futures balance and the total. */
    @Test
    public void walletShowsNumbersAfterATransfer() throws Exception {
        // One BTC on CONTRACT gives the futures page a row to wait for, and a value to check after
        // the round trip.
        server.deposit(LOGIN, "CONTRACT", "BTC", "1");
        // The controller is kept so the test can move the main screen through pause, stop, start
        // and resume by hand.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        Wallet3Children2Fragment futures = openWalletPage(main.get(), Wallet3Fragment.TAB_FUTURES);
        View page = futures.requireView();
        assertNotNull(await(() -> rowText(page, "BTC", R.id.tv_text1)));
        page.findViewById(R.id.tvTransfer).performClick();
        // The main screen goes to the back while the transfer screen is open, and comes back when it finishes.
        main.pause().stop();
        TransferAsset2Activity transfer = Robolectric.buildActivity(TransferAsset2Activity.class, shadowOf(main.get()).getNextStartedActivity()).setup().get();
        ((EditText) transfer.findViewById(R.id.etNumber)).setText("200");
        transfer.findViewById(R.id.tvConfirm).performClick();
        assertNotNull(await(() -> transfer.isFinishing() ? true : null));
        // Resuming the main screen is what should make the futures page redraw its numbers.
        main.start().resume();
        TextView total = page.findViewById(R.id.tvWalletAssets);
        assertNotNull(total.getText().toString(), await(() -> {
            String btc = rowText(page, "BTC", R.id.tv_text1);
            // The BTC row must read 1, and the total must no longer start with "--", the text it
            // has before numbers arrive.
            return btc != null && number(btc).compareTo(BigDecimal.ONE) == 0 && !total.getText().toString().startsWith("--") ? true : null;
        }));
        ((androidx.viewpager.widget.ViewPager) futures.getParentFragment().requireView().findViewById(R.id.viewPager)).setCurrentItem(0);
        // The wallet pager's first page, index 0, is a Wallet3ChildrenFragment with its own total.
        // The probe waits until that page has a view.
        TextView overview = await(() -> {
            for (Fragment f : futures.getParentFragmentManager().getFragments())
                if (f instanceof Wallet3ChildrenFragment && f.getView() != null) return (TextView) f.getView().findViewById(R.id.tvWalletAssets);
            return null;
        });
        // "[^-]*\d.*" needs a digit before any '-', so "--" fails while an amount such as
        // "1,234.5" passes.
        assertNotNull(await(() -> overview.getText().toString().matches("[^-]*\\d.*") ? true : null));
    }

    /** A prize card drawn on the PK lottery screen is listed on the records' third tab, "System deposits", as credited. */
    @Test
    public void prizeIsListedUnderSystemDeposits() throws Exception {
        // 1234.5 USDT deposited since the event's start gives 12 rounds; ten are played and a won one's card is drawn.
        ArrayList<String> ids = new ArrayList<>(Collections.singletonList((System.currentTimeMillis() / 1000 + 86400) + "_pk1"));
        // The single activity id ends a day from now in seconds, so the event is still running
        // during the test.
        ShuangdanActivity pk = Robolectric.buildActivity(ShuangdanActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ShuangdanActivity.class).putExtra("activityID", ids)).setup().get();
        // The power text reaching "12" shows that the rounds from the deposit have loaded.
        assertNotNull(await(() -> "12".contentEquals(((TextView) pk.findViewById(R.id.tv_power)).getText()) ? true : null));
        pk.findViewById(R.id.btn_pk_ten).performClick();
        // The results dialog is the latest one that has a tvConfirm. Confirming it opens the round
        // list.
        Dialog results = await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm) != null ? ShadowDialog.getLatestDialog() : null);
        results.findViewById(R.id.tvConfirm).performClick();
        // The round list is a newer dialog than the results. Its RecyclerView is laid out by hand
        // so its rows exist, and the first row with a visible tvClick is the round that can be
        // drawn.
        View draw = await(() -> {
            RecyclerView rounds = ShadowDialog.getLatestDialog() == results ? null : ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView);
            if (rounds != null) ServerTestBase.layout(rounds);
            for (int i = 0; rounds != null && i < rounds.getChildCount(); i++)
                if (rounds.getChildAt(i).findViewById(R.id.tvClick).getVisibility() == View.VISIBLE) return rounds.getChildAt(i).findViewById(R.id.tvClick);
            return null;
        });
        draw.performClick();
        // The card dialog is recognised by its imageView1; tapping that picks the first card.
        Dialog cards = await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.imageView1) != null ? ShadowDialog.getLatestDialog() : null);
        cards.findViewById(R.id.imageView1).performClick();
        TextView symbol = cards.findViewById(R.id.oneSymbol);
        assertNotNull(await(() -> symbol.getText().length() > 0 ? true : null));
        // The prize coin is read from the card's symbol text: HTB if it mentions HTB, otherwise
        // USDT. The row searched for later uses that coin.
        String coin = symbol.getText().toString().contains("HTB") ? "HTB" : "USDT";

        Wallet3Children2Fragment spot = openWalletPage(Wallet3Fragment.TAB_FUNDS);
        spot.requireView().findViewById(R.id.tvCoinOperateHistory).performClick();
        RechargeAndWithdrawalHistoryActivity history = Robolectric.buildActivity(RechargeAndWithdrawalHistoryActivity.class,
                shadowOf(spot.requireActivity()).getNextStartedActivity()).setup().get();
        androidx.viewpager.widget.ViewPager pager = history.findViewById(R.id.viewPager);
        // The third page, index 2, must carry the title "System deposits" before it is selected.
        assertEquals("System deposits", pager.getAdapter().getPageTitle(2).toString());
        pager.setCurrentItem(2);
        View prize = await(() -> {
            View list = historyList(history, RechargeSystemHistoryFragment.class);
            return list == null ? null : row(list, coin);
        });
        assertNotNull("no prize listed", prize);
        // The prize row's state must read funds_066's text.
        assertEquals(history.getString(R.string.funds_066), ((TextView) prize.findViewById(R.id.tv_state)).getText().toString());
    }

    /** The internal-transfer form of the funding account's USDT, filled with 100 to uid 3, and its security dialog. */
    private android.app.Fragment internalTransferDialog() throws InterruptedException {
        server.createUser("friend@x.io", "Passw0rd");
        // The 300 USDT on CARD makes a balance for the funding page to show and covers the 100
        // sent.
        server.deposit(LOGIN, "CARD", "USDT", "300");
        Wallet3Children2Fragment funding = openWalletPage(Wallet3Fragment.TAB_ACCOUNT);
        assertNotNull(await(() -> rowText(funding.requireView(), "USDT", R.id.tv_text1)));
        CoinNavigator.startWithdrawal(funding.requireActivity(), "USDT");
        CoinWithdrawalActivity withdraw = Robolectric.buildActivity(CoinWithdrawalActivity.class,
                shadowOf(funding.requireActivity()).getNextStartedActivity()).setup().get();
        ((androidx.viewpager.widget.ViewPager) withdraw.findViewById(R.id.viewPager)).setCurrentItem(1);
        // The internal-transfer page is found by its fragment type once it has a view.
        View page = await(() -> {
            for (Fragment f : withdraw.getSupportFragmentManager().getFragments())
                if (f instanceof CoinWithdrawalInternalFragment && f.getView() != null) return f.getView();
            return null;
        });
        ((EditText) page.findViewById(R.id.et_withdrawNum)).setText("100");
        ((EditText) page.findViewById(R.id.etWithdrawUID)).setText("3");
        // Each poll taps the button and runs the main looper, since the first taps may still be
        // waiting on replies. The dialog is added to the platform FragmentManager under the tag
        // "dialog".
        android.app.Fragment dialog = await(() -> {
            page.findViewById(R.id.tv_btn).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            return withdraw.getFragmentManager().findFragmentByTag("dialog");
        });
        assertNotNull("no security dialog", dialog);
        return dialog;
    }

    @Test
    public void internalTransferReachesTheOtherUser() throws Exception {
        android.app.Fragment dialog = internalTransferDialog();
        ((EditText) dialog.getView().findViewById(R.id.edtPassword)).setText("Passw0rd");
        dialog.getView().findViewById(R.id.tv_confirm).performClick();
        // The other user's SPOT balance reaching 100 shows the transfer went through.
        assertNotNull(await(() -> server.available("friend@x.io", "SPOT", "USDT").compareTo(new BigDecimal("100")) == 0 ? true : null));
    }

    /** With Google and e-mail bound the dialog asks for the two codes and no password, and the transfer goes through. */
    @Test
    public void internalTransferWithGoogleAndEmailNeedsNoPassword() throws Exception {
        // Google is bound on the server, and both binding flags are set in the app, so the dialog
        // asks for codes instead of the password.
        server.bindGoogle(LOGIN);
        AppPrefs.getSharedInstance().putBoolean2("isBindEmail", true);
        AppPrefs.getSharedInstance().putBoolean2("isBindGoogle", true);
        View dialog = internalTransferDialog().getView();
        // llLoginPassword is GONE, so no password is entered in this path.
        assertEquals(View.GONE, dialog.findViewById(R.id.llLoginPassword).getVisibility());
        dialog.findViewById(R.id.tv_getEmailCode).performClick();
        // The server keeps the last code it sent, so polling it shows the send request arrived.
        assertTrue("no e-mail code sent", ServerTestBase.await(() -> server.verificationCode(LOGIN) != null));
        ((EditText) dialog.findViewById(R.id.edt_emailCode)).setText(server.verificationCode(LOGIN));
        ((EditText) dialog.findViewById(R.id.edt_googleVerifyCode)).setText(server.googleCode(LOGIN));
        dialog.findViewById(R.id.tv_confirm).performClick();
        // The transfer succeeding with only the two codes confirms the dialog's choice of fields.
        assertTrue(ServerTestBase.await(() -> server.available("friend@x.io", "SPOT", "USDT").compareTo(new BigDecimal("100")) == 0));
    }

    /** More than the spot balance is refused on the screen and nothing moves. */
    @Test
    public void transferOverBalanceIsRefused() throws Exception {
        Wallet3Children2Fragment spot = openWalletPage(Wallet3Fragment.TAB_FUNDS);
        assertNotNull(await(() -> rowText(spot.requireView(), "USDT", R.id.tv_text1)));
        // Built without an intent, the form still moves from SPOT, the account the balance check
        // below reads.
        TransferAsset2Activity transfer = Robolectric.buildActivity(TransferAsset2Activity.class).setup().get();
        ((EditText) transfer.findViewById(R.id.etNumber)).setText("5000");
        transfer.findViewById(R.id.tvConfirm).performClick();
        // The screen's refusal, or what a transfer that reached the server shows.
        assertEquals(transfer.getString(R.string.deal_022), await(ShadowToast::getTextOfLatestToast));
        // 5000 is more than the 1234.5 held, so the screen stays open and SPOT is unchanged.
        assertEquals(false, transfer.isFinishing());
        assertEquals(0, server.available(LOGIN, "SPOT", "USDT").compareTo(new BigDecimal("1234.5")));
    }

    /** Opens the on-chain withdrawal page of `symbol` from the funding page, once its chain is loaded. */
    private View openWithdrawal(String symbol) throws InterruptedException {
        return openWithdrawal(Robolectric.buildActivity(MainActivity.class).setup().get(), symbol);
    }

    /**
     * Takes the main screen from the caller so a start through the splash can be reused.
     */
    private View openWithdrawal(MainActivity main, String symbol) throws InterruptedException {
        Wallet3Children2Fragment funding = openWalletPage(main, Wallet3Fragment.TAB_ACCOUNT);
        assertNotNull(await(() -> rowText(funding.requireView(), symbol, R.id.tv_text1)));
        // The withdrawal screen is started the way the app starts it for the coin, and built from
        // that intent.
        CoinNavigator.startWithdrawal(funding.requireActivity(), symbol);
        CoinWithdrawalActivity withdraw = Robolectric.buildActivity(CoinWithdrawalActivity.class,
                shadowOf(funding.requireActivity()).getNextStartedActivity()).setup().get();
        // The page is picked by the symbol it shows, so the page of the requested coin is found
        // once its fragment has a view.
        View page = await(() -> {
            for (Fragment f : withdraw.getSupportFragmentManager().getFragments())
                if (f instanceof CoinWithdrawalFragment && f.getView() != null
                        && symbol.contentEquals(((TextView) f.getView().findViewById(R.id.tvSymbol)).getText())) return f.getView();
            return null;
        });
        // The chain lets the user pick the fee coin: the first one (the coin itself).
        View fee = page.findViewById(R.id.tvFeeOption1);
        // The fee option exists before the chain loads but cannot be chosen yet. Each poll taps it
        // and lets 300 ms of main-looper time pass, until it reports itself selected.
        assertNotNull(await(() -> {
            fee.performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            return fee.isSelected() ? true : null;
        }));
        return page;
    }

    /** Taps withdraw until the security dialog opens (the first tap checks the address with the server). */
    private static YZDialog securityDialog(View page) throws InterruptedException {
        android.app.Activity a = (android.app.Activity) page.getContext();
        return await(() -> {
            page.findViewById(R.id.tv_btn).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
            // YZDialog is a platform fragment, so it is found through the activity's platform
            // FragmentManager, not the support one.
            for (android.app.Fragment f : a.getFragmentManager().getFragments())
                if (f instanceof YZDialog && f.getView() != null) return (YZDialog) f;
            return null;
        });
    }

    @Test
    public void withdrawalLeavesTheFundingAccount() throws Exception {
        // The 500 on CARD is what the withdrawal screen shows as available, and what the 120 is
        // taken from.
        server.deposit(LOGIN, "CARD", "USDT", "500");
        View page = openWithdrawal("USDT");
        TextView available = ((android.app.Activity) page.getContext()).findViewById(R.id.tvAvailable);
        assertNotNull(await(() -> number(available.getText().toString()).compareTo(new BigDecimal("500")) == 0 ? true : null));
        ((TextView) page.findViewById(R.id.et_withdrawAddress)).setText("0xfeed01");
        ((EditText) page.findViewById(R.id.et_withdrawNum)).setText("120");
        YZDialog dialog = securityDialog(page);
        assertNotNull("no security dialog", dialog);
        ((EditText) dialog.getView().findViewById(R.id.edtPassword)).setText("Passw0rd");
        dialog.getView().findViewById(R.id.tv_confirm).performClick();
        // 500 - 120 = 380 must appear both on the screen and on the server.
        assertNotNull(await(() -> number(available.getText().toString()).compareTo(new BigDecimal("380")) == 0 ? true : null));
        assertEquals(0, server.available(LOGIN, "CARD", "USDT").compareTo(new BigDecimal("380")));
        // The record button opens the history on its withdrawal tab, which lists this withdrawal.
        android.app.Activity withdraw = (android.app.Activity) page.getContext();
        // ibRight is the record button, which starts the history on its withdrawal tab.
        withdraw.findViewById(R.id.ibRight).performClick();
        RechargeAndWithdrawalHistoryActivity history = Robolectric.buildActivity(RechargeAndWithdrawalHistoryActivity.class,
                shadowOf(withdraw).getNextStartedActivity()).setup().get();
        // The probe finds the withdrawal list's row that shows "120".
        assertNotNull(await(() -> row(historyList(history, WithdrawalHistoryFragment.class), "120")));
    }

    /** From the app's start (the splash connects the ETF socket too), the screen's Available drops by the amount sent. */
    @Test
    public void withdrawalAfterStartLowersAvailable() throws Exception {
        server.deposit(LOGIN, "CARD", "USDT", "500");
        Logo2Activity splash = Robolectric.buildActivity(Logo2Activity.class).setup().get();
        Intent next = await(() -> shadowOf(splash).getNextStartedActivity());
        // Started through the splash, the withdrawal screen follows its balance over the ETF
        // socket, which must be connected before the amount is sent.
        View page = openWithdrawal(Robolectric.buildActivity(MainActivity.class, next).setup().get(), "USDT");
        assertNotNull(await(() -> SocketManager.isInitialized() && SocketManager.getInstance().isConnected() ? true : null));
        TextView available = ((android.app.Activity) page.getContext()).findViewById(R.id.tvAvailable);
        assertNotNull(await(() -> number(available.getText().toString()).compareTo(new BigDecimal("500")) == 0 ? true : null));
        ((TextView) page.findViewById(R.id.et_withdrawAddress)).setText("0xfeed01");
        ((EditText) page.findViewById(R.id.et_withdrawNum)).setText("120");
        // The password is entered as usual; the e-mail code is added because the start marked
        // e-mail as bound.
        View dialog = securityDialog(page).getView();
        ((EditText) dialog.findViewById(R.id.edtPassword)).setText("Passw0rd");
        // The start's app info call tells the app the e-mail is bound: the dialog asks for its code too.
        dialog.findViewById(R.id.tv_getEmailCode).performClick();
        // The code requested here is read back from the server and typed into the dialog.
        assertTrue("no e-mail code sent", ServerTestBase.await(() -> server.verificationCode(LOGIN) != null));
        ((EditText) dialog.findViewById(R.id.edt_emailCode)).setText(server.verificationCode(LOGIN));
        dialog.findViewById(R.id.tv_confirm).performClick();
        // Available must fall from 500 to 380 on this path as well.
        assertNotNull(await(() -> number(available.getText().toString()).compareTo(new BigDecimal("380")) == 0 ? true : null));
    }

    /** The record list of the history page of type `page`, once its fragment has a view. */
    private static View historyList(RechargeAndWithdrawalHistoryActivity history, Class<?> page) {
        for (Fragment f : history.getSupportFragmentManager().getFragments())
            if (page.isInstance(f) && f.getView() != null) return f.getView().findViewById(R.id.rv_store);
        return null;
    }

    @Test
    public void depositRecordOpensItsDetail() throws Exception {
        Wallet3Children2Fragment spot = openWalletPage(Wallet3Fragment.TAB_FUNDS);
        spot.requireView().findViewById(R.id.tvCoinOperateHistory).performClick();
        RechargeAndWithdrawalHistoryActivity history = Robolectric.buildActivity(RechargeAndWithdrawalHistoryActivity.class,
                shadowOf(spot.requireActivity()).getNextStartedActivity()).setup().get();
        // The deposit page is the history's default page; the probe waits for the BTC deposit made
        // in logIn to be listed.
        View btc = await(() -> {
            View list = historyList(history, RechargeHistoryFragment.class);
            return list == null ? null : row(list, "BTC");
        });
        assertNotNull("no BTC deposit listed", btc);
        btc.performClick();
        CoinTransactionDetailActivity detail = Robolectric.buildActivity(CoinTransactionDetailActivity.class,
                shadowOf(history).getNextStartedActivity()).setup().get();
        // The detail shows the deposit with a sign, "+0.5", and the server's BTC address for this
        // user.
        assertEquals("+0.5", ((TextView) detail.findViewById(R.id.tvAmount)).getText().toString());
        assertEquals(server.depositAddress(LOGIN, "BTC"), ((TextView) detail.findViewById(R.id.tvAddress)).getText().toString());
    }

    @Test
    public void coinRowOpensItsDetail() throws Exception {
        // Both binding flags are set before the wallet opens, so the detail page is built with
        // e-mail and Google bound.
        AppPrefs.getSharedInstance().putBoolean2("isBindEmail", true);
        AppPrefs.getSharedInstance().putBoolean2("isBindGoogle", true);
        Wallet3Children2Fragment spot = openWalletPage(Wallet3Fragment.TAB_FUNDS);
        View list = spot.requireView().findViewById(R.id.recyclerView);
        View btc = await(() -> row(list, "BTC"));
        btc.performClick();
        WalletInfoActivity info = Robolectric.buildActivity(WalletInfoActivity.class, shadowOf(spot.requireActivity()).getNextStartedActivity()).setup().get();
        // The detail page's available amount must match the 0.5 BTC deposited.
        assertEquals(0, number(((TextView) info.findViewById(R.id.tv_Available)).getText().toString()).compareTo(new BigDecimal("0.5")));
        // tv_wallet2 starts the withdrawal screen, and the coin travels in the
        // CoinNavigator.SYMBOL_EXTRA extra.
        info.findViewById(R.id.tv_wallet2).performClick();
        Intent next = shadowOf(info).getNextStartedActivity();
        assertEquals(CoinWithdrawalActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("BTC", next.getStringExtra(CoinNavigator.SYMBOL_EXTRA));
    }

    /** An empty address, more than the balance or less than the chain's minimum is refused before the dialog. */
    @Test
    public void withdrawalRulesRefuseBeforeTheDialog() throws Exception {
        server.deposit(LOGIN, "CARD", "USDT", "500");
        View page = openWithdrawal("USDT");
        android.content.Context c = page.getContext();
        ((EditText) page.findViewById(R.id.et_withdrawNum)).setText("10");
        // With no address entered, even a valid 10 is refused with funds_031's text.
        refused(page, c.getString(R.string.funds_031));
        ((TextView) page.findViewById(R.id.et_withdrawAddress)).setText("0xfeed01");
        ((EditText) page.findViewById(R.id.et_withdrawNum)).setText("600");
        // 600 is more than the 500 on CARD, so it is refused with deal_022's text.
        refused(page, c.getString(R.string.deal_022));
        ((EditText) page.findViewById(R.id.et_withdrawNum)).setText("0.0001");
        // 0.0001 is under the chain's minimum of 0.001, and the refusal is funds_035's text
        // followed by that minimum.
        refused(page, c.getString(R.string.funds_035) + "0.001");
        // None of the three refusals touched the funding balance.
        assertEquals(0, server.available(LOGIN, "CARD", "USDT").compareTo(new BigDecimal("500")));
    }

    /** Taps withdraw until the toast tells `refusal` (a tap may first check the address with the server); no dialog opened. */
    private static void refused(View page, String refusal) throws InterruptedException {
        // Each poll taps withdraw and runs 600 ms of main-looper time, because the refusal may
        // follow an address check with the server. It succeeds once the latest toast equals the
        // expected refusal.
        assertNotNull(refusal, await(() -> {
            page.findViewById(R.id.tv_btn).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
            return refusal.equals(ShadowToast.getTextOfLatestToast()) ? true : null;
        }));
        // No YZDialog may have been added by any of the taps.
        for (android.app.Fragment f : ((android.app.Activity) page.getContext()).getFragmentManager().getFragments())
            assertEquals(false, f instanceof YZDialog);
    }

    /** The row (direct child) of `list` showing `text`, or null. */
    static View row(View list, String text) {
        ViewGroup g = (ViewGroup) list;
        for (int i = 0; i < g.getChildCount(); i++) if (shows(g.getChildAt(i), text)) return g.getChildAt(i);
        return null;
    }

    private static boolean shows(View v, String text) {
        // The whole text must match, so "120" does not match a row that only shows "1200".
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return true;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }

    /** From the drawer's address book: add an address on a chain, open the chain, delete the address. */
    @Test
    public void addressBookAddsAndDeletes() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The chain names must be in the database before the search screen can list ETH.
        assertNotNull(await(() -> DbHelper.getDBInstance().getChainNames().isEmpty() ? null : true));
        // tv_userItem1 in the drawer opens the address book, which is kept as a controller so it
        // can be resumed later.
        main.findViewById(R.id.tv_userItem1).performClick();
        org.robolectric.android.controller.ActivityController<AddressManagementActivity> book =
                Robolectric.buildActivity(AddressManagementActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        // ibRight on the address book starts the chain search.
        book.get().findViewById(R.id.ibRight).performClick();
        SearchChainNameActivity search = Robolectric.buildActivity(SearchChainNameActivity.class, shadowOf(book.get()).getNextStartedActivity()).setup().get();
        ((EditText) search.findViewById(R.id.etSearch)).setText("ETH");
        // The rows show once a filter pass has ended: tap until the address screen starts.
        Intent addIntent = await(() -> {
            // Rows appear only after the filter runs, so each poll taps an ETH row if there is
            // one. It returns the intent only once an add screen for the ETH chain has started.
            View chain = row(search.findViewById(R.id.recyclerView), "ETH");
            if (chain != null) chain.performClick();
            Intent started = shadowOf(search).getNextStartedActivity();
            return started != null && "ETH".equals(started.getStringExtra(AddAddressActivity.EXTRA_CHAIN_NAME)) ? started : null;
        });
        AddAddressActivity add = Robolectric.buildActivity(AddAddressActivity.class, addIntent).setup().get();
        ((EditText) add.findViewById(R.id.et_address)).setText("0xbook01");
        ((EditText) add.findViewById(R.id.et_remarks)).setText("cold");
        // The add screen finishing means the server stored the address; on failure the latest
        // toast is the message.
        add.findViewById(R.id.tv_confirm).performClick();
        assertNotNull(ShadowToast.getTextOfLatestToast(), await(() -> add.isFinishing() ? true : null));
        // The server holds exactly the one address added.
        assertEquals(Collections.singletonList("0xbook01"), server.addresses(LOGIN));

        // Pausing and resuming the book makes it reload, so the chain that now has an address is
        // listed.
        book.pause().resume();
        View ethRow = await(() -> row(book.get().findViewById(R.id.recyclerView), "ETH"));
        assertNotNull("the chain is not listed", ethRow);
        ethRow.performClick();
        AddressDetailsActivity details = Robolectric.buildActivity(AddressDetailsActivity.class, shadowOf(book.get()).getNextStartedActivity()).setup().get();
        assertNotNull(await(() -> row(details.findViewById(R.id.recyclerView), "0xbook01")));
        // iv_address_edit turns on edit mode, which lists the addresses in recyclerView2, where
        // they can be picked.
        details.findViewById(R.id.iv_address_edit).performClick();
        View pick = await(() -> row(details.findViewById(R.id.recyclerView2), "0xbook01"));
        pick.performClick();
        details.findViewById(R.id.ll_btnDelete).performClick();
        // The deletion reaches the server only when the edit is saved.
        details.findViewById(R.id.iv_saveEdit).performClick();
        // Done once the server has no addresses and the details list no longer shows the one
        // deleted.
        assertNotNull(await(() -> server.addresses(LOGIN).isEmpty() && row(details.findViewById(R.id.recyclerView), "0xbook01") == null ? true : null));
    }
}
