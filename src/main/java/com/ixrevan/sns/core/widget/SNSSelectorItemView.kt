package com.ixrevan.sns.core.widget

import android.content.Context
import android.util.AttributeSet

/** A choice in a list of document types. */
internal open class SNSSelectorItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : SNSStepView(context, attrs)
