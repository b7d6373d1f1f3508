/*
 * Receives exceptions reported by callers; how they are handled is left to implementations.
 */
package com.ixrevan.sns.core.common

interface ExceptionHandler {

    fun onException(exception: Exception)

}
