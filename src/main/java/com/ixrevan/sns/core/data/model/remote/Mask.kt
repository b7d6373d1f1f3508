/*
 * Holds one country's calling code and masks. It strips input down to the national digits and
 * checks the digit count against the masks. It parcels as the code followed by the list.
 */
package com.ixrevan.sns.core.data.model.remote

import android.os.Parcel
import android.os.Parcelable

/**
 * The phone number formats of a country: its calling code and masks in which '#' stands for a
 * digit and other characters are separators, e.g. "### ###-####".
 */
data class Mask(val countryCode: String, val masks: List<String>) : Parcelable {

    /** The longest formatted number: "+", the calling code and the longest mask. */
    val maxLength: Int get() = 1 + countryCode.length + (masks.maxOfOrNull { it.length } ?: 0)

    /** The digits of [text] after the calling code, e.g. "+1 (555) 010" with code "1" gives "555010". */
    fun getPureNumber(text: String): String {
        val digits = text.filter { it.isDigit() }
        // Both conditions are needed. Without a leading "+", all digits are kept, so "1555010"
        // stays "1555010" even with code "1".
        return if (text.trimStart().startsWith("+") && digits.startsWith(countryCode)) digits.removePrefix(countryCode) else digits
    }

    /** Whether [number] has exactly as many digits as one of the masks asks for. */
    fun validate(number: String): Boolean {
        val length = getPureNumber(number).length
        // The mask "### ###-####" has ten '#', so "+1 555 010 9999" (national digits "5550109999",
        // length 10) is valid. Empty input is never valid.
        return length > 0 && masks.any { mask -> mask.count { it == '#' } == length }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(countryCode)
        dest.writeStringList(masks)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Mask> = object : Parcelable.Creator<Mask> {
            // A null code becomes "" and a null list becomes an empty list.
            override fun createFromParcel(source: Parcel): Mask =
                Mask(source.readString() ?: "", source.createStringArrayList() ?: emptyList())

            override fun newArray(size: Int): Array<Mask?> = arrayOfNulls(size)
        }
    }
}
