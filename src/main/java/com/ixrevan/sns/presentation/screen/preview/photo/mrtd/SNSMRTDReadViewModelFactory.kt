/*
 * Builds the view model for the MRTD read screen from a saved-state owner and the service
 * locator's repositories and logger, forwarding optional default arguments into the
 * SavedStateHandle.
 */
package com.ixrevan.sns.presentation.screen.preview.photo.mrtd

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import com.ixrevan.sns.core.ServiceLocator
import com.ixrevan.sns.usecase.ReadMrtdUseCase

class SNSMRTDReadViewModelFactory(
    owner: SavedStateRegistryOwner,
    private val serviceLocator: ServiceLocator,
    args: Bundle? = null
) : AbstractSavedStateViewModelFactory(owner, args) {

    /**
     * Every call wires a fresh ReadMrtdUseCase, and the cast to T assumes the requested class is
     * SNSMRTDReadViewModel.
     */
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, state: SavedStateHandle) =
        SNSMRTDReadViewModel(state, serviceLocator.mrtdRepository, ReadMrtdUseCase(serviceLocator.applicantRepository, serviceLocator.serviceLogger)) as T

}
