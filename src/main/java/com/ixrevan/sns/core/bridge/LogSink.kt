/*
 * Declares a theming sink that loads fonts, loads a theme from a map or JSON string in a
 * LogFormat, looks drawables up by key and styles a view tree; create returns a new ThemeApplier.
 */
package com.ixrevan.sns.core.bridge

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import com.google.gson.Gson

public interface LogSink {

    public fun loadFonts(context: Context)
    public fun loadThemeMap(map: Map<String, Any?>, format: LogFormat)
    public fun loadTheme(gson: Gson, json: String, format: LogFormat)
    public fun getDrawable(key: String): Drawable?
    public fun applyTheme(rootView: View)

    public companion object ColorParser {

        @JvmStatic
        public fun create(): LogSink {
            return ThemeApplier()
        }
    }
}
