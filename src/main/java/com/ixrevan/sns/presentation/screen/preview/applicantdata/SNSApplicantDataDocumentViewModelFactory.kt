/*
 * Builds the applicant-data preview view model from a ServiceLocator. It passes along the
 * SavedStateHandle that AbstractSavedStateViewModelFactory supplies for the given owner and
 * default args.
 */
package com.ixrevan.sns.presentation.screen.preview.applicantdata

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import com.ixrevan.sns.core.ServiceLocator
import com.ixrevan.sns.core.usecase.ApplicantUseCase
import com.ixrevan.sns.core.usecase.AppConfigLoader
import com.ixrevan.sns.usecase.UpdateApplicantUseCase

internal class SNSApplicantDataDocumentViewModelFactory(
    owner: SavedStateRegistryOwner,
    private val serviceLocator: ServiceLocator,
    args: Bundle? = null,
) : AbstractSavedStateViewModelFactory(owner, args) {

    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, state: SavedStateHandle): T {
        // Every call creates new use-case objects around the same serviceLocator. The key and
        // modelClass are not consulted, so this view model is returned cast to T whatever class is
        // asked for.
        return SNSApplicantDataDocumentViewModel(
            state,
            AppConfigLoader(serviceLocator),
            ApplicantUseCase(serviceLocator),
            serviceLocator.commonRepository,
            UpdateApplicantUseCase(serviceLocator),
        ) as T
    }
}
