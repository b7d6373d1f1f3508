/*
 * Abstraction that resolves Android string resource ids to display text.
 */
package com.ixrevan.sns.core.common

import androidx.annotation.StringRes

internal interface ResourceStringProvider {
    fun getString(@StringRes resourceId: Int): CharSequence
}
