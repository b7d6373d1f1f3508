package com.ixrevan.sns.core.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import com.google.android.material.textfield.TextInputLayout
import com.ixrevan.sns.core.R

/**
 * The selected country field: its name in a text input with an end icon that opens the list.
 */
open class SNSCountrySelectorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.sns_country_selector, this, true)
    }

    private val input: TextInputLayout get() = findViewById(R.id.sns_country_input)!!

    val editor: EditText? get() = input.editText

    val rightIcon: ImageView? get() = input.findViewById(com.google.android.material.R.id.text_input_end_icon)
}
