/*
 * Decides the state from the review status first. For Completed it uses the applicant's verdict,
 * and for any other status it uses how many documents were submitted. calculateSdkState is a
 * top-level alias of resolve.
 */
package com.ixrevan.sns.core.data.model

/**
 * The SDK state an applicant's review and documents stand for; null when they don't move the
 * state (nothing submitted yet).
 */
object SdkStateResolver {

    fun resolve(applicant: Applicant, documents: List<Document>): SNSSDKState? = when (applicant.review.status) {
        ReviewStatusType.Pending, ReviewStatusType.Queued -> SNSSDKState.Pending
        // The checks run in order, so approval wins when several predicates hold. A Completed
        // review that matches none of them gives null.
        ReviewStatusType.Completed -> when {
            applicant.isApproved() -> SNSSDKState.Approved
            applicant.isFinallyRejected() -> SNSSDKState.FinallyRejected
            applicant.isRetryable() -> SNSSDKState.TemporarilyDeclined
            else -> null
        }
        else -> when {
            // This check has to come before the all check, because all is true on an empty list.
            // In this order an empty list gives null rather than Pending. For example, 2 of 3
            // documents submitted with status Init gives Incomplete.
            documents.none { it.isSubmitted } -> null
            documents.all { it.isSubmitted } -> SNSSDKState.Pending
            else -> SNSSDKState.Incomplete
        }
    }
}

fun calculateSdkState(applicant: Applicant, documents: List<Document>): SNSSDKState? =
    SdkStateResolver.resolve(applicant, documents)
