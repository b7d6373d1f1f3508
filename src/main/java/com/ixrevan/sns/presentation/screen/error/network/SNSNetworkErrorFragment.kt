/*
 * Shows the network error screen for an ApiResult.ExceptionFailure passed in through fragment
 * arguments. newInstance writes the failure into the Bundle, and errorState reads it back as an
 * abnormal termination carrying its exception. Once the view exists, onViewCreated fills the icon,
 * title, subtitle and retry button, and the button calls the view model's emitError. The view
 * model comes from SNSNetworkErrorViewModelFactory, and views are looked up on each access, so
 * they are null outside the view's lifetime.
 */
package com.ixrevan.sns.presentation.screen.error.network

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.ixrevan.sns.R
import com.ixrevan.sns.core.SNSMobileSDK
import com.ixrevan.sns.core.data.model.ApiResult
import com.ixrevan.sns.core.data.model.Termination
import com.ixrevan.sns.core.network.events.IconHandler
import com.ixrevan.sns.core.widget.SNSImageView
import com.ixrevan.sns.core.widget.SNSStepState
import com.ixrevan.sns.core.widget.setSnsStepState
import com.ixrevan.sns.presentation.screen.error.SNSBaseErrorFragment

internal class SNSNetworkErrorFragment : SNSBaseErrorFragment<SNSNetworkErrorViewModel>() {

    companion object {
        const val TAG = "NetworkErrorFragment"

        private const val ARG_ERROR = "arg_error"

        /**
         * Use this instead of the constructor, because the failure travels only in the arguments
         * Bundle.
         */
        fun newInstance(error: ApiResult.ExceptionFailure): Fragment =
            SNSNetworkErrorFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_ERROR, error)
                }
            }
    }

    override val viewModel: SNSNetworkErrorViewModel by viewModels {
        SNSNetworkErrorViewModelFactory(this, provideServiceLocator(), arguments)
    }

    override val layoutRes: Int
        get() = R.layout.sns_fragment_network_error

    override val errorState: Termination
        get() = Termination.AbnormalTermination((arguments?.getSerializable(ARG_ERROR) as? ApiResult.ExceptionFailure)?.exception)

    private val primaryButton: Button? get() = view?.findViewById(R.id.sns_primary_button)
    private val errorIcon: SNSImageView? get() = view?.findViewById(R.id.sns_error_icon)
    private val errorTitle: TextView? get() = view?.findViewById(R.id.sns_error_title)
    private val errorSubtitle: TextView? get() = view?.findViewById(R.id.sns_error_subtitle)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The step state is set before the drawable. If no icon handler is set, resolve is not
        // called and setImageDrawable receives null.
        errorIcon?.setSnsStepState(SNSStepState.PENDING)
        // The warning icon comes from the SDK's icon handler, if one is set
        errorIcon?.setImageDrawable(SNSMobileSDK.iconHandler?.resolve(requireContext(), IconHandler.IconType.WARNING.iconName()))
        errorTitle?.text = resolveString(R.string.sns_oops_network_title)
        errorSubtitle?.text = resolveString(R.string.sns_oops_network_html)
        primaryButton?.text = resolveString(R.string.sns_oops_action_retry)
        // Retry delegates to the view model rather than reloading anything here.
        primaryButton?.setOnClickListener { viewModel.emitError() }
    }
}
