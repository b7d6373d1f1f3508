/*
 * Hosts the main tabs and the account drawer, and keeps the shared market data fresh. Tab buttons
 * and EventBus events all go through selectTab. It hides every cached fragment and shows or adds
 * the chosen one in fl_main, except index 3, which opens ContractActivity instead. At start,
 * initData indexes markets from the database on the IO dispatcher, warms the coin caches and then
 * posts MarketsUpdateEvent. While the screen is resumed, pollTask asks the server for config
 * versions, and ConfigUpdateCallback re-fetches only the sections newer than the versions in the
 * version prefs. The companion's static helpers let socket code set the deadlines and push pair
 * batches, which refreshMarkets applies to MarketUtils.marketsByName before broadcasting.
 */
package cn.com.eldaria.hotbit

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import cn.com.eldaria.hotbit.activity.LoginActivity
import cn.com.eldaria.hotbit.activity.SettingActivity
import cn.com.eldaria.hotbit.android.bean.event.MainActivityEvent
import cn.com.eldaria.hotbit.android.bean.event.SocketSateAllEvent
import cn.com.eldaria.hotbit.android.bean.event.UserStateEvent
import cn.com.eldaria.hotbit.android.bean.event.etf.ETFPairsUpdateEvent
import cn.com.eldaria.hotbit.android.bean.socket.PairTradeBean
import cn.com.eldaria.hotbit.android.ui.widget.NewLoadingDialog
import cn.com.eldaria.hotbit.base.Base2Activity
import cn.com.eldaria.hotbit.base.checkLoginAndRun
import cn.com.eldaria.hotbit.base.setOnClickAction
import cn.com.eldaria.hotbit.contract.ContractActivity
import cn.com.eldaria.hotbit.databinding.ActivityMainBinding
import cn.com.eldaria.hotbit.feature.kyc.KycHelper
import cn.com.eldaria.hotbit.fragment.HomeFragment
import cn.com.eldaria.hotbit.fragment.Market2Fragment
import cn.com.eldaria.hotbit.fragment.TransactionFragment
import cn.com.eldaria.hotbit.fragment.Wallet3Fragment
import cn.com.eldaria.hotbit.model.MessageEvent
import cn.com.eldaria.hotbit.util2.StatusBarUtil
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import cn.com.eldaria.hotbit.android.bean.PublicInfoBean
import cn.com.eldaria.hotbit.android.bean.PublicInfoUpdate
import cn.com.eldaria.hotbit.android.bean.SysConfigBean
import cn.com.eldaria.hotbit.android.bean.event.MarketsUpdateEvent
import cn.com.eldaria.hotbit.android.bean.event.StateUpdateEvent
import cn.com.eldaria.hotbit.android.bean.financial.ProductQueryBean
import cn.com.eldaria.hotbit.android.network.http.response.ResultError
import cn.com.eldaria.hotbit.asset.summary.FinancialProductManager
import cn.com.eldaria.hotbit.asset.summary.MarketCoinCache
import cn.com.eldaria.hotbit.asset.summary.MarketUtils
import cn.com.eldaria.hotbit.contract.api.ApiRegistry
import cn.com.eldaria.hotbit.databinding.LayoutAccountBinding
import cn.com.eldaria.hotbit.db.DbHelper
import cn.com.eldaria.hotbit.util.AppPrefs
import cn.com.eldaria.hotbit.util2.LogUtils
import cn.com.eldaria.hotbit.util2.OkHttpUtil
import kotlinx.coroutines.delay
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

/**
 * The main screen: the tabs (home, market, trade, wallet) in fl_main, the Futures tab that opens its
 * own screen, the account drawer, the market index built from the database at start, the socket
 * pushes of all pairs' state, and the config poll that refreshes whatever the server reports as changed.
 */
class MainActivity : Base2Activity<ActivityMainBinding>() {
    /**
     * One Gson shared with outside code through the companion's getGson, so callers need not build
     * their own.
     */
    private val gson = Gson()
    /**
     * Millisecond timestamp set through setSocketDeadline. A value of 0 counts as unset, because
     * pollTask only acts on values in 1 until now.
     */
    private var socketDeadline = 0L
    private var etfDeadline = 0L
    /**
     * True while a snapshot save runs. updateMarketsDb sets it, and it is cleared only through
     * setMarketsSaving.
     */
    private var marketsSaving = false
    /**
     * Stays -1 until the first selectTab, so the Futures branch has no earlier tab to put the
     * check back on.
     */
    private var currentTab = -1
    /**
     * Indexed like the five tab buttons. Slot 3 is never filled by selectTab, since Futures
     * returns before any fragment is made.
     */
    private val tabFragments = arrayOfNulls<Fragment>(5)
    private var loadingDialog: NewLoadingDialog? = null
    /**
     * Bound to the main looper, so pollTask and every call it makes start on the UI thread.
     */
    private val pollHandler = Handler(Looper.getMainLooper())
    private val pollTask = object : Runnable {
        override fun run() {
            // The callback holds this activity and checks isActivityDestroyed before using the
            // reply, because the reply may arrive after the screen is gone.
            ApiRegistry.socketService.fetchPublicInfoUpdate(true, ConfigUpdateCallback(this@MainActivity))
            // Pushes that stopped for 15 s are made up for by a config refresh.
            val now = System.currentTimeMillis()
            // Worked case: a deadline of 1000 with now at 16000 falls inside 1 until now, so the
            // markets config is reloaded. A deadline of 0, or one still ahead of now, reloads
            // nothing.
            if (socketDeadline in 1 until now) ApiRegistry.socketService.loadMarketsConfig()
            if (etfDeadline in 1 until now) OkHttpUtil.fetchEtfMarkets()
            // The task reschedules itself, which makes the poll a chain that onPause and onDestroy
            // cut by removing the callback. The Long multiply keeps the interval in milliseconds,
            // for example 5 seconds becomes 5000.
            pollHandler.postDelayed(this, MarketUtils.REFRESH_SECONDS * 1000L)
        }
    }

    /**
     * Exposes lifecycleScope, whose coroutines are cancelled when the activity is destroyed.
     */
    val coroutineScope: CoroutineScope?
        get() = lifecycleScope

    val isDrawerOpen: Boolean
        get() = binding.drawerLayout.isDrawerOpen(GravityCompat.START)

    override fun createBinding(): ActivityMainBinding = ActivityMainBinding.inflate(layoutInflater)

    override fun initView() {
        binding.drawerLayout.addDrawerListener(MainDrawerListener())
        val tabs = listOf(binding.rbMainTab0, binding.rbMainTab1, binding.rbMainTab2, binding.rbMainTab3, binding.rbMainTab4)
        // The position in this list is the tab index that selectTab and tabFragments rely on.
        tabs.forEachIndexed { index, tab -> tab.setOnClickAction { selectTab(index) } }
        val account = binding.layoutAccount
        // Each drawer action is passed to checkLoginAndRun rather than run directly.
        account.userNameText.setOnClickAction { checkLoginAndRun(this, true, CopyUidAction(this)) }
        account.userItem0Text.setOnClickAction { checkLoginAndRun(this, true, OpenSecurityCenter(this)) }
        account.userItem1Text.setOnClickAction { checkLoginAndRun(this, true, OpenAddressManagement(this)) }
        account.userItem2Text.setOnClickAction { checkLoginAndRun(this, true, OpenInviteFriends(this)) }
        account.kycStateLayout.setOnClickAction { checkLoginAndRun(this, true, StartIfIdleAction(this)) }
        account.settingText.setOnClickAction { startActivity(android.content.Intent(this, SettingActivity::class.java)) }
        // Tab 0 is shown before the drawer is filled, so currentTab is set from the first frame.
        selectTab(0)
        updateAccountVisibility()
    }

    override fun initData() {
        // The three steps run in order in one coroutine. The index is built before the caches are
        // warmed, and the delayed update goes out only after both have finished.
        lifecycleScope.launch {
            buildMarketIndex(true)
            loadMarketsAndCoins()
            postMarketsUpdateDelayed()
        }
        // The fiat rates every price on the lists is multiplied by.
        ApiRegistry.socketService.loadCurrency(false)
        // The reply decides whether the KYC entry is shown at all. It is dropped if the activity
        // is already finishing or destroyed.
        ApiRegistry.socketService.loadSysConfigLegacy(false, object : ApiRegistry.ResponseListener<SysConfigBean> {
            override fun onSuccess(result: SysConfigBean?) {
                if (!isActivityDestroyed(this@MainActivity)) applyKycVisibility(result, binding.layoutAccount)
            }

            // On error the KYC entry keeps whatever visibility it had.
            override fun onError(error: ResultError) {}
        })
    }

    override fun onResume() {
        super.onResume()
        // post runs the poll at once on each resume, and the task then repeats itself at the
        // refresh interval.
        pollHandler.post(pollTask)
    }

    override fun onPause() {
        // Removing the pending run ends the chain, since only run() schedules the next one.
        pollHandler.removeCallbacks(pollTask)
        super.onPause()
    }

    /**
     * Shows the fragment of the tab, creating it on first use; the others are hidden.
     */
    fun selectTab(index: Int) {
        // Same order as in initView, so index n always means the same button.
        val tabs = listOf(binding.rbMainTab0, binding.rbMainTab1, binding.rbMainTab2, binding.rbMainTab3, binding.rbMainTab4)
        // Futures is a screen of its own (ContractActivity), behind the login; the tab checked before stays checked.
        if (index == 3) {
            // Worked case: on tab 1, tapping Futures checks button 3. Re-checking tabs[1] puts the
            // check back while ContractActivity opens.
            if (currentTab >= 0) tabs[currentTab].isChecked = true
            checkLoginAndRun(this, true) { startActivity(android.content.Intent(this, ContractActivity::class.java)) }
            return
        }
        tabs[index].isChecked = true
        // Choosing the current tab again only restores its check and builds no transaction.
        if (index == currentTab) return
        val transaction = supportFragmentManager.beginTransaction()
        // findFragmentByTag picks up fragments the FragmentManager restored after recreation. They
        // are then hidden and reused instead of being added a second time under the same tag.
        for (i in tabFragments.indices) if (tabFragments[i] == null) tabFragments[i] = supportFragmentManager.findFragmentByTag("tab$i")
        tabFragments.forEach { if (it != null) transaction.hide(it) }
        val fragment = tabFragments[index]
        if (fragment == null) {
            val created = when (index) {
                0 -> HomeFragment()
                1 -> Market2Fragment()
                // The trade tab is built on the static transactionName, which onMessageEvent may
                // have set just before.
                2 -> TransactionFragment.newInstance(TransactionFragment.transactionName, true)
                else -> Wallet3Fragment.newInstance()
            }
            tabFragments[index] = created
            transaction.add(R.id.fl_main, created, "tab$index")
        } else {
            transaction.show(fragment)
        }
        // commitAllowingStateLoss lets a tab switch go through even when it is called after the
        // instance state was saved.
        transaction.commitAllowingStateLoss()
        // currentTab moves only after the transaction is committed, so the early return above
        // compares against the tab actually shown.
        currentTab = index
    }

    fun openDrawer() {
        // The drawer is refilled before it opens, so the name and KYC texts match the current
        // login.
        updateAccountVisibility()
        binding.drawerLayout.openDrawer(GravityCompat.START)
    }

    /**
     * Fills the drawer for the login state: the account name and the KYC state.
     */
    fun updateAccountVisibility() {
        val account = binding.layoutAccount
        if (AppPrefs.isLogin()) {
            val prefs = AppPrefs.getInstance()
            val email = prefs.getString2("email", "")
            // Falls back to the stored telephone when the email is null or empty.
            account.userNameText.text = if (email.isNullOrEmpty()) prefs.getString2("telephone", "") else email
            // Only GRADE_APPROVED counts as authorized. Any other grade shows the unauthorized
            // text.
            val approved = KycHelper.kycGrade == KycHelper.GRADE_APPROVED
            account.kycAuthorizedText.visibility = if (approved) View.VISIBLE else View.GONE
            account.kycUnauthorizedText.visibility = if (approved) View.GONE else View.VISIBLE
        } else {
            // A logged-out name tap opens the login screen (checkLoginAndRun), so it reads as that.
            account.userNameText.setText(R.string.login_01)
            account.kycAuthorizedText.visibility = View.GONE
            account.kycUnauthorizedText.visibility = View.GONE
        }
    }

    fun updateStatusBarColor() {
        val color = ContextCompat.getColor(this, R.color.statusBarColor)
        window.statusBarColor = color
        // Dark status-bar icons are set only when the color is exactly white.
        StatusBarUtil.setLightStatusBar(this, color == android.graphics.Color.WHITE)
    }

    fun showLoadingWithFragment() {
        // A dialog that is still visible is reused. A new one is made only when there is none or
        // the old one is no longer shown, so dialogs do not stack.
        if (loadingDialog == null || loadingDialog?.isViewVisible() != true) {
            loadingDialog = NewLoadingDialog.newInstance()
            loadingDialog?.showDialog(supportFragmentManager)
        }
    }

    fun dismissLoading() {
        if (loadingDialog?.isViewVisible() == true) loadingDialog?.dismiss()
        // The reference is dropped either way, so the next show starts a fresh dialog.
        loadingDialog = null
    }

    /** The main screen stays on logout; it only returns to the home tab when asked. */
    override fun shouldFinishOnLogout(): Boolean = false

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserStateEvent(event: UserStateEvent) {
        updateAccountVisibility()
        if (event.isReturnHome) selectTab(0)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMainActivityEvent(event: MainActivityEvent) {
        // The type strings map to tab indices, with "wallet" at 4 because 3 is Futures. Unknown
        // strings do nothing.
        when (event.type) {
            "home" -> selectTab(0)
            "market" -> selectTab(1)
            "trade" -> selectTab(2)
            "wallet" -> selectTab(4)
        }
    }

    /**
     * A pair picked elsewhere (3) opens the trade tab on it; the trade tab switches its market on 21.
     * A saved markets config (17) rebuilds the market index.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        when (event.type) {
            3 -> {
                // A trade tab not built yet hears no 21: it opens on the static pair.
                if (tabFragments[2] == null) TransactionFragment.transactionName = event.msg
                selectTab(2)
                // This is posted after selectTab so the trade fragment already exists to receive
                // it. This activity also hears the 21 and calls selectTab(2), which returns early
                // because currentTab is already 2.
                EventBus.getDefault().post(MessageEvent(21, event.msg))
            }
            21 -> selectTab(2)
            // The markets config was saved to the database: index it again.
            17 -> lifecycleScope.launch { buildMarketIndex(true) }
        }
    }

    /**
     * BACKGROUND delivery keeps these socket handlers off the main thread.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onSocketStateAll(event: SocketSateAllEvent) {
        socketStateUpdate(this, event)
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onEtfPairsUpdate(event: ETFPairsUpdateEvent) {
        etfPairsUpdate(this, event)
    }

    override fun onDestroy() {
        // The null token clears everything posted to pollHandler, not only pollTask.
        pollHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    /** Refreshes the pairs in memory, then tells the screens. */
    private fun refreshMarkets(pairs: Map<String, PairTradeBean>) {
        // Names missing from marketsByName are skipped by the safe call.
        for ((name, trade) in pairs) {
            MarketUtils.marketsByName[name]?.refreshTrade(trade)
        }
        // One event per batch, however many pairs it held.
        EventBus.getDefault().post(MarketsUpdateEvent())
    }

    companion object {
        @JvmStatic
        fun getGson(activity: MainActivity): Gson = activity.gson

        @JvmStatic
        fun setSocketDeadline(activity: MainActivity, deadline: Long) {
            activity.socketDeadline = deadline
        }

        @JvmStatic
        fun setEtfDeadline(activity: MainActivity, deadline: Long) {
            activity.etfDeadline = deadline
        }

        @JvmStatic
        fun setMarketsSaving(activity: MainActivity, saving: Boolean) {
            activity.marketsSaving = saving
        }

        /**
         * Counts a finishing activity as destroyed too, so callbacks stop as soon as finish()
         * starts.
         */
        @JvmStatic
        fun isActivityDestroyed(activity: MainActivity): Boolean = activity.isFinishing || activity.isDestroyed

        /** A batch of over 200 pairs (a full snapshot). */
        @JvmStatic
        fun updateMarketsFull(activity: MainActivity, pairs: Map<String, PairTradeBean>, fromSpotSocket: Boolean) {
            activity.refreshMarkets(pairs)
        }

        /** Saves a full snapshot to the database, one save at a time. */
        @JvmStatic
        fun updateMarketsDb(activity: MainActivity, pairs: Map<String, PairTradeBean>, fromSpotSocket: Boolean) {
            // A snapshot that arrives while a save runs is dropped, not queued.
            if (activity.marketsSaving) return
            activity.marketsSaving = true
            // The save runs on the IO dispatcher inside lifecycleScope, so it ends with the
            // activity.
            activity.lifecycleScope.launch(Dispatchers.IO) { marketsTradeSaveTask(pairs, activity) }
        }

        @JvmStatic
        fun updateMarketsSmall(activity: MainActivity, pairs: Map<String, PairTradeBean>, fromSpotSocket: Boolean) {
            activity.refreshMarkets(pairs)
        }

        /** The spot socket's pairs also bring the K-line caches of tags 1 and 2 up to date. */
        @JvmStatic
        fun updateMarketsSocket(activity: MainActivity, pairs: Map<String, PairTradeBean>) {
            activity.lifecycleScope.launch { launchCoroutine() }
        }

        /**
         * 刷新标签 1、2 的行情缓存
         */
        @JvmStatic
        fun resetPollFlags() {
            // Both tags are asked for with the same false argument as in buildMarketIndex.
            MarketCoinCache.getCoinsByTag(false, "1")
            MarketCoinCache.getCoinsByTag(false, "2")
        }
    }

    /**
     * 切换调度器后预热行情缓存。
     */
    private suspend fun loadMarketsAndCoins() {
        // The three warm-ups run one after another on the IO dispatcher, off the main thread.
        withContext(Dispatchers.IO) {
            // 行情缓存预热
            MarketCoinCache.getTag1Symbols(false)
            MarketCoinCache.getWeekSymbols(false)
            MarketCoinCache.getNewCoins(false)
        }
    }

    /**
     * 从数据库建立交易对索引与报价后缀，可选刷新标签 1、2 的行情缓存。
     */
    private suspend fun buildMarketIndex(refreshTags: Boolean) {
        withContext(Dispatchers.IO) {
            // 写入缓存 + 报价后缀
            val store = DbHelper.getDBInstance()
            val entities = store.getETFAndSpotMarkets(0)
            // Decided once before the loop, so suffixes are collected only when the set starts
            // empty. A rebuild on event 17 leaves an existing set as it is.
            val needSuffix = MarketUtils.quoteSuffixes.isEmpty()

            for (e in entities) {
                // Worked case: "BTC/USDT" splits into two legs, is stored under getNoSlashName(),
                // and adds "USDT" unless ftype is 2. A name without exactly one slash is skipped.
                val legs = e.name.split("/")
                if (legs.size != 2) continue
                // put replaces any entry with the same key, so rebuilding leaves one entry per
                // name.
                MarketUtils.marketsByName.put(e.getNoSlashName(), e)
                if (needSuffix && e.ftype != 2) {
                    MarketUtils.quoteSuffixes.add(legs[1])
                }
            }

            // 行情数据就绪通知
            EventBus.getDefault().post(MarketsUpdateEvent())

            LogUtils.d("MainActivity更新交易对初始化完成")
            if (refreshTags) {
                MarketCoinCache.getCoinsByTag(false, "1")
                MarketCoinCache.getCoinsByTag(false, "2")
            }
        }
    }

    /**
     * 延迟 300 毫秒后通知行情更新。
     */
    private suspend fun postMarketsUpdateDelayed() {
        // Sent 300 ms after the index and cache work have finished.
        delay(300)
        EventBus.getDefault().post(MarketsUpdateEvent())
    }

    /**
     * 根据系统配置切换 KYC 入口的显示。
     */
    private fun applyKycVisibility(bean: SysConfigBean?, binding: LayoutAccountBinding) {
        if (bean != null && bean.appKyc) {
            if (binding.kycStateLayout.visibility != View.VISIBLE) {
                binding.kycStateLayout.visibility = View.VISIBLE
            }
            // The drawer texts are refilled only when the KYC entry is being shown.
            updateAccountVisibility()
        } else {
            if (binding.kycStateLayout.visibility != View.GONE) {
                binding.kycStateLayout.visibility = View.GONE
            }
        }
    }

    class ConfigUpdateCallback(private val activity: MainActivity) : ApiRegistry.ResponseListener<PublicInfoUpdate> {
        override fun onError(resultError: ResultError) {
            LogUtils.d("轮询接口报错：${resultError.message}")
        }

        override fun onSuccess(config: PublicInfoUpdate?) {
            if (isActivityDestroyed(activity) || config == null) return
            val allPrefs = AppPrefs.getVersionPrefs()
            // -1 marks the sys-config version as not yet read. It is loaded from prefs once, and
            // later polls reuse it.
            if (MarketUtils.lastUpdateTime == -1L) {
                MarketUtils.lastUpdateTime = AppPrefs.getVersionPrefs().getLong("VersionSysConfig", 0L)
            }
            // A newer server sys config forces a reload without a callback.
            if (MarketUtils.lastUpdateTime < config.sysConfigLatestVersion) {
                ApiRegistry.socketService.loadSysConfigLegacy(true, null)
            }
            val table = config.table
            // Compares the stored local banner version with the server's. The server value is
            // stored under bannerConfigVersion before the fetch.
            if (allPrefs.getLong("bannerLocalVersion", -1L) < table.banner) {
                allPrefs.edit().putLong("bannerConfigVersion", table.banner).apply()
                ApiRegistry.socketService.fetchPublicInfo(true, BannerCallback())
            }
            // This reads and writes the same key, so each new fund version triggers one product
            // query.
            if (allPrefs.getLong("financialProductConfigVersion", -1L) < table.fund) {
                allPrefs.edit().putLong("financialProductConfigVersion", table.fund).apply()
                ApiRegistry.resultHandler.queryProductsCached(true, ProductQueryCallback())
            }
            val localCoinVer = allPrefs.getLong("versionLocalCoin", -1L)
            val localDwVer = allPrefs.getLong("versionWithdrawCoin", -1L)
            val localChainVer = allPrefs.getLong("versionChainCoin", -1L)
            // Worked case: server coin version 7. If all three local versions are below 7, one
            // full refresh runs. With local 5, 7 and 7, only syncVCoinList runs.
            if (localCoinVer < table.coin && localDwVer < table.coin && localChainVer < table.coin) {
                allPrefs.edit().putLong("versionConfigCoin", table.coin).apply()
                OkHttpUtil.refreshCoinConfig()
            } else {
                if (localCoinVer < table.coin) {
                    OkHttpUtil.syncVCoinList(null)
                }
                if (localDwVer < table.coin) {
                    OkHttpUtil.syncVCoinDw(null)
                }
                // A chain version of -1, never stored, is not synced one by one.
                if (localChainVer < table.coin && localChainVer != -1L) {
                    OkHttpUtil.syncVCoinChains(null)
                }
            }

            // The server's market version is stored before the reload starts.
            if (allPrefs.getLong("versionLocalMarket", -1L) < table.market) {
                allPrefs.edit().putLong("versionConfigMarket", table.market).apply()
                ApiRegistry.socketService.loadMarketsConfig()
            }
            // The ETF list follows the same pattern as markets, with its own keys.
            if (allPrefs.getLong("versionLocalETFMarket", -1L) < table.etf) {
                allPrefs.edit()
                        .putLong("versionConfigETFMarket", table.etf)
                        .apply()
                OkHttpUtil.fetchEtfMarkets()
            }
        }

        class ProductQueryCallback : ApiRegistry.ResponseListener<ProductQueryBean> {
            override fun onError(resultError: ResultError) {}

            /**
             * Only the flag is reset here; the query result itself is not read.
             */
            override fun onSuccess(productQueryBean: ProductQueryBean?) {
                // 触发刷新
                FinancialProductManager.productsLoaded = false
            }
        }

        class BannerCallback : ApiRegistry.ResponseListener<PublicInfoBean> {
            override fun onError(resultError: ResultError) {}

            override fun onSuccess(publicInfoBean: PublicInfoBean?) {
                // 检查是否有banner数据
                if (publicInfoBean?.banner != null) {
                    EventBus.getDefault().post(StateUpdateEvent(22))
                }
            }
        }
    }
}
