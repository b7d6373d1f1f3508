/*
 * Turns the applicant's review status and documents into what the reviewed-documents screen shows:
 * header, footer, status icon, status title, status comment and list visibility. onErrorDismissed
 * derives these after the base class's handling, checking final rejection, approval, rejection and
 * a fallback, in that order. SNSReviewedDocumentsFragment consumes them and treats a resource id
 * of 0 as hidden. A branch updates only the fields it sets, so the rest keep their earlier values.
 */
package com.ixrevan.sns.presentation.screen.documents.reviewed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ixrevan.sns.R
import com.ixrevan.sns.core.data.model.Applicant
import com.ixrevan.sns.core.data.model.Document
import com.ixrevan.sns.core.presentation.base.Resource
import com.ixrevan.sns.core.widget.SNSStepState
import com.ixrevan.sns.presentation.screen.documents.SNSBaseListDocumentsViewModel
import timber.log.Timber as Logger

internal class SNSReviewedDocumentsViewModel : SNSBaseListDocumentsViewModel() {

    /**
     * These backing fields are private and mutable. The getters below expose them as LiveData,
     * except statusTitle and statusComment, which keep the MutableLiveData type.
     */
    private val titleRes = MutableLiveData<Int>()
    private val subtitleRes = MutableLiveData<Int>()
    private val footerRes = MutableLiveData<Int>()
    private val iconRes = MutableLiveData<Pair<Int, SNSStepState>>()
    private val commentText = MutableLiveData<String>()
    private val statusTitleRes = MutableLiveData<Int>()
    private val statusCommentRes = MutableLiveData<Int>()

    val title: LiveData<Int>
        get() = titleRes
    val footer: LiveData<Int>
        get() = footerRes
    val icon: LiveData<Pair<Int, SNSStepState>>
        get() = iconRes
    val subtitle: LiveData<Int>
        get() = subtitleRes
    val comment: LiveData<String>
        get() = commentText
    val statusTitle: MutableLiveData<Int>
        get() = statusTitleRes
    val statusComment: MutableLiveData<Int>
        get() = statusCommentRes

    init {
        Logger.d("ReviewedDocumentsViewModel is created")
        // The icon starts as id 0 with INIT state, so the fragment keeps it collapsed until a
        // status is derived.
        iconRes.value = Pair(0, SNSStepState.INIT)
    }

    /**
     * Only a document that is rejected or not yet submitted is published through
     * mutableDocumentLiveData. A tap on a submitted document that is not rejected changes nothing.
     */
    override fun onDocumentSelected(doc: Document) {
        val canCloseScreen = doc.isRejected() || !doc.isSubmitted()
        if (canCloseScreen) {
            mutableDocumentLiveData.value = Resource(doc)
        }
    }

    override fun onErrorDismissed() {
        super.onErrorDismissed()

        // Requires the applicant to be loaded; a null value throws here.
        val applicant: Applicant = applicantLiveData.value!!
        val isFinalReject = applicant.isFinallyRejected()
        val isApproved = applicant.isApproved()
        val isRejected = applicant.isRejected()
        val documents = documentsLiveData.value

        // A final rejection hides the header and the list and shows the fatal icon. A missing
        // moderation comment becomes an empty string, which hides the comment area in the
        // fragment.
        if (isFinalReject) {
            titleRes.value = 0
            subtitleRes.value = 0
            mutableVisibilityLiveData.value = false
            iconRes.value = Pair(R.drawable.sns_ic_fatal, SNSStepState.REJECTED)
            statusTitleRes.value = R.string.sns_status_FINAL_REJECT_subtitle
            footerRes.value = R.string.sns_status_FINAL_REJECT_footerHtml
            commentText.value = applicantLiveData.value?.review?.result?.moderationComment ?: ""
        } else if (isApproved) {
            titleRes.value = 0
            subtitleRes.value = 0
            mutableVisibilityLiveData.value = false
            iconRes.value = Pair(R.drawable.sns_ic_success, SNSStepState.APPROVED)
            statusTitleRes.value = R.string.sns_status_APPROVED_title
            statusCommentRes.value = R.string.sns_status_APPROVED_subtitle
            footerRes.value = R.string.sns_status_APPROVED_footerHtml
        } else if (isRejected) {
            // With no documents loaded this is false. Three documents with one still pending also
            // give false, so the list shows under the rejection header and the status texts are
            // cleared to 0.
            val allDocsApproved = documents?.all { doc ->
                doc.isApproved()
            } ?: false
            mutableVisibilityLiveData.value = !allDocsApproved

            iconRes.value = if (allDocsApproved) {
                Pair(R.drawable.sns_ic_fatal, SNSStepState.REJECTED)
            } else {
                Pair(0, SNSStepState.INIT)
            }
            if (allDocsApproved) {
                commentText.value = applicantLiveData.value?.review?.result?.moderationComment ?: ""
                statusCommentRes.value = R.string.sns_status_REJECT_subtitle
                statusTitleRes.value = R.string.sns_status_REJECT_title

                titleRes.value = 0
                subtitleRes.value = 0
            } else {
                titleRes.value = R.string.sns_status_REJECT_title
                subtitleRes.value = R.string.sns_status_REJECT_subtitle

                statusTitleRes.value = 0
                statusCommentRes.value = 0
            }
            footerRes.value = R.string.sns_status_REJECT_footerHtml
        } else {
            mutableVisibilityLiveData.value = true
            iconRes.value = Pair(0, SNSStepState.INIT)

            // Requires documents to be loaded. An empty list makes all() true and shows the
            // approved texts. Documents that are neither all approved nor include a rejection
            // leave all three ids at 0, so all three are hidden.
            val allAppr = documents!!.all { it.isApproved() }
            val anyRejects = documents.any { it.isRejected() }

            // These locals shadow the fields, hence the this. prefix when they are published
            // below.
            var titleRes = 0
            var subtitleRes = 0
            var footerRes = 0

            if (allAppr) {
                titleRes = R.string.sns_status_APPROVED_title
                subtitleRes = R.string.sns_status_APPROVED_subtitle
                footerRes = R.string.sns_status_APPROVED_footerHtml
            } else if (anyRejects) {
                titleRes = R.string.sns_status_REJECT_title
                subtitleRes = R.string.sns_status_REJECT_subtitle
                footerRes = R.string.sns_status_REJECT_footerHtml
            }

            this.titleRes.value = titleRes
            this.subtitleRes.value = subtitleRes
            this.footerRes.value = footerRes
        }
    }
}
