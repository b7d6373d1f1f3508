/*
 * The outcome type of a face scan. Outcomes without data are singletons and compare by identity;
 * Error and NotSupported carry their cause. It is Serializable, so an outcome can be stored in a
 * Bundle.
 */
package com.ixrevan.sns.core.data.model

import java.io.Serializable

/**
 * How a face scan ended: passed, cancelled by the user, to be retried, to be replaced by the
 * fallback (a video selfie), failed, or not possible on this device.
 */
sealed class FaceDetectionInfo : Serializable {
    object Success : FaceDetectionInfo()
    object Cancelled : FaceDetectionInfo()
    object Retry : FaceDetectionInfo()
    object Fallback : FaceDetectionInfo()
    data class Error(val exception: Exception) : FaceDetectionInfo()
    data class NotSupported(val exception: Exception) : FaceDetectionInfo()

    /**
     * The objects print their simple name, e.g. "Success". Error and NotSupported still generate
     * their own data-class toString, because this override is not final.
     */
    override fun toString(): String = javaClass.simpleName
}

/** The reason a liveness result carries; the same outcomes as a face scan. */
typealias SNSLivenessReason = FaceDetectionInfo
