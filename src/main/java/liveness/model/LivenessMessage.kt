/*
 * Envelope for liveness messages: a type string plus whichever optional body fields a message
 * fills.
 */
package liveness.model

import com.google.gson.annotations.SerializedName

open class LivenessMessage(
    @SerializedName("type")
    val type: String?,
    @SerializedName("startLivenessSession")
    val startLivenessSession: IdDocRequest? = null,
    @SerializedName("livenessFragment")
    val livenessFragment: LivenessFragment? = null,
    @SerializedName("livenessClientError")
    val livenessClientError: ClientError? = null,
    @SerializedName("payload")
    val session: LivenessSession? = null
)
