/*
 * Optional email and phone, mapped by Gson to same-named JSON keys.
 */
package com.ixrevan.sns.core.data.model

import com.google.gson.annotations.SerializedName

data class SNSInitConfig(
    @SerializedName("email")
    val email: String? = null,

    @SerializedName("phone")
    val phone: String? = null
)
