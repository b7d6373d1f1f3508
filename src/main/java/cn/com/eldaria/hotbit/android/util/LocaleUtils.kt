/*
 * Resolves the app's language and currency preference and applies it to Android resources.
 * getCurrentLocale calls getSavedLanguage, which reads the "language" preference. When that
 * preference still holds the default marker, it picks a code from the default locale's country,
 * writes USD as the exchange rate and stores the code, so the first call has side effects.
 * setAppLocale takes the resulting Locale and pushes it into the JVM default, the platform
 * LocaleList on N and later, and the context's Resources, using getLocaleFromConfig to skip work
 * when nothing changes.
 */
package cn.com.eldaria.hotbit.android.util

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.os.LocaleList
import android.text.TextUtils
import androidx.core.os.ConfigurationCompat
import cn.com.eldaria.hotbit.asset.summary.ConfigFlags
import cn.com.eldaria.hotbit.util.AppPrefs
import java.util.Locale

object LocaleUtils {
    /**
     * Codes are language-country tags, but getCurrentLocale maps only in-ID, zh-CN, en-US, ko-KR,
     * ru-RU, tr-TR and ka-GE, so a stored zh-HK, th-TH or vi-VN resolves to Locale.ENGLISH.
     */
    const val LANGUAGE_IN_ID: String = "in-ID"
    const val LANGUAGE_EN_US: String = "en-US"
    const val LANGUAGE_ZH_CN: String = "zh-CN"
    const val LANGUAGE_ZH_HK: String = "zh-HK"

    const val LANGUAGE_RU_RU: String = "ru-RU"
    const val LANGUAGE_KO_KR: String = "ko-KR"
    const val LANGUAGE_KA_GE: String = "ka-GE"
    const val LANGUAGE_TR_TR: String = "tr-TR"
    const val LANGUAGE_TH_TH: String = "th-TH"

    //越南语言
    const val LANGUAGE_VI_VN: String = "vi-VN"
    /**
     * Marker for "no language chosen yet" that getSavedLanguage reads back as its fallback; once a
     * country-derived code is stored, this value no longer appears.
     */
    private const val LANGUAGE_DEFAULT = "default"
    const val CURRENCY_CNY = "CNY"
    /**
     * A single comma-separated string, so callers must split it; it lists neither CNY nor VND.
     */
    const val SUPPORTED_CURRENCIES = "USD,KRW,RUB,THB,JPY,EUR,TRY,IDR,TWD"

    const val CURRENCY_USD: String = "USD"

    const val CURRENCY_KRW = "KRW"
    const val CURRENCY_THB = "THB"
    const val CURRENCY_RUB = "RUB"
    const val CURRENCY_JPY = "JPY"

    //越南盾
    const val CURRENCY_VND = "VND"
    const val CURRENCY_TRY = "TRY"
    const val CURRENCY_EUR = "EUR"
    const val CURRENCY_IDR = "IDR"

    //台币
    const val CURRENCY_TWD = "TWD"

    @JvmStatic
    fun init() {
    }

    @JvmStatic
    fun setAppLocale(ctx: Context, newLocale: Locale) {
        val res = ctx.resources
        val config = res.configuration
        val conf: Locale? = getLocaleFromConfig(config)
        if (conf == newLocale) {
            return
        }

        Locale.setDefault(newLocale)
        // The copy is edited, so the live configuration changes only when updateConfiguration
        // applies it.
        val conf2 = Configuration(config)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val localeList: LocaleList = LocaleList(newLocale)
            LocaleList.setDefault(localeList)
            conf2.setLocales(localeList)
            (ctx.applicationContext)!!.createConfigurationContext(conf2)
        }

        // Runs on every API level, so pre-N devices also get the locale through the single-locale
        // setter.
        conf2.setLocale(newLocale)
        // Only the Resources of the given context are updated; other contexts keep their own
        // configuration.
        res.updateConfiguration(conf2, res.getDisplayMetrics())
    }

    @JvmStatic
    fun getCurrentLocale(): Locale {
        val lang: String = getSavedLanguage()
        when (lang) {
            LANGUAGE_IN_ID -> {
                return Locale("in", "ID")
            }

            LANGUAGE_ZH_CN -> {
                return Locale.SIMPLIFIED_CHINESE
            }

            LANGUAGE_EN_US -> {
                // en-US maps to Locale.ENGLISH, which has a language but no country.
                return Locale.ENGLISH
            }

            LANGUAGE_KO_KR -> {
                return Locale.KOREA
            }

            LANGUAGE_RU_RU -> {
                return Locale("ru", "RU")
            }

            LANGUAGE_TR_TR -> {
                return Locale("tr", "TR")
            }

            LANGUAGE_KA_GE -> {
                return Locale("ka", "GE")
            }
        }
        return Locale.ENGLISH
    }

    /**
     * Returns the stored code and, as a side effect, may write both the language and the
     * exchange-rate preferences.
     */
    private fun getSavedLanguage(): String {
        var saveLanguage: String = AppPrefs.getSharedInstance().getString2("language", LANGUAGE_DEFAULT)
        if (LANGUAGE_DEFAULT == saveLanguage) {
            // Locale.getDefault may already have been replaced by setAppLocale, so the country
            // seen here can come from an earlier app setting rather than the device.
            val country: String? = Locale.getDefault().getCountry()
            if (country != null) {
                // Every branch sets the currency to USD; only the language differs by country. HK,
                // MO, CN and TW give simplified Chinese unless ConfigFlags.enabled is set,
                // which turns them to English.
                when (country) {
                    "ID" -> {
                        AppPrefs.setExchangeRate(CURRENCY_USD)
                        saveLanguage = LANGUAGE_IN_ID
                    }

                    "HK" -> {
                        if (ConfigFlags.enabled) {
                            AppPrefs.setExchangeRate(CURRENCY_USD)
                            saveLanguage = LANGUAGE_EN_US
                        } else {
                            AppPrefs.setExchangeRate(CURRENCY_USD)
                            saveLanguage = LANGUAGE_ZH_CN
                        }
                    }

                    "MO" -> {
                        if (ConfigFlags.enabled) {
                            AppPrefs.setExchangeRate(CURRENCY_USD)
                            saveLanguage = LANGUAGE_EN_US
                        } else {
                            AppPrefs.setExchangeRate(CURRENCY_USD)
                            saveLanguage = LANGUAGE_ZH_CN
                        }
                    }

                    "CN" -> {
                        if (ConfigFlags.enabled) {
                            AppPrefs.setExchangeRate(CURRENCY_USD)
                            saveLanguage = LANGUAGE_EN_US
                        } else {
                            AppPrefs.setExchangeRate(CURRENCY_USD)
                            saveLanguage = LANGUAGE_ZH_CN
                        }
                    }

                    "US" -> {
                        AppPrefs.setExchangeRate(CURRENCY_USD)
                        saveLanguage = LANGUAGE_EN_US
                    }

                    "GE" -> {
                        AppPrefs.setExchangeRate(CURRENCY_USD)
                        saveLanguage = LANGUAGE_KA_GE
                    }

                    "RU" -> {
                        AppPrefs.setExchangeRate(CURRENCY_USD)
                        saveLanguage = LANGUAGE_RU_RU
                    }

                    "TR" -> {
                        AppPrefs.setExchangeRate(CURRENCY_USD)
                        saveLanguage = LANGUAGE_TR_TR
                    }

                    "TW" -> {
                        if (ConfigFlags.enabled) {
                            AppPrefs.setExchangeRate(CURRENCY_USD)
                            saveLanguage = LANGUAGE_EN_US
                        } else {
                            AppPrefs.setExchangeRate(CURRENCY_USD)
                            saveLanguage = LANGUAGE_ZH_CN
                        }
                    }

                    else -> {
                        AppPrefs.setExchangeRate(CURRENCY_USD)
                        saveLanguage = LANGUAGE_EN_US
                    }
                }
            } else {
                AppPrefs.setExchangeRate(CURRENCY_USD)
                saveLanguage = LANGUAGE_EN_US
            }
            // The choice is stored so that later calls take the saved path.
            AppPrefs.getSharedInstance().putString2("language", saveLanguage)
        } else {
            // When a language was saved but the exchange rate is null or empty, USD is written;
            // all three branches write the same value.
            if (TextUtils.isEmpty(AppPrefs.getExchangeRate())) {
                if (LANGUAGE_ZH_CN == saveLanguage) {
                    AppPrefs.setExchangeRate(CURRENCY_USD)
                } else if (LANGUAGE_EN_US == saveLanguage) {
                    AppPrefs.setExchangeRate(CURRENCY_USD)
                } else {
                    AppPrefs.setExchangeRate(CURRENCY_USD)
                }
            }
        }

        return saveLanguage
    }


    fun getLocaleFromConfig(config: Configuration): Locale? {
        // On N and later this is index 0 of the locale list, so it reads only the primary locale
        // and ignores any further entries.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return config.getLocales().get(0)
        } else {
            return config.locale
        }
    }

    /**
     * 判断系统语言是否为简体中文(zh-CN)
     */
    fun isChineseSystemLocale(): Boolean {
        var isCN = false
        try {
            // Resources.getSystem reflects the device setting, not the app configuration changed
            // by setAppLocale.
            val locale: Locale = ConfigurationCompat.getLocales(Resources.getSystem().getConfiguration())
                .get(0)
            if (locale.getLanguage() == "zh" && locale.getCountry() == "CN") {
                isCN = true
            }
        } catch (ignored: Exception) {
        }
        return isCN
    }
}
