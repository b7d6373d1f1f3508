// Stand-in for saschpe android-customtabs: what opens a link when no Custom Tabs browser exists.
package saschpe.android.customtabs

import android.content.Context
import android.net.Uri

interface CustomTabFallback {
    fun openUri(context: Context, uri: Uri)
}
