package cn.com.eldaria.hotbit.contract;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import cn.com.eldaria.hotbit.MainActivity;
import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.ServerTestBase;
import cn.com.eldaria.hotbit.activity.LoginActivity;
import cn.com.eldaria.hotbit.activity.Logo2Activity;
import cn.com.eldaria.hotbit.activity.SettingActivity;
import cn.com.eldaria.hotbit.android.bean.contractevent.CMarginDataEvent;
import cn.com.eldaria.hotbit.android.bean.contractevent.COrderEvent;
import cn.com.eldaria.hotbit.asset.summary.ContractCache;
import cn.com.eldaria.hotbit.contract.activity.CAssetActivity;
import cn.com.eldaria.hotbit.contract.activity.COrderHistoryActivity;
import cn.com.eldaria.hotbit.contract.activity.ContractKline2Activity;
import cn.com.eldaria.hotbit.contract.fragment.ContractFragment;
import cn.com.eldaria.hotbit.net.socket.message.WebSocketManager;
import cn.com.eldaria.hotbit.settings.SettingsJobsTest;
import cn.com.eldaria.hotbit.toast.ToastManager;
import cn.com.eldaria.hotbit.util.AppPrefs;
import cn.com.eldaria.hotbit.util.webSocket.SocketClient;
import cn.com.eldaria.hotbit.websocket.SocketManager;
import com.github.fujianlian.klinechart.KLineChartAdapter;
import com.github.fujianlian.klinechart.KLineChartView;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import stubs.server.AppAddresses;
import stubs.server.StandInServer;

/**
 * The Futures screen (ContractActivity) as the main screen's Futures tab opens it: entering it logs in to the
 * futures side (auth code, registerAndLogin, the terms dialog), connects the contract socket and shows the live
 * instrument and order book; orders are placed and cancelled from CTradeFragment.
 */
@RunWith(RobolectricTestRunner.class)
public class ContractTradeTest {
    // One server for the class: the app's HTTP client and the contract socket keep the first address.
    private static StandInServer server;
    private static int users;
    private ActivityController<MainActivity> mainController;
    private MainActivity main;
    private ActivityController<ContractActivity> controller;
    private ContractActivity screen;
    private String login;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new StandInServer();
        server.start();
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.shutdown();
    }

    @Before
    public void setUp() throws Exception {
        ServerTestBase.freshEventBus();
        AppAddresses.pointAt(server);
        // MyApp sets up toasts only in the main process, whose name is one of the app's hidden strings.
        ToastManager.INSTANCE.initialize(RuntimeEnvironment.getApplication());
        // A session kept from an earlier start: the session token and the login flag, no futures token cookie (the
        // futures login answers it); 1 BTC of margin.
        login = "trader" + (++users) + "@example.com";
        String token = server.createUser(login, "secret1");
        AppPrefs.getSharedInstance().setHotbitToken(token);
        AppPrefs.getSharedInstance().putBoolean2("isLogin", true);
        ContractCache.lastError = "";
        server.deposit(login, "CONTRACT", "BTC", "1");
    }

    @After
    public void tearDown() throws Exception {
        // Destroying the screen closes the contract socket and unregisters its subscribers.
        try {
            if (controller != null) controller.pause().stop().destroy();
            if (mainController != null) mainController.pause().stop().destroy();
        } finally {
            if (WebSocketManager.isInitialized()) WebSocketManager.getInstance().close();
            ServerTestBase.dropSockets();
            ContractCache.lastError = "";
        }
    }

    private void waitFor(String what, BooleanSupplier cond) throws Exception {
        if (!ServerTestBase.await(cond)) throw new AssertionError("timed out waiting for " + what);
    }

    private static ActivityController<MainActivity> mainScreen() {
        // Not made visible: the home tab's banner lays out with FrameLayout params in a LinearLayout (home area).
        return Robolectric.buildActivity(MainActivity.class).create().start().postCreate(null).resume();
    }

    /** Taps the main screen's Futures tab and starts the contract screen it opens. */
    private ContractActivity openFutures(ActivityController<MainActivity> started) {
        mainController = started;
        main = started.get();
        main.findViewById(R.id.rb_mainTab3).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ContractActivity.class.getName(), next.getComponent().getClassName());
        controller = Robolectric.buildActivity(ContractActivity.class, next).create().start().postCreate(null).resume();
        return screen = controller.get();
    }

    /** Opens the contract screen, accepts the terms and waits until the socket delivers the instrument. */
    private ContractFragment enterContractTab() throws Exception {
        return enterContractTab(mainScreen());
    }

    private ContractFragment enterContractTab(ActivityController<MainActivity> started) throws Exception {
        openFutures(started);
        waitFor("the terms dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm) != null);
        Dialog terms = ShadowDialog.getLatestDialog();
        ((CheckBox) terms.findViewById(R.id.checkBox)).setChecked(true);
        terms.findViewById(R.id.tvConfirm).performClick();
        ContractFragment contract = (ContractFragment) screen.getSupportFragmentManager().findFragmentById(R.id.fcv_contract);
        waitFor("the instrument", () -> contract.getInstrument() != null);
        return contract;
    }

    /** Another trader with 1 BTC of margin. */
    private static void maker(String login) {
        server.createUser(login, "secret2");
        server.deposit(login, "CONTRACT", "BTC", "1");
    }

    private String post(String login, String path, String json) throws Exception {
        Request req = new Request.Builder().url(server.baseUrl() + path).header("Cookie", "hotbit=" + server.tokenOf(login))
                .post(RequestBody.create(json, MediaType.parse("application/json"))).build();
        try (okhttp3.Response r = new OkHttpClient().newCall(req).execute()) { return r.body().string(); }
    }

    /** Lays the list out and returns one view of the row at position, or null. */
    private static View rowView(RecyclerView list, int position, int id) {
        list.measure(0, 0); list.layout(0, 0, 1000, 2000);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        return row == null ? null : row.itemView.findViewById(id);
    }

    private static String rowText(RecyclerView list, int position, int id) {
        View v = rowView(list, position, id);
        return v == null ? null : ((TextView) v).getText().toString();
    }

    /** Taps a menu item of the toolbar's more menu and starts the screen it opens. */
    private <T extends Activity> T openFromMoreMenu(View root, int item, Class<T> screen) throws Exception {
        root.findViewById(R.id.ivMoreSetting).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(item).performClick();
        Intent next = shadowOf(this.screen).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /** Buys qty at market from the order form, waits for the position and returns the list of the positions tab. */
    private RecyclerView longAtMarket(ContractFragment contract, String qty) throws Exception {
        View root = contract.requireView();
        root.findViewById(R.id.tvDelegationType).performClick();
        ((EditText) root.findViewById(R.id.etInputAmount)).setText(qty);
        root.findViewById(R.id.tvLong).performClick();
        waitFor("the position", () -> contract.getPositions().size() == 1);
        ((com.google.android.material.tabs.TabLayout) root.findViewById(R.id.tabLayout)).getTabAt(1).select();
        waitFor("the positions tab", () -> contract.getChildFragmentManager().findFragmentByTag("CPositionFragment") != null);
        return contract.getChildFragmentManager().findFragmentByTag("CPositionFragment").requireView().findViewById(R.id.recyclerView);
    }

    /**
     * Opens a screen from the contract tab's more menu, waits until the list of its first page shows one row, checks
     * the list and closes the screen.
     */
    private void checkOnlyRow(int item, Class<? extends FragmentActivity> screen, Consumer<RecyclerView> check) throws Exception {
        FragmentActivity opened = openFromMoreMenu(enterContractTab().requireView(), item, screen);
        RecyclerView list = opened.getSupportFragmentManager().getFragments().get(0).requireView().findViewById(R.id.recyclerView);
        waitFor("the row of " + screen.getSimpleName(), () -> list.getAdapter().getItemCount() == 1 && rowText(list, 0, R.id.tvTwoContent1) != null);
        check.accept(list);
        opened.finish();
    }

    @Test
    public void enteringContractTabLogsInAndShowsLiveInstrumentAndBook() throws Exception {
        maker("maker@example.com");
        post("maker@example.com", "futures/btc/api/v1/order", "{\"symbol\":\"BTCUSD\",\"side\":\"Sell\",\"orderQty\":\"7\",\"price\":\"31000\"}");
        ContractFragment contract = enterContractTab();
        View root = contract.requireView();
        assertEquals("BTCUSD", ((TextView) root.findViewById(R.id.toolbar_title)).getText().toString());
        waitFor("the mark price", () -> "30000".contentEquals(((TextView) root.findViewById(R.id.tvMarkPrice)).getText()));
        RecyclerView sells = root.findViewById(R.id.recyclerViewSell);
        // The stand-in's own book holds one sell level (30100); the maker's 31000 is the highest, shown first.
        waitFor("the order book", () -> sells.getAdapter().getItemCount() == 2);
        sells.measure(0, 0); sells.layout(0, 0, 1000, 2000);
        RecyclerView.ViewHolder top = sells.findViewHolderForAdapterPosition(0);
        assertEquals("31000", ((TextView) top.itemView.findViewById(R.id.tvPrice)).getText().toString());
        assertEquals("7", ((TextView) top.itemView.findViewById(R.id.tvQuantity)).getText().toString());
    }

    @Test
    public void limitOrderShowsInOrderListAndCancelRemovesIt() throws Exception {
        ContractFragment contract = enterContractTab();
        View root = contract.requireView();
        ((EditText) root.findViewById(R.id.etOrderPrice)).setText("29000");
        ((EditText) root.findViewById(R.id.etInputAmount)).setText("5");
        root.findViewById(R.id.tvLong).performClick();
        RecyclerView orders = root.findViewById(R.id.rvOrderDelegation);
        // The order shows from the socket's push; the amount is cleared by the order's reply, which ends the loading.
        waitFor("the new order and its reply", () -> contract.getLimitOrders().size() == 1 && orders.getAdapter().getItemCount() == 1
                && root.findViewById(R.id.includeContainer).getVisibility() == View.GONE);
        assertEquals("", ((EditText) root.findViewById(R.id.etInputAmount)).getText().toString());
        orders.measure(0, 0); orders.layout(0, 0, 1000, 2000);
        RecyclerView.ViewHolder row = orders.findViewHolderForAdapterPosition(0);
        assertNotNull(row);
        row.itemView.findViewById(R.id.tvCancel).performClick();
        waitFor("the cancel", () -> contract.getLimitOrders().isEmpty());
    }

    @Test
    public void marketOrderOpensPositionAndFlashCloseClosesIt() throws Exception {
        maker("maker2@example.com");
        post("maker2@example.com", "futures/btc/api/v1/order", "{\"symbol\":\"BTCUSD\",\"side\":\"Sell\",\"orderQty\":\"7\",\"price\":\"31000\"}");
        post("maker2@example.com", "futures/btc/api/v1/order", "{\"symbol\":\"BTCUSD\",\"side\":\"Buy\",\"orderQty\":\"5\",\"price\":\"29000\"}");
        ContractFragment contract = enterContractTab();
        RecyclerView list = longAtMarket(contract, "3");
        assertEquals("Market", ((TextView) contract.requireView().findViewById(R.id.tvDelegationType)).getText().toString());
        assertEquals("30100", contract.getPositions().get(0).getAvgEntryPrice());
        waitFor("the position row", () -> list.getAdapter().getItemCount() == 1);
        list.measure(0, 0); list.layout(0, 0, 1000, 2000);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        assertEquals("30100", ((TextView) row.itemView.findViewById(R.id.tvTwoContent3)).getText().toString());
        // A trade at 30000 moves the mark: the unrealised PnL is 3 x (1/30100 - 1/30000) BTC, in satoshis.
        post("maker2@example.com", "futures/btc/api/v1/order", "{\"symbol\":\"BTCUSD\",\"side\":\"Buy\",\"orderQty\":\"1\",\"price\":\"30000\"}");
        post("maker2@example.com", "futures/btc/api/v1/order", "{\"symbol\":\"BTCUSD\",\"side\":\"Sell\",\"orderQty\":\"1\",\"price\":\"30000\"}");
        waitFor("the PnL at the new mark", () -> "-33".equals(rowText(list, 0, R.id.tvFourContent3)));
        row = list.findViewHolderForAdapterPosition(0);
        row.itemView.findViewById(R.id.tvFlashClose).performClick();
        waitFor("the close", () -> contract.getPositions().isEmpty() && list.getAdapter().getItemCount() == 1);
    }

    @Test
    public void termsMustBeTickedAndDecliningOrNoLoginClosesTheScreen() throws Exception {
        openFutures(mainScreen());
        waitFor("the terms dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm) != null);
        Dialog terms = ShadowDialog.getLatestDialog();
        terms.findViewById(R.id.tvConfirm).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue("an unticked box keeps the terms open", terms.isShowing());
        assertFalse(WebSocketManager.isInitialized() && WebSocketManager.getInstance().isConnected());
        terms.findViewById(R.id.tvCancel).performClick();
        assertTrue(screen.isFinishing());
        assertFalse(main.isFinishing());
        controller.pause().stop().destroy();

        // Logged out, the session gone (the futures login's cookie, kept in memory, no longer counts): the auth-center
        // check fails and the contract screen closes before any dialog.
        post(login, "user/exit", "{}");
        AppPrefs.getSharedInstance().setHotbitToken("");
        ContractCache.lastError = "";
        openFutures(mainController);
        waitFor("the screen to close", () -> screen.isFinishing());
        assertFalse(main.isFinishing());
    }

    @Test
    public void futuresIsAScreenOfItsOwnBehindTheLogin() throws Exception {
        // A log-out from the drawer's Settings, with Futures open, closes Futures and leaves the main screen.
        enterContractTab();
        main.openDrawer();
        main.findViewById(R.id.tvSetting).performClick();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        settings.findViewById(R.id.tv_submit).performClick();
        SettingsJobsTest.confirm(settings);
        waitFor("the log-out", () -> !AppPrefs.isLogin() && screen.isFinishing());
        assertFalse(main.isFinishing());
        // A guest's tap on Futures opens the login screen; the tab checked before stays checked.
        main.findViewById(R.id.rb_mainTab3).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(((RadioButton) main.findViewById(R.id.rb_mainTab0)).isChecked());
        assertFalse(main.isFinishing());
    }

    @Test
    public void orderFormSendsNothingIncompleteAndShowsTheServersRejection() throws Exception {
        ContractFragment contract = enterContractTab();
        View root = contract.requireView();
        EditText amount = root.findViewById(R.id.etInputAmount);
        amount.setText("4");
        root.findViewById(R.id.tvShort).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("a limit order without a price is not sent", "4", amount.getText().toString());
        assertEquals(View.GONE, root.findViewById(R.id.includeContainer).getVisibility());

        ((EditText) root.findViewById(R.id.etOrderPrice)).setText("32000");
        amount.setText("0");
        root.findViewById(R.id.tvShort).performClick();
        waitFor("the rejection", () -> "Invalid orderQty".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, root.findViewById(R.id.includeContainer).getVisibility());
        assertEquals("0", amount.getText().toString());
        // 10,000,000 lots at 32000 and 10x cost about 31 BTC, more than the 1 BTC of margin: refused as a short balance.
        amount.setText("10000000");
        root.findViewById(R.id.tvShort).performClick();
        waitFor("the short balance", () -> "balance not enough".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("10000000", amount.getText().toString());
        assertTrue(contract.getLimitOrders().isEmpty());
    }

    @Test
    public void keptSessionSeesItsFuturesOrdersAndMargin() throws Exception {
        // No e-mail login in this run: the private futures data comes with the futures login's token cookie.
        post(login, "futures/btc/api/v1/order", "{\"symbol\":\"BTCUSD\",\"side\":\"Buy\",\"orderQty\":\"4\",\"price\":\"28000\"}");
        ContractFragment contract = enterContractTab();
        TextView available = contract.requireView().findViewById(R.id.tvAvailableMargin);
        waitFor("the kept order and the margin", () -> contract.getLimitOrders().size() == 1 && "100000000".equals(available.getText().toString()));
        assertEquals(server.tokenOf(login), ContractCache.lastError);
    }

    @Test
    public void returnAfterLongBackgroundStartsTheSocketAgain() throws Exception {
        ContractFragment contract = enterContractTab();
        // The app's process goes to the background (the process lifecycle, which no start-up provider drives here)
        // and stays there past the 30 s after which the contract socket and its heartbeat are released.
        LifecycleRegistry process = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        process.handleLifecycleEvent(Lifecycle.Event.ON_START);
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertFalse(WebSocketManager.getInstance().isConnected());
        // Back in the foreground: the socket connects again and the private data flows, such as an order placed now.
        process.handleLifecycleEvent(Lifecycle.Event.ON_START);
        post(login, "futures/btc/api/v1/order", "{\"symbol\":\"BTCUSD\",\"side\":\"Buy\",\"orderQty\":\"3\",\"price\":\"28000\"}");
        waitFor("the socket and the new order", () -> WebSocketManager.getInstance().isConnected() && contract.getLimitOrders().size() == 1);
    }

    @Test
    public void networkReturnOnTheTradeTabLeavesTheFuturesDataToTheFuturesTab() throws Exception {
        post(login, "futures/btc/api/v1/order", "{\"symbol\":\"BTCUSD\",\"side\":\"Buy\",\"orderQty\":\"2\",\"price\":\"28000\"}");
        Logo2Activity splash = Robolectric.buildActivity(Logo2Activity.class).setup().get();
        Intent next = ServerTestBase.awaitValue(() -> shadowOf(splash).getNextStartedActivity());
        ActivityController<MainActivity> started = Robolectric.buildActivity(MainActivity.class, next).create().start().postCreate(null).resume();
        started.get().selectTab(2);
        waitFor("the spot socket", SocketClient::isConnected);
        // The network drops (the spot socket with it) and comes back; the app hears both through its connectivity receiver.
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        SocketClient.getInstance().getSocket().cancel();
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        waitFor("the drop", () -> !SocketClient.isConnected());
        shadowOf(connectivity).setActiveNetworkInfo(network);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        waitFor("the spot socket again", () -> SocketClient.isConnected() && SocketManager.isInitialized() && SocketManager.getInstance().isConnected());
        ContractFragment contract = enterContractTab(started);
        TextView available = contract.requireView().findViewById(R.id.tvAvailableMargin);
        RecyclerView orders = contract.requireView().findViewById(R.id.rvOrderDelegation);
        waitFor("the margin and the kept order", () -> "100000000".equals(available.getText().toString())
                && contract.getLimitOrders().size() == 1 && orders.getAdapter().getItemCount() == 1);
    }

    @Test
    public void orderTableKeepsOnlyLiveOrdersNewestFirst() throws Exception {
        ContractFragment contract = enterContractTab();
        String row = "{\"orderID\":\"%s\",\"symbol\":\"BTCUSD\",\"side\":\"Buy\",\"ordType\":\"Limit\",\"ordStatus\":\"%s\",\"timestamp\":%s}";
        EventBus.getDefault().post(new COrderEvent("{\"table\":\"order\",\"action\":\"partial\",\"data\":["
                + String.format(row, "a1", "New", "1000") + "," + String.format(row, "a2", "Filled", "2000") + ","
                + String.format(row, "a3", "PartiallyFilled", "3000") + "]}"));
        assertEquals(2, contract.getLimitOrders().size());
        assertEquals("a3", contract.getLimitOrders().get(0).getOrderID());
        // An order first seen already cancelled is not added; a live one that fills leaves the list.
        EventBus.getDefault().post(new COrderEvent("{\"table\":\"order\",\"action\":\"update\",\"data\":["
                + String.format(row, "a4", "Canceled", "4000") + "," + String.format(row, "a3", "Filled", "5000") + "]}"));
        assertEquals(1, contract.getLimitOrders().size());
        assertEquals("a1", contract.getLimitOrders().get(0).getOrderID());
    }

    @Test
    public void marginSnapshotKeepsEveryAccount() throws Exception {
        ContractFragment contract = enterContractTab();
        TextView available = contract.requireView().findViewById(R.id.tvAvailableMargin);
        waitFor("the margin", () -> "100000000".equals(available.getText().toString()));
        String row = "{\"account\":\"%s\",\"currency\":\"%s\",\"availableMargin\":%s}";
        EventBus.getDefault().post(new CMarginDataEvent("{\"table\":\"margin\",\"action\":\"partial\",\"data\":["
                + String.format(row, "7001", "BTC", "5000") + "," + String.format(row, "7002", "USDT", "6000") + "]}"));
        waitFor("both accounts of the snapshot", () -> contract.getMargins().size() == 2
                && contract.getMargins().containsKey("7001") && contract.getMargins().containsKey("7002"));
    }

    // The trades below happen at the seed price 30000, so the mark price other tests read stays put.
    @Test
    public void addMarginFromPositionRowMovesBalanceIntoThePosition() throws Exception {
        maker("maker3@example.com");
        post("maker3@example.com", "futures/btc/api/v1/order", "{\"symbol\":\"BTCUSD\",\"side\":\"Sell\",\"orderQty\":\"2\",\"price\":\"30000\"}");
        ContractFragment contract = enterContractTab();
        View root = contract.requireView();
        RecyclerView list = longAtMarket(contract, "2");
        waitFor("the position row", () -> rowText(list, 0, R.id.tvAddMargin) != null);
        TextView available = root.findViewById(R.id.tvAvailableMargin);
        BigDecimal after = server.available(login, "CONTRACT", "BTC").subtract(new BigDecimal("0.25"));

        rowView(list, 0, R.id.tvAddMargin).performClick();
        waitFor("the margin dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.etInput) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText input = dialog.findViewById(R.id.etInput);
        // Empty or zero input keeps the dialog open and sends nothing.
        dialog.findViewById(R.id.tvConfirm).performClick();
        input.setText("0");
        dialog.findViewById(R.id.tvConfirm).performClick();
        assertTrue(dialog.isShowing());
        input.setText("0.25");
        dialog.findViewById(R.id.tvConfirm).performClick();
        assertFalse(dialog.isShowing());
        // The dialog sends satoshis; the account's available margin (in satoshis) drops by them.
        String shown = String.valueOf(after.movePointRight(8).longValue());
        waitFor("the new available margin", () -> shown.equals(available.getText().toString()));
        // The position pushed back carries its new margin (in satoshis), which the row shows.
        waitFor("the row's margin", () -> "Margin:25000000".equals(rowText(list, 0, R.id.tvAddMargin)));
        assertEquals(0, after.compareTo(server.available(login, "CONTRACT", "BTC")));

        // More than the account holds: the server's refusal is shown and nothing moves.
        rowView(list, 0, R.id.tvAddMargin).performClick();
        waitFor("the margin dialog again", () -> ShadowDialog.getLatestDialog() != dialog && ShadowDialog.getLatestDialog().findViewById(R.id.etInput) != null);
        Dialog again = ShadowDialog.getLatestDialog();
        ((EditText) again.findViewById(R.id.etInput)).setText("5");
        again.findViewById(R.id.tvConfirm).performClick();
        waitFor("the refusal", () -> "balance not enough".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(shown, available.getText().toString());
        assertEquals(0, after.compareTo(server.available(login, "CONTRACT", "BTC")));
    }

    @Test
    public void limitCloseSendsThePriceCutToOneDecimalWithoutSeparators() throws Exception {
        maker("maker6@example.com");
        post("maker6@example.com", "futures/btc/api/v1/order", "{\"symbol\":\"BTCUSD\",\"side\":\"Sell\",\"orderQty\":\"2\",\"price\":\"30000\"}");
        ContractFragment contract = enterContractTab();
        RecyclerView list = longAtMarket(contract, "2");
        waitFor("the position row", () -> rowText(list, 0, R.id.tvOperate1) != null);
        rowView(list, 0, R.id.tvOperate1).performClick();
        waitFor("the limit close dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.etInputPrice) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText price = dialog.findViewById(R.id.etInputPrice);
        // The dialog keeps one decimal; the cut price stays a plain number the server can take.
        price.setText("31000.55");
        assertEquals("31000.5", price.getText().toString());
        dialog.findViewById(R.id.tvConfirm).performClick();
        waitFor("the close order", () -> contract.getLimitOrders().size() == 1);
        assertEquals(0, new BigDecimal("31000.5").compareTo(new BigDecimal(contract.getLimitOrders().get(0).getPrice())));
    }

    @Test
    public void orderHistoryFromMoreMenuShowsFilledOrdersOnTheFilledPage() throws Exception {
        maker("maker4@example.com");
        post("maker4@example.com", "futures/btc/api/v1/order", "{\"symbol\":\"BTCUSD\",\"side\":\"Buy\",\"orderQty\":\"2\",\"price\":\"30000\"}");
        post(login, "futures/btc/api/v1/order", "{\"symbol\":\"BTCUSD\",\"side\":\"Sell\",\"orderQty\":\"2\",\"price\":\"30000\"}");
        post(login, "futures/btc/api/v1/order", "{\"symbol\":\"BTCUSD\",\"side\":\"Buy\",\"orderQty\":\"1\",\"price\":\"20000\"}");
        checkOnlyRow(R.id.tvMoreFunction, COrderHistoryActivity.class, list -> {
            assertEquals("BTCUSD 2 30000", rowText(list, 0, R.id.tvTitle1));
            assertEquals("2/0", rowText(list, 0, R.id.tvTwoContent1));
            assertEquals("30000", rowText(list, 0, R.id.tvTwoContent2));
        });
    }

    @Test
    public void contractAssetFromMoreMenuShowsTheAccountStatement() throws Exception {
        server.deposit(login, "CONTRACT", "BTC", "0.5");
        checkOnlyRow(R.id.tvContractAsset, CAssetActivity.class, list -> {
            assertEquals("BTC", rowText(list, 0, R.id.tvTwoContent1));
            assertEquals("1.5", rowText(list, 0, R.id.tvTwoContent2));
            assertEquals("1.5", rowText(list, 0, R.id.tvTwoContent3));
        });
    }

    @Test
    public void klineButtonOpensTheChartWithTheDailyBars() throws Exception {
        maker("maker5@example.com");
        post("maker5@example.com", "futures/btc/api/v1/order", "{\"symbol\":\"BTCUSD\",\"side\":\"Sell\",\"orderQty\":\"3\",\"price\":\"30000\"}");
        post(login, "futures/btc/api/v1/order", "{\"symbol\":\"BTCUSD\",\"side\":\"Buy\",\"orderQty\":\"3\",\"price\":\"30000\"}");
        ContractFragment contract = enterContractTab();
        contract.requireView().findViewById(R.id.ivKline).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ContractKline2Activity.class.getName(), next.getComponent().getClassName());
        ContractKline2Activity kline = Robolectric.buildActivity(ContractKline2Activity.class, next).setup().get();
        KLineChartAdapter bars = ((KLineChartView) kline.findViewById(R.id.kLineChartView)).getAdapter();
        waitFor("the bars", () -> bars.getCount() > 0);
        com.github.fujianlian.klinechart.KLineEntity last = (com.github.fujianlian.klinechart.KLineEntity) bars.getItem(bars.getCount() - 1);
        // The day's bar holds this test's trade (a day without trades has one empty bar).
        assertEquals("30000", last.closeText);
        assertTrue(last.Volume >= 3);
        kline.finish();
    }
}
