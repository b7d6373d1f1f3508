/*
 * Builds SNSPreviewSelfieViewModel with a SavedStateHandle from
 * AbstractSavedStateViewModelFactory, which uses args as the handle's defaults.
 */
package com.ixrevan.sns.presentation.screen.preview.selfie

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import com.ixrevan.sns.core.ServiceLocator
import com.ixrevan.sns.core.usecase.AppConfigLoader
import com.ixrevan.sns.core.usecase.ApplicantUseCase
import com.ixrevan.sns.usecase.VideoSelfieUploadUseCase

internal class SNSPreviewSelfieViewModelFactory(
    owner: SavedStateRegistryOwner,
    private val serviceLocator: ServiceLocator,
    args: Bundle? = null
) : AbstractSavedStateViewModelFactory(owner, args) {

    /**
     * key and modelClass are not checked; every call returns an SNSPreviewSelfieViewModel cast to
     * T.
     */
    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T {
        // Fresh use case instances are built from serviceLocator on each create call, while
        // sdkRepository is taken from the locator as is.
        val getApplicantUseCase = ApplicantUseCase(serviceLocator)
        val getConfigUseCase = AppConfigLoader(serviceLocator)
        val uploadSelfieUseCase = VideoSelfieUploadUseCase(serviceLocator)
        @Suppress("UNCHECKED_CAST")
        return SNSPreviewSelfieViewModel(
            handle,
            getConfigUseCase,
            getApplicantUseCase,
            serviceLocator.sdkRepository,
            uploadSelfieUseCase
        ) as T
    }
}
