/*
 * A sealed hierarchy, so a when over states can be exhaustive. States without data are singletons;
 * ActionCompleted and the Failed subtypes carry data.
 */
package com.ixrevan.sns.core.data.model

/**
 * State of the verification as reported to the host's state handler.
 */
sealed class SNSSDKState {
    object Initial : SNSSDKState()
    object Ready : SNSSDKState()
    object Pending : SNSSDKState()
    object Incomplete : SNSSDKState()
    object TemporarilyDeclined : SNSSDKState()
    object FinallyRejected : SNSSDKState()
    object Approved : SNSSDKState()

    data class ActionCompleted(
        val actionId: String,
        val type: String,
        val answer: Any?,
        val payload: Map<String, Any?>
    ) : SNSSDKState()

    sealed class Failed : SNSSDKState() {
        data class InvalidParameters(val messages: List<String>) : Failed()
        data class InitialLoadingFailed(val exception: Exception) : Failed()
    }

    /**
     * The objects print their simple name. The data classes still generate their own toString,
     * because this override is not final.
     */
    override fun toString(): String = javaClass.simpleName
}
