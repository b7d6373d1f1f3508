/*
 * Runs the identity-document photo preview on top of the shared photo preview view model, and
 * decides whether the user picks a document type through a selector or whether the type is chosen
 * automatically. hasNoSelector on the applicant JSON makes that choice. In the automatic case, the
 * type and whether a back side is needed come from the per-country map in that JSON and its
 * "doubleSided" flags. Otherwise a SelectorRequest goes out through selectorRequests, and the
 * answer returns through selectCountryAndDocType, which refreshes the documents.
 */
package com.ixrevan.sns.presentation.screen.preview.photo.identity

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.google.gson.Gson
import com.ixrevan.sns.core.common.BitmapProcessor
import com.ixrevan.sns.core.data.model.ApiResult
import com.ixrevan.sns.core.data.model.Applicant
import com.ixrevan.sns.core.data.model.DocumentPickerResult
import com.ixrevan.sns.core.data.model.DocumentType
import com.ixrevan.sns.core.data.model.IdentitySide
import com.ixrevan.sns.core.data.model.hasNoSelector
import com.ixrevan.sns.core.data.model.toFieldsMap
import com.ixrevan.sns.core.presentation.base.Resource
import com.ixrevan.sns.core.repository.impl.SdkRepository
import com.ixrevan.sns.core.usecase.AppConfigLoader
import com.ixrevan.sns.core.usecase.ApplicantUseCase
import com.ixrevan.sns.core.usecase.LogExceptionUseCase
import com.ixrevan.sns.presentation.screen.preview.photo.SNSPreviewPhotoDocumentViewModel
import com.ixrevan.sns.usecase.UploadIdDocsUseCase
import timber.log.Timber

internal class SNSPreviewIdentityDocumentViewModel(
    getConfigUseCase: AppConfigLoader,
    getApplicantUseCase: ApplicantUseCase,
    savedStateHandle: SavedStateHandle,
    uploadDocumentImagesUseCase: UploadIdDocsUseCase,
    sendLogUseCase: LogExceptionUseCase,
    commonRepository: SdkRepository,
    private val gson: Gson,
    rotationDetector: BitmapProcessor
) : SNSPreviewPhotoDocumentViewModel(
    getConfigUseCase,
    getApplicantUseCase,
    savedStateHandle,
    commonRepository,
    uploadDocumentImagesUseCase,
    sendLogUseCase,
    gson,
    rotationDetector
) {

    data class SelectorRequest(val applicant: Applicant, val documentType: String)

    /**
     * The screen observes this; each value asks it to show the selector for the given applicant
     * and selected document type.
     */
    val selectorRequests = MutableLiveData<Resource<SelectorRequest>>()

    init {
        loadInitialState()
    }

    private fun shouldSkipSelector(): Boolean {
        return hasNoSelector(applicantJson, gson, selectedDocument.type.value)
    }

    // Identity doc types of the selected document, narrowed to the ones configured for the country if any match
    private fun getAvailableDocTypes(): List<String> {
        val identityTypes = applicant.getDocSides(DocumentType(selectedDocument.type.value))
        val availableTypes = identityTypes.map { it.value }
        // If there is no country code, or no map under it in the applicant JSON, the side-derived
        // types are returned unfiltered.
        val byCountry = (applicantJson.toFieldsMap(gson)?.get(countryCode) as? Map<*, *>) ?: return availableTypes
        val availableKeys = byCountry.keys.filterIsInstance<String>()
        val intersection = availableKeys.intersect(availableTypes)
        // Example: types [ID_CARD, PASSPORT] with country keys {PASSPORT, DRIVERS} give
        // [PASSPORT]; with no overlap the full list is kept rather than an empty one.
        return intersection.ifEmpty { availableTypes }.toList()
    }

    private fun postSelectorRequest() {
        selectorRequests.postValue(
            Resource(SelectorRequest(applicant, selectedDocument.type.value))
        )
    }

    override fun onError(error: ApiResult) {
        Timber.d("Preview photo error handling... $error")
        // Exception failures close the screen as cancelled; every other error goes to the base
        // handling.
        if (error is ApiResult.ExceptionFailure) {
            finishWithCode(Activity.RESULT_CANCELED)
        } else {
            super.onError(error)
        }
    }

    override fun onDocumentPicked(result: DocumentPickerResult?) {
        // When nothing was picked and the selector is in use, documents are emptied and the side
        // reset to front before the selector is requested again.
        if (result == null && !shouldSkipSelector()) {
            val docs = documents.toMutableList()
            docs.clear()
            documents = docs
            side = IdentitySide.Front
            postSelectorRequest()
        } else {
            super.onDocumentPicked(result)
        }
    }

    override fun onHasBackChanged(hasBack: Boolean) {
        if (shouldSkipSelector()) {
            val countryStr = countryCode
            val byCountry = countryStr?.let { applicantJson.toFieldsMap(gson)?.get(it) } as? Map<*, *>
            // Takes the first available type whose doubleSided flag equals hasBack and retags
            // every document with it; a type without a boolean flag never matches, leaving docType
            // unchanged.
            for (docType in getAvailableDocTypes()) {
                val doubleSided = (byCountry?.get(docType) as? Map<*, *>)
                    ?.get("doubleSided") as? Boolean
                if (doubleSided == hasBack) {
                    this.docType = docType
                    val docs = documents.map { it.copy(type = this.docType) }
                    documents = docs.toMutableList()
                    break
                }
            }
        }
        // The base handling runs in both modes, after any retagging.
        super.onHasBackChanged(hasBack)
    }

    override fun onPrepareSides() {
        val countryStr = countryCode
        val byCountry = countryStr?.let { applicantJson.toFieldsMap(gson)?.get(it) } as? Map<*, *>

        // Without the selector, hasBack is known only if all available types agree: flags [true,
        // true] give true, while [true, false] or [true, null] give null.
        val hasBack = if (shouldSkipSelector()) {
            getAvailableDocTypes()
                .map { (byCountry?.get(it) as? Map<*, *>)?.get("doubleSided") as? Boolean }
                .toSet()
                .takeIf { it.size == 1 }
                ?.first()
        } else {
            (byCountry?.get(docType) as? Map<*, *>)?.get("doubleSided") as? Boolean
        }

        // A known flag goes through onHasBackChanged, which ends in the base handler; an unknown
        // one falls back to the base onPrepareSides.
        hasBack?.let { onHasBackChanged(it) } ?: super.onPrepareSides()
    }

    override fun onDocumentsReady() {
        if (shouldSkipSelector()) {
            Timber.d("Should skip selector")
            // first() throws on an empty list, so at least one available type is required here.
            val docType = getAvailableDocTypes().first()
            val country = countryCode
            if (country == null) {
                postError(IllegalStateException("Country is null"))
            } else {
                selectCountryAndDocType(country, docType)
            }
        } else {
            Timber.d("Use selector")
            postSelectorRequest()
        }
    }

    /**
     * Shared by the selector's answer and the automatic path; both values must be set before
     * updateDocuments(false) reads them.
     */
    fun selectCountryAndDocType(countryKey: String, idDocType: String) {
        countryCode = countryKey
        docType = idDocType

        updateDocuments(false)
    }

    /**
     * In no-selector mode the photo state carries a null docType.
     */
    override fun buildPhotoState(retake: Boolean): PhotoDocumentState {
        return PhotoDocumentState(
            applicant = applicant,
            document = selectedDocument,
            side = side,
            false,
            docType = if (shouldSkipSelector()) null else docType,
            retake = retake
        )
    }

    /**
     * In no-selector mode the lookup order is "<key>_noSelector", then the key, then
     * "default_noSelector", then "default". "default" is returned even when the map lacks it.
     * Example: "front" with a map holding only "front" returns "front".
     */
    override fun resolveSourceKey(map: Map<String, String>?, sourceKey: String): String =
        when {
            shouldSkipSelector() -> {
                val sourceKeyNoSelector = "${sourceKey}_noSelector"
                when {
                    map?.get(sourceKeyNoSelector) != null -> sourceKeyNoSelector
                    map?.get(sourceKey) != null -> sourceKey
                    else -> if (map?.get("default_noSelector") != null) "default_noSelector" else "default"
                }
            }
            else -> super.resolveSourceKey(map, sourceKey)
        }

}
