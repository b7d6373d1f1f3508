/*
 * Shows one market category tab inside the market search screen. It loads that tab's coins from
 * EtfCoinManager or MarketCoinCache, filters them by the host activity's search key, sorts them by
 * the activity's sort type and hands the result to the adapter. allCoins keeps the tab's full
 * list, and displayedCoins holds the filtered, sorted subset the adapter shows. Later search
 * events refilter from allCoins without reloading. Price updates arriving over EventBus either
 * redraw the rows or re-sort them. Tapping a row returns that coin's default market name to the
 * host activity as its result and closes it.
 */
package cn.com.eldaria.hotbit.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.adapter.SymbolsSearchPageRVAdapter;
import cn.com.eldaria.hotbit.android.bean.event.MarketsUpdateEvent;
import cn.com.eldaria.hotbit.android.bean.event.SearchMarketsEvent;
import cn.com.eldaria.hotbit.android.bean.vm.MarketCoin;
import cn.com.eldaria.hotbit.android.ui.activity.SearchMarkets2Activity;
import cn.com.eldaria.hotbit.base.AbsRecyclerViewAdapter;
import cn.com.eldaria.hotbit.base.BaseFragment;
import cn.com.eldaria.hotbit.asset.summary.EtfCoinManager;
import cn.com.eldaria.hotbit.asset.summary.MarketCoinCache;
import cn.com.eldaria.hotbit.market.sort.CoinSortComparator;
import cn.com.eldaria.hotbit.market.sort.MarketCoinSortComparator;
import cn.com.eldaria.hotbit.util2.CommonUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MarketSearchChildrenFragment extends BaseFragment {

    @BindView(R.id.rv_purchase)
    RecyclerView recyclerView;

    private SearchMarkets2Activity activity;
    private SymbolsSearchPageRVAdapter adapter;
    private String tabTitle; // 对应于交易对分类名称
    private String tabType; // 分类类型

    /**
     * Subset of allCoins that matches the current keyword, in the current sort order. The adapter
     * and the click handler both read positions from it.
     */
    private List<MarketCoin> displayedCoins = new ArrayList<MarketCoin>();
    /**
     * Flag that is true during a sort. A forced sort returns early while it is true.
     */
    private boolean sorting = false;

    /**
     * Every coin of this tab as last loaded by filterCoins. Search events filter from this list
     * instead of reloading the cache.
     */
    private List<MarketCoin> allCoins = new ArrayList<>();
    /**
     * Last sort type applied, starting at 0. An unforced sort with the same value is skipped.
     */
    private int currentSort;

    int sortOrder;

    /**
     * Arguments travel in the Bundle so they survive fragment re-creation. initView reads them
     * back under the same keys.
     */
    public static MarketSearchChildrenFragment newInstance(String tabTitle, String type) {
        final MarketSearchChildrenFragment fragment = new MarketSearchChildrenFragment();
        final Bundle bundle = new Bundle();
        bundle.putString("tabTitle", tabTitle);
        bundle.putString("tabType", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        // Registration happens when the layout is requested and is undone in onDestroyView. The
        // check keeps a repeated call from registering twice, which EventBus rejects with an
        // exception.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }

        return R.layout.fragment_market_children;
    }

    @Override
    protected void initView(View v) {
        final Bundle arguments = getArguments();
        // Fails fast if the fragment was created without newInstance.
        Objects.requireNonNull(arguments, "必须传递参数");
        tabTitle = arguments.getString("tabTitle");
        tabType = arguments.getString("tabType");

        // Needs activity, which onAttach sets before the view is built.
        setupRecyclerView(); // 列表初始化
    }

    /**
     * 过滤显示的币对，将过滤后的币对赋值给 displayedCoins.
     */
    private void filterCoins() {
        // Both lists are rebuilt from scratch on each call, so repeated calls do not duplicate
        // coins.
        displayedCoins.clear();

        allCoins.clear();

        String keyword = activity.getSearchKey();
        // With no keyword, every coin of the tab is shown.
        if(TextUtils.isEmpty(keyword)){
            if ("ETF".equals(tabTitle)) {
                // ETF tabs carry a numeric type string; a non-numeric tabType makes parseInt throw
                // NumberFormatException.
                allCoins.addAll(EtfCoinManager.loadEtfMarketCoinsByType(Integer.parseInt(tabType)));
            } else {
                allCoins.addAll(MarketCoinCache.getCoinsByTag(false, tabType));
            }
            displayedCoins.addAll(allCoins);
        }else{
            if("ETF".equals(tabTitle)){
                for(MarketCoin honeyPotCoin : EtfCoinManager.loadEtfMarketCoinsByType(Integer.parseInt(tabType))){
                    allCoins.add(honeyPotCoin);
                    // Only the symbol is upper-cased, so the keyword "BTC" matches the symbol
                    // "btc_usdt" because it becomes "BTC_USDT".
                    if(honeyPotCoin.getSymbol().toUpperCase().contains(keyword)){
                        displayedCoins.add(honeyPotCoin);
                    }
                }
            }else {
                // Every coin goes into allCoins whether or not it matches, so a later search event
                // can widen the filter without reloading the cache.
                for (MarketCoin coin : MarketCoinCache.getCoinsByTag(false, tabType)) {
                    allCoins.add(coin);
                    if (coin.getSymbol().toUpperCase().contains(keyword)) {
                        displayedCoins.add(coin);
                    }
                }
            }
        }

        // Forced, so the freshly built list is sorted and handed to the adapter even when the sort
        // type has not changed.
        sortCoins(activity.getSortType(), true);
    }

    /**
     * 列表初始化
     */
    private void setupRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // The adapter is built with the host activity, so onAttach must already have run.
        adapter = new SymbolsSearchPageRVAdapter(activity);
        adapter.setEmptyView(R.layout.empty_tips);
        adapter.setEmptyText(R.id.tv_emptyTips, getString(R.string.common_009));
        adapter.setOnItemClickListener(new AbsRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Ignores a position beyond the end of the current list.
                if(displayedCoins.size() > position){
                    CommonUtils.hideKeyboard(view);

                    Intent intent = new Intent();
                    intent.putExtra("name", displayedCoins.get(position).getDefaultMarketName());
                    // The host activity receives RESULT_OK with the chosen market under "name",
                    // then closes.
                    activity.setResult(Activity.RESULT_OK, intent);
                    activity.finish();
                }
            }
        });
        recyclerView.setAdapter(adapter);
    }

    private void sortCoins(final int sort, boolean isMustSort) {
        if ("ETF".equals(tabTitle)) {
            // Makes the list visible before any early return below, for ETF and other tabs alike.
            if (recyclerView.getVisibility() != View.VISIBLE) {
                recyclerView.setVisibility(View.VISIBLE);
            }
        } else {
            if (recyclerView.getVisibility() != View.VISIBLE) {
                recyclerView.setVisibility(View.VISIBLE);
            }
        }

        // An unforced call does nothing when the sort type is unchanged. A forced call, from a
        // refresh or a search, sorts unless the sorting flag is set.
        if (!isMustSort) {
            if (currentSort == sort) {
                return;
            }
        } else { // 刷新市场时候
            if (sorting) {
                return;
            }
        }

        currentSort = sort;
        sorting = true;
        // Types 0 to 6 map to a comparator; any other value leaves the current order and still
        // pushes the list to the adapter. Default order on ETF tabs uses MarketCoinSortComparator,
        // and on other tabs CoinSortComparator in Default mode.
        switch (sort) {
            case 0:  // 默认
                if ("ETF".equals(tabTitle)) {
                    Collections.sort(displayedCoins, new MarketCoinSortComparator());
                } else {
                    final CoinSortComparator sorter = new CoinSortComparator(CoinSortComparator.SortMode.Default);
                    Collections.sort(displayedCoins, sorter);
                }
                break;
            case 1:  // 币种↑
                final CoinSortComparator sortCoinUp = new CoinSortComparator(CoinSortComparator.SortMode.Coin_up);
                Collections.sort(displayedCoins, sortCoinUp);
                break;
            case 2:  // 币种↓
                final CoinSortComparator sortCoinDown = new CoinSortComparator(CoinSortComparator.SortMode.Coin_down);
                Collections.sort(displayedCoins, sortCoinDown);
                break;
            case 3:  // 最新价↑
                final CoinSortComparator sortPriceUp = new CoinSortComparator(CoinSortComparator.SortMode.Price_up);
                Collections.sort(displayedCoins, sortPriceUp);
                break;
            case 4:  // 最新价↓
                final CoinSortComparator sortPriceDown = new CoinSortComparator(CoinSortComparator.SortMode.Price_down);
                Collections.sort(displayedCoins, sortPriceDown);
                break;
            case 5:  // 涨跌幅↑
                final CoinSortComparator sortChangeUp = new CoinSortComparator(CoinSortComparator.SortMode.Change_up);
                Collections.sort(displayedCoins, sortChangeUp);
                break;
            case 6:  // 涨跌幅↓
                final CoinSortComparator sortChangeDown = new CoinSortComparator(CoinSortComparator.SortMode.Change_down);
                Collections.sort(displayedCoins, sortChangeDown);
                break;
        }
        sorting = false;

        // The whole displayedCoins list is handed over after every sort, so the adapter reflects
        // both the filter and the new order.
        if (null != adapter) {
            adapter.setData(displayedCoins);
        }
    }

    @Override
    protected void onViewReady() {
        // The first load runs once the view is ready and reads the search key and sort type from
        // the activity.
        filterCoins();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be SearchMarkets2Activity; any other context makes this cast throw
        // ClassCastException.
        this.activity = (SearchMarkets2Activity) context;
    }

    @Override
    public void onDestroyView() {
        // Pairs with the registration in getLayoutId, so events stop arriving once the view and
        // its RecyclerView are gone.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    //事件处理
    @Subscribe(threadMode = ThreadMode.MAIN)
    //刷新市场资料
    public void onMarketsUpdate(final MarketsUpdateEvent event) {
        // Sort types 0 to 2 do not depend on price or change, so only a redraw is needed. Types 3
        // to 6 re-sort so the order follows the new values.
        final int sort = activity.getSortType();
        if (sort == 0 || sort == 1 || sort == 2) { // 默认或按币种排序时，价格更新不影响显示顺序
            if (null != adapter) {
                adapter.notifyDataSetChanged();
            }
            return;
        }

        sortCoins(sort, true); // 刷新显示
    }

    /**
     * 判断事件属于搜索
     *
     * @param event 搜索事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSearchMarkets(SearchMarketsEvent event) {
        // Only events of type 18 are handled; any other type is ignored.
        if (event.getType() == 18) {
            final String key = event.getKey();

            // Filtering reuses allCoins from the last filterCoins call rather than reloading. An
            // empty key restores the full tab list.
            if (TextUtils.isEmpty(key)) {
                displayedCoins.clear();
                displayedCoins.addAll(allCoins);
                sortCoins(event.getSort(), true);
            } else {
                displayedCoins.clear();
                for (MarketCoin coin : allCoins) {
                    // Same upper-case match as in filterCoins, but against the event's key rather
                    // than the activity's.
                    if (coin.getSymbol().toUpperCase().contains(key)) {
                        displayedCoins.add(coin);
                    }
                }
                sortCoins(event.getSort(), true);
            }
        }
    }
}
