/*
 * Builds an editable applicant-data form and sends the entered values back to the view model.
 * Observers fill two option maps (stored key to shown label) and deliver the field list, which
 * renderFields turns into one field view per entry inside the content group, each tagged with its
 * field. On submit, each view is read back, selection labels are turned into keys by reverse
 * lookup in the same maps, and the list goes to the view model. Field errors come back through
 * another observer and are matched to views by tag. The maps are read when views are built and
 * when values are submitted, so fields rendered before a map arrives show an empty selection.
 */
package com.ixrevan.sns.presentation.screen.preview.applicantdata

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.text.Spanned
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.ixrevan.sns.R
import com.ixrevan.sns.core.SNSMobileSDK
import com.ixrevan.sns.core.common.Country
import com.ixrevan.sns.core.common.SnsFlowCallback
import com.ixrevan.sns.core.common.findIdByName
import com.ixrevan.sns.core.common.findStringByName
import com.ixrevan.sns.core.common.hideKeyboard
import com.ixrevan.sns.core.common.setGroupEnabled
import com.ixrevan.sns.core.data.model.ApplicantDataField
import com.ixrevan.sns.core.data.model.Document
import com.ixrevan.sns.core.data.model.FieldName
import com.ixrevan.sns.core.widget.SNSApplicantDataCalendarFieldView
import com.ixrevan.sns.core.widget.SNSApplicantDataFieldView
import com.ixrevan.sns.core.widget.SNSApplicantDataSelectionCountryFieldView
import com.ixrevan.sns.core.widget.SNSApplicantDataSelectionFieldView
import com.ixrevan.sns.presentation.screen.preview.SNSBaseDocumentPreviewFragment
import com.ixrevan.sns.presentation.screen.preview.applicantdata.SNSApplicantDataDocumentViewModel.ApplicantDataError
import com.ixrevan.sns.presentation.screen.preview.applicantdata.SNSApplicantDataDocumentViewModel.ApplicantData
import java.text.Collator

internal class SNSApplicantDataDocumentFragment : SNSBaseDocumentPreviewFragment<SNSApplicantDataDocumentViewModel>() {

    /**
     * The view model lives in this fragment's own store, and its factory receives the arguments
     * bundle, which newInstance fills with the document.
     */
    private val viewModelLazy = createViewModelLazy(
        SNSApplicantDataDocumentViewModel::class,
        storeProducer = { this.viewModelStore },
        factoryProducer = { SNSApplicantDataDocumentViewModelFactory(this, serviceLocator, arguments) }
    )

    /**
     * Both maps go from stored option key to shown label, for example "M" to "Male". They stay
     * empty until their observers fire.
     */
    private var genderOptions: Map<String, String> = emptyMap()
    private var countryOptions: Map<String, String> = emptyMap()

    private fun createFieldView(
        field: ApplicantDataField,
        context: Context,
        prevValue: String,
    ): SNSApplicantDataFieldView {
        // The field's kind decides the builder, so standard fields get typed widgets and custom
        // fields always get a plain text view.
        return when (field) {
            is ApplicantDataField.Field -> createStandardFieldView(field, context, prevValue)
            is ApplicantDataField.CustomField -> createCustomFieldView(field, context, prevValue)
        }
    }

    private fun createCustomFieldView(
        field: ApplicantDataField.CustomField,
        context: Context,
        prevValue: String,
    ): SNSApplicantDataFieldView {
        return SNSApplicantDataFieldView(context).apply {
            // The label comes from a string resource named after the field, or displayName when
            // that lookup is empty. Unlike standard fields, no " *" is added for required custom
            // fields.
            label =
                findStringByName(context, "sns_data_custom_field_%s".format(field.name)).takeIf { it.isNotEmpty() }
                    ?: field.displayName
            tag = field
            hint = localize(
                if (field.isRequired)
                    R.string.sns_data_placeholder_required
                else R.string.sns_data_placeholder_optional
            )
            value = prevValue
        }
    }

    private fun createStandardFieldView(
        field: ApplicantDataField.Field,
        context: Context,
        prevValue: String,
    ): SNSApplicantDataFieldView {
        val view = when (field.name) {
            FieldName.dob -> {
                SNSApplicantDataCalendarFieldView(context).apply {
                    value = prevValue
                }
            }
            FieldName.gender -> {
                SNSApplicantDataSelectionFieldView(context).apply {
                    // The selection lists labels, not keys, sorted with a collator for the SDK
                    // locale so the order follows that language's rules.
                    items = (genderOptions.values.toMutableList()
                        .sortedWith(Collator.getInstance(SNSMobileSDK.locale))
                        .toTypedArray())

                    // prevValue is an option key. A key missing from the map shows as an empty
                    // selection rather than the raw key.
                    value = genderOptions[prevValue].orEmpty()
                }
            }
            FieldName.country, FieldName.countryOfBirth, FieldName.nationality -> {
                SNSApplicantDataSelectionCountryFieldView(context).apply {
                    items = Country.toItems(countryOptions)
                    value = countryOptions[prevValue].orEmpty()
                }
            }
            FieldName.email -> {
                SNSApplicantDataFieldView(context).apply {
                    value = prevValue
                    editText?.inputType = InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                }
            }
            FieldName.phone -> {
                SNSApplicantDataFieldView(context).apply {
                    value = prevValue
                    editText?.inputType = InputType.TYPE_CLASS_PHONE
                    // This replaces any filters the view already had. Each inserted chunk is cut
                    // down to digits and '+', so pasting "+1 (555) 0100" inserts "+15550100".
                    editText?.filters = arrayOf(object : InputFilter {
                        override fun filter(
                            source: CharSequence,
                            start: Int,
                            end: Int,
                            dest: Spanned?,
                            dstart: Int,
                            dend: Int
                        ): CharSequence {
                            val sb = StringBuilder()
                            for (i in source.indices) {
                                if (source[i].isDigit() || source[i] == '+') {
                                    sb.append(source[i])
                                }
                            }
                            return sb
                        }
                    })
                }
            }
            FieldName.firstName,
            FieldName.lastName,
            FieldName.middleName,
            FieldName.state,
            FieldName.street,
            FieldName.subStreet,
            FieldName.town,
            FieldName.stateOfBirth,
            FieldName.placeOfBirth,
            FieldName.postCode,
            FieldName.legalName -> {
                SNSApplicantDataFieldView(context).apply {
                    value = prevValue
                    editText?.inputType =
                        InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_WORDS
                }
            }
            else -> {
                SNSApplicantDataFieldView(context).apply {
                    value = prevValue
                }
            }
        }

        // For field name "town" the resource looked up is "sns_data_field_town". An id of -1 means
        // no such resource, and the raw name is shown instead. Required fields get " *" appended,
        // for example "Town *".
        view.label =
            findIdByName(context, "sns_data_field_%s".format(field.name.value)).let { id ->
                if (id != -1) localize(id) else field.name.value
            }.toString() + (if (field.isRequired) " *" else "")
        // The tag holds the field itself, and both submit and error display find views through it.
        view.tag = field
        view.hint = localize(
            if (field.isRequired)
                R.string.sns_data_placeholder_required
            else R.string.sns_data_placeholder_optional
        )

        return view
    }

    /**
     * Each access does a fresh lookup and gives null while the fragment has no view.
     */
    private val subtitleView get() = view?.findViewById<TextView>(R.id.sns_subtitle)
    private val primaryButton get() = view?.findViewById<Button>(R.id.sns_primary_button)
    private val titleView get() = view?.findViewById<TextView>(R.id.sns_title)
    private val contentView get() = view?.findViewById<ViewGroup>(R.id.sns_content)

    override fun getLayoutId(): Int = R.layout.sns_fragment_applicant_data_document

    override val viewModel: SNSApplicantDataDocumentViewModel get() = viewModelLazy.value

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        titleView?.text = localize(R.string.sns_step_APPLICANT_DATA_title)
        subtitleView?.text = localize(R.string.sns_step_APPLICANT_DATA_prompt)
        primaryButton?.text = localize(R.string.sns_data_action_submit)
        primaryButton?.setOnClickListener {
            submitApplicantData()
        }

        // Stored only, not re-rendered, so the new map affects views built and values submitted
        // after this point.
        viewModel.getFieldValues().observe(viewLifecycleOwner) {
            countryOptions = it
        }

        viewModel.getPrefilledFields().observe(viewLifecycleOwner) {
            genderOptions = it
        }

        // Observe loading state
        viewModel.loading.observe(viewLifecycleOwner) { loading ->
            (lifecycleActivity as? SnsFlowCallback)?.setLoadingVisible(loading)
        }

        // Enables or disables every input in the content group together, for example while a
        // request is in flight.
        viewModel.fieldsEnabled.observe(viewLifecycleOwner) { isEnabled ->
            contentView?.let { setGroupEnabled(it, isEnabled) }
        }

        viewModel.getApplicantData().observe(viewLifecycleOwner) {
            renderFields(it)
        }

        viewModel.getFieldErrors().observe(viewLifecycleOwner) {
            showFieldErrors(it)
        }
    }

    /**
     * Returns quietly when there is no view. Values are gathered in child order, which matches the
     * order renderFields added them.
     */
    private fun submitApplicantData() {
        val contentView = contentView ?: return
        viewModel.submitApplicantData(contentView.children.mapNotNull {
            val view = it as SNSApplicantDataFieldView
            when (val tag = view.tag) {
                is ApplicantDataField.Field -> when (tag.name) {
                    // Reverse lookup: the first entry whose label equals the shown text gives the
                    // key, so with {"M": "Male"} a shown "Male" is sent as "M". A label with no
                    // match is sent as an empty string.
                    FieldName.gender -> ApplicantData(
                        tag,
                        genderOptions.entries.firstOrNull { entry -> entry.value == view.value }?.key
                            .orEmpty()
                    )
                    FieldName.country, FieldName.countryOfBirth, FieldName.nationality -> ApplicantData(
                        tag,
                        countryOptions.entries.firstOrNull { entry -> entry.value == view.value }?.key
                            .orEmpty()
                    )
                    else -> ApplicantData(tag, view.value)
                }
                is ApplicantDataField.CustomField -> ApplicantData(tag, view.value)
                else -> null
            }
        })
    }

    private fun renderFields(values: List<ApplicantData>) {
        // Every emission rebuilds the whole form, so text typed but not yet in the emitted list is
        // lost.
        contentView?.removeAllViews()
        val total = values.size

        for ((i, v) in values.withIndex()) {
            contentView?.let { content ->
                val fieldView = createFieldView(v.field, requireContext(), v.value)
                // The first field takes focus. The last one gets a Done key that submits the form,
                // so Enter on the final field acts like the submit button.
                if (i == 0) {
                    fieldView.editText?.requestFocus()
                }
                if (i == total - 1) {
                    fieldView.editText?.imeOptions = EditorInfo.IME_ACTION_DONE
                    fieldView.setOnSubmitForm {
                        submitApplicantData()
                    }
                }
                // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
                content.addView(fieldView, ViewGroup.LayoutParams(-1, -2))
            }
        }
        // Hides any open keyboard after the rebuild, even though the first field has just
        // requested focus.
        requireActivity().currentFocus?.let {
            it.hideKeyboard()
        }
        // The rebuilt content is passed to applyTheme on SNSMobileSDK.logger when one is set.
        contentView?.let { SNSMobileSDK.logger?.applyTheme(it) }
    }

    private fun showFieldErrors(fieldErrors: List<ApplicantDataError>) {
        for (it in fieldErrors) {
            // Each error is matched to the view whose tag equals its field. An error with no
            // matching view sets nothing and is skipped.
            val field = contentView
                ?.children
                ?.map { view -> view as SNSApplicantDataFieldView }
                ?.firstOrNull { child -> child.tag == it.field }
            field?.error = localize(it.error)
        }
        // One alert is shown per non-empty error list, however many fields failed.
        if (fieldErrors.isNotEmpty()) {
            MaterialAlertDialogBuilder(requireContext())
                .setMessage(localize(R.string.sns_data_alert_validationFailed))
                .setPositiveButton(localize(R.string.sns_alert_action_ok)) { di: DialogInterface, _: Int ->
                    di.dismiss()
                }
                .create()
                .show()
        }
    }

    companion object {
        const val TAG = "SNSApplicantDataDocumentFragment"

        /**
         * The document is stored under "ARGS_DOCUMENT", which is the arguments bundle the view
         * model factory receives.
         */
        fun newInstance(document: Document): Fragment =
            SNSApplicantDataDocumentFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("ARGS_DOCUMENT", document)
                }
            }
    }

}
