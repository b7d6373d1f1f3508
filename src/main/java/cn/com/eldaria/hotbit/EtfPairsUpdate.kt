/*
 * Parses an ETF pairs message into a StateUpdateAllBean and passes its params to MainActivity's
 * market updates with the flag false.
 */
package cn.com.eldaria.hotbit

import cn.com.eldaria.hotbit.android.bean.event.etf.ETFPairsUpdateEvent
import cn.com.eldaria.hotbit.android.bean.socket.StateUpdateAllBean

internal fun etfPairsUpdate(activity: MainActivity, event: ETFPairsUpdateEvent) {
    val bean = MainActivity.getGson(activity)
            .fromJson(event.msg, StateUpdateAllBean::class.java)
    // With empty params, the function returns before the deadline moves.
    if (bean.isEmptyParams) return
    // The deadline is now plus 15000 ms, that is, 15 seconds ahead.
    MainActivity.setEtfDeadline(activity, System.currentTimeMillis() + 15_000)
    // 201 or more entries run both the full and the db update, and 200 or fewer take only the
    // small path.
    if (bean.params.size > 200) {
        MainActivity.updateMarketsFull(activity, bean.params, false)
        MainActivity.updateMarketsDb(activity, bean.params, false)
    } else {
        MainActivity.updateMarketsSmall(activity, bean.params, false)
    }
}
