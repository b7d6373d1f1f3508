// Stand-in for TalkingData (analytics SDK): nothing is sent; events and page visits are only counted.
package com.tendcloud.tenddata;

import android.content.Context;

import java.util.Map;

public class TCAgent {
    public static boolean LOG_ON;
    private static String appId;
    private static String channel;
    private static int eventCount;
    private static int openPages;

    public static void init(Context context, String appId, String channel) {
        TCAgent.appId = appId;
        TCAgent.channel = channel;
    }

    public static synchronized void onEvent(Context context, String eventId) {
        eventCount++;
    }

    public static void onEvent(Context context, String eventId, String eventLabel) {
        onEvent(context, eventId);
    }

    public static void onEvent(Context context, String eventId, String eventLabel, Map<String, Object> extra) {
        onEvent(context, eventId);
    }

    public static synchronized void onPageStart(Context context, String pageName) {
        openPages++;
    }

    public static synchronized void onPageEnd(Context context, String pageName) {
        if (openPages > 0) openPages--;
    }

    public static synchronized int getEventCount() {
        return eventCount;
    }
}
