/*
 * Does the same symbol reconciliation as AssetListCallback, but as a ResultSubscriber callback
 * whose list may be null.
 */
package cn.com.eldaria.hotbit.activity

import cn.com.eldaria.hotbit.android.network.http.response.ResultError
import cn.com.eldaria.hotbit.net.socket.rx.transform.ResultSubscriber

class NullableAssetListCallback internal constructor(
    private val activity: TransferAsset2Activity
) : ResultSubscriber.Callback2<List<String>>() {

    override fun onNext2(list: List<String>?) {
        // A null list leaves currentSymbol untouched and skips selectAccountByName, and errors are
        // ignored in the same way.
        if (list != null) {
            if (list.contains(activity.currentSymbol)) {
                activity.selectAccountByName()
            } else {
                // Fall back to the first available symbol
                if (list.isEmpty()) {
                    activity.currentSymbol = ""
                } else {
                    activity.currentSymbol = list[0]
                }
                activity.selectAccountByName()
            }
        }
    }

    override fun onError2(e: ResultError?) {
    }
}
