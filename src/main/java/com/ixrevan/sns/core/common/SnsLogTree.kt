/*
 * Timber tree that forwards every message to Android Log.
 */
package com.ixrevan.sns.core.common

import android.annotation.SuppressLint
import android.util.Log

internal class SnsLogTree : BaseLogTree() {

    @SuppressLint("LogNotTimber")
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        // ASSERT goes to Log.wtf with the caller's tag. Every other priority uses the fixed SNS
        // tag, and the throwable is never written.
        if (priority == Log.ASSERT) {
            Log.wtf(tag, message)
        } else {
            Log.println(priority, TAG, message)
        }
    }

    companion object {
        private const val TAG = "SNS"
    }
}
