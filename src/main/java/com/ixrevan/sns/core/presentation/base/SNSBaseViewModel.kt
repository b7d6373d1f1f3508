/*
 * Base ViewModel that gives screens one loading flag and three one-shot event streams: success,
 * error and support. The event streams are ActionLiveData, so an observer is notified only after a
 * new setValue, not again on re-subscription. Subclasses write through the protected mutable
 * accessors, while views read the public ones.
 */
package com.ixrevan.sns.core.presentation.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixrevan.sns.core.data.model.ApiResult
import timber.log.Timber as Logger

abstract class SNSBaseViewModel : ViewModel() {

    /**
     * loading, isLoading and mutableLoading all return this same instance.
     */
    val loading = MutableLiveData<Boolean>()
    private val successEvents = ActionLiveData<Resource<Any>>()
    private val errorEvents = ActionLiveData<Resource<Exception>>()
    private val supportEvents = ActionLiveData<Resource<Any>>()

    val success: LiveData<Resource<Any>>
        get() = successEvents

    /**
     * A loading listener for viewModel.
     */
    val isLoading: MutableLiveData<Boolean>
        get() = loading

    /**
     * A support listener for viewModel.
     */
    val support: ActionLiveData<Resource<Any>>
        get() = supportEvents

    /**
     * An error listener for viewModel.
     */
    val errors: LiveData<Resource<Exception>>
        get() = errorEvents

    protected val mutableLoading: MutableLiveData<Boolean>
        get() = loading

    protected val mutableSuccess: ActionLiveData<Resource<Any>>
        get() = successEvents

    protected val mutableErrors: ActionLiveData<Resource<Exception>>
        get() = errorEvents

    /**
     * Only logs the error. Subclasses that need to react must override it.
     */
    open fun onError(error: ApiResult) {
        Logger.d("Handle error: $error")
    }

    /**
     * The payload is a fresh Any() because observers care only that the event fired.
     * ActionLiveData.setValue is main-thread only, so this must be called on the main thread.
     */
    open fun emitSuccess() {
        successEvents.value = Resource(Any())
    }

    fun onUrlClicked(url: String) {
        Logger.d("An user has clicked on $url")
        // Only the exact string "support" raises a support event. Any other URL is just logged.
        if (url == "support")
            supportEvents.value = Resource(Any())
    }
}
