/*
 * Sealed set of SDK events, each pairing a fixed event type name with a payload map whose keys
 * come from the private EventKey enum. StepInitiated carries the document set type, and
 * StepCompleted also records cancellation.
 */
package com.ixrevan.sns.core.network.events

sealed class SdkEvent(
    val eventType: String,
    val payload: Map<String, Any>
) {
    class StepInitiated(idDocSetType: String) : SdkEvent(
        "StepInitiated",
        mapOf(
            EventKey.idDocSetType.value to idDocSetType
        )
    )
    class StepCompleted(idDocSetType: String, isCancelled: Boolean) : SdkEvent(
        "StepCompleted",
        mapOf(
            EventKey.idDocSetType.value to idDocSetType,
            EventKey.isCancelled.value to isCancelled
        )
    )

    private enum class EventKey(val value: String) {
        idDocSetType("idDocSetType"),
        isCancelled("isCancelled");
    }
}
