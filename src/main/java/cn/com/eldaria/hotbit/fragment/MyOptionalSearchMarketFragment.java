/*
 * Lists coins for the market search screen from MarketCoinCache for a logged-in user, filtered by
 * the host activity's search key and sorted by its sort type. onViewReady either searches at once
 * or first fetches the user's portfolios and searches on success. Later SearchMarketsEvents re-run
 * the search with the event's key, and MarketsUpdateEvents redraw or re-sort. No full copy of the
 * coins is kept, so every search reads the cache again. Tapping a row returns that coin's default
 * market name to the host activity and closes it.
 */
package cn.com.eldaria.hotbit.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.adapter.SymbolsSearchPageRVAdapter;
import cn.com.eldaria.hotbit.android.bean.account.PortfoliosBean;
import cn.com.eldaria.hotbit.android.bean.event.MarketsUpdateEvent;
import cn.com.eldaria.hotbit.android.bean.event.SearchMarketsEvent;
import cn.com.eldaria.hotbit.android.bean.vm.MarketCoin;
import cn.com.eldaria.hotbit.android.network.http.response.ResultError;
import cn.com.eldaria.hotbit.android.ui.activity.SearchMarkets2Activity;
import cn.com.eldaria.hotbit.base.BaseFragment;
import cn.com.eldaria.hotbit.util.AppPrefs;
import cn.com.eldaria.hotbit.contract.api.ApiRegistry;
import cn.com.eldaria.hotbit.asset.summary.MarketCoinCache;
import cn.com.eldaria.hotbit.asset.summary.MarketUtils;
import cn.com.eldaria.hotbit.market.sort.CoinSortComparator;
import cn.com.eldaria.hotbit.util2.CommonUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyOptionalSearchMarketFragment extends BaseFragment {
    @BindView(R.id.rv_purchase)
    RecyclerView recyclerView;
    @BindView(R.id.srl_purchase)
    SwipeRefreshLayout swipeRefreshLayout;
    private SearchMarkets2Activity activity;
    private SymbolsSearchPageRVAdapter adapter;
    /**
     * Coins currently shown, in display order, rebuilt by every search.
     */
    private List<MarketCoin> displayedCoins = new ArrayList<MarketCoin>();
    /**
     * Last applied sort type, only consulted for unforced sorts.
     */
    private int currentSort;

    int sortMode;

    private void setupRecyclerView() {
        // Uses activity, which onAttach sets before the view is built.
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new SymbolsSearchPageRVAdapter(activity);
        adapter.setEmptyView(R.layout.empty_tips);
        // An empty result shows the empty-tips layout with this image.
        adapter.setEmptyImage(R.id.iv_emptyTips, R.drawable.ic_optional_null);
        adapter.setOnItemClickListener((view, position) -> onCoinClicked(view, position));
        recyclerView.setAdapter(adapter);
    }



    private void onCoinClicked(final View view, int position) {
        // Positions past the end of the list are ignored.
        if (displayedCoins.size() > position) {
            CommonUtils.hideKeyboard(view);

            Intent intent = new Intent();
            intent.putExtra("name", displayedCoins.get(position).getDefaultMarketName());
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
    }

    public static MyOptionalSearchMarketFragment newInstance() {
        return new MyOptionalSearchMarketFragment();
    }

    /**
     * Matches the raw symbol against the key as typed and against its upper-case form. For
     * example, the key "btc" matches "BTC_USDT" through "BTC", and matches "btc_usdt" directly.
     */
    private void filterCoins(String key) {
        displayedCoins.clear();
        if (TextUtils.isEmpty(key)) {
            displayedCoins.addAll(MarketCoinCache.getCoinList(false));
        } else {
            for (MarketCoin coin : MarketCoinCache.getCoinList(false)) {
                final String capitalSymbol = coin.getSymbol();
                if (capitalSymbol.contains(key) || capitalSymbol.contains(key.toUpperCase())) {
                    displayedCoins.add(coin);
                }
            }
        }
        // Forced sort, so the new list reaches the adapter even with an unchanged sort type.
        sortCoins(activity.getSortType(), true);
    }

    private void sortCoins(final int sort, boolean isMustSort) {
        if (!isMustSort) { // 非强制排序且排序方式未变时，不重新排序
            if (currentSort == sort) {
                return;
            }
        }

        currentSort = sort;
        // Types 0 to 6 each pick a CoinSortComparator mode, built with false as the second
        // argument; any other value keeps the current order.
        switch (sort) {
            case 0:  // 默认
                final CoinSortComparator sorter = new CoinSortComparator(CoinSortComparator.SortMode.Default, false);
                Collections.sort(displayedCoins, sorter);
                break;
            case 1:  // 币种↑
                final CoinSortComparator sortCoinUp = new CoinSortComparator(CoinSortComparator.SortMode.Coin_up, false);
                Collections.sort(displayedCoins, sortCoinUp);
                break;
            case 2:  // 币种↓
                final CoinSortComparator sortCoinDown = new CoinSortComparator(CoinSortComparator.SortMode.Coin_down, false);
                Collections.sort(displayedCoins, sortCoinDown);
                break;

            case 3:  // 最新价↑
                final CoinSortComparator sortPriceUp = new CoinSortComparator(CoinSortComparator.SortMode.Price_up, false);
                Collections.sort(displayedCoins, sortPriceUp);
                break;
            case 4:  // 最新价↓
                final CoinSortComparator sortPriceDown = new CoinSortComparator(CoinSortComparator.SortMode.Price_down, false);
                Collections.sort(displayedCoins, sortPriceDown);
                break;
            case 5:  // 涨跌幅↑
                final CoinSortComparator sortChangeUp = new CoinSortComparator(CoinSortComparator.SortMode.Change_up, false);
                Collections.sort(displayedCoins, sortChangeUp);
                break;
            case 6:  // 涨跌幅↓
                final CoinSortComparator sortChangeDown = new CoinSortComparator(CoinSortComparator.SortMode.Change_down, false);
                Collections.sort(displayedCoins, sortChangeDown);
                break;
        }
        // Once the adapter holds rows, only a redraw is requested. setData is used while the
        // adapter is still empty, for example on the first search.
        if (null != adapter) {
            if (adapter.getData().size() > 0) {
                adapter.notifyDataSetChanged();
            } else {
                adapter.setData(displayedCoins);
            }
        }
    }

    /**
     * The flag is passed straight to MarketCoinCache.getCoinList: onViewReady passes true and
     * search events pass false.
     */
    private void searchCoins(String key, boolean isMust) {
        displayedCoins.clear();
        if (TextUtils.isEmpty(key)) {
            displayedCoins.addAll(MarketCoinCache.getCoinList(isMust));
        } else {
            for (MarketCoin coin : MarketCoinCache.getCoinList(isMust)) {
                // The symbol is upper-cased but the key is not, so "ETH" matches "eth_btc".
                if (coin.getSymbol().toUpperCase().contains(key)) {
                    displayedCoins.add(coin);
                }
            }
        }
        sortCoins(activity.getSortType(), true);
    }

    @Override
    protected int getLayoutId() {
        // Registered when the layout is requested. The check avoids a second registration, which
        // EventBus rejects with an exception.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }

        return R.layout.fragment_purchase;
    }

    @Override
    protected void initView(View v) {
        // Pull-to-refresh is turned off, so the SwipeRefreshLayout only wraps the list.
        swipeRefreshLayout.setEnabled(false);
        setupRecyclerView(); // 列表设置
    }

    @Override
    protected void onViewReady() {
        // 判断用户是否登录
        if (!AppPrefs.isLogin()) {
            // Logged-out users keep the empty list.
            return;
        }

        // 已登录，获取用户自选交易对
        if (MarketUtils.unitRefreshing) {
            // While MarketUtils.unitRefreshing is set, the search runs straight from the cache
            // without a network call.
            searchCoins(activity.getSearchKey(), true);
        } else {
            // Otherwise the portfolios are fetched first and the search runs in onSuccess.
            ApiRegistry.apiService.fetchPortfolios(new ApiRegistry.ResponseListener<PortfoliosBean>() {
                @Override
                public void onError(ResultError error) {
                    // A failed fetch only shows the error; the list stays as it was.
                    ApiRegistry.errorHandler.showErrorMessage(error.getCode(), error.getMessage());
                }

                @Override
                public void onSuccess(PortfoliosBean portfoliosBean) {
                    // 加载后刷新页面
                    if (portfoliosBean != null && portfoliosBean.getMarkets() != null && MyOptionalSearchMarketFragment.this.activity != null) {
                        // The response is only checked for non-null markets and a live activity;
                        // the coins themselves still come from MarketCoinCache.
                        searchCoins(activity.getSearchKey(), true);
                    }
                }
            });
        }
    }

    @Override
    public void onAttach(Context context) {
        // Assigned before super.onAttach; a host other than SearchMarkets2Activity makes this cast
        // throw ClassCastException.
        this.activity = (SearchMarkets2Activity) context;
        super.onAttach(context);
    }

    @Override
    public void onDestroyView() {
        // Undoes the registration from getLayoutId.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    //事件处理
    @Subscribe(threadMode = ThreadMode.MAIN)
    //刷新市场资料（最新价、涨跌幅）
    public void onMarketsUpdate(final MarketsUpdateEvent event) {
        // Sort types 0 to 2 ignore price and change, so updated values need only a redraw. Types 3
        // to 6 re-sort.
        final int sort = activity.getSortType();
        if (sort == 0 || sort == 1 || sort == 2) { // 默认或按币种排序时，价格更新不影响显示顺序
            if (null != adapter) {
                adapter.notifyDataSetChanged();
            }
            return;
        }
        sortCoins(sort, true); // 刷新显示
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSearchMarkets(SearchMarketsEvent event) {
        // Only type 18 events are handled; others are ignored.
        if (event.getType() == 18) {
            searchCoins(event.getKey(), false);
        }
    }
}
