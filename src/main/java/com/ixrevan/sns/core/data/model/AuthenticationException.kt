/*
 * Exception for authentication failures, with a fixed default failure message.
 */
package com.ixrevan.sns.core.data.model

class AuthenticationException(message: String = "Authentication failure") : Exception(message)
