/*
 * After a successful response, opens SearchCoin2Activity with type extra 8 when openSearch is set.
 * The list is unused and errors are ignored.
 */
package cn.com.eldaria.hotbit.activity

import android.content.Intent
import cn.com.eldaria.hotbit.android.network.http.response.ResultError
import cn.com.eldaria.hotbit.android.ui.activity.SearchCoin2Activity
import cn.com.eldaria.hotbit.contract.api.ApiRegistry

class SearchCoinCallback internal constructor(
    private val openSearch: Boolean,
    private val activity: TransferAsset2Activity
) : ApiRegistry.ResponseListener<List<String>> {

    override fun onSuccess(list: List<String>?) {
        if (openSearch) {
            // The launched screen's result returns to this activity under request code 1234.
            activity.startActivityForResult(Intent(activity, SearchCoin2Activity::class.java).putExtra("type", 8), 1234)
        }
    }

    override fun onError(e: ResultError) {
    }
}
