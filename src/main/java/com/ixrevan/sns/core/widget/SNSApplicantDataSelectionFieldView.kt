/*
 * Text field whose value is chosen from a plain list dialog built from the items strings.
 */
package com.ixrevan.sns.core.widget

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.ixrevan.sns.core.R

class SNSApplicantDataSelectionFieldView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.sns_applicantDataFieldViewStyle,
) : SNSApplicantDataFieldView(context, attrs, defStyleAttr) {

    /**
     * Empty by default, so the dialog shows no choices until a caller assigns items.
     */
    var items: Array<String> = arrayOf()

    init {
        // Focus opens the dialog on the first tap, and the click listener reopens it when the
        // field already has focus.
        inputLayout.editText?.onFocusChangeListener = OnFocusChangeListener { _, focused ->
            if (focused) showSelectionDialog()
        }
        inputLayout.editText?.setOnClickListener { showSelectionDialog() }
    }

    private fun showSelectionDialog() {
        // The chosen row index maps straight back into items, and the dialog closes itself after a
        // choice.
        MaterialAlertDialogBuilder(context)
            .setItems(items) { _, which ->
                value = items[which]
            }
            .create()
            .show()
    }
}
