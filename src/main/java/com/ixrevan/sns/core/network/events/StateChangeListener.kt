/*
 * Callback that receives the previous and current SNSSDKState on a state change.
 */
package com.ixrevan.sns.core.network.events

import com.ixrevan.sns.core.data.model.SNSSDKState

interface StateChangeListener {

    fun onStateChanged(previousState: SNSSDKState, currentState: SNSSDKState)
}
