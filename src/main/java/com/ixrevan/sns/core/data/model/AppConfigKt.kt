/*
 * Helpers that read AppConfig. uiConf and documentsByCountriesMap are JSON strings that are parsed
 * again with the given Gson on every call; nothing is cached. Blank or malformed JSON, or JSON
 * that is not an object, yields null instead of throwing. The flag helpers build on that map.
 */
package com.ixrevan.sns.core.data.model

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/** The integration's UI settings (the uiConf JSON object), or null when there are none. */
fun AppConfig.getUiConfMap(gson: Gson): Map<String, Any?>? = uiConf?.takeIf { it.isNotBlank() }?.let {
    // Gson turns JSON numbers into Double and JSON booleans into Boolean inside the untyped map,
    // which is why the flag checks compare with Boolean literals.
    runCatching { gson.fromJson<Map<String, Any?>>(it, object : TypeToken<Map<String, Any?>>() {}.type) }.getOrNull()
}

/**
 * Only a JSON true turns a flag on. A missing key, a missing uiConf or the string "true" all give
 * false.
 */
private fun uiFlag(appConfig: AppConfig, gson: Gson, key: String): Boolean =
    appConfig.getUiConfMap(gson)?.get(key) == true

/** The integration skips the final screen of an approved or finally rejected applicant. */
fun shouldSkipCompleted(appConfig: AppConfig, gson: Gson): Boolean = uiFlag(appConfig, gson, "skipCompleted")

/** The integration skips the screen of an applicant waiting for review. */
fun shouldSkipPending(appConfig: AppConfig, gson: Gson): Boolean = uiFlag(appConfig, gson, "skipPending")

/** The integration skips the screen of an applicant asked to resubmit. */
fun shouldSkipRetry(appConfig: AppConfig, gson: Gson): Boolean = uiFlag(appConfig, gson, "skipRetry")

/** The phone masks by country code, or null without a config or masks. */
fun getMasksByCountry(appConfig: AppConfig?): Map<String, com.ixrevan.sns.core.data.model.remote.Mask>? =
    appConfig?.phoneCountryCodeWithMasks

/**
 * Same result as getMasksByCountry, but as an extension on a non-null config.
 */
fun AppConfig.getPhoneCountryCodeWithMasks(): Map<String, com.ixrevan.sns.core.data.model.remote.Mask>? =
    phoneCountryCodeWithMasks

/** The countries dictionary of the SDK texts: country code to name. */
fun AppConfig.getSdkDictMap(): Map<String, String>? = sdkDict?.get("countries")

/**
 * Whether the capture screen starts with its intro for this document type and side: on unless
 * the integration's UI settings turn "intro" off.
 */
@Suppress("UNUSED_PARAMETER")
fun AppConfig.isIntroEnabled(gson: Gson, idDocType: String?, isBackSide: Boolean): Boolean =
    getUiConfMap(gson)?.get("intro") != false

/** Whether the face scan calibrates first: on unless the UI settings turn "calibration" off. */
fun AppConfig.isCalibrationEnabled(gson: Gson): Boolean = getUiConfMap(gson)?.get("calibration") != false

/** The document types allowed per country (the documentsByCountriesMap JSON object), or null. */
fun AppConfig.toMap(gson: Gson): Map<String, Any?>? = documentsByCountriesMap?.takeIf { it.isNotBlank() }?.let {
    // The same parsing as getUiConfMap and toFieldsMap, applied to documentsByCountriesMap.
    // Failures turn into null through runCatching.
    runCatching { gson.fromJson<Map<String, Any?>>(it, object : TypeToken<Map<String, Any?>>() {}.type) }.getOrNull()
}

/** A JSON object (such as documentsByCountriesMap) as a map, or null when absent or not an object. */
fun String?.toFieldsMap(gson: Gson): Map<String, Any?>? = this?.takeIf { it.isNotBlank() }?.let {
    // Gson throws on a top-level array or on broken JSON. runCatching turns that into null.
    runCatching { gson.fromJson<Map<String, Any?>>(it, object : TypeToken<Map<String, Any?>>() {}.type) }.getOrNull()
}

/**
 * The document selector (country and document type) is skipped when the documents by country
 * leave nothing to choose: none listed, or one country with at most one document type.
 */
@Suppress("UNUSED_PARAMETER")
fun hasNoSelector(documentsByCountries: String?, gson: Gson, idDocSetType: String): Boolean {
    // Null, blank or unparsable input gives null here, which counts as nothing to choose.
    val byCountry = documentsByCountries.toFieldsMap(gson)
    // Examples: {"USA":{"PASSPORT":..}} gives true, {"USA":{"PASSPORT":..,"ID_CARD":..}} gives
    // false, and two countries give false. A single country whose value is not a map counts as
    // size 0, so it gives true.
    return byCountry.isNullOrEmpty() || byCountry.size == 1 && ((byCountry.values.first() as? Map<*, *>)?.size ?: 0) <= 1
}
