/*
 * Base screen that shows a list of documents. It reads an applicant and a document list from its
 * arguments and passes them, together with the context's applicantRef, to the view model. It then
 * renders the view model's list and visibility flag in a RecyclerView that the subclass supplies.
 * Subclasses provide both recyclerView and adapter. The adapter must be ready by onViewCreated,
 * because setupRecyclerView attaches it there.
 */
package com.ixrevan.sns.presentation.screen.documents

import android.os.Bundle
import android.view.View

import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ixrevan.sns.core.common.applicantRef
import com.ixrevan.sns.core.common.dp
import com.ixrevan.sns.core.data.model.Applicant
import com.ixrevan.sns.core.data.model.Document
import com.ixrevan.sns.core.presentation.base.adapter.SNSBaseRecyclerAdapter
import com.ixrevan.sns.core.presentation.base.adapter.decorator.VerticalSpaceItemDecoration
import com.ixrevan.sns.presentation.screen.base.SNSBaseFragment

internal abstract class SNSBaseListDocumentsFragment<VM : SNSBaseListDocumentsViewModel> : SNSBaseFragment<VM>() {

    companion object {
        /**
         * Callers must store a Parcelable list and an Applicant under these keys.
         */
        const val ARGS_DOCUMENTS_KEY = "ARGS_DOCUMENTS"
        const val ARGS_APPLICANT_KEY = "ARGS_APPLICANT"

        /**
         * If recyclerView is null, visibility updates are silently skipped.
         */
        private fun updateVisibility(fragment: SNSBaseListDocumentsFragment<*>, isVisible: Boolean) {
            fragment.recyclerView?.isVisible = isVisible
        }

        private fun updateDocuments(fragment: SNSBaseListDocumentsFragment<*>, documents: List<Document>) {
            fragment.adapter.setItems(documents)
        }
    }

    abstract val recyclerView: RecyclerView?

    abstract val adapter: SNSBaseRecyclerAdapter<Document, *>

    private fun setupRecyclerView() {
        recyclerView?.apply {
            layoutManager = LinearLayoutManager(requireContext())
            addItemDecoration(VerticalSpaceItemDecoration(12.dp))
            // The qualified this is needed here. Inside apply, a bare adapter would refer to the
            // RecyclerView's own property.
            adapter = this@SNSBaseListDocumentsFragment.adapter
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupRecyclerView()

        // If the arguments are missing, a null applicant and null documents are passed on
        // unchanged.
        val applicant = arguments?.getParcelable<Applicant>(ARGS_APPLICANT_KEY)
        val documents = arguments?.getParcelableArrayList<Document>(ARGS_DOCUMENTS_KEY)
        viewModel.setupDocuments(applicant, documents, context?.applicantRef)

        // This gives the view model's dismissal hook one call each time the view is created,
        // before the observers below are attached.
        viewModel.onErrorDismissed()

        // The observers are registered after setupDocuments, so the list set just above reaches
        // them as the latest value once the view is started.
        viewModel.documentsLiveData.observe(viewLifecycleOwner) {
            updateDocuments(this, it)
        }

        viewModel.visibilityLiveData.observe(viewLifecycleOwner) {
            updateVisibility(this, it)
        }
    }
}
