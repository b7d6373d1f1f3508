/*
 * Backs an email verification screen. loadConfig fetches country data and then the app config, and
 * publishes both together in one LoadedData. requestCode asks for a code to be sent to an
 * identifier, then splits the Either result between errorLiveData and requestResultLiveData. Both
 * run in viewModelScope, so pending work is cancelled when the view model is cleared.
 */
package com.ixrevan.sns.presentation.screen.authVerification

import timber.log.Timber as Logger
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ixrevan.sns.core.data.model.AppConfig
import com.ixrevan.sns.core.data.source.applicant.remote.RequestCodeResponse
import com.ixrevan.sns.core.presentation.base.Resource
import com.ixrevan.sns.core.repository.impl.SdkRepository
import com.ixrevan.sns.core.usecase.CountryInfo
import com.ixrevan.sns.core.usecase.CountryResolver
import com.ixrevan.sns.core.either.Either
import com.ixrevan.sns.presentation.screen.base.SNSBaseViewModel
import com.ixrevan.sns.usecase.RequestCodeUseCase
import kotlinx.coroutines.launch

internal class SNSEmailVerificationViewModel(
    val requestCodeUseCase: RequestCodeUseCase,
    val commonRepository: SdkRepository,
    val countriesUseCase: CountryResolver
) : SNSBaseViewModel() {

    /**
     * Bundles config and countries so observers get both in a single update, never one without the
     * other.
     */
    data class LoadedData(
        val appConfig: AppConfig,
        val countriesData: CountryInfo
    )

    val loadedDataLiveData = MutableLiveData<LoadedData>()

    val requestResultLiveData = MutableLiveData<RequestCodeResponse>()
    val errorLiveData = MutableLiveData<Exception>()

    fun loadConfig() {
        viewModelScope.launch {
            try {
                val countriesData = countriesUseCase.execute(Unit)
                loadedDataLiveData.value = LoadedData(commonRepository.getConfig(null, false), countriesData)
            } catch (e: Exception) {
                // If either fetch throws, no LoadedData is published; the exception is logged and
                // posted to the base class's error stream, not to errorLiveData.
                Logger.e(e)
                mutableErrors.postValue(Resource(e))
            }
        }
    }

    fun requestCode(identifierType: String, identifier: String) {
        viewModelScope.launch {
            val result = requestCodeUseCase.execute(RequestCodeUseCase.Params(identifierType, identifier))
            if (result is Either.Left) errorLiveData.value = result.a
            else requestResultLiveData.value = (result as Either.Right).b
        }
    }
}
