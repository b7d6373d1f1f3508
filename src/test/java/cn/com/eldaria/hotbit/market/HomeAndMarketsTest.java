package cn.com.eldaria.hotbit.market;

import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;

import androidx.fragment.app.Fragment;


import cn.com.eldaria.hotbit.MainActivity;
import cn.com.eldaria.hotbit.R;

/** The home tab and the market lists of MainActivity, filled from the stand-in server's markets. */
public class HomeAndMarketsTest extends MarketTestBase {

    @Test
    public void homeTabShowsServerPairs() throws Exception {
        MainActivity main = mainOnTab(TAB_HOME);
        View home = main.findViewById(R.id.fl_main);
        boolean shown = waitFor(() -> texts(home).contains("BTCUSDT") && texts(home).contains("30000"));
        assertTrue("home shows " + texts(home), shown);
    }

    @Test
    public void marketsTabListsServerPairs() throws Exception {
        MainActivity main = mainOnTab(TAB_MARKETS);
        View list = main.findViewById(R.id.fl_main);
        boolean shown = waitFor(() -> texts(list).contains("FIL") && texts(list).contains("HTB"));
        assertTrue("markets show " + texts(list), shown);
    }

    @Test
    public void favouriteIsAddedAndRemovedFromMarketList() throws Exception {
        loggedInAs("fav@x.io");
        MainActivity main = mainOnTab(TAB_MARKETS);
        Fragment markets = main.getSupportFragmentManager().findFragmentByTag("tab1");
        assertTrue(waitFor(() -> page(markets) != null && page(markets).findViewById(R.id.tv_addOptional) != null));
        View row = page(markets).findViewById(R.id.tv_addOptional);
        while (((View) row.getParent()).findViewById(R.id.tv_title1) == null) row = (View) row.getParent();
        String coin = ((android.widget.TextView) ((View) row.getParent()).findViewById(R.id.tv_title1)).getText().toString();

        page(markets).findViewById(R.id.tv_addOptional).performClick();
        assertTrue(coin + " held " + cn.com.eldaria.hotbit.asset.summary.MarketUtils.marketNames,
                waitFor(() -> server.portfolioOf("fav@x.io").contains(coin)));
        // The same button on a held coin removes it.
        page(markets).findViewById(R.id.tv_addOptional).performClick();
        assertTrue(waitFor(() -> server.portfolioOf("fav@x.io").isEmpty()));
    }

    /** The shown page of the markets tab's pager (it opens on the first server label). */
    private static View page(Fragment markets) {
        for (Fragment f : markets.getChildFragmentManager().getFragments())
            if (f instanceof cn.com.eldaria.hotbit.fragment.MarketChildren3Fragment && f.getView() != null) return f.getView();
        return null;
    }
}
