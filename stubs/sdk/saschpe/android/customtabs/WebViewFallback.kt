// Stand-in for saschpe android-customtabs: the fallback hands the link to any app that views it.
package saschpe.android.customtabs

import android.content.Context
import android.content.Intent
import android.net.Uri

class WebViewFallback : CustomTabFallback {
    override fun openUri(context: Context, uri: Uri) {
        val intent = Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
