/*
 * Maps identity types to drawables: passport, drivers and residence permit get their own icons,
 * and every other type falls back to the ID card icon.
 */
package com.ixrevan.sns.core.data.model

import com.ixrevan.sns.core.R

internal val IdentityType.icon: Int
    get() = when (this) {
        IdentityType.passport -> R.drawable.sns_ic_iddoc_passport
        IdentityType.drivers -> R.drawable.sns_ic_iddoc_driving_license
        IdentityType.residencePermit -> R.drawable.sns_ic_iddoc_residence_permit
        else -> R.drawable.sns_ic_iddoc_id_card
    }
