/*
 * Base error screen that reports outcomes to the hosting activity only when that activity
 * implements SnsFlowCallback: closing calls onClose, and each error payload published by the view
 * model calls onError.
 */
package com.ixrevan.sns.presentation.screen.error

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.ixrevan.sns.core.common.SnsFlowCallback
import com.ixrevan.sns.core.data.model.Termination
import com.ixrevan.sns.presentation.screen.base.SNSBaseFragment

internal abstract class SNSBaseErrorFragment<VM : SNSBaseErrorViewModel> : SNSBaseFragment<VM>() {

    /** How the flow ends from this error screen; screens override this or [getErrorModel]. */
    open val errorState: Termination get() = getErrorModel()

    open fun getErrorModel(): Termination = errorState

    override fun closeScreen() {
        // Does nothing if there is no activity or the activity is not an SnsFlowCallback.
        lifecycleActivity?.let { (it as? SnsFlowCallback)?.onClose() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observation is tied to the view lifecycle, so it stops when the view is destroyed; a
        // null resource or null data is skipped.
        viewModel.getErrorAction().observe(
            viewLifecycleOwner,
            Observer {
                it?.data?.let {
                    lifecycleActivity?.let { activity -> (activity as? SnsFlowCallback)?.onError(it) }
                }
            }
        )
    }
}
