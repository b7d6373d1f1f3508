/*
 * Runs a photo step as a loop over sides. onPreviewLoaded resets the picks and onPrepareSides
 * decides which sides exist; updateDocuments then asks for the first side not yet in documents,
 * through captureRequest or selfieRequest. Each picked image is decoded from its file and shown
 * with a detected rotation: confirming moves on, and retaking drops the last pick. When every side
 * is picked, upload sends them all. The server's first error or warning goes to idDocInfo;
 * otherwise captureResult carries an MrtdDocument for the screen.
 */
package com.ixrevan.sns.presentation.screen.preview.photo

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.ixrevan.sns.core.common.BitmapProcessor
import com.ixrevan.sns.core.data.model.Applicant
import com.ixrevan.sns.core.data.model.Document
import com.ixrevan.sns.core.data.model.DocumentPickerResult
import com.ixrevan.sns.core.data.model.DocumentType
import com.ixrevan.sns.core.data.model.IdentitySide
import com.ixrevan.sns.core.data.model.IdentityType
import com.ixrevan.sns.core.data.model.LogLevel
import com.ixrevan.sns.core.data.model.MrtdDocument
import com.ixrevan.sns.core.data.model.remote.RemoteIdDoc
import com.ixrevan.sns.core.presentation.base.ActionLiveData
import com.ixrevan.sns.core.presentation.base.Resource
import com.ixrevan.sns.core.repository.impl.SdkRepository
import com.ixrevan.sns.core.usecase.AppConfigLoader
import com.ixrevan.sns.core.usecase.ApplicantUseCase
import com.ixrevan.sns.core.usecase.LogExceptionUseCase
import com.ixrevan.sns.presentation.screen.preview.SNSBaseDocumentPreviewViewModel
import com.ixrevan.sns.usecase.UploadIdDocsUseCase
import kotlinx.coroutines.launch

/**
 * The photo steps: asks for each side of the document in turn (front, then back when the document
 * has one), shows every picture for confirmation, then uploads them and hands the result to the
 * screen (chip reading or back to the documents list). Upload errors and warnings are shown with a
 * retake option.
 */
internal abstract class SNSPreviewPhotoDocumentViewModel(
    getConfigUseCase: AppConfigLoader,
    getApplicantUseCase: ApplicantUseCase,
    savedStateHandle: SavedStateHandle,
    commonRepository: SdkRepository,
    private val uploadDocumentImagesUseCase: UploadIdDocsUseCase,
    private val sendLogUseCase: LogExceptionUseCase,
    @Suppress("unused") private val gson: Gson,
    private val rotationDetector: BitmapProcessor,
) : SNSBaseDocumentPreviewViewModel(savedStateHandle, getConfigUseCase, getApplicantUseCase, commonRepository) {

    /** A picture to take; the pickers read the applicant itself (applicantId) from their intent. */
    data class CaptureAction(
        val applicantId: Applicant,
        val document: Document,
        val side: IdentitySide,
        val country: String?,
        val title: String?,
        val isPickerRequired: Boolean,
    )

    data class PhotoState(val bitmap: Bitmap?, val rotation: Int)

    data class IdDocInfo(val message: CharSequence, val docTypes: List<String>, val docType: String, val isError: Boolean)

    data class PhotoDocumentState(
        val applicant: Applicant,
        val document: Document,
        val side: IdentitySide,
        val isSelfie: Boolean,
        val docType: String?,
        val retake: Boolean,
    )

    /** One taken side and the document type it was taken as. */
    data class PickedDocument(val side: IdentitySide, val result: DocumentPickerResult, val type: String?)

    /**
     * Hides the confirmation content between pictures; it turns true only after a picked image has
     * been decoded.
     */
    private val contentVisible = MutableLiveData(false)
    private val doubleSidePromptData = ActionLiveData<Resource<Any>>()
    private val captureRequestData = ActionLiveData<Resource<CaptureAction>>()
    private val selfieRequestData = ActionLiveData<Resource<CaptureAction>>()
    private val photoStateData = MutableLiveData<PhotoState?>()
    private val rotateVisible = MutableLiveData(false)
    private val idDocInfoData = MutableLiveData<IdDocInfo?>()
    private val captureResultData = ActionLiveData<MrtdDocument>()

    val contentVisibility: LiveData<Boolean> get() = contentVisible
    val loadingState: LiveData<Boolean> get() = loading
    val doubleSidePrompt: LiveData<Resource<Any>> get() = doubleSidePromptData
    val captureRequest: LiveData<Resource<CaptureAction>> get() = captureRequestData
    val selfieRequest: LiveData<Resource<CaptureAction>> get() = selfieRequestData
    val photoState: LiveData<PhotoState?> get() = photoStateData
    val rotateVisibility: LiveData<Boolean> get() = rotateVisible
    val idDocInfo: LiveData<IdDocInfo?> get() = idDocInfoData
    val captureResult: LiveData<MrtdDocument> get() = captureResultData

    protected val selectedDocument: Document get() = document

    /** The integration's documents by country (country -> id doc type -> settings), as JSON. */
    protected val applicantJson: String? get() = config.documentsByCountriesMap

    protected var countryCode: String?
        get() = country
        set(value) {
            country = value
        }

    /**
     * Writes through to the base class's idDocType, so a type chosen later changes what
     * updateDocuments compares sidesType with.
     */
    protected var docType: String
        get() = idDocType
        set(value) {
            idDocType = value
        }

    /**
     * The side the next picked image belongs to; updateDocuments sets it before each request.
     */
    protected var side: IdentitySide = IdentitySide.Front
    /**
     * Kept in pick order, because onRetakeRequested relies on the newest pick being last.
     */
    protected var documents: List<PickedDocument> = emptyList()
    /**
     * Front only until onHasBackChanged decides; the front always comes first.
     */
    private var sides: List<IdentitySide> = listOf(IdentitySide.Front)
    /** The document type the sides were decided for. */
    private var sidesType: String? = null
    /**
     * Kept so that onWarningContinue can finish with the same server result once the warning is
     * read.
     */
    private var uploaded: List<RemoteIdDoc> = emptyList()

    /** Loads config, applicant and country; onPreviewLoaded follows. */
    fun prepare() = onErrorDismissed()

    fun loadInitialState() = prepare()

    override fun onPreviewLoaded() {
        // A reload starts the step over: no picks are kept, and the sides are decided afresh.
        documents = emptyList()
        sidesType = null
        onPrepareSides()
    }

    /**
     * The doc set's sides tell whether there is a back side; a selfie has none; a passport has one
     * only when the integration says so; otherwise the applicant is asked.
     */
    protected open fun onPrepareSides() {
        // Order matters: the doc set's sides win even for a selfie or a passport, e.g. sides
        // [Front, Back] give a back side whatever the type.
        val docSides = applicant.findDocSetItem(selectedDocument.type)?.sides.orEmpty()
        when {
            docSides.isNotEmpty() -> onHasBackChanged(docSides.contains(IdentitySide.Back))
            selectedDocument.type.value == DocumentType.SELFIE -> onHasBackChanged(false)
            IdentityType(docType) == IdentityType.passport -> onHasBackChanged(config.doubleSidedPassport)
            else -> doubleSidePromptData.value = Resource(Any())
        }
    }

    fun onDoubleSideAnswered(hasBack: Boolean) = onHasBackChanged(hasBack)

    protected open fun onHasBackChanged(hasBack: Boolean) {
        sides = if (hasBack) listOf(IdentitySide.Front, IdentitySide.Back) else listOf(IdentitySide.Front)
        // Sides decided again for a type chosen later (the selector's) go straight on to the pictures.
        val chosen = sidesType != null
        // Records which type these sides belong to, so updateDocuments asks again when docType
        // changes.
        sidesType = docType
        // After onPreviewLoaded sidesType is null, so the first decision goes through
        // onDocumentsReady, which subclasses can override; later decisions skip it.
        if (chosen) updateDocuments(false) else onDocumentsReady()
    }

    protected open fun onDocumentsReady() = updateDocuments(false)

    /** Asks for the next side not taken yet; once all are taken they are uploaded. */
    protected fun updateDocuments(retake: Boolean) {
        // If docType changed after the sides were decided, the sides are decided again first, and
        // that may show the double-side prompt.
        if (sidesType != docType) return onPrepareSides()
        // Example: sides [Front, Back] with only Front picked give Back; with both picked the
        // result is null and the upload starts.
        val next = sides.firstOrNull { s -> documents.none { it.side == s } }
        if (next == null) {
            upload()
            return
        }
        side = next
        val state = buildPhotoState(retake)
        val action = CaptureAction(state.applicant, state.document, state.side, countryCode, state.docType, state.retake)
        if (state.isSelfie) selfieRequestData.value = Resource(action) else captureRequestData.value = Resource(action)
    }

    protected open fun buildPhotoState(retake: Boolean): PhotoDocumentState = PhotoDocumentState(
        applicant, selectedDocument, side, selectedDocument.type.value == DocumentType.SELFIE, docType, retake
    )

    /** A cancelled picker leaves the step. */
    open fun onDocumentPicked(result: DocumentPickerResult?) {
        if (result == null) {
            cancel(true)
            return
        }
        // Recorded under the current side and type before decoding, so a retake drops exactly this
        // entry.
        documents = documents + PickedDocument(side, result, docType)
        viewModelScope.launch {
            // No file, or a file BitmapFactory cannot decode, gives a null bitmap, rotation 0 and
            // no rotate control.
            val bitmap = result.documentFile?.let { BitmapFactory.decodeFile(it.absolutePath) }
            val rotation = bitmap?.let { rotationDetector.process(it) } ?: 0
            photoStateData.value = PhotoState(bitmap, rotation)
            rotateVisible.value = bitmap != null
            contentVisible.value = true
        }
    }

    fun onRotationConfirmed(angle: Float) {
        contentVisible.value = false
        // The angle is passed truncated toward zero (90.7 becomes 90), before the next side is
        // asked for.
        onRotationChanged(angle.toInt())
        updateDocuments(false)
    }

    fun onRetakeRequested() {
        // Removes the newest pick, the one on screen, so updateDocuments asks for that side again
        // with retake set.
        documents = documents.dropLast(1)
        contentVisible.value = false
        updateDocuments(true)
    }

    private fun upload() {
        viewModelScope.launch {
            // The base class's flag behind loadingState; both branches clear it.
            mutableLoading.value = true
            // Each pick's side and type are copied into its picker result, so the upload states
            // what was taken for which side.
            uploadDocumentImagesUseCase.execute(
                UploadIdDocsUseCase.IdDocParams(selectedDocument, countryCode, documents.map { it.result.copy(type = it.type, side = it.side) })
            ).either(
                {
                    mutableLoading.value = false
                    // The failure is logged before the error is posted.
                    sendLogUseCase.run(LogExceptionUseCase.LogExceptionParams(LogLevel.Error, it, "Uploading the document failed"))
                    postError(it)
                },
                {
                    mutableLoading.value = false
                    onUploaded(it)
                }
            )
        }
    }

    /** The server's first error or warning about the pictures is shown; else the step is done. */
    private fun onUploaded(docs: List<RemoteIdDoc>) {
        uploaded = docs
        // Only the first document with any error or warning is reported, and for it errors come
        // before warnings.
        val problem = docs.firstOrNull { !it.errors.isNullOrEmpty() || !it.warnings.isNullOrEmpty() }
        if (problem == null) {
            onUploadFinished()
            return
        }
        val isError = !problem.errors.isNullOrEmpty()
        // Example: errors [] and warnings [W1, W2] give isError false and code W1. first() cannot
        // fail, because the document was chosen for a non-empty list of that kind.
        val code = (if (isError) problem.errors else problem.warnings).orEmpty().first()
        // An unknown code shows the dictionary's default text, or the raw code when neither the
        // code nor a default is in the dictionary.
        val messages = config.sdkDict?.get(if (isError) "idDocErrors" else "idDocWarnings")
        idDocInfoData.value = IdDocInfo(
            messages?.get(resolveSourceKey(messages, code)) ?: code,
            applicant.getDocSides(selectedDocument.type).map { it.value },
            problem.idDocType ?: docType,
            isError
        )
    }

    private fun onUploadFinished() {
        // The last uploaded document's type, country and image id win over docType and
        // countryCode.
        val last = uploaded.lastOrNull()
        captureResultData.value = MrtdDocument(
            applicant.id, selectedDocument, last?.idDocType ?: docType, last?.country ?: countryCode, null, last?.imageId
        )
    }

    /**
     * Example: with the map {E1: Blurry}, E1 gives E1 and E2 gives default.
     */
    protected open fun resolveSourceKey(map: Map<String, String>?, sourceKey: String): String =
        if (map?.get(sourceKey) != null) sourceKey else "default"

    fun onWarningContinue() {
        // Clearing the info first hides the warning before the result goes out.
        idDocInfoData.value = null
        onUploadFinished()
    }

    fun onWarningRetake() {
        idDocInfoData.value = null
        // A retake after a server problem drops every side, so the loop starts again from the
        // front.
        documents = emptyList()
        updateDocuments(true)
    }

    protected fun postError(exception: Exception) = onError(exception)

    fun cancel(isCancelled: Boolean) {
        // Two base-class events, in this order: the cancel flag first, then the object action.
        postBooleanAction(isCancelled)
        fireObjectAction()
    }

    /**
     * Only RESULT_CANCELED counts as cancelled; RESULT_OK and every other code count as not
     * cancelled.
     */
    protected fun finishWithCode(resultCode: Int) = cancel(resultCode == Activity.RESULT_CANCELED)
}
