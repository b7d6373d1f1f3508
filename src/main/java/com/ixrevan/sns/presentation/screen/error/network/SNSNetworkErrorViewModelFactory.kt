/*
 * Builds the network error view model through the saved-state factory API. create ignores the key,
 * model class and SavedStateHandle and returns a new SNSNetworkErrorViewModel each time.
 */
package com.ixrevan.sns.presentation.screen.error.network

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import com.ixrevan.sns.core.ServiceLocator

class SNSNetworkErrorViewModelFactory(
    owner: SavedStateRegistryOwner,
    private val serviceLocator: ServiceLocator,
    args: Bundle? = null,
) : AbstractSavedStateViewModelFactory(owner, args) {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T {
        // The cast to T is not checked here, so this factory must only be asked for
        // SNSNetworkErrorViewModel.
        return (SNSNetworkErrorViewModel() as T)
    }
}
