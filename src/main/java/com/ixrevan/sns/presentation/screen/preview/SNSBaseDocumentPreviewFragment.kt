/*
 * Base for document preview screens: it observes three LiveData streams on the view model and
 * passes each success result to the host activity. A finished object action ends the preview, a
 * boolean action reports cancellation, and a document result reports the selected document.
 */
package com.ixrevan.sns.presentation.screen.preview

import android.os.Bundle
import android.view.View
import com.ixrevan.sns.core.common.SnsFlowCallback
import com.ixrevan.sns.core.data.model.Document
import com.ixrevan.sns.presentation.screen.base.SNSBaseFragment

internal abstract class SNSBaseDocumentPreviewFragment<VM: SNSBaseDocumentPreviewViewModel> : SNSBaseFragment<VM>() {

    companion object {
        const val ARG_DOCUMENT = "ARGS_DOCUMENT"
    }

     /**
      * The boolean from the view model is passed straight through as the cancelled flag.
      */
     private fun finish(canceled: Boolean) =
        (lifecycleActivity as? SnsFlowCallback)?.setCancelled(canceled)

     private fun finishPreview() =
        (lifecycleActivity as? SnsFlowCallback)?.onFinish()

    /**
     * Protected so subclasses can report a selection directly as well as through the observer
     * below.
     */
    protected fun onDocumentSelected(doc: Document) =
        (lifecycleActivity as? SnsFlowCallback)?.onDocumentSelected(doc)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(viewModel) {
            // Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed;
            // emissions whose success is null are ignored.
            objectActionLiveData.observe(viewLifecycleOwner, { it?.success?.let { finishPreview() } })
            booleanActionLiveData.observe(viewLifecycleOwner, { it?.success?.let { canceled -> finish(canceled) } })
            documentLiveDataPublic.observe(viewLifecycleOwner, { it?.success?.let { document -> onDocumentSelected(document) } })
        }
    }

}
