package com.ixrevan.sns.core.network.events

import com.ixrevan.sns.core.SNSActionResult

/**
 * Decides the result for an action, using its answer and whether continuing is allowed.
 */
interface ActionResultHandler {

    /**
     * Handles an action.
     *
     * @param actionId Action id.
     * @param actionType Action type.
     * @param answer Answer for the action, if any.
     * @param allowContinuing Whether the action may proceed.
     *
     * @return [SNSActionResult] for the action.
     */
    fun handle(
        actionId: String,
        actionType: String,
        answer: String?,
        allowContinuing: Boolean
    ): SNSActionResult

    /** Hands the handler a row view of the documents list; it keeps nothing by default. */
    fun attachView(view: android.view.View) {}
}
