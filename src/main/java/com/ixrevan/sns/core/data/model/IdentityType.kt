/*
 * Inline wrapper over a document type string, with predefined type constants and a display name
 * looked up from string resources.
 */
package com.ixrevan.sns.core.data.model

import android.content.Context
import com.ixrevan.sns.core.common.getStringOrDefault
import com.ixrevan.sns.core.common.toCharSequence
import kotlin.jvm.JvmInline

@JvmInline
value class IdentityType(val value: String) {

    fun getDisplayName(context: Context): CharSequence {
        // The key is built from the raw value, so PASSPORT gives sns_iddoc_type_PASSPORT, and the
        // raw value is passed as the default.
        return context.getStringOrDefault(String.format("sns_iddoc_type_%s", value), value).toCharSequence(context)
    }

    companion object {
        val passport = IdentityType("PASSPORT")
        val drivers = IdentityType("DRIVERS")
        val idCard = IdentityType("ID_CARD")
        val residencePermit = IdentityType("RESIDENCE_PERMIT")
        val other = IdentityType("OTHER")
        val selfie = IdentityType("SELFIE")
    }
}
