/*
 * Base for bottom sheet fragments that share one style: the theme from getTheme is passed into the
 * BottomSheetDialog built in onCreateDialog, and each subclass only supplies its layout.
 */
package com.ixrevan.sns.core.presentation.base

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ixrevan.sns.core.R

abstract class SNSBaseBottomSheetDialogFragment : BottomSheetDialogFragment() {

    override fun getTheme(): Int = R.style.Widget_SNSBottomSheetDialog

    @LayoutRes
    protected abstract fun getLayoutId(): Int

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = BottomSheetDialog(requireContext(), theme)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the dialog fragment attaches the returned view to the
        // dialog itself.
        return inflater.inflate(getLayoutId(), container, false)
    }
}
