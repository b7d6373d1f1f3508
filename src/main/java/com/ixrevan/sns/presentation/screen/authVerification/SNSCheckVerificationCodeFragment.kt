/*
 * Runs the screen where the user types a one-time code sent to an email address or phone number,
 * then routes the check result. The RequestCodeResponse passed to newInstance is copied into the
 * view model's lastResponse in onCreate. onViewCreated sizes the pin field, fills the title and
 * subtitle by identifier type, starts the resend countdown and observes three LiveData streams. A
 * completed pin calls viewModel.checkCode. Results either clear the field with an inline error or
 * replace this fragment with SNSCheckStatusFragment, and errors become the input layout's error
 * text.
 */
package com.ixrevan.sns.presentation.screen.authVerification

import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.google.android.material.textfield.TextInputLayout
import com.ixrevan.sns.R
import com.ixrevan.sns.core.common.showKeyboard
import com.ixrevan.sns.core.data.model.SNSException
import com.ixrevan.sns.core.data.source.applicant.remote.RequestCodeResponse
import com.ixrevan.sns.core.data.source.applicant.remote.RequestCodeStatus
import com.ixrevan.sns.core.widget.pincode.SNSSquarePinField
import com.ixrevan.sns.presentation.screen.base.SNSBaseFragment
import java.util.concurrent.TimeUnit

internal class SNSCheckVerificationCodeFragment : SNSBaseFragment<SNSCheckVerificationCodeViewModel>() {

    companion object {
        private const val RESULT_KEY = "RESULT"
        private val ONE_SECOND_MILLIS = TimeUnit.SECONDS.toMillis(1)
        private const val COUNTDOWN_SECONDS = 60L

        const val TAG: String = "CheckVerificationCodeFragment"

        /**
         * The response is stored as a parcelable under RESULT_KEY, and onCreate reads it back by
         * that key and casts it, so a fragment built without these arguments fails in onCreate.
         */
        fun newInstance(result: RequestCodeResponse): Fragment =
            SNSCheckVerificationCodeFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(RESULT_KEY, result)
                }
            }
    }

    override val layoutRes: Int
        get() = R.layout.sns_fragment_check_verification_code

    override val viewModel: SNSCheckVerificationCodeViewModel by viewModels(factoryProducer = {
        SNSCheckCodeViewModelFactory(
            this,
            serviceLocator,
            arguments
        )
    })

    /**
     * Each view lookup runs on every access and yields null when no view exists, so every use of
     * these properties goes through safe calls.
     */
    private val resendView: TextView?
        get() = view?.findViewById(R.id.sns_resend_verification_code)

    private val pinCodeView: SNSSquarePinField?
        get() = view?.findViewById(R.id.sns_pin_code)

    private val otpLayout: TextInputLayout?
        get() = view?.findViewById(R.id.sns_otp_view)

    private val poweredView: TextView?
        get() = view?.findViewById(R.id.sns_powered)

    private val titleView: TextView?
        get() = view?.findViewById(R.id.sns_title)

    private val subtitleView: TextView?
        get() = view?.findViewById(R.id.sns_subtitle)

    /**
     * Resolved on first access, which happens in onViewCreated after onCreate has set
     * lastResponse; it is not recomputed when a resend later replaces lastResponse.
     */
    private val authType by lazy { AuthType.fromType(viewModel.lastResponse?.identifierType) }

    /**
     * The duration is read once, at first access, from timeToResendInSec or a 60 second default,
     * so every later start on resend reuses that same duration.
     */
    private val countdownTimer by lazy {

        // Keeps a fragment reference and checks isAdded before touching views, because ticks can
        // still arrive when the fragment is no longer attached.
        class CountdownTimer(
            private val fragment : SNSCheckVerificationCodeFragment,
            millisInFuture: Long,
            countDownInterval: Long,
        ) : CountDownTimer(millisInFuture, countDownInterval) {
            override fun onTick(millisUntilFinished: Long) {
                // For 75,000 ms left, toSeconds gives 75 and 75 % 60 gives 15, formatted as "15",
                // while minutes is 1, so "{time}" becomes "1:15".
                val seconds =
                    fragment.formatTwoDigits(TimeUnit.MILLISECONDS.toSeconds((millisUntilFinished)) % 60)
                val minutes = TimeUnit.MILLISECONDS.toMinutes((millisUntilFinished))

                if (fragment.isAdded) {
                    fragment.resendView?.isEnabled = false
                    fragment.resendView?.text =
                        fragment.getLocalizedText(R.string.sns_confirmation_code_resendCountdown).toString()
                            .replace("{time}", "$minutes:$seconds")
                }
            }

            /**
             * Re-enables the resend view and restores its normal label once the countdown ends.
             */
            override fun onFinish() {
                if (fragment.isAdded) {
                    fragment.resendView?.isEnabled = true
                    fragment.resendView?.text =
                        fragment.getLocalizedText(R.string.sns_confirmation_code_action_resend).toString()
                }
            }
        }

        CountdownTimer(
            this,
            /* millisInFuture = */TimeUnit.SECONDS.toMillis(
                viewModel.lastResponse?.timeToResendInSec ?: COUNTDOWN_SECONDS
            ),
            /* countDownInterval = */ONE_SECOND_MILLIS
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val lastResponse = requireArguments().get(RESULT_KEY) as RequestCodeResponse
        viewModel.lastResponse = lastResponse
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        pinCodeView?.apply {
            // If the response has no code length, the elvis return exits onViewCreated here, so no
            // texts, listeners, timer or observers are set up.
            numberOfFields = viewModel.lastResponse?.verificationCodeLength ?: return
        }

        poweredView?.text = getLocalizedText(R.string.sns_general_poweredBy)

        // For any other auth type the title keeps whatever text the layout gives it.
        when(authType) {
            AuthType.EMAIL -> titleView?.text = getLocalizedText(R.string.sns_confirmation_code_email_title)
            AuthType.PHONE -> titleView?.text = getLocalizedText(R.string.sns_confirmation_code_phone_title)
            else -> { }
        }

        when(authType) {
            // The placeholder is the value of authType.getType() wrapped in braces, replaced by
            // the identifier, or by an empty string when there is none.
            AuthType.EMAIL -> subtitleView?.apply {
                text = getLocalizedText(R.string.sns_confirmation_code_email_subtitle).toString()
                    .replace(
                        "{${authType.getType()}}",
                        viewModel.lastResponse?.identifier ?: ""
                    )
            }
            AuthType.PHONE -> subtitleView?.apply {
                text = getLocalizedText(R.string.sns_confirmation_code_phone_subtitle).toString()
                    .replace(
                        "{${authType.getType()}}",
                        viewModel.lastResponse?.identifier ?: ""
                    )
            }
            else -> { }
        }

        resendView?.text = getLocalizedText(R.string.sns_confirmation_code_action_resend)

        pinCodeView?.apply {
            // Sends the response id, or an empty string if it is missing, together with the
            // entered code.
            setOnTextCompleteListener { code ->
                viewModel.checkCode(viewModel.lastResponse?.id ?: "", code)
                return@setOnTextCompleteListener false
            }
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                // Clears any previous error as soon as the user edits the code.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    otpLayout?.error = null
                }
                override fun afterTextChanged(s: Editable?) {}
            })
        }

        resendView?.setOnClickListener {
            onResendClicked()
        }

        // Starting here means onTick disables the resend view at once, so a new code can only be
        // requested after the countdown finishes.
        countdownTimer.start()

        pinCodeView?.let { showKeyboard(it) }

        // A resend response replaces lastResponse, so later checkCode calls use its id.
        viewModel.requestResultLiveData.observe(viewLifecycleOwner) {
            viewModel.lastResponse = it
        }

        viewModel.checkResultLiveData.observe(viewLifecycleOwner) {
            // Only these three statuses reach showStatus from here, so its CREATED, UNKNOWN and
            // else branches are not reached through this observer.
            when (RequestCodeStatus.fromValue(it.status)) {
                RequestCodeStatus.RETRY, RequestCodeStatus.VERIFIED, RequestCodeStatus.REJECTED -> showStatus(it)
                else -> { }
            }
        }

        viewModel.checkErrorLiveData.observe(viewLifecycleOwner) {
            if (it != null) {
                showError(it)
            }
        }
    }

    private fun showStatus(response: RequestCodeResponse) {
        // A transaction is begun for every status but committed only in the VERIFIED/REJECTED and
        // else branches.
        val ft = parentFragmentManager.beginTransaction()
        when(RequestCodeStatus.fromValue(response.status)) {
            RequestCodeStatus.CREATED -> {
                // Do nothing
            }
            RequestCodeStatus.RETRY -> {
                pinCodeView?.setText("")

                otpLayout?.error = getLocalizedText(R.string.sns_confirmation_code_isNotValid)
            }
            RequestCodeStatus.VERIFIED, RequestCodeStatus.REJECTED -> {
                ft.replace(
                    R.id.sns_container,
                    SNSCheckStatusFragment.newInstance(response),
                    "SNSCheckStatusFragment"
                )
                // Adding to the back stack lets Back return to this code entry screen.
                ft.addToBackStack(null)
                ft.commit()
            }
            RequestCodeStatus.UNKNOWN -> {
                pinCodeView?.setText("")

                otpLayout?.apply {
                    // The failure text depends on the identifier type, and an unknown type sets an
                    // empty error.
                    error = when (authType) {
                        AuthType.PHONE -> getLocalizedText(R.string.sns_confirmation_result_phone_failure_title)
                        AuthType.EMAIL -> getLocalizedText(R.string.sns_confirmation_result_email_failure_title)
                        AuthType.UNKNOWN -> ""
                    }
                }
            }
            else -> {
                ft.addToBackStack(null)
                ft.commit()
            }
        }
    }

    private fun onResendClicked() {
        // Restarts the countdown first so the resend view is disabled again before the new request
        // goes out, and clears the old error.
        countdownTimer.start()
        otpLayout?.error = null
        viewModel.requestCode(viewModel.lastResponse?.identifierType ?: "", viewModel.lastResponse?.identifier ?: "")
    }

    private fun showError(exception: Exception) {
        // API errors show their description, wrapped ones a localized network message and unknown
        // ones their localized message; any other exception shows a fixed English text.
        otpLayout?.error = when (exception) {
            is SNSException.ApiException -> {
                exception.description
            }
            is SNSException.WrappedException -> {
                getLocalizedText(R.string.sns_oops_network_html)
            }
            is SNSException.UnknownException -> {
                exception.localizedMessage
            }
            else -> "Unknown exception"
        }
    }

    private fun formatTwoDigits(num: Long): String {
        // Pads to two digits, so 5 becomes "05" and 42 stays "42".
        return "%02d".format(num)
    }
}
