package com.ixrevan.sns.core.bridge

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import com.google.gson.Gson

/**
 * Bridge from a cross-platform host to native logging and view resources; call setup before the
 * other methods.
 */
public interface LogSink {

    public fun setup(context: Context)
    public fun logMap(map: Map<String, Any?>, format: LogFormat)
    public fun logJson(gson: Gson, json: String, format: LogFormat)
    public fun drawableFor(key: String): Drawable?
    public fun bindView(rootView: View)

    public companion object ColorParser {

        @JvmStatic
        public fun create(): LogSink {
            // Each call returns a new instance.
            return LogSinkImpl()
        }
    }
}
