/*
 * Logs in a fresh user with 100 USDT (and optionally HTB) on the spot account and waits for the
 * wallet tab to load balances. It then switches to the trade tab and waits for a last price.
 * order() fills the form, taps the button and confirms. The tests then poll server balances to
 * prove fills, frozen amounts and cancels. Other tests follow the links to order history and to
 * the K-line screen. The book tests check depth from the tab bar and again after a socket drop and
 * the network coming back.
 */
package cn.com.eldaria.hotbit.trade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.List;

import cn.com.eldaria.hotbit.MainActivity;
import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.activity.ContractDetails2Activity;
import cn.com.eldaria.hotbit.activity.OrderHistoryActivity;
import cn.com.eldaria.hotbit.asset.summary.MarketUtils;
import cn.com.eldaria.hotbit.base.AbsRecyclerViewAdapter;
import cn.com.eldaria.hotbit.market.MarketTestBase;
import cn.com.eldaria.hotbit.model.DealsQueryEntity;
import cn.com.eldaria.hotbit.model.DepthQueryEntity;
import cn.com.eldaria.hotbit.util.webSocket.SocketClient;
import cn.com.eldaria.hotbit.websocket.SocketManager;
import com.github.fujianlian.klinechart.KLineChartAdapter;
import com.github.fujianlian.klinechart.KLineChartView;
import com.github.fujianlian.klinechart.KLineEntity;

/** The trade tab of MainActivity (TransactionFragment on HTB/USDT) against the stand-in order book. */
public class SpotTradeTest extends MarketTestBase {
    /**
     * A static counter gives every test its own email, so earlier tests' orders and balances stay
     * separate. USER keeps the current one for the server checks.
     */
    private static int users;
    private String USER;

    /**
     * Each HTB amount is deposited as its own deposit. With no arguments the user holds only USDT.
     */
    private MainActivity tradeScreen(String... htb) throws Exception {
        USER = "trader" + (++users) + "@x.io";
        loggedInAs(USER);
        server.deposit(USER, "SPOT", "USDT", "100");
        for (String amount : htb) server.deposit(USER, "SPOT", "HTB", amount);
        // The trade form checks the spot balances the wallet tab loads (MarketUtils.accountsBySymbol).
        MarketUtils.accountsBySymbol = null;
        // Clearing accountsBySymbol just before this means the wait passes only after the wallet
        // tab has reloaded it for the new user.
        MainActivity main = mainOnTab(R.id.rb_mainTab4);
        assertTrue("wallet balances", waitFor(() -> MarketUtils.accountsBySymbol != null));
        main.findViewById(TAB_TRADE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TextView last = main.findViewById(R.id.tvLastPrice);
        // The wait ends when the last price has left the "--" placeholder and is not empty,
        // meaning market data has arrived.
        assertTrue("last price " + last.getText(), waitFor(() -> !"--".contentEquals(last.getText()) && last.getText().length() > 0));
        return main;
    }

    private static void type(MainActivity main, int id, String text) {
        EditText field = main.findViewById(id);
        field.requestFocus();
        field.setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Fills the order form as a user does and confirms the dialogs the screen asks. */
    private static void order(MainActivity main, int side, String price, String amount) throws Exception {
        main.findViewById(side).performClick();
        type(main, R.id.et_price, price);
        type(main, R.id.et_number, amount);
        // The snapshot lets the wait tell a newly shown dialog from an old one.
        Dialog before = ShadowDialog.getLatestDialog();
        main.findViewById(R.id.tv_buy_or_sell).performClick();
        assertTrue("no confirmation, toast " + ShadowToast.getTextOfLatestToast(),
                waitFor(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing()));
        Dialog confirm = ShadowDialog.getLatestDialog();
        // If the dialog is not the confirmation, the failure message shows its texts.
        assertNotNull(texts(confirm.getWindow().getDecorView()).toString(), confirm.findViewById(R.id.btn_confirmDialog));
        confirm.findViewById(R.id.btn_confirmDialog).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void limitBuyCrossingTheBookFillsAndMovesBalances() throws Exception {
        MainActivity main = tradeScreen();
        // This bid crosses the asks up to 0.0102, so all 3 are filled right away.
        order(main, R.id.tv_buy, "0.0102", "3");
        assertTrue("toast " + ShadowToast.getTextOfLatestToast(),
                waitFor(() -> server.available(USER, "SPOT", "HTB").compareTo(new BigDecimal("3")) == 0));
        // 1 filled at 0.0101 and 2 at 0.0102 from the book: 100 - 0.0101 - 0.0204 USDT stay.
        assertEquals(0, server.available(USER, "SPOT", "USDT").compareTo(new BigDecimal("99.9695")));
    }

    @Test
    public void openOrderIsListedAndCancelledFromTheTradeScreen() throws Exception {
        MainActivity main = tradeScreen();
        // Worked example: 0.0099 × 5 = 0.0495 frozen, leaving 100 - 0.0495 = 99.9505. The order
        // rests below the book.
        order(main, R.id.tv_buy, "0.0099", "5");
        assertTrue(waitFor(() -> server.available(USER, "SPOT", "USDT").compareTo(new BigDecimal("99.9505")) == 0));
        View list = main.findViewById(R.id.rv_order);
        // The test waits for both a cancel button and the pair name, since rows load after the
        // order is placed.
        assertTrue("open orders " + texts(list), waitFor(() -> list.findViewById(R.id.tv_cancel) != null && texts(list).contains("HTB/USDT")));

        Dialog before = ShadowDialog.getLatestDialog();
        // A cancel asks for confirmation first. The frozen USDT is released back to 100 only after
        // that confirmation.
        list.findViewById(R.id.tv_cancel).performClick();
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != before));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirmDialog).performClick();
        assertTrue(waitFor(() -> server.available(USER, "SPOT", "USDT").compareTo(new BigDecimal("100")) == 0));
        assertTrue("still listed " + texts(list), waitFor(() -> !texts(list).contains("HTB/USDT")));
    }

    @Test
    public void orderHistoryOpensFromTradeScreenAndShowsFilledOrder() throws Exception {
        // Selling the deposited 1 HTB at 0.0099 fills against the bid and adds 0.0099 USDT.
        MainActivity main = tradeScreen("1");
        order(main, R.id.tv_sell, "0.0099", "1");
        assertTrue(waitFor(() -> server.available(USER, "SPOT", "USDT").compareTo(new BigDecimal("100.0099")) == 0));
        main.findViewById(R.id.tv_24hOrder_more).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(OrderHistoryActivity.class.getName(), next.getComponent().getClassName());
        OrderHistoryActivity history = Robolectric.buildActivity(OrderHistoryActivity.class, next).setup().get();
        View root = history.getWindow().getDecorView();
        shadowOf(Looper.getMainLooper()).idle();
        tabs(root).getTabAt(1).select(); // "Order history"
        assertTrue("history " + texts(root), waitFor(() -> texts(root).contains("HTB/USDT")));
    }

    @Test
    public void openOrderIsCancelledFromOrderHistoryOpenOrders() throws Exception {
        MainActivity main = tradeScreen();
        order(main, R.id.tv_buy, "0.0098", "5");
        // Worked example: 0.0098 × 5 = 0.049 frozen, leaving 99.951.
        assertTrue(waitFor(() -> server.available(USER, "SPOT", "USDT").compareTo(new BigDecimal("99.951")) == 0));
        main.findViewById(R.id.tv_24hOrder_more).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        OrderHistoryActivity history = Robolectric.buildActivity(OrderHistoryActivity.class, next).setup().get();
        View root = history.getWindow().getDecorView();
        // No tab is selected here, so the cancel button found is from the history screen's first
        // tab.
        assertTrue("open orders " + texts(root), waitFor(() -> root.findViewById(R.id.tv_cancel) != null && texts(root).contains("HTB/USDT")));

        Dialog before = ShadowDialog.getLatestDialog();
        root.findViewById(R.id.tv_cancel).performClick();
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != before));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirmDialog).performClick();
        assertTrue(waitFor(() -> server.available(USER, "SPOT", "USDT").compareTo(new BigDecimal("100")) == 0));
        assertTrue("still listed " + texts(root), waitFor(() -> !texts(root).contains("HTB/USDT")));
    }

    @Test
    public void amountBelowMinimumIsRaisedToItAndNotSent() throws Exception {
        MainActivity main = tradeScreen();
        main.findViewById(R.id.tv_buy).performClick();
        type(main, R.id.et_price, "0.0102");
        // 0.00001 is below the minimum. The field is raised to 0.0001, and the unchanged USDT
        // shows no order was sent.
        type(main, R.id.et_number, "0.00001");
        main.findViewById(R.id.tv_buy_or_sell).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("0.0001", ((EditText) main.findViewById(R.id.et_number)).getText().toString());
        assertEquals(0, server.available(USER, "SPOT", "USDT").compareTo(new BigDecimal("100")));
    }

    /**
     * Reads the adapter's data list rather than its child views, so the rows count even before
     * they are laid out.
     */
    private static List<?> rows(android.app.Activity screen, int list) {
        return ((AbsRecyclerViewAdapter<?>) ((androidx.recyclerview.widget.RecyclerView) screen.findViewById(list)).getAdapter()).getData();
    }

    @Test
    public void klineIconOpensBarsBookAndDealsAndSellLeadsBackToTrade() throws Exception {
        MainActivity main = tradeScreen("1");
        // The user trades with themself at 0.01, between the book's best bid and ask, so no other order is touched.
        order(main, R.id.tv_sell, "0.0100", "1");
        // Selling then buying at 0.0100 takes the HTB to 0 and back to 1.
        assertTrue(waitFor(() -> server.available(USER, "SPOT", "HTB").signum() == 0));
        order(main, R.id.tv_buy, "0.0100", "1");
        assertTrue(waitFor(() -> server.available(USER, "SPOT", "HTB").compareTo(BigDecimal.ONE) == 0));
        main.findViewById(R.id.toolbar_iconKline).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ContractDetails2Activity.class.getName(), next.getComponent().getClassName());
        ContractDetails2Activity kline = Robolectric.buildActivity(ContractDetails2Activity.class, next).setup().get();
        KLineChartAdapter bars = ((KLineChartView) kline.findViewById(R.id.kLineChartView)).getAdapter();
        // The K-line screen fills three things: the bars, the deals list, and a depth item whose
        // bids have loaded.
        assertTrue("bars, book, deals", waitFor(() -> bars.getCount() > 0 && !rows(kline, R.id.rv_orderHistory).isEmpty()
                && ((DepthQueryEntity.DataEntity) rows(kline, R.id.rv_kLine).get(0)).getBids() != null));
        // The last bar and the newest deal both show 0.01, the price of the user's own trade.
        assertEquals("0.01", ((KLineEntity) bars.getItem(bars.getCount() - 1)).closeText);
        assertEquals("0.01", ((DealsQueryEntity.ResultEntity) rows(kline, R.id.rv_orderHistory).get(0)).getPrice());
        // The book lays out all 8 levels; each row's depth bars sit in its side's FrameLayout.
        androidx.recyclerview.widget.RecyclerView book = kline.findViewById(R.id.rv_kLine);
        assertTrue("book rows " + texts(book), waitFor(() -> book.getChildCount() == 8));
        // The eighth, last row is laid out, and its right label reads "8".
        assertEquals("8", ((TextView) book.getChildAt(7).findViewById(R.id.tv_itemRight)).getText().toString());
        // Tapping sell here finishes the K-line screen and leaves the trade tab with the sell side
        // selected.
        kline.findViewById(R.id.tv_sell).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(kline.isFinishing() && main.findViewById(R.id.tv_sell).isSelected());
    }

    @Test
    public void openSellOrderIsLabelledAsASell() throws Exception {
        MainActivity main = tradeScreen("1");
        // At 0.0105 the order rests, since no bid is that high. It must be listed with the
        // sell-limit label.
        order(main, R.id.tv_sell, "0.0105", "1");
        View list = main.findViewById(R.id.rv_order);
        assertTrue("open orders " + texts(list), waitFor(() -> texts(list).contains(main.getString(R.string.trade_type_sell_limit))));
    }

    @Test
    public void bookFillsWhenTradeIsOpenedFromTheTabBar() throws Exception {
        // Here the trade tab is opened straight from the tab bar with no wallet preload, and the
        // book must fill regardless.
        MainActivity main = mainOnTab(TAB_TRADE);
        View bids = main.findViewById(R.id.recyclerViewBuy);
        assertTrue("book " + texts(bids), waitFor(() -> texts(bids).contains("0.0098")));
    }

    @Test
    public void bookFollowsTheServerAgainAfterASocketDropAndTheNetworksReturn() throws Exception {
        MainActivity main = tradeScreen();
        View bids = main.findViewById(R.id.recyclerViewBuy);
        assertTrue("book " + texts(bids), waitFor(() -> texts(bids).contains("0.0098")));
        Intent networkBack = new Intent(ConnectivityManager.CONNECTIVITY_ACTION);
        // A return while the spot socket is up connects the app's other sockets (not the futures one, which no Futures tab
        // opened); the next one has only the spot socket to connect.
        RuntimeEnvironment.getApplication().sendBroadcast(networkBack);
        // The first broadcast is done only when SocketManager exists and reports it is connected.
        assertTrue(waitFor(() -> SocketManager.isInitialized() && SocketManager.getInstance().isConnected()));
        // Cancelling drops the spot socket, and the second broadcast must reconnect it.
        SocketClient.getInstance().getSocket().cancel();
        assertTrue(waitFor(() -> !SocketClient.isConnected()));
        RuntimeEnvironment.getApplication().sendBroadcast(networkBack);
        assertTrue(waitFor(SocketClient::isConnected));
        // A bid placed after the return reaches the book only through the new connection's depth subscription.
        order(main, R.id.tv_buy, "0.0097", "5");
        assertTrue("book " + texts(bids), waitFor(() -> texts(bids).contains("0.0097")));
    }

    /**
     * Depth-first search that returns the first TabLayout under v, or null if there is none.
     */
    private static com.google.android.material.tabs.TabLayout tabs(View v) {
        if (v instanceof com.google.android.material.tabs.TabLayout) return (com.google.android.material.tabs.TabLayout) v;
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            com.google.android.material.tabs.TabLayout t = tabs(((android.view.ViewGroup) v).getChildAt(i));
            if (t != null) return t;
        }
        return null;
    }
}
