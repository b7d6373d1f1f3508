/*
 * Serialises an event's payload map to a JSON string with Gson.
 */
package com.ixrevan.sns.core.network.events

import com.google.gson.Gson

internal fun SdkEvent.payloadAsJson(): String = Gson().toJson(payload)
