/*
 * Loads either a URL or inline HTML into a web view and exposes this activity to the page's
 * JavaScript as the object "android". The page calls takeNativeAction, which parses a command and
 * forwards it to the main process. The answer comes back through ResultCallback and is run in the
 * page, on the UI thread, as a call to the named function. Bridge calls are honoured only while
 * the host of the current page, tracked in onPageStarted, equals the host taken from the opening
 * URL. The main-process connection is bound in initView and released in onDestroy.
 */
package cn.com.eldaria.hotbit.android.webview

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import cn.com.eldaria.hotbit.MainActivity
import cn.com.eldaria.hotbit.android.webview.mainprocess.MainProcessConnection
import cn.com.eldaria.hotbit.base.Base2Activity
import cn.com.eldaria.hotbit.databinding.ActivityWebview2Binding
import com.google.gson.Gson
import com.hotbitwebview.model.WebCommandRequest

/**
 * In-app web page. Extras: "url" (or the HTML itself when "type" is "html"), "title", and "from"
 * ("logo": opened by the splash, so leaving it opens the main screen). The page reaches the main
 * process through [MainProcessConnection] (commands such as app_base and coin_operator).
 */
class WebViewActivity : Base2Activity<ActivityWebview2Binding>() {

    /** Answer of a main-process command, handed back to the page. */
    interface ResultCallback {
        fun onResult(result: String?)
    }

    companion object {
        @JvmStatic
        @JvmOverloads
        fun start(context: Context, url: String, title: String? = null, type: String? = null) {
            context.startActivity(
                Intent(context, WebViewActivity::class.java)
                    .putExtra("url", url).putExtra("title", title).putExtra("type", type)
            )
        }

        @JvmStatic
        fun start2(context: Context, url: String, title: String?, from: String?) {
            context.startActivity(
                Intent(context, WebViewActivity::class.java)
                    .putExtra("url", url).putExtra("title", title).putExtra("from", from)
            )
        }
    }

    /** Host of the page this screen was opened with; only pages on it may use the bridge. */
    private var trustedHost: String? = null

    /** Host of the page currently shown in the web view. */
    @Volatile
    private var pageHost: String? = null

    override fun createBinding(): ActivityWebview2Binding = ActivityWebview2Binding.inflate(layoutInflater)

    override fun initView() {
        val url = intent.getStringExtra("url") ?: ""
        // With type "html" the url extra holds markup, not an address, so no host is taken and
        // trustedHost stays null.
        trustedHost = if ("html" == intent.getStringExtra("type")) null else Uri.parse(url).host
        // Starts equal so the first page already matches before onPageStarted runs.
        pageHost = trustedHost
        binding.tvTitle.text = intent.getStringExtra("title") ?: ""
        binding.ibLeft.setOnClickListener { onBackPressed() }
        binding.ivExit.setOnClickListener { leave() }
        binding.ivRefresh.setOnClickListener { binding.webView.reload() }
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                // Runs on the UI thread for every navigation. pageHost is @Volatile because
                // takeNativeAction reads it from the thread that delivers JavaScript interface
                // calls. A missing url gives a null host.
                pageHost = Uri.parse(url ?: "").host
                binding.progressBar.visibility = View.VISIBLE
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                binding.progressBar.visibility = View.GONE
                // The page's own title fills the header only when no "title" extra was given.
                if (intent.getStringExtra("title").isNullOrEmpty()) binding.tvTitle.text = view?.title ?: ""
            }
        }
        binding.webView.webChromeClient = WebChromeClient()
        binding.webView.addJavascriptInterface(this, "android")
        MainProcessConnection.bind()
        if ("html" == intent.getStringExtra("type")) {
            // With a null base URL the markup is loaded as given, with no base address for
            // relative links.
            binding.webView.loadDataWithBaseURL(null, url, "text/html", "utf-8", null)
        } else {
            binding.webView.loadUrl(url)
        }
    }

    /** Called by the page with a JSON {command, params}; the answer goes to the page's callback function. */
    @JavascriptInterface
    fun takeNativeAction(json: String?, callbackName: String?) {
        // Drops the call, with no answer, when the current page's host differs from the one the
        // screen opened with. Two null hosts count as equal.
        if (pageHost != trustedHost) return
        // Gson throws on malformed JSON and returns null for null JSON; either way the call
        // returns without running the callback.
        val request = try {
            Gson().fromJson(json, WebCommandRequest::class.java)
        } catch (e: Exception) {
            null
        } ?: return
        MainProcessConnection.sendRequest(request, object : ResultCallback {
            override fun onResult(result: String?) {
                // Without a callback name the command still runs; only its answer is dropped.
                if (callbackName.isNullOrEmpty()) return
                runOnUiThread {
                    // Gson turns the answer into a quoted, escaped JSON string so it forms one
                    // JavaScript argument. For example, the answer a"b with callback cb runs
                    // cb("a\"b"). A null answer is sent as an empty string.
                    binding.webView.evaluateJavascript("$callbackName(${Gson().toJson(result ?: "")})", null)
                }
            }
        })
    }

    override fun onBackPressed() {
        // Back walks the web view's history first and leaves the screen only from its first page.
        if (binding.webView.canGoBack()) binding.webView.goBack() else leave()
    }

    private fun leave() {
        if ("logo" == intent.getStringExtra("from")) startActivity(Intent(this, MainActivity::class.java))
        // Both the exit button and back at the first page end here.
        finish()
    }

    override fun onDestroy() {
        // Sent before unbind, while this screen still holds its connection to the main process.
        MainProcessConnection.sendCommand("webViewAtStackTop", "false", null)
        MainProcessConnection.unbind()
        binding.webView.destroy()
        super.onDestroy()
    }
}
