/*
 * Shows the outcome of a verification code request, passed in as a parcelable RequestCodeResponse.
 * On VERIFIED it sets a success icon and a phone- or email-specific title, then closes the flow
 * after one second. On REJECTED it sets a failure icon and title and shows a try-again button. Any
 * other status leaves the layout as inflated, with the button hidden.
 */
package com.ixrevan.sns.presentation.screen.authVerification

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.ixrevan.sns.R
import com.ixrevan.sns.core.data.source.applicant.remote.RequestCodeResponse
import com.ixrevan.sns.core.data.source.applicant.remote.RequestCodeStatus
import com.ixrevan.sns.core.widget.SNSPrimaryButton
import com.ixrevan.sns.core.widget.SNSStepState
import com.ixrevan.sns.core.widget.setSnsStepState
import com.ixrevan.sns.presentation.screen.SNSAppActivity
import com.ixrevan.sns.presentation.screen.base.SNSBaseFragment
import java.util.concurrent.TimeUnit

internal class SNSCheckStatusFragment : SNSBaseFragment<SNSCheckStatusViewModel>() {

    override fun getLayoutId(): Int = R.layout.sns_fragment_check_status

    override val viewModel: SNSCheckStatusViewModel by viewModels()

    private fun getStatusCommentView() = view?.findViewById<TextView>(R.id.sns_status_comment)

    private fun getStatusIconView() = view?.findViewById<ImageView>(R.id.sns_status_icon)

    private fun getPrimaryButton() = view?.findViewById<SNSPrimaryButton>(R.id.sns_primary_button)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws when no arguments are set, while a missing parcelable just
        // returns early, leaving the layout untouched and the button unconfigured.
        val data = requireArguments().getParcelable<RequestCodeResponse>(STATUS_KEY) ?: return
        // Hidden by default, so only the REJECTED branch makes it visible.
        getPrimaryButton()?.visibility = View.GONE
        // The label is set even while the button is hidden, so it is ready when a rejection
        // reveals it.
        getPrimaryButton()?.text =
            getLocalizedString(R.string.sns_confirmation_result_action_tryAgain)
        getPrimaryButton()?.setOnClickListener {
            closeActivity()
        }
        when (RequestCodeStatus.fromValue(data.status)) {
            RequestCodeStatus.VERIFIED -> {
                getStatusIconView()?.setSnsStepState(SNSStepState.APPROVED)
                // The title is picked by exact, case-sensitive match on identifierType: "phone"
                // gives the phone title, but "Phone" or any other value leaves the comment empty.
                getStatusCommentView()?.text =
                    when (data.identifierType) {
                        AuthType.PHONE.getType() -> getLocalizedString(
                            R.string.sns_confirmation_result_phone_success_title
                        )
                        AuthType.EMAIL.getType() -> getLocalizedString(
                            R.string.sns_confirmation_result_email_success_title
                        )
                        else -> ""
                    }
                getStatusIconView()?.setImageResource(R.drawable.sns_ic_success)
                // Close the screen a second after a successful verification
                view.postDelayed({
                    closeActivity()
                }, TimeUnit.SECONDS.toMillis(1))
            }
            RequestCodeStatus.REJECTED -> {
                getStatusIconView()?.setSnsStepState(SNSStepState.REJECTED)
                getStatusCommentView()?.text =
                    when (data.identifierType) {
                        AuthType.PHONE.getType() -> getLocalizedString(
                            R.string.sns_confirmation_result_phone_failure_title
                        )
                        AuthType.EMAIL.getType() -> getLocalizedString(
                            R.string.sns_confirmation_result_email_failure_title
                        )
                        else -> ""
                    }
                getStatusIconView()?.setImageResource(R.drawable.sns_ic_fatal)
                // Only a rejection offers the try-again action, and pressing it closes the whole
                // flow rather than requesting a new code.
                getPrimaryButton()?.visibility = View.VISIBLE
            }
            else -> {
            }
        }
    }

    /**
     * Ends the flow through SNSAppActivity.closeFlow; under any other host activity this does
     * nothing.
     */
    private fun closeActivity() {
        (lifecycleActivity as? SNSAppActivity)?.closeFlow()
    }

    companion object {
        const val TAG = "SNSCheckStatusFragment"
        const val STATUS_KEY = "status"
        /**
         * Puts the response under STATUS_KEY so onViewCreated can read it back.
         */
        fun newInstance(status: RequestCodeResponse): Fragment = SNSCheckStatusFragment().apply {
            arguments = bundleOf().apply {
                putParcelable(STATUS_KEY, status)
            }
        }
    }
}
