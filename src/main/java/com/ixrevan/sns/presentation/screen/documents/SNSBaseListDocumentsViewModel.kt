/*
 * Holds the list screen's state as LiveData: applicant, agreement, documents and visibility.
 * setupDocuments writes the first three in one call. Visibility is written only by subclasses,
 * through the protected mutable source.
 */
package com.ixrevan.sns.presentation.screen.documents

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.ixrevan.sns.core.data.model.Agreement
import com.ixrevan.sns.core.data.model.Applicant
import com.ixrevan.sns.core.data.model.Document
import com.ixrevan.sns.presentation.screen.base.SNSBaseViewModel

internal abstract class SNSBaseListDocumentsViewModel : SNSBaseViewModel() {

    private val _applicantLiveData = MutableLiveData<Applicant?>()
    val applicantLiveData: LiveData<Applicant?>
        get() = _applicantLiveData

    private val _agreementLiveData = MutableLiveData<Agreement?>()
    val agreementLiveData: LiveData<Agreement?>
        get() = _agreementLiveData

    private val _documentsLiveData = MutableLiveData<List<Document>>()
    protected val mutableVisibilityLiveData = MutableLiveData<Boolean>()

    val documentsLiveData: LiveData<List<Document>>
        get() = _documentsLiveData
    val visibilityLiveData: LiveData<Boolean>
        get() = mutableVisibilityLiveData

    /**
     * The agreement argument comes from the fragment's context applicantRef. The values are
     * written through the value setter, in the order applicant, documents, agreement.
     */
    fun setupDocuments(applicant: Applicant?, documents: List<Document>?, agreement: Agreement?) {
        _applicantLiveData.value = applicant
        _documentsLiveData.value = documents
        _agreementLiveData.value = agreement
    }

    /**
     * This is a hook for subclasses to react to a document tap and is empty by default.
     */
    open fun onDocumentSelected(document: Document) {}
}
