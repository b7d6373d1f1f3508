/*
 * Shows one trade type's ETF market coins in a list that can be re-sorted, filtered by ETF type,
 * pinned and added to or removed from the user's portfolio, with loading, empty and maintenance
 * states. Coins are loaded from EtfCoinManager on the IO dispatcher into the shared coins list,
 * sorted by Market2Fragment.sortState, and then handed to ItemMarketETFAdapter on the main thread.
 * Refreshes go through viewModel.show(); the observer that initData attaches to visible re-sorts
 * only when shouldRefresh() allows it. EventBus messages, visibility changes and the stop/resume
 * flag decide when those refreshes are asked for. All coroutines run in a MainScope that onDestroy
 * cancels.
 */
package cn.com.eldaria.hotbit.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.com.eldaria.hotbit.R
import cn.com.eldaria.hotbit.activity.LoginActivity
import cn.com.eldaria.hotbit.adapter.ItemMarketETFAdapter
import cn.com.eldaria.hotbit.android.bean.MaintainNew
import cn.com.eldaria.hotbit.android.bean.SysConfigBean
import cn.com.eldaria.hotbit.android.bean.event.Maintenance2Event
import cn.com.eldaria.hotbit.android.bean.event.MarketsUpdateTagEvent
import cn.com.eldaria.hotbit.android.bean.event.UserPortfoliosEvent
import cn.com.eldaria.hotbit.android.bean.vm.MarketCoin
import cn.com.eldaria.hotbit.android.network.http.response.ResultError
import cn.com.eldaria.hotbit.android.ui.widget.NewLoadingDialog
import cn.com.eldaria.hotbit.android.viewmodel.MarketChildrenViewModel
import cn.com.eldaria.hotbit.base.Base2Fragment
import cn.com.eldaria.hotbit.base.setOnClick
import cn.com.eldaria.hotbit.captcha.ErrorReporter
import cn.com.eldaria.hotbit.contract.api.ApiRegistry
import cn.com.eldaria.hotbit.databinding.FragmentMarketChildrenEtfBinding
import cn.com.eldaria.hotbit.asset.summary.EtfCoinManager
import cn.com.eldaria.hotbit.asset.summary.MarketUtils
import cn.com.eldaria.hotbit.market.sort.CoinSortComparator
import cn.com.eldaria.hotbit.market.sort.MarketCoinSortComparator
import cn.com.eldaria.hotbit.model.MessageEvent
import cn.com.eldaria.hotbit.util.AppPrefs
import cn.com.eldaria.hotbit.util.ToastUtils
import cn.com.eldaria.hotbit.util2.LogUtils
import java.util.Collections
import java.util.HashSet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MarketChildrenETFFragment : Base2Fragment<FragmentMarketChildrenEtfBinding>() {

    companion object {
        private const val tradeTypeKey = "trade_type"

        /**
         * Stores tradeType in the arguments under tradeTypeKey; initView reads it back. If the
         * bundle has no such key, Bundle.getInt gives 0, and the ?: 1 fallback applies only when
         * there are no arguments at all.
         */
        fun newInstance(tradeType: Int): MarketChildrenETFFragment {
            val fragment = MarketChildrenETFFragment()
            val bundle = Bundle().apply {
                putInt(tradeTypeKey, tradeType)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    private var activity: FragmentActivity? = null

    private var loadingDialog: NewLoadingDialog? = null

    private var adapter: ItemMarketETFAdapter? = null

    /**
     * Guard flag for sortMarkets: while a sort coroutine is running, further sort requests are
     * dropped rather than queued.
     */
    private var sorting: Boolean = false

    //可见状态
    private var visibleToUser = false

    private var viewModel: MarketChildrenViewModel? = null

    /**
     * Set in onStop and cleared in onResume or initData; while it is true, shouldRefresh() refuses
     * to re-sort the list.
     */
    private var pendingResume = false

    /**
     * Follows the ETF maintenance state, from loadMaintenanceStatus (isEtf) or a Maintenance2Event
     * of type 6; while it is true, refreshes are blocked and the maintenance layout is shown.
     */
    private var maintenance = false

    // 滑动状态
    private var scrollState = 0

    // 初始化市场
    private var initMarketsRunning: Boolean = false

    internal var unusedCounter: Int = 0

    // 当前选中
    private var selectedPosition = -1

    /**
     * Synchronized because it is cleared, filled and sorted on the IO dispatcher while the adapter
     * and click handlers read it on the main thread.
     */
    private val coins = Collections.synchronizedList(mutableListOf<MarketCoin>())

    /**
     * Cancelled in onDestroy, so coroutines still pending at that point never reach their adapter
     * updates.
     */
    private val scope = MainScope()

    private var tradeType = 1

    /**
     * All four conditions must hold: not waiting for resume, visible, scroll idle, and not under
     * maintenance. For example, a refresh that arrives during a fling is skipped, and the next
     * idle scroll state calls viewModel.show() again.
     */
    private fun shouldRefresh(): Boolean {
        return (!pendingResume && visibleToUser && isScrollAtTop() && !maintenance)
    }

    // 列表是否处于静止状态
    private fun isScrollAtTop() = scrollState <= 0

    /**
     * The tapped view's tag holds the adapter position. Each branch checks it against coins.size
     * before indexing, because the list may have been reloaded since the row was bound.
     */
    private fun onItemChildClick(it: View) {
        when (it.id) {
            R.id.tv_up -> {
                val position = it.tag as Int
                if (coins.size > position) {
                    val coin = coins[position]
                    val symbol = coin.symbol
                    // Pinning is a toggle on the concatenated currentHost string. If it already
                    // contains wrapSymbol(symbol), that piece is cut out and up becomes "0";
                    // otherwise it is appended and up becomes "1". The result is saved under
                    // "pinCoins" and announced with MessageEvent(14), which this fragment handles
                    // in onEventMsg by calling viewModel.show().
                    if (MarketUtils.currentHost.contains(MarketUtils.wrapSymbol(symbol))) {
                        coin.up = "0"
                        MarketUtils.currentHost =
                            MarketUtils.currentHost.replace(MarketUtils.wrapSymbol(symbol), "")
                    } else {
                        coin.up = "1"
                        MarketUtils.currentHost =
                            MarketUtils.currentHost + MarketUtils.wrapSymbol(symbol)
                    }
                    adapter?.hideAddOptional(position)
                    EventBus.getDefault()
                        .post(MessageEvent(14))

                    AppPrefs.getInstance().putString2("pinCoins", MarketUtils.currentHost)
                }
            }
            R.id.tv_addOptional -> {
                val position = it.tag as Int
                if (coins.size > position) {
                    // Only a logged-in user can change the portfolio; anyone else is sent to
                    // LoginActivity. Whether the symbol is in MarketUtils.marketNames decides
                    // whether it is added or removed.
                    if (AppPrefs.isLogin()) {
                        showLoading()
                        val marketCoin = coins[position]
                        val symbol = marketCoin?.symbol ?: ""

                        // 判断是否是自选
                        if (!MarketUtils.marketNames.contains(symbol)) {
                            // 加入自选
                            ApiRegistry.apiService.addPortfolioMarket(symbol, object : ApiRegistry.ResponseListener<String> {
                                // The local marketNames set changes only after the server call
                                // succeeds, so a failed request leaves the toggle state unchanged;
                                // both outcomes close the loading dialog.
                                override fun onSuccess(t: String?) {
                                    MarketUtils.marketNames.add(symbol)
                                    ToastUtils.showRes(R.string.account_027)
                                    EventBus.getDefault().post(UserPortfoliosEvent(13))
                                    dismissLoading()
                                }

                                override fun onError(error: ResultError) {
                                    dismissLoading()
                                    ToastUtils.showRes(R.string.account_063)
                                }
                            })

                        } else {
                            // 从自选中移除
                            ApiRegistry.apiService.fetchMarketConfig(symbol, object : ApiRegistry.ResponseListener<String> {
                                override fun onSuccess(t: String?) {
                                    MarketUtils.marketNames.remove(symbol)
                                    ToastUtils.showRes(R.string.market_007)
                                    EventBus.getDefault().post(UserPortfoliosEvent(13))
                                    dismissLoading()
                                }

                                override fun onError(error: ResultError) {
                                    dismissLoading()
                                    ToastUtils.showRes(R.string.toast_uncollectError)
                                }
                            })

                        }
                    } else {
                        startActivity(Intent(activity, LoginActivity::class.java))
                    }

                }

                adapter?.hideAddOptional(position)
            }

        }
    }

    private fun dismissLoading() {
        loadingDialog?.dismiss()
    }

    // 初始化市场
    private fun initMarkets() {
        // Re-entry guard: a second call while a load is in flight returns straight away, for
        // example when the retry text is tapped twice.
        if (initMarketsRunning) {
            return
        }
        initMarketsRunning = true

        scope.launch {
            // Clear and refill happen together on IO, so the UI thread never waits on
            // loadEtfMarketCoinsByType.
            withContext(Dispatchers.IO) {
                coins.clear()
                coins.addAll(EtfCoinManager.loadEtfMarketCoinsByType(tradeType))
            }

            try {
                sortMarkets(Market2Fragment.sortState)
            } catch (e: Exception) {
                LogUtils.e("MarketChildren3Fragment,initMarkets,初始化排序报错")
            } finally {
                // sortMarkets only launches its own coroutine and then returns, so this flag is
                // cleared before the sort has finished; only the loading step is protected.
                initMarketsRunning = false
            }
        }
    }

    /**
     * Any exception thrown during child layout is reported through ErrorReporter instead of being
     * rethrown, so a layout error does not crash the screen.
     */
    private class MyLinearLayoutManager(context: Context?) : LinearLayoutManager(context) {
        override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
            try {
                super.onLayoutChildren(recycler, state)
            } catch (e: Exception) {
                ErrorReporter.reportCaughtException("捕捉错误6==MarketChildren3Fragment,typeTitle=ETF", e)

            }
        }
    }

    // 初始化RecyclerView
    private fun initRecycleView() {
        binding!!.purchaseList.layoutManager = MyLinearLayoutManager(activity)
        adapter = ItemMarketETFAdapter(activity, ::onItemChildClick)

        adapter?.apply {
            setEmptyView(R.layout.empty_tips)
            setEmptyText(R.id.tv_emptyTips, getString(R.string.common_009))

            // Plain taps go to onItemLongClick and long presses go to onItemSelected; the
            // adapter's listener names are the reverse of the handlers they call.
            setOnItemClickListener { view, position -> this@MarketChildrenETFFragment.onItemLongClick(view, position) }
            setOnItemLongClickListener { itemView, position ->
                this@MarketChildrenETFFragment.onItemSelected(itemView, position)
            }
        }

        binding!!.purchaseList.adapter = adapter

        scrollState = 0

        // 滑动状态监听
        binding!!.purchaseList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Leaving the idle state (any value above 0) clears the long-press selection. The
                // hide call is posted so that it runs outside the scroll callback. Returning to
                // idle asks for a refresh that shouldRefresh() would have blocked while scrolling.
                scrollState = newState
                if (scrollState > 0) {
                    if (selectedPosition != -1) {
                        val pos = selectedPosition
                        selectedPosition = -1
                        recyclerView.post {
                            adapter?.hideAddOptional(pos)
                        }
                    }
                } else {
                    viewModel?.show()
                }


            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
            }

        })

    }

    /**
     * Handles a tap. If a long-press selection exists, the tap only clears it and returns.
     * Otherwise it flips the row's isShowPair expansion and records the position in
     * selectedPositions, so setUserVisibleHint can collapse it later.
     */
    private fun onItemLongClick(itemView: View, position: Int) {
        var size = coins.size
        if (selectedPosition != -1) {
            if (size > selectedPosition) {
                coins[selectedPosition]?.isShow = false
                adapter?.notifyDataChanged(selectedPosition)

            }
            selectedPosition = -1
            return
        } else if (size > position) {
            val t = coins[position]
            if (t == null || adapter == null) {
                return
            }
            t.isShowPair = !t.isShowPair
            if (t.isShowPair) {
                selectedPositions.add(position)
            } else {
                selectedPositions.remove(position)
            }
        } else {
            return
        }
        binding?.run {
            // size becomes the last index. With 10 coins, tapping position 9 takes the first
            // branch: a small upward nudge, a scroll to the row, and a full redraw so the expanded
            // content shows. A tap at or past the second-to-last visible row scrolls one row
            // further so the expansion is not cut off.
            size--
            if (position == size) {
                purchaseList.scrollBy(0, -10)
                purchaseList.scrollToPosition(position)
                adapter?.notifyDataSetChanged()
            } else {
                if (position >= (purchaseList.layoutManager as LinearLayoutManager).findLastVisibleItemPosition() - 1) {
                    purchaseList.scrollToPosition(position + 1)
                }
                adapter?.notifyDataChanged(position)
            }
        }
    }

    private val selectedPositions = HashSet<Int>()

    // 选中item
    private fun onItemSelected(itemView: View, position: Int): Boolean {
        // Long press. Any earlier selection is hidden first, so at most one row shows its isShow
        // actions at a time. Returning true consumes the event, so no click follows the long
        // press.
        if (coins != null) {
            if (selectedPosition != position) {
                if (selectedPosition != -1 && coins.size > selectedPosition) {
                    adapter?.hideAddOptional(selectedPosition)
                }
                selectedPosition = position
                coins?.get(position)?.isShow = true

                adapter?.notifyDataChanged(selectedPosition)

            }
        }
        return true
    }

    private fun updateEmptyView() {
        binding?.run {
            // The choice is based on the global marketCoinCache, not on coins. Visibility is only
            // changed when it differs from the target, which avoids needless relayouts.
            if (EtfCoinManager.marketCoinCache.isEmpty()) {
                if (networkContainer.visibility != View.VISIBLE) {
                    purchaseList.visibility = View.INVISIBLE
                    networkContainer.visibility = View.VISIBLE
                }
            } else {
                if (purchaseList.visibility != View.VISIBLE) {
                    purchaseList.visibility = View.VISIBLE
                    networkContainer.visibility = View.GONE
                }
            }
        }
    }

    private fun updateMaintenanceView() {
        if (maintenance) {
            binding?.run {
                if (maintenanceLayout.visibility != View.VISIBLE) {
                    maintenanceLayout.visibility = View.VISIBLE
                }
                // The title and message come from the maintenance config in zh_CN for a zh-CN app
                // language and in en_US for any other. Errors are ignored, so the layout then
                // keeps whatever text it already had.
                ApiRegistry.socketService.fetchMaintenanceConfig(false, object : ApiRegistry.ResponseListener<SysConfigBean.MaintenanceConfig> {
                    override fun onSuccess(t: SysConfigBean.MaintenanceConfig?) {
                        if (t != null) {
                            if ("zh-CN" == AppPrefs.getLanguage()) {
                                t.zh_CN?.let {
                                    maintenanceTitle.text = it.title
                                    maintenanceContent.text = it.msg
                                }
                            } else {
                                t.en_US?.let {
                                    maintenanceTitle.text = it.title
                                    maintenanceContent.text = it.msg
                                }
                            }
                        }
                    }

                    override fun onError(error: ResultError) {}
                })
            }
        } else {
            binding?.run {
                if (maintenanceLayout.visibility != View.GONE) {
                    maintenanceLayout.visibility = View.GONE
                }
            }
        }
    }

    /**
     * sortState values 0 to 6 select the comparator (0 default, then coin, price and change, each
     * ascending then descending); any other value leaves the current order unchanged.
     */
    private fun sortCoins(sortState: Int) {
        when (sortState) {
            0 -> {
                // 默认排序
                Collections.sort(coins, MarketCoinSortComparator())
            }
            1 -> {
                // 币种升
                Collections.sort(coins, CoinSortComparator(CoinSortComparator.SortMode.Coin_up))
            }
            2 -> {
                // 币种降
                Collections.sort(coins, CoinSortComparator(CoinSortComparator.SortMode.Coin_down))
            }
            3 -> {
                // 最新价升
                Collections.sort(coins, CoinSortComparator(CoinSortComparator.SortMode.Price_up))
            }
            4 -> {
                // 最新价降
                Collections.sort(coins, CoinSortComparator(CoinSortComparator.SortMode.Price_down))
            }
            5 -> {
                // 涨跌幅升
                Collections.sort(coins, CoinSortComparator(CoinSortComparator.SortMode.Change_up))
            }
            6 -> {
                // 涨跌幅降
                Collections.sort(coins, CoinSortComparator(CoinSortComparator.SortMode.Change_down))
            }
        }
    }

    // 排序市场
    private fun sortMarkets(sortState: Int) {
        // Sorting runs on IO and any exception is only logged. Back on the main thread, an adapter
        // whose data does not equal coins is given coins through setData; otherwise it is fully
        // redrawn. The flag is reset even when adapter is null.
        if (sorting) {
            return
        }
        sorting = true


        scope.launch {
            withContext(Dispatchers.IO) {
                try {
                    sortCoins(sortState)
                } catch (e: Exception) {
                    LogUtils.e("MarketChildren3Fragment,sortList,并发错误" + e.message + "====ETF")

                }
            }
            adapter?.let {
                LogUtils.d("MarketChildren2Fragment====sortMarkets2==ETF")
                if (it.getData() != coins) {
                    it.setData(coins)
                } else {
                    it.notifyDataSetChanged()
                }
            }
            sorting = false
        }
    }


    /**
     * tradeType 2 runs the future block; every other value, including the default 1, runs spot.
     */
    private inline fun runByTradeType(spot: () -> Unit, future: () -> Unit) {
        if (tradeType == 2) {
            future()
        } else {
            spot()
        }
    }

    private fun showLoading() {
        // A new dialog is created only when none exists or the current one is not visible, so
        // repeated calls do not stack dialogs.
        if (loadingDialog == null || loadingDialog?.isViewVisible() != true) {
            loadingDialog = NewLoadingDialog.newInstance()
            loadingDialog?.showDialog(fragmentManager)
        }
    }

    override fun initView() {
        tradeType = arguments?.getInt(tradeTypeKey) ?: 1

        // The retry action on the error view shows the loader and reloads. initMarkets' guard
        // makes repeated taps harmless.
        binding!!.refreshDataText.setOnClick {
            showLoading()
            initMarkets()
        }

        initRecycleView()

    }

    override fun initData() {
        pendingResume = false

        LogUtils.d("MarketChildren2Fragment====loadData==ETF")

        MarketUtils.loadMaintenanceStatus(
            object : ApiRegistry.ResponseListener<MaintainNew> {
                override fun onSuccess(data: MaintainNew?) {
                    data?.let {
                        maintenance = it.isEtf
                        updateMaintenanceView()
                    }
                }

                override fun onError(error: ResultError?) {}
            })

        // The first call creates the ViewModel, attaches the re-sort observer, clears the guard
        // and does the initial load. Later calls only ask for a refresh, which shouldRefresh()
        // still filters.
        if (viewModel == null) {
            viewModel = ViewModelProviders.of(this).get(MarketChildrenViewModel::class.java).apply {
                visible.observe(this@MarketChildrenETFFragment, Observer {
                    if (shouldRefresh()) {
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
                })
            }

            initMarketsRunning = false
            // 初始化市场
            initMarkets()

        } else {
            viewModel?.show()
        }
    }

    override fun createBinding(inflater: LayoutInflater): FragmentMarketChildrenEtfBinding {
        return FragmentMarketChildrenEtfBinding.inflate(inflater)
    }

    fun filterByEtfType(type: Int) {
        // 将筛选类型映射为ETF类型，0表示不筛选
        var etfType = when (type) {
            1 -> {
                2
            }
            2 -> {
                1
            }
            else -> 0
        }
        if (etfType == 0) {
            coins.clear()
            coins.addAll(EtfCoinManager.loadEtfMarketCoinsByType(tradeType))
            viewModel?.show()
        } else {
            // Unlike initMarkets, this reload runs on the calling thread and does not re-sort; tmp
            // is the same synchronized list as coins.
            coins.clear()
            val addAll = EtfCoinManager.loadEtfMarketCoinsByType(tradeType)
            val tmp = coins
            addAll.forEach {
                if (it.etfType == etfType) {
                    tmp.add(it)
                }
            }
            scope.launch {
                viewModel?.show()
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast assumes the host is a FragmentActivity; the reference is kept for building
        // intents, the layout manager and the adapter.
        this.activity = context as FragmentActivity
    }

    override fun onDestroy() {
        super.onDestroy()
        scope.cancel()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMsg(event: MessageEvent) {
        // Types 12 and 14 (pinned coins changed) ask for a refresh through the ViewModel; 27 only
        // redraws the existing rows.
        when (event.type) {
            12 -> {
                viewModel?.show()
            }
            14 -> { // 置顶币更新
                viewModel?.show()
            }
            27 -> {
                adapter?.notifyDataSetChanged()
            }
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            visibleToUser = false
        } else {
            visibleToUser = true
            viewModel?.show()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMaintenanceEvent(event: Maintenance2Event) {
        // The loading dialog is closed for every maintenance event, but the maintenance state
        // changes only for type 6.
        dismissLoading()
        if (event.type == 6) {
            maintenance = event.isMaintenance
            updateMaintenanceView()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMarketsUpdateTag(event: MarketsUpdateTagEvent) {
        // Tag 1 forces the list to be shown, then loads from scratch when coins is still empty or
        // otherwise just asks for a refresh.
        if (event.tag == 1) {
            binding?.run {
                if (purchaseList.visibility != View.VISIBLE) {
                    purchaseList.visibility = View.VISIBLE
                    networkContainer.visibility = View.GONE
                }
            }
            if (coins.isEmpty()) {
                initMarkets()
            } else {
                viewModel?.show()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The refresh skipped while stopped is made up here; clearing the flag first lets
        // shouldRefresh() pass.
        if (pendingResume) {
            pendingResume = false
            viewModel?.show()
        }
    }

    override fun onStop() {
        super.onStop()
        pendingResume = true
    }


    /**
     * Becoming visible asks for a refresh. Becoming hidden clears the long-press selection (posted
     * to the list) and collapses every row expanded by a tap: the flags are reset on IO, then the
     * adapter is redrawn on the main thread.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        visibleToUser = isVisibleToUser
        if (isVisibleToUser) {
            viewModel?.show()
        } else {
            // 设置不可见，将选中状态的交易对取消
            if (selectedPosition != -1) {
                val position = selectedPosition
                selectedPosition = -1
                binding!!.purchaseList.post { adapter?.hideAddOptional(position) }
            }

            if (selectedPositions.isNotEmpty() && coins.isNotEmpty()) {
                scope.launch {
                    withContext(Dispatchers.IO) {
                        for (item in selectedPositions) {
                            if (coins.size > item) {
                                coins[item]?.isShowPair = false
                            }
                        }
                        selectedPositions.clear()
                    }

                    adapter?.notifyDataSetChanged()
                }
            }
        }
    }

}
