/*
 * Builds the views of an instruction screen from localized strings whose keys come from the step,
 * scene, label and optional document type. Every text or image name goes through resolveText,
 * which builds a document-specific key, a step-level key and a "defaults" key and hands all three
 * to the context's resolveString. Each builder returns null when its label resolves empty, and
 * buildViews keeps the non-null views in a fixed order. Nothing is cached, so every call resolves
 * its strings again.
 */
package com.ixrevan.sns.core.presentation.instructions

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Spanned
import android.view.Gravity
import android.view.View
import com.ixrevan.sns.core.R
import com.ixrevan.sns.core.SNSMobileSDK
import com.ixrevan.sns.core.common.resolveString
import com.ixrevan.sns.core.common.toSpanned
import com.ixrevan.sns.core.presentation.instructions.InstructionViews.InstructionKeys.TextLabel
import com.ixrevan.sns.core.widget.SNSH1TextView
import com.ixrevan.sns.core.widget.SNSIntroItemView
import com.ixrevan.sns.core.widget.SNSIntroLivenessItemView
import com.ixrevan.sns.core.widget.SNSStepState
import com.ixrevan.sns.core.widget.SNSSubtitle2TextView
import com.ixrevan.sns.core.widget.setSnsStepState

class InstructionViews(private val context: Context, private val step: String, private val scene: String, private val idDocType: String?) {

    /**
     * Uses the same check as buildTitle, so this is true exactly when buildViews would include a
     * title view.
     */
    fun hasTitle(): Boolean = resolveText(TextLabel.title).isNotEmpty()

    private fun resolveText(label: TextLabel): CharSequence {
        // When idDocType is null, the empty type makes this key equal to stepKey, so the same key
        // is passed twice.
        val topKey = buildKey(step, scene, label, idDocType ?: "")
        val stepKey = buildKey(step, scene, label, "")
        // The step is replaced by the literal "defaults": scene "data" with label title gives
        // "sns_step_defaults_data_instructions_title".
        val defaultsKey = buildKey("defaults", scene, label, "")
        return context.resolveString(topKey, stepKey, defaultsKey)
    }

    private fun buildTitle(): View? {
        val title = resolveText(TextLabel.title).takeIf { it.isNotEmpty() }
        return title?.let { text: CharSequence ->
            SNSH1TextView(context).apply {
                gravity = Gravity.CENTER
                setText(text.toString().toSpanned(context))
                val margin = context.resources.getDimensionPixelSize(R.dimen.sns_margin_small)
                setPadding(margin, 0, margin, 0)
            }
        }
    }

    private fun loadImage(): Drawable? {
        // Returns null whenever SNSMobileSDK.iconHandler is unset; otherwise the resolved text is
        // passed as the icon name.
        return SNSMobileSDK.iconHandler?.getIcon(context, resolveText(TextLabel.image).toString())
    }

    private fun loadDoImage(): Drawable? {
        return SNSMobileSDK.iconHandler?.getIcon(context, resolveText(TextLabel.doImage).toString())
    }

    private fun loadDontImage(): Drawable? {
        return SNSMobileSDK.iconHandler?.getIcon(context, resolveText(TextLabel.dontImage).toString())
    }

    private fun buildSubtitle(): View? {
        val subtitle = resolveText(TextLabel.subtitle).takeIf { it.isNotEmpty() }
        return subtitle?.let { text: CharSequence ->
            SNSSubtitle2TextView(context).apply {
                gravity = Gravity.CENTER
                setText(text.toString().toSpanned(context))
                val margin = context.resources.getDimensionPixelSize(R.dimen.sns_margin_small)
                // Unlike the title, the subtitle gets bottom padding, which separates it from the
                // items below.
                setPadding(margin, 0, margin, margin)
            }
        }
    }

    // Shown only when there are no do / don't items.
    private fun buildLivenessItem(): View? {
        val header = resolveText(TextLabel.header).takeIf { it.isNotEmpty() }
        return header?.let { text: CharSequence ->
            if (resolveText(TextLabel.doHeader).isEmpty() && resolveText(TextLabel.dontHeader).isEmpty()) {
                SNSIntroLivenessItemView(context).apply {
                    title = text.toString().toSpanned(context)
                    subtitle = resolveText(TextLabel.text).toString().toSpanned(context)
                    iconStart = loadImage()
                }
            } else {
                null
            }
        }
    }

    private fun buildApprovedItem(): View? {
        val doHeader = resolveText(TextLabel.doHeader).takeIf { it.isNotEmpty() }
        return doHeader?.let { text: CharSequence ->
            SNSIntroItemView(context).apply {
                title = text.toString().toSpanned(context)
                subtitle = resolveText(TextLabel.doText).toString().toSpanned(context)
                iconStart = loadDoImage()
                // The APPROVED state marks this as the "do" item; buildRejectedItem uses REJECTED
                // for its "don't" counterpart.
                setSnsStepState(SNSStepState.APPROVED)
            }
        }
    }

    private fun buildRejectedItem(): View? {
        val dontHeader = resolveText(TextLabel.dontHeader).takeIf { it.isNotEmpty() }
        return dontHeader?.let { text: CharSequence ->
            SNSIntroItemView(context).apply {
                title = text.toString().toSpanned(context)
                subtitle = resolveText(TextLabel.dontText).toString().toSpanned(context)
                iconStart = loadDontImage()
                setSnsStepState(SNSStepState.REJECTED)
            }
        }
    }

    /**
     * There is no emptiness check here, so an empty continue label still yields a Spanned.
     */
    fun getContinueText(): Spanned = resolveText(TextLabel.action_continue).toString().toSpanned(context)


    fun buildViews(): List<View> {
        // The argument order is the display order. Null results are dropped, and the liveness item
        // never appears together with the approved or rejected items.
        return listOfNotNull(
            buildTitle(),
            buildSubtitle(),
            buildLivenessItem(),
            buildApprovedItem(),
            buildRejectedItem()
        )
    }

    companion object InstructionKeys {

        // Appends "::documentType" when a document type is given.
        private fun buildKey(step: String, scene: String, label: TextLabel, documentType: String): String {
            // Example: step "identity", scene "scan_frontSide", label title and type "PASSPORT"
            // give "sns_step_identity_scan_frontSide_instructions_title::PASSPORT". label.name is
            // the enum constant's name, so its exact spelling becomes part of the key.
            return "sns_step_${step}_${scene}_instructions_${label.name}${documentType.takeIf { it.isNotEmpty() }?.let { "::$it" }.orEmpty()}"
        }

        /**
         * sceneName is the string form of a scene; isScanBackSide compares against SCAN_BACKSIDE's
         * value exactly, so case matters.
         */
        enum class SceneType(val sceneName: String) {
            FACESCAN("facescan"),
            VIDEOSELFIE("videoSelfie"),
            PHOTOSELFIE("photoSelfie"),
            SCAN_FRONTSIDE("scan_frontSide"),
            SCAN_BACKSIDE("scan_backSide"),
            DATA("data")
        }

        /**
         * Constant names are written into keys verbatim, so renaming one changes which strings
         * resolve.
         */
        enum class TextLabel {
            title,
            subtitle,
            header,
            text,
            doHeader,
            doText,
            dontHeader,
            dontText,
            action_continue,
            image,
            doImage,
            dontImage
        }

        /**
         * Carries the step, scene and idDocType that an InstructionViews needs, plus flags;
         * cancelOnBackPressed defaults to false.
         */
        data class Instructions(
            val available: Boolean,
            val step: String,
            val scene: String,
            val idDocType: String?,
            val cancelOnBackPressed: Boolean = false
        )
    }
}
