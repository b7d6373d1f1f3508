/*
 * Creates the video selfie view model with a file loader bound to the shared ServiceLocator. The
 * key, saved state and requested class are not read, and the result is cast to T unchecked.
 */
package com.ixrevan.sns.camera.video.presentation

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import com.ixrevan.sns.core.ServiceLocator
import com.ixrevan.sns.core.usecase.FileByNameLoader

/**
 * Фабрика для создания SNSVideoSelfieViewModel с future SavedStateHandler
 */
internal class SNSVideoSelfieViewModelFactory(
    owner: SavedStateRegistryOwner,
    private val serviceLocator: ServiceLocator,
    args: Bundle? = null
) : AbstractSavedStateViewModelFactory(owner, args) {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, state: SavedStateHandle): T {
        // Each call builds a new loader, so two view models never share one.
        return SNSVideoSelfieViewModel(
            FileByNameLoader(serviceLocator)
        ) as T
    }
}
