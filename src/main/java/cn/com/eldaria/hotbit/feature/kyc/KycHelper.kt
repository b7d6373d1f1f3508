/*
 * Starts the identity-verification SDK flow for an activity and records approval in preferences. A
 * string fetched through ApiRegistry is cached in currentLanguage and passed to the SDK as its
 * access token. When the SDK reports that token expired, the shared provider fetches it again and
 * refreshes the cache. Both launch methods run in the activity's lifecycleScope and fetch only
 * while the cache is null or empty. An Approved state sets kycGrade to GRADE_APPROVED.
 */
package cn.com.eldaria.hotbit.feature.kyc

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope

import cn.com.eldaria.hotbit.MainActivity
import cn.com.eldaria.hotbit.android.network.http.response.ResultError
import cn.com.eldaria.hotbit.contract.api.ApiRegistry
import cn.com.eldaria.hotbit.net.socket.rx.transform.ResultSubscriber
import cn.com.eldaria.hotbit.util.AppPrefs
import cn.com.eldaria.hotbit.common.link.image.ApiConfig

import com.ixrevan.sns.core.SNSMobileSDK
import com.ixrevan.sns.core.data.listener.TokenExpirationHandler
import com.ixrevan.sns.core.data.model.SNSSDKState

import java.util.Locale

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * KYC 统一入口
 */
object KycHelper {

    // -------------- 身份认证状态 ----------------
    const val GRADE_NONE = 0
    const val GRADE_UNSET = -1
    /** 已认证 */
    const val GRADE_APPROVED = 1

    // -------------- 语言常量 ----------------
    private const val ZH_TW_LANGUAGE = "zh-tw"
    private const val EN_LANGUAGE = "en"

    // 接口返回值的内存缓存
    private var currentLanguage: String? = null

    /**
     * 获取或设置 KYC 认证状态
     * @return KYC 认证状态常量
     */
    /**
     * 设置 KYC 认证状态
     * @param value KYC 认证状态常量
     */
    var kycGrade: Int
        get() = AppPrefs.getInstance().getInt("kyc_grade", GRADE_NONE)
        set(value) = AppPrefs.getInstance().putInt2("kyc_grade", value)

    /**
     * Maps the app's stored language code to the SDK locale code; for example "in-ID" becomes
     * "id", while "en-US" and any unlisted code, such as "fr-FR", fall back to "en".
     */
    private fun mapSystemLanguage(): String {
        return when (AppPrefs.getLanguage()) {
            // 将系统使用的语言码转换为适合 KYC SDK 的语言码
            "zh-CN" -> ZH_TW_LANGUAGE
            "in-ID" -> "id"
            "ru-RU" -> "ru"
            "en-US" -> EN_LANGUAGE
            else -> EN_LANGUAGE
        }
    }

    /**
     * One handler instance is shared by every SDK built here, so a token refresh from either flow
     * updates the same cache.
     */
    private val provider = LanguageProvider()

    private class LanguageProvider : TokenExpirationHandler {
        override fun onTokenExpired(): String? {
            // The SDK calls this synchronously, so runBlocking holds the calling thread until the
            // request callback resumes; a failed request stores and returns null.
            return runBlocking {
                currentLanguage = requestLanguage()
                currentLanguage
            }
        }
    }

    /**
     * 通过接口请求
     * @return 接口返回值，失败时返回 null
     */
    private suspend fun requestLanguage(): String? {
        // Bridges the callback API into a suspend call: an error resumes with null instead of
        // throwing, so callers see failure only as a null value.
        return suspendCoroutine { continuation ->
            ApiRegistry.apiService.fetchPublicString(object : ResultSubscriber.Callback2<String>() {
                override fun onError2(e: ResultError?) {
                    continuation.resume(null)
                }

                override fun onNext2(value: String?) {
                    continuation.resume(value)
                }
            })
        }
    }

    /**
     * KYC 验证流程
     * @param activity AppCompatActivity
     */
    fun startKycFlow(activity: AppCompatActivity) {
        activity.lifecycleScope.launch {
            try {
                // A failed earlier fetch leaves null here, so the next launch retries the request
                // before building the SDK.
                if (currentLanguage.isNullOrEmpty()) {
                    val lang = requestLanguage()
                    currentLanguage = lang
                }

                SNSMobileSDK.Builder(activity)
                    .withApiUrl(ApiConfig.getHttpMain())
                    .withAccessToken(currentLanguage, provider)
                    .withHandlers(onStateChanged = { state, _ ->
                        if (state == SNSSDKState.Approved) {
                            // Persisted through AppPrefs, so the approved grade survives restarts;
                            // other states leave the stored grade unchanged.
                            kycGrade = GRADE_APPROVED
                        }
                    })
                    .withLocale(Locale(mapSystemLanguage()))
                    .build()
                    .launch()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 只针对MainActivity使用，传递loading
     * @param activity MainActivity
     */
    fun launchForMain(activity: MainActivity) {
        activity.lifecycleScope.launch {
            try {
                // 需要请求时显示加载，完成后隐藏
                if (currentLanguage.isNullOrEmpty()) {
                    // The loading indicator appears only when a network fetch is needed; with a
                    // cached value the SDK launches immediately.
                    activity.showLoadingWithFragment()
                    val lang = requestLanguage()
                    currentLanguage = lang
                    activity.dismissLoading()
                }

                SNSMobileSDK.Builder(activity)
                    .withApiUrl(ApiConfig.getHttpMain())
                    .withAccessToken(currentLanguage, provider)
                    .withHandlers(onStateChanged = { state, _ ->
                        if (state == SNSSDKState.Approved) {
                            kycGrade = GRADE_APPROVED
                            // Called after the grade is persisted, so any read of kycGrade from
                            // here sees GRADE_APPROVED.
                            activity.updateAccountVisibility()
                        }
                    })
                    .withLocale(Locale(mapSystemLanguage()))
                    .build()
                    .launch()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
