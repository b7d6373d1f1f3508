/*
 * Turns API errors into either a dismissal hook or an SDK termination, and exposes one-shot event
 * streams for the result, a selected document and a URI. Subclasses post to the protected document
 * and URI sources. The result source is private and is filled only through onError, which
 * SNSBaseFragment then forwards to the activity.
 */
package com.ixrevan.sns.presentation.screen.base

import android.net.Uri

import androidx.lifecycle.LiveData

import com.ixrevan.sns.core.data.model.ApiResult
import com.ixrevan.sns.core.data.model.Document
import com.ixrevan.sns.core.data.model.Termination
import com.ixrevan.sns.core.presentation.base.ActionLiveData
import com.ixrevan.sns.core.presentation.base.Resource

import timber.log.Timber as Logger

internal abstract class SNSBaseViewModel : com.ixrevan.sns.core.presentation.base.SNSBaseViewModel() {

    protected val mutableDocumentLiveData = ActionLiveData<Resource<Document>>()
    protected val _uriLiveData = ActionLiveData<Resource<Uri>>()
    private val _resultLiveData = ActionLiveData<Resource<Termination>>()

    override fun onError(error: ApiResult) {
        super.onError(error)

        // ExceptionFailure and UnknownFailure only call onErrorDismissed, which does nothing
        // unless overridden. ErrorResult ends the SDK with an AbnormalTermination that carries its
        // exception. Any other kind gets only the parent's handling.
        when (error) {
            is ApiResult.ExceptionFailure -> onErrorDismissed()
            is ApiResult.UnknownFailure -> onErrorDismissed()
            is ApiResult.ErrorResult -> completeSdk(Termination.AbnormalTermination(error.exception))
            else -> return
        }
    }

    private fun completeSdk(termination: Termination) {
        Logger.d("Completion the SDK with result - $termination")
        // Wrapping the termination in a Resource makes it a single event for SNSBaseFragment's
        // result observer.
        _resultLiveData.setValue(Resource(termination))
    }

    val resultLiveData: LiveData<Resource<Termination>>
        get() = _resultLiveData
    val documentLiveData: LiveData<Resource<Document>>
        get() = mutableDocumentLiveData
    val uriLiveData: ActionLiveData<Resource<Uri>>
        get() = _uriLiveData
    /**
     * This is a hook for subclasses and is empty by default.
     */
    open fun onErrorDismissed() {}
}
