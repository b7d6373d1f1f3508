/*
 * Builds the home screen of the main activity: a pull-to-refresh list whose inflated header holds
 * a banner, a grid of shortcut items, a top-pairs row, a maintenance panel and a tab bar, with a
 * second floating tab bar that appears once the header has mostly scrolled away. Data comes in
 * through ApiRegistry socket callbacks and EventBus subscribers, which either update views
 * directly or launch work on the activity's coroutineScope. The list contents are rebuilt from the
 * shared MarketUtils.marketsByName map by ranking, filtering and choosing one preferred quote per
 * coin. A maintenance check runs before market refreshes. Only one refresh runs at a time, guarded
 * by the static marketsLock and by the AtomicBoolean flags.
 */
package cn.com.eldaria.hotbit.fragment

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import cn.com.eldaria.hotbit.MainActivity
import cn.com.eldaria.hotbit.R
import cn.com.eldaria.hotbit.activity.ExchangeAssetsActivity
import cn.com.eldaria.hotbit.activity.LoginActivity
import cn.com.eldaria.hotbit.adapter.HomeMoreAdapter
import cn.com.eldaria.hotbit.adapter.HomeToppairsRVAdapter
import cn.com.eldaria.hotbit.adapter.SymbolsPageRVAdapter
import cn.com.eldaria.hotbit.android.bean.BannerBean
import cn.com.eldaria.hotbit.android.bean.MaintainNew
import cn.com.eldaria.hotbit.android.bean.PublicInfoBean
import cn.com.eldaria.hotbit.android.bean.SysConfigBean
import cn.com.eldaria.hotbit.android.bean.event.Maintenance2Event
import cn.com.eldaria.hotbit.android.bean.event.MarketsUpdateEvent
import cn.com.eldaria.hotbit.android.bean.event.StateUpdateEvent
import cn.com.eldaria.hotbit.android.bean.event.UserStateEvent
import cn.com.eldaria.hotbit.android.bean.home.MoreItem
import cn.com.eldaria.hotbit.android.hotdrop.HotDropActivity
import cn.com.eldaria.hotbit.android.network.http.response.ResultError
import cn.com.eldaria.hotbit.android.ui.activity.InviteFriends2Activity
import cn.com.eldaria.hotbit.android.ui.activity.ParachainAuctionActivity
import cn.com.eldaria.hotbit.android.ui.activity.VoteActivityActivity
import cn.com.eldaria.hotbit.android.ui.shuangdan.ShuangdanActivity
import cn.com.eldaria.hotbit.android.ui.widget.RoundedCornersTransform
import cn.com.eldaria.hotbit.android.webview.WebViewActivity
import cn.com.eldaria.hotbit.base.Base2Fragment
import cn.com.eldaria.hotbit.base.setOnClickAction
import cn.com.eldaria.hotbit.analytics.AnalyticsTracker
import cn.com.eldaria.hotbit.contract.api.ApiRegistry
import cn.com.eldaria.hotbit.asset.summary.MarketCoinCache
import cn.com.eldaria.hotbit.asset.summary.MarketUtils
import cn.com.eldaria.hotbit.common.link.image.ApiConfig
import cn.com.eldaria.hotbit.captcha.ErrorReporter
import cn.com.eldaria.hotbit.util.AppPrefs
import cn.com.eldaria.hotbit.util.IntentFactory
import cn.com.eldaria.hotbit.custom.mzbanner.holder.MZViewHolder
import cn.com.eldaria.hotbit.databinding.FragmentHomeBinding
import cn.com.eldaria.hotbit.databinding.ItemHeadHomeBinding
import cn.com.eldaria.hotbit.db.MarketsEntity
import cn.com.eldaria.hotbit.model.MessageEvent
import cn.com.eldaria.hotbit.model.ToppairsEntity
import cn.com.eldaria.hotbit.util2.CommonUtils
import cn.com.eldaria.hotbit.util2.LogUtils
import cn.jpush.android.api.JPushInterface
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.tabs.TabLayout
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HomeFragment : Base2Fragment<FragmentHomeBinding>() {

    /**
     * Market refreshes run only once this is non-null; updateMarkets returns at once while it is
     * still null.
     */
    internal var symbols: List<String>? = null
    internal var mainActivity: MainActivity? = null
    /**
     * Adapter for the main list. The header view is added to it, so adapter position 0 in rvStore
     * is the whole header, which computeScrollOffset relies on.
     */
    internal var symbolsAdapter: SymbolsPageRVAdapter? = null
    internal var moreAdapter: HomeMoreAdapter? = null
    internal var headBinding: ItemHeadHomeBinding? = null
    internal var topPairsAdapter: HomeToppairsRVAdapter? = null
    /**
     * Config entry whose coins are only excluded from the computed up, down and new-coin lists, so
     * that a coin listed here is never auto-added.
     */
    internal var projectItem: SysConfigBean.AppNewProjects.Item? = null
    /**
     * Config entry whose coins are excluded like projectItem's but are also added first, ahead of
     * the computed ones, in the up, down and new-coin lists.
     */
    internal var projectItemAlt: SysConfigBean.AppNewProjects.Item? = null
    /**
     * Scroll distance past which the floating tab bar shows. It is set to the header height minus
     * minScrollHeight whenever the header is the first visible row.
     */
    private var headScrollOffset = 0
    internal var selectedTab = 0 // 选中的 Tab
    private var bannerHeight = 0
    private var bannerWidth = 0
    /**
     * Backing list for the top-pairs adapter, assigned as its data in initHeadView.
     */
    internal val topPairsData = mutableListOf<ToppairsEntity.DataEntity>()
    internal val tag = HomeFragment::class.java.simpleName
    /**
     * Quote currencies in order of preference. putMarketByQuote keeps the pair with the lowest
     * index for each base coin, and addMarketByQuote tries the same order by hand.
     */
    private val quoteCurrencies = listOf("USDT", "BTC", "ETH", "nUSD")
    /**
     * Set while updateUpDownMarkets builds the up list. It is cleared only after the adapter is
     * given the result, so overlapping calls return early. downRunning does the same for the down
     * list.
     */
    internal var upRunning = AtomicBoolean(false)
    internal var downRunning = AtomicBoolean(false)

    // onResume 后为 true，onStop 后为 false
    private var resumed = false

    // 表头高度减去该值后显示悬浮 Tab
    private var minScrollHeight = 0

    // 首次 onResume 时不刷新行情
    private var firstResume = true
    // 防止重复触发行情计算
    internal var marketRefreshing = AtomicBoolean(false)

    /**
     * Sets up push tag state, the list, pull-to-refresh, the retry and account buttons, and the
     * floating tab bar's styling and listeners.
     */
    override fun initView() {
        // The language tag is passed with hyphens removed, so "zh-CN" becomes "zhCN".
        JPushInterface.checkTagBindState(
            mainActivity,
            65536,
            AppPrefs.getLanguageTag().replace("-", "")
        )
        initRecyclerView()
        binding?.let { binding: FragmentHomeBinding ->
            // 下拉刷新
            binding.srlStore.run {
                setColorSchemeResources(R.color.loading_swipe_refresh_circle)
                // A pull gesture reloads 24-hour market status. The listener object receives this
                // fragment so it can act on it when the reply arrives.
                setOnRefreshListener { ApiRegistry.socketService.loadMarketStatus24h(false, SwipeRefreshListener(this@HomeFragment)) }
            }
            binding.tvRefreshData.setOnClickAction { // 重新加载数据
                showBannerLoading()
                // The retry button shows the loading overlay first, so it stays visible until the
                // result handler or a later event hides it.
                ApiRegistry.socketService.loadMarketStatus24h(true, RefreshHomeCoroutine(this@HomeFragment, binding))
            }
            binding.tvAccount.setOnClickAction { // 滑动菜单，帐户
                mainActivity?.openDrawer()
                // The home page is ended here because the drawer covers it. onPause and onResume
                // skip analytics while the drawer is open so the page is not ended twice.
                AnalyticsTracker.onPageEnd("home")
            }
            binding.homeTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    (tab.customView as? TextView)?.run {
                        setTextColor(ContextCompat.getColor(mainActivity!!, R.color.text_15B092))
                    }
                    // Echoes the choice to the header tab bar only while the floating bar is
                    // visible. The header listener then sees the floating bar visible and does not
                    // echo back. Selecting a tab that is already selected only fires
                    // onTabReselected, so the two bars cannot loop.
                    if (binding.homeTabLayout.visibility == View.VISIBLE) {
                        headBinding?.tabLayout?.getTabAt(tab.position)!!.select()
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {
                    (tab.customView as? TextView)?.run {
                        setTextColor(ContextCompat.getColor(mainActivity!!, R.color.home_text_9E9DA3))
                    }
                }

                override fun onTabReselected(tab: TabLayout.Tab) {
                }
            })
            // 美化默认
            for (i in 0 until binding.homeTabLayout.tabCount) {
                val tab = binding.homeTabLayout.getTabAt(i)!!
                val tabTextView = (tab.customView as? TextView) ?: TextView(context)
                val lp =
                    LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                tabTextView.run {
                    layoutParams = lp
                    textAlignment = View.TEXT_ALIGNMENT_CENTER
                    setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17f)
                    typeface = Typeface.DEFAULT_BOLD
                    text = tab.text
                    if (i == 0) {
                        setTextColor(ContextCompat.getColor(mainActivity!!, R.color.text_15B092))
                    }
                }
                tab.customView = tabTextView
            }
        }
    }

    /**
     * Wires the header: the 4-column shortcut grid, the header tab bar, the banner retry button,
     * the top-pairs row, the scrolling buy text and the announcements icon. It does nothing if
     * headBinding has not been inflated yet.
     */
    private fun initHeadView() {
        headBinding?.run {
            // more
            val gridLayoutManager = GridLayoutManager(mainActivity, 4)
            moreRecyclerView.layoutManager = gridLayoutManager
            moreAdapter = HomeMoreAdapter(mainActivity).apply {
                // The size check ignores clicks whose position falls outside the current data, for
                // example after the list shrank.
                setOnItemClickListener { _, position ->
                    moreAdapter!!.data?.takeIf { it.size > position }?.let { list ->
                        handleMoreItem(list[position])
                    }
                }
            }
            moreRecyclerView.adapter = moreAdapter
            tabLayout.run {
                // Reset so that a freshly wired header starts on the first tab, matching the first
                // tab's selected color set below.
                selectedTab = 0
                addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                    override fun onTabSelected(tab: TabLayout.Tab) {
                        try {
                            (tab.customView as? TextView)?.run {
                                setTextColor(ContextCompat.getColor(mainActivity!!, R.color.text_15B092))
                            }
                            selectedTab = tab.position
                            binding?.run {
                                // Mirrors the selection into the floating bar only while that bar
                                // is hidden, which is the counterpart of the visibility check in
                                // initView's listener.
                                if (homeTabLayout.visibility != View.VISIBLE) {
                                    homeTabLayout.getTabAt(selectedTab)!!.select()
                                }
                            }
                            // Each tab change reloads the list contents for the new selectedTab.
                            launchDataRefresh()
                        } catch (e: Exception) {
                            ErrorReporter.reportCaughtException("捕捉错误6==homeFragment,onTabSelected", e)
                        }
                    }

                    override fun onTabUnselected(tab: TabLayout.Tab) {
                        (tab.customView as? TextView)?.run {
                            setTextColor(ContextCompat.getColor(mainActivity!!, R.color.home_text_9E9DA3))
                        }
                    }

                    override fun onTabReselected(tab: TabLayout.Tab) {
                    }
                })
                // 美化默认
                val tabLayout = this
                for (i in 0 until tabLayout.tabCount) {
                    val tab = tabLayout.getTabAt(i)!!
                    val tabTextView = (tab.customView as? TextView) ?: TextView(context)
                    val lp =
                        LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                    tabTextView.run {
                        layoutParams = lp
                        textAlignment = View.TEXT_ALIGNMENT_CENTER
                        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17f)
                        typeface = Typeface.DEFAULT_BOLD
                        text = tab.text
                        if (i == 0) {
                            setTextColor(ContextCompat.getColor(mainActivity!!, R.color.text_15B092))
                        }
                    }
                    tab.customView = tabTextView
                }
            }
            refreshData.setOnClickListener {
                showBannerLoading()
                // Reloads public info with refresh set and also asks for a public-info update. The
                // banner is filled later through applyBannerList.
                loadPublicInfo(true)
                ApiRegistry.socketService.fetchPublicInfoUpdate(false, null)
            }
            recyclerView.run {
                layoutManager = HeadLayoutManager(mainActivity)
                topPairsAdapter = HomeToppairsRVAdapter(mainActivity).apply {
                    useGridWidth = true
                    // Disables the change cross-fade on the header list, so that frequent price
                    // updates redraw rows in place.
                    val animator = itemAnimator as? SimpleItemAnimator
                    animator?.supportsChangeAnimations = false
                    setOnItemClickListener { _, position ->
                        MarketUtils.loadMaintenanceStatus(TopPairAction(this@HomeFragment, position))
                    }
                    data = topPairsData
                }
                adapter = topPairsAdapter
            }
            buyText.run {
                setColor(ContextCompat.getColor(mainActivity!!, R.color.text_555555))
                setOnItemClickListener { url: String? ->
                    startActivity(IntentFactory.createWebIntent(mainActivity).putExtra("url", url))
                }
            }
            // 公告
            moreNewsIcon.setOnClickListener {
                // Only the exact language "zh-CN" opens the Chinese announcements section of the
                // help host. Every other language opens the English one.
                if (AppPrefs.getLanguage() == "zh-CN") {
                    mainActivity?.let {
                        WebViewActivity.start(it, ApiConfig.getHttpHelper() + "hc/zh-hk/sections/1500001610821-重要公告")
                    }
                } else {
                    mainActivity?.let {
                        WebViewActivity.start(it, ApiConfig.getHttpHelper() + "hc/en-us/sections/1500001610821-News-and-Announcements")
                    }
                }
            }
        }
    }

    /**
     * Must inflate headBinding before initHeadView runs, because initHeadView only acts when
     * headBinding is set.
     */
    private fun initRecyclerView() {
        headBinding = ItemHeadHomeBinding.inflate(layoutInflater)
        initHeadView()
        binding?.let { binding: FragmentHomeBinding ->
            binding.rvStore.run {
                layoutManager = SymbolsLayoutManager(mainActivity)
                symbolsAdapter = SymbolsPageRVAdapter(mainActivity).apply {
                    // The header joins the list as its first row, so the header scrolls with the
                    // market rows.
                    addHeaderView(headBinding!!.root)
                    setOnItemClickListener { _, position ->
                        data?.takeIf { it.size > position }?.let {
                            MarketUtils.loadMaintenanceStatus(SymbolClickAction(this@HomeFragment, position))
                        }
                    }
                }
                adapter = symbolsAdapter
                // 45dp of the header stays on screen when the floating bar appears, so the bar
                // shows slightly before the header has fully left.
                minScrollHeight = CommonUtils.dpToPx(mainActivity, 45f)

                // 滚动时显示/隐藏悬浮 Tab
                addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        super.onScrollStateChanged(recyclerView, newState)
                    }

                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) { // 向下滚动 dy>0 向上滚动 dy<0
                        super.onScrolled(recyclerView, dx, dy)
                        try {
                            val scrollOffset: Int = computeScrollOffset()
                            // Shows the floating tab bar once the scroll offset passes
                            // headScrollOffset, and hides it otherwise. Exceptions from the layout
                            // lookups are swallowed so a scroll never crashes the screen.
                            if (scrollOffset > headScrollOffset) {
                                if (binding.homeTabLayout.visibility != View.VISIBLE) {
                                    binding.homeTabLayout.visibility = View.VISIBLE
                                }
                            } else {
                                if (binding.homeTabLayout.visibility != View.GONE) {
                                    binding.homeTabLayout.visibility = View.GONE
                                }
                            }
                        } catch (e: Exception) {
                        }
                    }
                })
            }
        }
    }

    /**
     * Shows the shared loading overlay. hideBannerAndStopRefresh is its counterpart.
     */
    private fun showBannerLoading() {
        binding?.let { binding: FragmentHomeBinding ->
            if (binding.includedLoading.layoutLoading.visibility != View.VISIBLE) {
                binding.includedLoading.layoutLoading.visibility = View.VISIBLE
            }
        }
    }

    /**
     * 在后台刷新行情数据
     */
    internal fun updateMarkets(omitted: Boolean) {
        // marketRefreshing keeps a second call from starting while one is pending. The work then
        // runs on the IO dispatcher.
        if (symbols != null && !marketRefreshing.get()) {
            marketRefreshing.set(true)
            mainActivity?.coroutineScope?.launch {
                withContext(Dispatchers.IO) { updateTopPairsCoroutine(omitted) }
            }
        }
    }

    /**
     * 加载维护文案
     */
    private fun loadMaintenanceConfig() {
        // On success, writes the title and message for the current language as two lines into the
        // maintenance panel. Errors are ignored, so the panel keeps its previous text.
        ApiRegistry.socketService.fetchMaintenanceConfig(false, object : ApiRegistry.ResponseListener<SysConfigBean.MaintenanceConfig?> {
            override fun onSuccess(maintenanceConfig: SysConfigBean.MaintenanceConfig?) {
                maintenanceConfig?.let {
                    headBinding?.let {
                        if (AppPrefs.getLanguage() == "zh-CN") {
                            // trimIndent strips the common indentation, so the text becomes
                            // "title\nmsg" with no leading spaces.
                            maintenanceConfig.zh_CN?.let { zh_CN: SysConfigBean.MaintenanceConfig.Message ->
                                it.maintenanceContent.text = """
                                                ${zh_CN.title}
                                                ${zh_CN.msg}
                                                """.trimIndent()
                            }
                        } else {
                            maintenanceConfig.en_US?.let { en_US ->
                                it.maintenanceContent.text = """
                                                ${en_US.title}
                                                ${en_US.msg}
                                                """.trimIndent()
                            }
                        }
                    }
                }
            }

            override fun onError(e: ResultError) {}
        })
    }

    /**
     * 计算涨幅/跌幅前10的币种
     */
    internal fun updateUpDownMarkets(upCoin: Boolean) {
        // With no market data there is nothing to rank, and the running flags are left untouched.
        if (MarketUtils.marketsByName.isEmpty())
            return

        // Each direction has its own flag, so an up build and a down build can run at the same
        // time, but not two builds of the same direction.
        if (upCoin) {
            if (upRunning.get()) return
            upRunning.set(true)
        } else {
            if (downRunning.get()) return
            downRunning.set(true)
        }
        LogUtils.debug(tag, "更细HomeFragment随着市场更新====upDown10Markets=start")
        // A copy of the shared map's values, so sorting does not touch MarketUtils.marketsByName.
        val marketList = MarketUtils.marketsByName.values.toMutableList()

        val marketMap = mutableMapOf<String, MarketsEntity>()
        val list = mutableListOf<MarketsEntity>()

        // Configured coins from projectItemAlt go into the list first. The market copy is then
        // sorted by change, descending for up and ascending for down.
        if (upCoin) {
            projectItemAlt?.upCoin?.forEach {
                addMarketByQuote(list, it)
            }
            if (marketList.size > 1) {
                marketList.sortWith(ZfDescComparatorOne())
            }
        } else { // 跌幅
            projectItemAlt?.downCoin?.forEach {
                addMarketByQuote(list, it)
            }
            if (marketList.size > 1) {
                marketList.sortWith(ZfAscComparatorOne())
            }
        }

        // Fills the list to 10 entries. The size check comes before any add, so configured coins
        // alone can already take the list past 10. The return@forEach only skips the current
        // market; the loop itself keeps going.
        marketList.forEach {
            if (list.size >= 10) return@forEach
            val nameSplit = it.name.split("/")
            // Only names of the form BASE/QUOTE are used; any other name is skipped.
            if (nameSplit.size != 2) return@forEach

            if (upCoin) {
                if (projectItem != null && projectItem!!.upCoin.contains(nameSplit[0])) {
                    return@forEach
                }
                if (projectItemAlt != null && projectItemAlt!!.upCoin.contains(nameSplit[0])) {
                    return@forEach
                }
            } else {
                if (projectItem != null && projectItem!!.downCoin.contains(nameSplit[0])) {
                    return@forEach
                }
                if (projectItemAlt != null && projectItemAlt!!.downCoin.contains(nameSplit[0])) {
                    return@forEach
                }
            }
            // A base coin that is in neither the tag1 set nor all market symbols is kept only if
            // it is in the week set. In that case it must also pass the turnover check in
            // addUpDownMarket.
            if (!MarketCoinCache.getTag1Symbols(false).contains(nameSplit[0])
                && !MarketUtils.getAllMarketSymbols().contains(nameSplit[0])
            ) {
                if (MarketCoinCache.getWeekSymbols(false).contains(nameSplit[0])) {
                    addUpDownMarket(list, nameSplit, it, marketMap, true)
                }
            } else {
                addUpDownMarket(list, nameSplit, it, marketMap, false)
            }
        }
        if (symbolsAdapter != null) {
            // The combined list is re-sorted only when projectItemAlt has up coins. The test
            // checks upCoin for both directions.
            if (projectItemAlt != null && projectItemAlt!!.upCoin.isNotEmpty()) {
                if (upCoin) {
                    if (list.size > 1) {
                        list.sortWith(ZfDescComparatorTwo())
                    }
                } else { // 跌幅
                    if (list.size > 1) {
                        list.sortWith(ZfAscComparatorTwo())
                    }
                }
            }
            // The adapter update and the clearing of the running flag both happen inside the
            // launched block. If symbolsAdapter is null, no block is launched and the flag stays
            // set.
            mainActivity?.coroutineScope?.launch {
                symbolsAdapter!!.data = list
                LogUtils.debug(tag, "更细HomeFragment随着市场更新====upDown10Markets=end")
                if (upCoin) {
                    upRunning.set(false)
                } else {
                    downRunning.set(false)
                }
            }
        }
    }

    /**
     * Adds the pair only if it is marked displayable ("1") and its volume string is not "0". The
     * pair is read back from the shared map by name.
     */
    private fun addMarketIfVisible(list: MutableList<MarketsEntity>, market: MarketsEntity, marketName: String) {
        if ("1" == market.display && "0" != market.volume) {
            if (MarketUtils.marketsByName.containsKey(marketName)) {
                MarketUtils.marketsByName[marketName]?.let { list.add(it) }
            }
        }
    }

    /**
     * Sizes the banner from the screen width and binds the pages. Autoplay starts only when there
     * is more than one banner.
     */
    internal fun applyBannerList(list: List<BannerBean>?) {
        headBinding?.let { binding: ItemHeadHomeBinding ->
            bannerWidth = CommonUtils.getScreenWidth(mainActivity)
            // The height keeps a 67:34 ratio after 30dp of side margin. For example, a 1080px
            // width with 90px of margin gives (1080 − 90) × 34 / 67 = 502 after integer division.
            bannerHeight = (bannerWidth - CommonUtils.dpToPx(mainActivity, 30f)) * 34 / 67
            val lp = FrameLayout.LayoutParams(bannerWidth, bannerHeight)
            binding.banner.layoutParams = lp
            // 更换默认图片
            if (binding.refreshData.visibility != View.GONE) {
                binding.refreshData.visibility = View.GONE
                binding.banner.visibility = View.VISIBLE
            }
            binding.banner.setBannerPageClickListener { _: View?, position: Int ->
                if (!list.isNullOrEmpty()) {
                    val link = list[position].href
                    // A link containing "isJumpBrowser=true" opens through ACTION_VIEW in an
                    // outside app. Any other link opens in the in-app web screen with the banner
                    // title.
                    if (link.contains("isJumpBrowser=true")) {
                        // 通过系统自带去访问
                        val uri = Uri.parse(link)
                        startActivity(Intent(Intent.ACTION_VIEW, uri))
                    } else {
                        val it = IntentFactory.createWebIntent(mainActivity)
                        it.putExtra("title", list[position].title1)
                        it.putExtra("url", link)
                        startActivity(it)
                    }
                }
            }
            binding.banner.setPages(list) { BannerViewHolder() }
            if (!list.isNullOrEmpty() && list.size > 1) {
                binding.banner.setIndicatorVisible(true)
                binding.banner.start() // 开始自动轮播
            }
        }
    }

    /**
     * Approximates how far rvStore has scrolled. While the header is first visible, the offset is
     * just how far its top has moved up. Past the header, it is the row index times the top row's
     * height, minus its top, plus headScrollOffset. This treats every row as having the top row's
     * height.
     */
    private fun computeScrollOffset(): Int {
        val layoutManager: LinearLayoutManager =
            binding!!.rvStore.layoutManager as LinearLayoutManager? ?: return 0
        // 获取可视的第一个view
        val firstVisiblePosition: Int = layoutManager.findFirstVisibleItemPosition()
        if (firstVisiblePosition == 0) {
            // Updated only while the header is visible, so later calls reuse the last header
            // height measured. For example, a 900px header with minScrollHeight 135 gives 765.
            headScrollOffset = layoutManager.findViewByPosition(0)!!.height - minScrollHeight
        }
        // 获取可视的第一个view
        val topView: View = layoutManager.findViewByPosition(firstVisiblePosition)!!
        val itemHeight = topView.height
        return if (firstVisiblePosition == 0) {
            firstVisiblePosition * itemHeight - topView.top
        } else {
            firstVisiblePosition * itemHeight - topView.top + headScrollOffset
        }
    }

    /**
     * Builds up to 20 new-coin pairs: configured coins from projectItemAlt first, then cached new
     * coins not named in either config entry. The list is sorted with NewCoinComparator and shown.
     */
    internal fun loadNewCoinList() {
        if (MarketUtils.marketsByName.isEmpty())
            return

        val newCoins = MarketCoinCache.getNewCoins(false)
        val list = mutableListOf<MarketsEntity>()

        projectItemAlt?.newCoin?.forEach {
            // The cap is checked before each add, and one coin adds at most one pair, so the list
            // stops at exactly 20.
            if (list.size < 20) {
                addMarketByQuote(list, it)
            } else {
                return@forEach
            }
        }
        newCoins?.forEach {
            if (list.size < 20) {
                // 过滤配置项已有的
                if (projectItem != null && projectItem!!.newCoin.contains(it)) {
                    return@forEach
                }
                // 默认配置项已有的
                if (projectItemAlt != null && projectItemAlt!!.newCoin.contains(it)) {
                    return@forEach
                }
                addMarketByQuote(list, it)
            } else {
                return@forEach
            }
        }

        if (list.size > 1) {
            list.sortWith(NewCoinComparator())
        }
        mainActivity?.coroutineScope?.launch { symbolsAdapter?.data = list }
    }

    /**
     * Looks up coin+"USDT", then "BTC", "ETH" and "nUSD" as map keys, and uses the first key that
     * exists. If that pair fails the visibility check, the later quotes are not tried. For
     * example, if "ABCUSDT" exists but is hidden, "ABCBTC" is never considered.
     */
    private fun addMarketByQuote(list: MutableList<MarketsEntity>, coinName: String) {
        var market: MarketsEntity? = null
        var marketName = coinName + "USDT"
        if (MarketUtils.marketsByName.containsKey(marketName)) {
            market = MarketUtils.marketsByName[marketName]
            addMarketIfVisible(list, market!!, marketName)
        } else {
            marketName = coinName + "BTC"
            if (MarketUtils.marketsByName.containsKey(marketName)) {
                market = MarketUtils.marketsByName[marketName]
                addMarketIfVisible(list, market!!, marketName)
            } else {
                marketName = coinName + "ETH"
                if (MarketUtils.marketsByName.containsKey(marketName)) {
                    market = MarketUtils.marketsByName[marketName]
                    addMarketIfVisible(list, market!!, marketName)
                } else {
                    marketName = coinName + "nUSD"
                    if (MarketUtils.marketsByName.containsKey(marketName)) {
                        market = MarketUtils.marketsByName[marketName]
                        addMarketIfVisible(list, market!!, marketName)
                    }
                }
            }
        }
    }

    /**
     * 获取系统配置
     */
    internal fun loadSysConfig(flag: Int) {
        // On success, hands the config to applyHomeConfigCoroutine. On error, falls back to
        // initCoroutine, so the screen still initializes without config.
        ApiRegistry.socketService.loadSysConfig(flag, object : ApiRegistry.ResponseListener<SysConfigBean> {
            override fun onSuccess(sysConfig: SysConfigBean?) {
                mainActivity?.coroutineScope?.launch { applyHomeConfigCoroutine(sysConfig) }
            }

            override fun onError(e: ResultError) {
                mainActivity?.coroutineScope?.launch { initCoroutine() }
            }
        })
    }

    /**
     * 检测 维护
     */
    private fun loadMaintenanceStatus() {
        // Markets are refreshed when the status reports that spot and ETF are not both down, or
        // when the check itself fails. A successful but null status refreshes nothing.
        MarketUtils.loadMaintenanceStatus(object : ApiRegistry.ResponseListener<MaintainNew?> {
            override fun onSuccess(mn: MaintainNew?) {
                if (mn != null && !mn.isSpotAndETF()) {
                    refreshMarketsView()
                }
            }

            override fun onError(e: ResultError?) {
                refreshMarketsView()
            }
        })
    }

    /**
     * 刷新行情
     */
    private fun refreshMarketsView() {
        // Refreshes only while the fragment is shown and between onResume and onStop.
        if (!isHidden && resumed) {
            // tryLock skips this refresh if another is in progress instead of waiting. The lock
            // sits in the companion, so it is shared by every instance.
            if (marketsLock.tryLock()) {
                try {
                    LogUtils.debug(tag, "更细HomeFragment随着市场更新")
                    updateMarkets(false)
                    launchDataRefresh()
                } catch (e: Exception) {
                    LogUtils.error("更细HomeFragment报错:" + e.message)
                    ErrorReporter.reportCaughtException("捕捉错误6==HomeFragment,refreshMarketsView", e)
                } finally {
                    // Released in finally, so an exception in either refresh call cannot leave the
                    // lock held.
                    marketsLock.unlock()
                }
            }
        }
    }

    /**
     * 获取公共信息
     */
    internal fun loadPublicInfo(refresh: Boolean) {
        // Both outcomes are handed to coroutines on the activity scope, which handle the result
        // and the error.
        ApiRegistry.socketService.loadPublicInfo(refresh, object : ApiRegistry.ResponseListener<PublicInfoBean> {
            override fun onSuccess(publicInfo: PublicInfoBean?) {
                mainActivity?.coroutineScope?.launch { publicInfoCoroutine(publicInfo) }
            }

            override fun onError(e: ResultError) {
                mainActivity?.coroutineScope?.launch { publicInfoErrorCoroutine(e) }
            }
        })
    }

    /**
     * Adds a pair only if it is displayable and its quote is one of quoteCurrencies. On the
     * abnormal path, it requires last × volume × quote rate of at least 500. Otherwise it drops
     * coins that are in all market symbols and whose change is above 500.
     */
    private fun addUpDownMarket(
        list: MutableList<MarketsEntity>,
        nameSplit: List<String>,
        market: MarketsEntity,
        marketMap: MutableMap<String, MarketsEntity>,
        abnormal: Boolean
    ) {
        if ("1" != market.display)
            return
        if (quoteCurrencies.contains(nameSplit[1])) {
            if (abnormal) {
                if (market.last.toDouble() * market.volume.toDouble() * MarketUtils.getQuoteCurrencyRate(market) >= 500) {
                    putMarketByQuote(list, nameSplit, market, marketMap)
                }
            } else {
                // 如果 all symbols 含有，且涨幅>500，则过滤
                if (MarketUtils.getAllMarketSymbols().contains(nameSplit[0]) && market.zf.toDouble() > 500) {
                    return
                }
                putMarketByQuote(list, nameSplit, market, marketMap)
            }
        }
    }

    /**
     * Keeps one pair per base coin in list, with marketMap pointing at the kept pair. A USDT pair
     * always replaces an earlier one. Any other quote replaces the kept pair only if it ranks
     * earlier in quoteCurrencies. For example, LY/BTC followed by LY/ETH keeps BTC (2 is not less
     * than 1), and a later LY/USDT replaces it.
     */
    private fun putMarketByQuote(
        list: MutableList<MarketsEntity>,
        nameSplit: List<String>,
        market: MarketsEntity,
        marketMap: MutableMap<String, MarketsEntity>
    ) {
        if (marketMap.containsKey(nameSplit[0])) { // LY/BTC,LY/ETH
            val index = quoteCurrencies.indexOf(nameSplit[1])
            // The quote is known to be in quoteCurrencies because addUpDownMarket checked it, so
            // index is never −1 here.
            if (index == 0) {
                val marketPre = marketMap[nameSplit[0]]!!
                list.remove(marketPre)
                list.add(market)
                marketMap[nameSplit[0]] = market
            } else if (index >= 1) {
                val marketPre = marketMap[nameSplit[0]]!!
                val quote = marketPre.name.split("/")
                if (index < quoteCurrencies.indexOf(quote[1])) {
                    list.remove(marketPre)
                    list.add(market)
                    marketMap[nameSplit[0]] = market
                }
            }
        } else {
            list.add(market)
            marketMap[nameSplit[0]] = market
        }
    }

    /**
     * 根据维护状态切换首页显示
     */
    internal fun updateMaintenanceState() {
        // Switches the header between maintenance mode and normal mode. A null status changes
        // nothing.
        MarketUtils.loadMaintenanceStatus(object : ApiRegistry.ResponseListener<MaintainNew?> {
            override fun onSuccess(mn: MaintainNew?) {
                headBinding?.let {
                    if (mn != null) {
                        if (mn.isSpotAndETF()) {
                            // 停用
                            if (it.tabLayout.visibility != View.GONE) {
                                it.tabLayout.visibility = View.GONE
                            }
                            // The header list is hidden and the market list emptied only on the
                            // switch into maintenance, not on every check. The maintenance text is
                            // reloaded each time.
                            if (it.maintenance.visibility != View.VISIBLE) {
                                it.maintenance.visibility = View.VISIBLE
                                it.recyclerView.visibility = View.GONE // 头部
                                symbolsAdapter?.data = ArrayList<MarketsEntity>()
                            }
                            loadMaintenanceConfig()
                        } else {
                            if (it.maintenance.visibility != View.GONE) {
                                it.maintenance.visibility = View.GONE
                                it.recyclerView.visibility = View.VISIBLE
                            }
                            // Data is reloaded only when the tab bar changes from hidden to
                            // visible, that is, when leaving maintenance.
                            if (it.tabLayout.visibility != View.VISIBLE) {
                                it.tabLayout.visibility = View.VISIBLE
                                if (symbolsAdapter != null) {
                                    launchDataRefresh()
                                }
                            }
                        }
                    }
                }
            }

            override fun onError(e: ResultError?) {}
        })
    }

    /**
     * Banner page for the banner widget. createView must run before bindView, because bindView
     * uses the image view that createView stores.
     */
    class BannerViewHolder : MZViewHolder<BannerBean?> {
        private var bannerImageView: ImageView? = null
        override fun createView(context: Context): View {
            // 返回页面布局
            val view: View = LayoutInflater.from(context).inflate(R.layout.banner_item, null)
            bannerImageView = view.findViewById(R.id.ivPicture)
            return view
        }

        /**
         * Loads the image with 10-unit rounded corners and caches the original source data on
         * disk. The rounded default banner drawable shows as the thumbnail until the image
         * arrives. A null bean leaves the view as it is.
         */
        override fun bindView(context: Context, position: Int, data: BannerBean?) { // 数据绑定
            data?.let { bean ->
                Glide.with(context.applicationContext) // 上下文
                    .load(ApiConfig.resolveImageUrl(bean.imgAddr)) // 图片地址
                    .apply(RequestOptions.bitmapTransform(RoundedCornersTransform(context, 10f))) // 圆角
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .thumbnail(
                        buildPlaceholderRequest(
                            context.applicationContext,
                            R.drawable.default_icon_banner,
                            10f
                        )
                    ) // 默认
                    .into(bannerImageView!!)
            }
        }

        companion object {
            private fun buildPlaceholderRequest(context: Context, @DrawableRes drawableRes: Int, radiusDp: Float): RequestBuilder<Drawable> {
                val appCtx = context
                return Glide.with(appCtx) // 上下文
                    .load(drawableRes) // 图片地址
                    .apply(
                        RequestOptions().centerCrop()
                            .transform(RoundedCornersTransform(appCtx, radiusDp))
                    )
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater): FragmentHomeBinding {
        return FragmentHomeBinding.inflate(inflater)
    }

    /**
     * The cast throws if the fragment is attached to anything other than MainActivity. The many
     * mainActivity!! calls rely on this being set.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mainActivity = context as MainActivity
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // When the fragment is shown again, it resumes the banner, refetches public info if none
        // is cached, reloads the system config, and loads 24-hour markets if the map is empty. It
        // then runs the maintenance check that leads to a refresh.
        if (!hidden) { // 展示
            headBinding?.banner?.start()
            if (ApiRegistry.socketService.getPublicInfo() == null) { // 查询公共信息
                loadPublicInfo(true)
            }
            ApiRegistry.socketService.fetchPublicInfoUpdate(false, null)
            loadSysConfig(0)
            if (MarketUtils.marketsByName.isEmpty()) { // 判断market是否有数据
                ApiRegistry.socketService.loadMarketStatus24h(true, null)
            }
            loadMaintenanceStatus()
            AnalyticsTracker.onPageStart("home")
        } else { // 隐藏
            headBinding?.banner?.pause()
            AnalyticsTracker.onPageEnd("home")
        }
    }

    /**
     * 处理维护状态更新事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMaintenanceEvent(maintenanceEvent: Maintenance2Event) {
        // Only event types 2 and 6 trigger the maintenance re-check. Other types are ignored.
        if (maintenanceEvent.type == 2) {
            updateMaintenanceState()
        } else if (maintenanceEvent.type == 6) {
            updateMaintenanceState()
        }
    }

    /**
     * 行情更新后检测维护并刷新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMarketsUpdate(marketsUpdateEvent: MarketsUpdateEvent?) {
        loadMaintenanceStatus()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(messageEvent: MessageEvent) {
        // Every message first hides the loading overlay and the refresh spinner, whatever its
        // type.
        hideLoadingOnUiThread()
        when (messageEvent.type) {
            20 -> binding?.run {
                // Type 20 shows the network hint in place of the list while the market map is
                // still empty, and shows the list otherwise.
                if (MarketUtils.marketsByName.isEmpty()) {
                    // 无行情数据时显示网络提示
                    binding?.llNetworkContainer?.visibility = View.VISIBLE
                    binding?.srlStore?.visibility = View.INVISIBLE
                } else {
                    binding?.srlStore?.visibility = View.VISIBLE
                    binding?.llNetworkContainer?.visibility = View.GONE
                }
            }

            27 -> {
                // 刷新列表
                topPairsAdapter?.notifyDataSetChanged()
                symbolsAdapter?.notifyDataSetChanged()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Skipped while the drawer is open, because opening it from the account button already
        // ended the page.
        if (!isHidden && mainActivity!!.isDrawerOpen != true)
            AnalyticsTracker.onPageEnd("home")
    }

    override fun onResume() {
        super.onResume()
        // Lets refreshMarketsView run again after an onStop.
        resumed = true
        if (!isHidden && mainActivity!!.isDrawerOpen != true)
            AnalyticsTracker.onPageStart("home")

        headBinding?.banner?.start()
        // The first resume after creation skips the maintenance check. It also skips it while
        // hidden; onHiddenChanged covers showing.
        if (!isHidden && !firstResume) {
            LogUtils.info("生命周期：" + HomeFragment::class.java.simpleName + "== onResume")
            loadMaintenanceStatus()
        } else {
            firstResume = false
        }
    }

    /**
     * 基础信息更新时，更新Banner
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onStateUpdateEvent(stateUpdateEvent: StateUpdateEvent) {
        when (stateUpdateEvent.type) {
            22 -> { // 更新banner
                val publicInfo = ApiRegistry.socketService.getPublicInfo()
                if (publicInfo != null) {
                    // Type 22 rebinds the banner from the cached public info. It does nothing if
                    // none is cached yet.
                    applyBannerList(publicInfo.banner)
                }
            }
        }
    }

    override fun onStop() {
        // Cleared before super.onStop, so a refresh arriving during shutdown is rejected by
        // refreshMarketsView.
        resumed = false
        headBinding?.banner?.pause()
        super.onStop()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserStateEvent(userStateEvent: UserStateEvent) {
        userStateEvent.type
    }

    /**
     * 处理更多Item点击事件
     */
    internal fun handleMoreItem(item: MoreItem?) {
        // Dispatches a shortcut tap by item type. Types 3, 7 and 8 need a login and open the login
        // screen instead when logged out; unknown types do nothing.
        item ?: return

        when (item.type) {
            3 -> { // 邀请好友
                if (AppPrefs.isLogin()) {
                    startActivity(Intent(mainActivity, InviteFriends2Activity::class.java))
                } else {
                    LoginActivity.start(mainActivity!!)
                }
            }

            4 -> { // H5跳转
                // Uses the URL for the current language, falls back to en-US, and ignores the tap
                // if both are empty.
                var actUrl = item.actUrl.get(AppPrefs.getLanguage()) as String? ?: ""
                if (TextUtils.isEmpty(actUrl)) actUrl = item.actUrl.get("en-US") as String? ?: ""
                if (!TextUtils.isEmpty(actUrl)) {
                    startActivity(IntentFactory.createWebIntent(mainActivity).putExtra("url", actUrl))
                }
            }

            5 -> { // 投票活动
                handleVoteActivity(item)
            }

            6 -> { // Shuangdan 活动
                handleShuangdanActivity(item)
            }

            7 -> { // 资产兑换
                if (!AppPrefs.isLogin()) {
                    LoginActivity.start(mainActivity!!)
                    return
                }
                val intentEx = Intent(mainActivity, ExchangeAssetsActivity::class.java)
                intentEx.putExtra("type", 0)
                startActivity(intentEx)
            }

            8 -> { // 平行链拍卖
                if (!AppPrefs.isLogin()) {
                    LoginActivity.start(mainActivity!!)
                    return
                }
                startActivity(Intent(mainActivity, ParachainAuctionActivity::class.java))
            }

            9 -> {
                startActivity(Intent(mainActivity, HotDropActivity::class.java))
            }
        }
    }

    /**
     * 处理投票活动跳转
     */
    private fun handleVoteActivity(item: MoreItem) {
        // As in type 4, a missing entry for the current language falls back to en-US; with
        // neither, the click is ignored.
        var actUrl = item.actUrl.get(AppPrefs.getLanguage()) as String? ?: item.actUrl.get("en-US") as String? ?: return
        // Reads the query after "?" and takes the first parameter containing "voteActivityApp=".
        // For example, "page?a=1&voteActivityApp=12" opens the vote screen with id "12". A "?" at
        // the very end, or no "?", is ignored.
        val index = actUrl.indexOf("?")
        if (index != -1 && index < actUrl.length - 1) {
            val paramsSubString = actUrl.substring(index + 1)
            val params = paramsSubString.split("&")
            for (param in params) {
                if (param.contains("voteActivityApp=")) {
                    var id = param.replace("voteActivityApp=", "")
                    id = id.replace("\"", "")
                    if (!TextUtils.isEmpty(id)) {
                        startActivity(Intent(mainActivity, VoteActivityActivity::class.java).putExtra("id", id))
                    }
                    // Stops at the first matching parameter, even when its id is empty and nothing
                    // was started.
                    return
                }
            }
        }
    }

    /**
     * 处理 Shuangdan 活动跳转
     */
    private fun handleShuangdanActivity(item: MoreItem) {
        // Same language fallback as type 4, except that a missing URL returns at once.
        val actUrl = item.actUrl.get(AppPrefs.getLanguage()) as String? ?: item.actUrl.get("en-US") as String? ?: return
        val index = actUrl.indexOf("?")
        if (index != -1 && index < actUrl.length - 1) {
            val paramsSubString = actUrl.substring(index + 1)
            val params = paramsSubString.split("&")
            for (param in params) {
                if (param.contains("shuangdanActivity=")) {
                    val id = param
                        .replace("shuangdanActivity=", "")
                        .replace("\"", "")
                    if (!TextUtils.isEmpty(id)) {
                        startActivity(
                            Intent(mainActivity, ShuangdanActivity::class.java)
                                .putExtra("activityID", arrayListOf(*id.split(",").toTypedArray()))
                        )
                    }
                    return
                }
            }
        }
    }

    // 启动数据刷新
    private fun launchDataRefresh() {
        // refreshTabCoroutine runs on the Default dispatcher, away from the main thread.
        mainActivity?.coroutineScope?.launch {
            withContext(Dispatchers.Default) { refreshTabCoroutine() }
        }
    }

    /**
     * 取 binding 安全在主线程隐藏加载指示
     */
    internal fun hideLoadingOnUiThread() {
        // Takes the binding before posting, so the posted block still has a view to act on if
        // binding is cleared in the meantime.
        binding?.let { b ->
            mainActivity?.runOnUiThread {
                hideBannerAndStopRefresh(b)
            }
        }
    }

    // 隐藏刷新指示
    private fun hideBannerAndStopRefresh(binding: FragmentHomeBinding) {
        if (binding.includedLoading.layoutLoading.visibility != View.GONE) {
            binding.includedLoading.layoutLoading.visibility = View.GONE
        }
        // Ends the pull-to-refresh spinner only if it is running, after hiding the loading
        // overlay.
        if (binding.srlStore.isRefreshing) {
            binding.srlStore.setRefreshing(false)
        }
    }

    override fun initData() {
        // Runs one after the other on IO: the home config first, then the banner.
        mainActivity?.coroutineScope?.launch {
            withContext(Dispatchers.IO) { loadHomeConfigCoroutine() }
            withContext(Dispatchers.IO) { loadBannerCoroutine() }
        }
    }

    companion object {
        /**
         * Shared by all instances, so at most one refreshMarketsView call runs its body at a time
         * across the process.
         */
        private val marketsLock: Lock = ReentrantLock()
    }
}
