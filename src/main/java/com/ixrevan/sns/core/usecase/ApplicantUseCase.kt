/*
 * Loads the current applicant in two steps. It reads the stored applicant id from device storage,
 * then asks the SDK repository for the applicant with that id. If either call throws, the
 * exception passes through handleFailure and comes back as a Left.
 */
package com.ixrevan.sns.core.usecase

import com.ixrevan.sns.core.ServiceLocator
import com.ixrevan.sns.core.data.model.Applicant
import com.ixrevan.sns.core.repository.impl.SdkRepository
import com.ixrevan.sns.core.device.storage.DeviceStorage
import com.ixrevan.sns.core.usecase2.SafeUseCase
import com.ixrevan.sns.core.either.Either
import com.ixrevan.sns.core.either.Either.Left
import com.ixrevan.sns.core.either.Either.Right

internal class ApplicantUseCase(
    commonRepository: SdkRepository,
    private val settingsRepository: DeviceStorage,
) : SafeUseCase<ApplicantUseCase.Params, Applicant>(commonRepository) {

    constructor(serviceLocator: ServiceLocator) : this(
        serviceLocator.commonRepository,
        serviceLocator.settingsRepository
    )

    override suspend fun doWork(
        params: Params
    ): Either<Exception, Applicant> {
        return try {
            // The id is read again on each call, so a newly stored id is used without building a
            // new use case.
            val applicantId = settingsRepository.getApplicantId()
            val applicant = repository.getApplicantById(applicantId, params.force)
            Right(applicant)
        } catch (e: Exception) {
            Left(handleFailure(e))
        }
    }

    /**
     * force is passed unchanged to getApplicantById and defaults to false.
     */
    class Params(
        val force: Boolean = false
    )
}
