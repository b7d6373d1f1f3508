/*
 * Singleton client side of the MainProcessCommandService binding. bind starts the connection, and
 * once onServiceConnected arrives, requests go through the stored IMainProcessCommand proxy. Until
 * then, or after a disconnect, service is null, so sendRequest and sendCommand do nothing. On
 * connect it registers the listener that was given to bind and sends webViewAtStackTop=true. A
 * disconnect that unbind did not cause triggers a new bind.
 */
package cn.com.eldaria.hotbit.android.webview.mainprocess

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import cn.com.eldaria.hotbit.MyApp
import cn.com.eldaria.hotbit.android.webview.WebViewActivity
import cn.com.eldaria.hotbit.util2.LogUtils
import com.google.gson.Gson

object MainProcessConnection : ServiceConnection {
    private var service: com.hotbitwebview.IMainProcessCommand? = null
    private var listener: com.hotbitwebview.IWebViewEventListener? = null
    /**
     * Set by unbind. Nothing in this object resets it to false.
     */
    private var unbinding = false

    /**
     * Sends the whole request serialized as the data payload. request.command is also passed
     * separately so the service can dispatch on it before parsing.
     */
    fun sendRequest(request: com.hotbitwebview.model.WebCommandRequest, callback: WebViewActivity.ResultCallback) {
        service?.handleCommand(
            request.command,
            Gson().toJson(request),
            ForwardResultCallback(callback)
        )
    }

    fun sendCommand(command: String?, data: String?, callback: WebViewActivity.ResultCallback?) {
        service?.handleCommand(
            command,
            data,
            NullSafeResultCallback(callback)
        )
    }

    fun bind(listener: com.hotbitwebview.IWebViewEventListener? = null) {
        this.listener = listener
        val intent = Intent(MyApp.getInstance(), MainProcessCommandService::class.java)
        MyApp.getInstance().bindService(intent, this, Context.BIND_AUTO_CREATE)
    }

    fun unbind() {
        unbinding = true
        MyApp.getInstance().unbindService(this)
    }

    override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
        LogUtils.d("webView服务：onServiceConnected")
        service = com.hotbitwebview.IMainProcessCommand.Stub.asInterface(binder)
        service?.registerListener(listener)
        // sendCommand wraps the null callback in NullSafeResultCallback, so any reply to this
        // announcement is dropped.
        sendCommand(command = "webViewAtStackTop", data = "true", callback = null)
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        LogUtils.d("webView服务：onServiceDisconnected")
        service = null
        // Rebind unless the connection was closed on purpose
        if (!unbinding) {
            bind()
        }
    }
}
