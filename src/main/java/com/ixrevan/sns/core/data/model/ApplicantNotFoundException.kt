/*
 * Exception whose message embeds the applicant id, printing "null" when omitted.
 */
package com.ixrevan.sns.core.data.model

internal class ApplicantNotFoundException(applicantId: String? = null) : Exception("Applicant($applicantId) is not found")
