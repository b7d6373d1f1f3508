/*
 * Text field whose value is picked from a searchable country list shown in a full-screen dialog.
 * Tapping or focusing the field builds a new dialog each time. The dialog holds an autocomplete
 * box backed by CountryListAdapter over items. The text of that box is copied into value as the
 * user types, when a suggestion is chosen, or when Done is pressed. The caller may pass a dismiss
 * listener to learn when the dialog closes.
 */
package com.ixrevan.sns.core.widget

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.EditorInfo
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputLayout
import com.ixrevan.sns.core.R
import com.ixrevan.sns.core.common.Country
import com.ixrevan.sns.core.common.hideKeyboard
import com.ixrevan.sns.core.widget.autocompletePhone.bottomsheet.CountryListAdapter

class SNSApplicantDataSelectionCountryFieldView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.sns_applicantDataFieldViewStyle,
) : SNSApplicantDataFieldView(context, attrs, defStyleAttr) {

    /**
     * Read each time the dialog opens, so it must be set before the field is tapped for the new
     * list to appear.
     */
    var items: List<Country> = listOf()
    internal var countryIndex = 0

    init {
        inputLayout.editText?.onFocusChangeListener = OnFocusChangeListener { _, focused ->
            if (focused) {
                showCountryDialog()
            }
        }
        inputLayout.editText?.setOnClickListener {
            showCountryDialog()
        }
    }

    fun showCountryDialog(onDismissListener: DialogInterface.OnDismissListener? = null) {
        val dialogView = LayoutInflater.from(context).inflate(R.layout.sns_country_selector, null)
        val dialog = MaterialAlertDialogBuilder(context)
            .setView(dialogView)
            .setCancelable(true)
            .create()
        val textInputLayout = dialogView.findViewById<TextInputLayout>(R.id.sns_country_input)
        val autoComplete = textInputLayout?.editText as? AppCompatAutoCompleteTextView
        val adapter = CountryListAdapter(context, R.layout.sns_countries_list_item, items)
        autoComplete?.setAdapter(adapter)
        // Picking a suggestion replaces the box text, which fires the watcher below and updates
        // value before the dialog closes.
        autoComplete?.setOnItemClickListener { _, _, _, _ ->
            autoComplete?.hideKeyboard()
            dialog.dismiss()
        }

        // Cleared before the watcher is added, so opening the dialog keeps the chosen value.
        autoComplete?.text = null
        autoComplete?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // This runs on every keystroke, so partial or unmatched text also becomes value.
                value = autoComplete.text.toString()
            }
        })

        // Reopens the suggestion list when the user taps the box after the list has closed.
        autoComplete?.setOnClickListener {
            if (!autoComplete.isPopupShowing) {
                autoComplete.showDropDown()
            }
        }
        // Done stores the typed text as-is, even if it matches no country, and closes the dialog.
        autoComplete?.setOnEditorActionListener { view, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                value = view.text.toString()
                dialog.dismiss()
                true
            } else false
        }
        dialog.window?.apply {
            // A window feature must be requested before the dialog is shown, so this block comes
            // before show().
            requestFeature(Window.FEATURE_NO_TITLE)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        onDismissListener?.let { dialog.setOnDismissListener(onDismissListener) }
        dialog.show()
        // Called after show() so the list opens as soon as the dialog appears.
        autoComplete?.showDropDown()
        autoComplete?.requestFocus()
    }

}
