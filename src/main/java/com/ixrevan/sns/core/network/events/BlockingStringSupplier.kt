/*
 * Subclasses implement fetchValue. supply blocks the calling thread while fetchValue runs on the
 * IO dispatcher.
 */
package com.ixrevan.sns.core.network.events

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

internal abstract class BlockingStringSupplier : StringSupplier {
    @Throws(InterruptedException::class)
    override fun supply(): String? = runBlocking { withContext(Dispatchers.IO) { fetchValue() } }

    abstract fun fetchValue(): String?
}
