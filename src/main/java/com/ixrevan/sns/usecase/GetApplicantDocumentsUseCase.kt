/*
 * Loads the current applicant's documents, sorts them, and may update SDK state along the way. The
 * applicant id comes from device storage. The applicant record is fetched through the base class's
 * repository, and the documents through ApplicantRepository, both with the same force flag. The
 * applicant record drives both the sort order and the state resolution. Any exception becomes
 * Either.Left through handleFailure.
 */
package com.ixrevan.sns.usecase

import com.ixrevan.sns.core.ServiceLocator
import com.ixrevan.sns.core.data.source.applicant.ApplicantRepository
import com.ixrevan.sns.core.data.model.Document
import com.ixrevan.sns.core.data.model.DocumentComparator
import com.ixrevan.sns.core.data.model.SdkStateResolver
import com.ixrevan.sns.core.device.storage.DeviceStorage
import com.ixrevan.sns.core.either.Either
import com.ixrevan.sns.core.repository.impl.SdkRepository
import com.ixrevan.sns.core.usecase2.SafeUseCase

internal class GetApplicantDocumentsUseCase(
    commonRepository: SdkRepository,
    private val applicantRepository: ApplicantRepository,
    private val settingsRepository: DeviceStorage,
) : SafeUseCase<GetApplicantDocumentsUseCase.Params, List<Document>>(commonRepository) {

    /**
     * Params for getting applicant's documents.
     */
    internal data class Params(val force: Boolean = false)

    override suspend fun execute(params: Params): Either<Exception, List<Document>> {

        return try {
            val applicantId = settingsRepository.getApplicantId()

            // The applicant is fetched before the documents because both DocumentComparator and
            // SdkStateResolver need it.
            val applicant = repository.getApplicantById(
                id = applicantId,
                force = params.force,
            )

            Either.Right(
                applicantRepository.getDocuments(
                    applicantId = applicantId,
                    force = params.force,
                ).sortedWith(DocumentComparator(applicant)).apply {
                    // apply returns the sorted list itself, so the Right still carries the sorted
                    // documents. State is set only when the resolver returns non-null; otherwise
                    // it is left untouched.
                    SdkStateResolver.resolve(applicant, this)?.let {
                        repository.setState(it)
                    }
                }
            )
        } catch (error: Exception) {
            // Failures in the id lookup, either fetch or setState all land here, so no partial
            // list is ever returned.
            Either.Left(handleFailure(error))
        }

    }

    constructor(serviceLocator: ServiceLocator) : this(
        commonRepository = serviceLocator.sdkRepository,
        applicantRepository = serviceLocator.applicantRepository,
        settingsRepository = serviceLocator.settingsRepository,
    )
}
