/*
 * Shows the outcome of a document review: a document list plus a header, a footer, a status icon,
 * a status title and a status comment, each driven by one LiveData of
 * SNSReviewedDocumentsViewModel. The view model comes from SNSReviewedDocumentsViewModelFactory,
 * which receives this fragment as the saved-state owner along with the arguments bundle filled by
 * newInstance. onViewCreated ties every LiveData to a companion binder under the view lifecycle.
 * Each binder reaches its views through getters that run findViewById on every access and yield
 * null when no view exists.
 */
package com.ixrevan.sns.presentation.screen.documents.reviewed

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.recyclerview.widget.RecyclerView
import com.ixrevan.sns.R
import com.ixrevan.sns.core.common.formatHtml
import com.ixrevan.sns.core.common.setOnUrlClickListener
import com.ixrevan.sns.core.data.model.Applicant
import com.ixrevan.sns.core.data.model.Document
import com.ixrevan.sns.core.presentation.base.adapter.SNSBaseRecyclerAdapter
import com.ixrevan.sns.core.widget.SNSStepState
import com.ixrevan.sns.core.widget.setSnsStepState
import com.ixrevan.sns.presentation.adapters.documents.SNSReviewedDocumentsAdapter
import com.ixrevan.sns.presentation.screen.documents.SNSBaseListDocumentsFragment

internal class SNSReviewedDocumentsFragment : SNSBaseListDocumentsFragment<SNSReviewedDocumentsViewModel>() {

    /**
     * Created on first access to viewModel, so the bundle built by newInstance reaches the factory
     * through arguments.
     */
    private val viewModelLazy = createViewModelLazy(SNSReviewedDocumentsViewModel::class, { viewModelStore }, {
        SNSReviewedDocumentsViewModelFactory(this, arguments)
    })

    /**
     * Built on first use; each tapped document goes to viewModel.onDocumentSelected, which decides
     * whether to publish it.
     */
    private val adapterLazy = lazy { SNSReviewedDocumentsAdapter { viewModel.onDocumentSelected(it) } }

    override val layoutRes: Int
        get() = R.layout.sns_fragment_reviewed_documents

    override val recyclerView: RecyclerView?
        get() = list

    override val adapter: SNSBaseRecyclerAdapter<Document, *>
        get() = reviewedAdapter

    override val viewModel: SNSReviewedDocumentsViewModel
        get() = viewModelLazy.value

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observers stop with the view. The statusComment and comment observers both write the
        // same scroller and statusComment views, so whichever of the two updates last decides what
        // shows.
        viewModel.title.observe(viewLifecycleOwner) { bindTitle(this, it) }
        viewModel.subtitle.observe(viewLifecycleOwner) { bindSubtitle(this, it) }
        viewModel.footer.observe(viewLifecycleOwner) { bindFooter(this, it) }
        viewModel.icon.observe(viewLifecycleOwner) { bindStatusIcon(this, it) }
        viewModel.statusTitle.observe(viewLifecycleOwner) { bindStatusTitle(this, it) }
        viewModel.statusComment.observe(viewLifecycleOwner) { bindCommentRes(it) }
        viewModel.comment.observe(viewLifecycleOwner) { bindCommentText(this, it) }
    }

    /**
     * Like the other view getters, this looks the view up anew on each access, so it is null
     * before the view exists and after it is destroyed.
     */
    private val scroller: ScrollView?
        get() = view?.findViewById(R.id.sns_scroller)

    private val reviewedAdapter get() = adapterLazy.value

    private val list: RecyclerView? get() = view?.findViewById(R.id.sns_list)

    private val title: TextView? get() = view?.findViewById(R.id.sns_title)

    private val subtitle: TextView? get() = view?.findViewById(R.id.sns_subtitle)

    private val footer: TextView? get() = view?.findViewById(R.id.sns_footer)

    private val statusIcon: ImageView? get() = view?.findViewById(R.id.sns_status_icon)

    private val statusTitle: TextView? get() = view?.findViewById(R.id.sns_status_title)

    private val statusComment: TextView? get() = view?.findViewById(R.id.sns_status_comment)

    companion object {

        const val TAG = "ReviewedDocumentsFragment"

        // A zero id clears the text and makes the title invisible, so it keeps its layout space. A
        // nonzero id loads the string and renders it as HTML. For example, the 0 set by the view
        // model's approved branch hides this header title.
        private fun bindTitle(fragment: SNSReviewedDocumentsFragment, @StringRes titleRes: Int?) = with(fragment) {
            title?.text = if (titleRes == null || titleRes != 0) {
                getStringResource(titleRes!!).formatHtml(requireContext())
            } else {
                null
            }
            title?.isInvisible = !(titleRes == null || titleRes != 0)
        }

        // Same rule as bindTitle: zero hides the subtitle, and any other id shows its
        // HTML-formatted string.
        private fun bindSubtitle(fragment: SNSReviewedDocumentsFragment, @StringRes subtitleRes: Int?) = with(fragment) {
            subtitle?.text = if (subtitleRes == null || subtitleRes != 0) {
                getStringResource(subtitleRes!!).formatHtml(requireContext())
            } else {
                null
            }
            subtitle?.isInvisible = !(subtitleRes == null || subtitleRes != 0)
        }

        private fun bindFooter(fragment: SNSReviewedDocumentsFragment, @StringRes footerRes: Int?) = with(fragment) {
            footer?.text = if (footerRes == null || footerRes != 0) {
                getStringResource(footerRes!!).formatHtml(requireContext())
            } else {
                null
            }
            footer?.isInvisible = !(footerRes == null || footerRes != 0)
            // The listener is reattached on each footer update and hands tapped URLs to
            // viewModel.onUrlClicked.
            footer?.setOnUrlClickListener { viewModel.onUrlClicked(it) }
        }

        // The step state is applied even when no image is shown. An icon id of 0 collapses the
        // view with isGone, so unlike the texts it frees its space, and the view model's initial
        // Pair(0, INIT) starts the icon hidden.
        private fun bindStatusIcon(fragment: SNSReviewedDocumentsFragment, data: Pair<Int, SNSStepState>) =
            with(fragment) {
                val icon = data.first
                val state = data.second
                statusIcon?.setSnsStepState(state)

                if (icon != 0) {
                    statusIcon?.setImageResource(icon)
                    statusIcon?.isVisible = true
                } else {
                    statusIcon?.isGone = true
                }
            }

        // A zero id makes the whole scroller invisible. Otherwise the scroller is shown and the
        // comment gets the HTML-formatted string, with no link movement method set.
        private fun SNSReviewedDocumentsFragment.bindCommentRes(@StringRes commentRes: Int?) {
            if (commentRes == null || commentRes != 0) {
                scroller?.isVisible = true
                statusComment?.let {
                    it.text = getStringResource(commentRes!!).formatHtml(requireContext())
                }
            } else {
                scroller?.isInvisible = true
            }
        }

        // Same zero-hides rule as bindTitle, applied to the status title.
        private fun bindStatusTitle(fragment: SNSReviewedDocumentsFragment, @StringRes statusTitleRes: Int?) =
            with(fragment) {
                statusTitle?.text = if (statusTitleRes == null || statusTitleRes != 0) {
                    getStringResource(statusTitleRes!!).formatHtml(requireContext())
                } else {
                    null
                }
                statusTitle?.isInvisible = !(statusTitleRes == null || statusTitleRes != 0)
            }

        // Null or empty text hides the scroller, which is how the view model's "" fallback for a
        // missing moderation comment hides it. Otherwise the text is shown as HTML, and
        // LinkMovementMethod makes its links tappable.
        private fun bindCommentText(fragment: SNSReviewedDocumentsFragment, comment: String?) =
            with(fragment) {
                if (comment.isNullOrEmpty()) {
                    scroller?.isInvisible = true
                } else {
                    scroller?.isVisible = true
                    statusComment?.let {
                        it.text = comment.formatHtml(requireContext())
                    }
                    statusComment?.movementMethod = LinkMovementMethod.getInstance()
                }
            }

        // Stores the applicant and an ArrayList copy of the documents under ARGS_APPLICANT and
        // ARGS_DOCUMENTS, and this bundle becomes the arguments handed to the view model factory.
        fun newInstance(applicant: Applicant, documents: List<Document>): Fragment =
            SNSReviewedDocumentsFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("ARGS_APPLICANT", applicant)
                    putParcelableArrayList("ARGS_DOCUMENTS", ArrayList(documents))
                }
            }
    }

}
