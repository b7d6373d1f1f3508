/*
 * Stands in for rotation detection by answering null for every bitmap, so callers always have to
 * handle an unknown rotation.
 */
package com.ixrevan.sns.core.common

import android.graphics.Bitmap

/**
 * Used when no face detector is available: the rotation of a picture is never known.
 */
internal class NoRotationDetector : BitmapProcessor {
    override suspend fun process(bitmap: Bitmap): Int? = null
}
