/*
 * Clickable span that keeps the default link styling but draws no underline.
 */
package com.ixrevan.sns.core.presentation.base.spans

import android.text.TextPaint
import android.text.style.ClickableSpan

abstract class NoUnderlineClickableSpan: ClickableSpan() {
    //Hiding Underline
    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        // Set after super, which turns the underline on, so that the override wins.
        ds.isUnderlineText = false
    }
}
