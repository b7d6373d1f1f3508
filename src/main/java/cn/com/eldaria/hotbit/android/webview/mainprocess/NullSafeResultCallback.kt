/*
 * Binder callback stub that forwards only the result data to an optional ResultCallback and
 * ignores replies when none was given.
 */
package cn.com.eldaria.hotbit.android.webview.mainprocess

import cn.com.eldaria.hotbit.android.webview.WebViewActivity

class NullSafeResultCallback(
    private val callback: WebViewActivity.ResultCallback?
) : com.hotbitwebview.ICommandCallback.Stub() {
    override fun onResult(reqKey: String?, data: String?) {
        callback?.onResult(data)
    }
}
