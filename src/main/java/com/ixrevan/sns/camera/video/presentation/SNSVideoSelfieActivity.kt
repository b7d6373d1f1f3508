/*
 * Builds a screen with the phrase text and an accept button, asks the view model for a recording
 * file named after the document type, and makes the button work only once that file is known. The
 * session extra is required: it supplies the theme and the view model's service locator.
 */
package com.ixrevan.sns.camera.video.presentation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.ixrevan.sns.R
import com.ixrevan.sns.core.ServiceLocator
import com.ixrevan.sns.core.common.SNSSession
import com.ixrevan.sns.core.data.model.Document

/**
 * The video selfie recorder the selfie preview starts: it prepares the file to record into, shows
 * the phrase to read aloud and hands file and phrase back ("EXTRA_FILE", "EXTRA_PHRASE"). The
 * camera itself is a device; the recording goes into the prepared file.
 */
internal class SNSVideoSelfieActivity : AppCompatActivity() {

    /**
     * The extra is read and cast on every access; a missing or wrong extra makes the cast throw.
     */
    private val session get() = intent.getSerializableExtra(EXTRA_SESSION) as SNSSession

    /**
     * Created on first use, which happens in onCreate after super.onCreate.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, SNSVideoSelfieViewModelFactory(this, ServiceLocator.get(this, session)))[SNSVideoSelfieViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(session.theme ?: R.style.Theme_SNSCore)
        super.onCreate(savedInstanceState)
        val document = intent.getParcelableExtra<Document>(EXTRA_DOCUMENT)
        val phrase = getString(R.string.sns_videoselfie_phrase)
        val done = Button(this).apply { setText(R.string.sns_preview_video_action_accept) }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply { text = phrase })
            addView(done)
        })
        // The click handler is set only when a file arrives, so tapping accept earlier does
        // nothing; a later file replaces the handler.
        viewModel.recordFile.observe(this) { file ->
            done.setOnClickListener {
                setResult(Activity.RESULT_OK, Intent().putExtra("EXTRA_FILE", file.absolutePath).putExtra("EXTRA_PHRASE", phrase))
                finish()
            }
        }
        // With no document the template gives "videoselfie_null.mp4"; a type value of SELFIE gives
        // "videoselfie_SELFIE.mp4".
        viewModel.prepareFile("videoselfie_${document?.type?.value}.mp4")
    }

    companion object {
        private const val EXTRA_SESSION = "sns_extra_session"
        private const val EXTRA_DOCUMENT = "sns_extra_document"

        fun newInstance(context: Context, session: SNSSession, document: Document): Intent =
            Intent(context, SNSVideoSelfieActivity::class.java)
                .putExtra(EXTRA_SESSION, session)
                .putExtra(EXTRA_DOCUMENT, document)
    }
}
