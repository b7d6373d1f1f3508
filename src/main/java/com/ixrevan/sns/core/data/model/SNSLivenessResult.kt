/*
 * Liveness outcomes that can be passed between Android components as Parcelables. FaceAuth carries
 * an id, a type, a reason and a parsed answer, while FaceDetection carries only a reason. Each
 * class writes its fields in one fixed order, and its parcel constructor reads them back in that
 * same order. Adding, removing or reordering a field on one side without the other corrupts every
 * later read. The reason is stored as a Serializable and cast back on reading.
 */
package com.ixrevan.sns.core.data.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Describes liveness detection result
 */
sealed class SNSLivenessResult : Parcelable {

    companion object {
        /**
         * Shared key constant for attaching a result as an extra.
         */
        const val EXTRA_RESULT_KEY = "EXTRA_RESULT"
    }

    /**
     * Liveness detection face map processing result.
     * Contains id of processed faceMap.
     * @param id faceMap id.
     * @param type type of detection
     * @param reason Reason why we detect face was disapproved or failed.
     * @param answerValue clarify question answer value
     */
    class FaceAuth(
        val id: String?,
        val type: String?,
        val reason: SNSLivenessReason,
        answerValue: String? = null
    ) : SNSLivenessResult() {
        /**
         * Parsed once from answerValue, and the raw string is not kept, so writeToParcel writes
         * answer's value back out instead.
         */
        val answer = LivenessAnswer.fromValue(answerValue)

        /**
         * Reads in write order: id, type, reason, then answer value. The reason cast throws if the
         * parcel holds something else at that slot.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readSerializable() as SNSLivenessReason,
            parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeString(type)
            parcel.writeSerializable(reason)
            // When answer is null this writes a null string, which the parcel constructor reads
            // back as a null answerValue.
            parcel.writeString(answer?.value)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<FaceAuth> = object : Parcelable.Creator<FaceAuth> {
                override fun createFromParcel(parcel: Parcel): FaceAuth {
                    return FaceAuth(parcel)
                }

                override fun newArray(size: Int): Array<FaceAuth?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Its parcel holds a single serialized reason, so writing and reading have no ordering
     * concerns.
     */
    class FaceDetection(val reason: SNSLivenessReason) : SNSLivenessResult(), Parcelable {

        constructor(parcel: Parcel) : this(parcel.readSerializable() as SNSLivenessReason)

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeSerializable(reason)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<FaceDetection> =
                object : Parcelable.Creator<FaceDetection> {
                    override fun createFromParcel(parcel: Parcel): FaceDetection {
                        return FaceDetection(parcel)
                    }

                    override fun newArray(size: Int): Array<FaceDetection?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    }
}
