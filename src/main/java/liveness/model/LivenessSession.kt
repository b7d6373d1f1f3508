/*
 * Session details carried in a message payload: identifiers, the number of required fragments, an
 * answer, and flags on continuing and skipping calibration, all nullable.
 */
package liveness.model

import com.google.gson.annotations.SerializedName

class LivenessSession(
    @SerializedName("sessionId")
    val sessionId: String? = null,
    @SerializedName("sessionKey")
    val sessionKey: String? = null,
    @SerializedName("requiredFragments")
    val requiredFragments: Int? = null,
    @SerializedName("answer")
    val answer: String? = null,
    @SerializedName("allowContinuing")
    val allowContinuing: Boolean? = null,
    @SerializedName("skipCalibration")
    val skipCalibration: Boolean? = null
)
