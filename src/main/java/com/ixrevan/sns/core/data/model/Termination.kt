/*
 * Ending outcome: abnormal with an optional exception, or success with optional FaceDetectionInfo.
 */
package com.ixrevan.sns.core.data.model

sealed class Termination {

    data class AbnormalTermination(val exception: Exception? = null) : Termination()

    data class SuccessTermination(val reason: FaceDetectionInfo? = null) : Termination()

}
