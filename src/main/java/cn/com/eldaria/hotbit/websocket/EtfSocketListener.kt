/*
 * Receives gzip-compressed frames from the ETF WebSocket, decodes them to JSON on a background
 * thread and posts each one to the EventBus, routed by its method name or, when there is none, by
 * its numeric id. It also drives the socket login. loginState moves from 0 to 1 when an
 * authenticate request is sent, or to 2 when app info is requested, and reaches 3 once the id-103
 * reply arrives without an error. At that point the balance is queried and asset updates are
 * subscribed. onOpen, onClosed and onFailure reset loginState and retryCount, so each connection
 * starts the login flow afresh.
 */
package cn.com.eldaria.hotbit.websocket

import android.text.TextUtils
import cn.com.eldaria.hotbit.android.bean.account.AppInfoBean
import cn.com.eldaria.hotbit.android.bean.event.SocketDealsUpdateEvent
import cn.com.eldaria.hotbit.android.bean.event.SocketDepthUpdateEvent
import cn.com.eldaria.hotbit.android.bean.event.SocketEvent
import cn.com.eldaria.hotbit.android.bean.event.SocketKlineEvent
import cn.com.eldaria.hotbit.android.bean.event.etf.ETFMessageEvent
import cn.com.eldaria.hotbit.android.bean.event.etf.ETFOrderEvent
import cn.com.eldaria.hotbit.android.bean.event.etf.ETFPairsUpdateEvent
import cn.com.eldaria.hotbit.android.bean.socket.ErrorMessage
import cn.com.eldaria.hotbit.android.network.http.response.ResultError
import cn.com.eldaria.hotbit.contract.api.ApiRegistry
import cn.com.eldaria.hotbit.asset.summary.MarketUtils
import cn.com.eldaria.hotbit.util.AppPrefs
import cn.com.eldaria.hotbit.model.SocketBean
import cn.com.eldaria.hotbit.model.SocketResultBean
import cn.com.eldaria.hotbit.util.webSocket.SocketMethod
import cn.com.eldaria.hotbit.util2.LogUtils
import com.google.gson.Gson
import com.google.gson.JsonArray
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.zip.GZIPInputStream
import kotlinx.coroutines.launch
import kotlinx.coroutines.asCoroutineDispatcher
import java.util.concurrent.Executors
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Dispatchers
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString
import org.greenrobot.eventbus.EventBus

/**
 * One dispatcher on a single thread, shared by every listener instance, so frames are decoded and
 * dispatched one after another in arrival order and never concurrently.
 */
private val messageDispatcher = Executors.newSingleThreadExecutor().asCoroutineDispatcher()

class EtfSocketListener : WebSocketListener() {
    //登录状态：0--未处理，1--登录中，2--获取appInfo，3--登录成功
    var loginState = 0
    private val gson: Gson = Gson()
    // Chunk size for reading in gunzip. It only changes how many read calls a payload needs: a
    // 3000-byte output takes at least three reads of up to 1024 bytes.
    private val bufferSize = 1024
    // Limits requestAppInfo to one run until it is reset by onOpen, onClosed, onFailure or a reply
    // whose error mentions authentication.
    private var retryCount = 0  // 已重试次数

    /**
     * 解压gzip,返回字符串
     *
     * @param data 需要解压的二进制数据
     */
    private fun gunzip(data: ByteArray): String {
        val byteArrayOutputStream = ByteArrayOutputStream()
        var byteArrayInputStream: ByteArrayInputStream? = null
        var gunzipInputStream: GZIPInputStream? = null
        // On any IOException, such as data that is not valid gzip, the method falls through to
        // return an empty string, which onMessage treats as a frame to ignore.
        try {
            byteArrayInputStream = ByteArrayInputStream(data)
            gunzipInputStream = GZIPInputStream(byteArrayInputStream)

            val buffer = ByteArray(bufferSize)
            var n: Int
            // read returns -1 at the end of the stream, and each pass writes exactly n bytes, so a
            // short final chunk is not padded.
            while ((gunzipInputStream.read(buffer, 0, bufferSize).also { n = it }) != -1) {
                byteArrayOutputStream.write(buffer, 0, n)
            }

            return byteArrayOutputStream.toString("UTF-8")
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            try {
                gunzipInputStream?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }

            try {
                byteArrayOutputStream.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return ""
    }

    // Skipped once login has reached the app-info or logged-in stage, and skipped if it already
    // ran since the last retryCount reset. Setting loginState to 2 before the call also blocks the
    // authenticate branch in onMessage, which needs state 0.
    private fun requestAppInfo() {
        if (loginState >= 2) return
        if (retryCount > 0) return

        loginState = 2
        retryCount++
        ApiRegistry.apiService.loadAppInfo(object : ApiRegistry.ResponseListener<AppInfoBean> {
            override fun onSuccess(appInfoBean: AppInfoBean?) {
            }

            // The state drops back to 0, but retryCount stays at 1, so requestAppInfo will not run
            // again until some path resets retryCount.
            override fun onError(error: ResultError) {
                loginState = 0
            }
        })
    }

    override fun onOpen(webSocket: WebSocket, response: Response) {
        LogUtils.log("ETFSocket,连接成功")
        // Every new connection clears the login progress and calls resetBalanceFetching, the same
        // reset that onClosed and onFailure perform.
        ApiRegistry.socketRequester.resetBalanceFetching()
        loginState = 0
        retryCount = 0
    }


    override fun onMessage(webSocket: WebSocket, data: ByteString) {
        try {
            // Decoding and dispatch run inside this coroutine launch, one frame at a time in order;
            // the try below only covers starting it, exceptions inside the block are caught there.
            GlobalScope.launch(messageDispatcher) {
                try {
                // If gunzip fails it yields an empty string, so the isEmpty check below drops that
                // frame with no event posted.
                val message = gunzip(data.toByteArray())
                LogUtils.log("ETFSocket,接收消息：$message")
                if(!TextUtils.isEmpty(message)){
                    val socketResultBean: SocketResultBean = gson.fromJson(
                        message,
                        SocketResultBean::class.java
                    )

                    // Frames that carry a method field are routed by method name. Every other
                    // frame is routed by its id and then checked for an authentication error.
                    if (socketResultBean.method != null) {
                        when (socketResultBean.method) {
                            "depth.update"-> {
                                EventBus.getDefault().post(SocketDepthUpdateEvent(127, message))
                            }
                            "state.updateall"-> {
                                EventBus.getDefault().post(ETFPairsUpdateEvent(136, message))
                            }
                            "deals.update"-> {
                                EventBus.getDefault().post(SocketDealsUpdateEvent(139, message))
                            }
                            "order.update"-> {
                                EventBus.getDefault().post(ETFOrderEvent(121, message))
                            }
                            "kline.update"-> {
                                EventBus.getDefault().post(SocketKlineEvent(124, message))
                            }
                            else-> {
                                // For any other method, the event code comes from
                                // SocketMethod.eventCode.
                                EventBus.getDefault().post(ETFMessageEvent(SocketMethod.eventCode(socketResultBean.method), message))
                            }
                        }
                    } else {
                        val id = socketResultBean.id
                        when(id) {
                            // Replies with these ids post no event and also skip the error check
                            // below, because return@launch ends the whole coroutine for this
                            // frame.
                            0, 119, 122, 125, 128, 140-> {
                                //不用处理
                                return@launch
                            }
                            113-> {
                                EventBus.getDefault().post(ETFOrderEvent(113, message))
                            }
                            115-> {
                                EventBus.getDefault().post(SocketKlineEvent(115, message))
                            }
                            112-> {
                                EventBus.getDefault().post(SocketDepthUpdateEvent(112, message))
                            }
                            // This reply is treated as the login result. With no error it marks
                            // the state logged in, queries the balance and subscribes to asset
                            // updates with request id 117. With an error it resets to 0 and falls
                            // back to requestAppInfo.
                            103-> {
                                ApiRegistry.socketRequester.resetBalanceFetching()
                                if (socketResultBean.error == null) {
                                    loginState = 3
                                    ApiRegistry.socketRequester.queryCserverBalance(false)
                                    //订阅资产更新
                                    SocketManager.getInstance().send(
                                        SocketBean("asset.subscribe", JsonArray(), 117)
                                    )
                                } else {
                                    loginState = 0
                                    requestAppInfo()
                                }
                            }
                            114-> {
                                EventBus.getDefault().post(SocketEvent(socketResultBean.id, message))
                            }
                            else-> {
                                EventBus.getDefault().post(ETFMessageEvent(socketResultBean.id, message))
                            }
                        }

                        val error: ErrorMessage? = socketResultBean.error
                        // Re-authenticates only when the local session is logged in, the error
                        // code is 6 and the reply is not 103, since 103 handles its own error
                        // above. For example, id 113 with code 6 first posts its ETFOrderEvent and
                        // then reaches this block.
                        if (AppPrefs.isLoginState(true) && error != null && error.code == 6 && 103 != id) {
                            // A new authentication error clears retryCount, so requestAppInfo may
                            // run once more.
                            if(error.message.contains("authentication")) retryCount = 0 // 新的 authentication error
                            //已签名则重新登录，否则先获取appInfo
                            if (MarketUtils.userSign != null) {
                                // Sends authentication only from state 0, so a login or app-info
                                // request already in progress is not repeated. The state moves to
                                // 1 only when authenticateSocket returns true.
                                if (loginState == 0 && ApiRegistry.socketRequester.authenticateSocket(MarketUtils.userSign)) {
                                    loginState = 1
                                }
                            } else {
                                // Without a userSign the code falls back to requestAppInfo, which
                                // still applies its own state and retry guards.
                                requestAppInfo()
                            }
                        }
                    }
                }
                } catch (e: Exception) {
                    // An exception here, such as gson failing on malformed JSON, drops only this
                    // frame. The single dispatcher thread goes on to process later frames.
                    e.printStackTrace()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
        // Resetting here keeps a closed connection from leaving loginState at 1 or 2, which would
        // block the next connection's login attempts.
        loginState = 0
        retryCount = 0
        ApiRegistry.socketRequester.resetBalanceFetching()
        LogUtils.log("ETFSocket,已经关闭")
    }



    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
        // This applies the same reset as onClosed, so a failed or interrupted connection also
        // restarts login from state 0 with a fresh retry allowance.
        loginState = 0
        retryCount = 0
        ApiRegistry.socketRequester.resetBalanceFetching()
        LogUtils.log("ETFSocket,连接失败或者暂停连接")
    }
}
