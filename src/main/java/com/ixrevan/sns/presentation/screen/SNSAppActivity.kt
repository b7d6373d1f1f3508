package com.ixrevan.sns.presentation.screen

import android.nfc.tech.IsoDep
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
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

    internal lateinit var serviceLocator: ServiceLocator
        private set

    private var progress: ProgressBar? = null
    private var cancelled = false
    private var isoDepCallback: ((IsoDep) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        val session = intent.getSerializableExtra(EXTRA_SESSION) as? SNSSession
        setTheme(session?.theme ?: R.style.Theme_SNSCore)
        super.onCreate(savedInstanceState)
        if (session == null) {
            finish()
            return
        }
        serviceLocator = ServiceLocator.get(this, session)
        setContentView(FrameLayout(this).apply {
            addView(FrameLayout(context).apply { id = R.id.sns_container })
            progress = ProgressBar(context).also { addView(it, FrameLayout.LayoutParams(-2, -2, android.view.Gravity.CENTER)) }
        })
        if (savedInstanceState == null) prepare()
    }

    private fun prepare() {
        setLoadingVisible(true)
        lifecycleScope.launch {
            val result = PrepareSDKUseCase(serviceLocator).run(PrepareSDKUseCase.Params())
            setLoadingVisible(false)
            result.either(
                { onError(ApiResult.ErrorResult(it)) },
                { showFragment(SNSVerificationFragment.newInstance(), SNSVerificationFragment.TAG) }
            )
        }
    }

    private fun showFragment(fragment: Fragment, tag: String) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.sns_container, fragment, tag)
            .commitAllowingStateLoss()
    }

    /** Reports the end of the flow to the host's complete handler and closes the screen. */
    fun completeSdk(termination: Termination) {
        SNSMobileSDK.completeHandler?.onResult(termination, SNSMobileSDK.state)
        finish()
    }

    fun closeFlow() = onClose()

    override fun setLoadingVisible(isVisible: Boolean) {
        progress?.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun onShowInstructions(step: String, scene: String, idDocType: String?, isAction: Boolean, afterInstructions: () -> Unit) =
        afterInstructions()

    /** A document with a chip goes on to the chip reading screen; Back or its end returns here. */
    override fun onMrtdResult(mrtd: MrtdDocument) {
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
        isoDepCallback = callback
    }

    override fun onRetry() = prepare()

    private val isPreviewShown: Boolean
        get() = supportFragmentManager.findFragmentById(R.id.sns_container) is SNSBaseDocumentPreviewFragment<*>

    /** From the documents list: opens the document's step. From a step: it is done, the list shows the new status. */
    override fun onDocumentSelected(document: Document) {
        if (isPreviewShown) return showDocuments()
        // The steps are named as the module names them (their newInstance puts the same arguments)
        val step = "com.ixrevan.sns.presentation.screen.preview." + when {
            document.type.value == "APPLICANT_DATA" -> "applicantdata.SNSApplicantDataDocumentFragment"
            document.type.value == DocumentType.SELFIE -> "selfie.SNSPreviewSelfieFragment"
            document.type.isIdentity -> "photo.identity.SNSPreviewIdentityDocumentFragment"
            else -> "photo.common.SNSPreviewCommonDocumentFragment"
        }
        val fragment = supportFragmentManager.fragmentFactory.instantiate(classLoader, step).apply {
            arguments = bundleOf(SNSBaseDocumentPreviewFragment.ARG_DOCUMENT to document, EXTRA_SESSION to serviceLocator.session)
        }
        supportFragmentManager.beginTransaction()
            .replace(R.id.sns_container, fragment, step.substringAfterLast('.'))
            .addToBackStack(null)
            .commitAllowingStateLoss()
    }

    private fun showDocuments() {
        supportFragmentManager.popBackStack()
        showFragment(SNSVerificationFragment.newInstance(), SNSVerificationFragment.TAG)
    }

    override fun onCancel() = completeSdk(Termination.SuccessTermination())

    override fun onError(error: ApiResult) = completeSdk(
        Termination.AbnormalTermination(
            when (error) {
                is ApiResult.ErrorResult -> error.exception
                is ApiResult.ExceptionFailure -> error.exception
                is ApiResult.UnknownFailure -> error.exception
                is ApiResult.ErrorFailure -> error.error
            }
        )
    )

    override fun onResult(result: Termination) = completeSdk(result)

    override fun setCancelled(isCancelled: Boolean) {
        cancelled = isCancelled
    }

    /**
     * A step that ends (cancelled or chip read) returns to the documents list; the list's continue
     * opens the first document not sent yet.
     */
    override fun onFinish() {
        if (isPreviewShown || supportFragmentManager.backStackEntryCount > 0) return showDocuments()
        lifecycleScope.launch {
            GetApplicantDocumentsUseCase(serviceLocator).run(GetApplicantDocumentsUseCase.Params(true)).either(
                { onError(ApiResult.ErrorResult(it)) },
                { documents -> documents.firstOrNull { !it.isSubmitted }?.let { onDocumentSelected(it) } }
            )
        }
    }

    override fun onClose() = completeSdk(Termination.SuccessTermination())

    override fun onDocumentUpdated(document: Document) = onFinish()

    companion object {
        const val EXTRA_SESSION = "sns_extra_session"
    }
}
