/*
 * Creates the reviewing view model through the saved-state factory API. The owner and optional
 * arguments go to the base factory, while create ignores the key, class and handle and returns a
 * new instance.
 */
package com.ixrevan.sns.presentation.screen.documents.reviewing

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner

class SNSReviewingDocumentsViewModelFactory(
    owner: SavedStateRegistryOwner,
    args: Bundle? = null,
) : AbstractSavedStateViewModelFactory(owner, args) {

    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        return SNSReviewingDocumentsViewModel() as T
    }
}
