/*
 * Caches per-session SDK data in memory in front of the remote SdkService and tracks the SDK
 * state. Applicant, action, config, agreement and integration settings are fetched on first use
 * and reused until a caller passes a force flag, or until setApplicantLanguage refreshes the
 * applicant. State changes notify SNSMobileSDK's handler and are mirrored into SNSMobileSDK.state.
 */
package com.ixrevan.sns.core.repository.impl

import timber.log.Timber as Logger
import com.ixrevan.sns.core.SNSMobileSDK
import com.ixrevan.sns.core.data.model.Agreement
import com.ixrevan.sns.core.data.model.ApplicantAction
import com.ixrevan.sns.core.data.model.AppConfig
import com.ixrevan.sns.core.data.model.Applicant
import com.ixrevan.sns.core.data.model.SNSSDKState
import com.ixrevan.sns.core.data.model.SNSInitConfig
import com.ixrevan.sns.core.data.model.remote.ApplicantLanguage
import com.ixrevan.sns.core.data.model.remote.toAction
import com.ixrevan.sns.core.data.model.remote.toConfig
import com.ixrevan.sns.core.data.model.remote.response.toApplicant
import java.util.Locale

internal class SNSRepositoryImpl(private val remote: SdkService) : SdkRepository {

    /**
     * The applicant and action caches hold one value each, not one per id.
     */
    private var applicant: Applicant? = null
    private var action: ApplicantAction? = null
    private var appConfig: AppConfig? = null
    private var translations: Map<String, Any>? = null
    private var agreement: Agreement? = null

    /**
     * Starts as Ready, so the first setState(Ready) is a no-op and notifies no one.
     */
    private var sdkState: SNSSDKState =
        SNSSDKState.Ready

    /**
     * Refetching after the language call replaces the cached applicant, so later unforced
     * getApplicantById calls return the updated one.
     */
    override suspend fun setApplicantLanguage(anApplicantId: String, anApplicantLocale: String) {
        Logger.d("Set language $anApplicantLocale for applicant $anApplicantId")
        remote.createApplicant(ApplicantLanguage(anApplicantId, anApplicantLocale))
        applicant = remote.getApplicant(anApplicantId).toApplicant()
    }

    // Cached after the first successful request
    override suspend fun getAgreement(): Agreement = agreement ?: remote.getAgreement()!!.also { agreement = it }

    override suspend fun getTranslations(anApplicantLocale: String) =
        remote.getTranslations(anApplicantLocale)

    // Cached after the first successful request
    override suspend fun getIntegrationSettings(): Map<String, Any>? =
        translations ?: remote.getIntegrationSettings().also { translations = it }

    /**
     * Throws NullPointerException when the remote returns null for the submission.
     */
    override suspend fun acceptAgreement(anApplicant: Applicant, agreement: Agreement) =
        remote.submitAgreement(anApplicant.id, agreement)!!

    override suspend fun getActionById(actionId: String, forceUpdate: Boolean): ApplicantAction? {
        Logger.d("Trying to get an action($actionId). Force flag is $forceUpdate")
        // A forced fetch always replaces the cache, even when asking for a different id than the
        // cached one.
        return if (action == null || forceUpdate) {
            remote.getAction(actionId).toAction().apply { action = this }
        } else action
    }

    override suspend fun getState(): SNSSDKState = sdkState

    override suspend fun setState(newState: SNSSDKState) {
        // The handler runs before the field is updated, so it receives the old and new values. An
        // exception it throws is only logged, and the update still happens.
        if (sdkState != newState) {
            Logger.d("The SDK state was changed: $sdkState -> $newState")
            try {
                SNSMobileSDK.stateChangedHandler?.onStateChanged(sdkState, newState)
            } catch (e: Exception) {
                Logger.e(e)
            }
            SNSMobileSDK.state = newState
            sdkState = newState
        }
    }

    override suspend fun getApplicantById(applicantId: String, forceUpdate: Boolean): Applicant {
        Logger.d("Trying to get an applicant($applicantId). Force flag is $forceUpdate. Applicant: $applicant")
        // Without the force flag, a cached applicant is returned even if applicantId differs from
        // its id.
        return if (applicant == null || forceUpdate) {
            remote.getApplicant(applicantId).toApplicant().apply { applicant = this }
        } else applicant!!
    }

    override suspend fun getConfig(flowName: String?, forceUpdate: Boolean): AppConfig {
        Logger.d("Trying to get config. Flow name is $flowName " + "Force flag is $forceUpdate")
        // Locale and init config are read on every call, but they only take effect when a fetch
        // happens.
        val lang = SNSMobileSDK.locale.language
        val conf = SNSMobileSDK.config
        return if (appConfig != null && !forceUpdate) appConfig!! else fetchConfig(
            flowName,
            lang,
            conf ?: SNSInitConfig()
        ).also { appConfig = it }
    }

    override suspend fun getLocale(): Locale = SNSMobileSDK.locale

    private suspend fun fetchConfig(flowName: String?, lang: String, conf: SNSInitConfig): AppConfig {
        Logger.d("Memory cache for a config is empty")
        // With no flow name the init config is sent; otherwise only the flow name and language are
        // sent and conf is ignored.
        return if (flowName == null) {
            remote.initSdk(conf, lang).toConfig()
        } else {
            remote.initFlowSdk(flowName, lang).toConfig()
        }
    }

}
