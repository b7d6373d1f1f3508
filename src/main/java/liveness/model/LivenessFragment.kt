package liveness.model

import com.google.gson.annotations.SerializedName

/** One encrypted frame of a face scan, as the payload of a livenessFragment message. */
class LivenessFragment(
    @SerializedName("payload")
    val payload: String?
)
