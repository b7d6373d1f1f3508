/*
 * Hosts the whole flow in one container. onCreate reads the SNSSession extra, applies its theme
 * and builds the ServiceLocator; prepare then runs PrepareSDKUseCase and shows either an error
 * screen or the documents list (SNSVerificationFragment). As the SnsFlowCallback the screens call,
 * it swaps screens into R.id.sns_container: steps, intro instructions and chip reading go on the
 * back stack above the list, while errors and the list itself clear the back stack first.
 * completeSdk hands the Termination to SNSMobileSDK.completeHandler and finishes.
 * afterInstructions carries a pending step from the intro screen to onRetry.
 */
package com.ixrevan.sns.presentation.screen

import android.nfc.tech.IsoDep
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.ixrevan.sns.R
import com.ixrevan.sns.core.SNSMobileSDK
import com.ixrevan.sns.core.ServiceLocator
import com.ixrevan.sns.core.common.SNSSession
import com.ixrevan.sns.core.common.SnsFlowCallback
import com.ixrevan.sns.core.data.model.ApiResult
import com.ixrevan.sns.core.data.model.Document
import com.ixrevan.sns.core.data.model.MrtdDocument
import com.ixrevan.sns.core.data.model.Termination
import com.ixrevan.sns.core.data.model.DocumentType
import com.ixrevan.sns.core.data.model.SNSException
import com.ixrevan.sns.core.data.model.VideoRequiredType
import com.ixrevan.sns.core.presentation.instructions.InstructionViews
import com.ixrevan.sns.core.usecase.ApplicantUseCase
import com.ixrevan.sns.presentation.screen.authVerification.AuthType
import com.ixrevan.sns.presentation.screen.authVerification.SNSSendVerificationFragment
import com.ixrevan.sns.presentation.screen.error.SNSBaseErrorFragment
import com.ixrevan.sns.presentation.screen.error.common.SNSCommonErrorFragment
import com.ixrevan.sns.presentation.screen.error.init.SNSInitErrorFragment
import com.ixrevan.sns.presentation.screen.error.network.SNSNetworkErrorFragment
import com.ixrevan.sns.presentation.screen.intro.SNSIntroScreenFragment
import com.ixrevan.sns.presentation.screen.preview.SNSBaseDocumentPreviewFragment
import com.ixrevan.sns.presentation.screen.preview.photo.mrtd.SNSMRTDReadFragment
import com.ixrevan.sns.usecase.GetApplicantDocumentsUseCase
import com.ixrevan.sns.presentation.screen.verification.SNSVerificationFragment
import com.ixrevan.sns.usecase.PrepareSDKUseCase
import kotlinx.coroutines.launch

/**
 * The screen SNSMobileSDK starts by class name: it reads the session, prepares the SDK
 * (config, applicant) and then hosts the verification steps in R.id.sns_container.
 */
internal class SNSAppActivity : AppCompatActivity(), SnsFlowCallback {

    /**
     * Set once in onCreate. Reading it before then, or after onCreate returned early with no
     * session, throws UninitializedPropertyAccessException.
     */
    internal lateinit var serviceLocator: ServiceLocator
        private set

    private var progress: ProgressBar? = null
    private var cancelled = false
    private var isoDepCallback: ((IsoDep) -> Unit)? = null
    /** What the step does once its instructions (the intro screen) are read. */
    private var afterInstructions: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // The session is read before super.onCreate because setTheme has to run before fragments
        // are restored and views are inflated.
        val session = intent.getSerializableExtra(EXTRA_SESSION) as? SNSSession
        setTheme(session?.theme ?: R.style.Theme_SNSCore)
        super.onCreate(savedInstanceState)
        // Without a session the screen closes at once, and completeHandler gets no report.
        if (session == null) {
            finish()
            return
        }
        serviceLocator = ServiceLocator.get(this, session)
        setContentView(FrameLayout(this).apply {
            addView(FrameLayout(context).apply { id = R.id.sns_container })
            // -2 is LayoutParams.WRAP_CONTENT, so the spinner keeps its own size and sits centred
            // over the container.
            progress = ProgressBar(context).also { addView(it, FrameLayout.LayoutParams(-2, -2, android.view.Gravity.CENTER)) }
        })
        // On recreation the FragmentManager restores the screen that was shown, and preparing
        // again would replace it.
        if (savedInstanceState == null) prepare()
    }

    private fun prepare() {
        setLoadingVisible(true)
        lifecycleScope.launch {
            // Runs in lifecycleScope, so the work is cancelled if the activity is destroyed before
            // it ends.
            val result = PrepareSDKUseCase(serviceLocator).run(PrepareSDKUseCase.Params())
            setLoadingVisible(false)
            // A SNSException.WrappedException becomes ExceptionFailure and so the network screen;
            // any other failure becomes UnknownFailure and the init error screen.
            result.either(
                // a failed start shows its error screen (anew when one is shown): a retry makes one attempt
                { showError(if (it is SNSException.WrappedException) ApiResult.ExceptionFailure(it) else ApiResult.UnknownFailure(it)) },
                { showFragment(SNSVerificationFragment.newInstance(), SNSVerificationFragment.TAG) }
            )
        }
    }

    /**
     * Replaces the screen without a back-stack entry, so Back from it leaves the activity.
     * commitAllowingStateLoss lets the commit run from a coroutine after onSaveInstanceState, at
     * the cost that the change can be lost if state was already saved.
     */
    private fun showFragment(fragment: Fragment, tag: String) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.sns_container, fragment, tag)
            .commitAllowingStateLoss()
    }

    /** Reports the end of the flow to the host's complete handler and closes the screen. */
    fun completeSdk(termination: Termination) {
        // When completeHandler is null the result goes nowhere, and the screen still closes.
        SNSMobileSDK.completeHandler?.onResult(termination, SNSMobileSDK.state)
        finish()
    }

    /** The verification result screen's end: back to the documents list from a step, else the flow closes. */
    fun closeFlow() = if (supportFragmentManager.backStackEntryCount > 0) showDocuments() else onClose()

    override fun setLoadingVisible(isVisible: Boolean) {
        progress?.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /** A step's instructions, when there are texts for them, come first on the intro screen; its continue goes on. */
    override fun onShowInstructions(step: String, scene: String, idDocType: String?, isAction: Boolean, afterInstructions: () -> Unit) {
        // When InstructionViews reports no title for this step, the step runs at once and nothing
        // is stored.
        if (!InstructionViews(this, step, scene, idDocType).hasTitle()) return afterInstructions()
        // Kept until onRetry runs it; showError clears it, so a step pending before an error
        // cannot run afterwards.
        this.afterInstructions = afterInstructions
        supportFragmentManager.beginTransaction()
            .replace(R.id.sns_container, SNSIntroScreenFragment.newInstance(step, scene, idDocType), SNSIntroScreenFragment.TAG)
            .addToBackStack(null)
            .commitAllowingStateLoss()
    }

    /** A document with a chip goes on to the chip reading screen; Back or its end returns here. */
    override fun onMrtdResult(mrtd: MrtdDocument) {
        // Goes on the back stack, so Back pops to the screen beneath. A null idDocType, country or
        // mrtdSeed is passed as an empty string.
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.sns_container,
                SNSMRTDReadFragment.newInstance(
                    mrtd.applicantId, mrtd.document, mrtd.idDocType.orEmpty(), mrtd.country.orEmpty(), mrtd.mrtdSeed.orEmpty(), mrtd.imageId
                ),
                "SNSMRTDReadFragment"
            )
            .addToBackStack(null)
            .commitAllowingStateLoss()
    }

    /** The callback runs when a chip is presented to the NFC reader (a device; none here). */
    override fun withIsoDep(callback: (IsoDep) -> Unit) {
        // A later call replaces the earlier callback.
        isoDepCallback = callback
    }

    override fun onRetry() {
        // With no pending step this is the error screen's retry, so the flow is prepared anew.
        // Otherwise: intro shown, afterInstructions set, then onRetry pops the intro and runs the
        // step.
        val next = afterInstructions ?: return prepare()
        // Cleared before the step runs, so a second onRetry cannot run the same step twice.
        afterInstructions = null
        // the step comes back before it goes on
        supportFragmentManager.popBackStackImmediate()
        next()
    }

    /**
     * True while a document step (any SNSBaseDocumentPreviewFragment) fills the container. This is
     * what tells a finished step apart from a choice made on the documents list.
     */
    private val isPreviewShown: Boolean
        get() = supportFragmentManager.findFragmentById(R.id.sns_container) is SNSBaseDocumentPreviewFragment<*>

    /** From the documents list: opens the document's step. From a step: it is done, the list shows the new status. */
    override fun onDocumentSelected(document: Document) {
        if (isPreviewShown) return showDocuments()
        // Phone and e-mail steps are chosen by their type names; every other type goes through
        // openStep.
        when (document.type.value) {
            "PHONE_VERIFICATION" -> return showStep(SNSSendVerificationFragment.newInstance(AuthType.PHONE), SNSSendVerificationFragment.TAG)
            "EMAIL_VERIFICATION" -> return showStep(SNSSendVerificationFragment.newInstance(AuthType.EMAIL), SNSSendVerificationFragment.TAG)
            // A selfie is recorded on video only when its doc set asks for video; else it is a photo
            DocumentType.SELFIE -> lifecycleScope.launch {
                // The applicant is fetched first, so the choice reads the current doc set; a
                // failure shows the common error screen.
                ApplicantUseCase(serviceLocator).run(ApplicantUseCase.Params()).either(
                    { onError(ApiResult.ErrorResult(it)) },
                    { openStep(document, it.findDocSetItem(document.type)?.videoRequired == VideoRequiredType.enabled.value) }
                )
            }
            else -> openStep(document, false)
        }
    }

    private fun openStep(document: Document, video: Boolean) {
        // The steps are named as the module names them (their newInstance puts the same arguments)
        val step = "com.ixrevan.sns.presentation.screen.preview." + when {
            // The first matching branch wins. A SELFIE with video true opens
            // selfie.SNSPreviewSelfieFragment; with video false and isIdentity false it falls to
            // photo.common.
            document.type.value == "APPLICANT_DATA" -> "applicantdata.SNSApplicantDataDocumentFragment"
            video -> "selfie.SNSPreviewSelfieFragment"
            document.type.isIdentity -> "photo.identity.SNSPreviewIdentityDocumentFragment"
            else -> "photo.common.SNSPreviewCommonDocumentFragment"
        }
        // Built by class name through the fragment factory, so the class must be present with a
        // no-argument constructor; the arguments are set by hand afterwards.
        val fragment = supportFragmentManager.fragmentFactory.instantiate(classLoader, step).apply {
            arguments = bundleOf(SNSBaseDocumentPreviewFragment.ARG_DOCUMENT to document, EXTRA_SESSION to serviceLocator.session)
        }
        // The tag is the simple class name, e.g. SNSPreviewSelfieFragment.
        showStep(fragment, step.substringAfterLast('.'))
    }

    private fun showStep(fragment: Fragment, tag: String) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.sns_container, fragment, tag)
            .addToBackStack(null)
            .commitAllowingStateLoss()
    }

    private fun showDocuments() {
        // every entry the step left (the code step leaves two)
        supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        showFragment(SNSVerificationFragment.newInstance(), SNSVerificationFragment.TAG)
    }

    override fun onCancel() = completeSdk(Termination.SuccessTermination())

    /**
     * An error shows its screen: a network failure the one with retry, a failed start the init error, any other the
     * common error. That screen's button reports again: retry prepares the flow anew, the others end it.
     */
    override fun onError(error: ApiResult) {
        // An error that arrives while an error screen is shown is that screen's button.
        // ExceptionFailure, which the network screen reports, means retry; any other type ends the
        // flow with the shown screen's errorState.
        val shown = supportFragmentManager.findFragmentById(R.id.sns_container) as? SNSBaseErrorFragment<*>
        if (shown != null) return if (error is ApiResult.ExceptionFailure) prepare() else completeSdk(shown.errorState)
        showError(error)
    }

    private fun showError(error: ApiResult) {
        // ErrorFailure carries a bare error, which is wrapped as ErrorResult so the common screen
        // always gets one type.
        val (screen, tag) = when (error) {
            is ApiResult.ExceptionFailure -> SNSNetworkErrorFragment.newInstance(error) to SNSNetworkErrorFragment.TAG
            is ApiResult.UnknownFailure -> SNSInitErrorFragment.newInstance(error) to SNSInitErrorFragment.TAG
            is ApiResult.ErrorResult -> SNSCommonErrorFragment.newInstance(error) to SNSCommonErrorFragment.TAG
            is ApiResult.ErrorFailure -> SNSCommonErrorFragment.newInstance(ApiResult.ErrorResult(error.error)) to SNSCommonErrorFragment.TAG
        }
        // With no pending step and an empty back stack, the error screen stands alone: Back from
        // it leaves the activity, and onRetry cannot resume an old step.
        afterInstructions = null
        supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        showFragment(screen, tag)
    }

    override fun onResult(result: Termination) = completeSdk(result)

    override fun setCancelled(isCancelled: Boolean) {
        cancelled = isCancelled
    }

    /**
     * A step that ends (cancelled or chip read) returns to the documents list; the list's continue
     * opens the first document not sent yet.
     */
    override fun onFinish() {
        // A step on screen, or any back-stack entry, means a step has just ended, so the list is
        // shown. Only from the list itself does continue fetch the documents.
        if (isPreviewShown || supportFragmentManager.backStackEntryCount > 0) return showDocuments()
        lifecycleScope.launch {
            // When every document is already submitted, nothing opens and the list stays.
            GetApplicantDocumentsUseCase(serviceLocator).run(GetApplicantDocumentsUseCase.Params(true)).either(
                { onError(ApiResult.ErrorResult(it)) },
                { documents -> documents.firstOrNull { !it.isSubmitted }?.let { onDocumentSelected(it) } }
            )
        }
    }

    override fun onClose() = completeSdk(Termination.SuccessTermination())

    override fun onDocumentUpdated(document: Document) = onFinish()

    companion object {
        // The key under which the SNSSession travels, both in the Intent and in the step
        // arguments.
        const val EXTRA_SESSION = "sns_extra_session"
    }
}
