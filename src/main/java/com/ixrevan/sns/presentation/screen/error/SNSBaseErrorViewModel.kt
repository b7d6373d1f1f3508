/*
 * Holds the error action that the base error fragment observes: emitError asks the subclass for an
 * ApiResult, wraps it in a Resource and publishes it.
 */
package com.ixrevan.sns.presentation.screen.error

import androidx.lifecycle.LiveData
import com.ixrevan.sns.core.data.model.ApiResult
import com.ixrevan.sns.core.presentation.base.ActionLiveData
import com.ixrevan.sns.core.presentation.base.Resource
import com.ixrevan.sns.presentation.screen.base.SNSBaseViewModel

internal abstract class SNSBaseErrorViewModel : SNSBaseViewModel() {

    private val errorAction = ActionLiveData<Resource<ApiResult>>()

    fun getErrorAction(): LiveData<Resource<ApiResult>> {
        return errorAction
    }

    fun emitError() {
        // Each call builds a new result through createError.
        errorAction.setValue(Resource(createError()))
    }

    abstract fun createError(): ApiResult
}
