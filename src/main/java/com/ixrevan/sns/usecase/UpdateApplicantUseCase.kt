/*
 * Saves an applicant's edited profile as two repository updates. Ordinary fields go through
 * updateFields, with email and phone removed. Email, phone and the merged custom metadata go
 * through updateCoreFields, whose result becomes the Right value. Both calls use the applicant id
 * from device storage, and any exception becomes a Left.
 */
package com.ixrevan.sns.usecase

import com.ixrevan.sns.core.ServiceLocator
import com.ixrevan.sns.core.data.source.applicant.ApplicantRepository
import com.ixrevan.sns.core.repository.impl.SdkRepository
import com.ixrevan.sns.core.device.storage.DeviceStorage
import com.ixrevan.sns.core.data.model.Applicant
import com.ixrevan.sns.core.data.model.FieldName
import com.ixrevan.sns.core.data.model.isEmailOrPhone
import com.ixrevan.sns.core.data.model.remote.Metavalue
import com.ixrevan.sns.core.usecase2.SafeUseCase
import com.ixrevan.sns.core.either.Either

internal class UpdateApplicantUseCase(
    commonRepository: SdkRepository,
    private val settingsRepository: DeviceStorage,
    private val applicantRepository: ApplicantRepository
) : SafeUseCase<UpdateApplicantUseCase.Params, Applicant>(commonRepository) {

    constructor(serviceLocator: ServiceLocator) : this(
        serviceLocator.commonRepository, serviceLocator.settingsRepository, serviceLocator.applicantRepository
    )

    /**
     * updateFields is sent before updateCoreFields, so if the second call throws, the Left comes
     * back after the first update has already been applied.
     */
    override suspend fun doWork(params: Params): Either<Exception, Applicant> {
        return try {
            val applicantId = settingsRepository.getApplicantId()
            // The current applicant is read first because its addresses and metadata are merged
            // into what is sent.
            val currentApplicant = repository.getApplicantById(applicantId)
            // Email and phone are kept out of the generic update because they are sent separately
            // as core fields.
            val fields = params.fields.filterKeys {
                !it.isEmailOrPhone
            }.toMutableMap()
            // Keep the edited first address and preserve the applicant's remaining ones
            (fields["addresses"] as? List<Map<String, String>>)?.firstOrNull()?.let { address ->
                fields["addresses"] = listOf(address).plus(
                    currentApplicant.info?.addresses?.drop(
                        1
                    ).orEmpty()
                )
            }
            // The unfiltered params.fields are still used below to read email and phone.
            applicantRepository.updateFields(applicantId, fields, params.unsetFields)

            // Stored metadata comes first and request values are written over it by key, so
            // metadata {a=1} with custom a=2 sends a=2.
            val customFields = mutableMapOf<String, Any>()
            currentApplicant.metadata?.forEach {
                customFields[it.key] = it.value
            }
            params.customFields.forEach {
                customFields[it.key] = it.value
            }
            // A missing key gives null for that core field.
            val phone = params.fields[FieldName.phone.value] as String?
            val email = params.fields[FieldName.email.value] as String?
            applicantRepository.updateCoreFields(
                applicantId,
                email,
                phone,
                customFields.toList().map { Metavalue(it.first, it.second as String) },
                params.unsetCoreFields
            ).let { Either.Right(it) }
        } catch (ex: Exception) {
            Either.Left(ex)
        }
    }

    /**
     * Both unset lists are nullable and are passed on to the repository as they are.
     */
    data class Params(
        val fields: Map<String, Any>,
        val unsetFields: List<String>?,
        val customFields: List<Metavalue>,
        val unsetCoreFields: List<String>?
    )
}
