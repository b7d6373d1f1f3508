/*
 * A plain holder of an applicant action. toAction fills it and turns missing ids into empty
 * strings.
 */
package com.ixrevan.sns.core.data.model

data class ApplicantAction(
    val id: String,
    val applicantId: String,
    val type: String?,
    val externalActionId: String?
)
