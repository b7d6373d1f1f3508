/*
 * Backs a form that shows and edits an applicant's data fields for one document type, with
 * validation and upload. loadFormData reads two dictionaries from the SDK config and builds one
 * form row per field of the matching document set, filled from the current applicant. The view
 * observes the results through the LiveData getters. submitApplicantData validates the rows, then
 * either posts errors or re-fetches the applicant and sends the changed, cleared and custom values
 * through UpdateApplicantUseCase. Every path that ends loading sets mutableLoading and
 * documentLoading to opposite values.
 */
package com.ixrevan.sns.presentation.screen.preview.applicantdata

import android.util.Patterns
import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope
import com.ixrevan.sns.R
import com.ixrevan.sns.core.data.model.Applicant
import com.ixrevan.sns.core.data.model.ApplicantDataField
import com.ixrevan.sns.core.data.model.FieldName
import com.ixrevan.sns.core.data.model.remote.Metavalue
import com.ixrevan.sns.core.data.model.getSdkDictMap
import com.ixrevan.sns.core.either.Either
import com.ixrevan.sns.core.presentation.base.Resource
import com.ixrevan.sns.core.repository.impl.SdkRepository
import com.ixrevan.sns.core.usecase.AppConfigLoader
import com.ixrevan.sns.core.usecase.ApplicantUseCase
import com.ixrevan.sns.presentation.screen.preview.SNSBaseDocumentPreviewViewModel
import com.ixrevan.sns.usecase.UpdateApplicantUseCase
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

internal class SNSApplicantDataDocumentViewModel(
    savedStateHandle: SavedStateHandle,
    getConfigUseCase: AppConfigLoader,
    getApplicantUseCase: ApplicantUseCase,
    commonRepository: SdkRepository,
    private val uploadApplicantDataUseCase: UpdateApplicantUseCase
) : SNSBaseDocumentPreviewViewModel(savedStateHandle, getConfigUseCase, getApplicantUseCase, commonRepository) {

    /**
     * Form rows in display order: the document set's standard fields first, then its custom
     * fields.
     */
    private val applicantData = MutableLiveData<List<ApplicantData>>()
    /**
     * Set only when validation in submitApplicantData finds at least one error.
     */
    private val fieldErrors = MutableLiveData<List<ApplicantDataError>>()
    /**
     * Holds the sdkDict entry stored under the gender key.
     */
    private val prefilledFields = MutableLiveData<Map<String, String>>()
    /**
     * Holds the config dictionary map after the include and exclude key filters in loadFormData.
     */
    private val fieldValues = MutableLiveData<Map<String, String>>()

    init {
        // Init blocks and property initializers run in declaration order, so anything called from
        // here runs before dateFormat below is assigned.
        onErrorDismissed()
    }

    /**
     * Fixed stored form of dates. formatDate converts it to the device's default display style,
     * and normalizeDateValue converts it back before upload.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)

    override fun onRotationChanged(rotation: Int) {
        // This section is intentionally left blank.
    }

    override fun onPreviewReset() {
        // This section is intentionally left blank.
    }

    /**
     * Filters the dictionary and fills all four LiveData sources. If the applicant has no document
     * set of the current document type, it calls finishSubmit and returns before posting rows or
     * changing the loading flags.
     */
    override fun loadFormData() {
        config.getSdkDictMap()?.let { applicantFields ->
            val filteredFields = applicantFields.run {
                // A null or empty includedCountries list means no keys are dropped at this step.
                val includeFields = applicant.requiredIdDocs.includedCountries
                if (includeFields != null && includeFields.isNotEmpty()) {
                    filterKeys { key -> includeFields.contains(key) }
                } else {
                    this
                }
            }.run {
                // Exclusion runs on the result of the inclusion step, so a key in both lists is
                // removed.
                val excludeFields = applicant.requiredIdDocs.excludedCountries
                if (!excludeFields.isNullOrEmpty()) {
                    filterKeys { key -> !excludeFields.contains(key) }
                } else {
                    this
                }
            }
            fieldValues.postValue(filteredFields)
        }

        config.sdkDict?.get(FieldName.gender.value)?.let { applicantFields ->
            prefilledFields.postValue(applicantFields)
        }

        // Only the first document set whose idDocSetType equals the document's type is used.
        val docField = applicant.requiredIdDocs.docSets.firstOrNull { it.idDocSetType == document.type }

        if (docField == null) {
            finishSubmit()
            return
        }

        val applicantValues = mutableListOf<ApplicantData>()

        // A field with no current value gets an empty string, so every row has a non-null value.
        docField.fields?.forEach { field -> applicantValues.add(ApplicantData(field, getFieldValue(applicant, field).orEmpty())) }
        docField.customField?.forEach { field -> applicantValues.add(ApplicantData(field, findCustomFieldValue(applicant, field).orEmpty())) }

        applicantData.postValue(applicantValues)

        mutableLoading.postValue(false)
        documentLoading.postValue(true)
    }

    fun getFieldValues(): LiveData<Map<String, String>> = fieldValues
    fun getFieldErrors(): LiveData<List<ApplicantDataError>> = fieldErrors
    fun getApplicantData(): LiveData<List<ApplicantData>> = applicantData
    fun getPrefilledFields(): LiveData<Map<String, String>> = prefilledFields

    /** The form takes input only while nothing is loading or being sent. */
    val fieldsEnabled: LiveData<Boolean> = Transformations.map(loading) { !it }

    /**
     * Returns the value of the first metadata entry whose key equals the custom field's name, or
     * null if there is none.
     */
    private fun findCustomFieldValue(applicant: Applicant, field: ApplicantDataField.CustomField): String? {
        return applicant.metadata?.firstOrNull { it.key == field.name }?.value
    }

    /**
     * Maps each known field name to its source on the applicant. Names not listed here give null,
     * which loadFormData shows as an empty value.
     */
    private fun getFieldValue(applicant: Applicant, field: ApplicantDataField.Field): String? {
        val info = applicant.info
        return when (field.name) {
            FieldName.firstName -> info?.firstName
            FieldName.lastName -> info?.lastName
            FieldName.middleName -> info?.middleName
            FieldName.legalName -> info?.legalName
            // Returns the date in display format, not the stored yyyy-MM-dd form.
            FieldName.dob -> info?.dob?.let { formatDate(it) }
            FieldName.phone -> applicant.phone
            // Falls back to the first address entry keyed by the field's name when info.country is
            // null.
            FieldName.country -> info?.country ?: info?.addresses?.firstOrNull()?.get(field.name.value)
            FieldName.postCode, FieldName.town, FieldName.street, FieldName.state, FieldName.subStreet, FieldName.buildingNumber, FieldName.flatNumber -> info?.addresses?.firstOrNull()?.get(field.name.value)
            FieldName.email -> applicant.email
            FieldName.nationality -> info?.nationality
            FieldName.countryOfBirth -> info?.countryOfBirth
            FieldName.stateOfBirth -> info?.stateOfBirth
            FieldName.placeOfBirth -> info?.placeOfBirth
            FieldName.gender -> info?.gender
            else -> null
        }
    }

    /**
     * Example: "1990-05-17" is parsed with the fixed pattern, then printed in the default locale's
     * medium style, such as "May 17, 1990" in US English. Any parse failure returns null.
     */
    private fun formatDate(dob: String): String? {
        return try {
            val date = dateFormat.parse(dob)
            SimpleDateFormat.getDateInstance().format(date!!)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * True only for a standard field passing isOtherField() that the user emptied while the stored
     * applicant still has a non-empty value. Such fields are sent as unsetFields.
     */
    private fun isRequiredFieldEmpty(field: ApplicantDataField, applicant: Applicant, value: String): Boolean {
        return when (field) {
            is ApplicantDataField.Field -> field.isOtherField() && value.isEmpty() && getFieldValue(applicant, field)?.isNotEmpty() == true
            is ApplicantDataField.CustomField -> false
        }
    }

    /**
     * Same test as isRequiredFieldEmpty, but gated by isFieldSupported(). Matching fields are sent
     * as unsetCoreFields.
     */
    private fun isOptionalFieldEmpty(field: ApplicantDataField, applicant: Applicant, value: String): Boolean {
        return when (field) {
            is ApplicantDataField.Field -> field.isFieldSupported() && value.isEmpty() && getFieldValue(applicant, field)?.isNotEmpty() == true
            is ApplicantDataField.CustomField -> false
        }
    }

    /**
     * Returns a string resource id for the error message, or null when the value is acceptable.
     */
    private fun validateValue(field: ApplicantDataField, value: String): Int? {
        return when (field) {
            is ApplicantDataField.Field -> validateStandardField(field, value)
            is ApplicantDataField.CustomField -> validateCustomField(field, value)
        }
    }

    private fun validateStandardField(field: ApplicantDataField.Field, value: String): Int? {
        return when {
            // Branches are checked in order, so the date and email checks below only run on
            // non-empty values.
            field.isRequired && value.isEmpty() -> R.string.sns_data_error_fieldIsRequired
            field.name == FieldName.dob && value.isNotEmpty() -> {
                try {
                    // Parses with the same display format that formatDate produces. Parsed dates
                    // fall at the start of their day, so today's date passes and any later day is
                    // rejected.
                    val dob = SimpleDateFormat.getDateInstance().parse(value)
                    if (dob != null && dob >= Calendar.getInstance().time) {
                        R.string.sns_data_error_fieldIsMalformed
                    } else {
                        null
                    }
                } catch (e: Exception) {
                    R.string.sns_data_error_fieldIsMalformed
                }
            }
            field.name == FieldName.email && value.isNotEmpty() -> {
                // Uses Android's built-in email address pattern, which must match the whole value.
                if (!Patterns.EMAIL_ADDRESS.matcher(value).matches()) {
                    R.string.sns_data_error_fieldIsMalformed
                } else {
                    null
                }
            }
            else -> null
        }
    }

    private fun validateCustomField(field: ApplicantDataField.CustomField, value: String): Int? {
        // Unlike standard fields, a whitespace-only custom value counts as empty here.
        return if (value.isBlank() && field.isRequired) {
            R.string.sns_data_error_fieldIsRequired
        } else {
            null
        }
    }

    /**
     * The sequence is iterated more than once (validation, then partition), so it must support
     * repeated iteration.
     */
    fun submitApplicantData(fields: Sequence<ApplicantData>) {
        viewModelScope.launch {
            mutableLoading.postValue(true)
            documentLoading.postValue(false)

            // Collects every failing row rather than stopping at the first. takeIf turns an empty
            // list into null.
            val errors = fields
                .mapNotNull { data -> validateValue(data.field, data.value)?.let { error -> ApplicantDataError(data.field, error) } }
                .toList()
                .takeIf { it.isNotEmpty() }

            // On any validation error nothing is uploaded. Only the errors are posted, and the
            // form is re-enabled.
            if (errors != null) {
                fieldErrors.postValue(errors)
                mutableLoading.postValue(false)
                documentLoading.postValue(true)
                return@launch
            }

            // component1 holds the standard fields and component2 the custom fields.
            val fieldsPartition = fields.partition { it.field is ApplicantDataField.Field }

            val data = mutableMapOf<String, Any>()
            val addresses = mutableMapOf<String, String>()

            // Only non-empty standard values are uploaded, keyed by field name. For example, a dob
            // of "May 17, 1990" becomes "1990-05-17".
            fieldsPartition.component1()
                .asSequence()
                .filter { it.value.isNotEmpty() }
                .map { it.field as ApplicantDataField.Field to it }
                .map { it.first.name.value to (normalizeDateValue(it.first, it.second.value).orEmpty()) }
                .toMap(data)

            // Address fields are gathered a second time into their own map, in addition to their
            // top-level entries in data.
            fieldsPartition.component1()
                .filter { it.value.isNotEmpty() }
                .filter { it.field is ApplicantDataField.Field && it.field.isAddressField() }
                .associateTo(addresses) { (it.field as ApplicantDataField.Field).name.value to it.value }

            // Re-fetches the applicant so the unset checks compare against current server data.
            val combine = applicantUseCase.run(ApplicantUseCase.Params())
            // A Left result leaves applicant null, and the cast below then reads its error.
            val applicant = (combine as? Either.Right<*>)?.value as Applicant?
            if (applicant == null) {
                // A missing applicant means the request failed
                mutableErrors.postValue(Resource((combine as Either.Left<Exception>).error))

                mutableLoading.postValue(false)
                documentLoading.postValue(true)
                return@launch
            }

            storeApplicant(applicant)

            // The unset checks read the applicant property as it stands after storeApplicant.
            val storedApplicant = this@SNSApplicantDataDocumentViewModel.applicant
            val requiredInfoFields = fieldsPartition.component1()
                .filter { isRequiredFieldEmpty(it.field, storedApplicant, it.value) }
                .map { (it.field as ApplicantDataField.Field).name.value }
                .takeIf { it.isNotEmpty() }
            val optionalInfoFields = fieldsPartition.component1()
                .filter { isOptionalFieldEmpty(it.field, storedApplicant, it.value) }
                .map { (it.field as ApplicantDataField.Field).name.value }
                .takeIf { it.isNotEmpty() }

            // Country is added to the address only when some address field is non-empty, and its
            // value is copied even if it is empty.
            if (addresses.isNotEmpty()) {
                fieldsPartition.component1()
                    .firstOrNull { (it.field as? ApplicantDataField.Field)?.name == FieldName.country }
                    ?.let { addresses.put(FieldName.country.value, it.value) }

                // Addresses are sent as a list holding this single map.
                data["addresses"] = listOf(addresses)
            }

            // Custom fields become metadata entries, including those with empty values.
            val metaFields = fieldsPartition.component2()
                .map { (it.field as ApplicantDataField.CustomField).name to it.value }
                .map { Metavalue(it.first, it.second) }

            // Success calls finishSubmit. Failure posts the error. Both paths then fall through to
            // re-enable the form.
            when (val result = uploadApplicantDataUseCase.run(UpdateApplicantUseCase.Params(fields = data, unsetFields = requiredInfoFields, customFields = metaFields, unsetCoreFields = optionalInfoFields))) {
                is Either.Right -> finishSubmit()
                is Either.Left -> mutableErrors.postValue(Resource(result.error))
            }

            mutableLoading.postValue(false)
            documentLoading.postValue(true)
        }
    }

    /**
     * Converts dob from display format to the stored format. Validation has already parsed the
     * same value, so the parse here follows an earlier success.
     */
    private fun normalizeDateValue(field: ApplicantDataField.Field, value: String): String? {
        return when (field.name) {
            FieldName.dob -> {
                val date = SimpleDateFormat.getDateInstance().parse(value)
                if (date != null) dateFormat.format(date) else null
            }
            else -> value
        }
    }

    /**
     * One form row, pairing a field with its current text.
     */
    data class ApplicantData(val field: ApplicantDataField, val value: String)
    /**
     * Holds a string resource id for the message shown under the field.
     */
    data class ApplicantDataError(val field: ApplicantDataField, @StringRes val error: Int)
}
