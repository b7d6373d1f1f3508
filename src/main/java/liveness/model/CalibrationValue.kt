/*
 * One calibration sample: an exposition bias paired with a brightness reading.
 */
package liveness.model

import com.google.gson.annotations.SerializedName

data class CalibrationValue(
    @SerializedName("expositionBias")
    val expositionBias: Float,
    @SerializedName("brightness")
    val brightness: Float
)
