/*
 * Identity-document preview that opens SNSDocumentSelectorActivity whenever its view model asks.
 * The view model emits events on selectorRequests, and the fragment starts the selector with the
 * applicant and document type from each event. onActivityResult then passes the chosen country and
 * type to selectCountryAndDocType, or calls cancel(true) when no usable choice came back. The
 * chosen type is also kept locally to rename the screen title.
 */
package com.ixrevan.sns.presentation.screen.preview.photo.identity

import timber.log.Timber as Logger
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.ixrevan.sns.camera.photo.presentation.SNSDocumentSelectorActivity
import com.ixrevan.sns.core.data.model.Document
import com.ixrevan.sns.core.data.model.IdentityType
import com.ixrevan.sns.presentation.screen.preview.photo.SNSPreviewPhotoDocumentFragment

/**
 * Preview screen for identity documents; lets the user pick the country and document type
 * through the document selector.
 */
internal class SNSPreviewIdentityDocumentFragment : SNSPreviewPhotoDocumentFragment<SNSPreviewIdentityDocumentViewModel>() {

    companion object {

        const val TAG3 = "SNSPreviewIdentityDocumentFragment"

        /**
         * onActivityResult uses this code to recognise the selector's reply. Results with other
         * codes get only the super call.
         */
        private const val REQUEST_SELECT_DOCUMENT = 41

        fun newInstance(document: Document): Fragment =
            SNSPreviewIdentityDocumentFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("ARGS_DOCUMENT", document)
                }
            }
    }

    private val viewModelLazy: Lazy<SNSPreviewIdentityDocumentViewModel> = viewModels {
        SNSPreviewIdentityDocumentViewModelFactory(this, serviceLocator, arguments)
    }

    override val viewModel: SNSPreviewIdentityDocumentViewModel get() = viewModelLazy.value

    /**
     * This is set only after a successful selection and is not saved, so after recreation
     * screenTitle falls back to the base title until a new choice is made.
     */
    private var selectedDocType: String? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_SELECT_DOCUMENT) {
            if (resultCode == Activity.RESULT_OK) {
                val country: String? = data?.getStringExtra("result_selected_country")
                val docType: String? = data?.getStringExtra("result_selected_id_doc_type")

                Logger.d("Document selected: $country $docType")
                // Both extras are required. If either is missing, the result is handled the same
                // way as a cancelled selection.
                if (country != null && docType != null) {
                    selectedDocType = docType
                    viewModel.selectCountryAndDocType(country, docType)
                } else {
                    viewModel.cancel(true)
                }
            } else {
                // Any non-OK result, such as the user leaving the selector, cancels with true.
                viewModel.cancel(true)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // getContentIfNotHandled lets each request launch the selector at most once, even if the
        // observer is attached again.
        viewModel.selectorRequests.observe(viewLifecycleOwner) { event ->
            event?.getContentIfNotHandled()?.let {
                val intent =
                    SNSDocumentSelectorActivity.createIntent(
                        requireContext(),
                        session,
                        it.applicant,
                        it.documentType
                    )
                startActivityForResult(intent, REQUEST_SELECT_DOCUMENT)
            }
        }
    }

    /**
     * Once a type is chosen, its display name from IdentityType is shown. Before that, the base
     * class title is used.
     */
    override val screenTitle: CharSequence
        get() = selectedDocType?.let { docType ->
            IdentityType(docType).getDisplayName(requireContext())
        } ?: super.screenTitle
}
