/*
 * Checks a verification code by passing the applicant id stored on the device, the verification id
 * and the code to ApplicantRepository.verifyIdentifierCode, and returns the response or the caught
 * exception as Either.
 */
package com.ixrevan.sns.usecase

import com.ixrevan.sns.core.ServiceLocator
import com.ixrevan.sns.core.either.Either
import com.ixrevan.sns.core.usecase2.SafeUseCase
import com.ixrevan.sns.core.data.source.applicant.ApplicantRepository
import com.ixrevan.sns.core.repository.impl.SdkRepository
import com.ixrevan.sns.core.device.storage.DeviceStorage
import com.ixrevan.sns.core.data.source.applicant.remote.RequestCodeResponse

/**
 * Sends a verification code for the stored applicant and returns the response, or the exception,
 * wrapped in Either.
 */
internal class CheckCodeUseCase(
    commonRepository: SdkRepository,
    private val settingsRepository: DeviceStorage,
    private val applicantRepository: ApplicantRepository
) : SafeUseCase<CheckCodeUseCase.Params, RequestCodeResponse>(commonRepository) {

    /**
     * Takes all three dependencies from one ServiceLocator, so screens can build the use case from
     * it alone.
     */
    constructor(serviceLocator: ServiceLocator) : this(
        commonRepository = serviceLocator.sdkRepository,
        settingsRepository = serviceLocator.deviceStorage,
        applicantRepository = serviceLocator.applicantRepository,
    )

    /**
     * Both values go to the repository unchanged; nothing here checks them.
     */
    data class Params(
        val verificationId: String,
        val code: String
    )

    /**
     * The applicant id comes from device storage, not from Params, so callers pass only the
     * verification id and code.
     */
    override suspend fun execute(params: Params): Either<Exception, RequestCodeResponse> {
        // getApplicantId runs inside the try, so a failure reading the stored id also ends as a
        // Left.
        return try {
            Either.Right(
                applicantRepository.verifyIdentifierCode(
                    applicantId = settingsRepository.getApplicantId(),
                    verificationId = params.verificationId,
                    code = params.code,
                )
            )
        } catch (e: Exception) {
            // Any Exception becomes a Left, so callers branch on Either and never see this call
            // throw.
            Either.Left(e)
        }
    }
}
