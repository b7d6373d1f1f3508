/*
 * Drives a screen that reads a machine-readable travel document chip over NFC and publishes each
 * step as a UiState.State on the state LiveData. startReading posts Reading at progress 0, then
 * runs ReadMrtdUseCase in a coroutine, reposting Reading as progress arrives. It ends in Complete
 * on Success or Error on Failure. Dismissing an error posts Listening again. Strings are resolved
 * by key, and the Listening texts first try a key specific to the document's type.
 */
package com.ixrevan.sns.presentation.screen.preview.photo.mrtd

import android.nfc.tech.IsoDep
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ixrevan.sns.core.common.ResourceResolver
import com.ixrevan.sns.core.data.model.Document
import com.ixrevan.sns.presentation.screen.base.SNSBaseViewModel
import com.ixrevan.sns.presentation.screen.preview.SNSBaseDocumentPreviewViewModel
import com.ixrevan.sns.usecase.ReadMrtdUseCase
import kotlinx.coroutines.launch

internal class SNSMRTDReadViewModel(
    savedStateHandle: SavedStateHandle,
    private val strings: ResourceResolver,
    private val readMrtdUseCase: ReadMrtdUseCase
) : SNSBaseViewModel() {

    /**
     * Taken from the saved state handle under ARGS_DOCUMENT; only its type value is used here, to
     * build the type-specific string keys.
     */
    private val document: Document by SNSBaseDocumentPreviewViewModel.SavedStateProperty(savedStateHandle, "ARGS_DOCUMENT")

    /**
     * Every update goes through postValue, so it can be set from any thread, but values posted
     * faster than the main thread handles them collapse to the latest one, and some progress steps
     * may never be shown.
     */
    val state = MutableLiveData<UiState.State>()

    /**
     * For example, if the type value were X, TITLE_FORMAT gives the key "sns_mrtdscan_title::X".
     * If that key resolves to null, the generic "sns_mrtdscan_title" is tried, and the result is
     * null only when both keys are missing.
     */
    private fun resolveTypedString(key: String, defaultKey: String): CharSequence? {
        return strings.resolveString(key.format(document.type.value)) ?: strings.resolveString(defaultKey)
    }

    private fun showInitialState() {
        state.postValue(
            UiState.State.Listening(
                title = resolveTypedString(TITLE_FORMAT, TITLE),
                subtitle = resolveTypedString(SUBTITLE_FORMAT, SUBTITLE),
                hint = resolveTypedString(HINT_PREPARE_FORMAT, HINT_PREPARE),
                primaryButton = null,
                secondaryButton = strings.resolveString(ACTION_SKIP)
            )
        )
    }

    /**
     * Returns the screen from Error to Listening, so the user can present the chip again and start
     * a new read.
     */
    override fun onErrorDismissed() {
        super.onErrorDismissed()

        showInitialState()
    }

    fun startReading(
        applicantId: String,
        documentId: String,
        documentNumber: String,
        isoDep: IsoDep,
        dateOfBirth: String,
        dateOfExpiry: String
    ) {
        // Posted before the coroutine launches, so the UI switches to the reading view at 0
        // progress before any chip I/O begins.
        state.postValue(
            UiState.State.Reading(
                title = strings.resolveString(HINT_SCANNING),
                subtitle = null,
                hint = strings.resolveString(READER_PROMPT),
                primaryButton = null,
                secondaryButton = strings.resolveString(ACTION_CANCEL),
                progress = 0
            )
        )

        // Runs in viewModelScope, so clearing the ViewModel cancels the read together with any
        // progress posts still pending.
        viewModelScope.launch {
            // The trailing lambda is the progress callback. Each value rebuilds the whole Reading
            // state with the same strings, and only progress changes. The use case's returned
            // result then picks the final state.
            when (readMrtdUseCase(
                applicantId,
                documentId,
                documentNumber,
                isoDep,
                dateOfBirth,
                dateOfExpiry
            ) { progress ->
                state.postValue(
                    UiState.State.Reading(
                        title = strings.resolveString(HINT_SCANNING),
                        subtitle = null,
                        hint = strings.resolveString(READER_PROMPT),
                        primaryButton = null,
                        secondaryButton = strings.resolveString(ACTION_CANCEL),
                        progress = progress
                    )
                )
            }) {
                ReadMrtdUseCase.ReadResult.Success -> {
                    state.postValue(
                        UiState.State.Complete(
                            message = strings.resolveString(DATA_SUBMITTED),
                        )
                    )
                }
                // Error offers retry and skip as its two buttons, while Complete carries only a
                // message.
                ReadMrtdUseCase.ReadResult.Failure -> {
                    state.postValue(
                        UiState.State.Error(
                            message = strings.resolveString(READER_ERROR),
                            primaryButton = strings.resolveString(ACTION_RETRY),
                            secondaryButton = strings.resolveString(ACTION_SKIP)
                        )
                    )
                }
            }
        }
    }

    /**
     * A named companion, so the states are referenced as SNSMRTDReadViewModel.UiState.State. It
     * also holds the string resource keys.
     */
    companion object UiState {
        sealed class State {
            data class Listening(
                val title: CharSequence?,
                val subtitle: CharSequence?,
                val hint: CharSequence?,
                val primaryButton: CharSequence?,
                val secondaryButton: CharSequence?,
            ) : State()
            data class Reading(
                val title: CharSequence?,
                val subtitle: CharSequence?,
                val hint: CharSequence?,
                val primaryButton: CharSequence?,
                val secondaryButton: CharSequence?,
                val progress: Int,
            ) : State()
            data class Complete(val message: CharSequence?) : State()
            data class Error(val message: CharSequence?, val primaryButton: CharSequence?, val secondaryButton: CharSequence?) : State()
        }

        private const val READER_ERROR = "sns_mrtdscan_reader_error"
        private const val READER_PROMPT = "sns_mrtdscan_reader_prompt"
        private const val ACTION_CANCEL = "sns_alert_action_cancel"
        private const val ACTION_RETRY = "sns_mrtdscan_action_retry"
        private const val ACTION_SKIP = "sns_mrtdscan_action_skip"
        private const val HINT_SCANNING = "sns_mrtdscan_hint_scanning"
        private const val DATA_SUBMITTED = "sns_general_dataSubmited"
        private const val TITLE = "sns_mrtdscan_title"
        /**
         * Each *_FORMAT key has a "::%s" suffix that resolveTypedString fills with the document
         * type value, and the plain key of the same name is the fallback.
         */
        private const val TITLE_FORMAT = "sns_mrtdscan_title::%s"
        private const val SUBTITLE = "sns_mrtdscan_subtitle"
        private const val SUBTITLE_FORMAT = "sns_mrtdscan_subtitle::%s"
        private const val HINT_PREPARE = "sns_mrtdscan_hint_prepare"
        private const val HINT_PREPARE_FORMAT = "sns_mrtdscan_hint_prepare::%s"
    }
}
