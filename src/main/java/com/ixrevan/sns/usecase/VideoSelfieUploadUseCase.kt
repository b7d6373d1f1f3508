/*
 * Overrides the IdDocsLoader loading step to upload a video selfie file, sending its phrase as a
 * request header. The single upload result is returned as a one-element list.
 */
package com.ixrevan.sns.usecase

import com.ixrevan.sns.core.ServiceLocator
import com.ixrevan.sns.core.common.toHeaderValue
import com.ixrevan.sns.core.data.model.Applicant
import com.ixrevan.sns.core.data.model.Document
import com.ixrevan.sns.core.data.model.IdentityType
import com.ixrevan.sns.core.data.model.remote.RemoteIdDoc
import com.ixrevan.sns.core.data.source.applicant.ApplicantRepository
import com.ixrevan.sns.core.repository.impl.SdkRepository
import com.ixrevan.sns.core.device.storage.DeviceStorage
import java.io.File

internal class VideoSelfieUploadUseCase(
    commonRepository: SdkRepository,
    applicantRepository: ApplicantRepository,
    settingsRepository: DeviceStorage
) : IdDocsLoader<VideoSelfieUploadUseCase.Params>(commonRepository, applicantRepository, settingsRepository) {

    constructor(serviceLocator: ServiceLocator) : this(
        serviceLocator.sdkRepository,
        serviceLocator.applicantRepository,
        serviceLocator.deviceStorage
    )

    override suspend fun loadIdDocs(params: Params, applicant: Applicant, country: String): List<RemoteIdDoc> {
        val applicantId = settingsRepository.getApplicantId()
        // The first doc side of the document's type sets the identity type; when there are no
        // sides, the selfie value is used.
        val identityType = applicant.getDocSides(params.document.type).firstOrNull()?.value ?: IdentityType.selfie.value
        val headers = mapOf("X-Video-Selfie-Phrase" to params.phrase.toHeaderValue())

        return listOf(applicantRepository.uploadVideo(applicantId, country, params.file, identityType, headers = headers))
    }

    /**
     * Adds the video file and the spoken phrase to the document that the base Params already
     * carries.
     */
    class Params(document: Document, val file: File, val phrase: String) : IdDocsLoader.Params(document)
}
