/*
 * Network models shaped for Gson, with nullable fields and defaults, plus converters into domain
 * types. toRequiredDoc feeds Document.Result, toAction builds ApplicantAction, and toConfig builds
 * AppConfig.
 */
package com.ixrevan.sns.core.data.model.remote

import com.ixrevan.sns.core.data.model.AppConfig
import com.ixrevan.sns.core.data.model.ApplicantAction
import com.ixrevan.sns.core.data.model.Document
import com.ixrevan.sns.core.data.model.ReviewAnswerType
import com.ixrevan.sns.core.data.model.ReviewRejectType

data class ApplicantLanguage(val id: String, val lang: String)

data class MRTDData(val imageId: String, val country: String, val idDocType: String, val details: List<String>)

data class Metavalue(val key: String, val value: String)

data class Metadata(
    val applicantId: String,
    val email: String?,
    val phone: String?,
    val customFields: List<Metavalue>
)

data class RemoteIdDoc(
    val idDocType: String? = null,
    val country: String? = null,
    val imageId: String? = null,
    val errors: List<String>? = null,
    val warnings: List<String>? = null
)

/** Status of one required step: what was sent and how it was reviewed. */
data class RemoteRequiredDoc(
    val reviewResult: ReviewResult? = null,
    val country: String? = null,
    val idDocType: String? = null,
    val imageIds: List<String>? = null,
    val imageReviewResults: Map<String, ImageReviewResult>? = null
) {
    data class ReviewResult(
        val reviewAnswer: String? = null,
        val moderationComment: String? = null,
        val clientComment: String? = null,
        val reviewRejectType: String? = null
    )

    data class ImageReviewResult(val reviewAnswer: String? = null, val comment: String? = null)
}

/**
 * The answer matches the exact server value ("GREEN"). An unknown answer becomes null, which
 * Document reports as reviewing. The reject type matches the constant name ignoring case ("RETRY"
 * gives Retry). moderationComment is preferred over clientComment.
 */
fun RemoteRequiredDoc.toRequiredDoc(): Document.Result = Document.Result(
    ids = imageIds,
    review = reviewResult?.let { r ->
        Document.Review(
            answer = ReviewAnswerType.values().find { it.value == r.reviewAnswer },
            comment = r.moderationComment ?: r.clientComment,
            rejectType = ReviewRejectType.values().find { it.name.equals(r.reviewRejectType, true) }
        )
    },
    country = country,
    idDocType = idDocType
)

/** The msdkInit answer. */
data class RemoteConfig(
    val applicantId: String? = null,
    val actionId: String? = null,
    val flowName: String? = null,
    val flowType: String? = null,
    val accessToken: String? = null,
    val uiConf: Map<String, Any>? = null,
    val sdkDict: Map<String, Any>? = null,
    val documentsByCountries: Map<String, Any>? = null,
    val phoneCountryCodeWithMasks: Map<String, Any>? = null,
    val initStrings: Map<String, String>? = null
)

data class RemoteAction(
    val id: String? = null,
    val applicantId: String? = null,
    val type: String? = null,
    val externalActionId: String? = null
)

/**
 * A null receiver stays null. Missing ids become "".
 */
fun RemoteAction?.toAction(): ApplicantAction? = this?.let {
    ApplicantAction(id = it.id ?: "", applicantId = it.applicantId ?: "", type = it.type, externalActionId = it.externalActionId)
}

/**
 * A null receiver still yields a config, with applicantId "" and the Standalone flow. The flow
 * type matches the constant name ignoring case, so "module" gives Module.
 */
fun RemoteConfig?.toConfig(): AppConfig {
    val gson = com.google.gson.Gson()
    return AppConfig(
        applicantId = this?.applicantId ?: "",
        docReaderDisabled = false,
        doubleSidedPassport = false,
        flowType = com.ixrevan.sns.core.data.model.FlowType.values().find { it.name.equals(this?.flowType, true) }
            ?: com.ixrevan.sns.core.data.model.FlowType.Standalone,
        flowName = this?.flowName,
        idDocSetType = null,
        actionId = this?.actionId,
        actionType = com.ixrevan.sns.core.data.model.FlowActionType.None,
        faceLivenessLic = "",
        facemapPublicKey = "",
        sdkDict = this?.sdkDict?.mapValues { (_, v) -> (v as? Map<*, *>)?.entries?.associate { it.key.toString() to it.value.toString() } ?: emptyMap() },
        documentsByCountriesMap = this?.documentsByCountries?.let { gson.toJson(it) },
        uiConf = this?.uiConf?.let { gson.toJson(it) },
        phoneCountryCodeWithMasks = null,
    )
}
