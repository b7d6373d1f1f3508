/*
 * Callback that receives a Termination result together with an SNSSDKState.
 */
package com.ixrevan.sns.core.network.events

import com.ixrevan.sns.core.data.model.SNSSDKState
import com.ixrevan.sns.core.data.model.Termination

interface SdkResultListener {

    fun onResult(result: Termination, state: SNSSDKState)
}
