/*
 * Holds the state for a screen that sends a verification code and then checks the code the user
 * entered. checkCode and requestCode each launch a coroutine in viewModelScope and run a use case
 * on the given arguments. Each splits the Either result: a Left goes to that operation's error
 * LiveData and a Right goes to its result LiveData. The view therefore observes two separate error
 * and result pairs, one for checking and one for requesting.
 */
package com.ixrevan.sns.presentation.screen.authVerification

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ixrevan.sns.core.data.source.applicant.remote.RequestCodeResponse
import com.ixrevan.sns.core.either.Either
import com.ixrevan.sns.presentation.screen.base.SNSBaseViewModel
import com.ixrevan.sns.usecase.CheckCodeUseCase
import com.ixrevan.sns.usecase.RequestCodeUseCase
import kotlinx.coroutines.launch

internal class SNSCheckVerificationCodeViewModel(
    val checkCodeUseCase: CheckCodeUseCase,
    val requestCodeUseCase: RequestCodeUseCase
) : SNSBaseViewModel() {

    val codeLiveData = MutableLiveData<String>()
    val checkErrorLiveData = MutableLiveData<Exception>()
    val checkResultLiveData = MutableLiveData<RequestCodeResponse>()

    val requestErrorLiveData = MutableLiveData<Exception>()
    val requestResultLiveData = MutableLiveData<RequestCodeResponse>()

    lateinit var lastResponse: RequestCodeResponse

    fun checkCode(verificationId: String, code: String) {
        viewModelScope.launch {
            val result = checkCodeUseCase.execute(CheckCodeUseCase.Params(verificationId, code))
            // Setting value directly works here because viewModelScope resumes on the main thread.
            if (result is Either.Left) checkErrorLiveData.value = result.a
            else checkResultLiveData.value = (result as Either.Right).b
        }
    }

    fun requestCode(identifierType: String, identifier: String) {
        viewModelScope.launch {
            val result = requestCodeUseCase.execute(RequestCodeUseCase.Params(identifierType, identifier))
            if (result is Either.Left) requestErrorLiveData.value = result.a
            else requestResultLiveData.value = (result as Either.Right).b
        }
    }
}
