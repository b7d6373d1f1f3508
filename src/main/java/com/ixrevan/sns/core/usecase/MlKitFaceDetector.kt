/*
 * Detects faces with the ML Kit face client: start closes any earlier client and builds a fast one
 * without landmarks or classification, analyze hands the frame to it, and the task listeners
 * report through onResult asynchronously. While no client exists, before start or after stop,
 * analyze returns without calling onResult. A single face becomes a mirrored box normalized to the
 * track size; zero or several faces and task failures map to their own results.
 */
package com.ixrevan.sns.core.usecase

import android.graphics.RectF
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.face.Face
import com.google.mlkit.vision.face.FaceDetection
import com.google.mlkit.vision.face.FaceDetector
import com.google.mlkit.vision.face.FaceDetectorOptions
import com.ixrevan.sns.core.usecase.FaceDetectionEngine.Frame
import com.ixrevan.sns.core.usecase.FaceDetectionEngine.ImageSize

class MlKitFaceDetector : FaceDetectionEngine {

    private var detector: FaceDetector? = null

    private fun toFaceResult(capturingBox: RectF, face: Face, image: Frame, trackSize: ImageSize): FaceDetectionEngine.AnalysisResult {
        // With a 480-wide track and a box from 120 to 360, the mirrored box runs 0.25 to 0.75; the
        // toFloat calls avoid integer division, which would give 0.
        val boundingBox = face.boundingBox
        // Normalized to the track size and mirrored horizontally
        val faceBox = RectF(
            (trackSize.width - boundingBox.right).toFloat() / trackSize.width,
            boundingBox.top.toFloat() / trackSize.height,
            (trackSize.width - boundingBox.left).toFloat() / trackSize.width,
            boundingBox.bottom.toFloat() / trackSize.height
        )
        // capturingBox must use the same normalized, mirrored space as faceBox, since it is
        // compared directly.
        return if (!capturingBox.contains(faceBox)) {
            FaceDetectionEngine.AnalysisResult.FaceBoxResult(image, faceBox)
        } else {
            FaceDetectionEngine.AnalysisResult.FaceInsideResult(image, trackSize, faceBox)
        }
    }

    private fun notifyError(onResult: (FaceDetectionEngine.AnalysisResult) -> Unit, image: Frame, e: Exception) {
        onResult(FaceDetectionEngine.AnalysisResult.ErrorResult(image, e))
    }

    private fun notifyFaces(
        onResult: (FaceDetectionEngine.AnalysisResult) -> Unit,
        image: Frame,
        width: Int,
        height: Int,
        capturingBox: RectF,
        faces: List<Face>
    ) {
        val trackSize = ImageSize(width, height)
        val result = when {
            faces.isEmpty() -> FaceDetectionEngine.AnalysisResult.NoFaceResult(image)
            faces.size > 1 -> FaceDetectionEngine.AnalysisResult.MultipleFacesResult(image)
            else -> {
                val face = faces.first()
                toFaceResult(capturingBox, face, image, trackSize)
            }
        }
        onResult(result)
    }

    override fun analyze(
        capturingBox: RectF,
        format: Int,
        rotation: Int,
        width: Int,
        height: Int,
        data: ByteArray,
        onResult: (FaceDetectionEngine.AnalysisResult) -> Unit
    ) {
        val inputImage = InputImage.fromByteArray(data, width, height, rotation, format)
        val image = Frame(data, width, height, format, rotation)
        detector?.apply {
            process(inputImage)?.addOnSuccessListener {
                // The frame height is passed as width and the width as height, so trackSize is the
                // transposed frame size.
                notifyFaces(onResult, image, height, width, capturingBox, it)
            }?.addOnFailureListener {
                // Task failures reach the caller as ErrorResult carrying the exception.
                notifyError(onResult, image, it)
            }
        }
    }

    override fun start() {
        // Closes any client from an earlier start before a new one replaces it.
        stop()
        detector = FaceDetection.getClient(
            FaceDetectorOptions.Builder()
                .setPerformanceMode(FaceDetectorOptions.PERFORMANCE_MODE_FAST)
                .setLandmarkMode(FaceDetectorOptions.LANDMARK_MODE_NONE)
                .setClassificationMode(FaceDetectorOptions.CLASSIFICATION_MODE_NONE)
                .setMinFaceSize(0.4f)
                .build()
        )
    }

    override fun stop() {
        detector?.close()
        detector = null
    }
}
