/*
 * Describes the backend HTTP endpoints as a Retrofit interface, and Retrofit generates the
 * implementation. Each suspend method sends one request and returns the body converted by the
 * configured converter. The init and translation calls pass the language in the lang query
 * parameter. Applicant, flow and action ids go into path segments.
 */
package com.ixrevan.sns.core.repository.impl

import com.ixrevan.sns.core.data.model.Agreement
import com.ixrevan.sns.core.data.model.Applicant
import com.ixrevan.sns.core.data.model.SNSInitConfig
import com.ixrevan.sns.core.data.model.remote.ApplicantLanguage
import com.ixrevan.sns.core.data.model.remote.RemoteAction
import com.ixrevan.sns.core.data.model.remote.RemoteConfig
import com.ixrevan.sns.core.data.model.remote.response.ListApplicantsResponse
import retrofit2.http.PATCH
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Paths without a leading slash resolve relative to the Retrofit base URL. getAgreement and both
 * i18n paths start with "/", so they replace any path part of the base URL. Most return types are
 * nullable, but initSdk, getTranslations and getIntegrationSettings are not, and
 * uploadTranslations returns nothing.
 */
interface SdkService {

    /**
     * Sets applicant language
     */
    @PATCH("resources/applicants")
    suspend fun createApplicant(@Body applicant: ApplicantLanguage): ListApplicantsResponse?

    /**
     * Returns applicant
     */
    @GET("resources/applicants/{applicantId}/one")
    suspend fun getApplicant(@Path("applicantId") applicantId: String): ListApplicantsResponse.Data.Item?

    /**
     * Setups sdk with the given init config
     */
    @POST("resources/sdkIntegrations/msdkInit")
    suspend fun initSdk(@Body conf: SNSInitConfig, @Query("lang") language: String): RemoteConfig

    /**
     * Setups sdk for the given flow
     */
    @POST("resources/sdkIntegrations/flows/{flowName}/msdkInit")
    suspend fun initFlowSdk(@Path("flowName") flowName: String, @Query("lang") language: String): RemoteConfig?

    /**
     * Returns current consent agreement
     */
    @GET("/resources/sdkIntegrations/agreement")
    suspend fun getAgreement(): Agreement?

    /**
     * Accepts consent agreement
     */
    @POST("resources/applicants/{applicantId}/agreement")
    suspend fun submitAgreement(@Path("applicantId") applicantId: String, @Body agreement: Agreement): Applicant?

    /**
     * Updates translations on backend side
     */
    @POST("/resources/msdk/i18n")
    suspend fun uploadTranslations(@Query("lang") language: String, @Body translations: Map<String, String>)

    /**
     * Returns translations for the given language
     */
    @GET("/resources/msdk/i18n")
    suspend fun getTranslations(@Query("lang") language: String): Map<String, Any>

    /**
     * Returns integrations settings
     */
    @GET("resources/sdkIntegrations/-/clientIntegrationSettings")
    suspend fun getIntegrationSettings(): Map<String, Any>

    /**
     * Returns applicant action based on id
     */
    @GET("resources/applicantActions/{actionId}/one")
    suspend fun getAction(@Path("actionId") actionId: String): RemoteAction?
}
