/*
 * Holds the shared state and loading flow for document preview screens, keeping config, applicant,
 * country and ID doc type in the SavedStateHandle so they survive process recreation. When an
 * error is dismissed and no country is known, it loads config, then the applicant, picks the doc
 * type and country, and calls onPreviewLoaded. That call descends through loadFormData and
 * openCamera to onCameraFallback, each an open hook a subclass can replace at any level. Results
 * reach the UI through LiveData: loading flags, the upload flag, one-shot actions and the finished
 * document.
 */
package com.ixrevan.sns.presentation.screen.preview

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ixrevan.sns.core.data.model.AppConfig
import com.ixrevan.sns.core.data.model.Applicant
import com.ixrevan.sns.core.data.model.Document
import com.ixrevan.sns.core.data.model.IdentityType
import com.ixrevan.sns.core.presentation.base.ActionLiveData
import com.ixrevan.sns.core.presentation.base.Resource
import com.ixrevan.sns.core.repository.impl.SdkRepository
import com.ixrevan.sns.core.usecase.AppConfigLoader
import com.ixrevan.sns.core.usecase.ApplicantUseCase
import com.ixrevan.sns.presentation.screen.base.SNSBaseViewModel
import kotlinx.coroutines.launch
import timber.log.Timber as Logger
import kotlin.reflect.KProperty

abstract internal class SNSBaseDocumentPreviewViewModel(
    protected val savedStateHandle: SavedStateHandle,
    private val getConfigUseCase: AppConfigLoader,
    protected val getApplicantUseCase: ApplicantUseCase,
    private val commonRepository: SdkRepository
) : SNSBaseViewModel() {

    /**
     * Keys for the values this class writes back into the SavedStateHandle.
     */
    companion object {
        private const val KEY_CONFIG = "KEY_CONFIG"
        private const val KEY_APPLICANT = "KEY_APPLICANT"
        private const val KEY_COUNTRY = "KEY_COUNTRY"
        private const val KEY_ID_DOC_TYPE = "KEY_ID_DOC_TYPE"
    }

    /**
     * Property delegate bound to one SavedStateHandle entry, so every assignment to a delegated
     * property is persisted at once.
     */
    class SavedStateProperty<T>(
        private val handle: SavedStateHandle,
        private val key: String,
        private val defaultValue: T? = null
    ) {

        @Suppress("UNCHECKED_CAST")
        operator fun getValue(thisRef: Any?, property: KProperty<*>): T {
            // A missing entry falls back to defaultValue; for example idDocType reads
            // IdentityType.other.value until something is assigned.
            return handle.get<T>(key) ?: defaultValue as T
        }

        operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
            handle[key] = value
        }

    }

    private val configProperty = SavedStateProperty<AppConfig>(savedStateHandle, KEY_CONFIG)
    /**
     * Read-only here: no property writes this key, so the document must already be in the handle.
     */
    private val documentProperty = SavedStateProperty<Document>(savedStateHandle, "ARGS_DOCUMENT")
    private val applicantProperty = SavedStateProperty<Applicant>(savedStateHandle, KEY_APPLICANT)
    /**
     * Defaults to an empty string, so onErrorDismissed treats a never-set country as missing and
     * reloads.
     */
    private val countryProperty = SavedStateProperty<String?>(savedStateHandle, KEY_COUNTRY, "")
    private val idDocTypeProperty = SavedStateProperty<String>(savedStateHandle, KEY_ID_DOC_TYPE, IdentityType.other.value)

    /**
     * One-shot action channels, observed through objectActionLiveData and booleanActionLiveData.
     */
    private val objectAction = ActionLiveData<Resource<Any>>()
    private val booleanAction = ActionLiveData<Resource<Boolean>>()

    protected val documentLoading: MutableLiveData<Boolean> = MutableLiveData()

    /** True once the step's capture is ready to be confirmed (the selfie preview shows its content then). */
    protected val mutableUploadSuccess: MutableLiveData<Boolean> = MutableLiveData()

    val uploadSuccess: LiveData<Boolean> get() = mutableUploadSuccess

    protected val applicantUseCase: ApplicantUseCase get() = getApplicantUseCase

    // Document Result
    private val previewDocumentLiveData: MutableLiveData<Resource<Document>> = MutableLiveData()

    /**
     * Each assignment goes through SavedStateProperty.setValue into the handle.
     */
    protected var config: AppConfig by configProperty
    protected var applicant: Applicant by applicantProperty
    protected val document: Document by documentProperty
    protected var country: String? by countryProperty
    protected var idDocType: String by idDocTypeProperty

    /**
     * Exposed as mutable, so code outside the class can also post to it.
     */
    val documentLiveDataPublic: MutableLiveData<Resource<Document>> get() = previewDocumentLiveData

    val loadingLiveData: LiveData<Boolean> get() = documentLoading

    val objectActionLiveData: LiveData<Resource<Any>> get() = objectAction

    val booleanActionLiveData: LiveData<Resource<Boolean>> get() = booleanAction

    // Walks the nested settings maps along the slash-separated path to the country value
    private suspend fun getGeoIpCountry(): String? {
        return try {
            // A null settings map ends the lookup with null, which the caller turns into its
            // fallback country.
            var settings: Map<*, *> = commonRepository.getIntegrationSettings() ?: return null
            // With no slash the path has one segment, so the loop below runs zero times and the
            // value is read straight from the top-level map.
            val path = "geoIpCountry".split('/')
            for (index in 0 until path.size - 1) {
                // Each intermediate segment must resolve to a nested map, or the lookup returns
                // null.
                settings = settings[path[index]] as? Map<*, *> ?: return null
            }
            settings[path.lastOrNull()] as? String
        } catch (ex: Exception) {
            null
        }
    }

    override fun onErrorDismissed() {
        super.onErrorDismissed()

        // Reloads only when no country is known; once a country is stored, dismissing an error
        // leaves the state as is.
        if (country.isNullOrEmpty()) {
            viewModelScope.launch {
                documentLoading.value = false
                mutableLoading.value = true
                // Steps run in order inside one coroutine: config, then applicant; a failure at
                // either goes to onError, which ends the chain and clears the loading flag.
                getConfigUseCase.run(AppConfigLoader.AppConfigParams()).fold(
                    ::onError,
                    {
                        config = it

                        getApplicantUseCase.run(ApplicantUseCase.Params(true)).fold(
                            ::onError,
                            {
                                applicant = it

                                // The first doc side for the document's type becomes idDocType; an
                                // empty list falls back to IdentityType.other.value.
                                val mainIdentityType = applicant.getDocSides(document.type).firstOrNull()

                                idDocType = mainIdentityType?.value ?: IdentityType.other.value
                                val applicantCountry = applicant.getCountry()
                                // Both branches store a non-null country before calling
                                // onPreviewLoaded.
                                if (applicantCountry != null) {
                                    country = applicantCountry
                                    mutableLoading.value = false
                                    onPreviewLoaded()
                                } else {
                                    // Without an applicant country, the GeoIP setting is tried,
                                    // and the fixed code is used if that is missing too.
                                    country = getGeoIpCountry() ?: "ATA"
                                    mutableLoading.value = false
                                    onPreviewLoaded()
                                }
                            }
                        )
                    }
                )
            }
        }
    }

    /**
     * Shared failure handler: logs, clears the loading flag and publishes the exception as an
     * error Resource.
     */
    protected fun onError(exc: Exception) {
        Logger.e(exc, "Exception while getting a data")
        mutableLoading.value = false
        mutableErrors.value = Resource(exc)
    }

    /**
     * Fires a payload-less event, wrapping a fresh Any() each time.
     */
    fun fireObjectAction() {
        objectAction.value = Resource(Any())
    }

    /**
     * Uses postValue, so it can be called off the main thread; observers get the value later on
     * the main thread.
     */
    fun postDocumentResult(document: Document) {
        previewDocumentLiveData.postValue(Resource(document))
    }

    fun postBooleanAction(isCancelled: Boolean) {
        booleanAction.value = Resource(isCancelled)
    }

    /**
     * Wrap 'block' with loading state, setting loading to true at the beginning,
     * running 'block, and then setting loading to false afterward.
     */
    protected fun runWithLoading(block: () -> Unit) {
        // The flags are posted before and after block, which runs synchronously on the calling
        // thread.
        mutableLoading.postValue(true)
        documentLoading.postValue(false)
        block()
        mutableLoading.postValue(false)
        documentLoading.postValue(true)
    }

    protected fun storeApplicant(applicant: Applicant) {
        this.applicant = applicant
    }

    /** The step is done: the document goes back to the host, which shows the documents list again. */
    protected fun completeDocument(document: Document) = postDocumentResult(document)

    /**
     * Sends the document read from saved state to the host through previewDocumentLiveData.
     */
    protected fun finishSubmit() = completeDocument(document)

    /** Config, applicant and country are loaded: the step fills its form or opens its camera. */
    open fun onPreviewLoaded() = loadFormData()

    /**
     * Default chain: loading the form just opens the camera for a first capture (retake false),
     * which by default ends in onCameraFallback.
     */
    protected open fun loadFormData() = openCamera(false)

    protected open fun openCamera(retake: Boolean) = onCameraFallback()

    protected fun showFallback() = onCameraFallback()

    /**
     * The empty hooks below are for subclasses; the base class does nothing on these events.
     */
    open fun onPreviewReset() {}

    open fun uploadVideoFallback(rotation: Int) {}

    open fun onCameraFallback() {}

    open fun onPickerRetry() {}

    open fun onRotationChanged(rotation: Int) {}

    open fun onContinueClicked() {}

}
