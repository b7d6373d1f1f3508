/*
 * Builds the photo document picker view model from values saved under fixed keys in the
 * SavedStateHandle. It pairs them with use cases created over the shared ServiceLocator and its
 * Gson instance. The requested modelClass is never checked, and the result is cast to T unchecked.
 */
package com.ixrevan.sns.camera.photo.presentation

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import com.ixrevan.sns.core.ServiceLocator
import com.ixrevan.sns.core.data.model.Applicant
import com.ixrevan.sns.core.data.model.DocumentType
import com.ixrevan.sns.core.data.model.IdentitySide
import com.ixrevan.sns.core.usecase.AppConfigLoader
import com.ixrevan.sns.core.usecase.ImageFileSaver
import com.ixrevan.sns.core.usecase.LogExceptionUseCase

/**
 * Фабрика для создания SNSPhotoDocumentPickerViewModel с future SavedStateHandler
 */
internal class SNSPhotoDocumentPickerViewModelFactory(
    owner: SavedStateRegistryOwner,
    private val serviceLocator: ServiceLocator,
    args: Bundle? = null
) : AbstractSavedStateViewModelFactory(owner, args) {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, state: SavedStateHandle): T {
        // The cast throws when nothing is stored under this key, so the launching screen must
        // always supply an applicant.
        val applicant = state.get<Applicant>("EXTRA_APPLICANT") as Applicant
        val documentType = DocumentType.fromString(state["EXTRA_DOCUMENT_TYPE"])
        // Unlike the document type and side, this value is passed on as a raw nullable string
        // without parsing.
        val onlyIdDoc = state.get<String>("EXTRA_ONLY_ID_DOC")
        val documentSide = IdentitySide.fromString(state["EXTRA_DOCUMENT_SIDE"])

        return SNSPhotoDocumentPickerViewModel(
            applicant,
            documentType,
            onlyIdDoc,
            documentSide,
            ImageFileSaver(serviceLocator),
            LogExceptionUseCase(serviceLocator),
            AppConfigLoader(serviceLocator),
            serviceLocator.gson,
        ) as T
    }
}
