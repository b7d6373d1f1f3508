/*
 * Provides empty beforeTextChanged and afterTextChanged, so subclasses only need to override
 * onTextChanged.
 */
package com.ixrevan.sns.core.widget.phoneformat.util

import android.text.Editable
import android.text.TextWatcher

abstract class SimpleTextWatcher : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun afterTextChanged(s: Editable?) {}
}
