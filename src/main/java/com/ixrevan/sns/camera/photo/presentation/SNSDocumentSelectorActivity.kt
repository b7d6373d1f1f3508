/*
 * Shows the sides of one document type for the applicant as a list and returns the one tapped. The
 * applicant and type arrive as extras written by createIntent, and the theme comes from the
 * session extra. Tapping an item sets an OK result with the applicant's country and that item's id
 * doc type value, then closes the screen.
 */
package com.ixrevan.sns.camera.photo.presentation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.appcompat.app.AppCompatActivity
import com.ixrevan.sns.R
import com.ixrevan.sns.core.common.SNSSession
import com.ixrevan.sns.core.data.model.Applicant
import com.ixrevan.sns.core.data.model.DocumentType

/**
 * Lets the applicant choose which document of the step to photograph; hands back the applicant's
 * country and the chosen id doc type ("result_selected_country", "result_selected_id_doc_type").
 */
internal class SNSDocumentSelectorActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        val session = intent.getSerializableExtra(EXTRA_SESSION) as? SNSSession
        // The theme must be set before super.onCreate so the screen is built with it; a missing
        // session falls back to the core theme.
        setTheme(session?.theme ?: R.style.Theme_SNSCore)
        super.onCreate(savedInstanceState)
        val applicant = intent.getParcelableExtra<Applicant>(EXTRA_APPLICANT)
        // Without an applicant there is nothing to list, so the screen closes with the default
        // canceled result.
        if (applicant == null) {
            finish()
            return
        }
        // A missing type extra becomes an empty type name.
        val types = applicant.getDocSides(DocumentType(intent.getStringExtra(EXTRA_DOCUMENT_TYPE).orEmpty()))
        setContentView(ListView(this).apply {
            adapter = ArrayAdapter(context, android.R.layout.simple_list_item_1, types.map { it.getDisplayName(context) })
            // position indexes types directly because the adapter lists their names in the same
            // order.
            setOnItemClickListener { _, _, position, _ ->
                setResult(
                    Activity.RESULT_OK, Intent()
                        .putExtra("result_selected_country", applicant.getCountry() ?: "ATA")
                        .putExtra("result_selected_id_doc_type", types[position].value)
                )
                finish()
            }
        })
    }

    companion object {
        private const val EXTRA_SESSION = "sns_extra_session"
        private const val EXTRA_APPLICANT = "EXTRA_APPLICANT"
        private const val EXTRA_DOCUMENT_TYPE = "EXTRA_DOCUMENT_TYPE"

        fun createIntent(context: Context, session: SNSSession, applicant: Applicant, documentType: String): Intent =
            Intent(context, SNSDocumentSelectorActivity::class.java)
                .putExtra(EXTRA_SESSION, session)
                .putExtra(EXTRA_APPLICANT, applicant)
                .putExtra(EXTRA_DOCUMENT_TYPE, documentType)
    }
}
