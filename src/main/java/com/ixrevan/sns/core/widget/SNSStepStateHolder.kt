package com.ixrevan.sns.core.widget

/**
 * Contract for views that keep their own step state, which the View extensions read and write.
 */
internal interface SNSStepStateHolder {
    fun getSNSStepState(): SNSStepState
    fun setSNSStepState(state: SNSStepState)
}
