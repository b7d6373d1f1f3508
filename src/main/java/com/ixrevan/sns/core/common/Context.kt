/*
 * Context helpers for the app's label and version code, the system locale, night mode and NFC
 * availability.
 */
package com.ixrevan.sns.core.common

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import androidx.core.content.pm.PackageInfoCompat
import java.util.Locale

val Context.appName: String
    get() = applicationInfo.loadLabel(packageManager).toString()

val Context.versionCode: Int
    get() = try {
        // The long version code is cut to Int, and any lookup failure yields -1.
        PackageInfoCompat.getLongVersionCode(packageManager.getPackageInfo(packageName, 0)).toInt()
    } catch (e: Exception) {
        -1
    }

/**
 * From API 24 this is the first entry of the system locale list, read from the system resources,
 * so an app-level locale override does not change it.
 */
fun getSystemLocale(): Locale =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Resources.getSystem().configuration.locales[0]
    else Locale.getDefault()

/**
 * Only the night bits of uiMode are compared, so other mode flags do not matter.
 */
val Context.isNightMode: Boolean
    get() = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES

fun isNightMode(configuration: Configuration): Boolean =
    configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES

/** The device has an NFC reader that is switched on (needed to read a document's chip). */
fun Context.isNfcSupported(): Boolean = android.nfc.NfcAdapter.getDefaultAdapter(this)?.isEnabled == true
