package com.ixrevan.sns.core.common

import logging.core.Logger

internal class RotationDetectorFactory {
    fun createRotationDetector(): BitmapProcessor {
        return try {
            // Probes for ML Kit face detection at runtime so the SDK also runs without it.
            Class.forName("com.google.mlkit.vision.face.FaceDetection")
            Logger.log("Using MLKit Face rotation detector")
            MlKitFaceRotationDetector()
        } catch (e: Exception) {
            Logger.log("Disable rotation detector")
            NoRotationDetector()
        }
    }
}
