/*
 * Parses a socket state message into a StateUpdateAllBean and passes its params to MainActivity's
 * market updates with the flag true, then to the socket update.
 */
package cn.com.eldaria.hotbit

import cn.com.eldaria.hotbit.android.bean.event.SocketSateAllEvent
import cn.com.eldaria.hotbit.android.bean.socket.StateUpdateAllBean

internal fun socketStateUpdate(activity: MainActivity, event: SocketSateAllEvent) {
    val bean = MainActivity.getGson(activity)
        .fromJson(event.msg, StateUpdateAllBean::class.java)
    // With empty params, every update is skipped, including the deadline.
    if (bean.isEmptyParams) return
    // The deadline is set 15000 ms (15 seconds) after now.
    MainActivity.setSocketDeadline(activity, System.currentTimeMillis() + 15_000)
    // More than 200 entries, for example 201, run both the full and the db update.
    if (bean.params.size > 200) {
        MainActivity.updateMarketsFull(activity, bean.params, true)
        MainActivity.updateMarketsDb(activity, bean.params, true)
    } else {
        MainActivity.updateMarketsSmall(activity, bean.params, true)
    }
    // Runs after either size branch for every non-empty message.
    MainActivity.updateMarketsSocket(activity, bean.params)
}
