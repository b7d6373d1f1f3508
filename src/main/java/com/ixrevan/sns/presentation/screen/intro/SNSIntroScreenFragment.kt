/*
 * Shows the instruction screen for one verification step, reading its step, scene and document
 * type from the arguments Bundle that newInstance builds. In onViewCreated, InstructionViews turns
 * those values into views that fill the content container, and also supplies the primary button's
 * label. The button and the back press both report to the host activity through SnsFlowCallback
 * and do nothing if the activity does not implement it. Back press either ends the flow or falls
 * through to the base class, depending on the stored flag.
 */
package com.ixrevan.sns.presentation.screen.intro

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.viewModels
import com.ixrevan.sns.R
import com.ixrevan.sns.core.SNSMobileSDK
import com.ixrevan.sns.core.common.SnsFlowCallback
import com.ixrevan.sns.core.data.model.Termination
import com.ixrevan.sns.core.presentation.instructions.InstructionViews
import com.ixrevan.sns.presentation.screen.base.SNSBaseFragment

internal class SNSIntroScreenFragment : SNSBaseFragment<SNSIntroViewModel>() {

    companion object {

        const val TAG = "SNSIntroScreenFragment"

        private const val ARG_STEP = "sns_param_step"
        private const val ARG_SCENE = "sns_param_scene"
        private const val ARG_ID_DOC_TYPE = "sns_param_iddoctype"
        private const val ARG_CANCEL_ON_BACK = "sns_param_cancel_on_back"

        @JvmStatic
        fun newInstance(step: String, scene: String, iddoctype: String? = null, cancelOnBackPressed: Boolean = false): SNSIntroScreenFragment {
            return SNSIntroScreenFragment().apply {
                val b = Bundle()
                b.putString(ARG_STEP, step)
                b.putString(ARG_SCENE, scene)
                b.putString(ARG_ID_DOC_TYPE, iddoctype)
                b.putBoolean(ARG_CANCEL_ON_BACK, cancelOnBackPressed)
                arguments = b
            }
        }
    }

    /**
     * These getters re-read the arguments on every access and turn a missing Bundle or key into ""
     * or false, so InstructionViews never receives null.
     */
    private val idDocType: String get() = arguments?.getString(ARG_ID_DOC_TYPE) ?: ""

    private val step: String get() = arguments?.getString(ARG_STEP) ?: ""

    private val scene: String get() = arguments?.getString(ARG_SCENE) ?: ""

    private val isCancelOnBack: Boolean get() = arguments?.getBoolean(ARG_CANCEL_ON_BACK) ?: false

    /**
     * The same arguments Bundle is passed to the factory as default state for the view model's
     * SavedStateHandle.
     */
    override val viewModel by viewModels<SNSIntroViewModel> { SNSIntroViewModelFactory(this, serviceLocator(), arguments) }

    override val layoutRes: Int get() = R.layout.sns_fragment_intro

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val instructions = InstructionViews(requireContext(), step, scene, idDocType)

        val container = view.findViewById<ViewGroup>(R.id.sns_content)
        // Clearing first leaves only the generated instruction views in the container.
        container?.removeAllViews()

        instructions.buildViews().forEach {
            // Each instruction view spans the full width, wraps its height and gets a medium
            // bottom margin as spacing.
            container?.addView(it, ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                bottomMargin = resources.getDimensionPixelSize(R.dimen.sns_margin_medium)
            })
        }

        view.findViewById<Button>(R.id.sns_primary_button)?.let {
            it.text = instructions.getContinueText()
            // Pressing continue asks the host activity to retry the step rather than navigating
            // within this fragment.
            it.setOnClickListener {
                (lifecycleActivity as? SnsFlowCallback)?.onRetry()
            }
        }

        SNSMobileSDK.logger?.applyTheme(view)
    }

    // When opened with cancelOnBackPressed, back ends the flow instead of navigating back
    override fun onBackPressed() {
        // Ending here reports a successful termination, not a cancellation.
        if (isCancelOnBack) {
            (lifecycleActivity as? SnsFlowCallback)?.onResult(Termination.SuccessTermination())
        } else {
            super.onBackPressed()
        }
    }

}
