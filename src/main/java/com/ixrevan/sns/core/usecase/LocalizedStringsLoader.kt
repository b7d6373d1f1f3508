/*
 * Fetches translations for the session's language from the SDK repository and returns them as a
 * string-to-string map wrapped in Either.Right, with any exception mapped to Either.Left by
 * handleFailure.
 */
package com.ixrevan.sns.core.usecase

import com.ixrevan.sns.core.ServiceLocator
import com.ixrevan.sns.core.repository.impl.SdkRepository
import com.ixrevan.sns.core.usecase2.SafeUseCase
import com.ixrevan.sns.core.either.Either

class LocalizedStringsLoader(
    commonRepository: SdkRepository,
    private val language: String,
) : SafeUseCase<LocalizedStringsLoader.LoadParams, Map<String, String>>(commonRepository) {

    constructor(serviceLocator: ServiceLocator) : this(serviceLocator.commonRepository, serviceLocator.session.locale.language)

    override suspend fun doWork(params: LoadParams): Either<Exception, Map<String, String>> {
        return try {
            // Only string values are kept from the loaded translations
            Either.Right(repository.getTranslations(language).mapNotNull { (k, v) ->
                if (v is String) {
                    // For example, entries a to "x" and b to 5 yield a map holding only a to "x".
                    k to v
                } else {
                    null
                }
            }.toMap())
        } catch (e: Exception) {
            Either.Left(handleFailure(e))
        }
    }

    class LoadParams()
}
