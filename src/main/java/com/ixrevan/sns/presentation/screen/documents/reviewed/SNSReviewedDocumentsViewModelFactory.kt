/*
 * Builds SNSReviewedDocumentsViewModel for the reviewed-documents fragment and passes the owner
 * and bundle to the saved-state base factory. create ignores the key, class and handle and returns
 * a new instance on every call.
 */
package com.ixrevan.sns.presentation.screen.documents.reviewed

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner

internal class SNSReviewedDocumentsViewModelFactory(owner: SavedStateRegistryOwner, bundle: Bundle? = null) :
    AbstractSavedStateViewModelFactory(owner, bundle) {

    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        return SNSReviewedDocumentsViewModel() as T
    }
}
