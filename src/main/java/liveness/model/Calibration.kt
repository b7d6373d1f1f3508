/*
 * Calibration outcome for Gson: status, optional values and error, plus shared skipped and fail
 * instances returned on every getter call.
 */
package liveness.model

import com.google.gson.annotations.SerializedName

data class Calibration(
    @SerializedName("status")
    var status: String? = null,
    @SerializedName("values")
    var values: List<CalibrationValue>? = null,
    @SerializedName("error")
    var error: String? = null
){
    /**
     * Only checks status for null, so an empty string still counts.
     */
    fun hasStatus(): Boolean {
        return this.status != null
    }

    companion object {
        private val SKIPPED = Calibration("skipped", null, null)
        private val FAIL = Calibration("fail", null, "Zero calibration range")

        fun getSkipped(): Calibration {
            return SKIPPED
        }

        fun getFail(): Calibration {
            return FAIL
        }
    }
}
