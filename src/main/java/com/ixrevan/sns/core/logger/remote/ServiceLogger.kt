/*
 * Sends one log entry with a level and its parameters, and returns the server's response, which
 * may be null.
 */
package com.ixrevan.sns.core.logger.remote

import com.ixrevan.sns.core.data.model.LogLevel
import com.ixrevan.sns.core.data.model.LogParams
import com.ixrevan.sns.core.data.source.applicant.remote.BasicResponse

interface ServiceLogger {
    suspend fun sendLog(type: LogLevel, params: LogParams): BasicResponse?
}
