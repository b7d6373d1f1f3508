/*
 * Renders a block of markup text passed in through the fragment arguments and shows one accept
 * button that pops this fragment off the parent back stack. newInstance stores the text under a
 * private key, and onViewCreated reads it back and turns it into formatted text with the current
 * context. Closing is forwarded to the host activity only when it implements SnsFlowCallback.
 */
package com.ixrevan.sns.presentation.dialogs.bottomsheet

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.ixrevan.sns.R
import com.ixrevan.sns.core.common.SnsFlowCallback
import com.ixrevan.sns.core.common.getSnsString
import com.ixrevan.sns.core.common.toFormattedText
import com.ixrevan.sns.presentation.screen.base.SNSBaseFragment

/**
 * Fragment responsible for displaying Terms Of Service
 */
internal class TermsAndConditionsFragment : SNSBaseFragment<TermsAndConditionsFragmentVM>() {

    override val viewModel: TermsAndConditionsFragmentVM by viewModels()

    override fun getLayoutId(): Int = R.layout.sns_fragment_terms_and_conditions

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<Button>(R.id.sns_primary_button)?.apply {
            text = this@TermsAndConditionsFragment.context?.getSnsString(R.string.sns_tos_action_accept)
            setOnClickListener {
                // Accepting only removes this screen; no acceptance result is recorded or sent
                // anywhere.
                parentFragmentManager.popBackStack()
            }
        }
        // With no arguments, or no string under the key, the text view keeps whatever the layout
        // gives it.
        arguments?.getString(argsDataKey)?.let { markupData ->
            view.findViewById<TextView>(R.id.sns_text)?.text = markupData.toFormattedText(requireContext())
        }
    }

    override fun notifyClose() {
        (lifecycleActivity as? SnsFlowCallback)?.onClose()
    }

    companion object {
        private const val argsDataKey = "ARGS_DATA"
        const val TAG = "TermsAndConditionsBottomSheet"

        fun newInstance(data: String): TermsAndConditionsFragment =
            TermsAndConditionsFragment().apply {
                arguments = bundleOf().apply {
                    putString(argsDataKey, data)
                }
            }
    }
}
