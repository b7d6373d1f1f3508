/*
 * When proceed is set, looks up the from-account's name in the map and shows transfer_no_available
 * unless the to-account's name is among the allowed targets. An allowed pair moves on to
 * triggerInputValidation, and errors are ignored.
 */
package cn.com.eldaria.hotbit.activity

import cn.com.eldaria.hotbit.R
import cn.com.eldaria.hotbit.android.network.http.response.ResultError
import cn.com.eldaria.hotbit.net.socket.rx.transform.ResultSubscriber
import cn.com.eldaria.hotbit.util.ToastUtils

class TransferCheckCallback internal constructor(
    private val proceed: Boolean,
    private val activity: TransferAsset2Activity
) : ResultSubscriber.Callback2<Map<String, List<String>>>() {

    override fun onNext2(map: Map<String, List<String>>) {
        if (proceed) {
            val fromName = activity.getAccountName(activity.fromAccount)
            // The map lists, per source account, the accounts it may transfer to
            if (map.containsKey(fromName)) {
                val targets = map[fromName]!!
                // Example: map {"A": ["B"]} allows A to B, but shows the toast for A to C or for a
                // from-account missing from the map.
                if (targets.contains(activity.getAccountName(activity.toAccount))) {
                    activity.triggerInputValidation()
                    return
                }
            }
            ToastUtils.showRes(R.string.transfer_no_available)
        }
    }

    override fun onError2(e: ResultError?) {
    }
}
