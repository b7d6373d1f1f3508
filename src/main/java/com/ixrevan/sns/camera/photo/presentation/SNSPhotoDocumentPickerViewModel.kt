/*
 * Turns a taken picture into the document picker result. The base class handles the picture first,
 * then a coroutine saves the bytes and posts the result with the applicant's country, identity
 * type and side.
 */
package com.ixrevan.sns.camera.photo.presentation

import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.ixrevan.sns.camera.SNSCameraViewModel
import com.ixrevan.sns.core.data.model.Applicant
import com.ixrevan.sns.core.data.model.DocumentPickerResult
import com.ixrevan.sns.core.data.model.DocumentType
import com.ixrevan.sns.core.data.model.IdentitySide
import com.ixrevan.sns.core.data.model.LogLevel
import com.ixrevan.sns.core.usecase.AppConfigLoader
import com.ixrevan.sns.core.usecase.ImageFileSaver
import com.ixrevan.sns.core.usecase.LogExceptionUseCase
import kotlinx.coroutines.launch

/**
 * The document photo camera: a taken picture is saved to a file and handed back as the picker's
 * result (the same file as document and raw image); a failed save is logged and ends loading.
 */
internal class SNSPhotoDocumentPickerViewModel(
    applicant: Applicant,
    documentType: DocumentType,
    identityType: String?,
    side: IdentitySide?,
    private val imageFileSaver: ImageFileSaver,
    private val logExceptionUseCase: LogExceptionUseCase,
    configUseCase: AppConfigLoader,
    gson: Gson,
) : SNSCameraViewModel(applicant, documentType, identityType, side, configUseCase, gson) {

    override fun onPictureTaken(data: ByteArray) {
        super.onPictureTaken(data)
        // viewModelScope ties the save to the view model's life, so the save is cancelled when the
        // view model is cleared.
        viewModelScope.launch {
            try {
                val file = imageFileSaver.execute(ImageFileSaver.Params(null, data))
                postDocumentPickerResult(DocumentPickerResult(file, file, applicant.getCountry(), identityType, side))
            } catch (e: Exception) {
                logExceptionUseCase.run(LogExceptionUseCase.LogExceptionParams(LogLevel.Error, e, "Saving the document photo failed"))
                mutableLoading.value = false
                mutableErrors.value = com.ixrevan.sns.core.presentation.base.Resource(e)
            }
        }
    }
}
