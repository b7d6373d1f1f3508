package com.ixrevan.sns.presentation.screen.preview.photo.common

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import com.ixrevan.sns.domain.UploadDocumentImagesUseCase
import com.ixrevan.sns.core.ServiceLocator
import com.ixrevan.sns.core.domain.GetApplicantUseCase
import com.ixrevan.sns.core.domain.GetConfigUseCase
import com.ixrevan.sns.core.domain.SendLogUseCase

/**
 * Every create call makes new use case instances over the shared service locator, so none are
 * reused between view models.
 */
internal class SNSPreviewCommonDocumentViewModelFactory(
    owner: SavedStateRegistryOwner,
    private val serviceLocator: ServiceLocator,
    args: Bundle? = null,
) : AbstractSavedStateViewModelFactory(owner, args) {

    /**
     * The unchecked cast means any requested class gets the common document view model.
     */
    override fun <T : ViewModel?> create(key: String, modelClass: Class<T>, state: SavedStateHandle): T {
        return SNSPreviewCommonDocumentViewModel(
            getConfigUseCase = GetConfigUseCase(serviceLocator),
            getApplicantUseCase = GetApplicantUseCase(serviceLocator),
            savedStateHandle = state,
            uploadDocumentImagesUseCase = UploadDocumentImagesUseCase(serviceLocator),
            sendLogUseCase = SendLogUseCase(serviceLocator),
            commonRepository = serviceLocator.commonRepository,
            gson = serviceLocator.gson,
            rotationDetector = serviceLocator.rotationDetector,
        ) as T
    }
}
