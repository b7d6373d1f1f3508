/*
 * The contract for applicant data operations. ApplicantRepository wraps each method, and only
 * getRequiredDocs's result is cached there. uploadFile may return null, which the repository turns
 * into an error. getWebSocketUrl is the only method that does not suspend; it returns a Flow
 * instead.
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

/** Where applicant data comes from; ApplicantRemoteDataSource serves it over REST. */
internal interface ApplicantDataSource {
    /**
     * Returns only the updated Info, whereas updateApplicant returns the whole Applicant.
     */
    suspend fun setFields(applicantId: String, fields: Map<String, Any>, unsetFields: List<String>?): Applicant.Info
    suspend fun verifyIdentifierCode(applicantId: String, verificationId: String, code: String): RequestCodeResponse
    suspend fun getReviewStatus(applicantId: String): Applicant.Review
    /**
     * Takes the image id as an Int, while other image ids in these models are Strings.
     */
    suspend fun deleteImage(inspectionId: String, imageId: Int)
    suspend fun requestIdentifierCode(applicantId: String, requestCode: RequestCode): RequestCodeResponse
    suspend fun uploadFile(
        applicantId: String, country: String, file: File, identityType: String?, side: IdentitySide?,
        headers: Map<String, String>, idDocSetType: DocumentType?
    ): RemoteIdDoc?
    fun getWebSocketUrl(accessToken: String): Flow<String>
    suspend fun submitMrtd(applicantId: String, imageId: String, country: String, idDocType: String, data: List<String>): BasicResponse
    suspend fun updateApplicant(applicantId: String, email: String?, phone: String?, customFields: List<Metavalue>, unsetFields: List<String>?): Applicant
    suspend fun getRequiredDocs(applicantId: String): List<Document>
}
