/*
 * Carries a set of configuration values across Android Parcel boundaries by writing them field by
 * field in writeToParcel and rebuilding them in AppConfigCreator, which CREATOR exposes. Enums
 * travel as their constant names and come back through valueOf, booleans travel as 1/0 ints, and
 * each nested map is written as a count followed by its entries. The read order must mirror the
 * write order exactly, so adding or reordering a property means changing both methods together.
 */
package com.ixrevan.sns.core.data.model

import android.os.Parcel
import android.os.Parcelable
import com.ixrevan.sns.core.data.model.remote.Mask
import androidx.annotation.Keep as KeepAnnotation
import java.util.LinkedHashMap

@KeepAnnotation
data class AppConfig(
    val applicantId: String,
    val docReaderDisabled: Boolean,
    val doubleSidedPassport: Boolean,
    val flowType: FlowType,
    val flowName: String?,
    val idDocSetType: String?,
    val actionId: String?,
    val actionType: FlowActionType,
    val faceLivenessLic: String,
    val facemapPublicKey: String,
    val sdkDict: Map<String, Map<String, String>>?,
    val documentsByCountriesMap: String?,
    val uiConf: String?,
    val phoneCountryCodeWithMasks: Map<String, Mask>?,
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(applicantId)
        // Booleans are stored as ints and read back as true for any nonzero value.
        dest.writeInt(if (docReaderDisabled) 1 else 0)
        dest.writeInt(if (doubleSidedPassport) 1 else 0)
        // The enum is stored by its name, and valueOf on read throws IllegalArgumentException if
        // no constant has that name.
        dest.writeString(flowType.name)
        dest.writeString(flowName)
        dest.writeString(idDocSetType)
        dest.writeString(actionId)
        dest.writeString(actionType.name)
        dest.writeString(faceLivenessLic)
        dest.writeString(facemapPublicKey)
        // Each optional map is preceded by 1 when present and 0 when null.
        sdkDict?.let {
            dest.writeInt(1)
            dest.writeInt(it.size)
            // Each locale entry is written as its key, then its inner map size, then alternating
            // key and value strings, so {"en": {"a": "b"}} becomes 1, 1, "en", 1, "a", "b" after
            // the presence flag.
            it.entries.forEach { (locale, dict) ->
                dest.writeString(locale)
                dest.writeInt(dict.size)
                dict.entries.forEach { (key, value) ->
                    dest.writeString(key)
                    dest.writeString(value)
                }
            }
        } ?: run {
            dest.writeInt(0)
        }
        dest.writeString(documentsByCountriesMap)
        dest.writeString(uiConf)
        phoneCountryCodeWithMasks?.let {
            dest.writeInt(1)
            dest.writeInt(it.size)
            it.entries.forEach { (key, mask) ->
                dest.writeString(key)
                // Mask writes its own fields into the same parcel, and Mask.CREATOR must consume
                // exactly those before the next key is read.
                mask.writeToParcel(dest, flags)
            }
        } ?: run {
            dest.writeInt(0)
        }
    }

    /**
     * Reads values in exactly the order writeToParcel wrote them, because one misaligned read
     * shifts every later field.
     */
    private class AppConfigCreator : Parcelable.Creator<AppConfig> {
        override fun createFromParcel(source: Parcel): AppConfig {
            return AppConfig(
                applicantId = source.readString()!!,
                docReaderDisabled = source.readInt() != 0,
                doubleSidedPassport = source.readInt() != 0,
                flowType = FlowType.valueOf(source.readString()!!),
                flowName = source.readString(),
                idDocSetType = source.readString(),
                actionId = source.readString(),
                actionType = FlowActionType.valueOf(source.readString()!!),
                faceLivenessLic = source.readString()!!,
                facemapPublicKey = source.readString()!!,
                sdkDict = if (source.readInt() != 0) {
                    val size = source.readInt()
                    // LinkedHashMap keeps the written entry order and is presized from the stored
                    // count.
                    LinkedHashMap<String, Map<String, String>>(size).apply {
                        repeat(size) {
                            val locale = source.readString()!!
                            val dictSize = source.readInt()
                            val dict = LinkedHashMap<String, String?>(dictSize)
                            repeat(dictSize) {
                                val key = source.readString()!!
                                // Values are read as nullable, and the map is cast to the declared
                                // type below without a runtime check.
                                val value = source.readString()
                                dict.put(key, value)
                            }
                            @Suppress("UNCHECKED_CAST")
                            put(locale, dict as Map<String, String>)
                        }
                    }
                } else null,
                documentsByCountriesMap = source.readString(),
                uiConf = source.readString(),
                phoneCountryCodeWithMasks = if (source.readInt() != 0) {
                    val size = source.readInt()
                    LinkedHashMap<String, Mask>(size).apply {
                        repeat(size) {
                            val key = source.readString()!!
                            val mask = Mask.CREATOR.createFromParcel(source)
                            put(key, mask)
                        }
                    }
                } else null
            )
        }

        /**
         * Required by Parcelable.Creator and returns an array of the given size filled with nulls.
         */
        override fun newArray(size: Int): Array<AppConfig?> {
            return arrayOfNulls(size)
        }

    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<AppConfig> = AppConfigCreator()

    }

}
