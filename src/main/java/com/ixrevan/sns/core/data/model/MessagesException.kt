/*
 * Exception that carries a list of messages rather than one message.
 */
package com.ixrevan.sns.core.data.model

class MessagesException(val messages: List<String>) : Exception()
