// Stand-in for saschpe android-customtabs: opens a link in a Custom Tab, or through the fallback when
// no browser takes it.
package saschpe.android.customtabs

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent

class CustomTabsHelper {
    companion object {
        private const val EXTRA_CUSTOM_TABS_KEEP_ALIVE = "android.support.customtabs.extra.KEEP_ALIVE"

        /** Asks the browser to keep this app's process alive while the tab is open. */
        fun addKeepAliveExtra(context: Context, intent: Intent) {
            intent.putExtra(EXTRA_CUSTOM_TABS_KEEP_ALIVE, Intent().setPackage(context.packageName))
        }

        fun openCustomTab(context: Context, customTabsIntent: CustomTabsIntent, uri: Uri, fallback: CustomTabFallback?) {
            try {
                customTabsIntent.launchUrl(context, uri)
            } catch (e: ActivityNotFoundException) {
                fallback?.openUri(context, uri)
            }
        }
    }
}
