/*
 * Detects one face with the platform android.media.FaceDetector: analyze crops the frame to JPEG,
 * decodes a downsampled bitmap, copies it to RGB_565 and runs the detector, and toFaceResult turns
 * the hit into a mirrored box normalized to the decoded size. The detector is shared state,
 * created on the first analyze and cleared by stop. The callback runs synchronously before analyze
 * returns.
 */
package com.ixrevan.sns.core.usecase

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.PointF
import android.graphics.RectF
import android.media.FaceDetector
import com.ixrevan.sns.core.common.ImageCropper
import com.ixrevan.sns.core.usecase.FaceDetectionEngine.Frame
import com.ixrevan.sns.core.usecase.FaceDetectionEngine.ImageSize
import timber.log.Timber as Logger

@Suppress("DEPRECATION")
class LegacyFaceDetector : FaceDetectionEngine {

    private var detector: FaceDetector? = null

    private fun toFaceResult(capturingBox: RectF, face: FaceDetector.Face, image: Frame, trackSize: ImageSize): FaceDetectionEngine.AnalysisResult {
        if (face.confidence() < CONFIDENCE_THRESHOLD) return FaceDetectionEngine.AnalysisResult.NoFaceResult(image)
        val point = PointF()
        // With midpoint (200, 150) and eye distance 40 the estimated box spans x 160..240 and y
        // 90..210, which a 400x300 track maps to x 0.4..0.6 and y 0.3..0.7 after mirroring.
        face.getMidPoint(point)
        // Face bounds are estimated from the distance between the eyes
        val eyeBox = RectF(
            point.x - face.eyesDistance(),
            point.y.toInt() - 1.5f * face.eyesDistance(),
            point.x.toInt() + face.eyesDistance(),
            point.y.toInt() + 1.5f * face.eyesDistance()
        )
        // Normalized to the track size and mirrored horizontally
        val faceBox = RectF(
            (trackSize.width - eyeBox.right) / trackSize.width,
            eyeBox.top / trackSize.height,
            (trackSize.width - eyeBox.left) / trackSize.width,
            eyeBox.bottom / trackSize.height
        )
        // capturingBox is compared as is, so it must use the same normalized, mirrored space as
        // faceBox.
        return if (!capturingBox.contains(faceBox)) {
            FaceDetectionEngine.AnalysisResult.FaceBoxResult(image, faceBox)
        } else {
            FaceDetectionEngine.AnalysisResult.FaceInsideResult(image, trackSize, faceBox)
        }
    }

    override fun analyze(
        capturingRect: RectF,
        format: Int,
        rotation: Int,
        width: Int,
        height: Int,
        data: ByteArray,
        onResult: (FaceDetectionEngine.AnalysisResult) -> Unit
    ) {
        val image = Frame(data, width, height, format, rotation)
        val result = try {
            val jpegFrame = ImageCropper.crop(image, 100)
            val options = BitmapFactory.Options().apply {
                // A 1920x1080 crop gives max(3, 2) = 3; crops under 512 pixels give 0, which
                // BitmapFactory treats as 1.
                inSampleSize = (jpegFrame.width / 512).coerceAtLeast(jpegFrame.height / 512)
            }

            val croppedImage = BitmapFactory.decodeByteArray(jpegFrame.jpeg, 0, jpegFrame.jpeg.size, options)
            // The platform face detector only accepts RGB_565 bitmaps.
            val conv = croppedImage.copy(Bitmap.Config.RGB_565, false)
            // Sized from the first decoded bitmap and reused until stop clears it.
            val track = detector ?: FaceDetector(conv.width, conv.height, MAX_FACES).also { detector = it }
            val faces = arrayOfNulls<FaceDetector.Face>(MAX_FACES)
            track.findFaces(conv, faces)
            val actualFaces = faces.filterNotNull()
            when {
                actualFaces.isEmpty() -> FaceDetectionEngine.AnalysisResult.NoFaceResult(image)
                actualFaces.size == 1 -> toFaceResult(capturingRect, actualFaces.first(), image, ImageSize(croppedImage.width, croppedImage.height))
                else -> FaceDetectionEngine.AnalysisResult.MultipleFacesResult(image)
            }
        } catch (e: Exception) {
            // Cropping, decoding or detection failures are logged and reported as NoFaceResult
            // rather than ErrorResult.
            Logger.e(e)
            FaceDetectionEngine.AnalysisResult.NoFaceResult(image)
        }
        onResult(result)
    }

    override fun start() {}

    override fun stop() {
        detector = null
    }

    companion object {
        private const val CONFIDENCE_THRESHOLD: Float = 0.3f
        private const val MAX_FACES = 1
    }
}
