/*
 * A view model for previewing a recorded selfie video that keeps the recorded file and its phrase
 * in the SavedStateHandle, so they survive process recreation, and uploads them on request.
 * saveFileAndPhrase stores a capture result. uploadVideoFallback then reads the file and phrase
 * back and launches the upload, sending a failure to handleUploadError and a success to
 * handleUploadSuccess. If saveFileAndPhrase has not stored both values first, the upload path
 * calls openCamera(true) instead. onHandleLiveness clears the phrase and branches on the
 * FaceDetectionInfo kind, and the action LiveData emits VideoParams when the video selfie should
 * be shown.
 */
package com.ixrevan.sns.presentation.screen.preview.selfie

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ixrevan.sns.core.data.model.Document
import com.ixrevan.sns.core.data.model.FaceDetectionInfo
import com.ixrevan.sns.core.data.model.VideoRequiredType
import com.ixrevan.sns.core.presentation.base.ActionLiveData
import com.ixrevan.sns.core.presentation.base.Resource
import com.ixrevan.sns.core.repository.impl.SdkRepository
import com.ixrevan.sns.core.usecase.AppConfigLoader
import com.ixrevan.sns.core.usecase.ApplicantUseCase
import com.ixrevan.sns.presentation.screen.preview.SNSBaseDocumentPreviewViewModel
import com.ixrevan.sns.usecase.VideoSelfieUploadUseCase
import timber.log.Timber as Logger
import kotlinx.coroutines.launch
import java.io.File

internal class SNSPreviewSelfieViewModel(
    savedStateHandle: SavedStateHandle,
    getConfigUseCase: AppConfigLoader,
    getApplicantUseCase: ApplicantUseCase,
    commonRepository: SdkRepository,
    uploadDocumentVideoSelfieUseCase: VideoSelfieUploadUseCase
) : SNSBaseDocumentPreviewViewModel(savedStateHandle, getConfigUseCase, getApplicantUseCase, commonRepository) {

    private val uploadUseCase = uploadDocumentVideoSelfieUseCase
    private val action = ActionLiveData<Resource<VideoParams>>()

    /**
     * getLiveData binds this LiveData to FILE_KEY, so setting that key in the handle also updates
     * it, and after restore it starts with the saved file.
     */
    private val _fileLiveData: MutableLiveData<File> = savedStateHandle.getLiveData<File>(FILE_KEY)
    val fileLiveData: LiveData<File>
        get() = _fileLiveData

    /**
     * Read from saved state only once, at construction; later assignments live in memory until
     * saveFileAndPhrase writes PHRASE_KEY again.
     */
    private var phrase: String? = savedStateHandle.get(PHRASE_KEY)

    internal companion object {
        private const val PHRASE_KEY = "KEY_PHRASE"
        private const val FILE_KEY = "KEY_FILE"
    }

    init {
        Logger.i("Preview Selfie is created")
        onErrorDismissed()
    }

    data class VideoParams(val document: Document)

    private fun handleUploadError(exception: Exception) {
        Logger.e(exception, "An error while uploading video selfie")
        mutableLoading.value = false
        mutableErrors.value = Resource(exception)
    }

    /**
     * The result value is ignored; only the current document is passed on.
     */
    private fun handleUploadSuccess(result: Any) {
        Logger.d("Video Selfie uploaded successful. Document is ${document.type}")
        completeDocument(document)
    }

    private fun showPicker() {
        val docSet = applicant.findDocSetItem(document.type)
        Logger.d("SNSPreviewSelfieViewModel.showPicker: docSet=$docSet")
        // Action is emitted only when the doc set's videoRequired equals the enabled value; a null
        // docSet or any other value leaves action unchanged.
        if (docSet?.videoRequired == VideoRequiredType.enabled.value) {
            Logger.d("SNSPreviewSelfieViewModel.showPicker: show video selfie")
            action.value = Resource(VideoParams(document))
        }
    }

    override fun uploadVideoFallback(rotation: Int) {
        val file = _fileLiveData.value
        // Both a file and a non-empty phrase are needed; a stored file with the phrase nulled by
        // onHandleLiveness falls through to openCamera(true).
        if (file != null && !phrase.isNullOrEmpty()) {
            mutableLoading.value = true

            Logger.d("Uploading video selfie fallback. File - ${file.absolutePath}, Phrase - $phrase")

            // Running in viewModelScope cancels the upload when the view model is cleared.
            viewModelScope.launch {
                uploadUseCase.execute(VideoSelfieUploadUseCase.Params(document, file, phrase = phrase!!)).either(
                    ::handleUploadError,
                    ::handleUploadSuccess
                )
            }
        } else {
            openCamera(true)
        }
    }

    override fun onCameraFallback() {
        showPicker()
    }

    override fun onPickerRetry() {
        showPicker()
    }

    fun getActionLiveData(): LiveData<Resource<VideoParams>> = action

    fun onHandleLiveness(reason: FaceDetectionInfo?) {
        Logger.d("onHandleLiveness: reason=$reason")
        // Only the in-memory phrase is cleared; the value under PHRASE_KEY in saved state is kept.
        phrase = null
        mutableUploadSuccess.value = false
        mutableLoading.value = true

        // A null reason, or any kind other than the three listed, goes to else and emits
        // VideoParams.
        when (reason) {
            is FaceDetectionInfo.Success -> completeDocument(document)
            is FaceDetectionInfo.Retry -> openCamera(true)
            is FaceDetectionInfo.Fallback -> showFallback()
            else -> action.value = Resource(VideoParams(document))
        }
    }

    fun saveFileAndPhrase(file: File?, phrase: String?) {
        // An empty phrase counts as missing, and the camera reopens only if no earlier file is
        // stored, so a previous capture is kept.
        if (file == null || phrase.isNullOrEmpty()) {
            if (_fileLiveData.value == null)
                openCamera(true)
        } else {
            this.phrase = phrase
            // Setting FILE_KEY already updates _fileLiveData through getLiveData, before the
            // explicit set below.
            savedStateHandle.set(FILE_KEY, file)
            savedStateHandle.set(PHRASE_KEY, phrase)
            mutableLoading.value = false
            mutableUploadSuccess.value = true
            _fileLiveData.value = file
        }
    }
}
