/*
 * Shows documents that are under review: a list plus a title, subtitle and footer filled with the
 * PENDING status texts. The shared base fragment does the list work, and this subclass supplies
 * the layout, the list view, the adapter and the view model. The adapter is built without a
 * selection callback, so tapping a row does nothing here. Links tapped in the footer go to the
 * view model. The arguments set by newInstance are passed to the view model factory.
 */
package com.ixrevan.sns.presentation.screen.documents.reviewing

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.ixrevan.sns.R
import com.ixrevan.sns.core.common.localize
import com.ixrevan.sns.core.common.setUrlClickListener
import com.ixrevan.sns.core.data.model.Applicant
import com.ixrevan.sns.core.data.model.Document
import com.ixrevan.sns.core.presentation.base.adapter.SNSBaseRecyclerAdapter
import com.ixrevan.sns.presentation.adapters.documents.SNSReviewingDocumentsAdapter
import com.ixrevan.sns.presentation.screen.documents.SNSBaseListDocumentsFragment

internal class SNSReviewingDocumentsFragment : SNSBaseListDocumentsFragment<SNSReviewingDocumentsViewModel>() {

    /**
     * Built lazily on first access. The factory gets this fragment as its saved-state owner and
     * the fragment arguments as default state.
     */
    override val viewModel: SNSReviewingDocumentsViewModel by viewModels { SNSReviewingDocumentsViewModelFactory(this, arguments) }

    /**
     * Lazy, so each fragment instance keeps one adapter even when its view is recreated.
     */
    override val adapter: SNSBaseRecyclerAdapter<Document, *> by lazy { SNSReviewingDocumentsAdapter() }

    override val layoutRes: Int
        get() = R.layout.sns_fragment_reviewing_documents

    /**
     * Looked up again on each access, and null before the view exists or after it is destroyed.
     */
    override val recyclerView: RecyclerView?
        get() = view?.findViewById(R.id.sns_list)

    private val titleView: TextView?
        get() = view?.findViewById(R.id.sns_title)

    private val subtitleView: TextView?
        get() = view?.findViewById(R.id.sns_subtitle)

    private val footerView: TextView?
        get() = view?.findViewById(R.id.sns_footer)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The text resources are passed through localize with the attached context.
        titleView?.text = localize(getTextResource(R.string.sns_status_PENDING_title), requireContext())
        subtitleView?.text = localize(getTextResource(R.string.sns_status_PENDING_subtitle), requireContext())
        footerView?.text = localize(getTextResource(R.string.sns_status_PENDING_footerHtml), requireContext())
        // The URL from a tapped footer link goes to the view model instead of being opened here.
        footerView?.setUrlClickListener { url ->
            viewModel.onUrlClicked(url)
        }
    }

    companion object {

        const val TAG = "ReviewingDocumentsFragment"

        /**
         * The documents are copied into an ArrayList because putParcelableArrayList accepts only
         * that type.
         */
        fun newInstance(applicant: Applicant, documents: List<Document>): Fragment {
            return SNSReviewingDocumentsFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("ARGS_APPLICANT", applicant)
                    putParcelableArrayList("ARGS_DOCUMENTS", ArrayList(documents))
                }
            }
        }
    }
}
