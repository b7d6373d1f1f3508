// Stand-in for ML Kit vision (face detection): one detected face.
package com.google.mlkit.vision.face;

import android.graphics.Rect;

public class Face {
    private final Rect boundingBox;
    private final float headEulerAngleZ;

    public Face(Rect boundingBox, float headEulerAngleZ) {
        this.boundingBox = boundingBox;
        this.headEulerAngleZ = headEulerAngleZ;
    }

    public Rect getBoundingBox() { return boundingBox; }
    public float getHeadEulerAngleZ() { return headEulerAngleZ; }
}
