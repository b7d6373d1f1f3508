/*
 * Callback that receives SdkEvent instances through onEvent.
 */
package com.ixrevan.sns.core.network.events

interface EventListener {
    fun onEvent(event: SdkEvent)
}
