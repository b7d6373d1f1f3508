/*
 * Holds the server's reply to a code request, with every field nullable, readable by Gson and
 * passable between Android components as a Parcelable. writeToParcel writes the seven strings and
 * then the two nullable numbers, each behind a presence flag. The private factory below reads the
 * same sequence back, so any field added or reordered must change both sides together.
 */
package com.ixrevan.sns.core.data.source.applicant.remote

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep as KeepAnnotation

@KeepAnnotation
internal data class RequestCodeResponse(
    @SerializedName("id") val id: String?,
    @SerializedName("createdAt") val createdAt: String?,
    @SerializedName("identifier") val identifier: String?,
    @SerializedName("identifierType") val identifierType: String?,
    @SerializedName("targetType") val targetType: String?,
    @SerializedName("status") val status: String?,
    @SerializedName("targetId") val targetId: String?,
    @SerializedName("verificationCodeLength") val verificationCodeLength: Int?,
    @SerializedName("timeToResendInSec") val timeToResendInSec: Long?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(createdAt)
        out.writeString(identifier)
        out.writeString(identifierType)
        out.writeString(targetType)
        out.writeString(status)
        out.writeString(targetId)
        // A parcel has no null marker for primitives, so a 0/1 flag comes first: null writes just
        // 0, while 6 writes 1 then 6.
        if (verificationCodeLength == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(verificationCodeLength)
        }
        // Same flag scheme as above, with the value written as a long.
        if (timeToResendInSec == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(timeToResendInSec)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<RequestCodeResponse> = object : Parcelable.Creator<RequestCodeResponse> {
            override fun createFromParcel(parcel: Parcel): RequestCodeResponse {
                return RequestCodeResponse(parcel)
            }

            override fun newArray(size: Int): Array<RequestCodeResponse?> {
                return arrayOfNulls(size)
            }
        }
    }

}

/**
 * Each flag is read before its value, so a 0 flag leaves that value unread and keeps later reads
 * aligned with what writeToParcel wrote.
 */
private fun RequestCodeResponse(parcel: Parcel) = RequestCodeResponse(
    parcel.readString(),
    parcel.readString(),
    parcel.readString(),
    parcel.readString(),
    parcel.readString(),
    parcel.readString(),
    parcel.readString(),
    if (parcel.readInt() == 0) null else parcel.readInt(),
    if (parcel.readInt() == 0) null else parcel.readLong()
)
