/*
 * Text field whose value is chosen with a Material date picker and stored as a medium,
 * default-locale date string.
 */
package com.ixrevan.sns.core.widget

import android.content.Context
import android.util.AttributeSet
import androidx.fragment.app.FragmentActivity
import com.google.android.material.datepicker.MaterialDatePicker
import com.ixrevan.sns.core.R
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.TimeZone

class SNSApplicantDataCalendarFieldView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.sns_applicantDataFieldViewStyle,
) : SNSApplicantDataFieldView(context, attrs, defStyleAttr) {

    init {
        // The focus listener covers the first tap, which only moves focus. The click listener
        // covers later taps while the field is already focused.
        inputLayout.editText?.onFocusChangeListener = OnFocusChangeListener { _, focused ->
            if (focused) showDatePicker()
        }
        inputLayout.editText?.setOnClickListener { showDatePicker() }
    }

    private fun showDatePicker() {
        // UTC is used because MaterialDatePicker selections are UTC-midnight milliseconds. The
        // formatter uses the same zone, so the picked day does not shift.
        val calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        val sdf: DateFormat = SimpleDateFormat.getDateInstance()
        sdf.timeZone = calendar.timeZone
        try {
            // If value is empty or does not parse, the exception is ignored and the picker opens
            // on the current instant.
            calendar.time = sdf.parse(value)
        } catch (e: Exception) {
            // ignore
        }
        val picker = MaterialDatePicker.Builder.datePicker()
            .setSelection(calendar.timeInMillis)
            .build()
            .apply {
                addOnPositiveButtonClickListener {
                    calendar.timeInMillis = it
                    value = sdf.format(calendar.time)
                }
            }
        (context as FragmentActivity).supportFragmentManager.let {
            picker.show(it, null)
        }
    }
}
