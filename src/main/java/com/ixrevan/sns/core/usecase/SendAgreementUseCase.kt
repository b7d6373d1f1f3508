/*
 * Accepts an agreement for an applicant through the SDK repository and returns the updated
 * applicant as a Right. Any exception from the call is passed through handleException from the
 * SafeUseCase base and returned as a Left.
 */
package com.ixrevan.sns.core.usecase

import com.ixrevan.sns.core.ServiceLocator
import com.ixrevan.sns.core.data.model.Agreement
import com.ixrevan.sns.core.data.model.Applicant
import com.ixrevan.sns.core.repository.impl.SdkRepository
import com.ixrevan.sns.core.usecase2.SafeUseCase
import com.ixrevan.sns.core.either.Either

internal class SendAgreementUseCase(
    private val sdkRepository: SdkRepository
) : SafeUseCase<SendAgreementUseCase.SendAgreementParams, Applicant>(sdkRepository) {

    /**
     * Takes the repository from the ServiceLocator, and the same instance is also handed to the
     * base class.
     */
    constructor(serviceLocator: ServiceLocator) : this(serviceLocator.sdkRepository)

    override suspend fun execute(params: SendAgreementParams): Either<Exception, Applicant> {
        return try {
            val result: Applicant = sdkRepository.acceptAgreement(params.applicant, params.agreement)
            Either.Right(result)
        } catch (e: Exception) {
            Either.Left(handleException(e))
        }
    }

    class SendAgreementParams(val applicant: Applicant, val agreement: Agreement)

}
