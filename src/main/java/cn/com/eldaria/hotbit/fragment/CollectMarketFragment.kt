/*
 * Shows the logged-in user's collected markets in a list, sorted by the shared
 * `Market2Fragment.sortState`, and shows a login prompt instead when logged out. `refreshCollect`
 * gets the coin list from `MarketCoinCache`, either straight away or after fetching portfolios
 * from the server. It then passes the list to `sortMarkets`, which sorts on the IO dispatcher and
 * updates the adapter on the main scope. EventBus events and lifecycle or visibility changes
 * trigger re-sorts or refreshes, all gated by `shouldRefresh` (not stopped, visible, scroll idle).
 * Row taps toggle collect and pin state or expand a row, and a long press marks one row as
 * selected.
 */
package cn.com.eldaria.hotbit.fragment

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.com.eldaria.hotbit.R
import cn.com.eldaria.hotbit.activity.LoginActivity
import cn.com.eldaria.hotbit.adapter.SymbolsPageRV3Adapter
import cn.com.eldaria.hotbit.android.bean.account.PortfoliosBean
import cn.com.eldaria.hotbit.android.bean.event.MarketsUpdateTagEvent
import cn.com.eldaria.hotbit.android.bean.event.UserPortfoliosEvent
import cn.com.eldaria.hotbit.android.bean.event.UserStateEvent
import cn.com.eldaria.hotbit.android.bean.vm.MarketCoin
import cn.com.eldaria.hotbit.android.network.http.response.ResultError
import cn.com.eldaria.hotbit.android.ui.widget.NewLoadingDialog
import cn.com.eldaria.hotbit.asset.summary.MarketCoinCache
import cn.com.eldaria.hotbit.asset.summary.MarketUtils
import cn.com.eldaria.hotbit.base.Base2Fragment
import cn.com.eldaria.hotbit.base.setOnClick
import cn.com.eldaria.hotbit.base.setOnClickAction
import cn.com.eldaria.hotbit.captcha.ErrorReporter
import cn.com.eldaria.hotbit.contract.api.ApiRegistry
import cn.com.eldaria.hotbit.databinding.FragmentCollectMarketBinding
import cn.com.eldaria.hotbit.market.sort.CoinSortComparator
import cn.com.eldaria.hotbit.model.MessageEvent
import cn.com.eldaria.hotbit.util.AppPrefs
import cn.com.eldaria.hotbit.util.ToastUtils
import cn.com.eldaria.hotbit.util2.CommonUtils
import cn.com.eldaria.hotbit.util2.LogUtils
import java.util.Collections
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CollectMarketFragment : Base2Fragment<FragmentCollectMarketBinding>() {
    /**
     * A new dialog is created on each `showLoadingDialog`, so `hideLoading` dismisses only the
     * most recent instance.
     */
    private var loadingDialog: NewLoadingDialog? = null
    /**
     * Set in `onAttach` from the context; used to open the login screen, build the layout manager
     * and adapter, and convert dp values.
     */
    private var activity: Activity? = null
    private lateinit var adapter: SymbolsPageRV3Adapter
    /**
     * True from `onStop` until the next `onResume` or `initData`; while true, `shouldRefresh`
     * blocks sorting.
     */
    private var stopped = false
    /**
     * The sort type last applied by `sortList`; `onMsgEvent` type 12 compares it with
     * `Market2Fragment.sortState` to skip a redundant sort.
     */
    private var sortType = 0
    /**
     * Starts false, so no sort passes `shouldRefresh` until `onHiddenChanged` or
     * `setUserVisibleHint` reports the fragment visible.
     */
    private var visible = false
    private val scope = MainScope()
    /**
     * False until `initRecycleView` has built the adapter; visibility callbacks before that only
     * record `visible` and return, because `adapter` is lateinit.
     */
    private var initialized = false
    /**
     * Adapter positions whose pair row was expanded by a tap; they are collapsed and cleared when
     * the fragment becomes invisible.
     */
    private val expandedPositions = hashSetOf<Int>()

    /**
     * Latest RecyclerView scroll state: `SCROLL_STATE_IDLE` is 0 and dragging or settling are
     * positive, so idle means a value of 0 or less.
     */
    private var scrollState = 0
    private val isScrollIdle get() = scrollState <= 0

    // 正在排序时为 true，避免重复排序
    private val sorting = AtomicBoolean(false)

    /**
     * Position of the long-pressed row whose `isShow` is true, or -1 when no row is selected.
     */
    private var selectedPosition = -1

    /**
     * Sorts the given list in place with `Collections.sort`, so the runtime list must be mutable;
     * for example, type 4 selects `Price_down`. A null list returns before `sortType` is updated,
     * and a type outside 0..6 updates `sortType` but leaves the order unchanged.
     */
    private fun sortList(type: Int, marketCoins: List<MarketCoin>?) {
        if (marketCoins == null) return
        sortType = type
        when (sortType) {
            0 -> Collections.sort(
                marketCoins,
                CoinSortComparator(CoinSortComparator.SortMode.Default, false)
            )

            1 -> Collections.sort(
                marketCoins,
                CoinSortComparator(CoinSortComparator.SortMode.Coin_up, false)
            )

            2 -> Collections.sort(
                marketCoins,
                CoinSortComparator(CoinSortComparator.SortMode.Coin_down, false)
            )

            3 -> Collections.sort(
                marketCoins,
                CoinSortComparator(CoinSortComparator.SortMode.Price_up, false)
            )

            4 -> Collections.sort(
                marketCoins,
                CoinSortComparator(CoinSortComparator.SortMode.Price_down, false)
            )

            5 -> Collections.sort(
                marketCoins,
                CoinSortComparator(CoinSortComparator.SortMode.Change_up, false)
            )

            6 -> Collections.sort(
                marketCoins,
                CoinSortComparator(CoinSortComparator.SortMode.Change_down, false)
            )

            else -> {}
        }
    }

    /**
     * Dismisses the loading dialog if one was ever created, and stops the pull-to-refresh spinner
     * only if it is spinning.
     */
    private fun hideLoading() {
        if (loadingDialog != null){
            loadingDialog!!.dismiss()
        }
        binding?.swipeRefreshLayout?.let {
            if (it.isRefreshing){
                it.isRefreshing = false
            }
        }
    }

    /**
     * Does nothing when logged out. When `MarketUtils.unitRefreshing` is set, it reads the cached
     * list directly; otherwise it fetches portfolios first and then reads the cache.
     * `onPullRefresh` clears the flag, so a pull always takes the network path.
     */
    private fun refreshCollect() {
        if (!AppPrefs.isLogin()) {
            return
        }
        scope.launch(Dispatchers.IO) {
            LogUtils.d("collectionmarketFragment刷新收藏")
            if (MarketUtils.unitRefreshing) {
                val sss = System.currentTimeMillis()
                val marketCoins = MarketCoinCache.getCoinList(true)
                LogUtils.d("CollectMarket2Fragment====refreshCollectCoin2==" + (System.currentTimeMillis() - sss))
                // Called from the IO dispatcher; `sortMarkets` launches its adapter update on the
                // main scope itself.
                sortMarkets(Market2Fragment.sortState, true, marketCoins)
            } else {
                ApiRegistry.apiService.fetchPortfolios(object : ApiRegistry.ResponseListener<PortfoliosBean>{
                    override fun onError(error: ResultError) {
                        // The callback's thread is not fixed here, so work is relaunched on the
                        // main scope before touching the UI.
                        scope.launch{
                            ApiRegistry.errorHandler.showErrorMessage(error.code, error.message)
                            // Even on a failed fetch, the cached list is still sorted and shown.
                            sortMarkets(Market2Fragment.sortState, true, MarketCoinCache.getCoinList(true))
                            hideLoading()
                        }
                    }

                    override fun onSuccess(bean: PortfoliosBean?) {
                        scope.launch {
                            // Stops the spinner before sorting, because `sortMarkets` returns
                            // early while `swipeRefreshLayout.isRefreshing` is true.
                            hideLoading()
                            withContext(Dispatchers.IO){
                                // With a null bean or null `markets`, nothing is sorted and the
                                // list stays as it was.
                                if (bean != null && bean.markets != null) {
                                    sortMarkets(Market2Fragment.sortState, true, MarketCoinCache.getCoinList(true))
                                }
                            }
                        }
                    }
                })
            }
        }
    }

    /**
     * Switches between the list and the login prompt based on login state; the event handlers
     * treat a visible `llUnloginContainer` as logged out. Each view is written only when its
     * visibility actually changes.
     */
    private fun updateVisibility() {
        binding?.let {
            if (AppPrefs.isLogin()) {
                it.llUnloginContainer.let { v ->
                    if (v.visibility != View.GONE) {
                        v.visibility = View.GONE
                    }
                }
                it.swipeRefreshLayout.let { v ->
                    if (v.visibility != View.VISIBLE) {
                        v.visibility = View.VISIBLE
                    }
                }
            } else {

                it.swipeRefreshLayout.let { v ->
                    if (v.visibility != View.GONE) {
                        v.visibility = View.GONE
                    }
                }
                it.llUnloginContainer.let { v ->
                    if (v.visibility != View.VISIBLE) {
                        v.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    private fun showLoadingDialog() {
        // Cancelable dialog; the field keeps only this instance, replacing any earlier one.
        loadingDialog = NewLoadingDialog.newInstanceCancelable(true)
        loadingDialog?.showDialog(fragmentManager)
    }

    /**
     * Wires pull-to-refresh to `onPullRefresh` and makes the login prompt open `LoginActivity`,
     * then builds the list.
     */
    override fun initView() {
        binding?.let {
            updateVisibility()
            it.swipeRefreshLayout.setColorSchemeResources(R.color.loading_swipe_refresh_circle)
            it.swipeRefreshLayout.setOnRefreshListener {
                onPullRefresh()
            }

            setOnClick(it.llUnloginContainer) {
                activity?.let { a -> LoginActivity.start(a) }
            }
        }
        initRecycleView()
    }

    override fun initData() {
        // Clears `stopped` before refreshing; the resulting sort still needs `visible` to be true
        // to pass `shouldRefresh`.
        stopped = false
        refreshCollect()
    }

    override fun createBinding(inflater: LayoutInflater): FragmentCollectMarketBinding {
        return FragmentCollectMarketBinding.inflate(inflater)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        activity = context as Activity
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling the scope drops pending sorts and any coroutines that network callbacks
        // launch after this point.
        scope.cancel()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        visible = !hidden
        // Before the list exists, only the visibility flag is recorded.
        if (!initialized) {
            return
        }

        if (!hidden) {
            refreshCollect()
        }
    }

    /**
     * All three conditions must hold. For example, a visible fragment while the user drags
     * (`scrollState` 1) gives false, so rows are not reordered under the finger.
     */
    private fun shouldRefresh(): Boolean {
        return !stopped && visible && isScrollIdle
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMarketsUpdateTag(event: MarketsUpdateTagEvent) {
        if (binding == null ) return
        // Tag 1 with the login prompt hidden re-sorts the adapter's current data in place (null
        // list argument).
        if (binding!!.llUnloginContainer.visibility != View.VISIBLE && event.tag == 1) {
            sortMarkets(Market2Fragment.sortState, true, null)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMsgEvent(eventBus: MessageEvent) {
        if (binding == null || binding!!.llUnloginContainer.visibility == View.VISIBLE) return
        // Type 12 means the sort state may have changed and re-sorts only when it differs, 14
        // follows a pin toggle and re-sorts, and 27 only rebinds rows.
        when (eventBus.type) {
            12 -> if (sortType != Market2Fragment.sortState) {
                sortMarkets(Market2Fragment.sortState, false, null)
            }

            14 -> sortMarkets(Market2Fragment.sortState, true, null)
            27 -> adapter.notifyDataSetChanged()
        }
    }

    override fun onResume() {
        super.onResume()
        // Acts only when an `onStop` came before, so the first `onResume` leaves loading to
        // `initData`.
        if (stopped) {
            stopped = false
            if (shouldRefresh()) {
                refreshCollect()
            }
        }
    }

    override fun onStop() {
        super.onStop()
        stopped = true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserPortfoliosEvent(event: UserPortfoliosEvent) {
        when (event.type) {
            // Type 13 is posted by this fragment after a collect or uncollect succeeds; other
            // types are ignored here.
            13 -> if (shouldRefresh()) {
                refreshCollect()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserStateEvent(userStateEvent: UserStateEvent) {
        val type = userStateEvent.type
        // Visibility is updated for every user-state event, but only type 5 triggers a reload.
        updateVisibility()
        if (type == 5) {
            refreshCollect()
        }
    }

    private fun initRecycleView() {

        val binding = binding ?: return

        // Kept false during setup so visibility callbacks do not touch the adapter before it is
        // ready.
        initialized = false
        // Exceptions thrown during child layout are caught and reported via `ErrorReporter`
        // instead of propagating.
        binding.recyclerView.layoutManager = object : LinearLayoutManager(activity) {
            override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
                try {
                    super.onLayoutChildren(recycler, state)
                } catch (e: Exception) {
                    ErrorReporter.reportCaughtException("捕捉错误6==CollecMarketFragment,typeTitle", e)
                }
            }
        }
        // The handler dispatches on the clicked view's id; `view.tag` carries the row's adapter
        // position.
        adapter = SymbolsPageRV3Adapter(activity) { view ->
            if (R.id.tv_addOptional == view.id) {
                val position = view.tag as Int
                if (adapter.dataSize > position){
                    if (AppPrefs.isLogin()) {
                        showLoadingDialog()
                        val coin = adapter.data[position]
                        // `MarketUtils.marketNames` is the local set of collected symbols; it
                        // changes only in the success callbacks, after which
                        // `UserPortfoliosEvent(13)` triggers a reload.
                        val symbol = coin?.symbol?:""
                        // 如果market中没有，则收藏，否则取消收藏
                        if (!MarketUtils.marketNames.contains(symbol)) {
                            ApiRegistry.apiService.addPortfolioMarket(symbol, object : ApiRegistry.ResponseListener<String>{
                                override fun onError(error: ResultError) {
                                    hideLoading()
                                    ToastUtils.showRes(R.string.account_063)
                                }

                                override fun onSuccess(result: String?) {
                                    MarketUtils.marketNames.add(symbol)
                                    ToastUtils.showRes(R.string.account_027)
                                    EventBus.getDefault().post(UserPortfoliosEvent(13))
                                    hideLoading()
                                }
                            })
                        } else {
                            // A symbol already in `marketNames` goes through `fetchMarketConfig`,
                            // and on success it is treated as removed.
                            ApiRegistry.apiService.fetchMarketConfig(symbol, object : ApiRegistry.ResponseListener<String>{
                                override fun onError(error: ResultError) {
                                    hideLoading()
                                    ToastUtils.showRes(R.string.toast_uncollectError)
                                }

                                override fun onSuccess(result: String?)  {
                                    MarketUtils.marketNames.remove(symbol)
                                    ToastUtils.showRes(R.string.market_007)
                                    EventBus.getDefault().post(UserPortfoliosEvent(13))
                                    hideLoading()
                                }
                            })
                        }
                    } else {
                        activity?.let { a -> LoginActivity.start(a) }
                    }
                }
                // Runs right away for any in-range position, whatever the login state or request
                // result.
                adapter.hideOptionalAt(position)
            } else if (R.id.tv_up == view.id) {
                val position = view.tag as Int
                if (adapter.dataSize > position){
                    val marketCoin = adapter.data[position]?:return@SymbolsPageRV3Adapter
                    val symbol = marketCoin.symbol
                    // Pinned symbols are stored as the concatenated `wrapSymbol` forms in
                    // `currentHost`; a match is removed (every occurrence) and a miss is appended.
                    // The new value is persisted under `pinCoins`, and `MessageEvent(14)` re-sorts
                    // the list.
                    if (MarketUtils.currentHost.contains(MarketUtils.wrapSymbol(symbol))) {
                        marketCoin.up = "0" //取消置顶
                        MarketUtils.currentHost = MarketUtils.currentHost.replace(
                            MarketUtils.wrapSymbol(symbol),
                            ""
                        )
                    } else {
                        marketCoin.up = "1" //置顶
                        MarketUtils.currentHost = MarketUtils.currentHost + MarketUtils.wrapSymbol(symbol)
                    }
                    adapter.hideOptionalAt(position)
                    EventBus.getDefault().post(MessageEvent(14))
                    AppPrefs.getInstance().putString2("pinCoins", MarketUtils.currentHost)
                }
            }
        }

        adapter.setEmptyView(R.layout.empty_tips)
        adapter.setEmptyImage(R.id.iv_emptyTips, R.drawable.ic_optional_null)
        // 空列表提示中的添加按钮
        val tvEmpty = adapter.findEmptyViewById(R.id.tv_emptyTips) as TextView
        tvEmpty.text = resources.getString(R.string.emptyAddOptional)
        tvEmpty.setBackgroundResource(R.drawable.shape_solid_btn90)
        tvEmpty.setTextColor(resources.getColor(R.color.colorWhite))
        tvEmpty.setPadding(
            CommonUtils.dpToPx(activity, 50F),
            CommonUtils.dpToPx(activity, 5F),
            CommonUtils.dpToPx(activity, 50F),
            CommonUtils.dpToPx(activity, 5F)
        )
        // Posts `UserPortfoliosEvent(4)`, a type this fragment's own handler ignores.
        tvEmpty.setOnClickAction { EventBus.getDefault().post(UserPortfoliosEvent(4)) }

        // While a row is long-press selected, a tap only deselects it, even on another row. For
        // example, with `selectedPosition` 3, tapping row 5 hides row 3 and does not expand row 5.
        // Otherwise the tap toggles the row's pair view.
        adapter.setOnItemClickListener { view: View, position: Int ->
            val size = adapter.dataSize
            // If `selectedPosition` is beyond the current data size, nothing happens and the
            // selection is kept.
            if (selectedPosition != -1) {
                if (size > selectedPosition) {
                    val marketCoin = adapter.data[selectedPosition]
                    marketCoin?.isShow = false
                    adapter.notifyDataChanged(selectedPosition)
                    selectedPosition = -1
                }
            } else if (size > position) {
                val marketCoin = adapter.data[position]
                marketCoin?.let {
                    it.isShowPair = (!it.isShowPair)
                    if (it.isShowPair) {
                        expandedPositions.add(position)
                    } else {
                        expandedPositions.remove(position)
                    }
                    // For the last row, a small scroll nudge and `scrollToPosition` bring the
                    // expanded content into view before a full rebind.
                    if (position == size - 1) {
                        binding.recyclerView.scrollBy(0, -10)
                        binding.recyclerView.scrollToPosition(position)
                        adapter.notifyDataSetChanged()
                    } else {
                        val manager = binding.recyclerView.layoutManager as LinearLayoutManager
                        //获取界面上最后一个可见位置
                        val index = manager.findLastVisibleItemPosition()
                        // If the tapped row is at or next to the last visible one, the next row is
                        // scrolled in so the expansion shows. For example, with the last visible
                        // index 9, tapping row 8 scrolls to position 9.
                        if (position >= index - 1) {
                            binding.recyclerView.scrollToPosition(position + 1)
                        }
                        adapter.notifyDataChanged(position)
                    }
                }
            }
        }
        // Moves the selection to the pressed row and clears the previous one; pressing the
        // already-selected row changes nothing. Returning true consumes the long press.
        adapter.setOnItemLongClickListener { view: View, position: Int ->
            if (adapter.data != null) {
                if (selectedPosition != position) {
                    if (selectedPosition != -1) {
                        if (adapter.dataSize > selectedPosition) {
                            val marketCoin = adapter.data[selectedPosition]
                            marketCoin?.isShow = false
                            adapter.notifyDataChanged(selectedPosition)
                        }
                    }
                    if (adapter.dataSize > position){
                        selectedPosition = position
                        val marketCoin = adapter.data[position]
                        marketCoin?.isShow = true
                        adapter.notifyDataChanged(selectedPosition)
                    }
                }
            }
            true
        }

        // Reset so `shouldRefresh` treats the new list as idle until a scroll begins.
        scrollState = RecyclerView.SCROLL_STATE_IDLE
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                scrollState = newState
                // Any scroll clears the selection; `hideOptionalAt` is posted so it runs after the
                // current scroll callback.
                if (scrollState > 0 && selectedPosition != -1) {
                    val position = selectedPosition
                    selectedPosition = -1
                    recyclerView.post { adapter.hideOptionalAt(position) }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
            }
        })
        binding.recyclerView.adapter = adapter
        // Visibility callbacks may now use the adapter, and any leftover sorting flag is reset.
        initialized = true
        sorting.set(false)

    }

    /**
     * 下拉更新
     */
    private fun onPullRefresh() {
        // Forces `refreshCollect` onto the portfolio fetch instead of the cached path.
        MarketUtils.unitRefreshing = false
        refreshCollect()
    }

    /**
     * When shown, reloads the list; when hidden, clears the long-press selection and collapses
     * every expanded row.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        visible = isVisibleToUser
        if (!initialized) {
            return
        }

        if (isVisibleToUser) { // 可见时
            refreshCollect()
        } else { // 不可见时
            if (selectedPosition != -1) {
                val position = selectedPosition
                selectedPosition = -1
                binding!!.recyclerView.post { adapter.hideOptionalAt(position) }
            }

            if (expandedPositions.isNotEmpty()) {
                scope.launch {
                    // Flags are reset on the IO dispatcher, and the rebind happens back on the
                    // main scope after `withContext` returns.
                    withContext(Dispatchers.IO) {
                        val size = adapter.dataSize
                        for (position in expandedPositions) {
                            if (size > position) {
                                adapter.data[position]?.isShowPair = false
                            }
                        }
                        expandedPositions.clear()
                    }
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Returns without sorting if `shouldRefresh` fails, the user is logged out, the spinner is
     * refreshing, or another sort is running. A null list re-sorts the adapter's own data in place
     * and then rebinds; a given list is sorted and then set as the adapter's data.
     */
    private fun sortMarkets(
        type: Int,
        showSwipeRefresh: Boolean,
        marketCoins: List<MarketCoin>?
    ) {
        LogUtils.d("CollectMarketFragment====sortMarkets刷新-------")
        if (!shouldRefresh() || !AppPrefs.isLogin()) {
            LogUtils.d("CollectMarketFragment====sortMarkets刷新-------1")
            return
        }
        if (binding!= null && binding!!.swipeRefreshLayout.isRefreshing) {
            LogUtils.d("CollectMarketFragment====sortMarkets刷新-------2")
            return
        }
        if (sorting.get()){
            LogUtils.d("CollectMarketFragment====sortMarkets刷新-------3")
            return
        }
        // Set before launching and cleared at the end of the coroutine, so overlapping calls
        // during a sort return early.
        sorting.set(true)
        LogUtils.d("CollectMarketFragment====sortMarkets刷新")
        scope.launch {
            withContext(Dispatchers.IO){
                try {
                    if (marketCoins == null) {
                        sortList(type, adapter.data)
                    } else {
                        sortList(type, marketCoins)
                    }
                } catch (e: Exception) {
                    LogUtils.e("CollectMarketFragment,sortList,并发错误" + e.message)
                }
            }
            if (marketCoins == null) {
                // When the adapter has no data, an empty list is set so the empty view with the
                // add button appears.
                if (adapter.data == null) {
                    adapter.setData(Collections.emptyList<MarketCoin>())
                } else {
                    adapter.notifyDataSetChanged()
                }
            } else {
                adapter.setData(marketCoins)
            }
            sorting.set(false)
        }
    }
}
