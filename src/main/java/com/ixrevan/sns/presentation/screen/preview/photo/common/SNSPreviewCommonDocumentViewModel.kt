/*
 * View model for the common-document preview. It adds no behaviour beyond logging and forwards all
 * of its dependencies to SNSPreviewPhotoDocumentViewModel, then starts preparation once on
 * construction.
 */
package com.ixrevan.sns.presentation.screen.preview.photo.common

import timber.log.Timber as Logger
import androidx.lifecycle.SavedStateHandle
import com.google.gson.Gson
import com.ixrevan.sns.usecase.UploadIdDocsUseCase
import com.ixrevan.sns.core.common.BitmapProcessor
import com.ixrevan.sns.core.repository.impl.SdkRepository
import com.ixrevan.sns.core.usecase.ApplicantUseCase
import com.ixrevan.sns.core.usecase.AppConfigLoader
import com.ixrevan.sns.core.usecase.LogExceptionUseCase
import com.ixrevan.sns.presentation.screen.preview.photo.SNSPreviewPhotoDocumentViewModel

/**
 * These parameters are declared in a different order from the base constructor, and the super call
 * reorders them. Callers should pass named arguments, as the factory does.
 */
internal class SNSPreviewCommonDocumentViewModel(
    getConfigUseCase: AppConfigLoader,
    getApplicantUseCase: ApplicantUseCase,
    savedStateHandle: SavedStateHandle,
    uploadDocumentImagesUseCase: UploadIdDocsUseCase,
    sendLogUseCase: LogExceptionUseCase,
    commonRepository: SdkRepository,
    gson: Gson,
    rotationDetector: BitmapProcessor,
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

    init {
        Logger.i("Preview Common Document is created")
        // This runs inside init, after the base class has received every dependency. Preparation
        // therefore happens once per view model instance, not each time a view attaches.
        prepare()
    }
}
