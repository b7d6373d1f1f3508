package com.ixrevan.sns.core.widget

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.widget.ProgressBar

/**
 * The progress indicator of the SDK screens.
 */
open class SNSProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ProgressBar(context, attrs) {

    fun setProgressBackgroundColor(color: Int) {
        progressBackgroundTintList = ColorStateList.valueOf(color)
    }

    fun setProgressBarColor(color: Int) {
        indeterminateTintList = ColorStateList.valueOf(color)
        progressTintList = ColorStateList.valueOf(color)
    }
}
