/*
 * Loads the app configuration for one flow from the SDK repository, returning Either.Right on
 * success and turning any exception into Either.Left through handleFailure.
 */
package com.ixrevan.sns.core.usecase

import com.ixrevan.sns.core.ServiceLocator
import com.ixrevan.sns.core.data.model.AppConfig
import com.ixrevan.sns.core.repository.impl.SdkRepository
import com.ixrevan.sns.core.usecase2.SafeUseCase
import com.ixrevan.sns.core.either.Either

class AppConfigLoader(
    commonRepository: SdkRepository,
    private val flowName: String?,
) : SafeUseCase<AppConfigLoader.AppConfigParams, AppConfig>(commonRepository) {

    /**
     * Reads the repository and the session's flow name, which may be null, from the service
     * locator.
     */
    constructor(serviceLocator: ServiceLocator) : this(serviceLocator.commonRepository, serviceLocator.session.flowName)

    override suspend fun doWork(params: AppConfigParams): Either<Exception, AppConfig> {
        return try {
            Either.Right(repository.getConfig(flowName))
        } catch (e: Exception) {
            Either.Left(handleFailure(e))
        }
    }

    class AppConfigParams()
}
