/*
 * Fragment that previews a common document using the photo preview behaviour it inherits. Its view
 * model is scoped to this fragment.
 */
package com.ixrevan.sns.presentation.screen.preview.photo.common

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.ixrevan.sns.core.data.model.Document
import com.ixrevan.sns.presentation.screen.preview.photo.SNSPreviewPhotoDocumentFragment

internal class SNSPreviewCommonDocumentFragment : SNSPreviewPhotoDocumentFragment<SNSPreviewCommonDocumentViewModel>() {

    companion object {

        const val TAG2 = "SNSPreviewCommonDocumentFragment"

        /**
         * The document is stored under "ARGS_DOCUMENT". These arguments reach the factory as
         * default args, so the view model's SavedStateHandle can read them.
         */
        fun newInstance(document: Document): Fragment =
            SNSPreviewCommonDocumentFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("ARGS_DOCUMENT", document)
                }
            }
    }

    /**
     * Created on first access of viewModel, so serviceLocator and arguments are read at that point
     * rather than when the fragment is constructed.
     */
    private val viewModelLazy: Lazy<SNSPreviewCommonDocumentViewModel> = viewModels {
        SNSPreviewCommonDocumentViewModelFactory(this, serviceLocator, arguments)
    }

    override val viewModel: SNSPreviewCommonDocumentViewModel get() = viewModelLazy.value
}
