/*
 * Describes a capture for JSON through Gson: the user agent, the video track's label, device id,
 * size, facing mode and frame rate, the creation time, the image size, and nested face analysis
 * and calibration results. Every field is optional and defaults to null.
 */
package liveness.model

import com.google.gson.annotations.SerializedName

class CaptureMetadata(
    @SerializedName("userAgent")
    val userAgent: String? = null,
    @SerializedName("trackLabel")
    val trackLabel: String? = null,
    @SerializedName("trackDeviceId")
    val trackDeviceId: String? = null,
    @SerializedName("trackWidth")
    val trackWidth: Int? = null,
    @SerializedName("trackHeight")
    val trackHeight: Int? = null,
    @SerializedName("trackFacingMode")
    val trackFacingMode: String? = null,
    @SerializedName("trackFrameRate")
    val trackFrameRate: Double? = null,
    @SerializedName("createdAt")
    val createdAt: String? = null,
    @SerializedName("imageWidth")
    val imageWidth: Int? = null,
    @SerializedName("imageHeight")
    val imageHeight: Int? = null,
    @SerializedName("filter")
    val filter: FaceAnalysis? = null,
    @SerializedName("calibration")
    val calibration: Calibration? = null
) {

}
