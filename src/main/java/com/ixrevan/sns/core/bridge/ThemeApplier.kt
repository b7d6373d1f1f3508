/*
 * Styles an Android view tree from a theme loaded from JSON or from a map. The loaded theme is
 * kept in a single field, and applyTheme walks the tree from a root view, sending each view to a
 * routine chosen by its type that reads colors, fonts, icons and dimensions from that theme. Every
 * color lookup picks the dark or light variant from the view's current night-mode configuration,
 * and every numeric dimension is multiplied by scaledDensity before it reaches the view. A missing
 * theme entry is either skipped, so the view keeps its own value, or replaced by a fixed fallback
 * such as transparent or zero, depending on the routine. loadFonts and applyTheme only act on a
 * theme that is already loaded, so a load call must come first.
 */
package com.ixrevan.sns.core.bridge

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.view.ViewCompat
import androidx.core.view.children
import androidx.core.widget.ImageViewCompat

import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import com.ixrevan.sns.core.R
import com.ixrevan.sns.core.common.isNightMode
import com.ixrevan.sns.core.widget.SNSApplicantDataFieldView
import com.ixrevan.sns.core.widget.SNSBackgroundView
import com.ixrevan.sns.core.widget.SNSBodyTextView
import com.ixrevan.sns.core.widget.SNSCaptionTextView
import com.ixrevan.sns.core.widget.SNSCountrySelectorView
import com.ixrevan.sns.core.widget.SNSH1TextView
import com.ixrevan.sns.core.widget.SNSH2TextView
import com.ixrevan.sns.core.widget.SNSImageButton
import com.ixrevan.sns.core.widget.SNSImageView
import com.ixrevan.sns.core.widget.SNSIntroItemView
import com.ixrevan.sns.core.widget.SNSIntroLivenessItemView
import com.ixrevan.sns.core.widget.SNSLivenessFaceView
import com.ixrevan.sns.core.widget.SNSPrimaryButton
import com.ixrevan.sns.core.widget.SNSProgressView
import com.ixrevan.sns.core.widget.SNSSecondaryButton
import com.ixrevan.sns.core.widget.SNSSelectorItemView
import com.ixrevan.sns.core.widget.SNSStepView
import com.ixrevan.sns.core.widget.SNSSubtitle1TextView
import com.ixrevan.sns.core.widget.SNSSubtitle2TextView
import com.ixrevan.sns.core.widget.SNSSupportItemView
import com.ixrevan.sns.core.widget.SNSTextButton
import com.ixrevan.sns.core.widget.SNSTextView
import com.ixrevan.sns.core.widget.SNSToolbarView
import com.ixrevan.sns.core.widget.SNSVideoSelfieFrameView
import com.ixrevan.sns.core.widget.SNSVideoSelfiePhraseView
import com.ixrevan.sns.core.widget.pincode.SNSSquarePinField

import timber.log.Timber as Logger

/**
 * Holds at most one theme at a time. Each load call replaces it completely, and applying walks
 * views on demand, so a theme loaded after a tree was styled takes effect only when applyTheme is
 * called on that tree again.
 */
class ThemeApplier : LogSink {

    /**
     * Null until loadTheme or loadThemeMap succeeds. Every lookup below goes through this field,
     * so while it is null applyToView returns at once and getDrawable returns null.
     */
    private var theme: Theme? = null

    /**
     * Replaces any theme already held. gson and format are passed straight to Theme.fromJson, and
     * whatever that returns, including null, becomes the current theme.
     */
    override fun loadTheme(gson: Gson, json: String, format: LogFormat) {
        Logger.d("Loading JSON theme")
        this.theme = Theme.fromJson(gson, json, format)
    }

    /**
     * Passes the context to the current theme's loadResources. When no theme has been loaded the
     * safe call skips this and nothing happens, so it has to run after loadTheme or loadThemeMap
     * to have any effect.
     */
    override fun loadFonts(context: Context) {
        theme?.loadResources(context)
    }

    /**
     * Map-based counterpart of loadTheme. It also replaces the held theme wholesale rather than
     * merging with it.
     */
    override fun loadThemeMap(map: Map<String, Any?>, format: LogFormat) {
        Logger.d("Loading theme from map")
        this.theme = Theme.fromMap(map, format)
    }

    /**
     * Entry point for styling. The whole subtree under rootView is handled by the recursive
     * applyToView extension below.
     */
    override fun applyTheme(rootView: View) {
        rootView.applyToView()
    }

    /**
     * Resolves a drawable from the theme's icons by key, creating a new BitmapDrawable on each
     * call. Any key that matches neither prefix, and any lookup that finds nothing, gives null.
     */
    override fun getDrawable(key: String): Drawable? {
        if (key.startsWith("DocType/")) {
            // Takes everything after the first slash and lowercases it. For example,
            // "DocType/Passport" becomes "passport", and "DocType/a/B" becomes "a/b".
            val documentType = key.substringAfter("/").lowercase()
            // Document-type icons are not stored under their own keys. They sit in one ImageList
            // entry under the verification-step icons key, and the lowercased type name selects
            // the image inside it.
            val icon = theme?.icons?.get(SNSIcon.VERIFICATION_STEP_ICONS.key) as? ThemeValue.ImageList
            return icon?.images?.get(documentType)?.bitmap?.let { BitmapDrawable(it) }
        } else if (key.startsWith("picture") || key.startsWith("icon")) {
            // For "picture" and "icon" keys the key itself is the icon key. Only an entry of the
            // single-image kind yields a drawable; any other ThemeValue kind falls through to
            // null.
            val icon = theme?.icons?.get(key)
            when (icon) {
                is ThemeValue.Image -> {
                    return icon.bitmap?.let { BitmapDrawable(it) }
                }
                else -> {}
            }
            return null
        }

        return null
    }

    /**
     * Dispatches on the view's type. Branches are tried from top to bottom and the first type
     * check that matches wins, so a view that is an instance of several listed types gets only the
     * earliest branch. A ViewGroup that matches no earlier branch has each child styled
     * recursively. A matched view's children are visited only when its own routine recurses, as
     * the background, progress, step, intro and support routines do.
     */
    private fun View.applyToView() {
        // The theme is read once per visited view. With no theme loaded the walk stops here, and
        // no descendants are visited either.
        val theme = this@ThemeApplier.theme ?: return

        when (this) {
            is SNSVideoSelfiePhraseView -> applyTextView(theme, TextStyle.H1, SNSColor.CAMERA_CONTENT)
            is SNSH1TextView -> applyTextView(theme, TextStyle.H1, SNSColor.CONTENT_STRONG)
            is SNSH2TextView -> applyTextView(theme, TextStyle.H2, SNSColor.CONTENT_STRONG)
            is SNSSubtitle1TextView -> applyTextView(theme, TextStyle.SUBTITLE1, SNSColor.CONTENT_NEUTRAL)
            is SNSSubtitle2TextView -> applyTextView(theme, TextStyle.SUBTITLE2, SNSColor.CONTENT_NEUTRAL)
            is SNSCaptionTextView -> applyTextView(theme, TextStyle.CAPTION, SNSColor.CONTENT_WEAK)
            is SNSBodyTextView -> applyTextView(theme, TextStyle.BODY, SNSColor.CONTENT_NEUTRAL)
            is SNSTextView -> applyTextView(theme, TextStyle.BODY, SNSColor.CONTENT_NEUTRAL)

            is SNSPrimaryButton -> applyPrimaryButton(theme)
            is SNSSecondaryButton -> applySecondaryButton(theme)
            is SNSTextButton -> applyTextButton(theme)

            is SNSToolbarView -> applyToolbar(theme)

            is SNSSelectorItemView -> applyStepView(theme, SNSDimension.DOCUMENT_TYPE_CARD_STYLE)
            is SNSIntroItemView -> applyIntroItem(theme)
            is SNSIntroLivenessItemView -> applyIntroLivenessItem(theme)
            is SNSStepView -> applyStepView(theme, SNSDimension.VERIFICATION_STEP_CARD_STYLE)
            is SNSSupportItemView -> applySupportItem(theme)
            is SNSApplicantDataFieldView -> applyApplicantDataField(theme)
            is SNSCountrySelectorView -> applyCountrySelector(theme)
            is TextInputLayout -> applyTextInputLayout(theme)
            is SNSBackgroundView -> applyBackground(theme)
            is SNSProgressView -> applyProgress(theme)
            is SNSImageButton -> applyImageButton(theme)
            is SNSLivenessFaceView -> applyLivenessFace(theme)
            is SNSImageView -> applyImageView(theme)
            is SNSVideoSelfieFrameView -> applyVideoSelfieFrame(theme)
            is SNSSquarePinField -> applySquarePinField(theme)

            is ViewGroup -> children.forEach { it.applyToView() }
        }
    }

    /**
     * Styles a Material text input: its inner edit text, its end icon tint, its box fill and
     * stroke colors, its corner radii and its stroke width.
     */
    private fun View.applyTextInputLayout(theme: Theme) {
        val isNight = isNightMode(resources.configuration)
        // editText can be null, for example before an edit text has been attached to the layout;
        // text styling is then skipped, but the box styling below still runs.
        val editText = (this as? TextInputLayout)?.editText
        if (editText != null) {
            editText.applyTextView(theme, TextStyle.SUBTITLE1, SNSColor.FIELD_CONTENT)
        }
        // Each color below is applied only if the theme has it; otherwise the layout keeps its
        // current value.
        theme.colors?.get(SNSColor.FIELD_TINT.key)
            ?.let { if (isNight) it.dark else it.light }
            ?.let { (this as? TextInputLayout)?.setEndIconTintList(ColorStateList.valueOf(it)) }

        theme.colors?.get(SNSColor.FIELD_BACKGROUND.key)
            ?.let { if (isNight) it.dark else it.light }
            ?.let { (this as? TextInputLayout)?.setBoxBackgroundColor(it) }
        theme.colors?.get(SNSColor.FIELD_BORDER.key)
            ?.let { if (isNight) it.dark else it.light }
            ?.let { (this as? TextInputLayout)?.setBoxStrokeColor(it) }
        (theme.dimensions?.get(SNSDimension.FIELD_CORNER_RADIUS.key) as? ThemeValue.Number)?.value?.let {
            (this as? TextInputLayout)?.setBoxCornerRadii(
                it.times(resources.displayMetrics.scaledDensity),
                it.times(resources.displayMetrics.scaledDensity),
                it.times(resources.displayMetrics.scaledDensity),
                it.times(resources.displayMetrics.scaledDensity),
            )
        }
        ((theme.dimensions?.get(SNSDimension.FIELD_BORDER_WIDTH.key) as? ThemeValue.Number)?.value
            ?.times(resources.displayMetrics.scaledDensity)
            ?.toInt() ?: 0)
            .let { (this as? TextInputLayout)?.setBoxStrokeWidth(it) }
    }

    /**
     * Tints an image button's icon by enabled and pressed state, using the secondary-button
     * content colors; any missing color becomes transparent.
     */
    private fun View.applyImageButton(theme: Theme) {
        val isNight = isNightMode(resources.configuration)

        val textColorN =
            (theme.colors?.get(SNSColor.SECONDARY_BUTTON_CONTENT.key)
                ?.let { if (isNight) it.dark else it.light }) ?: Color.TRANSPARENT
        val textColorD =
            (theme.colors?.get(SNSColor.SECONDARY_BUTTON_CONTENT_DISABLED.key)
                ?.let { if (isNight) it.dark else it.light }) ?: Color.TRANSPARENT
        val textColorP =
            (theme.colors?.get(SNSColor.SECONDARY_BUTTON_CONTENT_HIGHLIGHTED.key)
                ?.let { if (isNight) it.dark else it.light }) ?: Color.TRANSPARENT

        // The hard cast holds because this routine is reached only from the SNSImageButton branch.
        // ColorStateList takes the first entry whose state set matches, so a disabled button
        // always gets the disabled color even while pressed, and the empty set catches every other
        // state.
        ImageViewCompat.setImageTintList(
            this as SNSImageButton, ColorStateList(
                arrayOf(
                    intArrayOf(-android.R.attr.state_enabled),
                    intArrayOf(android.R.attr.state_pressed),
                    intArrayOf(), //for enabled
                ),
                intArrayOf(textColorD, textColorP, textColorN)
            )
        )
    }

    /**
     * Colors the liveness face overlay: the common background for the overlay and the capture
     * rectangle, the success color for the recognized face and the active marker, and the weak
     * content color for the inactive marker. Each group is skipped on its own when its color is
     * missing.
     */
    private fun View.applyLivenessFace(theme: Theme) {
        val isNight = isNightMode(resources.configuration)

        (theme.colors?.get(SNSColor.BACKGROUND_COMMON.key)
            ?.let { if (isNight) it.dark else it.light })
            ?.let { (this as? SNSLivenessFaceView)?.apply {
                setOverlayColor(it)
                setCapturingRectColor(it)
            } }

        // The same success color is shared by two setters, so a theme cannot give the recognized
        // face and the active marker different colors.
        val faceFaceRecognizedActiveColor = (theme.colors?.get(SNSColor.CONTENT_SUCCESS.key)
            ?.let { if (isNight) it.dark else it.light })
        if (faceFaceRecognizedActiveColor != null) {
            (this as? SNSLivenessFaceView)?.apply {
                setFaceRecognizedColor(faceFaceRecognizedActiveColor)
                setFaceMarkerActiveColor(faceFaceRecognizedActiveColor)
            }
        }

        (theme.colors?.get(SNSColor.CONTENT_WEAK.key)
            ?.let { if (isNight) it.dark else it.light })
            ?.let { (this as? SNSLivenessFaceView)?.setFaceMarkerInActiveColor(it) }
    }

    /**
     * Styles the primary button from the SUBTITLE1 font, the primary-button color keys and the
     * shared button dimensions. Missing colors become transparent, while missing dimensions leave
     * the button's own values in place.
     */
    private fun View.applyPrimaryButton(theme: Theme) {
        val isNight = isNightMode(resources.configuration)
        (theme.typography?.get(TextStyle.SUBTITLE1.value)
            as? ThemeValue.ThemeFont)
            ?.also { font ->
                font.typeface?.let { (this as? SNSPrimaryButton)?.typeface = it }
                (this as? SNSPrimaryButton)?.textSize = font.size
            }

        val textColorN =
            (theme.colors?.get(SNSColor.PRIMARY_BUTTON_CONTENT.key)
                ?.let { if (isNight) it.dark else it.light }) ?: Color.TRANSPARENT
        val textColorD =
            (theme.colors?.get(SNSColor.PRIMARY_BUTTON_CONTENT_DISABLED.key)
                ?.let { if (isNight) it.dark else it.light }) ?: Color.TRANSPARENT
        val textColorP =
            (theme.colors?.get(SNSColor.PRIMARY_BUTTON_CONTENT_HIGHLIGHTED.key)
                ?.let { if (isNight) it.dark else it.light }) ?: Color.TRANSPARENT
        // Entry order matters, because the first matching state set wins: disabled comes first,
        // then pressed, and the empty set is the fallback for the normal enabled look. The same
        // array is reused for the text, stroke and background lists.
        val states = arrayOf(
            intArrayOf(-android.R.attr.state_enabled),
            intArrayOf(android.R.attr.state_pressed),
            intArrayOf(), //for enabled
        )
        (this as? SNSPrimaryButton)?.setTextColor(
            ColorStateList(
                states,
                intArrayOf(textColorD, textColorP, textColorN)
            )
        )
        (this as? SNSPrimaryButton)?.setStrokeColor(
            ColorStateList(
                states,
                intArrayOf(textColorD, textColorP, textColorN)
            )
        )
        (this as? SNSPrimaryButton)?.setElevation(0.0f)
        (this as? SNSPrimaryButton)?.setStateListAnimator(null)

        val backgroundN =
            (theme.colors?.get(SNSColor.PRIMARY_BUTTON_BACKGROUND.key)
                ?.let { if (isNight) it.dark else it.light }) ?: Color.TRANSPARENT
        val backgroundD =
            (theme.colors?.get(SNSColor.PRIMARY_BUTTON_BACKGROUND_DISABLED.key)
                ?.let { if (isNight) it.dark else it.light }) ?: Color.TRANSPARENT
        val backgroundP =
            (theme.colors?.get(SNSColor.PRIMARY_BUTTON_BACKGROUND_HIGHLIGHTED.key)
                ?.let { if (isNight) it.dark else it.light }) ?: Color.TRANSPARENT

        (this as? SNSPrimaryButton)?.setBackgroundTintList(
            ColorStateList(
                states,
                intArrayOf(backgroundD, backgroundP, backgroundN)
            )
        )

        (theme.dimensions?.get(SNSDimension.BUTTON_CORNER_RADIUS.key) as? ThemeValue.Number)?.value
            ?.let { (this as? SNSPrimaryButton)?.setCornerRadius((it * resources.displayMetrics.scaledDensity).toInt()) }
        (theme.dimensions?.get(SNSDimension.BUTTON_BORDER_WIDTH.key) as? ThemeValue.Number)?.value
            ?.let { (this as? SNSPrimaryButton)?.setStrokeWidth((it * resources.displayMetrics.scaledDensity).toInt()) }
        (theme.dimensions?.get(SNSDimension.BUTTON_HEIGHT.key) as? ThemeValue.Number)?.value
            ?.let { (this as? SNSPrimaryButton)?.setMinHeight((it * resources.displayMetrics.scaledDensity).toInt()) }
    }

    /**
     * Follows the same path as applyPrimaryButton but with the secondary-button keys. It sets no
     * stroke color, so only the border width below comes from the theme.
     */
    private fun View.applySecondaryButton(theme: Theme) {
        val isNight = isNightMode(resources.configuration)
        (theme.typography?.get(TextStyle.SUBTITLE1.value)
            as? ThemeValue.ThemeFont)
            ?.also { font ->
                font.typeface?.let { (this as? SNSSecondaryButton)?.typeface = it }
                (this as? SNSSecondaryButton)?.textSize = font.size
            }

        val textColorN =
            (theme.colors?.get(SNSColor.SECONDARY_BUTTON_CONTENT.key)
                ?.let { if (isNight) it.dark else it.light }) ?: Color.TRANSPARENT
        val textColorD =
            (theme.colors?.get(SNSColor.SECONDARY_BUTTON_CONTENT_DISABLED.key)
                ?.let { if (isNight) it.dark else it.light }) ?: Color.TRANSPARENT
        val textColorP =
            (theme.colors?.get(SNSColor.SECONDARY_BUTTON_CONTENT_HIGHLIGHTED.key)
                ?.let { if (isNight) it.dark else it.light }) ?: Color.TRANSPARENT

        (this as? SNSSecondaryButton)?.setTextColor(
            ColorStateList(
                arrayOf(
                    intArrayOf(-android.R.attr.state_enabled),
                    intArrayOf(android.R.attr.state_pressed),
                    intArrayOf(), //for enabled
                ),
                intArrayOf(textColorD, textColorP, textColorN)
            )
        )
        (this as? SNSSecondaryButton)?.setElevation(0.0f)
        (this as? SNSSecondaryButton)?.setStateListAnimator(null)

        val backgroundN =
            (theme.colors?.get(SNSColor.SECONDARY_BUTTON_BACKGROUND.key)
                ?.let { if (isNight) it.dark else it.light }) ?: Color.TRANSPARENT
        val backgroundD =
            (theme.colors?.get(SNSColor.SECONDARY_BUTTON_BACKGROUND_DISABLED.key)
                ?.let { if (isNight) it.dark else it.light }) ?: Color.TRANSPARENT
        val backgroundP =
            (theme.colors?.get(SNSColor.SECONDARY_BUTTON_BACKGROUND_HIGHLIGHTED.key)
                ?.let { if (isNight) it.dark else it.light }) ?: Color.TRANSPARENT

        (this as? SNSSecondaryButton)?.setBackgroundTintList(
            ColorStateList(
                arrayOf(
                    intArrayOf(-android.R.attr.state_enabled),
                    intArrayOf(android.R.attr.state_pressed),
                    intArrayOf(), //for enabled
                ),
                intArrayOf(backgroundD, backgroundP, backgroundN)
            )
        )

        (theme.dimensions?.get(SNSDimension.BUTTON_CORNER_RADIUS.key) as? ThemeValue.Number)?.value
            ?.let { (this as? SNSSecondaryButton)?.setCornerRadius((it * resources.displayMetrics.scaledDensity).toInt()) }
        (theme.dimensions?.get(SNSDimension.BUTTON_BORDER_WIDTH.key) as? ThemeValue.Number)?.value
            ?.let { (this as? SNSSecondaryButton)?.setStrokeWidth((it * resources.displayMetrics.scaledDensity).toInt()) }
        (theme.dimensions?.get(SNSDimension.BUTTON_HEIGHT.key) as? ThemeValue.Number)?.value
            ?.let { (this as? SNSSecondaryButton)?.setMinHeight((it * resources.displayMetrics.scaledDensity).toInt()) }
    }

    /**
     * Text-only button: it uses the SUBTITLE2 font and reuses the secondary-button color keys for
     * both text and background. It sets height and corner radius but no border.
     */
    private fun View.applyTextButton(theme: Theme) {
        val isNight = isNightMode(resources.configuration)
        (theme.typography?.get(TextStyle.SUBTITLE2.value)
            as? ThemeValue.ThemeFont)
            ?.also { font ->
                font.typeface?.let { (this as? SNSTextButton)?.typeface = it }
                (this as? SNSTextButton)?.textSize = font.size
            }

        val textColorN =
            (theme.colors?.get(SNSColor.SECONDARY_BUTTON_CONTENT.key)
                ?.let { if (isNight) it.dark else it.light }) ?: Color.TRANSPARENT
        val textColorD =
            (theme.colors?.get(SNSColor.SECONDARY_BUTTON_CONTENT_DISABLED.key)
                ?.let { if (isNight) it.dark else it.light }) ?: Color.TRANSPARENT
        val textColorP =
            (theme.colors?.get(SNSColor.SECONDARY_BUTTON_CONTENT_HIGHLIGHTED.key)
                ?.let { if (isNight) it.dark else it.light }) ?: Color.TRANSPARENT

        (this as? SNSTextButton)?.setTextColor(
            ColorStateList(
                arrayOf(
                    intArrayOf(-android.R.attr.state_enabled),
                    intArrayOf(android.R.attr.state_pressed),
                    intArrayOf(), //for enabled
                ),
                intArrayOf(textColorD, textColorP, textColorN)
            )
        )
        (this as? SNSTextButton)?.setElevation(0.0f)
        (this as? SNSTextButton)?.setStateListAnimator(null)

        val backgroundN =
            (theme.colors?.get(SNSColor.SECONDARY_BUTTON_BACKGROUND.key)
                ?.let { if (isNight) it.dark else it.light }) ?: Color.TRANSPARENT
        val backgroundD =
            (theme.colors?.get(SNSColor.SECONDARY_BUTTON_BACKGROUND_DISABLED.key)
                ?.let { if (isNight) it.dark else it.light }) ?: Color.TRANSPARENT
        val backgroundP =
            (theme.colors?.get(SNSColor.SECONDARY_BUTTON_BACKGROUND_HIGHLIGHTED.key)
                ?.let { if (isNight) it.dark else it.light }) ?: Color.TRANSPARENT

        (this as? SNSTextButton)?.setBackgroundTintList(
            ColorStateList(
                arrayOf(
                    intArrayOf(-android.R.attr.state_enabled),
                    intArrayOf(android.R.attr.state_pressed),
                    intArrayOf(), //for enabled
                ),
                intArrayOf(backgroundD, backgroundP, backgroundN)
            )
        )

        (theme.dimensions?.get(SNSDimension.BUTTON_HEIGHT.key) as? ThemeValue.Number)?.value
            ?.let { (this as? SNSTextButton)?.setMinHeight((it * resources.displayMetrics.scaledDensity).toInt()) }
        (theme.dimensions?.get(SNSDimension.BUTTON_CORNER_RADIUS.key) as? ThemeValue.Number)?.value
            ?.let { (this as? SNSTextButton)?.setCornerRadius((it * resources.displayMetrics.scaledDensity).toInt()) }
    }

    /**
     * Replaces the close icon only when the theme has an image entry with a bitmap, and tints all
     * toolbar icons with the navigation-item color when that color is present. The toolbar's
     * children are not visited.
     */
    private fun View.applyToolbar(theme: Theme) {
        val isNight = isNightMode(resources.configuration)
        (theme.icons?.get(SNSIcon.ICON_CLOSE.key)
                as? ThemeValue.Image)
            ?.bitmap
            ?.also {
                (this as? SNSToolbarView)?.setCloseButtonDrawable(BitmapDrawable(it))
            }

        theme.colors?.get(SNSColor.NAVIGATION_BAR_ITEM.key)
            ?.let { if (isNight) it.dark else it.light }
            ?.let { (this as? SNSToolbarView)?.setIconTintList(ColorStateList.valueOf(it)) }
    }

    /**
     * Replaces the whole background drawable with a flat color, dropping any shape or ripple it
     * had, then styles the children, because the dispatcher does not recurse into matched views.
     */
    private fun View.applyBackground(theme: Theme) {
        val isNight = isNightMode(resources.configuration)
        theme.colors?.get(SNSColor.BACKGROUND_COMMON.key)
            ?.let { if (isNight) it.dark else it.light }
            ?.let { background = ColorDrawable(it) }
        if (this is ViewGroup) {
            children.forEach { it.applyToView() }
        }
    }

    /**
     * Uses the common background color both for the view background and for the progress
     * background, and the neutral content color for the bar itself. Each color applies only when
     * present, after which the children are styled.
     */
    private fun View.applyProgress(theme: Theme) {
        val isNight = isNightMode(resources.configuration)
        theme.colors?.get(SNSColor.BACKGROUND_COMMON.key)
            ?.let { if (isNight) it.dark else it.light }
            ?.let {
                background = ColorDrawable(it)
                (this as? SNSProgressView)?.setProgressBackgroundColor(it)
            }
        theme.colors?.get(SNSColor.CONTENT_NEUTRAL.key)
            ?.let { if (isNight) it.dark else it.light }
            ?.let { (this as? SNSProgressView)?.setProgressBarColor(it) }
        if (this is ViewGroup) {
            children.forEach { it.applyToView() }
        }
    }

    /**
     * Shared by step cards and selector cards; cardStyle names the dimension that decides between
     * the bordered and the filled look. Both the icon tint and the card colors are keyed by the
     * custom status states, in the order init, pending, approved, rejected, processing, then a
     * default entry.
     */
    private fun View.applyStepView(theme: Theme, cardStyle: SNSDimension) {
        val isNight = isNightMode(resources.configuration)
        // Each status state is matched alone, and the empty last entry covers views with none of
        // them set. Pending and processing share the warning colors, and init and the default
        // share the same key.
        val statesS = arrayOf(
            intArrayOf(R.attr.sns_stateInit),
            intArrayOf(R.attr.sns_statePending),
            intArrayOf(R.attr.sns_stateApproved),
            intArrayOf(R.attr.sns_stateRejected),
            intArrayOf(R.attr.sns_stateProcessing),
            intArrayOf(), //for enabled
        )

        // Per-state fallbacks come from the view's current tint list. When the view has no tint
        // yet, a list holding only MAGENTA stands in, so every missing theme color becomes
        // magenta. A second pass over the same view reuses the colors set by the first pass for
        // keys that are still missing.
        val iconTintColor = (this as SNSStepView).iconTintColor ?: ColorStateList.valueOf(Color.MAGENTA)
        (this as? SNSStepView)?.iconTintColor = ColorStateList(
            statesS,
            intArrayOf(
                theme.colors?.get(SNSColor.CONTENT_WEAK.key)
                    ?.let { if (isNight) it.dark else it.light }
                    ?: iconTintColor.getColorForState(intArrayOf(R.attr.sns_stateInit), Color.MAGENTA),
                theme.colors?.get(SNSColor.CONTENT_WARNING.key)
                    ?.let { if (isNight) it.dark else it.light }
                    ?: iconTintColor.getColorForState(
                        intArrayOf(R.attr.sns_statePending),
                        Color.MAGENTA
                    ),
                theme.colors?.get(SNSColor.CONTENT_SUCCESS.key)
                    ?.let { if (isNight) it.dark else it.light }
                    ?: iconTintColor.getColorForState(
                        intArrayOf(R.attr.sns_stateApproved),
                        Color.MAGENTA
                    ),
                theme.colors?.get(SNSColor.CONTENT_CRITICAL.key)
                    ?.let { if (isNight) it.dark else it.light }
                    ?: iconTintColor.getColorForState(
                        intArrayOf(R.attr.sns_stateRejected),
                        Color.MAGENTA
                    ),
                theme.colors?.get(SNSColor.CONTENT_WARNING.key)
                    ?.let { if (isNight) it.dark else it.light }
                    ?: iconTintColor.getColorForState(
                        intArrayOf(R.attr.sns_stateProcessing),
                        Color.MAGENTA
                    ),
                theme.colors?.get(SNSColor.CONTENT_WEAK.key)
                    ?.let { if (isNight) it.dark else it.light }
                    ?: iconTintColor.defaultColor,
            )
        )

        // The card background is read before it is changed, so the lookups below fall back to the
        // card's existing per-state colors, with MAGENTA when a state has no entry.
        val cardBackgroundColor = (this as SNSStepView).cardBackgroundColor
        val cardColors = intArrayOf(
            theme.colors?.get(SNSColor.BACKGROUND_NEUTRAL.key)
                ?.let { if (isNight) it.dark else it.light }
                ?: cardBackgroundColor.getColorForState(
                    intArrayOf(R.attr.sns_stateInit),
                    Color.MAGENTA
                ),
            theme.colors?.get(SNSColor.BACKGROUND_WARNING.key)
                ?.let { if (isNight) it.dark else it.light }
                ?: cardBackgroundColor.getColorForState(
                    intArrayOf(R.attr.sns_statePending),
                    Color.MAGENTA
                ),
            theme.colors?.get(SNSColor.BACKGROUND_SUCCESS.key)
                ?.let { if (isNight) it.dark else it.light }
                ?: cardBackgroundColor.getColorForState(
                    intArrayOf(R.attr.sns_stateApproved),
                    Color.MAGENTA
                ),
            theme.colors?.get(SNSColor.BACKGROUND_CRITICAL.key)
                ?.let { if (isNight) it.dark else it.light }
                ?: cardBackgroundColor.getColorForState(
                    intArrayOf(R.attr.sns_stateRejected),
                    Color.MAGENTA
                ),
            theme.colors?.get(SNSColor.BACKGROUND_WARNING.key)
                ?.let { if (isNight) it.dark else it.light }
                ?: cardBackgroundColor.getColorForState(
                    intArrayOf(R.attr.sns_stateProcessing),
                    Color.MAGENTA
                ),
            theme.colors?.get(SNSColor.BACKGROUND_NEUTRAL.key)
                ?.let { if (isNight) it.dark else it.light }
                ?: cardBackgroundColor.defaultColor,
        )

        (theme.dimensions?.get(SNSDimension.CARD_CORNER_RADIUS.key) as? ThemeValue.Number)?.value
            ?.let { it * resources.displayMetrics.scaledDensity }
            ?.also { (this as? SNSStepView)?.setRadius(it) }
        // Only the exact string "bordered" selects the outline look. Any other value, a missing
        // entry or an entry of another ThemeValue kind gives the filled look, with no stroke.
        if ((theme.dimensions?.get(cardStyle.key) as? ThemeValue.SNSThemeValue)?.value == "bordered") {
            // A missing border width becomes 0, so "bordered" without a width draws no visible
            // border, yet the card still loses its fill below.
            val borderWidth =
                (theme.dimensions?.get(SNSDimension.CARD_BORDER_WIDTH.key) as? ThemeValue.Number)?.value ?: 0
            (this as? SNSStepView)?.setStrokeWidth((borderWidth * resources.displayMetrics.scaledDensity).toInt())

            (this as? SNSStepView)?.setStrokeColor(ColorStateList(statesS, cardColors))
            // In the bordered look the status colors go to the stroke, and the view's own
            // background is cleared so only the outline carries color.
            setBackgroundColor(Color.TRANSPARENT)
        } else {
            (this as? SNSStepView)?.setStrokeWidth(0)
            (this as? SNSStepView)?.setCardBackgroundColor(ColorStateList(statesS, cardColors))
        }

        // Children run after the card itself, so text and image views inside the card get their
        // own styling on top.
        if (this is ViewGroup) {
            children.forEach { it.applyToView() }
        }
    }

    /**
     * Styles the children first and then sets the item's title and subtitle colors from its
     * approved or rejected state.
     */
    private fun View.applyIntroLivenessItem(theme: Theme) {
        val isNight = isNightMode(resources.configuration)
        if (this is ViewGroup) {
            children.forEach { it.applyToView() }
        }
        // The title list maps approved to the success color, rejected to the critical color, and
        // every other state to the neutral color.
        val statesS = arrayOf(
            intArrayOf(R.attr.sns_stateApproved),
            intArrayOf(R.attr.sns_stateRejected),
            intArrayOf(), //for enabled
        )
        val primary =
            theme.colors?.get(SNSColor.CONTENT_SUCCESS.key)
                ?.let { if (isNight) it.dark else it.light }
        val success =
            theme.colors?.get(SNSColor.CONTENT_CRITICAL.key)
                ?.let { if (isNight) it.dark else it.light }
        val other =
            theme.colors?.get(SNSColor.CONTENT_NEUTRAL.key)
                ?.let { if (isNight) it.dark else it.light }
        // All three colors must be present; if any one is missing, neither the title nor the
        // subtitle is changed. The subtitle always uses the neutral color, whatever the state.
        if (primary != null && success != null && other != null) {
            (this as? SNSIntroLivenessItemView)?.setTitleTextColor(
                ColorStateList(
                    statesS,
                    intArrayOf(
                        primary,
                        success,
                        other
                    )
                )
            )
            (this as? SNSIntroLivenessItemView)?.setSubtitleTextColor(ColorStateList.valueOf(other))
        }
    }

    /**
     * Follows the same pattern as applyIntroLivenessItem, then also sets a card fill and corner
     * radius. The title and subtitle setters go through an SNSStepView cast, so they run only when
     * the view is also that type.
     */
    private fun View.applyIntroItem(theme: Theme) {
        val isNight = isNightMode(resources.configuration)
        if (this is ViewGroup) {
            children.forEach { it.applyToView() }
        }
        val statesS = arrayOf(
            intArrayOf(R.attr.sns_stateApproved),
            intArrayOf(R.attr.sns_stateRejected),
            intArrayOf(), //for enabled
        )
        val primary =
            theme.colors?.get(SNSColor.CONTENT_SUCCESS.key)
                ?.let { if (isNight) it.dark else it.light }
        val success =
            theme.colors?.get(SNSColor.CONTENT_CRITICAL.key)
                ?.let { if (isNight) it.dark else it.light }
        val other =
            theme.colors?.get(SNSColor.CONTENT_NEUTRAL.key)
                ?.let { if (isNight) it.dark else it.light }
        if (primary != null && success != null && other != null) {
            (this as? SNSStepView)?.setTitleTextColor(
                ColorStateList(
                    statesS,
                    intArrayOf(
                        primary,
                        success,
                        other
                    )
                )
            )
            (this as? SNSStepView)?.setSubtitleTextColor(ColorStateList.valueOf(other))
        }

        // The card fill is one flat neutral color for all states, unlike the step and support
        // cards, which change color with status.
        theme.colors?.get(SNSColor.BACKGROUND_NEUTRAL.key)
            ?.let { if (isNight) it.dark else it.light }
            ?.let { (this as? SNSIntroItemView)?.setCardBackgroundColor(ColorStateList.valueOf(it)) }

        (theme.dimensions?.get(SNSDimension.CARD_CORNER_RADIUS.key) as? ThemeValue.Number)?.also {
            it.value?.let {
                (this as? SNSIntroItemView)?.setRadius(it * resources.displayMetrics.scaledDensity)
            }
        }
    }

    /**
     * Gives support cards the same status-keyed card colors and bordered or filled choice as
     * applyStepView, driven by the support-item card style, with no icon tint.
     */
    private fun View.applySupportItem(theme: Theme) {
        val isNight = isNightMode(resources.configuration)

        val statesS = arrayOf(
            intArrayOf(R.attr.sns_stateInit),
            intArrayOf(R.attr.sns_statePending),
            intArrayOf(R.attr.sns_stateApproved),
            intArrayOf(R.attr.sns_stateRejected),
            intArrayOf(R.attr.sns_stateProcessing),
            intArrayOf(), //for enabled
        )

        // Current per-state card colors act as fallbacks for missing theme keys, with MAGENTA for
        // states the existing list lacks.
        val cardBackgroundColor = (this as SNSSupportItemView).cardBackgroundColor
        val cardColors = intArrayOf(
            theme.colors?.get(SNSColor.BACKGROUND_NEUTRAL.key)
                ?.let { if (isNight) it.dark else it.light }
                ?: cardBackgroundColor.getColorForState(
                    intArrayOf(R.attr.sns_stateInit),
                    Color.MAGENTA
                ),
            theme.colors?.get(SNSColor.BACKGROUND_WARNING.key)
                ?.let { if (isNight) it.dark else it.light }
                ?: cardBackgroundColor.getColorForState(
                    intArrayOf(R.attr.sns_statePending),
                    Color.MAGENTA
                ),
            theme.colors?.get(SNSColor.BACKGROUND_SUCCESS.key)
                ?.let { if (isNight) it.dark else it.light }
                ?: cardBackgroundColor.getColorForState(
                    intArrayOf(R.attr.sns_stateApproved),
                    Color.MAGENTA
                ),
            theme.colors?.get(SNSColor.BACKGROUND_CRITICAL.key)
                ?.let { if (isNight) it.dark else it.light }
                ?: cardBackgroundColor.getColorForState(
                    intArrayOf(R.attr.sns_stateRejected),
                    Color.MAGENTA
                ),
            theme.colors?.get(SNSColor.BACKGROUND_WARNING.key)
                ?.let { if (isNight) it.dark else it.light }
                ?: cardBackgroundColor.getColorForState(
                    intArrayOf(R.attr.sns_stateProcessing),
                    Color.MAGENTA
                ),
            theme.colors?.get(SNSColor.BACKGROUND_NEUTRAL.key)
                ?.let { if (isNight) it.dark else it.light }
                ?: cardBackgroundColor.defaultColor,
        )

        (theme.dimensions?.get(SNSDimension.CARD_CORNER_RADIUS.key) as? ThemeValue.Number)?.value
            ?.let { it * resources.displayMetrics.scaledDensity }
            ?.also { (this as? SNSSupportItemView)?.setRadius(it) }
        // As in applyStepView, only the exact value "bordered" moves the colors onto a stroke;
        // everything else fills the card and sets the stroke to zero.
        if ((theme.dimensions?.get(SNSDimension.SUPPORT_ITEM_CARD_STYLE.key) as? ThemeValue.SNSThemeValue)?.value == "bordered") {
            val borderWidth =
                (theme.dimensions?.get(SNSDimension.CARD_BORDER_WIDTH.key) as? ThemeValue.Number)?.value ?: 0
            (this as? SNSSupportItemView)?.setStrokeWidth((borderWidth * resources.displayMetrics.scaledDensity).toInt())

            (this as? SNSSupportItemView)?.setStrokeColor(ColorStateList(statesS, cardColors))
            setBackgroundColor(Color.TRANSPARENT)
        } else {
            (this as? SNSSupportItemView)?.setStrokeWidth(0)
            (this as? SNSSupportItemView)?.setCardBackgroundColor(ColorStateList(statesS, cardColors))
        }

        // Children are styled last, so content inside the card gets its own pass.
        if (this is ViewGroup) {
            children.forEach { it.applyToView() }
        }
    }

    /**
     * Only the label and the edit text are styled, with the same SUBTITLE2 font but different
     * content colors. Other children of this view are not visited.
     */
    private fun View.applyApplicantDataField(theme: Theme) {
        (this as? SNSApplicantDataFieldView)?.tvLabel?.apply {
            applyTextView(theme, TextStyle.SUBTITLE2, SNSColor.CONTENT_STRONG)
        }
        (this as? SNSApplicantDataFieldView)?.editText?.apply {
            applyTextView(theme, TextStyle.SUBTITLE2, SNSColor.CONTENT_NEUTRAL)
        }
    }

    /**
     * Always sets the viewport border, using a width of 0 and a transparent color when the theme
     * lacks them. The fill color is changed only when the common background color exists.
     */
    private fun View.applyVideoSelfieFrame(theme: Theme) {
        val isNight = isNightMode(resources.configuration)

        val border = theme.colors?.get(SNSColor.CONTENT_INFO.key)
            ?.let { if (isNight) it.dark else it.light }
            ?: Color.TRANSPARENT
        // For example, a border width of 2 at scaledDensity 3.0 gives 6 px, while a missing entry
        // gives 0.
        val borderWidth =
            (theme.dimensions?.get(SNSDimension.VIEWPORT_BORDER_WIDTH.key) as? ThemeValue.Number)?.value
                ?.let { (it * resources.displayMetrics.scaledDensity).toInt() }
                ?: 0
        (this as? SNSVideoSelfieFrameView)?.setViewportBorder(borderWidth, border)

        theme.colors?.get(SNSColor.BACKGROUND_COMMON.key)
            ?.let { if (isNight) it.dark else it.light }
            ?.let { (this as? SNSVideoSelfieFrameView)?.setFillColor(it) }
    }

    /**
     * Styles the PIN field's text as a TextView, then sets its box fill, border color, corner
     * radius and line thickness from the field keys.
     */
    private fun View.applySquarePinField(theme: Theme) {
        val isNight = isNightMode(resources.configuration)

        // This goes through the TextView cast inside applyTextView, so it changes the font and
        // colors only if the PIN field is itself a TextView.
        applyTextView(theme, TextStyle.H1, SNSColor.FIELD_CONTENT)

        (theme.colors?.get(SNSColor.FIELD_BACKGROUND.key)
            ?.let { if (isNight) it.dark else it.light })
            ?.let { (this as? SNSSquarePinField)?.setFieldBgColor(it) }

        (theme.colors?.get(SNSColor.FIELD_BORDER.key)
            ?.let { if (isNight) it.dark else it.light })
            ?.let { (this as? SNSSquarePinField)?.setFieldColor(it) }

        (theme.dimensions?.get(SNSDimension.FIELD_CORNER_RADIUS.key) as? ThemeValue.Number)
            ?.value
            ?.let { (this as? SNSSquarePinField)?.resources?.displayMetrics?.let { displayMetrics ->
                (this as? SNSSquarePinField)?.cornerRadius = it.times(displayMetrics.scaledDensity)
            } }

        ((theme.dimensions?.get(SNSDimension.FIELD_BORDER_WIDTH.key) as? ThemeValue.Number)?.value
            ?.let { (it * resources.displayMetrics.scaledDensity) } ?: 0f)
            .let { (this as? SNSSquarePinField)?.lineThickness = it }
    }

    /**
     * Tints the view's background with a status-keyed color list. Each missing color becomes
     * transparent, so a theme with none of these keys tints the background transparent in every
     * state.
     */
    private fun View.applyImageView(theme: Theme) {
        val isNight = isNightMode(resources.configuration)

        // Uses the same state order and color mapping as the step cards: neutral for init and
        // default, warning for pending and processing, success for approved, and critical for
        // rejected.
        val statesS = arrayOf(
            intArrayOf(R.attr.sns_stateInit),
            intArrayOf(R.attr.sns_statePending),
            intArrayOf(R.attr.sns_stateApproved),
            intArrayOf(R.attr.sns_stateRejected),
            intArrayOf(R.attr.sns_stateProcessing),
            intArrayOf(), //for enabled
        )

        ViewCompat.setBackgroundTintList(this,
            ColorStateList(
                statesS,
                intArrayOf(
                    theme.colors?.get(SNSColor.BACKGROUND_NEUTRAL.key)
                        ?.let { if (isNight) it.dark else it.light } ?: Color.TRANSPARENT,
                    theme.colors?.get(SNSColor.BACKGROUND_WARNING.key)
                        ?.let { if (isNight) it.dark else it.light } ?: Color.TRANSPARENT,
                    theme.colors?.get(SNSColor.BACKGROUND_SUCCESS.key)
                        ?.let { if (isNight) it.dark else it.light } ?: Color.TRANSPARENT,
                    theme.colors?.get(SNSColor.BACKGROUND_CRITICAL.key)
                        ?.let { if (isNight) it.dark else it.light } ?: Color.TRANSPARENT,
                    theme.colors?.get(SNSColor.BACKGROUND_WARNING.key)
                        ?.let { if (isNight) it.dark else it.light } ?: Color.TRANSPARENT,
                    theme.colors?.get(SNSColor.BACKGROUND_NEUTRAL.key)
                        ?.let { if (isNight) it.dark else it.light } ?: Color.TRANSPARENT,
                )
            )
        )
    }

    /**
     * Styles the country selector's editor text, its right icon tint and the TextInputLayout found
     * by id inside it. The layout gets either a bordered outline or a filled box, depending on the
     * selected-country card style.
     */
    private fun View.applyCountrySelector(theme: Theme) {
        val isNight = isNightMode(resources.configuration)

        (this as? SNSCountrySelectorView)?.editor?.apply {
            applyTextView(theme, TextStyle.SUBTITLE1, SNSColor.CONTENT_STRONG)
        }

        (theme.dimensions?.get(SNSDimension.CARD_CORNER_RADIUS.key) as? ThemeValue.Number)?.value
            ?.times(resources.displayMetrics.scaledDensity)
            ?.also {
                // The lookup by id returns null when no such child exists, and each call that uses
                // the layout is then skipped; the same search runs again for each later call.
                findViewById<TextInputLayout>(R.id.sns_country_input)?.setBoxCornerRadii(
                    it,
                    it,
                    it,
                    it
                )
            }

        // This one neutral color serves both as the filled-box background and, in the bordered
        // look, as the stroke color.
        val backgroundColor = theme.colors?.get(SNSColor.BACKGROUND_NEUTRAL.key)
            ?.let { if (isNight) it.dark else it.light }
        // Hovered, focused and every other state all map to the same color, so the border does not
        // change with focus. The list is null when the neutral color is missing.
        val strokeColors = backgroundColor?.let { color ->
            ColorStateList(
                arrayOf(
                    intArrayOf(android.R.attr.state_hovered),
                    intArrayOf(android.R.attr.state_focused),
                    intArrayOf() //for other
                ),
                intArrayOf(
                    color, color, color
                )
            )
        }

        (theme.colors?.get(SNSColor.CONTENT_WEAK.key)
            ?.let { if (isNight) it.dark else it.light })
            ?.also {
                (this as? SNSCountrySelectorView)?.rightIcon?.let { view ->
                    ImageViewCompat.setImageTintList(
                        view,
                        ColorStateList.valueOf(it)
                    )
                }
            }

        // Only the exact value "bordered" selects the outline look; anything else, including a
        // missing entry, gives the filled look.
        if ((theme.dimensions?.get(SNSDimension.SELECTED_COUNTRY_CARDSTYLE.key) as? ThemeValue.SNSThemeValue)?.value == "bordered") {
            // A missing width becomes 0 before scaling, so the stroke is then 0 px; 1 at density
            // 2.0 gives 2.
            val borderWidth =
                ((theme.dimensions?.get(SNSDimension.CARD_BORDER_WIDTH.key) as? ThemeValue.Number)?.value ?: 0)
                    .times(resources.displayMetrics.scaledDensity)
            findViewById<TextInputLayout>(R.id.sns_country_input)?.setBoxStrokeWidth(borderWidth.toInt())

            // Without a neutral color the layout keeps its current stroke colors, though the width
            // above has already been set.
            if (strokeColors != null) {
                findViewById<TextInputLayout>(R.id.sns_country_input)?.setBoxStrokeColorStateList(strokeColors)
            }

            // The box fill is cleared so only the outline shows in the bordered look.
            findViewById<TextInputLayout>(R.id.sns_country_input)?.setBoxBackgroundColor(Color.TRANSPARENT)
        } else {
            // The fill is set only when the color exists, but the stroke below is made transparent
            // either way.
            if (backgroundColor != null) {
                findViewById<TextInputLayout>(R.id.sns_country_input)?.setBoxBackgroundColor(backgroundColor)
            }

            findViewById<TextInputLayout>(R.id.sns_country_input)?.setBoxStrokeColor(Color.TRANSPARENT)
        }
    }

    /**
     * Applies a typography style and a content color to any TextView; on a view of another type
     * every step is skipped.
     */
    private fun View.applyTextView(
        theme: Theme,
        typographyName: TextStyle,
        contentColor: SNSColor
    ) {
        // As everywhere in this class, night mode is read from this view's own configuration, so
        // views with differing configurations can resolve different variants of the same key.
        val isNight = isNightMode(resources.configuration)

        (theme.typography?.get(typographyName.value)
            as? ThemeValue.ThemeFont)
            ?.also { font ->
                font.typeface?.let { (this as? TextView)?.typeface = it }
                (this as? TextView)?.textSize = font.size
            }

        (theme.colors?.get(contentColor.key)
            ?.let { if (isNight) it.dark else it.light })
            ?.let { (this as? TextView)?.setTextColor(it) }

        (theme.colors?.get(SNSColor.CONTENT_LINK.key)
            ?.let { if (isNight) it.dark else it.light })
            ?.let { (this as? TextView)?.setLinkTextColor(it) }
    }
}
