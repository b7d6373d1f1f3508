/*
 * Pairs a face status string with an optional face mesh, both nullable.
 */
package liveness.model

import com.google.gson.annotations.SerializedName

class FaceAnalysis(
    @SerializedName("faceStatus")
    val faceStatus: String? = null,
    @SerializedName("faceMesh")
    val faceMesh: FaceMesh? = null
)
