/*
 * ResultSubscriber counterpart of SearchCoinCallback: after onNext2, it opens SearchCoin2Activity
 * with type extra 9 if openSearch is true, ignoring the list and any error.
 */
package cn.com.eldaria.hotbit.activity

import android.content.Intent
import cn.com.eldaria.hotbit.android.network.http.response.ResultError
import cn.com.eldaria.hotbit.android.ui.activity.SearchCoin2Activity
import cn.com.eldaria.hotbit.net.socket.rx.transform.ResultSubscriber

class SearchCoinNullableCallback internal constructor(
    private val openSearch: Boolean,
    private val activity: TransferAsset2Activity
) : ResultSubscriber.Callback2<List<String>>() {

    override fun onNext2(list: List<String>?) {
        // onNext2 runs even for a null list, so the search opens whenever openSearch holds.
        if (openSearch) {
            activity.startActivityForResult(Intent(activity, SearchCoin2Activity::class.java).putExtra("type", 9), 1234)
        }
    }

    override fun onError2(e: ResultError?) {
    }
}
