/*
 * Source of an optional string, whose supply may throw InterruptedException.
 */
package com.ixrevan.sns.core.network.events

internal interface StringSupplier {
    @Throws(InterruptedException::class)
    fun supply(): String?
}
