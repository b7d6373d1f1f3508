/*
 * Agreement record that Gson maps by the serialized names and that is also Parcelable.
 */
package com.ixrevan.sns.core.data.model

import androidx.annotation.Keep as KeepAnnotation
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

@KeepAnnotation
data class Agreement(
    @SerializedName("content") val content: String? = null,
    @SerializedName("createdAt") val createdAt: String? = null,
    @SerializedName("source") val source: String? = "msdk",
    @SerializedName("targets") val targets: List<String>? = null
) : Parcelable {

    /**
     * Write order must match the read order in createFromParcel, because a Parcel is read back
     * sequentially.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(content)
        parcel.writeString(createdAt)
        parcel.writeString(source)
        parcel.writeStringList(targets)
    }

    /**
     * 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Agreement> {
        override fun createFromParcel(parcel: Parcel): Agreement {
            // Values are passed explicitly, so a null source read back stays null and does not
            // take the msdk default.
            return Agreement(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList()
            )
        }

        override fun newArray(size: Int): Array<Agreement?> {
            return arrayOfNulls(size)
        }
    }
}
