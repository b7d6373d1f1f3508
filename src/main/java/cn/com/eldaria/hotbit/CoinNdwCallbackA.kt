/*
 * Applies the d and w values of a CoinStatus result to a list of CoinNDW entries that arrives
 * through a ResultSubscriber callback. The result's n and c set the scope: both set targets the
 * entry whose key equals the result key, both empty targets every entry, and only n set targets
 * entries whose key starts with n. A value of -1 leaves that field unchanged, and errors are
 * ignored.
 */
package cn.com.eldaria.hotbit

import android.text.TextUtils
import cn.com.eldaria.hotbit.android.bean.wallet.CoinNDW
import cn.com.eldaria.hotbit.android.bean.websocket.CoinStatus
import cn.com.eldaria.hotbit.android.network.http.response.ResultError
import cn.com.eldaria.hotbit.net.socket.rx.transform.ResultSubscriber

class CoinNdwCallbackA internal constructor(private val status: CoinStatus) : ResultSubscriber.Callback2<List<CoinNDW>?>() {

    override fun onNext2(list: List<CoinNDW>?) {
        // A null list or a status with no result ends the call without any change.
        if (list == null) return
        val result = status.result ?: return
        if (!TextUtils.isEmpty(result.n) && !TextUtils.isEmpty(result.c)) {
            var ndw: CoinNDW? = null
            for (item in list) {
                if (item.key == result.key) {
                    ndw = item
                    break
                }
            }
            if (ndw != null) {
                // Only the first entry with a matching key is updated, and if no key matches,
                // nothing changes.
                if (result.d != -1) ndw.d = result.d
                if (result.w != -1) ndw.w = result.w
            }
        } else if (TextUtils.isEmpty(result.n) && TextUtils.isEmpty(result.c)) {
            if (result.d != -1) {
                for (item in list) {
                    item.d = result.d
                }
            }
            if (result.w != -1) {
                for (item in list) {
                    item.w = result.w
                }
            }
        } else if (TextUtils.isEmpty(result.c) && !TextUtils.isEmpty(result.n)) {
            // A result with c set but n empty matches none of the three branches and changes
            // nothing.
            val n = result.n
            // keys of this network start with its name followed by "_=_"
            for (ndw in list) {
                if (ndw.key.startsWith("${n}_=_")) {
                    if (result.d != -1) ndw.d = result.d
                    if (result.w != -1) ndw.w = result.w
                }
            }
        }
    }

    override fun onError2(e: ResultError?) {}

}
