package cn.com.eldaria.hotbit.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;


import cn.com.eldaria.hotbit.MainActivity;
import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.ServerTestBase;
import cn.com.eldaria.hotbit.activity.Logo2Activity;
import cn.com.eldaria.hotbit.android.ui.activity.VoteActivityActivity;
import cn.com.eldaria.hotbit.android.broadcast.MainActivityReceiver;
import cn.com.eldaria.hotbit.android.bean.SysConfigBean;
import cn.com.eldaria.hotbit.asset.summary.MarketUtils;
import cn.com.eldaria.hotbit.contract.api.ApiRegistry;
import cn.com.eldaria.hotbit.contract.api.DataRepository;
import cn.com.eldaria.hotbit.fragment.HomeFragment;
import cn.com.eldaria.hotbit.fragment.MarketChildrenETFFragment;
import cn.com.eldaria.hotbit.util.AppPrefs;

/** The home tab and the market lists of MainActivity, filled from the stand-in server's markets. */
public class HomeAndMarketsTest extends MarketTestBase {

    @After
    public void dropSockets() throws Exception {
        ServerTestBase.dropSockets();
    }

    /** From the app's start, the ETF pair's price reaches the home list: it comes only over the ETF socket the splash connects. */
    @Test
    public void homeListShowsEtfPriceAfterStart() throws Exception {
        Logo2Activity splash = Robolectric.buildActivity(Logo2Activity.class).setup().get();
        Intent next = ServerTestBase.awaitValue(() -> shadowOf(splash).getNextStartedActivity());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        View home = main.findViewById(R.id.fl_main);
        // A row reads coin, quote, volume, then price.
        assertTrue("home shows " + texts(home), waitFor(() -> {
            ServerTestBase.layout(main.getWindow().getDecorView());
            int coin = texts(home).indexOf("BTC3L");
            return coin >= 0 && coin + 3 < texts(home).size() && "10".equals(texts(home).get(coin + 3));
        }));
    }

    @Test
    public void homeTabShowsServerPairs() throws Exception {
        MainActivity main = mainOnTab(TAB_HOME);
        View home = main.findViewById(R.id.fl_main);
        boolean shown = waitFor(() -> texts(home).contains("BTC/USDT") && texts(home).contains("30000"));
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

    /** After a config without market labels, the markets tab shown again once the config has them builds its pages. */
    @Test
    public void marketsTabBuildsPagesWhenConfigGainsLabels() throws Exception {
        MainActivity main = mainOnTab(TAB_HOME);
        // The config the start fetches is in once its version time is set.
        assertTrue(waitFor(() -> MarketUtils.lastUpdateTime > 1));
        java.lang.reflect.Field config = DataRepository.class.getDeclaredField("sysConfig");
        config.setAccessible(true);
        Object labelled = config.get(ApiRegistry.socketService);
        config.set(ApiRegistry.socketService, new SysConfigBean());
        main.findViewById(TAB_MARKETS).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment markets = main.getSupportFragmentManager().findFragmentByTag("tab1");
        ViewPager pager = markets.requireView().findViewById(R.id.vp);

        config.set(ApiRegistry.socketService, labelled);
        main.findViewById(TAB_HOME).performClick();
        main.findViewById(TAB_MARKETS).performClick();
        assertTrue(waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() > 4));
    }

    /** A pair of the home header ticker opens the trade tab on that pair. */
    @Test
    public void headerPairOpensTradeOnIt() throws Exception {
        MainActivity main = mainOnTab(TAB_HOME);
        androidx.recyclerview.widget.RecyclerView header = main.findViewById(R.id.rv);
        assertTrue("header shows " + texts(header), waitFor(() -> header.getChildCount() > 0 && texts(header.getChildAt(0)).contains("BTC/USDT")));
        header.getChildAt(0).performClick();
        assertTrue(waitFor(() -> {
            Fragment trade = main.getSupportFragmentManager().findFragmentByTag("tab2");
            return trade != null && trade.isVisible() && "BTC/USDT".contentEquals(((TextView) trade.requireView().findViewById(R.id.toolbar_title)).getText());
        }));
    }

    /** A pair that the main screen's receiver hears opens the trade tab on that pair. */
    @Test
    public void pairSentToTheMainScreenOpensTradeOnIt() throws Exception {
        MainActivity main = mainOnTab(TAB_TRADE);
        assertTrue(waitFor(() -> {
            Fragment trade = main.getSupportFragmentManager().findFragmentByTag("tab2");
            return trade != null && trade.isVisible() && trade.getView() != null && ((TextView) trade.requireView().findViewById(R.id.toolbar_title)).getText().toString().endsWith("/USDT")
                    && !"ETH/USDT".contentEquals(((TextView) trade.requireView().findViewById(R.id.toolbar_title)).getText());
        }));
        main.sendBroadcast(new Intent(MainActivityReceiver.ACTION_MAIN_ACTIVITY).setPackage(main.getPackageName())
                .putExtra("page", "trade").putExtra("coinPair", "ETH/USDT"));
        assertTrue(waitFor(() -> {
            Fragment trade = main.getSupportFragmentManager().findFragmentByTag("tab2");
            return "ETH/USDT".contentEquals(((TextView) trade.requireView().findViewById(R.id.toolbar_title)).getText());
        }));
    }

    /** In a language the vote entry has no link for, the home screen's vote entry opens the vote on the en-US link. */
    @Test
    public void homeVoteEntryOpensInAnotherLanguage() throws Exception {
        AppPrefs.getSharedInstance().putString2("language", "ko-KR");
        MainActivity main = mainOnTab(TAB_HOME);
        assertTrue(waitFor(() -> entry(main.getWindow().getDecorView(), "Vote") != null));
        entry(main.getWindow().getDecorView(), "Vote").performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertTrue("started " + started, started != null && VoteActivityActivity.class.getName().equals(started.getComponent().getClassName())
                && "vote1".equals(started.getStringExtra("id")));
    }

    /** The list row (a direct child of a RecyclerView) holding a TextView that reads `text`. */
    private static View entry(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            View c = v;
            while (c.getParent() instanceof View && !(c.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) c = (View) c.getParent();
            return c.getParent() instanceof androidx.recyclerview.widget.RecyclerView ? c : null;
        }
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View r = entry(((android.view.ViewGroup) v).getChildAt(i), text);
                if (r != null) return r;
            }
        return null;
    }

    /** The USDT-M ETF tab of the markets tab lists the server's USDT-M ETF pair. */
    @Test
    public void usdtMarginedEtfTabListsEtfPairs() throws Exception {
        MainActivity main = mainOnTab(TAB_MARKETS);
        Fragment markets = main.getSupportFragmentManager().findFragmentByTag("tab1");
        assertTrue(waitFor(() -> markets.getView() != null && ((ViewPager) markets.getView().findViewById(R.id.vp)).getAdapter() != null));
        ViewPager pager = markets.getView().findViewById(R.id.vp);
        pager.setCurrentItem(pager.getAdapter().getCount() - 3);
        assertTrue(waitFor(() -> {
            for (Fragment f : markets.getChildFragmentManager().getFragments())
                if (f instanceof MarketChildrenETFFragment && f.getView() != null && texts(f.getView()).contains("BTC3L")) return true;
            return false;
        }));
    }

    /** The main screen rebuilt by the system, as after a rotation, shows one home page, not the restored one and a new one. */
    @Test
    public void recreatedMainShowsOneHomePage() throws Exception {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        c.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        int homes = 0;
        for (Fragment f : c.get().getSupportFragmentManager().getFragments()) if (f instanceof HomeFragment) homes++;
        assertEquals(1, homes);
    }
}
