/*
 * Checks the pair picker opened from the trade tab, the coin search opened from the markets tab,
 * and the coin and price sort headers of the markets list. Picker and search activities are built
 * by Robolectric from the intent MainActivity started, text is typed into them, and a found row is
 * clicked. The result comes back either as the activity result or as the main screen's trade title
 * changing. Sort tests wait for server prices, click headers and compare the visible order of coin
 * titles, using an adapter observer to tell a new sort from an earlier draw.
 */
package cn.com.eldaria.hotbit.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import cn.com.eldaria.hotbit.MainActivity;
import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.android.ui.activity.SearchCoin2Activity;
import cn.com.eldaria.hotbit.android.ui.activity.SearchMarkets2Activity;

/** Searching pairs and coins from the trade and markets tabs, and sorting the market lists. */
public class MarketSearchAndSortTest extends MarketTestBase {

    @Test
    public void pairPickerOfTradeScreenFiltersByKeywordAndOpensPickedPair() throws Exception {
        MainActivity main = mainOnTab(TAB_TRADE);
        // Kept from before the picker opens; the same view's text is polled after the result is
        // delivered.
        TextView title = main.findViewById(R.id.toolbar_title);
        Intent open = openPairPicker(main);
        assertEquals(SearchMarkets2Activity.class.getName(), open.getComponent().getClassName());

        SearchMarkets2Activity search = Robolectric.buildActivity(SearchMarkets2Activity.class, open).setup().get();
        View pages = search.findViewById(R.id.viewPage);
        assertTrue("pairs " + texts(pages), waitFor(() -> texts(pages).contains("HTB")));
        ((EditText) search.findViewById(R.id.toolbar_searchBox)).setText("fi");
        assertTrue("filtered " + texts(pages), waitFor(() -> texts(pages).contains("FIL") && !texts(pages).contains("HTB")));

        ((EditText) search.findViewById(R.id.toolbar_searchBox)).setText("");
        assertTrue("all again " + texts(pages), waitFor(() -> texts(pages).contains("FIL") && texts(pages).contains("HTB")));

        // Clicking the row holding FIL must finish the picker with the pair in the result extra
        // name.
        row(textView(pages, "FIL")).performClick();
        assertTrue(search.isFinishing());
        Intent picked = shadowOf(search).getResultIntent();
        assertEquals("FIL/USDT", picked.getStringExtra("name"));
        // The two activities were built separately, so the picker's result is handed to the main
        // screen by hand, with the intent that opened it.
        shadowOf(main).receiveResult(open, android.app.Activity.RESULT_OK, picked);
        assertTrue("title " + title.getText(), waitFor(() -> "FIL/USDT".contentEquals(title.getText())));
    }

    @Test
    public void pairPickerFindsEtfPairOnItsEtfPage() throws Exception {
        SearchMarkets2Activity search = Robolectric.buildActivity(SearchMarkets2Activity.class, openPairPicker(mainOnTab(TAB_TRADE))).setup().get();
        RecyclerView tabs = search.findViewById(R.id.tabRecycler);
        // The ETF tabs come last in the tab row: it is swiped to its end.
        assertTrue(waitFor(() -> tabs.getAdapter().getItemCount() > 2));
        // Scrolls to the second-to-last tab so the ETF tabs are bound; textView only finds
        // visible, attached views.
        tabs.scrollToPosition(tabs.getAdapter().getItemCount() - 2);
        assertTrue("tabs " + texts(tabs), waitFor(() -> textView(tabs, "USDT-M ETF") != null));
        textView(tabs, "USDT-M ETF").performClick();
        ((EditText) search.findViewById(R.id.toolbar_searchBox)).setText("btc3");
        View pages = search.findViewById(R.id.viewPage);
        assertTrue("found " + texts(pages), waitFor(() -> textView(pages, "BTC3L") != null));

        row(textView(pages, "BTC3L")).performClick();
        assertEquals("BTC3L/USDT", shadowOf(search).getResultIntent().getStringExtra("name"));
    }

    @Test
    public void coinSearchOfMarketsTabOpensTradeOnPickedCoin() throws Exception {
        MainActivity main = mainOnTab(TAB_MARKETS);
        main.findViewById(R.id.tv_search).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(SearchCoin2Activity.class.getName(), open.getComponent().getClassName());
        // The search must be opened with int extra type 5; 0 is the fallback getIntExtra returns
        // when the extra is missing.
        assertEquals(5, open.getIntExtra("type", 0));

        SearchCoin2Activity search = Robolectric.buildActivity(SearchCoin2Activity.class, open).setup().get();
        View list = search.findViewById(R.id.recyclerView);
        ((EditText) search.findViewById(R.id.etSearch)).setText("ET");
        assertTrue("found " + texts(list), waitFor(() -> texts(list).contains("ETH") && !texts(list).contains("FIL")));

        row(textView(list, "ETH")).performClick();
        // Lets the pick reach the main screen before checking that the search finished.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(search.isFinishing());
        TextView title = main.findViewById(R.id.toolbar_title);
        // toolbar_title is looked up again on each poll, since it may be absent until the trade
        // tab opens; it must then start with ETH/.
        assertTrue("trade on " + (title == null ? null : title.getText()),
                waitFor(() -> main.findViewById(R.id.toolbar_title) != null
                        && ((TextView) main.findViewById(R.id.toolbar_title)).getText().toString().startsWith("ETH/")));
    }

    @Test
    public void coinSortHeaderReordersTheMarketList() throws Exception {
        MainActivity main = mainOnTab(TAB_MARKETS);
        // The first label's page (the ETF pages beside it in the pager are laid out too).
        androidx.fragment.app.Fragment markets = main.getSupportFragmentManager().findFragmentByTag("tab1");
        assertTrue(waitFor(() -> page(markets) != null));
        View list = page(markets);
        // The rows with the server's prices: the market data is in, so no reload sorts the list between the taps.
        assertTrue(waitFor(() -> coinsShown(list).containsAll(Arrays.asList("BTC", "ETH", "HTB", "FIL")) && "$5.0000".equals(priceOf(list, "FIL"))));
        // The first shown order is Z to A already: each wait is for the list a tap's sort redraws, not the earlier one.
        AtomicInteger sorts = new AtomicInteger();
        ((RecyclerView) row(textView(list, "FIL")).getParent()).getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                sorts.incrementAndGet();
            }
        });

        main.findViewById(R.id.tv_sort_coin).performClick(); // Z to A
        // isSorted skips BTC and ETH at the top and checks that the rest read descending.
        assertTrue("order " + coinsShown(list), waitFor(() -> sorts.get() > 0 && isSorted(coinsShown(list), Comparator.reverseOrder())));
        // Snapshot of the count, so the A-to-Z wait needs a redraw that happens after the second
        // tap.
        int redrawn = sorts.get();
        main.findViewById(R.id.tv_sort_coin).performClick(); // A to Z
        assertTrue("order " + coinsShown(list), waitFor(() -> sorts.get() > redrawn && isSorted(coinsShown(list), Comparator.naturalOrder())));
    }

    @Test
    public void priceHeaderSortsRowsByTheServerPrices() throws Exception {
        MainActivity main = mainOnTab(TAB_MARKETS);
        // The first label's page (the ETF pages beside it in the pager are laid out too).
        androidx.fragment.app.Fragment markets = main.getSupportFragmentManager().findFragmentByTag("tab1");
        assertTrue(waitFor(() -> page(markets) != null));
        View list = page(markets);
        // FIL/USDT is 5 and HTB/USDT 0.01 on the server, shown in USD.
        assertTrue("prices " + texts(list), waitFor(() -> "$5.0000".equals(priceOf(list, "FIL")) && "$0.0100".equals(priceOf(list, "HTB"))));

        main.findViewById(R.id.tv_sort_price).performClick(); // high to low
        // BTC and ETH stay first; of the rest, FIL at 5 comes before HTB at 0.01 when sorting high
        // to low.
        assertTrue("order " + coinsShown(list), waitFor(() -> coinsShown(list).equals(Arrays.asList("BTC", "ETH", "FIL", "HTB"))));
        main.findViewById(R.id.tv_sort_price).performClick(); // low to high
        // The second tap reverses the sort, putting HTB before FIL.
        assertTrue("order " + coinsShown(list), waitFor(() -> coinsShown(list).equals(Arrays.asList("BTC", "ETH", "HTB", "FIL"))));
    }

    /** The price shown on the market row of the coin. */
    private static String priceOf(View list, String coin) {
        // Returns null while the coin's title is not shown, so waitFor keeps polling instead of
        // throwing.
        TextView title = textView(list, coin);
        // The price is read from tv_text in the same row as the coin title.
        return title == null ? null : ((TextView) row(title).findViewById(R.id.tv_text)).getText().toString();
    }

    /** BTC and ETH stay pinned on top; the other coins follow in the given order. */
    private static boolean isSorted(List<String> coins, Comparator<String> order) {
        // Fewer than four coins means the list is not loaded yet, so false; otherwise the first
        // two must be BTC then ETH.
        if (coins.size() < 4 || !coins.subList(0, 2).equals(Arrays.asList("BTC", "ETH"))) return false;
        // Sorts a copy of the tail and compares it with the shown tail: FIL, HTB under reverse
        // order sorts to HTB, FIL, so the shown list passes only if it reads HTB, FIL.
        List<String> rest = new ArrayList<>(coins.subList(2, coins.size()));
        rest.sort(order);
        return rest.equals(coins.subList(2, coins.size()));
    }

    /** The coin names of the market rows shown, top to bottom. */
    private static List<String> coinsShown(View root) {
        List<String> out = new ArrayList<>();
        collectTitles(root, out);
        return out;
    }

    private static void collectTitles(View v, List<String> out) {
        // Hidden views end the walk for their whole subtree, so rows of hidden pages are not
        // counted.
        if (v.getVisibility() != View.VISIBLE) return;
        // Only views with id tv_title1 are collected, depth first, which follows the rows top to
        // bottom.
        if (v.getId() == R.id.tv_title1 && v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collectTitles(((ViewGroup) v).getChildAt(i), out);
    }

    /** The list row (the RecyclerView's child) holding the view. */
    private static View row(View v) {
        while (!(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) v = (View) v.getParent();
        // The returned view is the row item itself, so clicking it fires the row's listener rather
        // than an inner view's.
        return v;
    }

    /** The shown TextView under the root whose text is the given one. */
    private static TextView textView(View v, String text) {
        // Hidden views end the search for their subtree; the first match in depth-first order is
        // returned.
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return (TextView) v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            TextView t = textView(((ViewGroup) v).getChildAt(i), text);
            if (t != null) return t;
        }
        return null;
    }

    /** Taps the trade screen's pair title once it shows a pair, and returns the picker it starts. */
    private Intent openPairPicker(MainActivity main) throws Exception {
        TextView title = main.findViewById(R.id.toolbar_title);
        // The title is clicked only once it shows a pair ending in /USDT.
        assertTrue(waitFor(() -> title.getText().toString().endsWith("/USDT")));
        title.performClick();
        // Returns the started intent without building the activity, so each caller decides how to
        // launch it.
        return shadowOf(main).getNextStartedActivity();
    }
}
