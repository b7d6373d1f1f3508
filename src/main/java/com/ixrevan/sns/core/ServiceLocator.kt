/*
 * Holds one session's services: lazily built storage, repositories, Gson, an OkHttp client and the
 * Retrofit APIs built on it, plus dictionaries and strings supplied later. Requests go through
 * httpClient, whose interceptors receive the device storage and accessTokenHolder, and then
 * through Retrofit, whose call adapter looks up error texts in the errorCodes dictionary. The
 * companion caches a single instance, reusing it while the session is equal. Screens that know
 * only a token find it through any token it has held. Token changes must go through
 * accessTokenHolder so that older tokens still find this instance.
 */
package com.ixrevan.sns.core

import android.app.Activity
import android.content.Context
import com.google.gson.Gson
import com.ixrevan.sns.core.common.ResourceResolver
import com.ixrevan.sns.core.common.ResourceStringProvider
import com.ixrevan.sns.core.common.RotationDetectorFactory
import com.ixrevan.sns.core.common.SNSSession
import com.ixrevan.sns.core.data.deserializer.RemoteRequiredDocImagePreviewResultDeserializer
import com.ixrevan.sns.core.data.deserializer.RequiredDocsDeserializer
import com.ixrevan.sns.core.data.model.Agreement
import com.ixrevan.sns.core.data.model.remote.RemoteRequiredDoc
import com.ixrevan.sns.core.data.model.remote.response.RequiredDocsResponse
import com.ixrevan.sns.core.data.source.applicant.remote.ApplicantApi
import com.ixrevan.sns.core.data.source.applicant.remote.ApplicantRemoteDataSource
import timber.log.Timber as Logger
import com.ixrevan.sns.core.network.call.adapter.ResourceCallAdapterFactory
import com.ixrevan.sns.core.network.interceptors.auth.AccessTokenInterceptor
import com.ixrevan.sns.core.network.interceptors.auth.AuthInterceptor
import com.ixrevan.sns.core.data.source.applicant.ApplicantRepository
import com.ixrevan.sns.core.repository.source.file.CacheFileStore
import com.ixrevan.sns.core.repository.source.file.FileStore
import com.ixrevan.sns.core.logger.remote.LoggerApi
import com.ixrevan.sns.core.logger.remote.RemoteServiceLogger
import com.ixrevan.sns.core.logger.remote.ServiceLogger
import com.ixrevan.sns.core.repository.impl.SNSRepositoryImpl
import com.ixrevan.sns.core.repository.impl.SdkRepository
import com.ixrevan.sns.core.repository.impl.SdkService
import com.ixrevan.sns.core.device.storage.DeviceStorage
import com.ixrevan.sns.core.device.storage.SharedPrefsDeviceStorage
import com.ixrevan.sns.core.usecase.FaceDetectionEngine
import com.ixrevan.sns.core.usecase.FaceDetectorFactory
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class ServiceLocator(
    private val contextRef: WeakReference<Context>,
    val session: SNSSession,
) {

    companion object {

        /**
         * Only one instance is cached, so calling get with a different session replaces it and the
         * token lookup no longer finds the old one.
         */
        private var sInstance: ServiceLocator? = null

        // Reuses the cached instance only while it belongs to the same session
        fun get(activity: Activity, session: SNSSession): ServiceLocator {
            return sInstance?.let {
                if (it.session == session) it else null
            } ?: ServiceLocator(WeakReference(activity.applicationContext), session).also {
                sInstance = it
            }
        }

        /** The running session's instance, found by any access token it has held (the camera screens get only the token). */
        fun get(sessionId: String): ServiceLocator? = sInstance?.takeIf { it.session.accessToken == sessionId || sessionId in it.heldTokens }
    }

    /**
     * Throws once the weakly held context has been collected.
     */
    val applicationContext: Context get() = contextRef.get()!!.applicationContext

    var agreement: Agreement? = null
    /**
     * Both maps start empty, so lookups return null and resource strings fall back to packaged
     * text until updateDictionaries and updateStrings are called.
     */
    private var dictionaries: Map<String, Map<String, String>> = emptyMap()
    private var strings: Map<String, String> = emptyMap()

    val preferencesStorage: DeviceStorage by lazy {
        SharedPrefsDeviceStorage(applicationContext.getSharedPreferences("idensic_mobile_sdk", Context.MODE_PRIVATE))
    }

    val sessionStorage: SdkRepository by lazy {
        SNSRepositoryImpl(authApi)
    }

    internal val applicantRepository: ApplicantRepository by lazy {
        ApplicantRepository(ApplicantRemoteDataSource(applicantRemoteApi, httpClient, session.baseUrl))
    }

    val applicantApiLazy: ServiceLogger by lazy { RemoteServiceLogger(verificationApi) }

    val analyticsStore: FileStore by lazy { CacheFileStore(applicationContext) }

    val stringResolver = object : ResourceResolver {
        override fun resolveString(resourceKey: String): CharSequence? {
            // A missing key returns null and logs a warning, leaving any fallback to the caller.
            return strings[resourceKey]
                .also { if (it == null) Logger.w("StringRepository: $resourceKey is not found") }
        }
    }

    internal val resourceProvider = object : ResourceStringProvider {
        override fun getString(resourceId: Int): CharSequence {
            // The resource entry name is the key into the loaded strings. For example, an id named
            // retry is looked up as "retry", and the packaged text is used only if that key is
            // absent.
            val resName = applicationContext.resources.getResourceEntryName(resourceId)
            return stringResolver.resolveString(resName) ?: applicationContext.resources.getText(resourceId)
        }
    }
    val configProvider by lazy { RotationDetectorFactory().createRotationDetector() }

    val settings: FaceDetectionEngine by lazy { FaceDetectorFactory().createFaceDetector() }

    val gson: Gson by lazy {
        Gson().newBuilder()
            .registerTypeAdapter(RequiredDocsResponse::class.java, RequiredDocsDeserializer())
            .registerTypeAdapter(RemoteRequiredDoc.ImageReviewResult::class.java, RemoteRequiredDocImagePreviewResultDeserializer())
            .create()
    }

    // http client and behaviour
    val httpClient: OkHttpClient by lazy {
        // Each timeout is 30 seconds, and a ping every 20 seconds keeps HTTP/2 and web socket
        // connections alive. Interceptors run in the order they are added, so the logger sees
        // requests after both auth interceptors have handled them.
        okhttp3.OkHttpClient.Builder()
            .callTimeout(30, TimeUnit.SECONDS)
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .pingInterval(20, TimeUnit.SECONDS)
            .addInterceptor(AuthInterceptor(preferencesStorage))
            .addInterceptor(AccessTokenInterceptor(accessTokenHolder))
            .addInterceptor(
                HttpLoggingInterceptor().apply {
                    // Full bodies are logged only while SNSMobileSDK.isDebug is set.
                    level = if (SNSMobileSDK.isDebug) {
                        HttpLoggingInterceptor.Level.BODY
                    } else {
                        HttpLoggingInterceptor.Level.NONE
                    }
                },
            )
            .build()
    }

    private val retrofit: Retrofit by lazy {
        // The base URL comes from the session, so each locator serves one backend. Retrofit
        // requires the URL to end with a slash when it has a path.
        Retrofit.Builder()
            .baseUrl(session.baseUrl)
            .client(httpClient)
            .addCallAdapterFactory(ResourceCallAdapterFactory(object : ResourceResolver {
                // The lookup happens on every call, so error texts follow the latest
                // updateDictionaries call even though Retrofit is built only once.
                override fun resolveString(resourceKey: String): CharSequence? = errorCodes()?.get(resourceKey)
            }))
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
    }

    private val authApi: SdkService by lazy { retrofit.create(SdkService::class.java) }
    private val applicantRemoteApi: ApplicantApi by lazy { retrofit.create(ApplicantApi::class.java) }
    private val verificationApi: LoggerApi by lazy { retrofit.create(LoggerApi::class.java) }

    /**
     * The set starts with the initial token and only grows, so get(sessionId) still matches after
     * a token refresh. The copy-on-write set lets other threads read while put adds.
     */
    private val heldTokens = CopyOnWriteArraySet(listOf(session.accessToken))

    /**
     * get reads session.accessToken live, so after put every reader of this holder sees the new
     * token.
     */
    val accessTokenHolder = object : ValueHolder<String> {
        override fun get(): String = session.accessToken

        override fun put(newValue: String) {
            session.accessToken = newValue
            heldTokens.add(newValue)
        }
    }

    /**
     * Returns null until a dictionary named errorCodes has been loaded.
     */
    fun errorCodes(): Map<String, String>? = dictionaries["errorCodes"]
    fun isStringsEmpty(): Boolean = strings.isEmpty()
    fun updateDictionaries(dictionaries: Map<String, Map<String, String>>) {
        this.dictionaries = dictionaries
    }
    fun updateStrings(strings: Map<String, String>) {
        this.strings = strings
    }
    val flowName: String? get() = session.flowName

    // Names the use cases and view models read the members above by.
    val sdkRepository: SdkRepository get() = sessionStorage
    val commonRepository: SdkRepository get() = sessionStorage
    val deviceStorage: DeviceStorage get() = preferencesStorage
    val settingsRepository: DeviceStorage get() = preferencesStorage
    val serviceLogger: ServiceLogger get() = applicantApiLazy
    val fileStore: FileStore get() = analyticsStore
    val rotationDetector get() = configProvider
    val mrtdRepository: ResourceResolver get() = stringResolver
    /**
     * Returns the locator itself.
     */
    val appConfig: ServiceLocator get() = this
}
