/*
 * Carries an integer event type that MainProcessCommandService forwards to its registered
 * listener.
 */
package cn.com.eldaria.hotbit.android.webview.event

data class WebViewEvent(val type: Int) {
    companion object{
        const val TYPE_ONE = 1
        const val TYPE_TWO = 2
    }
}
