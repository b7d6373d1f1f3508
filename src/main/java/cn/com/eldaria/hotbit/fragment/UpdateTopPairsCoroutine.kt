/*
 * Builds or refreshes the header's top pairs from MarketUtils.marketsByName. The list is rebuilt
 * when it is empty, a refresh is forced or its size differs from symbols; otherwise only last and
 * open prices change in place. Data work runs on the caller's context, then the adapter update and
 * marketRefreshing reset run on the main thread. If symbols is null the function returns at once
 * and leaves marketRefreshing unchanged.
 */
package cn.com.eldaria.hotbit.fragment

import cn.com.eldaria.hotbit.asset.summary.MarketUtils
import cn.com.eldaria.hotbit.model.ToppairsEntity
import cn.com.eldaria.hotbit.util2.LogUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun HomeFragment.updateTopPairsCoroutine (forceRefresh: Boolean) {
    val symbols = symbols ?: return
    LogUtils.log(tag, "更细HomeFragment随着市场更新====updateHeadTopPair=start")
    if (topPairsData.size == 0
        || forceRefresh
        || symbols.size != topPairsData.size
    ) {
        //刷新数据
        val dataList: MutableList<ToppairsEntity.DataEntity> = ArrayList()
        val dataSize = symbols.size
        for (i in 0 until dataSize) {
            // The slash is removed to match the market key, so "BTC/USDT" looks up "BTCUSDT".
            // Symbols without a market are skipped, so the list can end up shorter than symbols,
            // and the size check then forces another rebuild next time.
            val marketsEntity = MarketUtils.marketsByName[symbols[i].replace("/", "")]
            if (null != marketsEntity) {
                val dataEntity = ToppairsEntity.DataEntity()
                dataEntity.content = symbols[i]
                //当前价格
                dataEntity.last = marketsEntity.last
                //昨日收盘价
                dataEntity.open = marketsEntity.open
                dataList.add(dataEntity)
            }
        }
        // The shared list is replaced only after the new one is fully built.
        topPairsData.clear()
        topPairsData.addAll(dataList)
        withContext(Dispatchers.Main) {
            topPairsAdapter?.setData(topPairsData)
            LogUtils.log(tag, "更细HomeFragment随着市场更新====updateHeadTopPair=start===数据更新")
            marketRefreshing.set(false)
        }
    } else {
        //只刷新价格即可
        for (dataBean in topPairsData) {
            val marketsEntity = MarketUtils.marketsByName[dataBean.content.replace("/", "")]
            if (null != marketsEntity) {
                //当前价格
                dataBean.last = marketsEntity.last
                //昨日收盘价
                dataBean.open = marketsEntity.open
            }
        }
        withContext(Dispatchers.Main) {
            topPairsAdapter?.notifyDataSetChanged()
            LogUtils.log(tag, "更细HomeFragment随着市场更新====updateHeadTopPair=end===刷新界面")
            marketRefreshing.set(false)
        }
    }
}
