/*
 * Declares the Retrofit endpoints for applicant data: profile and fixed-info updates, document
 * image upload and deletion, identifier code request and verification, the pending review status,
 * MRTD submission and required document status. Every call is a suspend function. All of them
 * except uploadImage return the parsed body directly, so Retrofit throws on a non-2xx reply. Paths
 * that start with a slash resolve from the host root. The others resolve relative to the base
 * URL's path.
 */
package com.ixrevan.sns.core.data.source.applicant.remote

import com.ixrevan.sns.core.data.model.remote.MRTDData
import com.ixrevan.sns.core.data.model.remote.Metadata
import com.ixrevan.sns.core.data.model.remote.RemoteIdDoc
import com.ixrevan.sns.core.data.model.remote.response.ListApplicantsResponse
import com.ixrevan.sns.core.data.model.remote.response.RequiredDocsResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Multipart
import retrofit2.http.Part
import retrofit2.http.Path

internal interface ApplicantApi {

    /**
     * The applicant is named only inside the Metadata body, not in the path. A null unsetFields
     * leaves the query parameter out.
     */
    @PATCH("/resources/applicants")
    suspend fun updateApplicant(
        @Body data: Metadata,
        @Query("unsetFields") unsetFields: String?
    ): ListApplicantsResponse.Data.Item

    /**
     * Returns the raw Response so the caller can read reply headers. With the Response wrapper, a
     * non-2xx status does not throw; it comes back with a null body. A null idDocSetType drops
     * that query parameter.
     */
    @Multipart
    @POST("/resources/applicants/{applicantId}/info/idDoc")
    suspend fun uploadImage(
        @Path("applicantId") applicantId: String,
        @Part content: MultipartBody.Part,
        @Part("metadata") meta: RequestBody,
        @HeaderMap headers: Map<String, String>,
        @Query("idDocSetType") idDocSetType: String? = null
    ): Response<RemoteIdDoc>

    @POST("resources/applicants/{applicantId}/identifierConfirmation/{verificationId}/verify")
    suspend fun verifyIdentifierCode(
        @Path("applicantId") applicantId: String,
        @Path("verificationId") verificationId: String,
        @Query("code") code: String,
    ): RequestCodeResponse

    /**
     * The literal "-" segment stands in the path where verifyIdentifierCode takes a verification
     * id.
     */
    @POST("resources/applicants/{applicantId}/identifierConfirmation/-/request")
    suspend fun requestIdentifierCode(
        @Path("applicantId") applicantId: String,
        @Body requestCode: RequestCode
    ): RequestCodeResponse

    /**
     * Sends a POST with no body and maps the reply to the review section.
     */
    @POST("/resources/applicants/{applicantId}/review/status/pending")
    suspend fun getReviewStatus(
        @Path("applicantId") applicantId: String
    ): ListApplicantsResponse.Data.Review

    /**
     * Declares no return type, so any reply body is ignored.
     */
    @DELETE("/resources/inspections/{inspectionId}/resources/{imageId}")
    suspend fun deleteImage(
        @Path("inspectionId") inspectionId: String,
        @Path("imageId") imageId: Int
    )

    /**
     * Takes a prebuilt RequestBody instead of a model, so callers choose the JSON shape.
     */
    @PATCH("/resources/applicants/{applicantId}/fixedInfo")
    suspend fun updateFixedInfo(
        @Path("applicantId") applicantId: String,
        @Body data: RequestBody,
        @Query("unsetFields") unsetFields: String?
    ): ListApplicantsResponse.Data.Info

    @POST("/resources/applicants/{applicantId}/info/mrtd")
    suspend fun submitMrtd(
        @Path("applicantId") applicantId: String,
        @Body mrtdData: MRTDData
    ): BasicResponse

    @GET("resources/applicants/{applicantId}/requiredIdDocsStatus")
    suspend fun getRequiredDocs(
        @Path("applicantId") applicantId: String
    ): RequiredDocsResponse
}
