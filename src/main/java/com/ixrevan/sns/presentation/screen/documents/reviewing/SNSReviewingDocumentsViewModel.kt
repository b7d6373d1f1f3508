/*
 * Adds nothing to the shared list view model except a debug log line on creation.
 */
package com.ixrevan.sns.presentation.screen.documents.reviewing

import timber.log.Timber as Logger
import com.ixrevan.sns.presentation.screen.documents.SNSBaseListDocumentsViewModel

internal class SNSReviewingDocumentsViewModel : SNSBaseListDocumentsViewModel() {

    init {
        Logger.d("ReviewingDocumentsViewModel is created")
    }
}
