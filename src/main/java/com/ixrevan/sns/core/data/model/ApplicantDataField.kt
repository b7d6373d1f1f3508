/*
 * Models applicant data fields in two parcelable forms: Field, keyed by a FieldName enum, and
 * CustomField, which carries a free-form name and display name. Field classifies itself with three
 * checks, where isOtherField is true only when neither the supported check nor the address check
 * holds. Each subclass writes its properties to a Parcel and reads them back in the same order
 * through its CREATOR, while Gson maps the JSON keys given in SerializedName.
 */
package com.ixrevan.sns.core.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep as KeepAnnotation

sealed class ApplicantDataField {

    @KeepAnnotation
    data class Field(
        @SerializedName("name") val name: FieldName,
        @SerializedName("required") val isRequired: Boolean
    ) : ApplicantDataField(), Parcelable {

        /**
         * Delegates to the isEmailOrPhone flag on the enum constant's value.
         */
        fun isFieldSupported(): Boolean {
            return name.value.isEmailOrPhone
        }

        /**
         * True for the eight listed address constants, and every other FieldName falls through to
         * false.
         */
        fun isAddressField(): Boolean = when (name) {
            FieldName.country,
            FieldName.street,
            FieldName.subStreet,
            FieldName.buildingNumber,
            FieldName.flatNumber,
            FieldName.town,
            FieldName.state,
            FieldName.postCode,
            -> true
            else -> false
        }

        fun isOtherField(): Boolean =
            !isFieldSupported() && !isAddressField()

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The field name is stored by its enum name, and valueOf on read throws if no constant
            // has that name.
            dest.writeString(name.name)
            dest.writeInt(if (isRequired) 1 else 0)
        }

        private class FieldCreator : Parcelable.Creator<Field> {
            override fun createFromParcel(parcel: Parcel): Field {
                // Reads the name and then the required flag, matching the write order, and throws
                // on !! if the name string is null.
                return Field(FieldName.valueOf(parcel.readString()!!), parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<Field?> {
                return arrayOfNulls(size)
            }

        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<Field> = FieldCreator()

        }

    }

    @KeepAnnotation
    data class CustomField(
        @SerializedName("name") val name: String,
        @SerializedName("displayName") val displayName: String,
        @SerializedName("required") val isRequired: Boolean
    ) : ApplicantDataField(), Parcelable {

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(name)
            dest.writeString(displayName)
            dest.writeInt(if (isRequired) 1 else 0)
        }

        private class CustomFieldCreator : Parcelable.Creator<CustomField> {
            override fun createFromParcel(parcel: Parcel): CustomField {
                // Reads name, displayName and the required flag in write order, and a null in
                // either string throws.
                return CustomField(parcel.readString()!!, parcel.readString()!!, parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<CustomField?> {
                return arrayOfNulls(size)
            }

        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<CustomField> = CustomFieldCreator()

        }

    }

}
