/*
 * Shows a captured document photo for review and drives the capture loop around it, with a
 * concrete subclass supplying the view model and, if it wants, the title. The view model's
 * LiveData streams control everything: capture and selfie requests launch picker activities,
 * either at once or after the host activity's instruction screen, and picker results come back
 * through onActivityResult to viewModel.onDocumentPicked. Content visibility switches the title,
 * subtitle and accept/retake buttons, while idDocInfo raises a bottom sheet with a warning or an
 * error and hides those controls. Every view property is looked up again on each access, so it is
 * null whenever the fragment has no view.
 */
package com.ixrevan.sns.presentation.screen.preview.photo

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.view.doOnPreDraw
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.ixrevan.camera.selfie.with.document.presentation.SNSSelfieWithDocumentPickerActivity
import com.ixrevan.sns.R
import com.ixrevan.sns.camera.photo.presentation.SNSPhotoDocumentPickerActivity
import com.ixrevan.sns.core.common.isNfcSupported
import com.ixrevan.sns.core.common.SnsFlowCallback
import com.ixrevan.sns.core.data.model.DocumentPickerResult
import com.ixrevan.sns.core.data.model.IdentitySide
import com.ixrevan.sns.core.data.model.IdentityType
import com.ixrevan.sns.core.data.model.MrtdDocument
import com.ixrevan.sns.core.presentation.instructions.InstructionViews
import com.ixrevan.sns.core.widget.SNSRotationImageView
import com.ixrevan.sns.presentation.screen.preview.SNSBaseDocumentPreviewFragment
import androidx.transition.TransitionManager

internal abstract class SNSPreviewPhotoDocumentFragment<VM : SNSPreviewPhotoDocumentViewModel> : SNSBaseDocumentPreviewFragment<VM>() {

    companion object {
        const val TAG = "PreviewPhotoDocumentFragment"
        /**
         * Both the document picker and the selfie picker use this one code, so both kinds of
         * result reach onDocumentPicked the same way.
         */
        const val REQUEST_CODE = 1
    }

    override fun getLayoutId() = R.layout.sns_fragment_preview_photo_document

    /**
     * Only setupBottomSheet assigns this, and only when the warning container exists in the
     * layout; hideBottomSheet, showWarning and showError read it unguarded.
     */
    lateinit var bottomSheetBehavior: BottomSheetBehavior<ViewGroup>

    /**
     * Read again each time the content becomes visible, so an override can return a different
     * title per state.
     */
    open val screenTitle: CharSequence
        get() = getTextRes(R.string.sns_preview_photo_title)

    /**
     * Each getter calls findViewById on every access instead of caching, so no stale view survives
     * view recreation.
     */
    private val primaryButton: Button?
        get() = view?.findViewById(R.id.sns_primary_button)

    private val secondaryButton: Button?
        get() = view?.findViewById(R.id.sns_secondary_button)

    private val photoView: SNSRotationImageView?
        get() = view?.findViewById(R.id.sns_photo)

    private val contentGroup: Group?
        get() = view?.findViewById(R.id.sns_content)

    private val idDocTextView: TextView?
        get() = view?.findViewById(R.id.sns_iddoc)

    private val warningContainer: ViewGroup?
        get() = view?.findViewById(R.id.sns_warning)

    private val subtitleView: TextView?
        get() = view?.findViewById(R.id.sns_subtitle)

    private val titleView: TextView?
        get() = view?.findViewById(R.id.sns_title)

    /**
     * The extra is read whatever the resultCode is; when data or the extra is missing, null is
     * passed on to onDocumentPicked.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            REQUEST_CODE -> {
                val result = data?.getParcelableExtra<DocumentPickerResult>("DOCUMENT_RESULT")
                viewModel.onDocumentPicked(result)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.contentVisibility.observe(viewLifecycleOwner) { isVisible ->
            updateContentVisibility(isVisible)
        }

        viewModel.loadingState.observe(viewLifecycleOwner) { isLoading ->
            onLoadingChanged(isLoading)
        }

        // value.value is checked so that an empty wrapper shows nothing, and isAdded is checked
        // because requireContext throws on a detached fragment.
        viewModel.doubleSidePrompt.observe(viewLifecycleOwner) { value ->
            if (value != null && value.value != null && isAdded) {
                MaterialAlertDialogBuilder(requireContext())
                    .setMessage(getTextRes(R.string.sns_prompt_doubleSide_text))
                    .setPositiveButton(getTextRes(R.string.sns_prompt_doubleSide_action_yes)) { _, _ ->
                        viewModel.onDoubleSideAnswered(true)
                    }.setNegativeButton(getTextRes(R.string.sns_prompt_doubleSide_action_no)) { _, _ ->
                        viewModel.onDoubleSideAnswered(false)
                    }.show()
            }
        }

        // The old photo is cleared before a new capture. Pickers that need no instructions open at
        // once; otherwise the host shows instructions and opens the picker from its callback. If
        // the activity is not an SnsFlowCallback, the safe cast yields null and nothing opens.
        viewModel.captureRequest.observe(viewLifecycleOwner) { value ->
            value?.value?.let { option ->
                photoView?.clearImage()
                if (option.isPickerRequired) {
                    openDocumentPicker(option)
                } else {
                    (lifecycleActivity as? SnsFlowCallback)?.onShowInstructions(
                        option.document.type.value,
                        when (option.side) {
                            // Any side other than Front or Back, the else branch included, falls
                            // back to the front-side scene.
                            IdentitySide.Front -> InstructionViews.InstructionKeys.SceneType.SCAN_FRONTSIDE
                            IdentitySide.Back -> InstructionViews.InstructionKeys.SceneType.SCAN_BACKSIDE
                            else -> InstructionViews.InstructionKeys.SceneType.SCAN_FRONTSIDE
                        }.sceneName,
                        option.title
                    ) {
                        openDocumentPicker(option)
                    }
                }
            }
        }

        // Same flow as capture requests, but the instruction scene is always the selfie scene and
        // the current photo is not cleared first.
        viewModel.selfieRequest.observe(viewLifecycleOwner) { value ->
            value?.value?.let { option ->
                if (option.isPickerRequired) {
                    openSelfiePicker(option)
                } else {
                    (lifecycleActivity as? SnsFlowCallback)?.onShowInstructions(
                        option.document.type.value,
                        InstructionViews.InstructionKeys.SceneType.PHOTOSELFIE.sceneName,
                        option.title
                    ) {
                        openSelfiePicker(option)
                    }
                }
            }
        }

        viewModel.photoState.observe(viewLifecycleOwner) { state ->
            bindPhotoState(state)
        }

        // Looked up once here and captured by the rotateVisibility observer; the calls are
        // null-safe, so a layout without these buttons still works.
        val rotateCW = view.findViewById<ImageButton>(R.id.sns_rotate_cw)
        val rotateCCW = view.findViewById<ImageButton>(R.id.sns_rotate_ccw)

        rotateCW?.setOnClickListener {
            rotatePhotoClockwise()
        }

        rotateCCW?.setOnClickListener {
            rotatePhotoCounterClockwise()
        }

        // isInvisible keeps the buttons' layout space, so showing or hiding them does not shift
        // the photo.
        viewModel.rotateVisibility.observe(viewLifecycleOwner) { isVisible ->
            updateRotateButtons(rotateCW, rotateCCW, isVisible)
        }

        // Kept hidden until idDocInfo emits a non-null value.
        idDocTextView?.isVisible = false
        viewModel.idDocInfo.observe(viewLifecycleOwner) { docInfo ->
            showIdDocumentInfo(docInfo)
        }

        // LiveData observers only dispatch once the view lifecycle is started, which is after
        // onViewCreated, so bottomSheetBehavior is assigned before any idDocInfo callback can use
        // it.
        setupBottomSheet()

        viewModel.captureResult.observe(viewLifecycleOwner) { result ->
            handleCaptureResult(result)
        }
    }

    private fun setupBottomSheet() {
        warningContainer?.findViewById<TextView>(R.id.sns_powered)?.text =
            getTextRes(R.string.sns_general_poweredBy)

        warningContainer?.let {
            // Once the sheet is expanded it becomes non-hideable, so the user cannot swipe it
            // away; only hideBottomSheet makes it hideable again.
            bottomSheetBehavior = BottomSheetBehavior.from(it).apply {
                addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                    override fun onStateChanged(bottomSheet: View, newState: Int) {
                        if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                            bottomSheetBehavior.isHideable = false
                        }
                    }

                    override fun onSlide(bottomSheet: View, slideOffset: Float) {

                    }
                })
            }

            // The sheet starts hidden until a warning or error is shown.
            hideBottomSheet()
        }
    }

    /**
     * isHideable must be true before setting STATE_HIDDEN, because the behavior will not hide a
     * sheet that is not hideable, and the expanded-state callback turns it off.
     */
    private fun hideBottomSheet() {
        bottomSheetBehavior.isHideable = true
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        idDocTextView?.isVisible = false
    }

    private fun bindPhotoState(state: SNSPreviewPhotoDocumentViewModel.PhotoState?) {
        // A null state sets a null bitmap at rotation 0.
        photoView?.setImageBitmapRotated(state?.bitmap, state?.rotation ?: 0)
    }

    private fun rotatePhotoClockwise() {
        photoView?.rotateClockwise()
    }

    private fun rotatePhotoCounterClockwise() {
        photoView?.rotateCounterClockwise()
    }

    private fun updateRotateButtons(
        rotateCW: ImageButton?,
        rotateCCW: ImageButton?,
        visible: Boolean
    ) {
        rotateCW?.isInvisible = !visible
        rotateCCW?.isInvisible = !visible
    }

    /**
     * The transition is started on the warning container, so only layout changes inside that
     * container are animated.
     */
    private fun updateContentVisibility(contentVisible: Boolean) {
        warningContainer?.let {
            TransitionManager.beginDelayedTransition(it)
        }
        contentGroup?.isVisible = contentVisible
        // Any earlier document type label is hidden whenever visibility changes.
        idDocTextView?.isVisible = false

        if (contentVisible) {
            titleView?.apply {
                isVisible = true
                text = screenTitle
            }

            subtitleView?.apply {
                isVisible = true
                text = getTextRes(R.string.sns_preview_photo_subtitle)
            }

            primaryButton?.text = getTextRes(R.string.sns_preview_photo_action_accept)
            // Texts and listeners are set again on each emission; each call replaces the previous
            // listener, so none stack up.
            primaryButton?.setOnClickListener { onAcceptClicked() }
            // Accept is only offered while no document warning is pending
            primaryButton?.isVisible = viewModel.idDocInfo.value == null
            secondaryButton?.text = getTextRes(R.string.sns_preview_photo_action_retake)
            secondaryButton?.setOnClickListener { onRetakeClicked() }
            secondaryButton?.isVisible = true
        } else {
            titleView?.isVisible = false
            subtitleView?.isVisible = false
            primaryButton?.isVisible = false
            secondaryButton?.isVisible = false
            // Clearing the image stops the last photo from showing while the content is hidden.
            photoView?.clearImage()
        }
    }

    private fun onAcceptClicked() {
        // The angle the user reached with the rotate buttons is sent; with no photo view nothing
        // is confirmed.
        photoView?.rotationAngle?.let {
            viewModel.onRotationConfirmed(it)
        }
    }

    private fun onRetakeClicked() {
        viewModel.onRetakeRequested()
    }

    /**
     * Without a context it returns at once, and a null docInfo changes nothing. The {docTypes}
     * placeholder becomes one display name per line, so two types give two lines joined by a
     * newline.
     */
    private fun showIdDocumentInfo(docInfo: SNSPreviewPhotoDocumentViewModel.IdDocInfo?) {
        val context = context ?: return
        docInfo?.let { docInfo ->
            val message = docInfo.message.toString().replace(
                "{docTypes}",
                docInfo.docTypes.joinToString("\n") {
                    IdentityType(it).getDisplayName(context)
                }
            )

            // An error offers retake only; a warning offers both continue and retake.
            if (docInfo.isError) {
                showError(message)
            } else {
                showWarning(message)
            }

            idDocTextView?.apply {
                isVisible = true
                this.text = IdentityType(docInfo.docType).getDisplayName(this.context)
            }

            // These are made invisible, not gone, so the layout keeps its size; they come back
            // only on the next contentVisibility emission.
            titleView?.isInvisible = true
            subtitleView?.isInvisible = true
            primaryButton?.isInvisible = true
            secondaryButton?.isInvisible = true
        }
    }

    private fun showWarning(message: CharSequence) {
        warningContainer?.findViewById<TextView>(R.id.sns_warning_message)?.let {
            it.text = message
            it.isVisible = true
        }
        warningContainer?.findViewById<Button>(R.id.sns_warning_primary_button)?.let {
            it.text = getTextRes(R.string.sns_preview_idDocWarning_action_continue)
            it.setOnClickListener { onWarningContinueClicked() }
        }

        warningContainer?.findViewById<Button>(R.id.sns_warning_secondary_button)?.let {
            it.text = getTextRes(R.string.sns_preview_idDocWarning_action_retake)
            it.setOnClickListener { onWarningRetakeClicked() }
            it.isVisible = true
        }

        // Runs once before the next draw, when sizes are known: peek height is the container minus
        // the message, so a 400 px container with a 150 px message peeks 250 px.
        warningContainer?.doOnPreDraw {
            val messageHeight = warningContainer?.findViewById<TextView>(R.id.sns_warning_message)?.height ?: 0
            bottomSheetBehavior.peekHeight = (warningContainer?.height ?: 0) - messageHeight
        }

        // Expanding also triggers the callback that makes the sheet non-hideable.
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    private fun showError(message: CharSequence) {
        warningContainer?.findViewById<TextView>(R.id.sns_warning_message)?.let {
            it.text = message
            it.isVisible = true
        }

        warningContainer?.findViewById<Button>(R.id.sns_warning_primary_button)?.let {
            it.text = getTextRes(R.string.sns_preview_idDocError_action_retake)
            it.setOnClickListener { onErrorRetakeClicked() }
        }

        warningContainer?.findViewById<Button>(R.id.sns_warning_secondary_button)?.let {
            // Errors hide the second button that warnings show, leaving a single retake action.
            it.isVisible = false
        }

        warningContainer?.doOnPreDraw {
            val messageHeight = warningContainer?.findViewById<TextView>(R.id.sns_warning_message)?.height ?: 0
            bottomSheetBehavior.peekHeight = (warningContainer?.height ?: 0) - messageHeight
        }

        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * The sheet is hidden before the view model is notified, so any state it emits in response is
     * drawn without the sheet on top.
     */
    private fun onWarningContinueClicked() {
        hideBottomSheet()
        viewModel.onWarningContinue()
    }

    private fun onWarningRetakeClicked() {
        hideBottomSheet()
        viewModel.onWarningRetake()
    }

    /**
     * Error retake reuses the warning retake path in the view model.
     */
    private fun onErrorRetakeClicked() {
        hideBottomSheet()
        viewModel.onWarningRetake()
    }

    private fun onLoadingChanged(loading: Boolean) {
        (lifecycleActivity as? SnsFlowCallback)?.setLoadingVisible(loading)
    }

    /**
     * With the NFC check true, the result goes to the host activity only if it is an
     * SnsFlowCallback, and is otherwise dropped; a null context counts as unsupported.
     */
    private fun handleCaptureResult(result: MrtdDocument) {
        // Hand the document to the host activity when the device can process it, otherwise continue with the plain document
        if (context?.isNfcSupported() == true) {
            (lifecycleActivity as? SnsFlowCallback)?.onMrtdResult(result)
        } else {
            onDocumentSelected(result.document)
        }
    }

    /**
     * isAdded guards requireContext, which throws on a detached fragment; when detached the
     * request is silently ignored.
     */
    private fun openDocumentPicker(captureAction: SNSPreviewPhotoDocumentViewModel.CaptureAction) {
        if (isAdded) {
            startActivityForResult(
                SNSPhotoDocumentPickerActivity.newIntent(
                    requireContext(),
                    sessionId,
                    captureAction.applicantId,
                    captureAction.document.type,
                    captureAction.side,
                    captureAction.country,
                    captureAction.title
                ),
                REQUEST_CODE
            )
        }
    }

    /**
     * Unlike the document picker, no side or title is passed, and a null context skips the launch.
     */
    private fun openSelfiePicker(captureAction: SNSPreviewPhotoDocumentViewModel.CaptureAction) {
        context?.let {
            startActivityForResult(
                SNSSelfieWithDocumentPickerActivity.newIntent(
                    it,
                    sessionId,
                    captureAction.applicantId,
                    captureAction.document.type,
                    captureAction.country
                ),
                REQUEST_CODE
            )
        }
    }
}
