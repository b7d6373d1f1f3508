/*
 * Bound service that takes string commands over the IMainProcessCommand binder, dispatches them by
 * name, and replies through the caller's ICommandCallback. "app_base" returns a JSON map of the
 * requested app settings. "webViewAtStackTop" records a flag on the application and sends no
 * reply. "coin_operator" starts a deposit or withdrawal check, and its outcome comes back through
 * CommandCallback. While the service is alive it is registered on the default EventBus, and it
 * relays each WebViewEvent type to the listener last registered through the binder.
 */
package cn.com.eldaria.hotbit.android.webview.mainprocess

import android.app.Service
import android.content.Intent
import android.graphics.Color
import android.os.IBinder
import androidx.core.content.ContextCompat
import cn.com.eldaria.hotbit.MyApp
import cn.com.eldaria.hotbit.R
import cn.com.eldaria.hotbit.android.webview.event.WebViewEvent
import cn.com.eldaria.hotbit.contract.api.ApiRegistry
import cn.com.eldaria.hotbit.util.AppPrefs
import cn.com.eldaria.hotbit.util2.LogUtils
import com.google.gson.Gson
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MainProcessCommandService : Service() {

    /**
     * Holds a single listener. Each registerListener call replaces it, null clears it, and events
     * posted before any registration are dropped.
     */
    private var listener: com.hotbitwebview.IWebViewEventListener? = null

    private val binder = object : com.hotbitwebview.IMainProcessCommand.Stub() {

        override fun handleCommand(command: String?, data: String?, callback: com.hotbitwebview.ICommandCallback?) {
            // A null or empty command returns here without invoking the callback.
            if (command.isNullOrEmpty()) return

            when (command) {
                "app_base" -> {
                    // 返回App设置
                    replyAppSettings(data, callback)
                }
                "webViewAtStackTop" -> {
                    // webView所在activity是否是顶部
                    MyApp.getInstance().setWebViewAtStackTop( "true".equals(data))
                }
                "coin_operator" -> {
                    handleDepositWithdrawal(data, callback)
                }
                else->{
                    // Unrecognised commands still get a reply, with an empty request key and empty
                    // data.
                    callback?.onResult("","")
                }
            }
        }

        override fun registerListener(newListener: com.hotbitwebview.IWebViewEventListener?) {
            this@MainProcessCommandService.listener = newListener
        }
    }

    override fun onBind(intent: Intent?): IBinder {
        LogUtils.d("webView==onBind：MainProcessCommandService")
        return binder
    }

    override fun onCreate() {
        super.onCreate()
        // This registration is what lets onEventMsg receive posts. onDestroy checks isRegistered
        // before it unregisters.
        EventBus.getDefault().register(this);
    }

    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        LogUtils.d("webView关闭服务：MainProcessCommandService")
        super.onDestroy()
    }

    /**
     * ThreadMode.MAIN delivers on the main thread, so the listener call is made there whichever
     * thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMsg(messageEvent: WebViewEvent) {
        LogUtils.d("webView=====：onEventMsg===" + messageEvent.type)
        listener?.onEvent(messageEvent.type)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        LogUtils.d("webView启动服务：MainProcessCommandService")
        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * Expects data shaped like a WebCommandRequest whose params.type is a JSON array of key names.
     * For example, ["language","foo"] replies {"language":<AppPrefs language>,"foo":""}. Any
     * exception, such as null data or a type that is not an array, is caught and answered with
     * empty data.
     */
    private fun replyAppSettings(json: String?, callback: com.hotbitwebview.ICommandCallback?) {
        try {
            val arr = Gson().fromJson(json, com.hotbitwebview.model.WebCommandRequest::class.java)
                .params
                .get("type")
            // A missing type leaves keys null, so the reply is the JSON of an empty map, "{}".
            val keys = arr?.asJsonArray

            // The 3 is only the initial capacity, and more keys still fit.
            val map = HashMap<String, Any>(3)
            // appTheme is derived by comparing the resolved statusBarColor with white: white gives
            // themeDay, and any other colour gives themeNight.
            keys?.forEach {
                when(it.asString){
                    "language" -> map["language"] = AppPrefs.getLanguage()
                    "currency" -> map["currency"] = AppPrefs.getExchangeRate()
                    "appTheme" -> map["appTheme"] = if (ContextCompat.getColor(this, R.color.statusBarColor) == Color.parseColor("#ffffff")) "themeDay" else "themeNight"
                    else -> map[it.asString] = ""
                }
            }
            callback?.onResult("",Gson().toJson(map))
        }catch (e:Exception){
            callback?.onResult("","")
        }
    }

    /**
     * Reads params.type as a single string. If the type is missing or is anything other than
     * "deposit" or "withdrawal", the method returns without calling the callback.
     */
    private fun handleDepositWithdrawal(json: String?, callback: com.hotbitwebview.ICommandCallback?) {
        val ob = Gson().fromJson(json, com.hotbitwebview.model.WebCommandRequest::class.java).params.get("type")

        val type = ob?.asString

        if ("deposit" == type || "withdrawal" == type) {
            // A deposit sets isDeposit to true and a withdrawal sets it to false.
            ApiRegistry.socketService.checkBindAndLoad(
                false, null, "deposit" == type, CommandCallback(callback)
            )
        }
    }

}
