/*
 * Gson-mapped generic API reply; every field is nullable, so any key missing from the JSON stays
 * null.
 */
package com.ixrevan.sns.core.data.source.applicant.remote

import com.google.gson.annotations.SerializedName

data class BasicResponse(
    @SerializedName("ok")
    val ok: Int?,

    @SerializedName("description")
    val description: String?,

    @SerializedName("code")
    val code: Int?,

    @SerializedName("correlationId")
    val correlationId: String?
)
