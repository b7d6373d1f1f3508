/*
 * Builders for outgoing messages: each sets the matching type value and fills only the one body
 * field that type uses.
 */
package liveness.model

fun createFragmentMessage(payload: String?): LivenessMessage = LivenessMessage(
    type = MessageType.livenessFragment.value, livenessFragment = LivenessFragment(payload)
)

fun createSessionMessage(idDocSetType: String): LivenessMessage {
    return LivenessMessage(
        type = MessageType.startLivenessSession.value,
        startLivenessSession = IdDocRequest(idDocSetType)
    )
}
