/*
 * Reuses the document photo picker unchanged and only adds a launcher that targets this screen, so
 * the picker's extras and result handling apply to it.
 */
package com.ixrevan.camera.selfie.with.document.presentation

import android.content.Context
import android.content.Intent
import com.ixrevan.sns.camera.photo.presentation.SNSPhotoDocumentPickerActivity
import com.ixrevan.sns.core.data.model.Applicant
import com.ixrevan.sns.core.data.model.DocumentType

/** Takes a selfie holding the document: the same picture taking as the document picker, one side. */
internal class SNSSelfieWithDocumentPickerActivity : SNSPhotoDocumentPickerActivity() {

    companion object {
        /**
         * Passes no side or title, so the picker's button shows the document type's title.
         */
        fun newIntent(context: Context, sessionId: String, applicant: Applicant, documentType: DocumentType, country: String?): Intent =
            SNSPhotoDocumentPickerActivity.newIntent(context, SNSSelfieWithDocumentPickerActivity::class.java, sessionId, applicant, documentType, country)
    }
}
