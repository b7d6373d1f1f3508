/*
 * Defines the face-detection contract: analyze takes raw frame bytes with their format, rotation
 * and size plus a capturing rectangle, and reports an AnalysisResult through a callback, while
 * start and stop bracket the detector's lifetime.
 */
package com.ixrevan.sns.core.usecase

import android.graphics.RectF

interface FaceDetectionEngine {

    sealed class AnalysisResult(val image: Frame) {
        class NoFaceResult(image: Frame) : AnalysisResult(image)

        class MultipleFacesResult(image: Frame) : AnalysisResult(image)

        /**
         * Used by the detectors when the single face's normalized box is not fully inside the
         * capturing rectangle.
         */
        class FaceBoxResult(image: Frame, val faceBox: RectF) : AnalysisResult(image)

        class FaceInsideResult(
            image: Frame,
            val trackSize: ImageSize,
            val faceBox: RectF
        ) : AnalysisResult(image)

        class ErrorResult(
            image: Frame,
            val exception: Exception
        ) : AnalysisResult(image)
    }

    class ImageSize(val width: Int, val height: Int)

    class JpegFrame(val width: Int, val height: Int, val jpeg: ByteArray)

    class Frame(val data: ByteArray, val width: Int, val height: Int, val format: Int, val rotation: Int)

    fun analyze(capturingRect: RectF, format: Int, rotation: Int, width: Int, height: Int, data: ByteArray, onResult: (AnalysisResult) -> Unit)

    fun start()
    fun stop()

}
