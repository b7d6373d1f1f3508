/*
 * Wraps the applicant-info Flow for the session's access token in an Either, turning exceptions
 * into Either.Left through handleFailure.
 */
package com.ixrevan.sns.usecase

import com.ixrevan.sns.core.ServiceLocator
import com.ixrevan.sns.core.data.source.applicant.ApplicantRepository
import com.ixrevan.sns.core.repository.impl.SdkRepository
import com.ixrevan.sns.core.either.Either
import com.ixrevan.sns.core.usecase2.SafeUseCase
import kotlinx.coroutines.flow.Flow

internal class GetApplicantUseCase(
    commonRepository: SdkRepository,
    private val applicantRepository: ApplicantRepository,
    private val accessToken: String,
) : SafeUseCase<GetApplicantUseCase.GetApplicantParams, Flow<String>>(commonRepository) {

    /**
     * Empty params.
     */
    internal class GetApplicantParams

    /**
     * Only exceptions thrown while obtaining the Flow are caught here. Errors raised later, while
     * a caller collects it, are not wrapped by this try.
     */
    override suspend fun execute(params: GetApplicantParams): Either<Exception, Flow<String>> = try {
        Either.Right(
            applicantRepository.getApplicantInfo(
                token = accessToken,
            )
        )
    } catch (error: Exception) {
        Either.Left(handleFailure(error))
    }

    /**
     * The access token is copied once at construction, so a token that changes later in the
     * session is not seen by this instance.
     */
    constructor(serviceLocator: ServiceLocator) : this(
        commonRepository = serviceLocator.sdkRepository,
        applicantRepository = serviceLocator.applicantRepository,
        accessToken = serviceLocator.session.accessToken,
    )
}
