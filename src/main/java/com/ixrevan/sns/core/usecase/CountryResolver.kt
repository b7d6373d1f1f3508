/*
 * Builds a CountryInfo from the SDK config and the applicant. The country dictionary is narrowed
 * to the keys that also appear in the UI phone-prefix map. The current country comes from the
 * applicant's info, or from the integration settings when the applicant has none. That country is
 * kept only if it is a key of the narrowed dictionary.
 */
package com.ixrevan.sns.core.usecase

import com.google.gson.Gson
import com.ixrevan.sns.core.ServiceLocator
import com.ixrevan.sns.core.data.model.getSdkDictMap
import com.ixrevan.sns.core.data.model.getUiConfMap
import com.ixrevan.sns.core.repository.impl.SdkRepository
import com.ixrevan.sns.core.usecase2.UseCase

/**
 * Resolve current country dictionary and current country
 */
class CountryResolver(
    private val commonRepository: SdkRepository,
    private val gson: Gson,
    private val flowName: String?,
) : UseCase<CountryInfo, Unit>() {

    val repository: SdkRepository
        get() = commonRepository

    constructor(serviceLocator: ServiceLocator) : this(serviceLocator.sdkRepository, serviceLocator.gson, serviceLocator.flowName)

    override suspend fun execute(params: Unit): CountryInfo {
        val config = repository.getConfig(flowName)
        val phonePrefixes = config.getUiConfMap(gson)
        val countryMap = config.getSdkDictMap()?.let {
            // A null or empty prefix map leaves the dictionary unfiltered. For example, dictionary
            // {US, DE} with prefixes {US} gives {US}.
            it.filterKeys { key -> phonePrefixes.isNullOrEmpty() || phonePrefixes.containsKey(key) }
        }
        val applicant = repository.getApplicantById(config.applicantId)

        // The integration settings are fetched only when the applicant has no country.
        val country = applicant.info?.country ?: repository.getIntegrationSettings()
            ?.let { settings ->
                // Walks the nested settings maps along a slash-separated key path
                val keys = "geoIpCountry".split('/')
                var node: Map<*, *> = settings
                // With a single path segment this loop runs zero times, and the value is read from
                // the top-level map.
                for (index in 0 until keys.size - 1) {
                    node = node[keys[index]] as? Map<*, *> ?: return@let null
                }
                node[keys.lastOrNull()] as? String
            }

        // A country missing from the dictionary becomes null, and so does any country when the
        // dictionary itself is null.
        return CountryInfo(countryMap, country?.takeIf { countryMap?.containsKey(it) == true })
    }
}
