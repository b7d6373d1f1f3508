package com.ixrevan.sns.core.widget

import android.content.Context
import android.util.AttributeSet

/** An instruction row of the face scan intro. */
internal open class SNSIntroLivenessItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : SNSStepView(context, attrs)
