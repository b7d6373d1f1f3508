/*
 * Holds a country map and a current country key, and either one may be null.
 */
package com.ixrevan.sns.core.usecase

data class CountryInfo(
    val countriesMap: Map<String, String>?,
    val currentCountryKey: String?,
)
