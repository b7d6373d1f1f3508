/*
 * Callback that receives an SNSException when an error is reported.
 */
package com.ixrevan.sns.core.network.events

import com.ixrevan.sns.core.data.model.SNSException

interface ErrorListener {

    fun onError(exception: SNSException)
}
