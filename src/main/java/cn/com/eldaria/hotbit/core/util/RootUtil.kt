/*
 * isRooted returns true on the first sign it finds, checking the build tags before touching the
 * file system.
 */
package cn.com.eldaria.hotbit.core.util

import android.os.Build
import java.io.File

/**
 * Root check shared by the splash, login and register screens: a test-keys build or an su binary
 * in one of the usual places.
 */
object RootUtil {
    private val suPaths = arrayOf(
        "/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/sd/xbin/su",
        "/system/bin/failsafe/su", "/data/local/su", "/data/local/bin/su", "/data/local/xbin/su"
    )

    @JvmStatic
    fun isRooted(): Boolean {
        // Build.TAGS can be null, and the == true comparison treats null as no test-keys.
        if (Build.TAGS?.contains("test-keys") == true) return true
        // any stops at the first path that exists.
        return suPaths.any { File(it).exists() }
    }
}
