/*
 * Passes use-case calls through to one ApplicantDataSource. It keeps the required-documents list
 * in memory and clears it after each successful upload, so the next read reloads it.
 */
package com.ixrevan.sns.core.data.source.applicant

import com.ixrevan.sns.core.data.model.Applicant
import com.ixrevan.sns.core.data.model.Document
import com.ixrevan.sns.core.data.model.DocumentType
import com.ixrevan.sns.core.data.model.IdentitySide
import com.ixrevan.sns.core.data.model.remote.Metavalue
import com.ixrevan.sns.core.data.model.remote.RemoteIdDoc
import com.ixrevan.sns.core.data.source.applicant.remote.BasicResponse
import com.ixrevan.sns.core.data.source.applicant.remote.RequestCode
import com.ixrevan.sns.core.data.source.applicant.remote.RequestCodeResponse
import kotlinx.coroutines.flow.Flow
import java.io.File

/**
 * Applicant operations the use cases call, over one data source; the required documents list is
 * kept until a forced reload.
 */
internal class ApplicantRepository(private val source: ApplicantDataSource) {

    /**
     * null means not loaded. The field is neither keyed by applicantId nor guarded against
     * concurrent calls, so one repository is assumed to serve one applicant.
     */
    private var documents: List<Document>? = null

    /**
     * Returns the cached list unless force is true. Otherwise it loads the list and stores it
     * before returning. A failed load leaves the previous cache untouched.
     */
    suspend fun getDocuments(applicantId: String, force: Boolean = false): List<Document> =
        documents?.takeIf { !force } ?: source.getRequiredDocs(applicantId).also { documents = it }

    /**
     * Same as getDocuments.
     */
    suspend fun getIdDocs(applicantId: String, force: Boolean = false): List<Document> = getDocuments(applicantId, force)

    /** The required document an uploaded image belongs to. */
    suspend fun loadIdDoc(applicantId: String, imageId: String): Document? =
        getDocuments(applicantId).find { it.result?.ids?.contains(imageId) == true }

    /**
     * Returns the data source's getWebSocketUrl flow unchanged.
     */
    fun getApplicantInfo(token: String): Flow<String> = source.getWebSocketUrl(token)

    suspend fun getReview(applicantId: String): Applicant.Review = source.getReviewStatus(applicantId)

    suspend fun requestCode(applicantId: String, request: RequestCode): RequestCodeResponse =
        source.requestIdentifierCode(applicantId, request)

    suspend fun verifyIdentifierCode(applicantId: String, verificationId: String, code: String): RequestCodeResponse =
        source.verifyIdentifierCode(applicantId, verificationId, code)

    suspend fun submitMrtdData(applicantId: String, imageId: String, country: String, idDocType: String, data: List<String>): BasicResponse =
        source.submitMrtd(applicantId, imageId, country, idDocType, data)

    suspend fun updateFields(applicantId: String, fields: Map<String, Any>, unsetFields: List<String>? = null): Applicant.Info =
        source.setFields(applicantId, fields, unsetFields)

    suspend fun updateCoreFields(applicantId: String, email: String?, phone: String?, customFields: List<Metavalue>, unsetFields: List<String>? = null): Applicant =
        source.updateApplicant(applicantId, email, phone, customFields, unsetFields)

    /**
     * A null result throws IllegalStateException. The cache is cleared only after a non-null
     * result; a failed upload keeps the old list.
     */
    suspend fun uploadIdDoc(
        applicantId: String, country: String, file: File, identityType: String?, side: IdentitySide?,
        headers: Map<String, String> = emptyMap(), type: DocumentType? = null
    ): RemoteIdDoc = (source.uploadFile(applicantId, country, file, identityType, side, headers, type)
        ?: error("The upload returned no document")).also { documents = null }

    /**
     * Always tags the upload with the SELFIE type, so it clears the cache like any other upload.
     */
    suspend fun uploadVideo(
        applicantId: String, country: String, file: File, identityType: String?, side: IdentitySide? = null,
        headers: Map<String, String> = emptyMap()
    ): RemoteIdDoc = uploadIdDoc(applicantId, country, file, identityType, side, headers, DocumentType(DocumentType.SELFIE))
}
