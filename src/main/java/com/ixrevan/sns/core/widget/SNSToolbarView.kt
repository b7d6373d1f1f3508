package com.ixrevan.sns.core.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.widget.ImageViewCompat

/**
 * The top bar of an SDK screen with its close button.
 */
open class SNSToolbarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    val closeButton = AppCompatImageButton(context).also {
        addView(it, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END or Gravity.CENTER_VERTICAL))
    }

    fun setCloseButtonDrawable(drawable: Drawable?) = closeButton.setImageDrawable(drawable)

    fun setIconTintList(tint: ColorStateList?) = ImageViewCompat.setImageTintList(closeButton, tint)
}
