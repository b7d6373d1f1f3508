/*
 * Plain data bundle tying an applicant and document to MRTD-related identifiers.
 */
package com.ixrevan.sns.core.data.model

internal data class MrtdDocument(
    val applicantId: String,
    val document: Document,
    val idDocType: String?,
    val country: String?,
    val mrtdSeed: String?,
    val imageId: String?
)
