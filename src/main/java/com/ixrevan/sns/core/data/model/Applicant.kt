/*
 * Defines an applicant record and its nested review, personal info, required-documents and
 * metadata types, each moved across Android Parcels by hand-written writeToParcel methods paired
 * with CREATOR objects. Applicant.writeToParcel writes its own fields and calls each nested type's
 * writer in turn. Applicant.CREATOR reads them back by calling the nested CREATORs in the same
 * sequence, so every writer and its reader must list fields in identical order. Nullable nested
 * objects and lists are preceded by a 0/1 int flag, lists by their size, and enums travel as their
 * names. The remaining methods are read-only queries over requiredIdDocs and the current review.
 */
package com.ixrevan.sns.core.data.model

import android.os.Parcel
import android.os.Parcelable
import parcel.marker.ParcelableMarker

/**
 * review is the only var, so the status queries below see whichever Review was last assigned;
 * every other field is fixed at construction.
 */
@ParcelableMarker
data class Applicant(
    val id: String,
    val type: String?,
    val clientId: String?,
    val createdAt: String?,
    val inspectionId: String?,
    val requiredIdDocs: RequiredIdDocs,
    val externalUserId: String?,
    val agreement: Agreement? = null,
    var review: Review,
    val env: String?,
    val info: Info?,
    val lang: String?,
    val metadata: List<MetaValue>?,
    val email: String?,
    val phone: String?,
) : Parcelable {

    /**
     * Key/value pair written as two strings; the reader asserts each with !!, so both must be
     * present in the stream.
     */
    @ParcelableMarker
    data class MetaValue(
        val key: String,
        val value: String
    ) : Parcelable{
        override fun describeContents(): Int = 0

        /**
         * The let chain only sequences the calls: key is written before value, matching the order
         * CREATOR reads them, and the whole expression evaluates to Unit.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeString(key).let {
            parcel.writeString(value)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<MetaValue> = object: Parcelable.Creator<MetaValue> {
                override fun createFromParcel(parcel: Parcel) = MetaValue(
                    key = parcel.readString()!!,
                    value = parcel.readString()!!
                )
                // Required by Parcelable.Creator for typed arrays; every slot starts as null.
                override fun newArray(size: Int): Array<MetaValue?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * Holds the status and optional outcome of a review; the Applicant predicates combine status
     * with result.reviewAnswer and result.reviewRejectType.
     */
    @ParcelableMarker
    data class Review(
        val notificationFailureCnt: Int?,
        val status: ReviewStatusType,
        val priority: Int?,
        val createDate: String?,
        val result: Result?
    ) : Parcelable {
        override fun describeContents(): Int = 0

        @ParcelableMarker
        data class Result(
            val moderationComment: String?,
            val clientComment: String?,
            val reviewAnswer: ReviewAnswerType,
            val rejectLabels: List<String>,
            val reviewRejectType: ReviewRejectType
        ) : Parcelable {

            override fun describeContents() = 0

            /**
             * Enums are written by name, so renaming a ReviewAnswerType or ReviewRejectType
             * constant breaks reading of parcels written with the old name, because valueOf throws
             * IllegalArgumentException for an unknown name. writeStringList adds its own length
             * prefix for rejectLabels.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeString(moderationComment).let {
                parcel.writeString(clientComment)
                parcel.writeString(reviewAnswer.name)
                parcel.writeStringList(rejectLabels)
                parcel.writeString(reviewRejectType.name)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Result> = object : Parcelable.Creator<Result> {
                    // readString returns null for a null written by writeString, so the two
                    // comments come back null; the enum names and the label list are asserted
                    // non-null because the writer never writes them as null.
                    override fun createFromParcel(parcel: Parcel) = Result(
                        moderationComment = parcel.readString(),
                        clientComment = parcel.readString(),
                        reviewAnswer = ReviewAnswerType.valueOf(parcel.readString()!!),
                        rejectLabels = parcel.createStringArrayList()!!,
                        reviewRejectType = ReviewRejectType.valueOf(parcel.readString()!!)
                    )

                    override fun newArray(size: Int): Array<Result?> = arrayOfNulls(size)
                }
            }
        }

        /**
         * Nullable Int fields cannot use writeString's built-in null, so each gets a 0/1 presence
         * flag before the value: priority = 5 writes 1 then 5, while priority = null writes only
         * 0. result is nested inline behind the same kind of flag.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeInt(if (notificationFailureCnt == null) 0 else 1).let {
            if (notificationFailureCnt != null) {
                parcel.writeInt(notificationFailureCnt)
            }
            parcel.writeString(status.name)
            if (priority == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(priority)
            }
            parcel.writeString(createDate)
            if (result == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                result.writeToParcel(parcel, flags)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Review> = object : Parcelable.Creator<Review> {
                // Each nullable Int is read as a flag, then a second readInt only when the flag is
                // non-zero; Kotlin evaluates the named arguments in the order written, which keeps
                // these reads aligned with the writer.
                override fun createFromParcel(parcel: Parcel) = Review(
                    notificationFailureCnt = if (parcel.readInt() == 0) null else parcel.readInt(),
                    status = ReviewStatusType.valueOf(parcel.readString()!!),
                    priority = if (parcel.readInt() == 0) null else parcel.readInt(),
                    createDate = parcel.readString(),
                    result = if (parcel.readInt() != 0) Result.CREATOR.createFromParcel(parcel) else null
                )

                override fun newArray(size: Int): Array<Review?> = arrayOfNulls(size)
            }
        }
    }

    @ParcelableMarker
    data class Info(
        val country: String?,
        val firstName: String?,
        val lastName: String?,
        val middleName: String?,
        val legalName: String?,
        val gender: String?,
        val dob: String?,
        val placeOfBirth: String?,
        val countryOfBirth: String?,
        val stateOfBirth: String?,
        val nationality: String?,
        val addresses: List<Map<String, String>>?,
    ) : Parcelable {

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeString(country).let {
            parcel.writeString(firstName)
            parcel.writeString(lastName)
            parcel.writeString(middleName)
            parcel.writeString(legalName)
            parcel.writeString(gender)
            parcel.writeString(dob)
            parcel.writeString(placeOfBirth)
            parcel.writeString(countryOfBirth)
            parcel.writeString(stateOfBirth)
            parcel.writeString(nationality)
            // addresses is encoded as a flag, the list size, then for each map its entry count
            // followed by key and value strings: [{city=A}] writes 1, 1, 1, "city", "A".
            if (addresses == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(addresses.size)
                for (map in addresses) {
                    parcel.writeInt(map.size)
                    for ((key, value) in map) {
                        parcel.writeString(key)
                        parcel.writeString(value)
                    }
                }
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Info> = object : Parcelable.Creator<Info> {
                override fun createFromParcel(parcel: Parcel) = Info(
                    country = parcel.readString(),
                    firstName = parcel.readString(),
                    lastName = parcel.readString(),
                    middleName = parcel.readString(),
                    legalName = parcel.readString(),
                    gender = parcel.readString(),
                    dob = parcel.readString(),
                    placeOfBirth = parcel.readString(),
                    countryOfBirth = parcel.readString(),
                    stateOfBirth = parcel.readString(),
                    nationality = parcel.readString(),
                    addresses = parcel.requireMap()
                )

                // Mirrors the addresses layout written above: returns null when the flag is 0,
                // otherwise rebuilds each map entry by entry in stream order; a null key or value
                // in the stream throws through !!.
                private fun Parcel.requireMap(): List<Map<String, String>>? {
                    return if(readInt() != 0) {
                        val list = mutableListOf<MutableMap<String, String>>()
                        repeat(readInt()) {
                            val map = mutableMapOf<String, String>()
                            repeat(readInt()) {
                                map[readString()!!] = readString()!!
                            }
                            list.add(map)
                        }
                        list
                    } else null
                }

                override fun newArray(size: Int): Array<Info?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * Lists the document sets an applicant must supply, plus optional country include and exclude
     * sets.
     */
    @ParcelableMarker
    data class RequiredIdDocs(
        val docSets: List<DocSetsItem>,
        val includedCountries: Set<String>?,
        val excludedCountries: Set<String>?,
    ) : Parcelable {

        override fun describeContents() = 0

        @ParcelableMarker
        data class DocSetsItem(
            val idDocSetType: DocumentType,
            val types: List<String>,
            val sides: List<IdentitySide>,
            val videoRequired: String?,
            val fields: List<ApplicantDataField.Field>?,
            val customField: List<ApplicantDataField.CustomField>?,
        ) : Parcelable {

            /**
             * True only when the document type's supportsVideo() holds and videoRequired equals
             * the value of VideoRequiredType.photoRequired or VideoRequiredType.enabled; a null or
             * any other videoRequired string gives false.
             */
            fun isVideoRequired() = idDocSetType.supportsVideo() && (videoRequired == VideoRequiredType.photoRequired.value || videoRequired == VideoRequiredType.enabled.value)

            override fun describeContents(): Int = 0

            /**
             * DocumentType writes itself first with no presence flag, so idDocSetType must be
             * non-null and is read back first through DocumentType.CREATOR. sides go out as a
             * count followed by enum names; fields and customField each get a presence flag, then
             * a count, then each element's own writer.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) = idDocSetType.writeToParcel(parcel, flags).let {
                parcel.writeStringList(types)
                parcel.writeInt(sides.size)
                sides.forEach { parcel.writeString(it.name) }
                parcel.writeString(videoRequired)
                if (fields == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(fields.size)
                    fields.forEach { it.writeToParcel(parcel, flags) }
                }
                if (customField == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(customField.size)
                    customField.forEach { it.writeToParcel(parcel, flags) }
                }
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<DocSetsItem> = object : Parcelable.Creator<DocSetsItem> {
                    // sides, fields and customField are rebuilt by repeating their element reader
                    // count times; a count of 0 gives an empty list, which differs from the null
                    // produced by a 0 flag.
                    override fun createFromParcel(parcel: Parcel) = DocSetsItem(
                        idDocSetType = DocumentType.CREATOR.createFromParcel(parcel),
                        types = parcel.createStringArrayList()!!,
                        sides = mutableListOf<IdentitySide>().apply {
                            repeat(parcel.readInt()) { add(IdentitySide.valueOf(parcel.readString()!!)) }
                        },
                        videoRequired = parcel.readString(),
                        fields = if(parcel.readInt() != 0) {
                            mutableListOf<ApplicantDataField.Field>().apply {
                                repeat(parcel.readInt()) { add(ApplicantDataField.Field.CREATOR.createFromParcel(parcel)) }
                            }
                        } else null,
                        customField = if(parcel.readInt() != 0) {
                            mutableListOf<ApplicantDataField.CustomField>().apply {
                                repeat(parcel.readInt()) { add(ApplicantDataField.CustomField.CREATOR.createFromParcel(parcel)) }
                            }
                        } else null
                    )

                    override fun newArray(size: Int): Array<DocSetsItem?> = arrayOfNulls(size)
                }
            }
        }

        /**
         * docSets has no presence flag because it is non-null; the two country sets follow, each
         * flagged and length-prefixed.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeInt(docSets.size).let {
            docSets.forEach { it.writeToParcel(parcel, flags) }
            if (includedCountries == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(includedCountries.size)
                includedCountries.forEach { parcel.writeString(it) }
            }
            if (excludedCountries == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(excludedCountries.size)
                excludedCountries.forEach { parcel.writeString(it) }
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<RequiredIdDocs> = object : Parcelable.Creator<RequiredIdDocs> {
                // Country sets are rebuilt with mutableSetOf, which keeps the order in which the
                // strings were written.
                override fun createFromParcel(parcel: Parcel) = RequiredIdDocs(
                    docSets = mutableListOf<DocSetsItem>().apply {
                        repeat(parcel.readInt()) { add(DocSetsItem.CREATOR.createFromParcel(parcel)) }
                    },
                    includedCountries = if(parcel.readInt() != 0) {
                        mutableSetOf<String>().apply {
                            repeat(parcel.readInt()) { add(parcel.readString()!!) }
                        }
                    } else null,
                    excludedCountries = if(parcel.readInt() != 0) {
                        mutableSetOf<String>().apply {
                            repeat(parcel.readInt()) { add(parcel.readString()!!) }
                        }
                    } else null,
                )

                override fun newArray(size: Int): Array<RequiredIdDocs?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * Top-level write order: five strings, requiredIdDocs inline, the flagged agreement, review
     * inline because it is non-null, env, the flagged info, lang, the flagged and counted
     * metadata, then email and phone. CREATOR reads in exactly this order; adding a field to one
     * side without the other shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeString(id).let {
        parcel.writeString(type)
        parcel.writeString(clientId)
        parcel.writeString(createdAt)
        parcel.writeString(inspectionId)
        requiredIdDocs.writeToParcel(parcel, flags)
        parcel.writeString(externalUserId)
        if (agreement == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            agreement.writeToParcel(parcel, flags)
        }
        review.writeToParcel(parcel, flags)
        parcel.writeString(env)
        if (info == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            info.writeToParcel(parcel, flags)
        }
        parcel.writeString(lang)
        if (metadata == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(metadata.size)
            metadata.forEach { it.writeToParcel(parcel, flags) }
        }
        parcel.writeString(email)
        parcel.writeString(phone)
    }

    override fun describeContents(): Int = 0

    /**
     * Returns the first doc set whose idDocSetType equals type, or null when none matches; later
     * sets with the same type are never returned.
     */
    fun findDocSetItem(type: DocumentType) = requiredIdDocs.docSets.find { it.idDocSetType == type }

    /**
     * Wraps each string in the matching set's types list in an IdentityType, in list order; when
     * no set matches, the result is an empty list rather than null.
     */
    fun getDocSides(type: DocumentType): List<IdentityType> = findDocSetItem(type)?.run {
        types.map { IdentityType(it) }
    } ?: emptyList()

    /**
     * Requires all three conditions: a Red answer, a Completed status and a reject type of Final
     * or External. A null result makes the first comparison false, so the whole check is false.
     */
    fun isFinallyRejected() = (review.result?.reviewAnswer == ReviewAnswerType.Red
            && review.status == ReviewStatusType.Completed
            && (review.result?.reviewRejectType == ReviewRejectType.Final || review.result?.reviewRejectType == ReviewRejectType.External))

    /**
     * Looks only at the answer, not at status, so a Green result counts even when status is not
     * Completed.
     */
    fun isApproved() = review.result?.reviewAnswer == ReviewAnswerType.Green

    /** Rejected, finally or for a retry. */
    fun isRejected() = review.result?.reviewAnswer == ReviewAnswerType.Red

    /**
     * Same as isFinallyRejected except that the reject type must be Retry; for example Red,
     * Completed and Retry give isRetryable true, isFinallyRejected false and isRejected true.
     */
    fun isRetryable() = (review.result?.reviewAnswer == ReviewAnswerType.Red
            && review.status == ReviewStatusType.Completed
            && review.result?.reviewRejectType == ReviewRejectType.Retry)

    /**
     * One entry per doc set in docSets order, with repeated types kept.
     */
    fun getDocumentTypes(): List<DocumentType> = requiredIdDocs.docSets.map { it.idDocSetType }

    fun getReviewStatus(): ReviewStatusType = review.status

    fun getCountry(): String? = info?.country

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Applicant> = object : Parcelable.Creator<Applicant> {
            // id is asserted non-null with !!, so a parcel whose first string is null throws
            // NullPointerException.
            override fun createFromParcel(parcel: Parcel) = Applicant(
                id = parcel.readString()!!,
                type = parcel.readString(),
                clientId = parcel.readString(),
                createdAt = parcel.readString(),
                inspectionId = parcel.readString(),
                requiredIdDocs = RequiredIdDocs.CREATOR.createFromParcel(parcel),
                externalUserId = parcel.readString(),
                agreement = if (parcel.readInt() != 0) Agreement.CREATOR.createFromParcel(parcel) else null,
                review = Review.CREATOR.createFromParcel(parcel),
                env = parcel.readString(),
                info = if (parcel.readInt() != 0) Info.CREATOR.createFromParcel(parcel) else null,
                lang = parcel.readString(),
                metadata = if (parcel.readInt() != 0) {
                    mutableListOf<MetaValue>().apply {
                        repeat(parcel.readInt()) { add(MetaValue.CREATOR.createFromParcel(parcel)) }
                    }
                } else null,
                email = parcel.readString(),
                phone = parcel.readString()
            )

            override fun newArray(size: Int): Array<Applicant?> = arrayOfNulls(size)
        }
    }
}
