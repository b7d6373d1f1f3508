/*
 * Contract for suspending analysis of a bitmap that yields an optional integer.
 */
package com.ixrevan.sns.core.common

import android.graphics.Bitmap

public interface BitmapProcessor {

    public suspend fun process(bitmap: Bitmap): Int?
}
