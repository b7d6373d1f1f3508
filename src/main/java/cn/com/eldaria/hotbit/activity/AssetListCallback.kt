/*
 * Reconciles the activity's current symbol with a fetched symbol list, then reselects the account
 * by name.
 */
package cn.com.eldaria.hotbit.activity

import cn.com.eldaria.hotbit.android.network.http.response.ResultError
import cn.com.eldaria.hotbit.contract.api.ApiRegistry

class AssetListCallback internal constructor(
    private val activity: TransferAsset2Activity
) : ApiRegistry.ResponseListener<List<String>> {

    /**
     * When currentSymbol is missing from the list, it becomes the first entry, or empty if the
     * list is empty. selectAccountByName runs in either case.
     */
    override fun onSuccess(list: List<String>) {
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

    override fun onError(e: ResultError) {
    }
}
