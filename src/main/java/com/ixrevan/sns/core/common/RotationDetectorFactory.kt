/*
 * Returns the ML Kit detector when the face detection class can be loaded, and the no-op detector
 * otherwise.
 */
package com.ixrevan.sns.core.common

import timber.log.Timber as Logger

internal class RotationDetectorFactory {
    fun createRotationDetector(): BitmapProcessor {
        return try {
            // Only probes whether the class exists; ClassNotFoundException lands in the catch.
            Class.forName("com.google.mlkit.vision.face.FaceDetection")
            Logger.d("Using MLKit Face rotation detector")
            MlKitFaceRotationDetector()
        } catch (e: Exception) {
            Logger.d("Disable rotation detector")
            NoRotationDetector()
        }
    }
}
