/*
 * Creates the submitting view model through the saved-state factory API. The owner and optional
 * arguments go to the base factory, while create ignores the key, class and handle and returns a
 * new instance.
 */
package com.ixrevan.sns.presentation.screen.documents.submitting

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner

class SNSSubmittingDocumentsViewModelFactory(
    owner: SavedStateRegistryOwner,
    args: Bundle? = null,
) : AbstractSavedStateViewModelFactory(owner, args) {

    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        return SNSSubmittingDocumentsViewModel() as T
    }
}
