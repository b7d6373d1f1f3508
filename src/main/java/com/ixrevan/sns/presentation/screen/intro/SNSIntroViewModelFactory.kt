/*
 * Builds the intro screen's view model through the saved-state factory, with the fragment's
 * arguments as default state. create ignores the key, requested class and SavedStateHandle and
 * always returns a new SNSIntroViewModel cast to T.
 */
package com.ixrevan.sns.presentation.screen.intro

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import com.ixrevan.sns.core.ServiceLocator

internal class SNSIntroViewModelFactory(
    owner: SavedStateRegistryOwner,
    private val serviceLocator: ServiceLocator,
    args: Bundle? = null
) : AbstractSavedStateViewModelFactory(owner, args) {

    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {

        // The cast is unchecked, so asking for any class other than SNSIntroViewModel fails when
        // the caller uses the result.
        @Suppress("UNCHECKED_CAST")
        return SNSIntroViewModel() as T
    }
}
