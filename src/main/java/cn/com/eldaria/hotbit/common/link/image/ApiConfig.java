/*
 * Holds the app's endpoint strings in static fields. Each field is read through a getter that
 * falls back to the matching ApiUrls default whenever the field is null or empty, and then keeps
 * that default. Setters replace a field outright, and clear blanks most fields so the next getter
 * call reloads the default. Request URLs are built by plain concatenation of a base from
 * getHttpResource or getHttpMain with a path from ApiUrls, so any slashes must already be inside
 * those parts.
 */
package cn.com.eldaria.hotbit.common.link.image;

import android.text.TextUtils;

import java.util.Arrays;
import java.util.List;

public class ApiConfig {

    /**
     * Each field stays null until its getter or setter first runs. The getters treat an empty
     * string the same as null.
     */
    private static String httpMain;
    private static String wsMain;
    private static String wsContract;
    private static String wsEtfSocket;
    private static String websiteDownloadApp;
    private static String websiteHotbit;
    private static String httpHelper;
    private static String httpResource;
    private static String referer;
    private static List<String> h5Support;
    private static String logUrl;

    public static String getHotbitUrl(){
        return ApiUrls.hotbitUrl;
    }

    /**
     * Sets fields to "" rather than null, which the getters treat as unset. h5Support and logUrl
     * are not touched here, so values set for them survive a clear.
     */
    public static void clear() {
        httpMain = "";
        wsMain = "";
        wsContract = "";
        wsEtfSocket = "";
        websiteHotbit = "";
        websiteDownloadApp = "";
        httpHelper = "";
        httpResource = "";
        referer = "";
    }


    public static String getAccountUrl() {
        return getHttpResource() + ApiUrls.accountPath;
    }

    public static String getOrdersUrl() {
        return getHttpResource() + ApiUrls.ordersPath;
    }

    public static String getMarketUrl() {
        return getHttpResource() + ApiUrls.marketPath;
    }

    public static String getKlineUrl() {
        return getHttpResource() + ApiUrls.klinePath;
    }

    public static String getTradeUrl() {
        return getHttpResource() + ApiUrls.tradePath;
    }


    public static String getWsContract() {
        if (TextUtils.isEmpty(wsContract)) {
            wsContract = ApiUrls.wsContract;
        }
        return wsContract;
    }

    /**
     * Joins three parts with nothing between them. The first part was built from ApiUrls.httpMain
     * at class load, so an override through setHttpMain changes only the middle part.
     */
    public static String getWebSocketUrl() {
        return ApiUrls.httpResourceBase + getHttpMain() + ApiClient.baseUrl;
    }

    /**
     * When nothing is set, it splits ApiUrls.h5Support on commas into a new fixed-size list on
     * every call and does not store it, so "a,b" yields [a, b]. Adding to that list throws
     * UnsupportedOperationException.
     */
    public static List<String> getH5Support() {
        if (h5Support == null || h5Support.isEmpty()) {
            return Arrays.asList(ApiUrls.h5Support.split(","));
        }
        return h5Support;
    }


    public static String getHttpHelper() {
        if (TextUtils.isEmpty(httpHelper)) {
            httpHelper = ApiUrls.httpHelper;
        }
        return httpHelper;
    }

    public static String getHttpMain() {
        if (TextUtils.isEmpty(httpMain)) {
            httpMain = ApiUrls.httpMain;
        }
        return httpMain;
    }

    public static String getLogUrl() {
        if (logUrl == null || logUrl.isEmpty()) {
            logUrl = ApiUrls.logUrl;
        }
        return logUrl;
    }

    public static String getHttpResource() {
        if (TextUtils.isEmpty(httpResource)) {
            httpResource = ApiUrls.httpResource;
        }
        return httpResource;
    }

    /**
     * Falls back to ApiUrls.httpMain rather than getHttpMain(), so a value passed to setHttpMain
     * does not change the referer.
     */
    public static String getReferer() {
        if (TextUtils.isEmpty(referer)) {
            referer = ApiUrls.httpMain;
        }
        return referer;
    }

    public static String getWssMainUrl() {
        return getHttpMain().replaceFirst("https:", "wss:") + "ws";
    }

    public static String getWebsiteHotbit() {
        if (TextUtils.isEmpty(websiteHotbit)) {
            websiteHotbit = ApiUrls.websiteHotbit;
        }
        return websiteHotbit;
    }

    public static String getWebsiteDownloadApp() {
        if (TextUtils.isEmpty(websiteDownloadApp)) {
            websiteDownloadApp = ApiUrls.websiteDownloadApp;
        }
        return websiteDownloadApp;
    }

    public static String getWsEtfSocket() {
        if (TextUtils.isEmpty(wsEtfSocket)) {
            wsEtfSocket = ApiUrls.wsEtfSocket;
        }
        return wsEtfSocket;
    }

    public static void setHttpMain(String httpMain) {
        ApiConfig.httpMain = httpMain;
    }

    /**
     * Returns the argument unchanged, null included.
     */
    public static String resolveImageUrl(String imgUrl) {

        return imgUrl;
    }

    public static String getWsMain() {
        if (TextUtils.isEmpty(wsMain)) {
            wsMain = ApiUrls.wsMain;
        }
        return wsMain;
    }

    public static void setH5Support(List<String> h5Support) {
        ApiConfig.h5Support = h5Support;
    }

    public static void setHttpHelper(String httpHelper) {
        ApiConfig.httpHelper = httpHelper;
    }

    public static void setLogUrl(String logUrl) {
        ApiConfig.logUrl = logUrl;
    }


    public static void setHttpResource(String httpResource) {
        ApiConfig.httpResource = httpResource;
    }

    public static void setReferer(String referer) {
        ApiConfig.referer = referer;
    }

    public static void setWebsiteHotbit(String websiteHotbit) {
        ApiConfig.websiteHotbit = websiteHotbit;
    }

    public static void setWebsiteDownloadApp(String websiteDownloadApp) {
        ApiConfig.websiteDownloadApp = websiteDownloadApp;
    }


    public static void setWsContract(String wsContract) {
        ApiConfig.wsContract = wsContract;
    }

    public static void setWsEtfSocket(String wsEtfSocket) {
        ApiConfig.wsEtfSocket = wsEtfSocket;
    }


    public static void setWsMain(String wsMain) {
        ApiConfig.wsMain = wsMain;
    }




}
