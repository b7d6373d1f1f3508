/*
 * Shared helpers that look up a string resource by name with a fallback, apply HTML markup, stream
 * a websocket's text messages as a Flow, and URL-encode text for headers.
 */
package com.ixrevan.sns.core.common

import android.content.Context
import android.text.Html
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

/** The app string named [name], or [default] when there is none. */
fun Context.getStringOrDefault(name: String, default: String): String {
    val id = resources.getIdentifier(name, "string", packageName)
    // getIdentifier returns 0 when no string has that name.
    return if (id == 0) default else getString(id)
}

/** The text with its HTML markup applied. */
@Suppress("DEPRECATION")
fun String.toCharSequence(context: Context): CharSequence = Html.fromHtml(this)

/** Messages of the websocket at [url], until it closes or fails. */
fun OkHttpClient.getWebSocketUrl(url: String): Flow<String> = callbackFlow {
    val socket = newWebSocket(Request.Builder().url(url).build(), object : WebSocketListener() {
        override fun onMessage(webSocket: WebSocket, text: String) {
            trySend(text)
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            // Answering the server's close with 1000, the normal closure code, lets onClosed
            // follow, which ends the flow without an error.
            webSocket.close(1000, null)
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            channel.close()
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            // The collector receives the failure as an exception.
            channel.close(t)
        }
    })
    // Runs when the collector stops or the flow ends; cancel drops the socket at once, without a
    // closing handshake.
    awaitClose { socket.cancel() }
}

/** The text in a form a request header can carry (URL-encoded UTF-8). */
fun String.toHeaderValue(): String = java.net.URLEncoder.encode(this, "UTF-8")
