/*
 * Chooses and applies the app's display locale. getLocale reads the language tag stored in
 * AppPrefs and maps that tag to a Locale. On first use it instead derives a tag from the device
 * country and stores it, together with an exchange-rate currency. setAppLocale pushes a Locale
 * into the process default and the given context's resources. The constants hold the language tags
 * this code stores and compares, and the currency codes written to AppPrefs.
 */
package cn.com.eldaria.hotbit.util

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.os.LocaleList
import android.text.TextUtils
import androidx.core.os.ConfigurationCompat
import cn.com.eldaria.hotbit.asset.summary.ConfigFlags
import java.util.Locale

object LocaleHelper {
    const val LANGUAGE_INDONESIAN = "in-ID"
    const val LANGUAGE_ENGLISH_US = "en-US"
    const val LANGUAGE_CHINESE_SIMPLIFIED = "zh-CN"
    const val LANGUAGE_CHINESE_HONG_KONG = "zh-HK"
    const val LANGUAGE_RUSSIAN = "ru-RU"
    const val LANGUAGE_KOREAN = "ko-KR"
    const val LANGUAGE_GEORGIAN = "ka-GE"
    const val LANGUAGE_TURKISH = "tr-TR"
    const val LANGUAGE_THAI = "th-TH"
    const val LANGUAGE_VIETNAMESE = "vi-VN"

    private const val DEFAULT_LANGUAGE = "default"

    @JvmStatic
    fun setAppLocale(context: Context, locale: Locale) {
        val resources = context.resources
        val currentConfig = resources.configuration
        // Nothing changes when the configuration already holds an equal Locale; Locale.ENGLISH
        // ("en") differs from "en_US", so a device on en_US is still updated.
        if (getLocaleFromConfig(currentConfig) != locale) {
            Locale.setDefault(locale)
            val newConfig = Configuration(currentConfig)
            // On API 24 and later the locale list is set as well, matching getLocaleFromConfig,
            // which reads the first entry of that list on those versions.
            if (Build.VERSION.SDK_INT >= 24) {
                LocaleList.setDefault(LocaleList(locale))
                newConfig.setLocales(LocaleList(locale))
                context.applicationContext.createConfigurationContext(newConfig)
            }

            newConfig.setLocale(locale)
            resources.updateConfiguration(newConfig, resources.displayMetrics)
        }
    }

    @JvmStatic
    fun getLocale(): Locale {
        val language = resolveLanguage()
        // Tags with no branch here, such as th-TH, vi-VN and zh-HK, fall to the else branch and
        // give Locale.ENGLISH, which has no country part.
        return when (language) {
            LANGUAGE_ENGLISH_US -> {
                Locale.ENGLISH
            }
            LANGUAGE_CHINESE_SIMPLIFIED -> {
                Locale.SIMPLIFIED_CHINESE
            }
            LANGUAGE_KOREAN -> {
                Locale.KOREA
            }
            LANGUAGE_RUSSIAN -> {
                Locale("ru", "RU")
            }
            LANGUAGE_TURKISH -> {
                Locale("tr", "TR")
            }
            LANGUAGE_GEORGIAN -> {
                Locale("ka", "GE")
            }
            LANGUAGE_INDONESIAN -> {
                Locale("in", "ID")
            }
            else -> {
                Locale.ENGLISH
            }
        }
    }

    /**
     * Reads the stored language; on first use derives it from the device country and stores it.
     */
    private fun resolveLanguage(): String {
        var language = AppPrefs.getInstance().getString2("language", DEFAULT_LANGUAGE)
        // "default" is the fallback returned when no language is stored, so it marks first use.
        // For example, a device country of TR stores tr-TR, and any country without its own branch
        // stores en-US.
        if (DEFAULT_LANGUAGE == language) {
            var languageValue: String = ""
            // Locale.getDefault() is also changed by setAppLocale, so the country seen here is the
            // device's only until a locale has been applied in this process.
            when (Locale.getDefault().country) {

                "CN" -> {
                    // Chinese regions get en-US instead of zh-CN when ConfigFlags.enabled is true.
                    languageValue = if (ConfigFlags.enabled) LANGUAGE_ENGLISH_US else LANGUAGE_CHINESE_SIMPLIFIED
                    AppPrefs.setExchangeRate(CURRENCY_USD)
                }
                "HK","MO","TW" -> {
                    languageValue = if (ConfigFlags.enabled) LANGUAGE_ENGLISH_US else LANGUAGE_CHINESE_SIMPLIFIED
                    AppPrefs.setExchangeRate(CURRENCY_USD)
                }
                "TR" -> {
                    languageValue = LANGUAGE_TURKISH
                    AppPrefs.setExchangeRate(CURRENCY_USD)
                }
                "GE" -> {
                    languageValue = LANGUAGE_GEORGIAN
                    AppPrefs.setExchangeRate(CURRENCY_USD)
                }
                "RU" -> {
                    languageValue = LANGUAGE_RUSSIAN
                    AppPrefs.setExchangeRate(CURRENCY_USD)
                }
                "ID" -> {
                    languageValue = LANGUAGE_INDONESIAN
                    AppPrefs.setExchangeRate(CURRENCY_USD)
                }
                "US" -> {
                    languageValue = LANGUAGE_ENGLISH_US
                    AppPrefs.setExchangeRate(CURRENCY_USD)
                }
                else -> {
                    languageValue = LANGUAGE_ENGLISH_US
                    AppPrefs.setExchangeRate(CURRENCY_USD)
                }
            }
            language = languageValue
            AppPrefs.getSharedInstance().putString2("language", language)
        } else {
            // A stored language with no stored exchange rate gets USD written, whichever language
            // it is.
            if(TextUtils.isEmpty(AppPrefs.getExchangeRate())){
                if (LANGUAGE_CHINESE_SIMPLIFIED == language || LANGUAGE_ENGLISH_US == language) {
                    AppPrefs.setExchangeRate(CURRENCY_USD)
                } else {
                    AppPrefs.setExchangeRate(CURRENCY_USD)
                }
            }
        }
        return language
    }

    fun getLocaleFromConfig(config: Configuration): Locale? {
        if (Build.VERSION.SDK_INT >= 24) {
            return config.locales[0]
        } else {
            return config.locale
        }
    }

    fun isSystemChinese(): Boolean {
        var isChinese = false
        try {
            // Resources.getSystem() reflects the device setting, not a locale applied through
            // setAppLocale. Only zh with country CN counts, so zh-TW returns false, and any
            // exception also gives false.
            val locale = ConfigurationCompat.getLocales(Resources.getSystem().configuration).get(0)
            if (locale != null && locale.language == "zh" && locale.country == "CN") {
                isChinese = true
            }
        } catch (e: Exception) {
        }
        return isChinese
    }

    @JvmStatic
    fun initialize() {
    }

    const val CURRENCY_CNY = "CNY"
    const val CURRENCY_USD = "USD"
    const val CURRENCY_KRW = "KRW"
    const val CURRENCY_THB = "THB"
    const val CURRENCY_RUB = "RUB"
    const val CURRENCY_JPY = "JPY"
    const val CURRENCY_VND = "VND"
    const val CURRENCY_TRY = "TRY"
    const val CURRENCY_EUR = "EUR"
    const val CURRENCY_IDR = "IDR"
    const val CURRENCY_TWD = "TWD"
    /**
     * Nine codes in one comma-separated string; CNY and VND are not in it.
     */
    const val CURRENCY_LIST = "$CURRENCY_USD,$CURRENCY_KRW,$CURRENCY_RUB,$CURRENCY_THB,$CURRENCY_JPY,$CURRENCY_EUR,$CURRENCY_TRY,$CURRENCY_IDR,$CURRENCY_TWD"
}
