/*
 * Lists the verification step states and maps each one to a single-element array holding its
 * custom state attribute, which can be merged into a view's drawable state. The arrays are shared
 * companion instances, so changing one would affect every caller.
 */
package com.ixrevan.sns.core.widget

import com.ixrevan.sns.core.R

internal enum class SNSStepState {
    INIT,
    PENDING,
    APPROVED,
    REJECTED,
    PROCESSING;

    fun getStateAttrs(): IntArray {
        return when (this) {
            INIT -> initStates
            PENDING -> pendingStates
            APPROVED -> approvedStates
            REJECTED -> rejectedStates
            PROCESSING -> processingStates
        }
    }

    companion object {
        private val initStates = intArrayOf(R.attr.sns_stateInit)
        private val pendingStates = intArrayOf(R.attr.sns_statePending)
        private val approvedStates = intArrayOf(R.attr.sns_stateApproved)
        private val rejectedStates = intArrayOf(R.attr.sns_stateRejected)
        private val processingStates = intArrayOf(R.attr.sns_stateProcessing)
    }
}
