/*
 * Builds the market picker from the system config. loadData requests the config, and setupPages
 * turns it into parallel lists of tabs and fragments, which feed the tab row and the pager. A tab
 * click marks that tab selected and moves the pager to it. Each text change posts the current
 * keyword and sort type on EventBus for the pages. Cancelling hides the keyboard and finishes
 * without a result.
 */
package cn.com.eldaria.hotbit.android.ui.activity;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.adapter.SimpleListSearchTabAdapter;
import cn.com.eldaria.hotbit.android.bean.SimpleListBean;
import cn.com.eldaria.hotbit.android.bean.SysConfigBean;
import cn.com.eldaria.hotbit.android.bean.event.SearchMarketsEvent;
import cn.com.eldaria.hotbit.android.network.http.response.ResultError;
import cn.com.eldaria.hotbit.android.ui.widget.NoScrollViewPager;
import cn.com.eldaria.hotbit.base.BaseActivity;
import cn.com.eldaria.hotbit.contract.api.ApiRegistry;
import cn.com.eldaria.hotbit.fragment.MarketSearchChildrenFragment;
import cn.com.eldaria.hotbit.fragment.MyOptionalSearchMarketFragment;
import cn.com.eldaria.hotbit.util.AppPrefs;
import cn.com.eldaria.hotbit.util2.CommonUtils;

/**
 * Market picker opened for a result by the trade and K-line screens ("sourceType" extra): a search
 * box, a row of tabs (favourites, the market labels of the config, then USDT-M and COIN-M ETF) and
 * one page per tab. The pages read {@link #getSearchKey()} and {@link #getSortType()}, hear each
 * new keyword as a {@link SearchMarketsEvent} (type 18), and return the picked market under "name".
 */
public class SearchMarkets2Activity extends BaseActivity {

    /**
     * These three views are never assigned in this class. init and setupPages dereference them, so
     * they must already be set when init runs.
     */
    EditText toolbarSearchBox;
    NoScrollViewPager viewPager;
    RecyclerView tabRecycler;

    /**
     * tabs and fragments are kept index for index: tab i shows page i.
     */
    private final List<SimpleListBean> tabs = new ArrayList<>();
    private final List<Fragment> fragments = new ArrayList<>();
    private SimpleListSearchTabAdapter tabAdapter;
    /**
     * Never changed in this class, so every event and every getSortType call carries 0.
     */
    private int sortType = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_markets_2;
    }

    /** The keyword in upper case, as the pages compare it with the upper-cased symbols. */
    public String getSearchKey() {
        // Returns "" when the search box is not set.
        return toolbarSearchBox == null ? "" : toolbarSearchBox.getText().toString().trim().toUpperCase();
    }

    public int getSortType() {
        return sortType;
    }

    @Override
    protected void init() {
        tabRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Tab clicks are the only way to change pages from this class.
        tabAdapter = new SimpleListSearchTabAdapter(this, tabs, (view, position) -> selectTab(position));
        tabRecycler.setAdapter(tabAdapter);
    }

    @Override
    protected void loadData() {
        ApiRegistry.socketService.loadSysConfigLegacy(false, new ApiRegistry.ResponseListener<SysConfigBean>() {
            @Override
            public void onSuccess(SysConfigBean bean) {
                if (!isFinishing()) setupPages(bean);
            }

            @Override
            public void onError(ResultError error) {
                // With no config, the pages are just favourites and the two ETF tabs.
                if (!isFinishing()) setupPages(null);
            }
        });
    }

    /** Favourites first, then the config's market labels "1", "2", ... until one is missing, then the two ETF pages. */
    private void setupPages(SysConfigBean bean) {
        // Cleared so that a repeated load replaces the pages rather than appending to them.
        tabs.clear();
        fragments.clear();
        tabs.add(new SimpleListBean(getString(R.string.market_selfSelect), true));
        fragments.add(MyOptionalSearchMarketFragment.newInstance());
        // Maps each label number as text to a map from language code to display name.
        Map<String, Map<String, String>> labels = bean == null || bean.getMarketLabel() == null ? null : bean.getMarketLabel().getTag1();
        if (labels != null) {
            String language = AppPrefs.getLanguage();
            // Stops at the first gap. For example, keys "1", "2" and "4" give two tabs, and "4" is
            // never reached.
            for (int i = 1; labels.containsKey(String.valueOf(i)); i++) {
                Map<String, String> names = labels.get(String.valueOf(i));
                // Falls back to the en-US name, and then to the empty string.
                String label = names.get(language) != null ? names.get(language) : names.get("en-US");
                label = label == null ? "" : label;
                tabs.add(new SimpleListBean(label, false));
                fragments.add(MarketSearchChildrenFragment.newInstance(label, String.valueOf(i)));
            }
        }
        tabs.add(new SimpleListBean("USDT-M ETF", false));
        // Both ETF pages use the label "ETF" and are told apart by "1" and "2".
        fragments.add(MarketSearchChildrenFragment.newInstance("ETF", "1"));
        tabs.add(new SimpleListBean("COIN-M ETF", false));
        fragments.add(MarketSearchChildrenFragment.newInstance("ETF", "2"));
        // Keeps every page alive, so none is torn down while it is off screen.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        // The adapter receives the same list instance. Only the favourites tab starts out
        // selected.
        tabAdapter.setData(tabs);
    }

    private void selectTab(int position) {
        for (int i = 0; i < tabs.size(); i++) {
            // Exactly one tab ends up selected.
            tabs.get(i).setSelected(i == position);
        }
        viewPager.setCurrentItem(position);
    }

    /**
     * Search and Done only hide the keyboard and consume the action. Results update from text
     * changes, not from these actions.
     */
    public boolean onEditAction(TextView view, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE) {
            CommonUtils.hideKeyboard(view);
            return true;
        }
        return false;
    }

    public void etStoreMobileChanged(CharSequence text) {
        // The text argument is unused. The keyword is read back through getSearchKey so it is
        // trimmed and upper-cased.
        EventBus.getDefault().post(new SearchMarketsEvent(18, getSearchKey(), sortType));
    }

    /** The cancel area closes the picker without a result. */
    public void onViewClicked(View view) {
        // Hides the keyboard first so it does not stay open after the activity finishes.
        CommonUtils.hideKeyboard(view);
        finish();
    }
}
