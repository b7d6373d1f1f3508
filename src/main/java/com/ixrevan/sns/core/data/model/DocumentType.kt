/*
 * A data class around the server's step name, so equality is string equality. Its helpers classify
 * the name, build string-resource keys from it, and parcel it as a single string.
 */
package com.ixrevan.sns.core.data.model

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.ixrevan.sns.core.common.getStringOrDefault

/**
 * An idDocSetType as the server names it (IDENTITY, SELFIE, PHONE_VERIFICATION ...).
 */
data class DocumentType(val value: String) : Parcelable {

    val typeName: String get() = value

    fun type(): String = value

    @JvmName("typeNameValue")
    fun getTypeName(): String = value

    /**
     * Any name starting with IDENTITY counts, e.g. "IDENTITY2" as well as "IDENTITY".
     */
    val isIdentity: Boolean get() = value == IDENTITY || value.startsWith("IDENTITY")

    /**
     * An empty value comes from fromString(null) or from a null string in a Parcel.
     */
    val isUnknown: Boolean get() = value.isEmpty()

    /**
     * True for every IDENTITY-prefixed name and for exactly "SELFIE", so "SELFIE2" gives false.
     */
    fun supportsVideo(): Boolean = value.startsWith("IDENTITY") || value == SELFIE

    /**
     * For SELFIE this passes the key "sns_step_SELFIE_title" with "SELFIE" as the default.
     * getSubtitle uses the _prompt key with an empty default.
     */
    fun getTitle(context: Context): String =
        context.getStringOrDefault("sns_step_${value}_title", value)

    fun getSubtitle(context: Context): String =
        context.getStringOrDefault("sns_step_${value}_prompt", "")

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeString(value)

    override fun describeContents(): Int = 0

    companion object {
        const val IDENTITY = "IDENTITY"
        const val SELFIE = "SELFIE"

        fun fromString(value: String?): DocumentType = DocumentType(value ?: "")

        @JvmField
        val CREATOR: Parcelable.Creator<DocumentType> = object : Parcelable.Creator<DocumentType> {
            override fun createFromParcel(parcel: Parcel) = DocumentType(parcel.readString() ?: "")
            override fun newArray(size: Int): Array<DocumentType?> = arrayOfNulls(size)
        }
    }
}
