/*
 * Assembles SNSPreviewCommonDocumentViewModel from a ServiceLocator. The config, applicant, upload
 * and logging use cases are newly built on each create call. The repository, Gson and
 * BitmapProcessor are taken directly from the locator and shared.
 */
package com.ixrevan.sns.presentation.screen.preview.photo.common

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import com.ixrevan.sns.usecase.UploadIdDocsUseCase
import com.ixrevan.sns.core.ServiceLocator
import com.ixrevan.sns.core.usecase.ApplicantUseCase
import com.ixrevan.sns.core.usecase.AppConfigLoader
import com.ixrevan.sns.core.usecase.LogExceptionUseCase

internal class SNSPreviewCommonDocumentViewModelFactory(
    owner: SavedStateRegistryOwner,
    private val serviceLocator: ServiceLocator,
    args: Bundle? = null,
) : AbstractSavedStateViewModelFactory(owner, args) {

    /**
     * key and modelClass are ignored, and the result is always the common-document view model cast
     * to T.
     */
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, state: SavedStateHandle): T {
        // Named arguments keep each dependency matched to the right parameter even though the view
        // model's order differs from its base class.
        return SNSPreviewCommonDocumentViewModel(
            getConfigUseCase = AppConfigLoader(serviceLocator),
            getApplicantUseCase = ApplicantUseCase(serviceLocator),
            savedStateHandle = state,
            uploadDocumentImagesUseCase = UploadIdDocsUseCase(serviceLocator),
            sendLogUseCase = LogExceptionUseCase(serviceLocator),
            commonRepository = serviceLocator.commonRepository,
            gson = serviceLocator.gson,
            rotationDetector = serviceLocator.rotationDetector,
        ) as T
    }
}
