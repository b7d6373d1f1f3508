/*
 * Requests a code for the current applicant and returns the repository's response unchanged. The
 * applicant ID comes from device storage. The request combines a fixed target type with the
 * caller's identifier type and identifier. Any exception is returned as `Either.Left` as-is,
 * without going through `handleFailure`.
 */
package com.ixrevan.sns.usecase

import com.ixrevan.sns.core.ServiceLocator
import com.ixrevan.sns.core.data.source.applicant.ApplicantRepository
import com.ixrevan.sns.core.data.source.applicant.remote.RequestCode
import com.ixrevan.sns.core.data.source.applicant.remote.RequestCodeResponse
import com.ixrevan.sns.core.device.storage.DeviceStorage
import com.ixrevan.sns.core.either.Either
import com.ixrevan.sns.core.repository.impl.SdkRepository
import com.ixrevan.sns.core.usecase2.SafeUseCase

internal class RequestCodeUseCase(
    commonRepository: SdkRepository,
    private val settingsRepository: DeviceStorage,
    private val applicantRepository: ApplicantRepository,
) : SafeUseCase<RequestCodeUseCase.Params, RequestCodeResponse>(commonRepository) {

    /**
     * Both values are copied into the request as given; nothing here checks or normalises them.
     */
    internal data class Params(
        val identifierType: String,
        val identifier: String,
    )

    override suspend fun execute(params: Params): Either<Exception, RequestCodeResponse> {
        return try {
            val applicantId = settingsRepository.getApplicantId()

            // `targetType` is always "applicant", so every code requested through this class
            // targets the applicant and never another kind of target.
            val request = RequestCode(
                targetType = "applicant",
                identifierType = params.identifierType,
                identifier = params.identifier,
            )

            val response = applicantRepository.requestCode(
                applicantId = applicantId,
                request = request,
            )

            Either.Right(response)
        } catch (ex: Exception) {
            Either.Left(ex)
        }
    }

    /**
     * This constructor reads device storage from `serviceLocator.settingsRepository`, which must
     * supply a `DeviceStorage`.
     */
    constructor(serviceLocator: ServiceLocator) : this(
        commonRepository = serviceLocator.sdkRepository,
        settingsRepository = serviceLocator.settingsRepository,
        applicantRepository = serviceLocator.applicantRepository,
    )

}
