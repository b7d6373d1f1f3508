/*
 * Shows a bottom sheet that hosts a country selection field and reports the chosen country to a
 * callback. newInstance stores an AppConfig in the arguments. When the dialog is shown, its sheet
 * is stretched to the screen height and expanded. onViewCreated fills the field from the config's
 * phone country codes and then opens the field's country dialog; dismissing that dialog closes the
 * sheet and passes the matching Country, or null, to onCountrySelected.
 */
package com.ixrevan.sns.core.widget.autocompletePhone.bottomsheet

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ixrevan.sns.core.R
import com.ixrevan.sns.core.common.Country
import com.ixrevan.sns.core.data.model.AppConfig
import com.ixrevan.sns.core.data.model.getPhoneCountryCodeWithMasks
import com.ixrevan.sns.core.widget.SNSApplicantDataSelectionCountryFieldView

class CountryPickerBottomSheet : BottomSheetDialogFragment() {

    private val screenHeight: Int get() {
        val metrics = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(metrics)
        return metrics.heightPixels
    }

    private fun expandSheet(bottomSheetDialog: BottomSheetDialog) {
        // Throws if the dialog has no design_bottom_sheet view or if that view is not a
        // FrameLayout.
        val bottomSheet = bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
        val bottomSheetBehaviour = BottomSheetBehavior.from(bottomSheet)

        val layoutParams = bottomSheet.layoutParams
        if (layoutParams != null) {
            layoutParams.height = screenHeight
        }
        bottomSheet.layoutParams = layoutParams
        bottomSheetBehaviour.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * Receives the picked country, or null when the field value matches no item's name; while it
     * is unset, selections go unreported.
     */
    var onCountrySelected: ((country: Country?) -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener { onSheetShown(it) }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.sns_country_bottom_selector, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast throws when ARG_CONFIG is missing, so the fragment needs arguments like those
        // newInstance sets.
        val appConfig = arguments?.getParcelable<AppConfig>(ARG_CONFIG) as AppConfig
        val countryField = view.findViewById<SNSApplicantDataSelectionCountryFieldView>(R.id.sns_country_field).apply {
            // A null code map gives the field an empty item list, and the field's value is
            // cleared.
            items = Country.fromMap(appConfig.getPhoneCountryCodeWithMasks() ?: emptyMap())
            value = ""
        }
        // Opens the country dialog 50 ms later through the field's message queue instead of
        // directly inside onViewCreated.
        countryField.postDelayed({ attachDismissListener(countryField) }, 50)
    }

    private fun attachDismissListener(countryField: SNSApplicantDataSelectionCountryFieldView) {
        countryField.showCountryDialog(onCountrySelected(countryField))
    }

    private fun onSheetShown(dialog: DialogInterface) {
        expandSheet(dialog as BottomSheetDialog)
    }

    /**
     * Requests dismissal of this sheet first, then looks up the country whose name equals the
     * field's current value.
     */
    private fun onCountrySelected(countryField: SNSApplicantDataSelectionCountryFieldView) = DialogInterface.OnDismissListener {
        dismiss()
        val country = countryField.items.find { it.name == countryField.value }
        onCountrySelected?.invoke(country)
    }

    companion object {
        const val ARG_CONFIG = "config"

        fun newInstance(
            appConfig: AppConfig
        ) = CountryPickerBottomSheet().apply {
            arguments = bundleOf(ARG_CONFIG to appConfig)
        }

        const val TAG = "tag-country-picker"
    }

}
