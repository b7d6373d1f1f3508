/*
 * Each entry's value is its declared name, so livenessFragment tags as "livenessFragment".
 */
package liveness.model

/** The type tag of a liveness websocket message. */
@Suppress("EnumEntryName")
enum class MessageType {
    startLivenessSession, livenessFragment, livenessClientError;

    val value: String get() = name
}
