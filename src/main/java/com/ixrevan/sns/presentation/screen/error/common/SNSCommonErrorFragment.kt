/*
 * Generic failure screen with a rejected-state icon, a localized title and subtitle, and a go-back
 * button. newInstance stores the failing ApiResult.ErrorResult in the arguments, and getErrorModel
 * reads it back to build an abnormal termination. Pressing the button calls emitError, which the
 * base fragment's observer forwards to the activity's onError.
 */
package com.ixrevan.sns.presentation.screen.error.common

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.ixrevan.sns.R
import com.ixrevan.sns.core.SNSMobileSDK
import com.ixrevan.sns.core.common.bindLinks
import com.ixrevan.sns.core.common.localized
import com.ixrevan.sns.core.data.model.ApiResult
import com.ixrevan.sns.core.data.model.Termination
import com.ixrevan.sns.core.network.events.IconHandler
import com.ixrevan.sns.core.widget.SNSImageView
import com.ixrevan.sns.core.widget.SNSStepState
import com.ixrevan.sns.core.widget.setSnsStepState
import com.ixrevan.sns.presentation.screen.error.SNSBaseErrorFragment

internal class SNSCommonErrorFragment : SNSBaseErrorFragment<SNSCommonErrorViewModel>() {

    /**
     * The arguments become the factory's default args, so the saved-state handle starts with the
     * serialized error.
     */
    override val viewModel: SNSCommonErrorViewModel by viewModels {
        SNSCommonErrorViewModelFactory(this, serviceLocator, arguments)
    }

    /**
     * These view getters call findViewById on every access and return null when there is no view.
     */
    private val primaryButton: Button?
        get() = view?.findViewById(R.id.sns_primary_button)

    private val errorIcon: SNSImageView?
        get() = view?.findViewById(R.id.sns_error_icon)

    private val errorTitle: TextView?
        get() = view?.findViewById(R.id.sns_error_title)

    private val errorSubtitle: TextView?
        get() = view?.findViewById(R.id.sns_error_subtitle)

    override fun getLayoutId(): Int {
        return R.layout.sns_fragment_common_error
    }

    override fun getErrorModel(): Termination {
        // If the argument is missing or is not an ErrorResult, the termination carries a null
        // exception.
        return Termination.AbnormalTermination((arguments?.getSerializable(ARG_ERROR) as? ApiResult.ErrorResult)?.exception)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        errorIcon?.setSnsStepState(SNSStepState.REJECTED)

        // With no icon handler the drawable is null and the icon is cleared.
        errorIcon?.setImageDrawable(SNSMobileSDK.iconHandler?.drawable(requireContext(), IconHandler.Icon.FAILURE.key))
        errorTitle?.text = getStringResource(R.string.sns_oops_fatal_title).localized(requireContext())
        errorSubtitle?.text = getStringResource(R.string.sns_oops_fatal_html).localized(requireContext())
        // Link clicks in the subtitle go to the view model's onUrlClicked.
        errorSubtitle?.bindLinks { viewModel.onUrlClicked(it) }

        primaryButton?.text = getTextResource(R.string.sns_oops_action_goBack)
        // The base onViewCreated has already subscribed to the error action, so this click is
        // forwarded to the activity.
        primaryButton?.setOnClickListener { viewModel.emitError() }
    }

    companion object {
        private const val ARG_ERROR = "arg_error"

        /**
         * The error goes into the arguments bundle, so it must be serializable and is kept when
         * the fragment is recreated.
         */
        fun newInstance(error: ApiResult.ErrorResult): Fragment {
            return SNSCommonErrorFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_ERROR, error)
                }
            }
        }

        const val TAG = "CommonErrorFragment"
    }
}
