package com.ixrevan.sns.core.widget

import android.content.Context
import android.util.AttributeSet

/** An instruction row of the intro screen. */
internal open class SNSIntroItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : SNSStepView(context, attrs)
