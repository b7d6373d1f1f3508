/*
 * Copies the d value of a CoinStatus result into the web3d field of CoinNDW entries delivered to
 * this ResultSubscriber callback. The result's n and c set the scope: both set picks the entry
 * whose key equals the result key, both empty picks all entries, and only n set picks entries
 * whose key starts with n. With c set and n empty, nothing changes.
 */
package cn.com.eldaria.hotbit

import android.text.TextUtils
import cn.com.eldaria.hotbit.android.bean.wallet.CoinNDW
import cn.com.eldaria.hotbit.android.bean.websocket.CoinStatus
import cn.com.eldaria.hotbit.android.network.http.response.ResultError
import cn.com.eldaria.hotbit.net.socket.rx.transform.ResultSubscriber

class CoinNdwCallbackB internal constructor(private val status: CoinStatus) : ResultSubscriber.Callback2<List<CoinNDW>?>() {

    override fun onNext2(list: List<CoinNDW>?) {
        if (list == null) return
        val result = status.result ?: return
        // A d of -1 returns before any branch runs, so web3d is never set to -1.
        if (result.d == -1) return
        if (!TextUtils.isEmpty(result.n) && !TextUtils.isEmpty(result.c)) {
            var ndw: CoinNDW? = null
            for (item in list) {
                if (item.key == result.key) {
                    ndw = item
                    break
                }
            }
            ndw?.web3d = result.d
        } else if (TextUtils.isEmpty(result.n) && TextUtils.isEmpty(result.c)) {
            for (item in list) {
                item.web3d = result.d
            }
        } else if (TextUtils.isEmpty(result.c) && !TextUtils.isEmpty(result.n)) {
            val n = result.n
            // keys of this network start with its name followed by "_=_"
            for (ndw in list) {
                if (ndw.key.startsWith("${n}_=_")) {
                    ndw.web3d = result.d
                }
            }
        }
    }

    override fun onError2(e: ResultError?) {}

}
