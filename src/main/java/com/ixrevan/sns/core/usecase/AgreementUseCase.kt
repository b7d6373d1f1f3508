/*
 * Fetches the agreement from the SDK repository and wraps the outcome in an Either: the agreement
 * on the right on success, or on the left the exception after it passes through handleFailure.
 */
package com.ixrevan.sns.core.usecase

import com.ixrevan.sns.core.ServiceLocator
import com.ixrevan.sns.core.data.model.Agreement
import com.ixrevan.sns.core.repository.impl.SdkRepository
import com.ixrevan.sns.core.usecase2.SafeUseCase
import com.ixrevan.sns.core.either.Either
import com.ixrevan.sns.core.either.Either.Left
import com.ixrevan.sns.core.either.Either.Right

internal class AgreementUseCase(
    commonRepository: SdkRepository
) : SafeUseCase<AgreementUseCase.Params, Agreement>(commonRepository) {

    constructor(serviceLocator: ServiceLocator) : this(serviceLocator.commonRepository)

    override suspend fun doWork(
        params: Params
    ): Either<Exception, Agreement> {
        return try {
            val agreement = repository.getAgreement()
            Right(agreement)
        } catch (e: Exception) {
            Left(handleFailure(e))
        }
    }

    /**
     * Carries no data, because doWork never reads its params.
     */
    class Params
}
