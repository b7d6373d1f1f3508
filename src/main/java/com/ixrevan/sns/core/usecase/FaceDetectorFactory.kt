/*
 * Picks a face detector at runtime: the MLKit one if its FaceDetection class can be loaded,
 * otherwise the legacy detector.
 */
package com.ixrevan.sns.core.usecase

import timber.log.Timber

internal class FaceDetectorFactory {
    fun createFaceDetector(): FaceDetectionEngine =
        try {
            Class.forName("com.google.mlkit.vision.face.FaceDetection")
            Timber.d("Using MLKit Face detector")
            MlKitFaceDetector()
        } catch (e: Exception) {
            Timber.d("Using native Face detector")
            LegacyFaceDetector()
        }
}
