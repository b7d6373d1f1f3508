/*
 * Opens or closes the soft keyboard through the input method service, and does nothing when that
 * service is unavailable.
 */
package com.ixrevan.sns.core.common

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/** Focuses [view] and opens the soft keyboard for it. */
fun showKeyboard(view: View) {
    // Focus comes first so that the keyboard is shown for this view.
    view.requestFocus()
    (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
        ?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
}

/** Closes the soft keyboard opened for this view's window. */
fun View.hideKeyboard() {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
        ?.hideSoftInputFromWindow(windowToken, 0)
}
