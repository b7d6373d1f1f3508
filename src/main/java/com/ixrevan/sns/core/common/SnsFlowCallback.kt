/*
 * A verification flow uses this to drive its host: it toggles loading, shows instructions and then
 * continues, and obtains an IsoDep for NFC reads. It also reports MRTD results, document selection
 * and updates, retry, cancel, error, termination, finish and close.
 */
package com.ixrevan.sns.core.common

import android.nfc.tech.IsoDep
import com.ixrevan.sns.core.data.model.ApiResult
import com.ixrevan.sns.core.data.model.Document
import com.ixrevan.sns.core.data.model.MrtdDocument
import com.ixrevan.sns.core.data.model.Termination

internal interface SnsFlowCallback {

    fun setLoadingVisible(isVisible: Boolean)
    fun onShowInstructions(step: String, scene: String, idDocType: String?, isAction: Boolean = false, afterInstructions: () -> Unit)

    fun onMrtdResult(mrtd: MrtdDocument)
    /**
     * The host supplies the IsoDep, and the callback performs the tag exchange with it.
     */
    fun withIsoDep(callback: (IsoDep) -> Unit)

    fun onRetry()

    fun onDocumentSelected(document: Document)

    fun onCancel()
    fun onError(error: ApiResult)
    fun onResult(result: Termination)

    fun setCancelled(isCancelled: Boolean)

    fun onFinish()
    fun onClose()
    fun onDocumentUpdated(document: Document)
}
