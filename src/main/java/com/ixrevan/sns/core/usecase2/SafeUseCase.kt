package com.ixrevan.sns.core.usecase2

import com.ixrevan.sns.core.either.Either
import com.ixrevan.sns.core.repository.impl.SdkRepository
import timber.log.Timber as Logger

/**
 * Use case that reports failures as Either.Left; subclasses override execute, doWork or prepare.
 */
abstract class SafeUseCase<P, R>(protected val repository: SdkRepository) {

    open suspend fun execute(params: P): Either<Exception, R> = doWork(params)

    open suspend fun doWork(params: P): Either<Exception, R> = prepare(params)

    open suspend fun prepare(params: P): Either<Exception, R> =
        Either.Left(UnsupportedOperationException(javaClass.name))

    suspend fun run(params: P): Either<Exception, R> = try {
        execute(params)
    } catch (e: Exception) {
        Either.Left(handleFailure(e))
    }

    suspend operator fun invoke(params: P): Either<Exception, R> = run(params)

    protected open fun handleFailure(e: Exception): Exception {
        Logger.e(e)
        return e
    }

    protected fun handleException(e: Exception): Exception = handleFailure(e)
}
