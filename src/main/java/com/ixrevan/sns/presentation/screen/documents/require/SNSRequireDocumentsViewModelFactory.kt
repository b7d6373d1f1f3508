/*
 * Builds SNSRequireDocumentsViewModel for the fragment's viewModels delegate, creating its log and
 * agreement use cases from the given ServiceLocator.
 */
package com.ixrevan.sns.presentation.screen.documents.require

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import com.ixrevan.sns.core.ServiceLocator
import com.ixrevan.sns.core.usecase.LogExceptionUseCase
import com.ixrevan.sns.core.usecase.SendAgreementUseCase

internal class SNSRequireDocumentsViewModelFactory(
    owner: SavedStateRegistryOwner,
    private val serviceLocator: ServiceLocator,
    defaultArgs: Bundle? = null,
) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle,
    ): T {
        // key, modelClass and handle are ignored, and the unchecked cast produces a usable T only
        // when modelClass is this view model type.
        return SNSRequireDocumentsViewModel(
            sendLogUseCase = LogExceptionUseCase(serviceLocator),
            sendAgreementUseCase = SendAgreementUseCase(serviceLocator),
        ) as T
    }
}
