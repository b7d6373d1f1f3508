/*
 * Renders a screen that waits for a document chip, reads it, then shows success or failure. The
 * view model's state drives it: each Listening, Reading, Complete or Error value resets the
 * looping phone animation and redraws the shared views inside one animated transition. Reading
 * starts in showInstructions, where the hosting activity's SnsFlowCallback passes an IsoDep tag to
 * the view model. The same callback ends the flow, either from the buttons or two seconds after
 * success.
 */
package com.ixrevan.sns.presentation.screen.preview.photo.mrtd

import timber.log.Timber as Logger
import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.view.OneShotPreDrawListener
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import com.ixrevan.sns.R
import com.ixrevan.sns.core.SNSMobileSDK
import com.ixrevan.sns.core.common.SnsFlowCallback
import com.ixrevan.sns.core.data.model.Document
import com.ixrevan.sns.core.network.events.IconHandler
import com.ixrevan.sns.core.widget.SNSDotsProgressView
import com.ixrevan.sns.core.widget.SNSStepState
import com.ixrevan.sns.core.widget.setSnsStepState
import com.ixrevan.sns.presentation.screen.base.SNSBaseFragment
import com.ixrevan.sns.presentation.screen.preview.photo.mrtd.SNSMRTDReadViewModel.UiState.State
import com.transitionseverywhere.ChangeText
import java.util.concurrent.TimeUnit

internal class SNSMRTDReadFragment : SNSBaseFragment<SNSMRTDReadViewModel>() {

    companion object {

        const val TAG = "SNSMRTDReadFragment"

        /**
         * These are the bundle keys that newInstance writes. The non-private ones can also be read
         * outside this class. ARG_DOCUMENT is written here but never read in this file.
         */
        const val ARG_DOCUMENT = "ARGS_DOCUMENT"
        const val ARG_ID_DOC_TYPE = "ARGS_IDDOCTYPE"
        const val ARG_COUNTRY = "ARGS_COUNTRY"
        private const val ARG_MRTD_SEED = "ARGS_MRTDSEED"
        const val ARG_APPLICANT = "ARGS_APPLICANT"
        private const val ARG_IMAGE_ID = "ARGS_IMAGE_ID"
        /**
         * This is the length of one leg of each phone animation. With REVERSE repeat mode, a full
         * out-and-back cycle takes 4000 ms.
         */
        private const val ANIMATION_DURATION_MS = 2000L

        /**
         * Packs every value into the fragment's arguments. A null imageId is stored as null and
         * read back in showInstructions as an empty string.
         */
        fun newInstance(
            applicantId: String,
            item: Document,
            idDocType: String,
            country: String,
            mrtdSeed: String,
            imageId: String?
        ): Fragment {
            return SNSMRTDReadFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_DOCUMENT, item)
                    putString(ARG_MRTD_SEED, mrtdSeed)
                    putString(ARG_APPLICANT, applicantId)
                    putString(ARG_ID_DOC_TYPE, idDocType)
                    putString(ARG_COUNTRY, country)
                    putString(ARG_IMAGE_ID, imageId)
                }
            }
        }
    }

    /**
     * These getters look up the view again on each access, so they return null before the view
     * exists or after it is destroyed. That is why every use below is null-safe.
     */
    private val contentView: ViewGroup? get() = view?.findViewById(R.id.sns_content)
    private val hintView: TextView? get() = view?.findViewById(R.id.sns_hint)
    private val progressView: SNSDotsProgressView? get() = view?.findViewById(R.id.sns_reading_progress)
    private val instructionsGroup: Group? get() = view?.findViewById(R.id.sns_instructions)
    private val statusIcon: ImageView? get() = view?.findViewById(R.id.sns_status)
    private val phoneIcon: ImageView? get() = view?.findViewById(R.id.sns_phone)
    private val nfcIcon: ImageView? get() = view?.findViewById(R.id.sns_nfc_icon)
    private val primaryButton: Button? get() = view?.findViewById(R.id.sns_primary_button)
    private val secondaryButton: Button? get() = view?.findViewById(R.id.sns_secondary_button)
    private val titleView: TextView? get() = view?.findViewById(R.id.sns_title)
    private val subtitleView: TextView? get() = view?.findViewById(R.id.sns_subtitle)

    /**
     * ChangeText fades the old text out before fading the new text in on the three text views.
     * AutoTransition animates the visibility and bounds changes of the other targets.
     * beginDelayedTransition must run before a state's view changes so that those changes are
     * captured and animated.
     */
    private val transitionSet = TransitionSet().apply {
        addTransition(ChangeText().setChangeBehavior(ChangeText.CHANGE_BEHAVIOR_OUT_IN).apply {
            addTarget(R.id.sns_title)
            addTarget(R.id.sns_subtitle)
            addTarget(R.id.sns_hint)
        })
        addTransition(AutoTransition().apply {
            addTarget(R.id.sns_instructions)
            addTarget(R.id.sns_status)
            addTarget(R.id.sns_nfc_icon)
            addTarget(R.id.sns_reading_progress)
            addTarget(R.id.sns_primary_button)
            addTarget(R.id.sns_secondary_button)
        })
    }

    /**
     * The view model is scoped to this fragment's own viewModelStore. Its factory receives the
     * arguments bundle that newInstance filled.
     */
    private val viewModelLazy = createViewModelLazy(
        viewModelClass = SNSMRTDReadViewModel::class,
        storeProducer = { viewModelStore },
        factoryProducer = { SNSMRTDReadViewModelFactory(this, getDependencies(), arguments) }
    )

    override val viewModel: SNSMRTDReadViewModel by viewModelLazy

    override val layoutRes: Int = R.layout.sns_fragment_mrtd_read

    /**
     * Each time the fragment is shown, it clears the host's cancelled flag.
     */
    override fun onFragmentShown() {
        (activity as? SnsFlowCallback)?.setCancelled(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner stops updates when the view is destroyed. A recreated
        // view receives the current state again and redraws it.
        viewModel.state.observe(viewLifecycleOwner) { handleState(it) }
        // This is the same call the failure screen's primary button makes. Here it runs on every
        // view creation, after the observer is attached.
        viewModel.onErrorDismissed()
    }

    /**
     * Holds the infinite phone animation. It is replaced each time startAnimations runs.
     */
    private var animatorSet: Animator? = null

    private fun handleState(state: State) {
        Logger.d("MRDT screen: state=$state")
        // Cancels first so the endless animation stops on every state change. Only Listening
        // starts it again, on the next pre-draw.
        animatorSet?.cancel()
        // Any other state draws nothing and leaves the views as they were.
        when (state) {
            is State.Listening -> showInstructions(state)
            is State.Reading -> showReading(state)
            is State.Complete -> showSuccess(state)
            is State.Error -> showFailure(state)
            else -> {}
        }
    }

    private fun showInstructions(state: State.Listening) {
        contentView?.let { TransitionManager.beginDelayedTransition(it, transitionSet) }

        titleView?.let {
            it.visibility = View.VISIBLE
            it.text = state.title
        }

        subtitleView?.let {
            it.visibility = View.VISIBLE
            it.text = state.subtitle
        }

        hintView?.let {
            it.isVisible = true
            it.text = state.hint
        }

        // isInvisible keeps the button's layout space, whereas isVisible = false would remove it,
        // so the layout does not shift here.
        primaryButton?.isInvisible = true

        secondaryButton?.let {
            it.isVisible = true
            it.text = state.secondaryButton
            // onSuccessClick has the same body as onSecondaryClick: it cancels and then finishes
            // the host flow.
            it.setOnClickListener(::onSuccessClick)
        }

        instructionsGroup?.isVisible = true
        // Waits for the next pre-draw so that the phone icon has been measured. Started earlier,
        // its width and height would be 0, and the phone would only rotate.
        phoneIcon?.let { OneShotPreDrawListener.add(it) { startAnimations() } }
        statusIcon?.isInvisible = true
        nfcIcon?.isInvisible = true
        progressView?.isInvisible = true

        // Reads the document chip once the activity hands over an IsoDep tag
        (activity as? SnsFlowCallback)?.withIsoDep {
            // The arguments newInstance requires must be there; the image id, which newInstance
            // allows to be null, is sent empty then.
            val applicant = arguments?.getString(ARG_APPLICANT) ?: return@withIsoDep
            val mrtdSeed = arguments?.getString(ARG_MRTD_SEED) ?: return@withIsoDep
            val country = arguments?.getString(ARG_COUNTRY) ?: return@withIsoDep
            val idDocType = arguments?.getString(ARG_ID_DOC_TYPE) ?: return@withIsoDep
            val imageId = arguments?.getString(ARG_IMAGE_ID).orEmpty()

            // The tag passed to the block is handed to the view model together with the values
            // from the arguments.
            viewModel.startReading(applicant, country, idDocType, it, mrtdSeed, imageId)
        }
    }

    private fun showReading(state: State.Reading) {
        contentView?.let { TransitionManager.beginDelayedTransition(it, transitionSet) }
        titleView?.let {
            it.visibility = View.VISIBLE
            it.text = state.title
        }
        subtitleView?.let {
            it.visibility = View.VISIBLE
            it.text = state.subtitle
        }
        hintView?.let {
            it.isVisible = true
            it.text = state.hint
        }
        primaryButton?.isInvisible = true
        secondaryButton?.let {
            it.isVisible = true
            it.text = state.secondaryButton
            it.setOnClickListener(::onSecondaryClick)
        }
        // Hiding the group also hides the phone. Its animation was already cancelled in
        // handleState.
        instructionsGroup?.isInvisible = true
        statusIcon?.isInvisible = true
        nfcIcon?.let {
            it.isVisible = true
            // The NFC drawable comes from the SDK's icon handler and is fetched again on every
            // Reading update.
            it.setImageDrawable(SNSMobileSDK.iconHandler.getDrawable(requireContext(), IconHandler.Type.NFC.key()))
        }

        progressView?.let {
            it.isVisible = true
            // Each new Reading state moves the dots to that state's progress value.
            it.progress = state.progress
        }
    }

    /**
     * Calls onCancel on the host before drawing, as showFailure also does.
     */
    private fun showSuccess(state: State.Complete) {
        (activity as? SnsFlowCallback)?.onCancel()

        contentView?.let { TransitionManager.beginDelayedTransition(it, transitionSet) }

        titleView?.isInvisible = true

        subtitleView?.isInvisible = true

        hintView?.let {
            it.isVisible = true
            it.text = state.message
        }
        primaryButton?.isInvisible = true
        secondaryButton?.isInvisible = true
        instructionsGroup?.isInvisible = true
        nfcIcon?.isInvisible = true
        progressView?.isInvisible = true
        // setSnsStepState marks the icon as approved before the success drawable is set.
        statusIcon?.let {
            it.isVisible = true
            it.setSnsStepState(SNSStepState.APPROVED)
            it.setImageDrawable(SNSMobileSDK.iconHandler.getDrawable(requireContext(), IconHandler.Status.SUCCESS.key()))
        }
        // Runs finishFlow two seconds later on the view's handler. Each Complete state that is
        // delivered schedules its own call.
        view?.postDelayed({ finishFlow() }, TimeUnit.SECONDS.toMillis(2))
    }

    /**
     * Shows the error message with two buttons: the primary button runs onErrorDismissed, and the
     * secondary button leaves the flow.
     */
    private fun showFailure(state: State.Error) {
        (activity as? SnsFlowCallback)?.onCancel()

        contentView?.let { TransitionManager.beginDelayedTransition(it, transitionSet) }

        titleView?.isInvisible = true

        subtitleView?.isInvisible = true

        hintView?.let {
            it.isVisible = true
            it.text = state.message
        }
        primaryButton?.let {
            it.isVisible = true
            it.text = state.primaryButton
            // Leaves the host flow untouched and only reports the dismissal to the view model.
            it.setOnClickListener(::onFailurePrimaryClick)
        }
        secondaryButton?.let {
            it.isVisible = true
            it.text = state.secondaryButton
            it.setOnClickListener(::onFailureSecondaryClick)
        }
        instructionsGroup?.isInvisible = true
        nfcIcon?.isInvisible = true
        progressView?.isInvisible = true
        statusIcon?.let {
            it.isVisible = true
            it.setSnsStepState(SNSStepState.REJECTED)
            it.setImageDrawable(SNSMobileSDK.iconHandler.getDrawable(requireContext(), IconHandler.Status.FAILURE.key()))
        }
    }

    // Moves and tilts the phone image back and forth in an endless loop
    private fun startAnimations() {
        animatorSet = AnimatorSet().apply {
            // All three animators run together, each for 2000 ms per leg and reversing. For a 300
            // by 350 px icon, it moves 0 to 100 px right and 0 to 50 px down while rotating 0 to
            // 27 degrees. A null phoneIcon gives 0 offsets.
            play(ObjectAnimator.ofFloat(phoneIcon, "translationX", 0f, (phoneIcon?.width ?: 0) / 3f).apply {
                duration = ANIMATION_DURATION_MS
                repeatCount = ValueAnimator.INFINITE
                repeatMode = ValueAnimator.REVERSE
            })
                .with(ObjectAnimator.ofFloat(phoneIcon, "translationY", 0f, (phoneIcon?.height ?: 0) / 7f).apply {
                    duration = ANIMATION_DURATION_MS
                    repeatCount = ValueAnimator.INFINITE
                    repeatMode = ValueAnimator.REVERSE
                })
                .with(ObjectAnimator.ofFloat(phoneIcon, "rotation", 0f, 27f).apply {
                    duration = ANIMATION_DURATION_MS
                    repeatCount = ValueAnimator.INFINITE
                    repeatMode = ValueAnimator.REVERSE
                })

            start()
        }
    }

    /**
     * Hands control back to the host. It is reached only through the delayed call in showSuccess.
     */
    private fun finishFlow() {
        (activity as? SnsFlowCallback)?.onFinish()
    }

    private fun onFailurePrimaryClick(v: View) {
        viewModel.onErrorDismissed()
    }

    /**
     * Calls onCancel before onFinish, the same order as the other two leaving buttons.
     */
    private fun onFailureSecondaryClick(v: View) {
        (activity as? SnsFlowCallback)?.apply {
            onCancel()
            onFinish()
        }
    }

    private fun onSuccessClick(v: View) {
        (activity as? SnsFlowCallback)?.apply {
            onCancel()
            onFinish()
        }
    }

    private fun onSecondaryClick(v: View) {
        (activity as? SnsFlowCallback)?.apply {
            onCancel()
            onFinish()
        }
    }
}
