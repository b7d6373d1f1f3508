package com.ixrevan.sns.core.widget

import android.content.Context
import android.util.AttributeSet

/** A support contact row (e-mail, link or custom). */
internal open class SNSSupportItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : SNSStepView(context, attrs)
