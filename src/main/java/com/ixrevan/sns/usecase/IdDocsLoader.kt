/*
 * Builds a list of remote id docs for the current applicant. It looks up the stored applicant id,
 * fetches the applicant and their documents, and settles on a country. It then preloads the ids of
 * the matching document and hands off to a subclass's loadIdDocs. Any exception along the way is
 * returned as Either.Left.
 */
package com.ixrevan.sns.usecase

import com.ixrevan.sns.core.data.source.applicant.ApplicantRepository
import com.ixrevan.sns.core.device.storage.DeviceStorage
import com.ixrevan.sns.core.data.model.Applicant
import com.ixrevan.sns.core.data.model.Document
import com.ixrevan.sns.core.data.model.remote.RemoteIdDoc
import com.ixrevan.sns.core.either.Either
import com.ixrevan.sns.core.repository.impl.SdkRepository
import com.ixrevan.sns.core.usecase2.SafeUseCase

internal abstract class IdDocsLoader<P: IdDocsLoader.Params>(
    commonRepository: SdkRepository,
    protected val applicantRepository: ApplicantRepository,
    protected val settingsRepository: DeviceStorage,
): SafeUseCase<P, List<RemoteIdDoc>>(commonRepository) {

    /**
     * The document's type picks which applicant document gets its ids preloaded; a null country
     * means execute derives one.
     */
    internal abstract class Params(
        val document: Document,
        val country: String? = null,
    )

    override suspend fun execute(params: P): Either<Exception, List<RemoteIdDoc>> {
        return try {
            val applicantId = settingsRepository.getApplicantId()
            val applicant = repository.getApplicantById(applicantId)
            val documents = applicantRepository.getDocuments(applicantId, true)
            // Precedence is param, then the first document with a non-empty country, then the
            // applicant's country, then "ATA"; e.g. null param with documents [null, "DEU"] gives
            // "DEU".
            val country = params.country ?: documents.firstOrNull { !it.country.isNullOrEmpty() }?.country ?: applicant.getCountry() ?: "ATA"

            // Load the id docs of the document with the requested type, only when the applicant has an id
            documents.firstOrNull { it.type == params.document.type }?.let { doc ->
                doc.result?.ids?.forEach {
                    applicant.id?.takeIf { id -> id.isNotEmpty() }?.let { applicantId -> applicantRepository.loadIdDoc(applicantId, it) }
                }
            }

            Either.Right(loadIdDocs(params, applicant, country))
        } catch (e: Exception) {
            // A failure in the preload loop or in loadIdDocs yields Left, so no partial list is
            // returned.
            Either.Left(handleFailure(e))
        }
    }

    abstract suspend fun loadIdDocs(params: P, applicant: Applicant, country: String): List<RemoteIdDoc>

}
