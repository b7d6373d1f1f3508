/*
 * Builds SNSPreviewIdentityDocumentViewModel for a SavedStateRegistryOwner. It joins the
 * SavedStateHandle supplied by AbstractSavedStateViewModelFactory with use cases and shared
 * objects from the ServiceLocator.
 */
package com.ixrevan.sns.presentation.screen.preview.photo.identity

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import com.ixrevan.sns.core.ServiceLocator
import com.ixrevan.sns.core.usecase.AppConfigLoader
import com.ixrevan.sns.core.usecase.ApplicantUseCase
import com.ixrevan.sns.core.usecase.LogExceptionUseCase
import com.ixrevan.sns.usecase.UploadIdDocsUseCase

class SNSPreviewIdentityDocumentViewModelFactory(
    owner: SavedStateRegistryOwner,
    private val serviceLocator: ServiceLocator,
    args: Bundle? = null
) : AbstractSavedStateViewModelFactory(owner, args) {

    /**
     * key and modelClass are ignored, so the result is always the identity preview view model,
     * unchecked-cast to T. The factory must only be asked for that class. Each call creates new
     * use case instances.
     */
    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        state: SavedStateHandle
    ): T {
        return SNSPreviewIdentityDocumentViewModel(
            AppConfigLoader(serviceLocator),
            ApplicantUseCase(serviceLocator),
            state,
            UploadIdDocsUseCase(serviceLocator),
            LogExceptionUseCase(serviceLocator),
            serviceLocator.commonRepository,
            serviceLocator.gson,
            serviceLocator.rotationDetector
        ) as T
    }

}
