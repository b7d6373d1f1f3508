/*
 * Stores a new SDK state through the SDK repository, and success yields Right(Unit). An exception
 * thrown by setState is mapped through handleException from the SafeUseCase base into a Left.
 */
package com.ixrevan.sns.core.usecase

import com.ixrevan.sns.core.ServiceLocator
import com.ixrevan.sns.core.data.model.SNSSDKState
import com.ixrevan.sns.core.repository.impl.SdkRepository
import com.ixrevan.sns.core.usecase2.SafeUseCase
import com.ixrevan.sns.core.either.Either

internal class SetSdkStateUseCase(
    private val sdkRepository: SdkRepository
) : SafeUseCase<SetSdkStateUseCase.Params, Unit>(sdkRepository) {

    constructor(serviceLocator: ServiceLocator) : this(serviceLocator.sdkRepository)

    override suspend fun execute(params: Params): Either<Exception, Unit> {
        return try {
            val state: SNSSDKState = params.state
            sdkRepository.setState(state)
            Either.Right(Unit)
        } catch (e: Exception) {
            Either.Left(handleException(e))
        }
    }

    /**
     * As a data class, two Params with equal states compare equal.
     */
    data class Params(val state: SNSSDKState)

}
