/*
 * Shows one button that opens the system content picker for an image, reads the chosen image's
 * bytes and hands them to the view model as a taken picture. The view model is built from the
 * intent's extras, which newIntent writes. The activity finishes with an OK result once the view
 * model posts a picker result, and any failure to get the bytes ends the screen with the default
 * canceled result. Subclasses launch themselves through the newIntent that takes a screen class.
 */
package com.ixrevan.sns.camera.photo.presentation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.ixrevan.sns.R
import com.ixrevan.sns.core.ServiceLocator
import com.ixrevan.sns.core.data.model.Applicant
import com.ixrevan.sns.core.data.model.DocumentType
import com.ixrevan.sns.core.data.model.IdentitySide
import com.ixrevan.sns.core.data.model.IdentityType
import java.io.IOException

/**
 * Takes the picture of one side of a document and hands it back under "DOCUMENT_RESULT". The
 * camera is a device; the picture's bytes come from an image the user picks and go through the
 * picker's view model as a taken picture.
 */
internal open class SNSPhotoDocumentPickerActivity : AppCompatActivity() {

    private lateinit var viewModel: SNSPhotoDocumentPickerViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        val serviceLocator = ServiceLocator.get(intent.getStringExtra(EXTRA_SESSION_ID).orEmpty())
        // The theme is set before super.onCreate; the locator is looked up by the session id
        // extra, and an absent id is looked up as an empty string.
        setTheme(serviceLocator?.session?.theme ?: R.style.Theme_SNSCore)
        super.onCreate(savedInstanceState)
        // super.onCreate has already run, so finishing here is allowed; without a locator no view
        // model can be built.
        if (serviceLocator == null) {
            finish()
            return
        }
        viewModel = ViewModelProvider(this, SNSPhotoDocumentPickerViewModelFactory(this, serviceLocator, intent.extras))
            .get(SNSPhotoDocumentPickerViewModel::class.java)
        setContentView(Button(this).apply {
            id = R.id.sns_primary_button
            // Without a title (no document selector, or the selfie-with-document picker, which sets none) the step's name:
            // sns_step_IDENTITY_title, sns_step_SELFIE_title.
            text = intent.getStringExtra(EXTRA_TITLE)?.let { IdentityType(it).getDisplayName(this@SNSPhotoDocumentPickerActivity) }
                ?: DocumentType.fromString(intent.getStringExtra("EXTRA_DOCUMENT_TYPE")).getTitle(this@SNSPhotoDocumentPickerActivity)
            setOnClickListener {
                // The chosen image comes back in onActivityResult under REQUEST_IMAGE.
                startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_IMAGE)
            }
        })
        viewModel.getDocumentPickerResult().observe(this) { event ->
            event?.data?.let {
                setResult(Activity.RESULT_OK, Intent().putExtra("DOCUMENT_RESULT", it))
                finish()
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != REQUEST_IMAGE) return
        // bytes is null when the picker was cancelled (no data or no uri), when the resolver gives
        // no stream, or when reading throws IOException; the whole image is read into memory.
        val bytes = data?.data?.let { uri ->
            try {
                contentResolver.openInputStream(uri)?.use { it.readBytes() }
            } catch (e: IOException) {
                null
            }
        }
        // On null the screen finishes without setting a result, so the caller sees
        // RESULT_CANCELED.
        if (bytes == null) finish() else viewModel.onPictureTaken(bytes)
    }

    companion object {
        private const val REQUEST_IMAGE = 11
        const val EXTRA_SESSION_ID = "EXTRA_SESSION_ID"
        const val EXTRA_TITLE = "EXTRA_TITLE"

        fun newIntent(
            context: Context,
            sessionId: String,
            applicant: Applicant,
            documentType: DocumentType,
            side: IdentitySide?,
            country: String?,
            title: String?,
        ): Intent = newIntent(context, SNSPhotoDocumentPickerActivity::class.java, sessionId, applicant, documentType, country)
            .putExtra("EXTRA_DOCUMENT_SIDE", side?.value)
            .putExtra("EXTRA_ONLY_ID_DOC", title)
            .putExtra(EXTRA_TITLE, title)

        /** The extras SNSPhotoDocumentPickerViewModelFactory reads. */
        fun newIntent(
            context: Context,
            screen: Class<out Activity>,
            sessionId: String,
            applicant: Applicant,
            documentType: DocumentType,
            country: String?,
        ): Intent = Intent(context, screen)
            .putExtra(EXTRA_SESSION_ID, sessionId)
            .putExtra("EXTRA_APPLICANT", applicant)
            .putExtra("EXTRA_DOCUMENT_TYPE", documentType.value)
            .putExtra("EXTRA_COUNTRY", country)
    }
}
