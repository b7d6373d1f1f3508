/*
 * Binder callback stub that passes only the result data on to a WebViewActivity.ResultCallback and
 * drops the request key.
 */
package cn.com.eldaria.hotbit.android.webview.mainprocess

import cn.com.eldaria.hotbit.android.webview.WebViewActivity

class ForwardResultCallback(
    private val callback: WebViewActivity.ResultCallback
) : com.hotbitwebview.ICommandCallback.Stub() {

    override fun onResult(reqKey: String?, data: String?) {
        callback.onResult(data)
    }
}
