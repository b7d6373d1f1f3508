/*
 * Creates SNSEmailVerificationViewModel through the saved-state view model machinery. Its use
 * cases and repository are all built from the supplied ServiceLocator.
 */
package com.ixrevan.sns.presentation.screen.authVerification

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import com.ixrevan.sns.core.ServiceLocator
import com.ixrevan.sns.core.usecase.CountryResolver
import com.ixrevan.sns.usecase.RequestCodeUseCase

internal class SNSEmailVerificationViewModelFactory(
    owner: SavedStateRegistryOwner,
    private val serviceLocator: ServiceLocator,
    defaultArgs: Bundle? = null
) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {

    /**
     * key, modelClass and handle are ignored, so every request yields this one view model type
     * cast to T.
     */
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        return SNSEmailVerificationViewModel(
            requestCodeUseCase = RequestCodeUseCase(serviceLocator),
            commonRepository = serviceLocator.commonRepository,
            countriesUseCase = CountryResolver(serviceLocator)
        ) as T
    }
}
