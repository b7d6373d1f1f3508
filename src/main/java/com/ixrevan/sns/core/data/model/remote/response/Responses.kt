/*
 * Response models for applicant endpoints and their conversion into Applicant. Everything is
 * nullable for Gson. The converters fill defaults and match enums leniently, and they throw only
 * when there is no applicant at all.
 */
package com.ixrevan.sns.core.data.model.remote.response

import com.ixrevan.sns.core.data.model.Agreement
import com.ixrevan.sns.core.data.model.Applicant
import com.ixrevan.sns.core.data.model.DocumentType
import com.ixrevan.sns.core.data.model.IdentitySide
import com.ixrevan.sns.core.data.model.ReviewAnswerType
import com.ixrevan.sns.core.data.model.ReviewRejectType
import com.ixrevan.sns.core.data.model.ReviewStatusType
import com.ixrevan.sns.core.data.model.remote.RemoteRequiredDoc

/**
 * Error body fields; all may be absent.
 */
data class ApiErrorResponse(
    val description: String? = null,
    val code: Int? = null,
    val correlationId: String? = null,
    val errorCode: Int? = null,
    val errorName: String? = null
)

/** requiredIdDocsStatus: idDocSetType to its status, null while nothing was sent. */
data class RequiredDocsResponse(val data: Map<String, RemoteRequiredDoc?>)

/**
 * The applicant list wraps items inside list, and only the first item is converted.
 */
data class ListApplicantsResponse(val list: Data? = null) {

    data class Data(val items: List<Item>? = null) {

        data class Item(
            val id: String? = null,
            val type: String? = null,
            val clientId: String? = null,
            val createdAt: String? = null,
            val inspectionId: String? = null,
            val externalUserId: String? = null,
            val requiredIdDocs: RequiredIdDocs? = null,
            val agreement: Agreement? = null,
            val review: Review? = null,
            val env: String? = null,
            val info: Info? = null,
            val lang: String? = null,
            val metadata: List<Applicant.MetaValue>? = null,
            val email: String? = null,
            val phone: String? = null
        )

        data class RequiredIdDocs(
            val docSets: List<DocSet>? = null,
            val includedCountries: Set<String>? = null,
            val excludedCountries: Set<String>? = null
        )

        /**
         * subTypes holds side strings, which toApplicant turns into IdentitySide values.
         */
        data class DocSet(
            val idDocSetType: String? = null,
            val types: List<String>? = null,
            val subTypes: List<String>? = null,
            val videoRequired: String? = null,
            val fields: List<com.ixrevan.sns.core.data.model.ApplicantDataField.Field>? = null,
            val customFields: List<com.ixrevan.sns.core.data.model.ApplicantDataField.CustomField>? = null
        )

        data class Review(
            val notificationFailureCnt: Int? = null,
            val reviewStatus: String? = null,
            val priority: Int? = null,
            val createDate: String? = null,
            val reviewResult: ReviewResult? = null
        )

        data class ReviewResult(
            val moderationComment: String? = null,
            val clientComment: String? = null,
            val reviewAnswer: String? = null,
            val rejectLabels: List<String>? = null,
            val reviewRejectType: String? = null
        )

        data class Info(
            val country: String? = null,
            val firstName: String? = null,
            val lastName: String? = null,
            val middleName: String? = null,
            val legalName: String? = null,
            val gender: String? = null,
            val dob: String? = null,
            val placeOfBirth: String? = null,
            val countryOfBirth: String? = null,
            val stateOfBirth: String? = null,
            val nationality: String? = null,
            val addresses: List<Map<String, String>>? = null
        )
    }
}

/**
 * A null review gives status Init and no result. The status matches the constant name ignoring
 * case ("pending" gives Pending, anything unknown gives Init). An unknown answer defaults to
 * Yellow here, unlike toRequiredDoc, which leaves it null. An unknown reject type gives Unknown,
 * and missing labels give an empty list.
 */
fun ListApplicantsResponse.Data.Review?.toReview(): Applicant.Review = Applicant.Review(
    notificationFailureCnt = this?.notificationFailureCnt,
    status = ReviewStatusType.values().find { it.name.equals(this?.reviewStatus, true) } ?: ReviewStatusType.Init,
    priority = this?.priority,
    createDate = this?.createDate,
    result = this?.reviewResult?.let { r ->
        Applicant.Review.Result(
            moderationComment = r.moderationComment,
            clientComment = r.clientComment,
            reviewAnswer = ReviewAnswerType.values().find { it.value == r.reviewAnswer } ?: ReviewAnswerType.Yellow,
            rejectLabels = r.rejectLabels ?: emptyList(),
            reviewRejectType = ReviewRejectType.values().find { it.name.equals(r.reviewRejectType, true) } ?: ReviewRejectType.Unknown
        )
    }
)

/**
 * A null receiver gives an Info whose fields are all null.
 */
fun ListApplicantsResponse.Data.Info?.toInfo(): Applicant.Info = Applicant.Info(
    country = this?.country, firstName = this?.firstName, lastName = this?.lastName, middleName = this?.middleName,
    legalName = this?.legalName, gender = this?.gender, dob = this?.dob, placeOfBirth = this?.placeOfBirth,
    countryOfBirth = this?.countryOfBirth, stateOfBirth = this?.stateOfBirth, nationality = this?.nationality,
    addresses = this?.addresses
)

/**
 * Missing docSets give an empty list and a missing idDocSetType gives an empty type. Side strings
 * other than "FRONT_SIDE" and "BACK_SIDE" are dropped. A missing id becomes "".
 */
fun ListApplicantsResponse.Data.Item?.toApplicant(): Applicant {
    // Having no applicant is the one case that throws, with IllegalStateException.
    val item = this ?: throw IllegalStateException("No applicant in the response")
    return Applicant(
        id = item.id ?: "",
        type = item.type,
        clientId = item.clientId,
        createdAt = item.createdAt,
        inspectionId = item.inspectionId,
        requiredIdDocs = Applicant.RequiredIdDocs(
            docSets = item.requiredIdDocs?.docSets.orEmpty().map { set ->
                Applicant.RequiredIdDocs.DocSetsItem(
                    idDocSetType = DocumentType(set.idDocSetType ?: ""),
                    types = set.types ?: emptyList(),
                    sides = set.subTypes.orEmpty().mapNotNull { IdentitySide.fromString(it) },
                    videoRequired = set.videoRequired,
                    fields = set.fields,
                    customField = set.customFields
                )
            },
            includedCountries = item.requiredIdDocs?.includedCountries,
            excludedCountries = item.requiredIdDocs?.excludedCountries
        ),
        externalUserId = item.externalUserId,
        agreement = item.agreement,
        review = item.review.toReview(),
        env = item.env,
        info = item.info?.toInfo(),
        lang = item.lang,
        metadata = item.metadata,
        email = item.email,
        phone = item.phone
    )
}

/**
 * A null response, list or items list, or an empty items list, all reach the throw in the Item
 * converter.
 */
fun ListApplicantsResponse?.toApplicant(): Applicant = this?.list?.items?.firstOrNull().toApplicant()
