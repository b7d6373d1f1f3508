// Stand-in for ML Kit vision (face detection): no detection model is present, so every process() task
// fails with "face detection not available".
package com.google.mlkit.vision.face;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;

import java.util.List;

public class FaceDetection {
    public static FaceDetector getClient(FaceDetectorOptions options) {
        return new FaceDetector() {
            private boolean closed;

            @Override
            public Task<List<Face>> process(InputImage image) {
                return Tasks.forException(new IllegalStateException(
                        closed ? "face detector closed" : "face detection not available"));
            }

            @Override
            public void close() {
                closed = true;
            }
        };
    }
}
