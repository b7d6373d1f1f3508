/*
 * Serializable value object holding everything the launched activity needs to reach the server and
 * describe the host app. Only accessToken is mutable, so a new token can be set on the same
 * session.
 */
package com.ixrevan.sns.core.common

import java.io.Serializable
import java.util.Locale

/**
 * What the launched activity needs of the builder: address, token, locale and app facts.
 */
data class SNSSession(
    val baseUrl: String,
    val flowName: String?,
    var accessToken: String,
    val locale: Locale,
    val isDebug: Boolean,
    val packageName: String,
    val appName: String,
    val appVersionCode: Int,
    val theme: Int?
) : Serializable {
    /**
     * The same string as baseUrl, under another name.
     */
    val url: String get() = baseUrl
}
