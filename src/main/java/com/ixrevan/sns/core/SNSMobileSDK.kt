/*
 * Holds the single SDK entry point, which turns a chain of Builder settings into a validated
 * SNSSdkBase and, on launch, starts the SDK screen. Builder collects settings and listeners;
 * constructing SNSSdkBase copies them, normalizes the API URL and throws if validation fails.
 * launch installs a crash reporter that posts uncaught exceptions to the log endpoint, then stores
 * the instance in the shared object and starts the activity with a serialized session. Every
 * object-level getter reads that stored instance, so until a launch succeeds, and after release,
 * the getters return fallback values.
 */
package com.ixrevan.sns.core

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.annotation.CallSuper
import com.google.android.gms.security.ProviderInstaller
import com.google.gson.Gson
import com.ixrevan.sns.core.bridge.JsonMapConverter
import com.ixrevan.sns.core.bridge.LogFormat
import com.ixrevan.sns.core.bridge.LogSink
import com.ixrevan.sns.core.common.BaseLogTree
import com.ixrevan.sns.core.common.SNSSession
import com.ixrevan.sns.core.common.SnsLogTree
import com.ixrevan.sns.core.common.appName
import com.ixrevan.sns.core.common.getSystemLocale
import com.ixrevan.sns.core.common.isAtLeastFiveChars
import com.ixrevan.sns.core.common.isValidUrl
import com.ixrevan.sns.core.common.versionCode
import com.ixrevan.sns.core.data.model.LogLevel
import com.ixrevan.sns.core.data.model.LogParams
import com.ixrevan.sns.core.data.model.LogParamsMapper
import com.ixrevan.sns.core.data.model.MessagesException
import com.ixrevan.sns.core.data.model.SNSException
import com.ixrevan.sns.core.data.model.SNSInitConfig
import com.ixrevan.sns.core.data.model.SNSSDKState
import com.ixrevan.sns.core.data.model.SupportItem
import com.ixrevan.sns.core.data.model.Termination
import timber.log.Timber as Logger
import com.ixrevan.sns.core.logger.remote.LoggerApi
import com.ixrevan.sns.core.device.storage.SharedPrefsDeviceStorage
import com.ixrevan.sns.core.network.events.ActionResultHandler
import com.ixrevan.sns.core.network.events.DefaultIconHandler
import com.ixrevan.sns.core.network.events.ErrorListener
import com.ixrevan.sns.core.network.events.EventListener
import com.ixrevan.sns.core.network.events.IconHandler
import com.ixrevan.sns.core.network.events.SdkEvent
import com.ixrevan.sns.core.network.events.SdkResultListener
import com.ixrevan.sns.core.network.events.StateChangeListener
import com.ixrevan.sns.core.data.listener.TokenExpirationHandler
import com.ixrevan.sns.core.network.interceptors.auth.AuthInterceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.PrintWriter
import java.io.StringWriter
import java.lang.ref.WeakReference
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Process-wide facade whose getters delegate to the launched SDK instance and fall back to
 * defaults when none is stored.
 */
object SNSMobileSDK {

    /**
     * Set only inside startSNSActivity and cleared by release; every getter below reads it.
     */
    private var sdkInstance: SNSSdkBase? = null
    /**
     * Kept apart from sdkInstance, so release does not reset it and a value written before launch
     * survives.
     */
    private var sdkState: SNSSDKState = SNSSDKState.Initial

    /**
     * Empty until an instance has been launched, so findModule returns null before that.
     */
    private val modules: List<SNSModule>
        get() = sdkInstance?.modules ?: emptyList()

    internal val appName: String
        get() = sdkInstance?.appName ?: ""

    internal val config: SNSInitConfig?
        get() = sdkInstance?.config

    /**
     * Used when there is no instance, and also when one exists but withTheme was never called,
     * because the stored theme is then null.
     */
    internal val theme: Int
        get() = sdkInstance?.theme ?: R.style.Theme_SNSCore

    internal var state: SNSSDKState
        set(value) {
            sdkState = value
        }
        get() = sdkState

    internal val logger
        get() = sdkInstance?.logger

    /**
     * Without a launched instance, each read builds a new SnsLogTree rather than sharing one.
     */
    internal val logTree
        get() = sdkInstance?.logTree ?: SnsLogTree()

    /**
     * Writes are dropped while no instance is stored, because the setter goes through a safe call.
     */
    internal var supportItems: List<SupportItem>?
        get() = sdkInstance?.supportItems
        set(value) {
            sdkInstance?.supportItems = value
        }

    /**
     * Goes by class loading, so the argument must be a fully qualified class name.
     */
    fun isModuleAvailable(moduleName: String): Boolean {
        return isClassAvailable(moduleName)
    }

    /**
     * Matches on the exact runtime class name; if the list holds two modules of the same class,
     * the later one wins.
     */
    fun findModule(moduleClazzName: String): SNSModule? {
        return modules.findLast { it::class.java.name == moduleClazzName }
    }

    @get:SuppressLint("Assert")
    val isDebug
        get() = sdkInstance?.isDebug ?: false

    @get:SuppressLint("Assert")
    val versionCode
        get() = sdkInstance?.versionCode ?: -1

    /**
     * Puts back the crash handler that was the default before launch, then drops the instance so
     * the getters return their fallbacks again.
     */
    fun release() {
        sdkInstance?.restoreUncaughtHandler()
        sdkInstance = null
    }

    /**
     * Only the concrete implementation carries this listener, so any other SNSSdkBase subclass
     * yields null here.
     */
    internal val stateChangedHandler
        get() = (sdkInstance as? SNSMobileSDKImpl)?.stateChangedHandler

    internal val tokenExpirationHandler
        get() = sdkInstance?.tokenExpirationHandler

    internal val errorHandler
        get() = sdkInstance?.errorHandler

    internal val eventHandler: EventListener?
        get() = sdkInstance?.eventHandler

    /**
     * Builder.withIconHandler(null) stores null, and this fallback then supplies a new default
     * handler on each read.
     */
    internal val iconHandler
        get() = sdkInstance?.iconHandler ?: DefaultIconHandler()

    internal val completeHandler
        get() = sdkInstance?.completeHandler

    internal val actionResultHandler
        get() = sdkInstance?.actionResultHandler

    internal val locale
        get() = sdkInstance?.locale ?: getSystemLocale()

    /**
     * The SDK itself sets this to "<unknown>" when no context was available, so the empty string
     * appears only when no instance is stored.
     */
    val packageName
        get() = sdkInstance?.packageName ?: ""

    /**
     * Called from SNSMobileSDKImpl.launch once the crash handler is installed.
     */
    private fun startSNSActivity(
        sdk: SNSSdkBase,
    ) {
        // If the activity has already been garbage-collected, nothing is stored and no screen
        // starts.
        val activity = sdk.activityRef.get() ?: return
        // Must come before the session is built, because locale, isDebug, packageName, appName and
        // versionCode below are the object getters, and they read this instance.
        sdkInstance = sdk

        try {
            sdk.logger?.loadFonts(activity.applicationContext)

            // Targets the activity by class name inside the host package, so a missing or
            // undeclared activity fails only at startActivity and is reported through the catch
            // below.
            val intent = Intent().apply {
                setClassName(
                    packageName,
                    "com.ixrevan.sns.presentation.screen.SNSAppActivity"
                )
            }

            // A null access token is sent as an empty string; the API URL already ends with a
            // slash.
            val session = SNSSession(
                baseUrl = sdk.apiUrl,
                flowName = sdk.flowName,
                accessToken = sdk.accessToken ?: "",
                locale = locale,
                isDebug = isDebug,
                packageName = packageName,
                appName = appName,
                appVersionCode = versionCode,
                theme = sdk.theme
            )

            intent.putExtra(
                "sns_extra_session",
                session
            )

            activity.startActivity(intent)
        } catch (e: Exception) {
            // Any failure while loading fonts, building the intent or starting the activity
            // reaches the error listener as UnknownException, and the instance stays stored.
            sdkInstance?.errorHandler?.onError(SNSException.UnknownException(e))
        }
    }

    private fun isClassAvailable(name: String) =
        try {
            Class.forName(name)
            true
        } catch (e: ClassNotFoundException) {
            false
        }

    /**
     * Each with-method mutates this builder and returns it; when two calls set the same field, the
     * later call wins.
     */
    class Builder(
        activity: Activity,
        url: String?,
        internal val flowName: String?
    ) {

        constructor(activity: Activity) : this(activity, null, null)

        /**
         * A weak reference, so the builder and the SDK do not keep the host activity alive.
         */
        internal val activityRef = WeakReference(activity)

        /**
         * The default applies only when url is null; withTestEnvironment and withApiUrl overwrite
         * it later.
         */
        internal var apiUrl = url ?: "https://api.ixrevan.com/"
            private set

        internal var isDebug = false
            private set
        internal var accessToken: String? = null
            private set
        internal var modules: List<SNSModule> = emptyList()
            private set
        internal var tokenExpirationHandler: TokenExpirationHandler? = null
            private set
        internal var errorHandler: ErrorListener? = null
            private set
        internal var stateChangedHandler: StateChangeListener? = null
            private set
        internal var completeHandler: SdkResultListener? = null
            private set
        /**
         * Unlike the other handlers it starts non-null and has a public setter.
         */
        internal var iconHandler: IconHandler? = DefaultIconHandler()
        internal var locale: Locale = getSystemLocale()
            private set
        internal var actionResultHandler: ActionResultHandler? = null
            private set
        internal var eventHandler: EventListener? = null
            private set
        internal var config: SNSInitConfig? = null
            private set
        /**
         * Replaced by whichever of withLogJson, withLogJsonObject or withLogMap ran last.
         */
        internal var logger: LogSink? = null

        internal var theme: Int? = null
            private set
        internal var supportItems: List<SupportItem>? = null
            private set
        internal var logTree: BaseLogTree = SnsLogTree()
            private set

        fun withTestEnvironment() = apply {
            this.apiUrl = "https://test-api.ixrevan.com/"
        }

        fun withDebug(isDebug: Boolean) = apply {
            this.isDebug = isDebug
        }

        /**
         * The token can be null at this point, but SNSSdkBase validation then reports "Access
         * token must be specified".
         */
        fun withAccessToken(
            initialAccessToken: String? = null,
            onTokenExpiration: TokenExpirationHandler
        ) = apply {
            this.accessToken = initialAccessToken
            this.tokenExpirationHandler = onTokenExpiration
        }

        fun withApiUrl(url: String) = apply {
            this.apiUrl = url
        }

        /**
         * Writes all five handlers at once, so any lambda left out resets that handler to null.
         * For example, withStateChangedHandler(x) followed by withHandlers(onError = f) leaves
         * stateChangedHandler null.
         */
        fun withHandlers(
            onError: ((SNSException) -> Unit)? = null,
            onStateChanged: ((SNSSDKState, SNSSDKState) -> Unit)? = null,
            onCompleted: ((Termination, SNSSDKState) -> Unit)? = null,
            onActionResult: ((String, String?) -> SNSActionResult)? = null,
            onEvent: ((SdkEvent) -> Unit)? = null
        ) = apply {
            this.errorHandler = onError?.toListener()
            this.stateChangedHandler = onStateChanged?.toListener()
            this.completeHandler = onCompleted?.toListener()
            this.actionResultHandler = onActionResult?.toListener()
            this.eventHandler = onEvent?.toListener()
        }

        fun withLocale(locale: Locale) = apply {
            this.locale = locale
        }

        fun withLogJson(json: String, format: LogFormat) = apply {
            this.logger = LogSink.create().apply {
                loadTheme(Gson().newBuilder().create(), json, format)
            }
        }

        /**
         * JsonMapConverter.toMap turns the JSONObject into a map before it is loaded, the same
         * path that withLogMap takes.
         */
        @Throws(JSONException::class)
        fun withLogJsonObject(json: JSONObject, format: LogFormat) = apply {
            this.logger = LogSink.create().apply {
                loadThemeMap(JsonMapConverter.toMap(json), format)
            }
        }

        fun withLogTree(logTree: BaseLogTree) = apply {
            this.logTree = logTree
        }

        fun withLogMap(map: Map<String, Any>, format: LogFormat) = apply {
            this.logger = LogSink.create().apply { loadThemeMap(map, format) }
        }

        fun withModules(modules: List<SNSModule>) = apply {
            this.modules = modules
        }

        fun withTheme(theme: Int) = apply {
            this.theme = theme
        }

        fun withSupportItems(items: List<SupportItem>) = apply {
            this.supportItems = items
        }

        fun withConfig(config: SNSInitConfig) = apply {
            this.config = config
        }

        fun withCompleteHandler(completeHandler: SdkResultListener?) = apply {
            this.completeHandler = completeHandler
        }

        fun withErrorHandler(errorHandler: ErrorListener?) = apply {
            this.errorHandler = errorHandler
        }

        fun withStateChangedHandler(stateChangedHandler: StateChangeListener?) = apply {
            this.stateChangedHandler = stateChangedHandler
        }

        fun withIconHandler(iconHandler: IconHandler?) = apply {
            this.iconHandler = iconHandler
        }

        fun withEventHandler(eventHandler: EventListener?) = apply {
            this.eventHandler = eventHandler
        }

        fun withActionResultHandler(actionResultHandler: ActionResultHandler?) = apply {
            this.actionResultHandler = actionResultHandler
        }

        /**
         * Throws MessagesException when validation fails. Building does not start the flow;
         * launch does.
         */
        @Throws(MessagesException::class)
        fun build(): SNSSdkBase {
            // Validation runs inside the SNSSdkBase constructor, so a MessagesException comes from
            // here, before any handler is installed or any activity started.
            return SNSMobileSDKImpl(this)
        }

        private fun Function2<SNSSDKState, SNSSDKState, Unit>.toListener(): StateChangeListener {
            val onStateChanged = this
            return object :
                StateChangeListener {
                override fun onStateChanged(previousState: SNSSDKState, currentState: SNSSDKState) {
                    onStateChanged(currentState, previousState)
                }
            }
        }

        /**
         * The adapter passes on only the action id and the answer, so the lambda never sees
         * actionType or allowContinuing.
         */
        private fun Function2<String, String?, SNSActionResult>.toListener(): ActionResultHandler {
            val onActionResult = this
            return object : ActionResultHandler {
                override fun handle(
                    actionId: String,
                    actionType: String,
                    answer: String?,
                    allowContinuing: Boolean
                ): SNSActionResult {
                    return onActionResult(actionId, answer)
                }
            }
        }

        private fun Function2<Termination, SNSSDKState, Unit>.toListener(): SdkResultListener {
            val onCompleted = this
            return object :
                SdkResultListener {
                override fun onResult(result: Termination, state: SNSSDKState) {
                    onCompleted(result, state)
                }
            }
        }

        private fun Function1<SNSException, Unit>.toListener(): ErrorListener {
            val onError = this
            return object : ErrorListener {
                override fun onError(exception: SNSException) {
                    onError(exception)
                }
            }
        }

        private fun Function1<SdkEvent, Unit>.toListener(): EventListener {
            val onEvent = this
            return object : EventListener {
                override fun onEvent(event: SdkEvent) {
                    onEvent(event)
                }
            }
        }
    }

    /**
     * Adds the launch sequence and the state-change listener on top of the shared SNSSdkBase
     * setup.
     */
    class SNSMobileSDKImpl @Throws(MessagesException::class) constructor(builder: Builder) : SNSSdkBase(builder) {

        val stateChangedHandler = builder.stateChangedHandler

        override fun launch() {
            installUncaughtHandler(apiUrl)
            super.launch()
            startSNSActivity(this)
        }
    }

    /**
     * An immutable snapshot of the Builder, apart from the token and support items, taken at
     * construction. Construction fails with the full list of validation messages.
     */
    abstract class SNSSdkBase @Throws(MessagesException::class) constructor(
        builder: Builder
    ) {

        internal val activityRef = builder.activityRef
        internal val apiUrl: String = with(builder) {
            if (!apiUrl.endsWith('/'))
                "$apiUrl/"
            else
                apiUrl
        }
        internal val flowName = builder.flowName
        internal var accessToken = builder.accessToken
        internal val modules = builder.modules
        internal var supportItems = builder.supportItems
        internal val tokenExpirationHandler = builder.tokenExpirationHandler
        internal val completeHandler = builder.completeHandler
        internal val errorHandler = builder.errorHandler
        internal val eventHandler = builder.eventHandler
        internal val iconHandler = builder.iconHandler
        internal val config = builder.config
        internal val actionResultHandler = builder.actionResultHandler

        internal val isDebug = builder.isDebug
        internal val locale = builder.locale
        internal val logTree = builder.logTree
        internal val logger = builder.logger
        internal val theme = builder.theme

        internal fun sendCloseBroadcast() {
            activityRef.get()?.let { activity ->
                val intent = Intent("com.ixrevan.sns.intent.ACTION_CLOSE")
                activity.sendBroadcast(intent)
            }
        }

        /**
         * Assigned in the init block below, after validation passes.
         */
        internal val packageName: String?

        internal val appName: String?

        internal val versionCode: Int?

        private var previousUncaughtHandler: Thread.UncaughtExceptionHandler? = null

        /**
         * Kotlin runs property initializers and init blocks in declaration order, so apiUrl,
         * accessToken and supportItems are already set when validate reads them.
         */
        init {
            val errors = validate()
            if (errors.isNotEmpty()) {
                // All collected messages are thrown together, so the caller sees every problem at
                // once.
                throw MessagesException(messages = errors)
            }

            // The activity may already be collected; the fallbacks "<unknown>" and -1 then apply.
            val context = builder.activityRef.get()?.applicationContext
            packageName = context?.packageName ?: "<unknown>"
            appName = context?.appName ?: "<unknown>"
            versionCode = context?.versionCode ?: -1

            // Asks Google Play services to update the security provider in the background; the
            // outcome is only logged and does not block or fail construction.
            context?.applicationContext?.let {
                ProviderInstaller.installIfNeededAsync(it, object : ProviderInstaller.ProviderInstallListener {
                    override fun onProviderInstalled() {
                        Logger.d("onProviderInstalled")
                    }

                    override fun onProviderInstallFailed(errorCode: Int, resolveIntent: Intent?) {
                        Logger.d("onProviderInstallFailed: $errorCode")
                    }
                })
            }
        }

        @CallSuper
        open fun launch() {}

        /**
         * Saves the current default handler before replacing it, so restoreUncaughtHandler can put
         * it back.
         */
        internal fun installUncaughtHandler(apiUrl: String) {
            previousUncaughtHandler = Thread.getDefaultUncaughtExceptionHandler()
            // Without a context no reporter is installed, although the previous handler has still
            // been recorded.
            activityRef.get()?.applicationContext?.let {
                Thread.setDefaultUncaughtExceptionHandler(
                    UncaughtErrorReporter(
                        previousUncaughtHandler,
                        it,
                        apiUrl
                    )
                )
            }
        }

        /**
         * Restores the saved handler, which is null if installUncaughtHandler never ran.
         */
        internal fun restoreUncaughtHandler() {
            Thread.setDefaultUncaughtExceptionHandler(previousUncaughtHandler)
        }

        /**
         * Collects every failure instead of stopping at the first, so an empty URL can add both
         * URL messages.
         */
        private fun validate(): List<String> {
            val errorList = mutableListOf<String>()
            if (apiUrl.isEmpty()) errorList.add("Api url must be non-empty. url=$apiUrl")
            if (!apiUrl.isValidUrl()) errorList.add("Api url must be valid. url=$apiUrl")

            if (!accessToken.isAtLeastFiveChars()) {
                errorList.add("Access token must be specified")
            }

            // Each SupportItem.validate result that is not null counts as an error; the messages
            // are joined into one entry.
            val postValidationErrors = supportItems?.mapNotNull { item -> item.validate() }
            if (!postValidationErrors.isNullOrEmpty()) {
                errorList.add("Support items have invalid support items. Why are support items invalid? (${postValidationErrors.joinToString { it }})")
            }

            return errorList
        }
    }

    override fun toString(): String {
        return "SNSMobileSDK: Api Url: ${sdkInstance?.apiUrl}, Access Token: ${sdkInstance?.accessToken}, Modules: ${if (modules.isEmpty()) "Empty" else "[${modules.joinToString { module -> module.name }}]"}, isDebug: $isDebug"
    }

    // Sends the crash to the log endpoint, then passes it on to the previous handler.
    private class UncaughtErrorReporter constructor(
        val previousHandler: Thread.UncaughtExceptionHandler?,
        val context: Context,
        val url: String
    ) : Thread.UncaughtExceptionHandler {
        /**
         * Logs locally first, so the crash shows up in logs even if the upload below fails.
         */
        override fun uncaughtException(t: Thread, e: Throwable) {
            Logger.e("uncaughtException")
            Logger.e(e)

            // The network call cannot run on the crashing thread, so the upload runs in a
            // coroutine on the IO dispatcher.
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    val gson = Gson().newBuilder().create()

                    // AuthInterceptor reads from the same shared-preferences file the SDK writes
                    // to, so the upload carries whatever credentials were stored there.
                    val storage = SharedPrefsDeviceStorage(
                        context.getSharedPreferences(
                            "idensic_mobile_sdk",
                            Context.MODE_PRIVATE
                        )
                    )
                    val loggingInterceptor =
                        HttpLoggingInterceptor { message -> println(message) }.also {
                            it.level = HttpLoggingInterceptor.Level.BODY
                        }
                    // Each phase of the call is capped at 30 seconds, so a stalled upload ends.
                    val client = OkHttpClient.Builder().callTimeout(30, TimeUnit.SECONDS)
                        .connectTimeout(30, TimeUnit.SECONDS)
                        .readTimeout(30, TimeUnit.SECONDS)
                        .writeTimeout(30, TimeUnit.SECONDS)
                        .addInterceptor(AuthInterceptor(storage))
                        .addInterceptor(loggingInterceptor)
                        .build()

                    val retrofit =
                        Retrofit.Builder().baseUrl(url).client(client)
                            .addConverterFactory(GsonConverterFactory.create(gson))
                            .build()
                    val api = retrofit.create(LoggerApi::class.java)
                    val sharedPref = context.getSharedPreferences(
                        "idensic_mobile_sdk",
                        Context.MODE_PRIVATE
                    )
                    // An empty string is sent when no applicant id has been saved.
                    val applicantId = sharedPref.getString("applicant_id", "") ?: ""
                    val traces = e.stackTrace
                    // Captures the full printed trace, including causes, as one string for the
                    // stackTrace field.
                    val errorAsString = StringWriter().also { sw ->
                        val pw = PrintWriter(sw)
                        e.printStackTrace(pw)
                    }.toString()
                    val lineNumber = traces[2].lineNumber.toString()
                    val fileName = traces[2].fileName
                    val params = LogParams(
                        "uncaughtException",
                        "$fileName:$lineNumber",
                        null,
                        fileName,
                        applicantId,
                        e.message ?: "",
                        stackTrace = errorAsString
                    )

                    // Any failure while building the client or posting is caught and only logged.
                    api.postLog(LogLevel.Error.value, LogParamsMapper.toMap(params))
                } catch (ex: Exception) {
                    Logger.e("Can't send exception: $ex")
                }
                // Runs after the upload attempt, whether it succeeded or not, so the previous
                // handler still gets the crash.
                previousHandler?.uncaughtException(t, e)
            }
        }
    }
}
