/*
 * Builds SNSVerificationViewModel with a SavedStateHandle from the owner's saved-state registry,
 * seeded with args. It also passes new applicant use cases and a config loader, all built from the
 * service locator, along with the locator's gson.
 */
package com.ixrevan.sns.presentation.screen.verification

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import com.ixrevan.sns.core.ServiceLocator
import com.ixrevan.sns.core.usecase.AppConfigLoader
import com.ixrevan.sns.usecase.GetApplicantUseCase
import com.ixrevan.sns.usecase.LoadApplicantUseCase

class SNSVerificationViewModelFactory(owner: SavedStateRegistryOwner, private val serviceLocator: ServiceLocator, args: Bundle? = null) :
    AbstractSavedStateViewModelFactory(owner, args) {

    /**
     * key and modelClass are ignored. Every call returns a new SNSVerificationViewModel cast to T.
     */
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, state: SavedStateHandle): T = SNSVerificationViewModel(
        state,
        LoadApplicantUseCase(serviceLocator),
        GetApplicantUseCase(serviceLocator),
        AppConfigLoader(serviceLocator),
        serviceLocator.gson
    ) as T
}
