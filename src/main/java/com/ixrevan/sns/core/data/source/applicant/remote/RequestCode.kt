/*
 * Holds a code request of three strings (target type, identifier type, identifier) that Gson maps
 * by the given JSON names and Android can pass between components as a Parcelable. writeToParcel
 * writes the strings in declaration order and the private factory below reads them back in that
 * same order.
 */
package com.ixrevan.sns.core.data.source.applicant.remote

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep as KeepAnnotation

@KeepAnnotation
internal data class RequestCode(
    @SerializedName("targetType") val targetType: String,
    @SerializedName("identifierType") val identifierType: String,
    @SerializedName("identifier") val identifier: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(targetType)
        out.writeString(identifierType)
        out.writeString(identifier)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<RequestCode> = object : Parcelable.Creator<RequestCode> {
            // Delegates to the file-private factory function that shares the class name.
            override fun createFromParcel(parcel: Parcel): RequestCode {
                return RequestCode(parcel)
            }

            override fun newArray(size: Int): Array<RequestCode?> {
                return arrayOfNulls(size)
            }
        }
    }

}

/**
 * Reads must match writeToParcel's order; orEmpty turns a null read into an empty string because
 * the properties are non-null.
 */
private fun RequestCode(parcel: Parcel) = RequestCode(
    parcel.readString().orEmpty(),
    parcel.readString().orEmpty(),
    parcel.readString().orEmpty()
)
