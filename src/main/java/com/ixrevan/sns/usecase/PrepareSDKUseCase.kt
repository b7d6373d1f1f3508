/*
 * Prepares the SDK before a flow starts: prepare fetches the config for the current flow name,
 * requires an applicant id, and then loads either the applicant or the action depending on the
 * flow type. If no support items are set yet, it fills in one email item read from the integration
 * settings. It then stores the applicant id and marks the SDK Ready. Exceptions come back as
 * Either.Left, and every exception except ApplicantNotFoundException first sets a failed SDK state
 * chosen by its type.
 */
package com.ixrevan.sns.usecase

import com.ixrevan.sns.R
import com.ixrevan.sns.core.SNSMobileSDK as SdkContext
import com.ixrevan.sns.core.ServiceLocator
import com.ixrevan.sns.core.either.Either
import com.ixrevan.sns.core.usecase2.SafeUseCase
import com.ixrevan.sns.core.data.model.ApplicantNotFoundException
import com.ixrevan.sns.core.data.model.AppConfig
import com.ixrevan.sns.core.data.model.DocumentType
import com.ixrevan.sns.core.data.model.FlowType
import com.ixrevan.sns.core.data.model.LogLevel
import com.ixrevan.sns.core.data.model.LogParams
import com.ixrevan.sns.core.data.model.MessagesException
import com.ixrevan.sns.core.data.model.SNSSDKState
import com.ixrevan.sns.core.data.model.SNSSupportItem
import com.ixrevan.sns.core.data.model.SupportItem
import com.ixrevan.sns.core.repository.impl.SdkRepository
import com.ixrevan.sns.core.logger.remote.ServiceLogger
import com.ixrevan.sns.core.device.storage.DeviceStorage
import com.ixrevan.sns.core.network.events.IconHandler.Icon
import timber.log.Timber as Logger

/**
 * The flow name is fixed when the object is built, so every prepare call on an instance loads the
 * config for that same flow.
 */
internal class PrepareSDKUseCase(
    commonRepository: SdkRepository,
    private val settingsRepository: DeviceStorage,
    private val flowName: String?,
    private val logRepository: ServiceLogger,
) : SafeUseCase<PrepareSDKUseCase.Params, AppConfig>(commonRepository) {

    constructor(serviceLocator: ServiceLocator) : this(
        serviceLocator.sdkRepository,
        serviceLocator.deviceStorage,
        serviceLocator.appConfig.flowName,
        serviceLocator.serviceLogger
    )

    override suspend fun prepare(params: Params): Either<Exception, AppConfig> {
        try {
            val config = repository.getConfig(flowName, true)
            // An empty id stops preparation here, and the catch below turns it into a Left.
            // Nothing is fetched after this point.
            if (config.applicantId.isEmpty()) throw ApplicantNotFoundException()

            // Only Standalone, Module and Actions are accepted; any other flow type throws and
            // ends up as InitialLoadingFailed.
            when (config.flowType) {
                FlowType.Standalone, FlowType.Module -> {
                    val applicant = repository.getApplicantById(config.applicantId, true)

                    applicant.requiredIdDocs.docSets
                        .mapNotNull { it.idDocSetType }
                        .filterNot { it.isUnknown }
                        .takeIf { it.isNotEmpty() }
                        ?.let {
                            logRepository.sendLog(
                                LogLevel.Warn,
                                LogParams(
                                    message = "Unknown idDocSetType type: ${it.joinToString(transform = DocumentType::getTypeName)}",
                                    tag = "",
                                    fileName = FILE_NAME,
                                    applicantId = settingsRepository.getApplicantId(),
                                    throwable = null,
                                    extra = ""
                                )
                            )
                        }
                }
                // The fetched action is not kept here. A null actionId is sent as the literal
                // "<unknown>", and any exception the call throws goes to the catch.
                FlowType.Actions -> repository.getActionById(config.actionId ?: "<unknown>", true)
                else -> throw IllegalArgumentException("Unknown flow type ${config.flowType}")
            }

            val items = SdkContext.supportItems

            // Items the host has already set are left alone; defaults are built only when the list
            // is null.
            if (items == null) {
                // This gives an empty string when the settings map or the key is missing.
                val supportEmail = repository.getIntegrationSettings().supportEmail()
                SdkContext.supportItems =
                    listOf(
                        SupportItem(
                            R.string.sns_support_EMAIL_title,
                            R.string.sns_support_EMAIL_description,
                            SNSSupportItem.SupportItemType.Email,
                            supportEmail,
                            iconName = Icon.MAIL.key
                        )
                    )
            }

            // The applicant id is stored and Ready is set only after every fetch above has
            // succeeded, so an earlier failure leaves both untouched.
            settingsRepository.setApplicantId(config.applicantId)
            repository.setState(SNSSDKState.Ready)

            Logger.d("SDK got the following data: Config is $config, Flow type is ${config.flowType}")
            return Either.Right(config)
        } catch (e: ApplicantNotFoundException) {
            return Either.Left(handleFailure(e))
        } catch (e: Exception) {
            // A MessagesException becomes InvalidParameters carrying its messages; any other
            // exception becomes InitialLoadingFailed. The state is set before the Left is
            // returned.
            when (e) {
                is MessagesException -> SNSSDKState.Failed.InvalidParameters(e.messages)
                else -> SNSSDKState.Failed.InitialLoadingFailed(e)
            }.also { repository.setState(it) }
            return Either.Left(e)
        }
    }

    // Follows the slash-separated key path through nested maps; empty when any step is missing.
    private fun Map<String, Any>?.supportEmail(): String {
        var map: Any? = this ?: return ""
        val value = KEY_SUPPORT_EMAIL.split("/")

        // With the key "supportEmail" there is no slash, so this loop never runs and the value is
        // read from the top-level map. A path such as "a/b" would step into map "a" and then read
        // "b".
        value.dropLast(1).forEach { key ->
            map = (map as? Map<String, Any>)?.get(key) ?: return ""
        }

        // The value must be a String; any other type gives an empty result.
        return (map as? Map<String, Any>)?.get(value.last()) as? String ?: ""
    }

    class Params

    companion object {
        private const val FILE_NAME = "PrepareSDKUseCase.kt"
        private const val KEY_SUPPORT_EMAIL = "supportEmail"
    }
}
