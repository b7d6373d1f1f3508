/*
 * Static entry point that delegates to LogSink.create, so each call returns a new sink.
 */
package com.ixrevan.sns.core.bridge

public object LogSinkFactory {

    @JvmStatic
    public fun create(): LogSink = LogSink.create()
}
