package com.ixrevan.sns.presentation.screen.documents.reviewing

import sdk.logging.Logger
import com.ixrevan.sns.presentation.screen.documents.SNSBaseListDocumentsViewModel

class SNSReviewingDocumentsViewModel : SNSBaseListDocumentsViewModel() {

    /**
     * Logs once per creation, which shows when the view model is rebuilt.
     */
    init {
        Logger.log("ReviewingDocumentsViewModel is created")
    }
}
