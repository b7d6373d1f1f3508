/*
 * Hosts the verification flow. It watches the view model's loading flag and screen state, and puts
 * one status-specific child fragment into sns_container for each successful state. Loading changes
 * go to the host activity through SnsFlowCallback, and a Skip status closes the flow instead of
 * showing a screen. Both observers are bound to viewLifecycleOwner, so they stop when the view is
 * destroyed and attach again when it is recreated.
 */
package com.ixrevan.sns.presentation.screen.verification

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.ixrevan.sns.R
import com.ixrevan.sns.core.common.SnsFlowCallback
import com.ixrevan.sns.core.data.model.ScreenStatus
import com.ixrevan.sns.presentation.screen.base.SNSBaseFragment
import com.ixrevan.sns.presentation.screen.documents.require.SNSRequireDocumentsFragment
import com.ixrevan.sns.presentation.screen.documents.reviewed.SNSReviewedDocumentsFragment
import com.ixrevan.sns.presentation.screen.documents.reviewing.SNSReviewingDocumentsFragment
import com.ixrevan.sns.presentation.screen.documents.submitting.SNSSubmittingDocumentsFragment

internal class SNSVerificationFragment : SNSBaseFragment<SNSVerificationViewModel>() {

    /**
     * viewModels keeps one view model per fragment instance. The factory gets this fragment as the
     * saved-state owner and its arguments as the handle's default values.
     */
    override val viewModel: SNSVerificationViewModel by viewModels { SNSVerificationViewModelFactory(this, serviceLocator, arguments) }

    override fun getLayoutId(): Int = R.layout.sns_fragment_verification
    override fun closeVerification() {
        // closes the flow through the host activity
        (lifecycleActivity as? SnsFlowCallback)?.onClose()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If the host activity does not implement SnsFlowCallback, the as? cast yields null and
        // the loading flag is dropped.
        viewModel.loading.observe(viewLifecycleOwner) { (lifecycleActivity as? SnsFlowCallback)?.setLoadingVisible(it) }

        // A null state, or one without a success value, starts no transaction.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            state?.success?.let { state ->
                childFragmentManager.beginTransaction().apply {
                    // Each shown status gets a new fragment built from the same applicant and
                    // documents, tagged by type. For example, Reviewing replaces whatever is in
                    // the container with SNSReviewingDocumentsFragment.
                    when (state.status) {
                        ScreenStatus.None -> {
                            replace(
                                R.id.sns_container,
                                SNSRequireDocumentsFragment.newInstance(state.applicant, state.documents),
                                "RequireDocumentsFragment"
                            )
                        }
                        ScreenStatus.Submitting -> replace(
                            R.id.sns_container,
                            SNSSubmittingDocumentsFragment.newInstance(state.applicant, state.documents),
                            "SubmittingDocumentsFragment"
                        )
                        ScreenStatus.Reviewing -> replace(
                            R.id.sns_container,
                            SNSReviewingDocumentsFragment.newInstance(state.applicant, state.documents),
                            "ReviewingDocumentsFragment"
                        )
                        ScreenStatus.Reviewed -> replace(
                            R.id.sns_container,
                            SNSReviewedDocumentsFragment.newInstance(state.applicant, state.documents),
                            "ReviewedDocumentsFragment"
                        )
                        // Skip and any unlisted status add no operation, so the commit below runs
                        // with nothing to apply.
                        ScreenStatus.Skip -> {
                            (lifecycleActivity as? SnsFlowCallback)?.onClose()
                        }
                        else -> {
                        }
                    }
                    // No back stack entry: the status screen replaces the last one, so Back leaves
                    // the flow rather than walking through earlier statuses.
                    commit()
                }
            }
        }
    }

    companion object {

        const val TAG = "VerificationFragment"

        fun newInstance(): Fragment = SNSVerificationFragment()
    }
}
