/*
 * Runs a document-scanning camera screen: subclasses supply the applicant, document type, optional
 * identity type and side, and the view observes LiveData for flash mode, loading, capture state,
 * step text and actions. startCamera is the entry point: it loads the app config, chooses either
 * an intro state or the text from buildStepState, and posts the result as the step state, with
 * loading switched on around that work. A shot goes through onTakePictureClicked, which fires the
 * photo-taken and capture actions, and then onPictureTaken, which subclasses extend to use the
 * image bytes. Both set loading on and capturing off.
 */
package com.ixrevan.sns.camera

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.otaliastudios.cameraview.controls.Flash
import com.otaliastudios.cameraview.frame.Frame
import com.ixrevan.sns.R
import com.ixrevan.sns.core.common.getString
import com.ixrevan.sns.core.common.getStringResource
import com.ixrevan.sns.core.data.model.AppConfig
import com.ixrevan.sns.core.data.model.Applicant
import com.ixrevan.sns.core.data.model.DocumentPickerResult
import com.ixrevan.sns.core.data.model.DocumentType
import com.ixrevan.sns.core.data.model.IdentitySide
import com.ixrevan.sns.core.data.model.IdentityType
import com.ixrevan.sns.core.data.model.isIntroEnabled
import com.ixrevan.sns.core.presentation.base.ActionLiveData
import com.ixrevan.sns.core.presentation.base.Resource
import com.ixrevan.sns.core.presentation.base.SNSBaseViewModel
import com.ixrevan.sns.core.presentation.instructions.InstructionViews
import com.ixrevan.sns.core.usecase.AppConfigLoader
import com.ixrevan.sns.core.either.Either
import kotlinx.coroutines.launch
import timber.log.Timber as Logger

/**
 * side defaults to null, and then startCamera uses the front-side scene while buildStepState gives
 * Idle.
 */
internal abstract class SNSCameraViewModel(
    protected val applicant: Applicant,
    protected val documentType: DocumentType,
    protected val identityType: String?,
    protected val side: IdentitySide? = null,
    private val configUseCase: AppConfigLoader,
    private val gson: Gson
) : SNSBaseViewModel() {

    /**
     * Idle carries no text, BriefDetails carries the three step texts, and Intro carries the keys
     * that startCamera passes for the intro screen.
     */
    sealed class CameraState {

        object Idle: CameraState()

        data class BriefDetails(
            val title: CharSequence,
            val brief: CharSequence,
            val details: CharSequence,
        ) : CameraState()

        data class Intro(
            val step: String,
            val scene: String,
            val idDocType: String?,
        ) : CameraState()

    }

    /**
     * Has no value until the first onToggleFlash call.
     */
    private val flashMode = MutableLiveData<Flash>()
    fun getFlashMode(): LiveData<Flash> = flashMode

    private val documentPickerAction = ActionLiveData<Resource<DocumentPickerResult>>()
    fun getDocumentPickerResult(): LiveData<Resource<DocumentPickerResult>> = documentPickerAction

    private val stepState = MutableLiveData<CameraState>()
    fun getStepState() = stepState

    private val navigationAction = ActionLiveData<Resource<Any>>()
    fun getNavigationAction(): LiveData<Resource<Any>> = navigationAction

    fun getIsLoading(): LiveData<Boolean> = isLoading

    private val isCapturing = MutableLiveData<Boolean>()
    fun getCapturing(): LiveData<Boolean> = isCapturing
    /**
     * Lets subclasses write the flag that the view reads through getCapturing.
     */
    protected fun getMutableCapturing(): MutableLiveData<Boolean> = isCapturing

    private val captureAction = ActionLiveData<Resource<Any>>()
    fun getCaptureAction(): LiveData<Resource<Any>> = captureAction

    private val photoTakenAction = ActionLiveData<Resource<Any>>()
    fun getPhotoTakenAction(): LiveData<Resource<Any>> = photoTakenAction

    /**
     * Reports a success from the base class as an empty picker result, through the same action
     * that subclasses post to.
     */
    override fun emitSuccess() = postDocumentPickerResult(DocumentPickerResult())
    open fun postDocumentPickerResult(result: DocumentPickerResult) {
        documentPickerAction.postValue(Resource(result))
    }

    fun startCamera(context: Context) {
        Logger.d("Camera is started. Side - $side")

        // Loading goes true before the config is loaded and false only after the state is posted,
        // so it covers the whole decision.
        viewModelScope.launch {
            mutableLoading.postValue(true)
            val idDocType = documentType.value
            // Any side other than Back, including null, gets the front-side scene.
            val scene = when(side) {
                IdentitySide.Back -> InstructionViews.InstructionKeys.SceneType.SCAN_BACKSIDE
                else -> InstructionViews.InstructionKeys.SceneType.SCAN_FRONTSIDE
            }.sceneName
            // A result that is not Either.Right gives a null config, so showIntro is false and the
            // step state comes from buildStepState.
            val configObj = (configUseCase.run(AppConfigLoader.AppConfigParams()) as? Either.Right<*>)?.value as AppConfig?

            val showIntro = configObj != null && configObj.isIntroEnabled(
                gson,
                idDocType,
                side == IdentitySide.Back
            )

            val instructionViews = InstructionViews(context, idDocType, scene, identityType)
            // the intro is shown only when the config enables it and it has a title
            val state = if (showIntro && instructionViews.hasTitle()) {
                // The Intro's idDocType field receives identityType, while its step receives the
                // document type value.
                newIntroState(idDocType, scene, identityType)
            } else {
                buildStepState(context)
            }

            stepState.postValue(state)

            mutableLoading.postValue(false)
        }
    }

    private fun newIntroState(step: String, scene: String, identityType: String?) = CameraState.Intro(step, scene, identityType)

    open fun onVideoFrame(frame: Frame) {
        Logger.d("On handle video frame")
    }

    /**
     * The base version only changes the flags, through setValue, so it must be called on the main
     * thread.
     */
    open fun onPictureTaken(data: ByteArray) {
        mutableLoading.value = true
        isCapturing.value = false
    }

    /**
     * Fires photo-taken first, then sets loading and capturing, and fires the capture action last,
     * so that capture observers see the flags already updated.
     */
    fun onTakePictureClicked() {
        Logger.d("On take picture is clicked")

        photoTakenAction.value = Resource(Any())

        mutableLoading.value = true
        isCapturing.value = false
        captureAction.value = Resource(Any())
    }

    fun onToggleFlash(flash: Flash) {
        Logger.d("On Toggle Flash is clicked")

        // Only TORCH turns off. OFF, ON or AUTO all switch to TORCH, so a press while in
        // Flash.AUTO gives TORCH.
        flashMode.value = when(flash) {
            Flash.TORCH -> { Flash.OFF }
            else -> { Flash.TORCH }
        }
    }

    protected open fun buildStepState(context: Context) : CameraState {
        // An explicit identityType gives a one-item list; otherwise the applicant's doc sides for
        // this document type fill the list.
        val identityTypes = identityType?.let { listOf(IdentityType(it)) } ?: this.applicant.getDocSides(documentType)

        return when(side) {
            IdentitySide.Front -> {
                // Each text gets three keys, from the identityType-specific key down to the
                // defaults key. With a null identityType, the string template makes the first key
                // end in "::null".
                CameraState.BriefDetails(
                    title = context.getString(
                        "sns_step_${documentType.value}_scan_frontSide_title::${this.identityType}",
                        "sns_step_${documentType.value}_scan_frontSide_title",
                        "sns_step_defaults_scan_frontSide_title"
                    ),
                    brief = String.format(
                        context.getString(
                            "sns_step_${documentType.value}_scan_frontSide_brief::${this.identityType}",
                            "sns_step_${documentType.value}_scan_frontSide_brief",
                            "sns_step_defaults_scan_frontSide_brief"
                        ),
                        identityTypes.joinToString(context.getStringResource(R.string.sns_iddoc_listing_join)) {
                            it.getDisplayName(context)
                        }
                    ),
                    details = String.format(
                        context.getString(
                            "sns_step_${documentType.value}_scan_frontSide_details::${this.identityType}",
                            "sns_step_${documentType.value}_scan_frontSide_details",
                            "sns_step_defaults_scan_frontSide_details"
                        ),
                        identityTypes.joinToString(context.getStringResource(R.string.sns_iddoc_listing_join_details)) {
                            it.getDisplayName(context)
                        }
                    )
                )
            }
            IdentitySide.Back -> {
                // The back-side texts are used without String.format, so no identity-type names
                // are put into them.
                CameraState.BriefDetails(
                    title = context.getString(
                        "sns_step_${documentType.value}_scan_backSide_title::${this.identityType}",
                        "sns_step_${documentType.value}_scan_backSide_title",
                        "sns_step_defaults_scan_backSide_title"
                    ),
                    brief = context.getString(
                        "sns_step_${documentType.value}_scan_backSide_brief::${this.identityType}",
                        "sns_step_${documentType.value}_scan_backSide_brief",
                        "sns_step_defaults_scan_backSide_brief"
                    ),
                    details = context.getString(
                        "sns_step_${documentType.value}_scan_backSide_details::${this.identityType}",
                        "sns_step_${documentType.value}_scan_backSide_details",
                        "sns_step_defaults_scan_backSide_details"
                    )
                )
            }
            else -> {
                // Reached for a null side or any side other than Front and Back.
                CameraState.Idle
            }
        }
    }
}
