/*
 * Builds the verification screen state from a stream of applicant state changes. Each value from
 * the applicant-state use case reloads the applicant with its documents and the app config.
 * buildScreenState then turns the result into a ScreenStatus. The loading flag is set around each
 * reload, and failures go to mutableErrors through postError rather than into state. Because state
 * comes from asLiveData, the whole chain runs only while the LiveData has active observers.
 */
package com.ixrevan.sns.presentation.screen.verification

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asLiveData

import com.google.gson.Gson
import timber.log.Timber as Logger
import com.ixrevan.sns.core.data.model.AppConfig
import com.ixrevan.sns.core.data.model.Applicant
import com.ixrevan.sns.core.data.model.Document
import com.ixrevan.sns.core.data.model.ReviewAnswerType
import com.ixrevan.sns.core.data.model.ReviewRejectType
import com.ixrevan.sns.core.data.model.ReviewStatusType
import com.ixrevan.sns.core.data.model.ScreenStatus
import com.ixrevan.sns.core.data.model.shouldSkipCompleted
import com.ixrevan.sns.core.data.model.shouldSkipPending
import com.ixrevan.sns.core.data.model.shouldSkipRetry
import com.ixrevan.sns.core.presentation.base.Resource
import com.ixrevan.sns.core.usecase.AppConfigLoader
import com.ixrevan.sns.core.either.Either
import com.ixrevan.sns.presentation.screen.base.SNSBaseViewModel
import com.ixrevan.sns.usecase.GetApplicantUseCase
import com.ixrevan.sns.usecase.LoadApplicantUseCase

import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

internal class SNSVerificationViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val getRequiredDocumentsAndApplicantUseCase: LoadApplicantUseCase,
    private val getApplicantStateUseCase: GetApplicantUseCase,
    private val getConfigUseCase: AppConfigLoader,
    private val gson: Gson,
) : SNSBaseViewModel() {

    data class Params(
        val status: ScreenStatus,
        val applicant: Applicant,
        val documents: List<Document>,
    )

    val state: LiveData<Resource<Params>>

    init {
        Logger.i("Verification is created")
        onErrorDismissed()

        /**
         * If the use case returns Left, this flow posts the error and completes without emitting,
         * so state never emits for this ViewModel.
         */
        val getApplicantLifecycleFlow = flow<String> {
            when (val applicantResult = getApplicantStateUseCase.execute(GetApplicantUseCase.GetApplicantParams())) {
                is Either.Right -> emitAll(applicantResult.value)
                is Either.Left -> postError(applicantResult.error)
            }
        }

        // Documents and config are reloaded on every applicant state change
        state = flow<Resource<Params>> {
            // The emitted string is never read and only acts as a trigger to reload. Both loads
            // finish before anything is decided, and a config failure takes precedence: a document
            // failure in the same round is then not posted.
            getApplicantLifecycleFlow.collect {
                mutableLoading.postValue(true)
                val getDocumentsResponse = getRequiredDocumentsAndApplicantUseCase.execute(
                    LoadApplicantUseCase.Params(true),
                )

                val appConfigResult = getConfigUseCase.run(AppConfigLoader.AppConfigParams())
                if (appConfigResult.isLeft) {
                    mutableLoading.postValue(false)
                    postError((appConfigResult as Either.Left<Exception>).error)
                } else {
                    val appConfig = (appConfigResult as Either.Right<AppConfig>).value
                    mutableLoading.postValue(false)
                    when (getDocumentsResponse) {
                        is Either.Right -> buildScreenState(getDocumentsResponse.value, appConfig)?.let {
                            // A null result means the document list was empty, so nothing is
                            // emitted and observers keep the previous screen state.
                            emit(it)
                        }
                        is Either.Left -> postError(getDocumentsResponse.error)
                    }
                }
            }
        }.asLiveData()
    }

    private fun buildScreenState(data: Pair<Applicant, List<Document>>, appConfig: AppConfig): Resource<Params>? {
        mutableLoading.value = false

        val applicant = data.first
        val documents = data.second

        // This guard also means the all check in the Completed branch never runs on an empty list,
        // where it would be vacuously true.
        if (documents.isEmpty()) {
            return null
        }

        Logger.d("On Load Data Success for applicant: ${applicant.id}")
        Logger.d("Review status: ${applicant.review.status} result=${applicant.review.result}")
        // For example, a Completed review whose answer is not Green and whose reject type is not
        // Final gives Reviewing when every document is reviewing. Otherwise the retry skip setting
        // chooses between Skip and Reviewed.
        val status = when (applicant.review.status) {
            ReviewStatusType.Pending, ReviewStatusType.Queued -> {
                if (shouldSkipPending(appConfig, gson)) ScreenStatus.Skip else ScreenStatus.Reviewing
            }
            ReviewStatusType.Completed -> {
                val result = applicant.review.result
                // Safe calls make a null result fall through to the else branch, the same as a
                // non-final, non-green outcome.
                if (result?.reviewAnswer == ReviewAnswerType.Green || result?.reviewRejectType == ReviewRejectType.Final) {
                    shouldSkipCompleted(appConfig, gson).let { skip ->
                        if (skip) ScreenStatus.Skip else ScreenStatus.Reviewed
                    }
                } else {
                    when {
                        documents.all { it.isReviewing() } -> ScreenStatus.Reviewing
                        else -> shouldSkipRetry(appConfig, gson).let { skip ->
                            if (skip) ScreenStatus.Skip else ScreenStatus.Reviewed
                        }
                    }
                }
            }
            else -> {
                // For any other review status the submitted count decides: with 3 documents, 0
                // submitted gives None, 1 or 2 give Submitting, and 3 give Reviewing. Since the
                // first branch excludes zero submitted, the second condition reduces to at least
                // one document not being submitted.
                if (documents.none { it.isSubmitted() }) {
                    ScreenStatus.None
                } else if (documents.any { !it.isSubmitted() } && documents.any { it.isSubmitted() }) {
                    ScreenStatus.Submitting
                } else {
                    ScreenStatus.Reviewing
                }
            }
        }

        Logger.d("Show screen for the following documents: ${documents.joinToString { doc -> doc.type.value }}. Status: ${status.name}")
        val screenState = Params(
            status = status,
            applicant = applicant,
            documents = documents,
        )
        return Resource(screenState)
    }

    /**
     * Unlike the postValue calls above, this assigns value directly, which LiveData only allows on
     * the main thread.
     */
    private fun postError(exception: Exception) {
        Logger.e(exception, "Error when getting data...")
        mutableErrors.value = Resource(exception)
    }
}
