/*
 * Retrofit endpoint that posts a flat string map as the body to a log path chosen by the type
 * segment; the response may be null.
 */
package com.ixrevan.sns.core.logger.remote

import com.ixrevan.sns.core.data.source.applicant.remote.BasicResponse
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

internal interface LoggerApi {

    @POST("resources/serviceLogger/{type}")
    suspend fun postLog(
        @Path("type") type: String,
        @Body data: Map<String, String>,
    ): BasicResponse?
}
