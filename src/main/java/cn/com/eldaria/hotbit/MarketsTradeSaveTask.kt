/*
 * Saves each non-ETF trading pair to the database along with its computed change percent, then
 * logs the pair count and the elapsed time. It clears MainActivity's markets-saving flag whether
 * or not an error occurred.
 */
package cn.com.eldaria.hotbit

import cn.com.eldaria.hotbit.android.bean.socket.PairTradeBean
import cn.com.eldaria.hotbit.asset.summary.EtfCoinManager
import cn.com.eldaria.hotbit.asset.summary.MarketUtils
import cn.com.eldaria.hotbit.db.DbHelper
import cn.com.eldaria.hotbit.util2.LogUtils

internal fun marketsTradeSaveTask(pairs: Map<String, PairTradeBean>, activity: MainActivity) {
    val startTime = System.currentTimeMillis()
    try {
        for ((key, value) in pairs) {
            // Pairs named in the ETF list are skipped, and the list is fetched again on each
            // iteration.
            if (!EtfCoinManager.getEtfPairsName(false).contains(key)) {
                // A failure on one pair is logged, and the loop goes on to the next pair.
                try {
                    val s = MarketUtils.calcChangePercent(value.open, value.last)
                    DbHelper.getDBInstance().updateMarketsTrade2(value, s, key)
                } catch (e: Exception) {
                    LogUtils.log("MainActivity updateMarketsTrade2 failed for " + key + ": " + e)
                }
            }
        }
        LogUtils.log("MainActivity更新交易对updateMarketsDB2==" + pairs.size + "==保存数据到数据库花费时间：" + (System.currentTimeMillis() - startTime))
    } catch (e: Exception) {
        LogUtils.log("MainActivity marketsTradeSaveTask failed: " + e)
    } finally {
        // Runs even if the outer block throws, so the saving flag is reset in every outcome.
        MainActivity.setMarketsSaving(activity, false)
    }
}
