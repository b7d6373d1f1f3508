/*
 * Works out which identity document types can be used for a chosen country. It loads the flow's
 * config and finds the key of the country whose name matches the request. It then collects the
 * applicant's document sides for the requested document type. Only the sides that the config also
 * lists under that country are kept, and the result pairs the country key with those types.
 */
package com.ixrevan.sns.core.usecase

import com.google.gson.Gson
import com.ixrevan.sns.core.ServiceLocator
import com.ixrevan.sns.core.data.model.Applicant
import com.ixrevan.sns.core.data.model.DocumentType
import com.ixrevan.sns.core.data.model.IdentityType
import com.ixrevan.sns.core.data.model.toMap
import com.ixrevan.sns.core.repository.impl.SdkRepository
import com.ixrevan.sns.core.usecase2.UseCase

internal class DocumentsForCountryUseCase(
    val commonRepository: SdkRepository,
    private val gson: Gson,
    private val flowName: String?
) : UseCase<DocumentsForCountryUseCase.Result, DocumentsForCountryUseCase.Params>() {

    constructor(serviceLocator: ServiceLocator) : this(
        serviceLocator.commonRepository,
        serviceLocator.gson,
        serviceLocator.flowName
    )

    data class Result(
        val currentCountryKey: String? = null,
        val documents: List<IdentityType> = emptyList()
    )

    override suspend fun execute(params: Params): Result {
        val config = commonRepository.getConfig(flowName)
        val countriesMap = config.toMap(gson)
        val sdkDict = config.sdkDict
        // Key of the first country whose name matches the requested one, ignoring case
        val currentCountryKey = if (sdkDict != null) {
            val countriesDict = sdkDict["countries"]
            countriesDict?.filter { entry ->
                entry.value.equals(params.countryName, ignoreCase = true)
            }?.keys?.firstOrNull()
        } else null
        // This list is empty when either the applicant or the document type is missing, and then
        // documents is empty too.
        val docs = params.extraApplicant
            ?.run {
                params.extraDocumentType?.let {
                    getDocSides(DocumentType(it))
                        .map { doc -> doc.value }
                }
            }.orEmpty()
        // The result keeps only the country entry's keys that also appear in docs. For example,
        // keys {A, B} and docs [B] give [IdentityType(B)]. A null key or an entry that is not a
        // map gives an empty list.
        val documents = (countriesMap?.get(currentCountryKey) as? Map<String, *>)
            ?.keys
            ?.intersect(docs)
            ?.map { IdentityType(it) } ?: emptyList()
        return Result(currentCountryKey, documents)
    }

    class Params(
        val countryName: String?,
        val extraApplicant: Applicant?,
        val extraDocumentType: String?
    )
}
