/*
 * Bridge platform flavours that a theme may arrive in for LogSink loading.
 */
package com.ixrevan.sns.core.bridge

public enum class LogFormat {
    CORDOVA,
    REACT_NATIVE,
    FLUTTER
}
