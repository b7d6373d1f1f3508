/*
 * Extends the shared list view model so that selecting a document publishes it through the base
 * live data. Documents that are not yet submitted are ignored.
 */
package com.ixrevan.sns.presentation.screen.documents.submitting

import timber.log.Timber as Logger
import com.ixrevan.sns.core.data.model.Document
import com.ixrevan.sns.core.presentation.base.Resource
import com.ixrevan.sns.presentation.screen.documents.SNSBaseListDocumentsViewModel

internal class SNSSubmittingDocumentsViewModel : SNSBaseListDocumentsViewModel() {

    init {
        Logger.d("SubmittingDocumentsViewModel is created")
    }

    /**
     * An unsubmitted document returns early with no update. A submitted one is wrapped in Resource
     * and set as the new value.
     */
    override fun onDocumentSelected(document: Document) {
        if (!document.isSubmitted) {
            return
        }
        mutableDocumentLiveData.value = Resource(document)
    }
}
