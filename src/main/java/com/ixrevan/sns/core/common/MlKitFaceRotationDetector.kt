/*
 * Estimates a head tilt angle for a bitmap with ML Kit face detection, as a BitmapProcessor. Each
 * process call builds a new accurate-mode detector and wraps its asynchronous task in a
 * cancellable coroutine. One of three listeners then resumes that coroutine: success gives the
 * first face's Z Euler angle, or 0 when no face is found; cancellation gives 0; failure gives the
 * exception, which the surrounding catch turns into 0. Every listener closes the detector it was
 * handed.
 */
package com.ixrevan.sns.core.common

import android.graphics.Bitmap
import com.google.android.gms.tasks.OnCanceledListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.face.Face
import com.google.mlkit.vision.face.FaceDetection
import com.google.mlkit.vision.face.FaceDetector
import com.google.mlkit.vision.face.FaceDetectorOptions
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.suspendCancellableCoroutine

internal class MlKitFaceRotationDetector : BitmapProcessor {

    @ExperimentalCoroutinesApi
    override suspend fun process(bitmap: Bitmap): Int? {
        // Any detection error falls back to no rotation
        return try {
            val options = FaceDetectorOptions.Builder()
                .setPerformanceMode(FaceDetectorOptions.PERFORMANCE_MODE_ACCURATE)
                .setLandmarkMode(FaceDetectorOptions.LANDMARK_MODE_ALL)
                .setClassificationMode(FaceDetectorOptions.CLASSIFICATION_MODE_ALL)
                .build()
            val detector = FaceDetection.getClient(options)
            // Rotation 0 tells ML Kit the bitmap is already upright, so the angle is measured
            // against the bitmap as given.
            val image = InputImage.fromBitmap(bitmap, 0)
            // Suspends until a listener resumes the continuation with an angle or an exception.
            suspendCancellableCoroutine<Int> { cont ->
                detector.process(image)
                    .addOnCanceledListener(CanceledListener(detector, cont))
                    .addOnFailureListener(FailureListener(detector, cont))
                    .addOnSuccessListener(SuccessListener(detector, cont))
            }
        } catch (e: Throwable) {
            0
        }
    }

    /**
     * Only the first detected face is used; any other faces are ignored.
     */
    private class SuccessListener(private val detector: FaceDetector, private val continuation: CancellableContinuation<Int>) : OnSuccessListener<List<Face>> {

        override fun onSuccess(result: List<Face>) {
            val faces = result
            val face: Face? = faces.firstOrNull()
            detector.close()
            if (face == null) {
                // No detected face counts as no rotation.
                continuation.resume(0, null)
                detector.close()
            } else {
                // headEulerAngleZ is a Float, and toInt truncates toward zero, so 12.9 becomes 12
                // and -12.9 becomes -12.
                val angle = face.headEulerAngleZ
                continuation.resume(angle.toInt(), null)
            }
        }
    }

    /**
     * Passes the ML Kit exception into the coroutine, where the catch in process maps it to 0.
     */
    private class FailureListener(private val detector: FaceDetector, private val continuation: CancellableContinuation<Int>) : OnFailureListener {

        override fun onFailure(e: Exception) {
            detector.close()
            continuation.resumeWithException(e)
        }
    }

    private class CanceledListener(private val detector: FaceDetector, private val continuation: CancellableContinuation<Int>) : OnCanceledListener {

        /**
         * A cancelled task is reported as no rotation rather than as an error.
         */
        override fun onCanceled() {
            detector.close()
            continuation.resume(0, null)
        }
    }
}
