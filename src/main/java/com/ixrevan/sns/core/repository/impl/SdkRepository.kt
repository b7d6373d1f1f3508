/*
 * Declares the suspend data contract that the SDK core relies on. It covers config per flow,
 * applicant lookup and language, translations, integration settings, the consent agreement,
 * applicant actions and SDK state.
 */
package com.ixrevan.sns.core.repository.impl

import com.ixrevan.sns.core.SNSMobileSDK
import com.ixrevan.sns.core.data.model.Agreement
import com.ixrevan.sns.core.data.model.AppConfig
import com.ixrevan.sns.core.data.model.Applicant
import com.ixrevan.sns.core.data.model.ApplicantAction
import com.ixrevan.sns.core.data.model.SNSSDKState
import java.util.Locale

interface SdkRepository {
    suspend fun getConfig(flowName: String?, force: Boolean = false): AppConfig
    /**
     * Has a default body returning the global SNSMobileSDK.locale, so implementers need not
     * override it.
     */
    suspend fun getLocale(): Locale = SNSMobileSDK.locale

    suspend fun setApplicantLanguage(applicantId: String, language: String)
    suspend fun getApplicantById(id: String, force: Boolean = false): Applicant
    suspend fun getTranslations(language: String): Map<String, Any>
    suspend fun getIntegrationSettings(): Map<String, Any>?

    suspend fun acceptAgreement(applicant: Applicant, agreement: Agreement): Applicant
    suspend fun getAgreement(): Agreement

    /**
     * The result is nullable, unlike getApplicantById, which always returns an Applicant.
     */
    suspend fun getActionById(id: String, force: Boolean = false): ApplicantAction?

    suspend fun setState(state: SNSSDKState)
    suspend fun getState(): SNSSDKState
}
