/*
 * Encodes a camera frame from YUV to JPEG at the given quality. When the frame is rotated, it
 * decodes, rotates and re-encodes the image so that width and height describe the upright picture.
 */
package com.ixrevan.sns.core.common

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.YuvImage
import com.ixrevan.sns.core.usecase.FaceDetectionEngine
import java.io.ByteArrayOutputStream

/**
 * Turns a camera preview frame (a YUV image) into an upright JPEG image.
 */
internal object ImageCropper {

    fun crop(frame: FaceDetectionEngine.Frame, quality: Int): FaceDetectionEngine.JpegFrame {
        val stream = ByteArrayOutputStream()
        YuvImage(frame.data, frame.format, frame.width, frame.height, null)
            .compressToJpeg(Rect(0, 0, frame.width, frame.height), quality, stream)
        // A rotation of 0, 360 or -360 keeps the first JPEG and the frame's own size.
        if (frame.rotation % 360 == 0) return FaceDetectionEngine.JpegFrame(frame.width, frame.height, stream.toByteArray())

        val source = BitmapFactory.decodeByteArray(stream.toByteArray(), 0, stream.size())
        // For example, 90 degrees turns a 640x480 frame into 480x640, with filtering for smoother
        // pixels.
        val rotated = Bitmap.createBitmap(source, 0, 0, source.width, source.height, Matrix().apply { postRotate(frame.rotation.toFloat()) }, true)
        val out = ByteArrayOutputStream()
        rotated.compress(Bitmap.CompressFormat.JPEG, quality, out)
        return FaceDetectionEngine.JpegFrame(rotated.width, rotated.height, out.toByteArray())
    }
}
