/*
 * Builds the view model for checking a verification code, giving it a CheckCodeUseCase and a
 * RequestCodeUseCase that share one service locator.
 */
package com.ixrevan.sns.presentation.screen.authVerification

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import com.ixrevan.sns.core.ServiceLocator
import com.ixrevan.sns.usecase.CheckCodeUseCase
import com.ixrevan.sns.usecase.RequestCodeUseCase

internal class SNSCheckCodeViewModelFactory(
    owner: SavedStateRegistryOwner,
    private val serviceLocator: ServiceLocator,
    args: Bundle? = null
) : AbstractSavedStateViewModelFactory(owner, args) {
    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T {
        // The key, modelClass and saved-state handle are all ignored, so each call builds
        // SNSCheckVerificationCodeViewModel whatever class was asked for, and the cast to T is
        // unchecked.
        @Suppress("UNCHECKED_CAST")
        return SNSCheckVerificationCodeViewModel(
            CheckCodeUseCase(serviceLocator),
            RequestCodeUseCase(serviceLocator)
        ) as T
    }
}
