/*
 * Loads the current applicant and their documents, and keeps the stored locale and SDK state in
 * step with them. The applicant ID from device storage drives both fetches, and `params.force` is
 * passed to each. If the applicant's language differs from the device locale, the server copy is
 * updated. Documents are then sorted and patched, and the review may be re-read. The derived SDK
 * state is saved before the pair is returned. Any exception goes through `handleFailure` and is
 * returned as `Either.Left` instead of being thrown.
 */
package com.ixrevan.sns.usecase

import com.ixrevan.sns.core.ServiceLocator
import com.ixrevan.sns.core.data.model.Applicant
import com.ixrevan.sns.core.data.model.Document
import com.ixrevan.sns.core.data.model.DocumentComparator
import com.ixrevan.sns.core.data.model.ReviewStatusType
import com.ixrevan.sns.core.data.model.calculateSdkState
import com.ixrevan.sns.core.either.Either
import com.ixrevan.sns.core.usecase2.SafeUseCase
import com.ixrevan.sns.core.data.source.applicant.ApplicantRepository
import com.ixrevan.sns.core.repository.impl.SdkRepository
import com.ixrevan.sns.core.device.storage.DeviceStorage

internal class LoadApplicantUseCase(
    commonRepository: SdkRepository,
    private val applicantRepository: ApplicantRepository,
    private val settingsRepository: DeviceStorage
) : SafeUseCase<LoadApplicantUseCase.Params, Pair<Applicant, List<Document>>>(commonRepository) {

    constructor(serviceLocator: ServiceLocator) : this(
        commonRepository = serviceLocator.sdkRepository,
        applicantRepository = serviceLocator.applicantRepository,
        settingsRepository = serviceLocator.deviceStorage,
    )

    data class Params(val force: Boolean = false)

    override suspend fun execute(params: Params): Either<Exception, Pair<Applicant, List<Document>>> {
        val applicant: Applicant
        val docs: List<Document>
        try {
            val applicantId = settingsRepository.getApplicantId()
            applicant = repository.getApplicantById(applicantId, params.force)
            val lang = repository.getLocale().language
            // The comparison ignores case, so "EN" and "en" count as equal and trigger no update.
            if (!applicant.lang.equals(lang, true)) {
                repository.setApplicantLanguage(applicant.id, lang)
            }
            docs = applicantRepository.getIdDocs(applicantId, params.force)
            // Rejected identity documents without a review comment take the applicant's review comment
            val sortedDocs = docs.sortedWith(DocumentComparator(applicant)).map {
                if (it.type.isIdentity && it.isRejected && it.review?.comment.isNullOrEmpty()) {
                    // If the applicant has no moderation comment, the document's comment stays
                    // null. A document whose result is null keeps a null result.
                    it.copy(result = it.result?.copy(review = it.result?.review?.copy(comment = applicant.review?.result?.moderationComment)))
                } else it
            }
            // `all` is true on an empty list, so an applicant still in `Init` with no documents
            // also gets its review re-read.
            if (applicant.review.status == ReviewStatusType.Init && sortedDocs.all { it.isSubmitted }) {
                applicant.review = applicantRepository.getReview(applicantId)
            }
            // State is written only when `calculateSdkState` returns non-null; otherwise the
            // stored state is left alone.
            calculateSdkState(applicant, sortedDocs)?.let { repository.setState(it) }
            return Either.Right(Pair(applicant, sortedDocs))
        } catch (e: Exception) {
            return Either.Left(handleFailure(e))
        }
    }
}
