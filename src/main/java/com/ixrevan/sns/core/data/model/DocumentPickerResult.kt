/*
 * Parcelable holder for a picked document file, its raw file, country code, type name and identity
 * side, exposed read-only through getters. writeToParcel and CREATOR must keep the same field
 * order: two serializable files, two strings, then an int flag followed by the side's enum name
 * only when a side is present.
 */
package com.ixrevan.sns.core.data.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep as KeepAnnotation
import java.io.File

@KeepAnnotation
internal data class DocumentPickerResult(
    private val document: File? = null,
    private val raw: File? = null,
    private val country: String? = null,
    private val type: String? = null,
    private val side: IdentitySide? = null
) : Parcelable {

    val documentFile: File? get() = document

    val rawFile: File? get() = raw

    val countryCode: String? get() = country

    val typeName: String? get() = type

    val sideType: IdentitySide? get() = side

    /**
     * Incomplete when either file is missing; country, type and side are not checked.
     */
    fun isIncomplete(): Boolean = document == null || raw == null

    override fun toString(): String {
        return "type=$type, document=${document?.absolutePath}, raw=${raw?.absolutePath}, side=${side?.value}"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(document)
        parcel.writeSerializable(raw)
        parcel.writeString(country)
        parcel.writeString(type)
        // The 0/1 flag lets a null side round-trip; the name is read back through
        // IdentitySide.valueOf, so it must be a constant name.
        side?.let {
            parcel.writeInt(1)
            parcel.writeString(it.name)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int = 0

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<DocumentPickerResult> {
            override fun createFromParcel(parcel: Parcel): DocumentPickerResult {
                return DocumentPickerResult(
                    parcel.readSerializable() as File?,
                    parcel.readSerializable() as File?,
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else IdentitySide.valueOf(parcel.readString()!!)
                )
            }

            override fun newArray(size: Int): Array<DocumentPickerResult?> {
                return arrayOfNulls(size)
            }
        }
    }
}
