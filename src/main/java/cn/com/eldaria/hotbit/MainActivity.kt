package cn.com.eldaria.hotbit

import android.view.View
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
import kotlinx.coroutines.o00O00o0
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

class MainActivity {
    /**
     * 切换调度器后预热行情缓存。
     */
    private suspend fun loadMarketsAndCoins() {
        withContext(o00O00o0.OooO0OO()) {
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
        withContext(o00O00o0.OooO0OO()) {
            // 写入缓存 + 报价后缀
            val store = DbHelper.getDBInstance()
            val entities = store.getETFAndSpotMarkets(0)
            val needSuffix = MarketUtils.quoteSuffixes.isEmpty()

            for (e in entities) {
                val legs = e.name.split("/")
                // Names without exactly one "/" are skipped; for "BTC/USDT" the index key comes
                // from getNoSlashName() and the suffix is "USDT".
                if (legs.size != 2) continue
                MarketUtils.marketsByName.put(e.getNoSlashName(), e)
                // Quote suffixes are collected only while the set was empty at entry, so a later
                // run keeps the first set; ftype 2 entries add no suffix.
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
        // Waits 300 ms before posting; the coroutine cannot resume until then.
        delay(300)
        EventBus.getDefault().post(MarketsUpdateEvent())
    }

    /**
     * 根据系统配置切换 KYC 入口的显示。
     */
    private fun applyKycVisibility(bean: SysConfigBean?, binding: LayoutAccountBinding) {
        if (bean != null && bean.appKyc) {
            // The visibility is set only when it differs, which avoids redundant layout passes.
            if (binding.kycStateLayout.visibility != View.VISIBLE) {
                binding.kycStateLayout.visibility = View.VISIBLE
            }
            // Account visibility is updated only on the KYC-shown branch.
            updateAccountVisibility()
        } else {
            if (binding.kycStateLayout.visibility != View.GONE) {
                binding.kycStateLayout.visibility = View.GONE
            }
        }
    }

    /**
     * 刷新标签 1、2 的行情缓存
     */
    private fun resetPollFlags() {
        MarketCoinCache.getCoinsByTag(false, "1")
        MarketCoinCache.getCoinsByTag(false, "2")
    }

    class ConfigUpdateCallback(private val activity: MainActivity) : ApiRegistry.ResponseListener<PublicInfoUpdate> {
        override fun onError(resultError: ResultError) {
            LogUtils.d("轮询接口报错：${resultError.message}")
        }

        override fun onSuccess(config: PublicInfoUpdate?) {
            // Ends early when the activity is destroyed or the poll returned no body, so nothing
            // is written to prefs.
            if (isActivityDestroyed(activity) || config == null) return
            val allPrefs = AppPrefs.getVersionPrefs()
            // -1 marks the in-memory version as not yet loaded; the stored "VersionSysConfig"
            // value is read once, defaulting to 0.
            if (MarketUtils.lastUpdateTime == -1L) {
                MarketUtils.lastUpdateTime = AppPrefs.getVersionPrefs().getLong("VersionSysConfig", 0L)
            }
            if (MarketUtils.lastUpdateTime < config.sysConfigLatestVersion) {
                ApiRegistry.socketService.refreshSysConfig(true, null)
            }
            val table = config.table
            // The local banner version is read but the config version is what gets written; with
            // the -1 default, a missing key always counts as stale.
            if (allPrefs.getLong("bannerLocalVersion", -1L) < table.banner) {
                allPrefs.edit().putLong("bannerConfigVersion", table.banner).apply()
                ApiRegistry.socketService.fetchPublicInfo(true, BannerCallback())
            }
            // The fund version is stored before the query returns, so a failed query is not
            // retried until table.fund grows again.
            if (allPrefs.getLong("financialProductConfigVersion", -1L) < table.fund) {
                allPrefs.edit().putLong("financialProductConfigVersion", table.fund).apply()
                ApiRegistry.resultHandler.queryFinancialProducts(true, ProductQueryCallback())
            }
            val localCoinVer = allPrefs.getLong("versionLocalCoin", -1L)
            val localDwVer = allPrefs.getLong("versionWithdrawCoin", -1L)
            val localChainVer = allPrefs.getLong("versionChainCoin", -1L)
            // Only when all three local coin versions trail table.coin is the full coin config
            // refreshed; otherwise each stale list is synced on its own.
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
                // The chain list is synced only once a local chain version exists; the initial -1
                // leaves it to the full refresh path.
                if (localChainVer < table.coin && localChainVer != -1L) {
                    OkHttpUtil.syncVCoinChains(null)
                }
            }

            if (allPrefs.getLong("versionLocalMarket", -1L) < table.market) {
                allPrefs.edit().putLong("versionConfigMarket", table.market).apply()
                ApiRegistry.socketService.refreshMarkets()
            }
            if (allPrefs.getLong("versionLocalETFMarket", -1L) < table.etf) {
                allPrefs.edit()
                        .putLong("versionConfigETFMarket", table.etf)
                        .apply()
                OkHttpUtil.fetchEtfMarkets()
            }
        }

        class ProductQueryCallback : ApiRegistry.ResponseListener<ProductQueryBean> {
            override fun onError(resultError: ResultError) {}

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
                    // The event is posted only when the response carries banner data; a null bean
                    // or banner posts nothing.
                    EventBus.getDefault().post(StateUpdateEvent(22))
                }
            }
        }
    }
}
