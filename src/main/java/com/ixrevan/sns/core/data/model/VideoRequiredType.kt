/*
 * Wraps a mode string in an inline value class, giving a distinct type without a wrapper object in
 * most uses.
 */
package com.ixrevan.sns.core.data.model

/**
 * Determines which kind of a video/photo has to be made.
 */
@JvmInline
value class VideoRequiredType(val value: String) {
    /**
     * Named instances for the known modes; the public constructor still accepts any other string.
     */
    companion object {

        val liveness: VideoRequiredType = VideoRequiredType("liveness")

        val enabled: VideoRequiredType = VideoRequiredType("enabled")

        val disabled: VideoRequiredType = VideoRequiredType("disabled")

        val photoRequired: VideoRequiredType = VideoRequiredType("photoRequired")

        val passiveLiveness: VideoRequiredType = VideoRequiredType("passiveLiveness")
    }
}
