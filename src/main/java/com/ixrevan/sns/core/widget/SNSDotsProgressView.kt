package com.ixrevan.sns.core.widget

import android.content.Context
import android.util.AttributeSet

/**
 * The busy indicator shown while a document chip is read.
 */
open class SNSDotsProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : SNSProgressView(context, attrs)
