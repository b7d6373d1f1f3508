/*
 * Uploads the files chosen for an ID document by plugging an upload step into IdDocsLoader. The
 * base loader supplies the applicant and a country string to loadIdDocs. This class then sends
 * each picked result as its own upload and returns the remote documents the server reports.
 */
package com.ixrevan.sns.usecase

import com.ixrevan.sns.core.ServiceLocator
import com.ixrevan.sns.core.data.source.applicant.ApplicantRepository
import com.ixrevan.sns.core.repository.impl.SdkRepository
import com.ixrevan.sns.core.device.storage.DeviceStorage
import com.ixrevan.sns.core.data.model.Applicant
import com.ixrevan.sns.core.data.model.Document
import com.ixrevan.sns.core.data.model.DocumentPickerResult
import com.ixrevan.sns.core.data.model.remote.RemoteIdDoc

internal class UploadIdDocsUseCase(
    commonRepository: SdkRepository,
    applicantRepository: ApplicantRepository,
    settingsRepository: DeviceStorage
) :
    IdDocsLoader<UploadIdDocsUseCase.IdDocParams>(commonRepository, applicantRepository, settingsRepository) {

    constructor(serviceLocator: ServiceLocator) : this(
        serviceLocator.commonRepository, serviceLocator.applicantRepository, serviceLocator.settingsRepository
    )

    /**
     * Adds the picked files to the loader's document and country parameters.
     */
    class IdDocParams(
        document: Document,
        country: String?,
        val results: List<DocumentPickerResult>
    ) : IdDocsLoader.Params(document, country)

    /**
     * The uploads run one after another, in the order of results, so the returned list matches
     * that order. An empty results list makes no calls and returns an empty list. A result with a
     * null rawFile throws at the !! operator.
     */
    override suspend fun loadIdDocs(
        params: IdDocParams, applicant: Applicant, country: String
    ): List<RemoteIdDoc> = params.results.map { result ->
        applicantRepository.uploadIdDoc(
            applicant.id, country, result.rawFile!!, result.typeName, result.sideType, type = params.document.type
        )
    }

}
