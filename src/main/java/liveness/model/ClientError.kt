/*
 * Reports a client-side error by name and message, with a list of video devices, each described
 * only by a label.
 */
package liveness.model

import com.google.gson.annotations.SerializedName

class ClientError(
    @SerializedName("clientErrorName")
    val clientErrorName: String? = null,
    @SerializedName("clientErrorMessage")
    val clientErrorMessage: String? = null,
    @SerializedName("videoDevices")
    val videoDevices: List<VideoDevice>? = null
) {

    class VideoDevice(
        @SerializedName("label")
        val label: String? = null
    ) {

    }
}
