package com.ixrevan.sns.presentation.screen.preview.photo.common

import logging.log.Logger
import androidx.lifecycle.SavedStateHandle
import com.google.gson.Gson
import com.ixrevan.sns.domain.UploadDocumentImagesUseCase
import com.ixrevan.sns.core.common.RotationDetector
import com.ixrevan.sns.core.repository.source.common.CommonRepository
import com.ixrevan.sns.core.domain.GetApplicantUseCase
import com.ixrevan.sns.core.domain.GetConfigUseCase
import com.ixrevan.sns.core.domain.SendLogUseCase
import com.ixrevan.sns.presentation.screen.preview.photo.SNSPreviewPhotoDocumentViewModel

/**
 * Adds no behaviour of its own; it only forwards its dependencies in the order the photo preview
 * base class expects.
 */
internal class SNSPreviewCommonDocumentViewModel(
    getConfigUseCase: GetConfigUseCase,
    getApplicantUseCase: GetApplicantUseCase,
    savedStateHandle: SavedStateHandle,
    uploadDocumentImagesUseCase: UploadDocumentImagesUseCase,
    sendLogUseCase: SendLogUseCase,
    commonRepository: CommonRepository,
    gson: Gson,
    rotationDetector: RotationDetector,
) : SNSPreviewPhotoDocumentViewModel(
    getConfigUseCase,
    getApplicantUseCase,
    savedStateHandle,
    commonRepository,
    uploadDocumentImagesUseCase,
    sendLogUseCase,
    gson,
    rotationDetector,
) {

    /**
     * prepare runs in init so loading starts once per view model, not on every view recreation;
     * the logger line marks each fresh instance.
     */
    init {
        Logger.i("Preview Common Document is created")
        prepare()
    }
}
