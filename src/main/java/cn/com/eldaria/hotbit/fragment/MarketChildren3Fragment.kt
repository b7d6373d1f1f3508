/*
 * A market tab that lists the coins cached for one tab type, sorts them by the shared sort state
 * and shows them in a RecyclerView, with rows that can be pinned, added to or removed from the
 * portfolio, and expanded. Loading fills the coins list on the IO dispatcher and then starts
 * sortMarkets, which re-sorts on IO and pushes the list into SymbolsPageRV3Adapter on the main
 * thread. Later refreshes arrive as emissions of the view model's visible LiveData and are applied
 * only while the tab is started, visible and not scrolling. The loading and sorting flags drop
 * overlapping requests, and selectedPosition and selectedPositions track long-pressed and expanded
 * rows so that scrolling or hiding can reset them.
 */
package cn.com.eldaria.hotbit.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.com.eldaria.hotbit.R
import cn.com.eldaria.hotbit.activity.LoginActivity
import cn.com.eldaria.hotbit.adapter.SymbolsPageRV3Adapter
import cn.com.eldaria.hotbit.android.bean.event.MarketsUpdateTagEvent
import cn.com.eldaria.hotbit.android.bean.vm.MarketCoin
import cn.com.eldaria.hotbit.android.ui.widget.NewLoadingDialog
import cn.com.eldaria.hotbit.android.viewmodel.MarketChildrenViewModel
import cn.com.eldaria.hotbit.asset.summary.MarketCoinCache
import cn.com.eldaria.hotbit.asset.summary.MarketUtils
import cn.com.eldaria.hotbit.base.Base2Fragment
import cn.com.eldaria.hotbit.base.setOnClick
import cn.com.eldaria.hotbit.captcha.ErrorReporter
import cn.com.eldaria.hotbit.contract.api.ApiRegistry
import cn.com.eldaria.hotbit.databinding.FragmentMarketChildren2Binding
import cn.com.eldaria.hotbit.market.sort.CoinSortComparator
import cn.com.eldaria.hotbit.market.sort.MarketCoinSortComparator
import cn.com.eldaria.hotbit.model.MessageEvent
import cn.com.eldaria.hotbit.util.AppPrefs
import cn.com.eldaria.hotbit.util2.LogUtils
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.ArrayList
import java.util.Collections
import java.util.HashSet
import java.util.Objects

class MarketChildren3Fragment :
    Base2Fragment<FragmentMarketChildren2Binding>() {
    
    /**
     * Set in onAttach and used to start LoginActivity and to build the adapter.
     */
    private var activity: FragmentActivity? = null
    private var adapter: SymbolsPageRV3Adapter? = null
    private var tabTitle: String? = null
    private var loadingDialog: NewLoadingDialog? = null
    /**
     * Guards sortMarkets so that a sort requested while one is running is dropped, not queued.
     */
    private var sorting: Boolean = false
    private var viewModel: MarketChildrenViewModel? = null
    private var tabType: String? = null
    private var visibleToUser: Boolean = false
    private var stopped: Boolean = false
    /**
     * The last RecyclerView scroll state: 0 is idle, and 1 (dragging) and 2 (settling) are both
     * treated as scrolling.
     */
    private var scrollState: Int = 0
    /**
     * Guards loadMarkets against a second concurrent load; it is cleared in the load's finally
     * block.
     */
    private var loading: Boolean = false
    
    internal var position: Int = 0
    /**
     * Row index of the long-pressed row whose option is showing, or -1 when there is none; only
     * one row can hold it at a time.
     */
    private var selectedPosition: Int = -1
    
    /**
     * Synchronized because it is cleared, refilled and sorted on Dispatchers.IO while the adapter
     * reads it on the main thread.
     */
    private var coins: MutableList<MarketCoin> = Collections.synchronizedList(ArrayList())
    /**
     * Coroutines start on the main thread, and all of them are cancelled in onDestroy.
     */
    private val scope = MainScope()
    
    /**
     * Indices of rows whose pair view is expanded, kept so that setUserVisibleHint(false) can
     * collapse them all again.
     */
    private val selectedPositions: MutableSet<Int> = HashSet()
    
    
    companion object {
        // The arguments are read in initView, which fails when the bundle is absent, so instances
        // should be created through this method.
        fun newInstance(tabTitle: String?, tabType: String?): MarketChildren3Fragment {
            val fragment = MarketChildren3Fragment()
            val bundle = Bundle()
            bundle.putString("tabTitle", tabTitle)
            bundle.putString("tabType", tabType)
            fragment.arguments = bundle
            return fragment
        }
    }
    
    /**
     * Refreshes from the view model are applied only when all three hold; otherwise the emission
     * is ignored until the next show().
     */
    private fun isReadyToRefresh(): Boolean {
        return !this.stopped && this.visibleToUser && this.isScrollIdle()
    }
    
    private fun isScrollIdle(): Boolean {
        return this.scrollState <= 0
    }
    
    /**
     * Clicks inside a row carry the row index in the view's tag. An index past the end of coins
     * skips the action but still hides the row's option.
     */
    private fun handleRowClick(view: View) {
        when (view.id) {
            R.id.tv_addOptional -> {
                val index: Int = view.tag as Int
                if (this.coins.size > index) {
                    val marketCoin = this.coins[index]
                    // A logged-out user is sent to the login screen and no request is made.
                    if (!AppPrefs.isLogin()) {
                        this.activity?.let { LoginActivity.start(it) }
                    } else {
                        this.showLoadingDialog()
                        val symbol = marketCoin?.symbol ?: ""
                        // A symbol already in marketNames takes the remove callback and any other
                        // symbol takes the add callback; each callback updates marketNames on
                        // success, so the next tap takes the other branch.
                        if (MarketUtils.marketNames.contains(symbol)) {
                            ApiRegistry.apiService.fetchMarketConfig(
                                symbol,
                                PortfolioRemoveCallback(symbol, this)
                            )
                        } else {
                            ApiRegistry.apiService.addPortfolioMarket(
                                symbol,
                                PortfolioAddCallback(symbol, this)
                            )
                        }
                    }
                }
                adapter?.hideOptionalAt(index)
            }
            
            R.id.tv_up -> {
                val index: Int = view.tag as Int
                if (this.coins.size > index) {
                    val marketCoin2 = this.coins[index]
                    if (marketCoin2 == null) {
                        return
                    }
                    val symbol2 = marketCoin2.symbol
                    // Pinned symbols are kept as one string of wrapped symbols
                    if (MarketUtils.currentHost.contains(MarketUtils.wrapSymbol(symbol2))) {
                        marketCoin2.setUp("0")
                        MarketUtils.currentHost = MarketUtils.currentHost.replace(
                            MarketUtils.wrapSymbol(symbol2),
                            ""
                        )
                    } else {
                        marketCoin2.setUp("1")
                        MarketUtils.currentHost =
                            MarketUtils.currentHost + MarketUtils.wrapSymbol(symbol2)
                    }
                    adapter?.hideOptionalAt(index)
                    // Event 14 is handled by onEventMsg, which calls show() on the view model.
                    EventBus.getDefault().post(MessageEvent(14))
                    // Stores the updated pin string under the pinCoins key.
                    AppPrefs.getInstance()
                        .putString2("pinCoins", MarketUtils.currentHost)
                }
            }
        }
    }
    
    /**
     * Called by the portfolio callbacks and at the end of each load.
     */
    internal fun dismissLoadingDialog() {
        this.loadingDialog?.dismiss()
    }
    
    private fun loadMarkets() {
        if (this.loading) {
            return
        }
        this.loading = true
        this.scope.launch {
            withContext(Dispatchers.IO) {
                LogUtils.e("asdf,MarketChildren2Fragment 开始加载数据：$tabType")
                // Clearing and refilling happen inside one IO block, so the list is briefly empty
                // between the two calls.
                coins.clear()
                coins.addAll(MarketCoinCache.getCoinsByTag(false, tabType))
                LogUtils.e("asdf,MarketChildren2Fragment 开始加载数据完成：$tabType")
            }
            try {
                // Runs on the main scope after the IO block returns, so sorting always sees the
                // freshly loaded list.
                sortMarkets(Market2Fragment.sortState)
            } catch (e: Exception) {
                LogUtils.e("MarketChildren3Fragment,initMarkets,初始化排序报错")
            } finally {
                // The finally block lets a later loadMarkets run and closes any dialog opened by
                // the refresh button or a row action, even if starting the sort throws.
                this@MarketChildren3Fragment.loading = false
                dismissLoadingDialog()
            }
        }
    }
    
    private fun setupRecyclerView() {
        val rv = binding!!.purchaseList
        val activity: FragmentActivity? = getActivity()
        rv.layoutManager = object : LinearLayoutManager(activity) {
            override fun onLayoutChildren(
                recycler: RecyclerView.Recycler,
                state: RecyclerView.State,
            ) {
                // Layout exceptions are reported and swallowed, so a bad layout pass skips that
                // pass rather than crashing the screen.
                try {
                    super.onLayoutChildren(recycler, state)
                } catch (e: Exception) {
                    ErrorReporter.reportCaughtException(
                        "捕捉错误6==MarketChildren3Fragment,typeTitle" + this@MarketChildren3Fragment.tabTitle,
                        e
                    )
                }
            }
        }
        this.adapter =
            SymbolsPageRV3Adapter(this.activity) { view: View -> this.handleRowClick(view) }
        this.adapter?.setEmptyView(R.layout.empty_tips)
        this.adapter?.setEmptyText(R.id.tv_emptyTips, getString(R.string.common_009))
        this.adapter?.setOnItemClickListener { view: View, i: Int ->
            this.onItemSelected(
                view,
                i
            )
        }
        this.adapter?.setOnItemLongClickListener { view: View, i: Int ->
            this.onItemLongClick(
                view,
                i
            )
        }
        rv.adapter = this.adapter
        this.scrollState = 0
        rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                scrollState = newState
                // When a scroll starts, any long-pressed option is hidden. The hide is posted so
                // that it does not change the adapter inside the scroll callback.
                if (scrollState > 0) {
                    if (selectedPosition != -1) {
                        val item = selectedPosition
                        selectedPosition = -1
                        recyclerView.post { refreshAdapterItem(item) }
                    }
                } else {
                    // When the list comes back to idle, a refresh is requested. Refreshes were
                    // skipped during the scroll because isScrollIdle was false.
                    viewModel?.show()
                }
            }
            
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
            }
        })
    }
    
    /**
     * A tap first dismisses an open long-press option, and only a tap made while none is open
     * expands or collapses the tapped row's pair view.
     */
    private fun onItemSelected(view: View, i: Int) {
        val size: Int = this.coins.size
        
        if (selectedPosition != -1) {
            if (this.coins.size > selectedPosition) {
                val marketCoin: MarketCoin? = this.coins[selectedPosition]
                marketCoin?.setShow(false)
                adapter?.notifyDataChanged(selectedPosition)
            }
            selectedPosition = -1
        } else {
            if (size > i) {
                val marketCoin: MarketCoin? = this.coins[i]
                if (marketCoin == null || adapter == null) {
                    return
                }
                marketCoin.isShowPair = !marketCoin.isShowPair
                
                if (marketCoin.isShowPair) {
                    selectedPositions.add(i)
                } else {
                    selectedPositions.remove(i)
                }
                val binding = binding
                if (binding != null) {
                    // The last row is scrolled up 10 pixels and back to itself so that the
                    // expanded content can be seen, and then all rows are redrawn.
                    if (i == size - 1) {
                        binding.purchaseList.scrollBy(0, -10)
                        binding.purchaseList.scrollToPosition(i)
                        adapter?.notifyDataSetChanged()
                    } else {
                        val last: Int =
                            (binding.purchaseList.layoutManager as LinearLayoutManager?)!!
                                .findLastVisibleItemPosition()
                        // For example, with row 9 as the last visible row, tapping row 8 or 9
                        // scrolls to the next row so that the expansion is not cut off below the
                        // screen.
                        if (i >= last - 1) {
                            binding.purchaseList.scrollToPosition(i + 1)
                        }
                        adapter?.notifyDataChanged(i)
                    }
                }
            }
        }
    }
    
    private fun onItemLongClick(view: View, i: Int): Boolean {
        if (this.coins != null) {
            // A long press on the row that is already selected does nothing. A long press on
            // another row hides the old row's option before showing the new one.
            if (selectedPosition != i) {
                if (selectedPosition != -1 && this.coins.size > selectedPosition) {
                    adapter?.hideOptionalAt(selectedPosition)
                }
                selectedPosition = i
                val marketCoin: MarketCoin? = this.coins[i]
                marketCoin?.setShow(true)
                adapter?.notifyDataChanged(i)
            }
        }
        // Returning true consumes the long press, so it is not also treated as a tap.
        return true
    }
    
    private fun showLoadingDialog() {
        // A new dialog is made only when none exists or the stored one is not visible; the field
        // always holds the newest one, which is the one dismissLoadingDialog closes.
        if (loadingDialog == null || !loadingDialog!!.isViewVisible) {
            (NewLoadingDialog.newInstance().also { loadingDialog = it }).showDialog(
                fragmentManager
            )
        }
    }
    
    /**
     * Shows the network container instead of the list while MarketUtils.marketsByName is empty.
     * The visibility checks switch views only when the state actually changes.
     */
    private fun updateEmptyState() {
        val viewBinding = binding
        if (viewBinding != null) {
            if (MarketUtils.marketsByName.isEmpty()) {
                if (viewBinding.networkContainer.visibility != View.VISIBLE) {
                    viewBinding.purchaseList.visibility = View.INVISIBLE
                    viewBinding.networkContainer.visibility = View.VISIBLE
                }
            } else if (viewBinding.purchaseList.visibility != View.VISIBLE) {
                viewBinding.purchaseList.visibility = View.VISIBLE
                viewBinding.networkContainer.visibility = View.GONE
            }
        }
    }
    
    private fun refreshAdapterItem(i: Int) {
        adapter?.hideOptionalAt(i)
    }
    
    /**
     * Mode numbers follow Market2Fragment.sortState: 0 is the default order (the ETF tab uses its
     * own comparator), 1 and 2 sort by coin, 3 and 4 by price, and 5 and 6 by change. Any other
     * value leaves the order unchanged.
     */
    private fun sortCoins(mode: Int) {
        when (mode) {
            0 -> {
                if ("ETF" == this.tabTitle) {
                    Collections.sort(this.coins, MarketCoinSortComparator())
                } else {
                    Collections.sort(
                        this.coins,
                        CoinSortComparator(CoinSortComparator.SortMode.Default)
                    )
                }
            }
            
            1 -> Collections.sort(
                this.coins,
                CoinSortComparator(CoinSortComparator.SortMode.Coin_up)
            )
            
            2 -> Collections.sort(
                this.coins,
                CoinSortComparator(CoinSortComparator.SortMode.Coin_down)
            )
            
            3 -> Collections.sort(
                this.coins,
                CoinSortComparator(CoinSortComparator.SortMode.Price_up)
            )
            
            4 -> Collections.sort(
                this.coins,
                CoinSortComparator(CoinSortComparator.SortMode.Price_down)
            )
            
            5 -> Collections.sort(
                this.coins,
                CoinSortComparator(CoinSortComparator.SortMode.Change_up)
            )
            
            6 -> Collections.sort(
                this.coins,
                CoinSortComparator(CoinSortComparator.SortMode.Change_down)
            )
        }
    }
    
    private fun sortMarkets(mode: Int) {
        if (this.sorting) {
            return
        }
        this.sorting = true
        // updateEmptyState runs on the main thread before the sort, and the adapter is updated on
        // the main thread after the IO sort returns.
        this.scope.launch {
            updateEmptyState()
            withContext(Dispatchers.IO) {
                // A failed sort is only logged; the adapter is still refreshed with whatever order
                // the list has.
                try {
                    sortCoins(mode)
                } catch (e: Exception) {
                    LogUtils.e("MarketChildren3Fragment,sortList,并发错误" + e.message + "====" + tabTitle)
                }
            }
            val adapter = adapter
            if (adapter != null) {
                LogUtils.d("MarketChildren2Fragment====sortMarkets2==" + this@MarketChildren3Fragment.tabTitle)
                // The comparison uses list equality. A list that differs from the adapter's data
                // is handed to it, and otherwise the adapter is only told to redraw.
                if (adapter.getData() != this@MarketChildren3Fragment.coins) {
                    adapter.setData(this@MarketChildren3Fragment.coins)
                } else {
                    adapter.notifyDataSetChanged()
                }
            }
            this@MarketChildren3Fragment.sorting = false
        }
    }
    
    override fun initView() {
        // Arguments come from newInstance; without them the fragment cannot know its tab.
        val bundle: Bundle = Objects.requireNonNull(getArguments(), "必须传递参数")!!
        this.tabTitle = bundle.getString("tabTitle")
        this.tabType = bundle.getString("tabType")
        
        // Manual retry: opens the loading dialog, which the load's finally block closes.
        setOnClick(binding!!.refreshDataText){
            showLoadingDialog()
            loadMarkets()
        }
        setupRecyclerView()
    }
    
    override fun initData() {
        this.stopped = false
        LogUtils.d("MarketChildren2Fragment====loadData==" + this.tabTitle)
        // The first call creates the view model and its observer and then does the first load;
        // later calls only request a refresh.
        if (this.viewModel == null) {
            val viewModel =
                ViewModelProviders.of(this).get(
                    MarketChildrenViewModel::class.java
                )
            this.viewModel = viewModel
            val visible: LiveData<Boolean?> = viewModel.visible
            // The emitted value is ignored. Each emission counts only as a signal to re-sort, and
            // only when isReadyToRefresh passes.
            visible.observe(this@MarketChildren3Fragment) { _ ->
                if (this@MarketChildren3Fragment.isReadyToRefresh()) {
                    try {
                        sortMarkets(Market2Fragment.sortState)
                    } catch (e: Exception) {
                        LogUtils.e("MarketChildren3Fragment,loadData,排序报错")
                        ErrorReporter.reportCaughtException(
                            "捕捉错误6==MarketChildren2Fragment，sortMarket2，loadData排序报错",
                            e
                        )
                    }
                }
                return@observe
            }
            // Reset before the first load so that a flag left over from an earlier view does not
            // block it.
            this.loading = false
            loadMarkets()
        } else if (this.viewModel != null) {
            this.viewModel!!.show()
        }
    }
    
    override fun createBinding(inflater: LayoutInflater): FragmentMarketChildren2Binding {
        return FragmentMarketChildren2Binding.inflate(inflater)
    }
    
    
    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.activity = context as FragmentActivity
    }
    
    override fun onDestroy() {
        super.onDestroy()
        // Cancelling the scope stops pending loads and sorts so that they do not touch the adapter
        // or binding after the fragment is gone.
        this.scope.cancel()
    }
    
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMsg(eventMsg: MessageEvent) {
        when (eventMsg.type) {
            // Types 12 and 14, which this class posts after a pin toggle, request a refresh; type
            // 27 only redraws the current rows.
            12, 14 -> {
                if (this.viewModel != null) {
                    this.viewModel!!.show()
                }
            }
            
            27 -> adapter?.notifyDataSetChanged()
        }
    }
    
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Being hidden clears visibleToUser, so isReadyToRefresh fails until the fragment is shown
        // again.
        if (hidden) {
            this.visibleToUser = false
        } else {
            this.visibleToUser = true
            if (this.viewModel != null) {
                this.viewModel!!.show()
            }
        }
    }
    
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMarketsUpdateTag(eventMsg: MarketsUpdateTagEvent) {
        // Tag 1 means market data is available: the list is shown and then either loaded for the
        // first time or refreshed.
        if (eventMsg.tag == 1) {
            val binding = binding
            if (binding != null && binding.purchaseList.visibility != View.VISIBLE) {
                binding.purchaseList.visibility = View.VISIBLE
                binding.networkContainer.visibility = View.GONE
            }
            if (coins.isEmpty()) {
                loadMarkets()
            } else {
                viewModel?.show()
            }
        }
    }
    
    override fun onResume() {
        super.onResume()
        // Only a resume that follows onStop triggers a refresh; the first resume relies on
        // initData.
        if (this.stopped) {
            this.stopped = false
            if (this.viewModel != null) {
                this.viewModel!!.show()
            }
        }
    }
    
    override fun onStop() {
        super.onStop()
        // Blocks refreshes through isReadyToRefresh while the fragment is not started.
        this.stopped = true
    }
    
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        this.visibleToUser = isVisibleToUser
        if (isVisibleToUser) {
            if (this.viewModel != null) {
                this.viewModel!!.show()
            }
        } else {
            // When the tab is left, any long-press option is hidden and every expanded row is
            // collapsed, so the tab opens clean next time.
            val position = this.selectedPosition
            if (position != -1) {
                this.selectedPosition = -1
                binding!!.purchaseList.post { refreshAdapterItem(position) }
            }
            if (!this.selectedPositions.isEmpty() && this.coins.isNotEmpty()) {
                this.scope.launch {
                    withContext(Dispatchers.IO) {
                        // Indices beyond the current list are skipped, because the list may have
                        // been reloaded since they were recorded.
                        for (position in selectedPositions) {
                            if (coins.size > position) {
                                val marketCoin: MarketCoin? = coins[position]
                                marketCoin?.isShowPair = false
                            }
                        }
                        this@MarketChildren3Fragment.selectedPositions.clear()
                    }
                    adapter?.notifyDataSetChanged()
                }
            }
        }
    }
    
}
