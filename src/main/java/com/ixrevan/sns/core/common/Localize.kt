/*
 * String, HTML and link helpers for SDK screens. Texts are looked up through the service locator
 * of the enclosing SDK activity, found by unwrapping the context, with the app's resources as
 * fallback. Many functions are other names for the same few: getLocalizedString, toHtmlSpanned,
 * resolveString and setLinkClickListener.
 */
package com.ixrevan.sns.core.common

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.text.HtmlCompat
import com.ixrevan.sns.core.ServiceLocator
import com.ixrevan.sns.core.data.model.Agreement
import com.ixrevan.sns.presentation.screen.SNSAppActivity

/** The service locator of the SDK screen this context belongs to, if any. */
internal val Context.snsServiceLocator: ServiceLocator?
    get() {
        var context: Context? = this
        // Unwraps context wrappers, such as a view's themed context, until the SDK activity is
        // found; the first context that is not a wrapper ends the search with null.
        while (context is ContextWrapper) {
            if (context is SNSAppActivity) return context.serviceLocator
            context = context.baseContext
        }
        return null
    }

/** The text of a string resource: the server's text of the same name first, else the bundled one. */
fun Context.getLocalizedString(@StringRes id: Int): String =
    snsServiceLocator?.resourceProvider?.getString(id)?.toString() ?: getString(id)

fun Context.getSnsString(@StringRes id: Int): String = getLocalizedString(id)

fun localize(context: Context, @StringRes id: Int): String = context.getLocalizedString(id)

/** The text with its HTML markup applied. */
@Suppress("UNUSED_PARAMETER")
fun CharSequence.toHtmlSpanned(context: Context): Spanned = HtmlCompat.fromHtml(toString(), HtmlCompat.FROM_HTML_MODE_LEGACY)
/**
 * Each of these names gives the same legacy-mode HTML conversion as toHtmlSpanned.
 */
fun CharSequence.formatHtml(context: Context): Spanned = toHtmlSpanned(context)
fun CharSequence.localized(context: Context): Spanned = toHtmlSpanned(context)
fun CharSequence.toSpanned(context: Context): Spanned = toHtmlSpanned(context)
fun CharSequence.toFormattedText(context: Context): Spanned = toHtmlSpanned(context)
fun localize(text: CharSequence, context: Context): Spanned = text.toHtmlSpanned(context)

/** The first of [keys] that names a text: the server's strings first, then the app's string resources; else empty. */
fun Context.resolveString(vararg keys: String): CharSequence {
    // The locator is fetched once for all keys.
    val locator = snsServiceLocator
    for (key in keys) {
        // Key order decides before source: with keys a and b, a bundled text for a wins over a
        // server text for b.
        locator?.stringResolver?.resolveString(key)?.let { return it }
        val id = resources.getIdentifier(key, "string", packageName)
        // getText keeps the resource's styling.
        if (id != 0) return getText(id)
    }
    return ""
}

/** Makes the links of the text clickable; a click passes the link's target to [listener]. */
fun TextView.setLinkClickListener(listener: (String) -> Unit) {
    // The spans of styled text are copied, so URLSpans from HTML can be replaced; plain text has
    // no spans, so nothing becomes clickable.
    val spannable = SpannableString(text)
    spannable.getSpans(0, spannable.length, URLSpan::class.java).forEach { span ->
        val start = spannable.getSpanStart(span)
        val end = spannable.getSpanEnd(span)
        // The URLSpan is removed so that the listener alone handles the click and the link does
        // not open.
        spannable.removeSpan(span)
        spannable.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) = listener(span.url)
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    text = spannable
    // Without this movement method, taps on clickable spans are never dispatched.
    movementMethod = LinkMovementMethod.getInstance()
}

fun TextView.setOnUrlClickListener(listener: (String) -> Unit) = setLinkClickListener(listener)
fun TextView.setUrlClickListener(listener: (String) -> Unit) = setLinkClickListener(listener)
fun TextView.bindLinks(listener: (String) -> Unit) = setLinkClickListener(listener)

/** Density-independent pixels in pixels. */
val Int.dp: Int get() = (this * Resources.getSystem().displayMetrics.density).toInt()

/** The agreement the applicant was shown in this SDK session, if it was loaded. */
fun Context.getStoredAgreement(): Agreement? = snsServiceLocator?.agreement

val Context.applicantRef: Agreement? get() = getStoredAgreement()

/** Density-independent pixels in pixels. */
fun dpToPx(dp: Int): Float = dp * Resources.getSystem().displayMetrics.density

/** The first of [keys] that names a text (see [resolveString]), as a plain string. */
fun Context.getString(vararg keys: String): String = resolveString(*keys).toString()

fun Context.getStringResource(@StringRes id: Int): String = getLocalizedString(id)

/** The id of the app's string resource named [name], or -1 when there is none. */
fun findIdByName(context: Context, name: String): Int =
    context.resources.getIdentifier(name, "string", context.packageName).takeIf { it != 0 } ?: -1

/** The text named [name]: the server's strings first, then the app's; empty when neither has it. */
fun findStringByName(context: Context, name: String): String = context.resolveString(name).toString()

/** Enables or disables a view and every view inside it. */
fun setGroupEnabled(view: View, enabled: Boolean) {
    view.isEnabled = enabled
    // Children are handled recursively, so nested groups are covered at every depth.
    if (view is android.view.ViewGroup) for (i in 0 until view.childCount) setGroupEnabled(view.getChildAt(i), enabled)
}
