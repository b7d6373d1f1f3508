package com.ixrevan.sns.core.logger.remote

import com.ixrevan.sns.core.data.source.applicant.remote.BasicResponse
import retrofit2.OooO0OO.OooO00o_2
import retrofit2.OooO0OO.o000oOoO
import retrofit2.http.Path

/**
 * Posts a log entry with its fields sent as a string map.
 */
internal interface LoggerApi {

    /**
     * The {type} placeholder is filled from the path parameter below.
     */
    @o000oOoO("resources/serviceLogger/{type}")
    suspend fun postLog(
        @Path("type") type: String,
        @OooO00o_2 data: Map<String, String>,
    ): BasicResponse?
}
