/*
 * Shows documents that still need submitting: a list, the INCOMPLETE status texts and a continue
 * button. Row taps go through the adapter callback to the view model, and footer links go there
 * too. The continue button hands control back to the hosting activity. The base fragment handles
 * the list, and newInstance packs the applicant and documents under the same keys as the reviewing
 * screen.
 */
package com.ixrevan.sns.presentation.screen.documents.submitting

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.ixrevan.sns.R
import com.ixrevan.sns.core.common.SnsFlowCallback
import com.ixrevan.sns.core.common.localize
import com.ixrevan.sns.core.common.setUrlClickListener
import com.ixrevan.sns.core.data.model.Applicant
import com.ixrevan.sns.core.data.model.Document
import com.ixrevan.sns.core.presentation.base.adapter.SNSBaseRecyclerAdapter
import com.ixrevan.sns.presentation.adapters.documents.SNSSubmittingDocumentsAdapter
import com.ixrevan.sns.presentation.screen.documents.SNSBaseListDocumentsFragment

internal class SNSSubmittingDocumentsFragment : SNSBaseListDocumentsFragment<SNSSubmittingDocumentsViewModel>() {

    override val viewModel: SNSSubmittingDocumentsViewModel by viewModels { SNSSubmittingDocumentsViewModelFactory(this, arguments) }

    /**
     * Lazy, so the callback reaches viewModel only after a row is tapped. The view model then
     * publishes only documents that are already submitted.
     */
    override val adapter: SNSBaseRecyclerAdapter<Document, *> by lazy {
        SNSSubmittingDocumentsAdapter {
            viewModel.onDocumentSelected(it)
        }
    }

    private val titleView: TextView?
        get() = view?.findViewById(R.id.sns_title)

    private val subtitleView: TextView?
        get() = view?.findViewById(R.id.sns_subtitle)

    private val footerView: TextView?
        get() = view?.findViewById(R.id.sns_footer)

    /**
     * Null whenever the view is absent, so every use goes through a safe call.
     */
    private val primaryButton: Button?
        get() = view?.findViewById(R.id.sns_primary_button)

    override val layoutRes: Int
        get() = R.layout.sns_fragment_submitting_documents

    override val recyclerView: RecyclerView?
        get() = view?.findViewById(R.id.sns_list)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Title, subtitle and footer go through localize, while the button label below comes
        // straight from getStringResource.
        titleView?.text = localize(getTextResource(R.string.sns_status_INCOMPLETE_title), requireContext())
        subtitleView?.text = localize(getTextResource(R.string.sns_status_INCOMPLETE_subtitle), requireContext())
        footerView?.text = localize(getTextResource(R.string.sns_status_INCOMPLETE_footerHtml), requireContext())
        // The button reuses the continue label defined for the INITIAL status.
        primaryButton?.text = getStringResource(R.string.sns_status_INITIAL_action_continue)
        footerView?.setUrlClickListener { url ->
            viewModel.onUrlClicked(url)
        }
        // Only hosts that implement the flow callback are notified
        primaryButton?.setOnClickListener {
            (lifecycleActivity as? SnsFlowCallback)?.onFinish()
        }
    }

    companion object {

        const val TAG = "SubmittingDocumentsFragment"

        /**
         * The documents list is copied into an ArrayList so it can be stored with
         * putParcelableArrayList.
         */
        fun newInstance(applicant: Applicant, documents: List<Document>): Fragment {
            return SNSSubmittingDocumentsFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("ARGS_APPLICANT", applicant)
                    putParcelableArrayList("ARGS_DOCUMENTS", ArrayList(documents))
                }
            }
        }
    }
}
