/*
 * Pairs a step type with its optional Result. It derives status flags from the Result's review and
 * flattens everything into a Parcel so it can travel in a Bundle or Intent. createFromParcel has
 * to read the fields in exactly the order writeToParcel writes them, with a 0/1 marker that says
 * whether the Result fields follow.
 */
package com.ixrevan.sns.core.data.model

import android.os.Parcel
import android.os.Parcelable

/**
 * One step the applicant must provide, with what was submitted for it and its review.
 */
data class Document(
    val type: DocumentType,
    val result: Result? = null
) : Parcelable {

    /**
     * Convenience form that takes the raw idDocSetType string, e.g. Document("SELFIE", null) for a
     * step that has not been submitted yet.
     */
    constructor(idDocSetType: String, requiredIdDocs: Result?) : this(DocumentType(idDocSetType), requiredIdDocs)

    data class Result(
        val ids: List<String>? = null,
        val review: Review? = null,
        val country: String? = null,
        val idDocType: String? = null
    )

    data class Review(
        val answer: ReviewAnswerType? = null,
        val comment: String? = null,
        val rejectType: ReviewRejectType? = null
    )

    val review: Review? get() = result?.review
    val country: String? get() = result?.country
    val idDocType: String? get() = result?.idDocType

    /**
     * The flags follow from result and its answer. No result means none of them holds. A GREEN
     * answer means approved, RED means rejected, and a null answer means reviewing. A YELLOW
     * answer is submitted but neither approved, rejected nor reviewing.
     */
    val isSubmitted: Boolean @JvmName("submitted") get() = result != null
    val isRejected: Boolean @JvmName("rejected") get() = review?.answer == ReviewAnswerType.Red
    val isApproved: Boolean @JvmName("approved") get() = review?.answer == ReviewAnswerType.Green
    val isReviewing: Boolean @JvmName("reviewing") get() = result != null && review?.answer == null

    fun isSubmitted(): Boolean = isSubmitted
    fun isRejected(): Boolean = isRejected
    fun isApproved(): Boolean = isApproved
    fun isReviewing(): Boolean = isReviewing

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type.value)
        // The marker lets the reader return right after the type when there is no result.
        parcel.writeInt(if (result == null) 0 else 1)
        result?.let {
            parcel.writeStringList(it.ids)
            // Enum constant names are written, not their server values, because the reader
            // restores them with valueOf.
            parcel.writeString(it.review?.answer?.name)
            parcel.writeString(it.review?.comment)
            parcel.writeString(it.review?.rejectType?.name)
            parcel.writeString(it.country)
            parcel.writeString(it.idDocType)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Document> = object : Parcelable.Creator<Document> {
            override fun createFromParcel(parcel: Parcel): Document {
                // A null string comes back as an empty type, which DocumentType reports as
                // unknown.
                val type = DocumentType(parcel.readString() ?: "")
                if (parcel.readInt() == 0) return Document(type, null)
                val ids = parcel.createStringArrayList()
                val answer = parcel.readString()?.let { ReviewAnswerType.valueOf(it) }
                val comment = parcel.readString()
                val rejectType = parcel.readString()?.let { ReviewRejectType.valueOf(it) }
                // A Review whose three fields were all null comes back as a null review. The flags
                // are unchanged, because the answer is null either way.
                val review = if (answer == null && comment == null && rejectType == null) null else Review(answer, comment, rejectType)
                // Kotlin evaluates arguments from left to right, so country is read before
                // idDocType, matching the write order.
                return Document(type, Result(ids, review, parcel.readString(), parcel.readString()))
            }

            override fun newArray(size: Int): Array<Document?> = arrayOfNulls(size)
        }
    }
}
