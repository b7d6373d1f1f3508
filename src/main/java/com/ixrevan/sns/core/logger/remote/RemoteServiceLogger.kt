/*
 * Sends one log entry to the remote logger endpoint. The level's value becomes the path segment,
 * and LogParamsMapper flattens the params into the string map sent as the body.
 */
package com.ixrevan.sns.core.logger.remote

import com.ixrevan.sns.core.data.model.LogLevel
import com.ixrevan.sns.core.data.model.LogParams
import com.ixrevan.sns.core.data.model.LogParamsMapper
import com.ixrevan.sns.core.data.source.applicant.remote.BasicResponse

internal class RemoteServiceLogger(
    private val remote: LoggerApi,
) : ServiceLogger{

    override suspend fun sendLog(type: LogLevel, params: LogParams): BasicResponse? {
        return remote.postLog(type = type.value, data = LogParamsMapper.map(params))
    }
}
