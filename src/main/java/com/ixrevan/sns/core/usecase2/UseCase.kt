package com.ixrevan.sns.core.usecase2

/**
 * Plain use case: R is the result, P the parameters.
 */
abstract class UseCase<R, P> {

    abstract suspend fun execute(params: P): R

    suspend operator fun invoke(params: P): R = execute(params)
}
