/*
 * Reports a throwable to the remote service logger. execute gathers the applicant id from device
 * storage, a text body, the printed stack trace and a file:line origin, sends them at the given
 * level, and wraps the outcome in an Either.
 */
package com.ixrevan.sns.core.usecase

import com.ixrevan.sns.core.ServiceLocator
import com.ixrevan.sns.core.data.model.LogLevel
import com.ixrevan.sns.core.data.model.LogParams
import com.ixrevan.sns.core.repository.impl.SdkRepository
import com.ixrevan.sns.core.logger.remote.ServiceLogger
import com.ixrevan.sns.core.device.storage.DeviceStorage
import com.ixrevan.sns.core.usecase2.SafeUseCase
import com.ixrevan.sns.core.either.Either
import java.io.PrintWriter
import java.io.StringWriter

internal class LogExceptionUseCase(
    commonRepository: SdkRepository,
    private val logRepository: ServiceLogger,
    private val settingsRepository: DeviceStorage
) :
    SafeUseCase<LogExceptionUseCase.LogExceptionParams, Any>(commonRepository) {

    constructor(serviceLocator: ServiceLocator) : this(
        serviceLocator.sdkRepository,
        serviceLocator.serviceLogger,
        serviceLocator.deviceStorage
    )

    override suspend fun execute(params: LogExceptionParams): Either<Exception, Any> {
        return try {
            val applicantId = settingsRepository.getApplicantId()
            val stackTraceElement = params.throwable.stackTrace
            // The body is the optional caller message on its own line, followed by the throwable's
            // message. For example, message "Upload" and throwable message "timeout" give
            // "Upload\ntimeout", while a null throwable message appends the text null.
            var body = if (params.message.isNullOrEmpty()) "" else "${params.message}\n"
            body += params.throwable.message
            val sw = StringWriter()
            params.throwable.printStackTrace(PrintWriter(sw))
            val exceptionAsStrings = sw.toString()
            // The third frame of the throwable's stack trace is used as the log origin
            val idx = 2
            // With fewer than three frames this index throws, and the catch below turns that into
            // a Left, so nothing is sent.
            val line = stackTraceElement[idx].lineNumber.toString()
            val file = stackTraceElement[idx].fileName
            logRepository.sendLog(
                params.type,
                LogParams(
                    message = "$file:$line",
                    tag = file,
                    uid = applicantId,
                    body = body,
                    exception = exceptionAsStrings,
                )
            )
            Either.Right(Any())
        } catch (e: Exception) {
            // Unlike the sibling use cases, the exception is returned as is, without
            // handleException.
            Either.Left(e)
        }
    }

    class LogExceptionParams constructor(
        val type: LogLevel,
        val throwable: Throwable,
        val message: String? = null,
    )

}
