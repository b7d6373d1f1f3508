/*
 * Converts three-letter ISO country codes to two-letter ones through a table built lazily from the
 * JDK locale list on first use. Keys are uppercased, so lookups only match uppercase input.
 */
package com.ixrevan.sns.core.common

import java.util.Locale

internal object CountryCodeMapper {

    private val isoToLocale by lazy(IsoLocaleMapInitializer)

    private fun getLocaleMap(): Map<String, Locale> = isoToLocale

    fun toAlpha2(iso3CountryCode: String): String {
        // An unknown or lowercase code comes back unchanged; for example, "DEU" maps to the locale
        // for "DE" and returns "DE".
        return getLocaleMap()[iso3CountryCode]?.country ?: iso3CountryCode
    }

    private object IsoLocaleMapInitializer : () -> HashMap<String, Locale> {
        override fun invoke(): HashMap<String, Locale> {
            val isoCountries = Locale.getISOCountries()
            val map = HashMap<String, Locale>(isoCountries.size)
            isoCountries.forEach { country ->
                val locale = Locale("", country)
                map[locale.isO3Country.uppercase()] = locale
            }

            //fallback
            map["RKS"] = Locale("", "XK")
            // These entries are written after the loop, so they replace any locale entry with the
            // same key.
            map["ANT"] = Locale("", "NL")
            return map
        }
    }
}
