/*
 * Exception with no message or cause, so only its type carries meaning.
 */
package com.ixrevan.sns.core.data.model

class GenericException : Exception()
