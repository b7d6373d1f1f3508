/*
 * Static helpers with no state of their own. The three web builders return the same
 * WebViewActivity intent, and the network checks share activeNetwork(). getDeviceUuid() is the
 * only method that writes: it stores its id in AppPrefs on first use. Each Context method asks the
 * system service anew, so a result reflects the moment of the call.
 */
package cn.com.eldaria.hotbit.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.List;
import java.util.UUID;

import cn.com.eldaria.hotbit.android.webview.WebViewActivity;

/**
 * Intents and device facts the screens and the HTTP layer ask for.
 */
public class IntentFactory {

    /** Intent for the in-app web page; callers add the "url" extra. */
    public static Intent createWebIntent(Context context) {
        return new Intent(context, WebViewActivity.class);
    }

    /**
     * Same intent as createWebIntent, and webIntent below returns the same as well.
     */
    public static Intent createIntent(Context context) {
        return createWebIntent(context);
    }

    public static Intent webIntent(Context context) {
        return createWebIntent(context);
    }

    /** The login screen's hidden fill-in value: none is known, so it fills in nothing. */
    public static String secretText() {
        return "";
    }

    /**
     * 1: the process runs in the foreground, 2: it runs in the background, 3: it is not running.
     */
    public static int getAppState(Context context, String packageName) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // A missing ActivityManager is treated the same as an empty process list.
        List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                // Exact name match: a process named "pkg:remote" does not count for "pkg", and the
                // first match decides.
                if (info.processName.equals(packageName)) {
                    // Any importance other than IMPORTANCE_FOREGROUND, such as visible or service,
                    // counts as background (2).
                    return info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND ? 1 : 2;
                }
            }
        }
        // Reached with no manager, no list or no matching process.
        return 3;
    }

    /** A random id made once and kept in the prefs. */
    public static String getDeviceUuid() {
        AppPrefs prefs = AppPrefs.getSharedInstance();
        String uuid = prefs.getString2("deviceUuid", "");
        // An empty stored value counts as missing, so a new random id is made and saved; later
        // calls return the saved id.
        if (uuid.isEmpty()) {
            uuid = UUID.randomUUID().toString();
            prefs.putString2("deviceUuid", uuid);
        }
        return uuid;
    }

    public static String getUserAgent() {
        String agent = System.getProperty("http.agent");
        // Falls back to "Android" when the JVM property is unset.
        return agent == null ? "Android" : agent;
    }

    public static String getStorePackageName(Context context) {
        // The package name of the running app itself.
        return context.getPackageName();
    }

    public static boolean isNetworkConnected(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    /** Logs are uploaded only while a network is connected. */
    public static boolean isUploadAllowed(Context context) {
        return isNetworkConnected(context);
    }

    /** "wifi", "mobile" or "none". */
    public static String getNetType(Context context) {
        NetworkInfo info = activeNetwork(context);
        if (info == null || !info.isConnected()) return "none";
        // Any connected type other than Wi-Fi, such as Ethernet, is reported as "mobile".
        return info.getType() == ConnectivityManager.TYPE_WIFI ? "wifi" : "mobile";
    }

    private static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Null when the service is missing or no network is active; both callers then report
        // offline.
        return cm == null ? null : cm.getActiveNetworkInfo();
    }
}
