/*
 * Shows a six-page wallet screen and keeps the account maps and their USD totals in MarketUtils up
 * to date. loadWalletAssets fetches the wallet, passes each account type through saveAccountAssets
 * into its map and cached total, then posts AssetEvent(31). A MarketsUpdateEvent runs
 * recalculateTotals on a background thread, which reprices the five held maps from MarketCoinCache
 * and posts AssetEvent(152). initData, onResume and onHiddenChanged decide whether to reload from
 * which maps are still null. Flags stop a second load or recalculation from starting while one is
 * running.
 */
package cn.com.eldaria.hotbit.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import cn.com.eldaria.hotbit.MainActivity
import cn.com.eldaria.hotbit.R
import cn.com.eldaria.hotbit.activity.RechargeAndWithdrawalHistoryActivity
import cn.com.eldaria.hotbit.activity.TransferAsset2Activity
import cn.com.eldaria.hotbit.analytics.AnalyticsTracker
import cn.com.eldaria.hotbit.android.bean.event.AssetEvent
import cn.com.eldaria.hotbit.android.bean.event.MarketsUpdateEvent
import cn.com.eldaria.hotbit.android.bean.event.TransferEvent
import cn.com.eldaria.hotbit.android.bean.event.UpdateFinancialAssetEvent
import cn.com.eldaria.hotbit.android.bean.event.UserStateEvent
import cn.com.eldaria.hotbit.android.bean.financial.AssetBean
import cn.com.eldaria.hotbit.android.bean.wallet.WalletAsset
import cn.com.eldaria.hotbit.android.network.http.response.ResultError
import cn.com.eldaria.hotbit.android.ui.activity.SearchCoin2Activity
import cn.com.eldaria.hotbit.asset.summary.MarketCoinCache
import cn.com.eldaria.hotbit.asset.summary.MarketUtils
import cn.com.eldaria.hotbit.base.Base2Fragment
import cn.com.eldaria.hotbit.contract.api.ApiRegistry
import cn.com.eldaria.hotbit.databinding.FragmentWallet3Binding
import cn.com.eldaria.hotbit.db.DbHelper
import cn.com.eldaria.hotbit.model.UserAccountsListEntity
import cn.com.eldaria.hotbit.net.socket.rx.transform.ResultSubscriber
import cn.com.eldaria.hotbit.util.BottomDialogUtils
import cn.com.eldaria.hotbit.util.DecimalUtils
import cn.com.eldaria.hotbit.util2.LogUtils
import cn.com.eldaria.hotbit.util.IntentFactory
import com.google.android.material.tabs.TabLayout
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.math.BigDecimal
import java.util.concurrent.atomic.AtomicBoolean

class Wallet3Fragment : Base2Fragment<FragmentWallet3Binding>() {
    /**
     * Set in onAttach and used as the Context for intents, dialogs and runOnUiThread.
     */
    private var activity: MainActivity? = null
    private var pagerAdapter: FragmentPagerAdapter? = null
    /**
     * Index of the shown page. It starts from the "position" argument in initView and changes in
     * onPageSelected and onTransferEvent.
     */
    private var currentPosition = 0
    /**
     * Millisecond time of the last fetchAssets call from onHiddenChanged, which makes a repeat
     * refresh wait at least 5 seconds.
     */
    private var lastRefreshTime = 0L
    /**
     * Guards only loadFinancialAssets and is cleared on both success and error.
     */
    private var requesting = false //本地请求lock
    var tabIndex = 0
    private val titles = arrayListOf<String>()
    private var pages = mutableListOf<Fragment>()
    /**
     * Keeps 8 until initView reads the BTC display precision from the database.
     */
    var btcPrecision: Int = 8

    /**
     * True while fetchWalletAssets is in flight, so later loadWalletAssets calls return at once.
     * Both callbacks clear it.
     */
    private val assetLoading = AtomicBoolean(false)

    /**
     * True for the length of recalculateTotals, so a call that overlaps one already running
     * returns without work.
     */
    private var refreshing = AtomicBoolean(false)

    /**
     * Reprices accountsBySymbol into cachedUsdtRate and cryptoAccounts into cachedBtcRate. Each
     * coin is worth price times (available + freeze). A null map leaves its total as it was, and
     * an empty map gives 0.0. Example: 10 units at 2 and 1 unit at 3 give 23.0. If the second
     * price is negative, the total ends as null.
     */
    private fun calculateUsdtTotals() {
        if (MarketUtils.accountsBySymbol != null) {
            MarketUtils.cachedUsdtRate = 0.0
            if (MarketUtils.accountsBySymbol!!.isNotEmpty()) {
                for ((key, value) in MarketUtils.accountsBySymbol!!) {
                    // The price lookup below reads name, so name is first set from the map key.
                    value.name = key
                    val price = MarketCoinCache.getUsdPrice(value.name)
                    // A negative price makes the whole total unknown. -1.0 is kept as a marker so
                    // the guard further down skips later additions, and this coin counts as 0.0.
                    // The loop still goes on, so every other coin gets its own sumUSDT.
                    if (price < 0) {
                        MarketUtils.cachedUsdtRate = -1.0
                        value.sumUSDT = 0.0
                        continue
                    }
                    value.sumUSDT =
                        price * (value.available.toDouble() + value.freeze.toDouble())
                    if (MarketUtils.cachedUsdtRate != -1.0) {
                        MarketUtils.cachedUsdtRate = MarketUtils.cachedUsdtRate!! + value.sumUSDT
                    }
                }
            }
            // The marker becomes null. A null total therefore means some coin had no usable price,
            // while 0.0 means an empty map.
            if (MarketUtils.cachedUsdtRate == -1.0) {
                MarketUtils.cachedUsdtRate = null
            }
        }
        // Same pricing and marker rule as above, written to cachedBtcRate.
        if (MarketUtils.cryptoAccounts != null) {
            MarketUtils.cachedBtcRate = 0.0
            if (MarketUtils.cryptoAccounts!!.isNotEmpty()) {
                for ((key, value) in MarketUtils.cryptoAccounts!!) {
                    value.name = key
                    val price = MarketCoinCache.getUsdPrice(value.name)
                    if (price < 0) {
                        MarketUtils.cachedBtcRate = -1.0
                        value.sumUSDT = 0.0
                        continue
                    }
                    value.sumUSDT =
                        price * (value.available.toDouble() + value.freeze.toDouble())
                    if (MarketUtils.cachedBtcRate != -1.0) {
                        MarketUtils.cachedBtcRate = MarketUtils.cachedBtcRate!! + value.sumUSDT
                    }
                }
            }
            if (MarketUtils.cachedBtcRate == -1.0) {
                MarketUtils.cachedBtcRate = null
            }
        }
    }

    /**
     * Builds a new map from one account type in the response. It keeps only coins whose total is
     * above zero and sets each coin's name and display precision. The BigDecimal sum of their USD
     * values becomes that type's cached total. A null map stores an empty map and 0.0. A coin
     * without a price stays in the map with sumUSDT 0.0 and is left out of the sum; no null marker
     * is set here.
     */
    private fun saveAccountAssets(
        type: String,
        map: Map<String, UserAccountsListEntity.DataEntity>?
    ) {
        val temp: MutableMap<String, UserAccountsListEntity.DataEntity> = HashMap()
        var sum = BigDecimal("0")
        if (map != null) {
            for (key in map.keys) {
                val value = map[key]
                if (value != null) {
                    value.name = key
                    value.prec_show = DbHelper.getDBInstance().getCoinPrecShow(key)
                    val total: BigDecimal
                    // For CONTRACT accounts, marginBalance replaces available and is the whole
                    // total. Other types add available and freeze.
                    if (type == TYPE_CONTRACT) {
                        value.available = value.marginBalance
                        total = BigDecimal(value.marginBalance)
                    } else {
                        total = DecimalUtils.add3(value.available, value.freeze)
                    }
                    // Example: available 1.5 and freeze 0.5 give a total of 2. At a price of 3,
                    // sumUSDT is 6.0 and is added to sum. A coin whose total is 0 is dropped.
                    if (total.compareTo(BigDecimal("0")) > 0) {
                        val price: Double = MarketCoinCache.getUsdPrice(key)
                        if (price < 0) {
                            value.sumUSDT = 0.0
                        } else {
                            value.sumUSDT = price * total.toDouble()
                            sum = DecimalUtils.add3(sum.toString(), value.sumUSDT.toString())
                        }
                        temp[key] = value
                    }
                }
            }
        }
        // The server's account type picks the target map. A type with no branch here, such as
        // TYPE_MARGIN, is built and then dropped without being stored.
        when (type) {
            TYPE_SPOT -> {
                MarketUtils.accountsBySymbol = temp
                MarketUtils.cachedUsdtRate = sum.toDouble()
            }
            TYPE_CARD -> {
                MarketUtils.marginAccounts = temp
                MarketUtils.cachedEtfRate = sum.toDouble()
            }
            TYPE_INVEST -> {
                MarketUtils.fiatAccounts = temp
                MarketUtils.cachedEthRate = sum.toDouble()
            }
            "FUTURES", TYPE_CONTRACT -> {
                MarketUtils.otcAccounts = temp
                MarketUtils.cachedTrxRate = sum.toDouble()
            }
            TYPE_ETF -> {
                MarketUtils.cryptoAccounts = temp
                // Adds a zero-balance USDT entry when none survived the filter above, so this map
                // always holds USDT.
                if (MarketUtils.cryptoAccounts?.get("USDT") == null) {
                    val usdtAccount = UserAccountsListEntity.DataEntity("USDT", "0", "0")
                    usdtAccount.prec_show = DbHelper.getDBInstance().getCoinPrecShow("USDT")
                    usdtAccount.sumUSDT = 0.0
                    MarketUtils.cryptoAccounts?.put("USDT", usdtAccount)
                }
                MarketUtils.cachedBtcRate = sum.toDouble()
            }
        }
    }

    /**
     * Prices a map the same way the loops above do, but a coin without a price only adds nothing.
     * The result is null only for a null map and 0.0 for an empty one.
     */
    private fun sumUsdtValues(map: Map<String, UserAccountsListEntity.DataEntity>?): Double? {
        var sum: Double? = null
        if (map != null) {
            sum = 0.0
            if (map.isNotEmpty()) {
                for ((key, value) in map) {
                    value.name = key
                    val price = MarketCoinCache.getUsdPrice(value.name)
                    if (price < 0) {
                        value.sumUSDT = 0.0
                        continue
                    }
                    value.sumUSDT = price * (value.available.toDouble() + value.freeze.toDouble())
                    sum = sum!! + value.sumUSDT
                }
            }
        }
        return sum
    }

    /**
     * Runs from the ASYNC subscriber. It reprices, in place, every map already loaded and skips
     * the null ones. Then it posts AssetEvent(152) so listeners read the new totals.
     */
    private fun recalculateTotals() {
        if (refreshing.get()) return
        refreshing.set(true)

        calculateUsdtTotals()
        // fiatAccounts feeds cachedEthRate under the same negative-price marker rule.
        if (MarketUtils.fiatAccounts != null) {
            MarketUtils.cachedEthRate = 0.0
            if (MarketUtils.fiatAccounts!!.isNotEmpty()) {
                for ((key, value) in MarketUtils.fiatAccounts!!) {
                    value.name = key
                    val price = MarketCoinCache.getUsdPrice(value.name)
                    if (price < 0) {
                        MarketUtils.cachedEthRate = -1.0
                        value.sumUSDT = 0.0
                        continue
                    }
                    value.sumUSDT =
                        price * (value.available.toDouble() + value.freeze.toDouble())
                    if (MarketUtils.cachedEthRate != -1.0) {
                        MarketUtils.cachedEthRate = MarketUtils.cachedEthRate!! + value.sumUSDT
                    }
                }
            }
            if (MarketUtils.cachedEthRate == -1.0) {
                MarketUtils.cachedEthRate = null
            }
        }

        // marginAccounts feeds cachedEtfRate under the same marker rule.
        if (MarketUtils.marginAccounts != null) {
            MarketUtils.cachedEtfRate = 0.0
            if (MarketUtils.marginAccounts!!.isNotEmpty()) {
                for ((key, value) in MarketUtils.marginAccounts!!) {
                    value.name = key
                    val price = MarketCoinCache.getUsdPrice(value.name)
                    if (price < 0) {
                        MarketUtils.cachedEtfRate = -1.0
                        value.sumUSDT = 0.0
                        continue
                    }
                    value.sumUSDT =
                        price * (value.available.toDouble() + value.freeze.toDouble())
                    if (MarketUtils.cachedEtfRate != -1.0) {
                        MarketUtils.cachedEtfRate = MarketUtils.cachedEtfRate!! + value.sumUSDT
                    }
                }
            }
            if (MarketUtils.cachedEtfRate == -1.0) {
                MarketUtils.cachedEtfRate = null
            }
        }

        // otcAccounts is summed without the marker rule, so cachedTrxRate becomes null only when
        // the map is null.
        val bd = sumUsdtValues(MarketUtils.otcAccounts)
        MarketUtils.cachedTrxRate = bd

        // Posted only after all five totals have been written.
        EventBus.getDefault().post(AssetEvent(152))

        refreshing.set(false)
    }

    /**
     * Makes six titles, and the adapter's page count comes from titles, so pages must be kept the
     * same length. Page 0 is Wallet3ChildrenFragment. Pages 1 to 5 are Wallet3Children2Fragment,
     * each given its own index. The adapter returns the same stored instances through
     * childFragmentManager.
     */
    private fun setupViewPager() {
        titles.clear()
        titles.add(this.getString(R.string.wallet_overview))
        titles.add(this.getString(R.string.wallet_account_funding))
        titles.add(this.getString(R.string.funds_077))
        titles.add(this.getString(R.string.ETF_07))
        titles.add(this.getString(R.string.futures_title))
        titles.add(this.getString(R.string.Investment_001))


        pages.clear()
        titles.indices.forEach {
            pages.add(when(it) {
                0-> Wallet3ChildrenFragment.newInstance()
                else->  Wallet3Children2Fragment.newInstance(it)
            })
        }
        binding?.viewPager?.adapter = object : FragmentPagerAdapter(childFragmentManager) {
            override fun getItem(position: Int): Fragment {
                return pages[position]
            }

            override fun getPageTitle(position: Int): CharSequence? {
                return titles[position]
            }

            override fun getCount(): Int {
                return titles.size
            }
        }
    }


    override fun createBinding(layoutInflater: LayoutInflater): FragmentWallet3Binding {
        return FragmentWallet3Binding.inflate(layoutInflater)
    }

    override fun initView() {
        // requireArguments throws if the fragment was made without arguments; newInstance always
        // sets them.
        currentPosition = requireArguments().getInt("position", 0)
        this.btcPrecision = DbHelper.getDBInstance().getCoinPrecShow("BTC")
        setupViewPager()
        binding?.also { binding ->
            binding.tabLayout.tabMode = TabLayout.MODE_SCROLLABLE
            // The tabs take their labels from the adapter's getPageTitle.
            binding.tabLayout.setupWithViewPager(binding.viewPager)
            binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {}
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                override fun onPageSelected(position: Int) {
                    currentPosition = position
                }
            })
            // Keeps up to two pages on each side of the shown one alive.
            binding.viewPager.offscreenPageLimit = 2
            // Set after the adapter exists, so the saved position can be selected.
            binding.viewPager.currentItem = currentPosition
            val size = binding.tabLayout.tabCount
            for (i in 0..size) {
                // Each tab's view gets a long-click listener that consumes the press.
                binding.tabLayout.getTabAt(i)?.view?.setOnLongClickListener { v: View ->
                    onTabLongClick(v)
                }
            }
        }
    }

    /**
     * Skips the load when four maps are cached. otcAccounts is not part of this check.
     */
    override fun initData() {
        if (MarketUtils.accountsBySymbol != null && MarketUtils.fiatAccounts != null &&
            MarketUtils.cryptoAccounts != null && MarketUtils.marginAccounts != null
        ) return
        loadWalletAssets()
    }

    // Consumes long clicks on tabs
    private fun onTabLongClick(v: View): Boolean {
        return true
    }

    /**
     * checkBindAndLoad gets true as its third argument only for type 6. On success it opens
     * SearchCoin2Activity with the type as the "type" extra. Errors are ignored.
     */
    fun openSearchCoin(type: Int) {
        val realType = type
        ApiRegistry.socketService.checkBindAndLoad(
            true, activity,
            (realType == 6), object : ApiRegistry.ResponseListener<String> {
                override fun onSuccess(data: String?) {
                    startActivity(
                        Intent(
                            activity,
                            SearchCoin2Activity::class.java
                        ).putExtra("type", type)
                    )
                }

                override fun onError(error: ResultError?) {}
            })
    }


    /**
     * Accepts only indexes 1 to titles.size - 1. For example, 3 shows the ETF page, while 0 and 6
     * are ignored, so this cannot select the overview.
     */
    fun setCurrentTab(i: Int) {
        binding?.also {
            if (i in 1 until titles.size) {
                it.viewPager.currentItem = i
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host is not a MainActivity.
        activity = context as MainActivity?
    }

    override fun onResume() {
        super.onResume()
        // Back from a screen that dropped cached maps (a transfer drops the futures and financial ones), the shown
        // wallet loads them again as it does when its tab is shown.
        if (!isHidden && (MarketUtils.accountsBySymbol == null || MarketUtils.fiatAccounts == null || MarketUtils.cryptoAccounts == null)) loadWalletAssets()
    }

    /**
     * Passes the change to the page now shown. Any exception, such as an index outside pages, is
     * logged and swallowed.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        binding?.also {
            try {
                pages.get(index = it.viewPager.currentItem).onHiddenChanged(hidden)
            } catch (e: Exception) {
                LogUtils.logError("MarketFragment报错了")
            }
        }
        // When shown, a missing core map triggers a full load. If only marginAccounts is missing,
        // assets are fetched over the socket. Otherwise a refresh runs only if more than 5 seconds
        // have passed, so being shown again 3 seconds after a fetch sends nothing, and after 6
        // seconds it fetches again.
        if (!hidden) {
            AnalyticsTracker.onPageStart("asset")
            if (MarketUtils.accountsBySymbol == null || MarketUtils.fiatAccounts == null || MarketUtils.cryptoAccounts == null) {
                loadWalletAssets()
            } else if (MarketUtils.marginAccounts == null) {
                lastRefreshTime = System.currentTimeMillis()
                ApiRegistry.socketRequester.fetchAssets(true)
            } else if (System.currentTimeMillis() - lastRefreshTime > 5 * 1000) {
                lastRefreshTime = System.currentTimeMillis()
                ApiRegistry.socketRequester.fetchAssets(true)
            }
        } else {
            AnalyticsTracker.onPageEnd("asset")
        }
    }

    /**
     * ASYNC delivery runs the recalculation off the main thread.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    fun onMarketsUpdate(event: MarketsUpdateEvent) {
        recalculateTotals()
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTransferEvent(event: TransferEvent) {
        // Type 3 switches to the ETF page (index 3) unless it is already shown.
        if (event.type == 3) {
            if (currentPosition != TAB_ETF) {
                currentPosition = TAB_ETF
                binding?.viewPager?.currentItem = currentPosition
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserStateEvent(event: UserStateEvent) {
        // Only type 5 reloads the wallet.
        if (event.type == 5) {
            loadWalletAssets()
        }
    }

    /**
     * The returned data is not used. Success only posts UpdateFinancialAssetEvent(28).
     */
    fun loadFinancialAssets() {
        if (requesting) return
        requesting = true
        ApiRegistry.resultHandler.getAssets(object : ApiRegistry.ResponseListener<Map<String, AssetBean>> {
            override fun onError(error: ResultError) {
                requesting = false
            }

            override fun onSuccess(data: Map<String, AssetBean>?) {
                requesting = false
                EventBus.getDefault()
                    .post(UpdateFinancialAssetEvent(28))
            }
        })
    }
    fun openRechargeHistory() {
        startActivity(Intent(activity, RechargeAndWithdrawalHistoryActivity::class.java))
    }

    fun openTransfer() {
        startActivity(Intent(activity, TransferAsset2Activity::class.java))
    }


    fun showProgress() {
        // Visibility is changed only when it differs, and a null binding makes this a no-op.
        if (this.binding?.includeLoading?.layoutLoading?.visibility != View.VISIBLE) {
            this.binding?.includeLoading?.layoutLoading?.visibility = View.VISIBLE
        }
    }

    fun hideProgress() {
        if (binding?.includeLoading?.layoutLoading?.visibility != View.GONE) {
            binding?.includeLoading?.layoutLoading?.visibility = View.GONE
        }
    }

    /**
     * showError decides whether a failure is shown to the user, through the activity's UI thread.
     * Both outcomes clear assetLoading and post AssetEvent(31), so listeners also refresh after a
     * failure.
     */
    fun loadWalletAssets(showError: Boolean = false) {
        if (assetLoading.get()) return
        assetLoading.set(true)
        ApiRegistry.apiService.fetchWalletAssets(object : ResultSubscriber.Callback2<List<WalletAsset>>() {

            override fun onError2(error: ResultError?) {
                if (showError && error != null) {
                    activity?.runOnUiThread { ApiRegistry.errorHandler.showErrorMessage(error.code, error.message) }
                }
                assetLoading.set(false)
                EventBus.getDefault().post(AssetEvent(31))
            }

            override fun onNext2(data: List<WalletAsset>?) {
                // Each entry's accountType picks its map. A type absent from the response keeps
                // its earlier map.
                data?.forEach {
                    saveAccountAssets(it.accountType, it.assetBalance)
                }
                assetLoading.set(false)
                EventBus.getDefault().post(AssetEvent(31))
            }
        })
    }

    /**
     * The dialog appears only when show is true, queryBalance(false) reports no login and there is
     * no network. It also hides the loading view first.
     */
    fun checkLoginForSearch(show: Boolean = false) {
        val hasLogin: Boolean = ApiRegistry.socketRequester.queryBalance(false)
        if (show && !hasLogin && !IntentFactory.isNetworkConnected(activity)) {
            hideProgress()
            BottomDialogUtils.showContentDialog(activity, getString(R.string.common_015))
        }
    }

    /**
     * Same rule as checkLoginForSearch, using queryCserverBalance.
     */
    fun checkLoginForTransfer(show: Boolean = false) {
        val hasLogin: Boolean = ApiRegistry.socketRequester.queryCserverBalance(false)
        if (show && !hasLogin && !IntentFactory.isNetworkConnected(activity)) {
            hideProgress()
            BottomDialogUtils.showContentDialog(activity, getString(R.string.common_015))
        }
    }

    /**
     * The TAB values match the title order in setupViewPager. The TYPE strings are matched against
     * accountType in saveAccountAssets.
     */
    companion object {
        // 资产页面各tab

        // 总览
        const val TAB_OVERVIEW = 0

        // 账户
        const val TAB_ACCOUNT = 1

        // 资金
        const val TAB_FUNDS = 2

        /**
         * Used by onTransferEvent to jump to this page.
         */
        const val TAB_ETF = 3

        // 期货 合约钱包
        const val TAB_FUTURES = 4

        // 投资账户
        const val TAB_INVESTMENT = 5

        // 现货账户
        const val TYPE_SPOT = "SPOT"

        // 融资账户
        const val TYPE_MARGIN = "MARGIN"

        /**
         * Accounts of this type fill marginAccounts and cachedEtfRate.
         */
        const val TYPE_CARD = "CARD"

        //投资账户
        const val TYPE_INVEST = "INVEST"

        //ETF
        const val TYPE_ETF = "ETF"

        //期货
        const val TYPE_CONTRACT = "CONTRACT"

        /**
         * Stores the start page under "position", which initView reads.
         */
        fun newInstance(position: Int = 0): Wallet3Fragment {
            val fragment = Wallet3Fragment()
            val args = Bundle()
            args.putInt("position", position)
            fragment.arguments = args
            return fragment
        }
    }
}
