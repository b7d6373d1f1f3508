/*
 * Implements ApplicantDataSource on top of ApplicantApi. It builds the JSON and multipart bodies
 * the endpoints expect and turns optional lists of fields to unset into one comma-separated query
 * value. It then maps the remote response models to Applicant domain types through toInfo,
 * toReview and toApplicant. The WebSocket URL is built from the injected base URL and resolved
 * through the injected OkHttpClient. The class holds no mutable state, so calls are independent
 * and need no order.
 */
package com.ixrevan.sns.core.data.source.applicant.remote

import timber.log.Timber as Logger
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.ixrevan.sns.core.common.getWebSocketUrl
import com.ixrevan.sns.core.data.model.Applicant
import com.ixrevan.sns.core.data.model.Document
import com.ixrevan.sns.core.data.model.DocumentType
import com.ixrevan.sns.core.data.model.IdentitySide
import com.ixrevan.sns.core.data.model.remote.MRTDData
import com.ixrevan.sns.core.data.model.remote.Metadata
import com.ixrevan.sns.core.data.model.remote.Metavalue
import com.ixrevan.sns.core.data.model.remote.RemoteIdDoc
import com.ixrevan.sns.core.data.model.remote.toRequiredDoc
import com.ixrevan.sns.core.data.model.remote.response.toApplicant
import com.ixrevan.sns.core.data.model.remote.response.toInfo
import com.ixrevan.sns.core.data.model.remote.response.toReview
import com.ixrevan.sns.core.data.source.applicant.ApplicantDataSource
import kotlinx.coroutines.flow.Flow
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File

internal class ApplicantRemoteDataSource(
    private val service: ApplicantApi,
    private val httpClient: OkHttpClient,
    private val baseUrl: String
) : ApplicantDataSource {

    override suspend fun setFields(applicantId: String, fields: Map<String, Any>, unsetFields:List<String>?): Applicant.Info {
        // Gson serialises the map with values of any type. Pretty printing only adds whitespace.
        // An empty map becomes "{}".
        val jsonMap = Gson()
            .newBuilder()
            .setPrettyPrinting()
            .create()
            .toJson(fields)
        Logger.d("setFields: $jsonMap")
        val body: RequestBody = jsonMap.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        // Joining turns ["email","phone"] into "email,phone". A null list omits the parameter. An
        // empty list sends an empty value.
        return service.updateFixedInfo(applicantId, body, unsetFields?.joinToString(",")).toInfo()
    }

    override suspend fun verifyIdentifierCode(applicantId: String, verificationId: String, code: String): RequestCodeResponse {
        return service.verifyIdentifierCode(applicantId, verificationId, code)
    }

    override suspend fun getReviewStatus(applicantId: String): Applicant.Review {
        return service.getReviewStatus(applicantId).toReview()
    }

    override suspend fun deleteImage(inspectionId: String, imageId: Int) {
        service.deleteImage(inspectionId, imageId)
    }

    override suspend fun requestIdentifierCode(applicantId: String, requestCode: RequestCode): RequestCodeResponse =
        service.requestIdentifierCode(applicantId, requestCode)

    override suspend fun uploadFile(
        applicantId: String,
        country: String,
        file: File,
        identityType: String?,
        side: IdentitySide?,
        headers: Map<String, String>,
        idDocSetType: DocumentType?
    ): RemoteIdDoc? {

        // The whole file is streamed as the part named "content", with its own file name as the
        // filename.
        val contentPart = MultipartBody.Part.createFormData(
            "content",
            file.name,
            file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
        )

        // "country" is always written, while idDocType and idDocSubType appear only when supplied.
        // For example, country "DEU" with no type and no side yields {"country":"DEU"}.
        val meta = JsonObject().apply {
            addProperty("country", country)
            identityType?.let { addProperty("idDocType", it) }
            side?.name()?.let { addProperty("idDocSubType", it) }
        }

        // Sent as the part named "metadata" by the API annotation.
        val requestBody = meta.toString().toRequestBody("multipart/form-data".toMediaTypeOrNull())
        Logger.d("ApplicantRemoteDataSource.uploadFile: meta=$meta")
        val response = service.uploadImage(applicantId, contentPart, requestBody, headers, idDocSetType?.type())
        // The image id comes back in a response header and is attached to the returned document
        val imageId = response.headers()["X-Image-Id"]
        // With the header present and a body, the body is copied with that id. Without the header,
        // the body is returned unchanged. A failed upload has a null body, so the method returns
        // null instead of throwing.
        return imageId?.let { response.body()?.copy(imageId = it) } ?: response.body()
    }

    override fun getWebSocketUrl(accessToken: String): Flow<String> =
        httpClient.getWebSocketUrl("$baseUrl${"ws/iframe?token=$accessToken"}")

    override suspend fun submitMrtd(
        applicantId: String,
        imageId: String,
        country: String,
        idDocType: String,
        data: List<String>
    ): BasicResponse {
        // The list of strings is passed through unchanged as the MRTD details.
        val mrtdData = MRTDData(
            imageId = imageId,
            country = country,
            idDocType = idDocType,
            details = data
        )
        return service.submitMrtd(applicantId, mrtdData)
    }

    override suspend fun updateApplicant(
        applicantId: String,
        email: String?,
        phone: String?,
        customFields: List<Metavalue>,
        unsetFields: List<String>?
    ): Applicant {
        // applicantId goes in the body because the PATCH path carries no applicant id.
        val metadata = Metadata(
            applicantId = applicantId,
            email = email,
            phone = phone,
            customFields = customFields
        )
        return service.updateApplicant(metadata, unsetFields?.joinToString(",")).toApplicant()
    }

    override suspend fun getRequiredDocs(applicantId: String): List<Document> {
        val response = service.getRequiredDocs(applicantId)
        // Each entry of response.data is destructured into its set type and docs. Null docs give a
        // Document with null requiredIdDocs. The result keeps the order of response.data.
        return response.data.map { (idDocSetType, docs) ->
            Document(
                idDocSetType = idDocSetType,
                requiredIdDocs = docs?.toRequiredDoc()
            )
        }.toList()
    }
}
