package com.ixrevan.sns.core.widget

import android.content.Context
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.ixrevan.sns.core.R

/**
 * One field of the applicant data form: a label above a text input.
 */
open class SNSApplicantDataFieldView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.sns_applicantDataFieldViewStyle,
) : LinearLayout(context, attrs, defStyleAttr) {

    val tvLabel: TextView = TextView(context)
    val inputLayout: TextInputLayout = TextInputLayout(context)

    init {
        orientation = VERTICAL
        addView(tvLabel)
        inputLayout.addView(TextInputEditText(inputLayout.context))
        addView(inputLayout)
    }

    val editText: EditText? get() = inputLayout.editText

    var label: CharSequence?
        get() = tvLabel.text
        set(value) {
            tvLabel.text = value
        }

    var hint: CharSequence?
        get() = inputLayout.hint
        set(value) {
            inputLayout.hint = value
        }

    var value: String
        get() = editText?.text?.toString().orEmpty()
        set(value) {
            editText?.setText(value)
        }

    var error: CharSequence?
        get() = inputLayout.error
        set(value) {
            inputLayout.error = value
        }

    /** Runs [onSubmit] when the keyboard's Done action is pressed in this field. */
    fun setOnSubmitForm(onSubmit: () -> Unit) {
        editText?.setOnEditorActionListener { _, actionId, _ ->
            (actionId == EditorInfo.IME_ACTION_DONE).also { if (it) onSubmit() }
        }
    }
}
