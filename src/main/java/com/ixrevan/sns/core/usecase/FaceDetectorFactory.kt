package com.ixrevan.sns.core.usecase

import OooO.OooO00o.OooO0O0_2

internal class FaceDetectorFactory {
    fun createFaceDetector(): FaceDetectionEngine =
        try {
            // Only probes whether the MLKit face detection class is on the classpath; if it is
            // absent, the native detector is used instead.
            Class.forName("com.google.mlkit.vision.face.FaceDetection")
            OooO0O0_2.OooO0O0("Using MLKit Face detector")
            MlKitFaceDetector()
        } catch (e: Exception) {
            OooO0O0_2.OooO0O0("Using native Face detector")
            LegacyFaceDetector()
        }
}
