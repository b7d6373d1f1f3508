/*
 * Formats a phone number live inside a TextInputLayout's edit text and reports whether it is valid
 * to an optional listener. bind must run first: it installs the text watcher and applies the
 * default country, which picks a mask from the config and shows the flag. On each change that adds
 * characters, applyMask picks a template, inserts its separators into the number, prefixes '+' and
 * the country code, and writes the result back. The layout's tag is set to "#" during that write,
 * so the watcher ignores its own edit. attachCountryPicker only works after bind, because it needs
 * the flag view.
 */
package com.ixrevan.sns.core.widget.phoneformat

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.FragmentManager
import com.google.android.material.textfield.TextInputLayout
import com.ixrevan.sns.core.common.Country
import com.ixrevan.sns.core.common.CountryFlags
import com.ixrevan.sns.core.data.model.AppConfig
import com.ixrevan.sns.core.data.model.getMasksByCountry
import com.ixrevan.sns.core.data.model.remote.Mask
import com.ixrevan.sns.core.widget.autocompletePhone.bottomsheet.CountryPickerBottomSheet
import com.ixrevan.sns.core.widget.phoneformat.util.SimpleTextWatcher
import com.ixrevan.sns.core.widget.phoneformat.util.clearText
import com.ixrevan.sns.core.widget.phoneformat.util.joinToText

class PhoneInputField(
    private val context: Context,
    private var appConfig: AppConfig,
    private val validListener: ((Boolean) -> Unit)? = null,
) {
    /**
     * Replaced on every applyMask call; until then validateNumber returns false.
     */
    private var mask: Mask? = null

    private var inputLayout: TextInputLayout? = null
    private var flagView: ImageView? = null

    private var country: Country? = null

    private val inputText: CharSequence?
        get() = inputLayout?.editText?.text

    private val textWatcher = object : SimpleTextWatcher() {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // A "#" tag means setFormattedText is rewriting the field, so skipping here prevents
            // recursive formatting.
            if (inputLayout?.tag != "#") {
                if (count != 0) { // skip pure deletions
                    applyMask()
                }
                // Validity is reported even for deletions.
                validListener?.invoke(isValid)
            }
        }
    }

    /**
     * Sorts templates shortest first, so the first match in applyMask is the smallest that fits.
     */
    private class LengthComparator : Comparator<String> {
        override fun compare(a: String, b: String): Int {
            return compareValues(a.length, b.length)
        }
    }

    val isValid: Boolean
        get() = validateNumber(inputText)

    private fun applyMask() {
        // When the config has no entry for the current (or null) country, the fallback has an
        // empty country code and only the separator-free default template.
        mask = getMasksByCountry(appConfig)?.get(country?.code) ?: Mask("", listOf(DEFAULT_MASK))
        inputLayout?.editText?.filters = arrayOf(InputFilter.LengthFilter(mask?.maxLength ?: 15))
        // Picks the shortest template longer than the current text, e.g. templates of length 10
        // and 14 with 12 typed characters select the 14-character one.
        var longestMask = mask?.masks?.sortedWith(LengthComparator())?.firstOrNull {
            it.length > (inputText?.length ?: 0)
        }
        // Text already as long as every template uses the longest one.
        if (longestMask == null) {
            longestMask = mask?.masks?.sortedWith(LengthComparator())?.last()
        }
        longestMask?.let {
            inputText?.let { text ->
                var pureNumber = mask?.getPureNumber(text.toString())?.toMutableList() ?: mutableListOf()
                // Where the template has a separator that the number lacks at the same index, it
                // is inserted, which shifts later digits into place: template "### ###" with
                // "12345" gives "123 45". Separators past the typed length are not added.
                for (index in it.indices) {
                    if (pureNumber.size > index) {
                        if (it[index] == ' ' && pureNumber[index] != ' ') pureNumber.add(index, ' ')
                        else if (it[index] == '-' && pureNumber[index] != '-') pureNumber.add(index, '-')
                        else if (it[index] == '(' && pureNumber[index] != '(') pureNumber.add(index, '(')
                        else if (it[index] == ')' && pureNumber[index] != ')') pureNumber.add(index, ')')
                        else if (it[index] == '+' && pureNumber[index] != '+') pureNumber.add(index, '+')
                    }
                }
                // '+' and the country code are added after alignment, so template indices count
                // only the number itself.
                pureNumber.add(0, '+')
                pureNumber.addAll(1, mask?.countryCode?.toList() ?: listOf())
                // Skips writing a lone '+' when there are no digits and no country code.
                if (pureNumber.size > 1) {
                    setFormattedText(pureNumber.joinToText())
                }
            }
        }
    }

    private fun setCountry(country: Country?) {
        // A null country is ignored and the previous one stays.
        if (country != null) {
            this.country = country
            val drawable = CountryFlags.getFlagDrawable(country, context)
            flagView?.setImageDrawable(drawable)

            // Clearing first makes applyMask rebuild from an empty number, so the field shows just
            // '+' and the new country code.
            inputLayout?.editText?.clearText()
            applyMask()
        }
    }

    private fun onCountrySelected(country: Country?) = setCountry(country)

    private fun setFormattedText(formattedText: CharSequence) {
        inputLayout?.tag = "#"
        inputLayout?.editText?.clearText()
        inputLayout?.editText?.append(formattedText)
        inputLayout?.tag = null
    }

    /**
     * False when there is no text or no mask yet.
     */
    private fun validateNumber(number: CharSequence?): Boolean = number?.let { mask?.validate(it.toString()) } ?: false

    fun bind(
        inputLayout: TextInputLayout,
        flagView: ImageView?,
        defaultCountry: Country?,
    ) {
        // Sets phone input and hides the start icon; the flag comes from the separate flagView.
        this.inputLayout = inputLayout.apply {
            editText?.inputType = InputType.TYPE_CLASS_PHONE
            editText?.addTextChangedListener(textWatcher)
            isStartIconVisible = false
            isStartIconCheckable = false
            setStartIconTintList(null)
        }
        this.flagView = flagView

        setCountry(defaultCountry)
    }

    fun attachCountryPicker(
        fragmentManager: FragmentManager,
    ) {
        // Does nothing if bind received no flag view.
        flagView?.setOnClickListener { showCountryPicker(fragmentManager, it) }
    }

    private fun showCountryPicker(
        fragmentManager: FragmentManager,
        @Suppress("UNUSED_PARAMETER") view: View,
    ) {
        val bottomSheet = CountryPickerBottomSheet.newInstance(appConfig)

        // A selection goes through setCountry, which clears the typed number.
        bottomSheet.onCountrySelected = ::onCountrySelected

        bottomSheet.show(fragmentManager, "tag-country-picker")
    }

    companion object {
        /**
         * Fifteen placeholders with no separators, so the fallback inserts nothing.
         */
        private const val DEFAULT_MASK = "###############"
    }
}
