/*
 * Shows the first step of the document flow, with a title, subtitle, HTML footer with links, a
 * document list and a continue button, and passes user actions to SNSRequireDocumentsViewModel.
 * newInstance packs the applicant and documents into arguments, and the view model factory
 * receives them as default arguments. Footer link taps go to openTermsLink, and its link event
 * opens a TermsAndConditionsFragment in the parent container. The button calls submitAgreement,
 * whose finish event asks the host activity to end the flow. Loading changes go to the host as
 * well, but each host call is made only when the activity implements SnsFlowCallback.
 */
package com.ixrevan.sns.presentation.screen.documents.require

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.ixrevan.sns.R
import com.ixrevan.sns.core.common.SnsFlowCallback
import com.ixrevan.sns.core.common.getLocalizedString
import com.ixrevan.sns.core.common.setLinkClickListener
import com.ixrevan.sns.core.common.toHtmlSpanned
import com.ixrevan.sns.core.data.model.Applicant
import com.ixrevan.sns.core.data.model.Document
import com.ixrevan.sns.core.presentation.base.adapter.SNSBaseRecyclerAdapter
import com.ixrevan.sns.presentation.adapters.documents.SNSRequireDocumentsAdapter
import com.ixrevan.sns.presentation.dialogs.bottomsheet.TermsAndConditionsFragment
import com.ixrevan.sns.presentation.screen.documents.SNSBaseListDocumentsFragment

internal class SNSRequireDocumentsFragment : SNSBaseListDocumentsFragment<SNSRequireDocumentsViewModel>() {

    companion object {
        const val TAG = "RequireDocumentsFragment"

        private const val ARGS_APPLICANT = "ARGS_APPLICANT"
        private const val ARGS_DOCUMENTS = "ARGS_DOCUMENTS"

        /**
         * Documents are copied into an ArrayList because putParcelableArrayList takes that type;
         * the keys are the private constants above.
         */
        fun newInstance(applicant: Applicant, documents: List<Document>): Fragment =
            SNSRequireDocumentsFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARGS_APPLICANT, applicant)
                    putParcelableArrayList(ARGS_DOCUMENTS, ArrayList(documents))
                }
            }
    }

    /**
     * Created on first access; the fragment itself is the saved-state owner and its arguments
     * become the factory's default arguments.
     */
    override val viewModel: SNSRequireDocumentsViewModel by viewModels {
        SNSRequireDocumentsViewModelFactory(this, serviceLocator, arguments)
    }

    private val requireAdapter: SNSRequireDocumentsAdapter by lazy { SNSRequireDocumentsAdapter() }

    override val recyclerView: RecyclerView?
        get() = listView

    override val adapter: SNSBaseRecyclerAdapter<Document, *>
        get() = requireAdapter

    override val layoutRes: Int
        get() = R.layout.sns_fragment_require_documents

    /**
     * These getters search the view tree again on each access and return null before the view
     * exists or after it is destroyed, which is why every use is null-safe.
     */
    private val listView: RecyclerView?
        get() = view?.findViewById(R.id.sns_list)

    private val buttonView: Button?
        get() = view?.findViewById(R.id.sns_primary_button)

    private val subtitleView: TextView?
        get() = view?.findViewById(R.id.sns_subtitle)

    private val footerView: TextView?
        get() = view?.findViewById(R.id.sns_footer)

    private val titleView: TextView?
        get() = view?.findViewById(R.id.sns_title)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        titleView?.text =
            context?.getLocalizedString(R.string.sns_status_INITIAL_title)
                ?.toHtmlSpanned(requireContext())
        subtitleView?.text =
            context?.getLocalizedString(R.string.sns_status_INITIAL_subtitle)
                ?.toHtmlSpanned(requireContext())
        footerView?.text =
            context?.getLocalizedString(R.string.sns_status_INITIAL_footerHtml)
                ?.toHtmlSpanned(requireContext())
        buttonView?.text = context?.getLocalizedString(R.string.sns_status_INITIAL_action_continue)

        // The clicked link text becomes the type for openTermsLink, so gtc or pp picks a terms
        // text and any other value is treated as a URL.
        footerView?.setLinkClickListener { link ->
            viewModel.openTermsLink(requireContext(), link)
        }

        buttonView?.setOnClickListener {
            viewModel.submitAgreement()
        }

        // Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed and
        // are not stacked when the view is recreated.
        viewModel.loading.observe(viewLifecycleOwner) {
            val hostActivity = lifecycleActivity
            if (hostActivity is SnsFlowCallback) {
                hostActivity.setLoadingVisible(it)
            }
        }

        viewModel.getFinishEvent().observe(viewLifecycleOwner) {
            // An event with no resource or no data is dropped, so only a filled event ends the
            // flow.
            val finishEvent = it ?: return@observe
            val data = finishEvent.data ?: return@observe

            val activity = this.lifecycleActivity
            if (activity is SnsFlowCallback) {
                activity.onFinish()
            }
        }

        viewModel.getLinkEvent().observe(viewLifecycleOwner) { event ->
            if (event != null) {
                val link = event.data ?: return@observe

                // Terms are shown in a bottom sheet, only one at a time
                val tag = "TermsAndConditionsBottomSheet"
                // If a fragment with this tag is still in the parent manager, a second tap does
                // nothing.
                val fragment = parentFragmentManager.findFragmentByTag(tag)
                if (fragment == null) {
                    val bottomSheetFragment = TermsAndConditionsFragment.newInstance(link)
                    parentFragmentManager.beginTransaction().apply {
                        replace(R.id.sns_container, bottomSheetFragment, tag)
                        // Putting the replace on the back stack lets the back key undo it.
                        addToBackStack(null)
                        commit()
                    }
                }
            }
        }
    }
}
