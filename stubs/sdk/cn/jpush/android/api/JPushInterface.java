// Stand-in for JPush (push SDK): no push service; keeps the init flag and the tags the app sets.
package cn.jpush.android.api;

import android.content.Context;

import java.util.Collections;
import java.util.Set;
import java.util.TreeSet;

public class JPushInterface {
    private static boolean debugMode;
    private static boolean initialized;
    private static final Set<String> tags = new TreeSet<>();

    /**
     * The flag is stored and never read in this stub, whereas JPush uses it to turn on its
     * logging.
     */
    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    /**
     * Only the flag is set in this stub, unlike JPush, whose init starts the push service.
     */
    public static void init(Context context) {
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    /** Replaces the device's tag set; no server is told. */
    public static synchronized void setTags(Context context, int sequence, Set<String> newTags) {
        tags.clear();
        if (newTags != null) tags.addAll(newTags);
    }

    /** Checks the tag locally; no result is delivered since no push receiver runs. */
    public static synchronized boolean checkTagBindState(Context context, int sequence, String tag) {
        return tags.contains(tag);
    }

    public static synchronized Set<String> getTags() {
        return Collections.unmodifiableSet(new TreeSet<>(tags));
    }
}
