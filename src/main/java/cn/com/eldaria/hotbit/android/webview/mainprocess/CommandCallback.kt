/*
 * Adapts an ApiRegistry response listener to the cross-process command callback, turning success
 * into the string "true" and any error into "false".
 */
package cn.com.eldaria.hotbit.android.webview.mainprocess

import cn.com.eldaria.hotbit.android.network.http.response.ResultError
import cn.com.eldaria.hotbit.contract.api.ApiRegistry

class CommandCallback(
    private val callback: com.hotbitwebview.ICommandCallback?
) : ApiRegistry.ResponseListener<String>{
    override fun onSuccess(t: String?) {
        // The request key is always empty, and the response body t is dropped.
        callback?.onResult("","true")
    }

    override fun onError(error: ResultError?) {
        callback?.onResult("","false")
    }
}
