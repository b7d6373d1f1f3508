/*
 * Holds the state for the agreement step: a loading flag, a one-shot finish event and a one-shot
 * link event that carries terms HTML. submitAgreement sends the applicant's agreement off the main
 * thread and then fires the finish event. openTermsLink turns a footer link type into either terms
 * content for the link event or a URI for uriLiveData. Both methods use the applicant, agreement
 * and URI holders inherited from SNSBaseListDocumentsViewModel.
 */
package com.ixrevan.sns.presentation.screen.documents.require

import android.content.Context
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.ixrevan.sns.R
import com.ixrevan.sns.core.common.getLocalizedString
import com.ixrevan.sns.core.common.getStoredAgreement
import com.ixrevan.sns.core.data.model.LogLevel
import com.ixrevan.sns.core.presentation.base.ActionLiveData
import com.ixrevan.sns.core.presentation.base.Resource
import com.ixrevan.sns.core.usecase.LogExceptionUseCase
import com.ixrevan.sns.core.usecase.SendAgreementUseCase
import com.ixrevan.sns.presentation.screen.documents.SNSBaseListDocumentsViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber as Logger

internal class SNSRequireDocumentsViewModel(
    private val sendLogUseCase: LogExceptionUseCase,
    private val sendAgreementUseCase: SendAgreementUseCase
) : SNSBaseListDocumentsViewModel() {

    /**
     * The base class constructor has already run, so mutableLoading exists here and the screen
     * starts with loading off.
     */
    init {
        Logger.d("RequireDocumentsViewModel is created")
        mutableLoading.value = false
    }

    private val finishEvent = ActionLiveData<Resource<Any>>()
    private val linkEvent = ActionLiveData<Resource<String>>()

    fun getLinkEvent(): ActionLiveData<Resource<String>> {
        return linkEvent
    }

    /**
     * The finish event fires after the agreement has been sent, so the flow ends only once the
     * request is done.
     */
    fun submitAgreement() {
        mutableLoading.value = true
        // Both values are read on the calling thread before the coroutine starts, so later changes
        // do not affect this send.
        val applicant = applicantLiveData.value
        val agreement = agreementLiveData.value

        viewModelScope.launch {
            // Without an applicant or agreement value nothing is sent; this is logged before the
            // finish event fires.
            if (applicant != null && agreement != null) {
                // The send runs on the IO dispatcher; if run throws, the coroutine ends and the
                // finish event below is never set.
                withContext(Dispatchers.IO) {
                    sendAgreementUseCase.run(SendAgreementUseCase.SendAgreementParams(applicant, agreement))
                }
            } else {
                Logger.w("Agreement is not sent: applicant or agreement is missing")
            }
            // This line runs on the viewModelScope dispatcher, so observers receive the value on
            // the main thread.
            finishEvent.value = Resource(Any())
        }
    }

    fun getFinishEvent(): LiveData<Resource<Any>> {
        return finishEvent
    }

    // "gtc" and "pp" open the terms or the privacy policy; any other type is opened as a URL
    fun openTermsLink(
        context: Context,
        type: String
    ) {
        try {
            if (type == "gtc") {
                val termsContent = context.getLocalizedString(R.string.sns_tos_GTC_html)
                val fallbackUrl = context.getLocalizedString(R.string.sns_tos_GTC_url)

                // If both the HTML and the URL are empty, nothing is emitted and the tap has no
                // visible effect.
                if (termsContent.isNotEmpty()) {
                    linkEvent.value = Resource(termsContent)
                } else if (fallbackUrl.isNotEmpty()) {
                    uriLiveData.value = Resource(Uri.parse(fallbackUrl))
                }
            } else if (type == "pp") {
                // Stored agreement content takes priority over the localized text; the elvis falls
                // back only on null, so empty stored content skips to the URL.
                val termsContent =
                    context.getStoredAgreement()?.content
                        ?: context.getLocalizedString(R.string.sns_tos_PP_html)
                val fallbackUrl = context.getLocalizedString(R.string.sns_tos_PP_url)

                if (termsContent.isNotEmpty()) {
                    linkEvent.value = Resource(termsContent)
                } else if (fallbackUrl.isNotEmpty()) {
                    uriLiveData.value = Resource(Uri.parse(fallbackUrl))
                }
            } else {
                // Any other type, for example a full https link, is parsed as it is and published
                // as a URI.
                uriLiveData.value = Resource(Uri.parse(type))
            }
        } catch (error: Exception) {
            // The exception is reported through the log use case on IO and is also written locally
            // with Timber.
            viewModelScope.launch(Dispatchers.IO) {
                sendLogUseCase.execute(
                    LogExceptionUseCase.LogExceptionParams(
                        LogLevel.Error,
                        error,
                        "An error when a user clicks on terms links..."
                    )
                )
            }
            Logger.e(error, "An error when a user clicks on terms links...")
        }
    }
}
