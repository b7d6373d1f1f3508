/*
 * Builds and caches one OkHttp client and one Retrofit service for HTTP calls, and keeps a cookie
 * store used by that client. getService and setBaseUrl both go through getRetrofitBuilder, which
 * wraps the client from getHttpClient, so every service shares the same connection pool, pins and
 * cookies. The cookie jar stores and sends cookies only for hosts that appear in
 * ApiConfig.getWebSocketUrl(). After each save or load it rechecks the Ht-derive cookie and posts
 * an event when ContractCache.dataLoaded changes. The base URL is a static field that falls back
 * to ApiConfig.getHttpMain() whenever it is empty.
 */
package cn.com.eldaria.hotbit.common.link.image;

import android.text.TextUtils;

import cn.com.eldaria.hotbit.android.bean.contractevent.CMessage2Event;
import cn.com.eldaria.hotbit.android.network.http.response.HttpCommonHeaderInterceptor;
import cn.com.eldaria.hotbit.android.network.http.response.RequestInterceptor;
import cn.com.eldaria.hotbit.asset.summary.ContractCache;
import cn.com.eldaria.hotbit.net.http.api.converter.JsonConverterFactory;
import cn.com.eldaria.hotbit.util.AppPrefs;
import cn.com.eldaria.hotbit.util2.LogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.CertificatePinner;
import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.Dispatcher;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.Retrofit;

public class ApiClient {

    /**
     * Keyed by cookie name alone, so a later cookie with the same name replaces the earlier one
     * whatever its domain or path; nothing here ever removes an entry.
     */
    private final Map<String, Cookie> cookieStore = new ConcurrentHashMap<>();

    private HotbitApi service;
    /**
     * Static, so a URL set through any instance is shared; an empty string makes getBaseUrl fill
     * it from ApiConfig.getHttpMain().
     */
    public static String baseUrl = "";

    private OkHttpClient httpClient;
    private Retrofit.Builder retrofitBuilder;

    private OkHttpClient buildHttpClient() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // At level NONE the logging interceptor writes nothing; raise the level here to see
        // request and response logs.
        interceptor.setLevel(HttpLoggingInterceptor.Level.NONE);

        Dispatcher dispatcher = new Dispatcher();
        // Up to 20 calls run at once in total and per host; further async calls wait in the
        // dispatcher queue.
        dispatcher.setMaxRequests(20);
        dispatcher.setMaxRequestsPerHost(20);
        // A connection to a host matching one of these wildcard patterns must present a
        // certificate chain whose public-key SHA-256 equals one of that pattern's three pins, or
        // the handshake fails; hosts matching no pattern are not pinned. In OkHttp a "*." pattern
        // covers exactly one extra label, not the bare domain.
        CertificatePinner certificatePinner = new CertificatePinner.Builder()
                .add("*.hotbit.io", "sha256/eJGTGhjeGNQIkZn/LUR0wI4F3HKGrn1wJ1ARhBj3mjc=")
                .add("*.hotbit.io", "sha256/8Rw90Ej3Ttt8RRkrg+WYDS9n7IS03bk5bjP/UXPtaY8=")
                .add("*.hotbit.io", "sha256/Ko8tivDrEjiY90yGasP6ZpBU4jwXvHqVvQI0GS3GNdA=")
                .add("*.hotbitapp.com", "sha256/b4XThxmSRcXbeKsHkcNnvWNMo9mpJp5/tp1zHpSCZdk=")
                .add("*.hotbitapp.com", "sha256/8Rw90Ej3Ttt8RRkrg+WYDS9n7IS03bk5bjP/UXPtaY8=")
                .add("*.hotbitapp.com", "sha256/Ko8tivDrEjiY90yGasP6ZpBU4jwXvHqVvQI0GS3GNdA=")
                .add("*.hotbitcn.com", "sha256/8Rw90Ej3Ttt8RRkrg+WYDS9n7IS03bk5bjP/UXPtaY8=")
                .add("*.hotbitcn.com", "sha256/Ko8tivDrEjiY90yGasP6ZpBU4jwXvHqVvQI0GS3GNdA=")
                .add("*.hotbitcn.com", "sha256/AjyOzyIezIiAhpGNwkr6HFt+K3bhtJf95V7lx2azhIM=")
                .add("*.hotbit.mobi", "sha256/w86Prse6on3myYbiuKzlmshQ9d2S831ZbAKu6rMV2gw=")
                .add("*.hotbit.mobi", "sha256/8Rw90Ej3Ttt8RRkrg+WYDS9n7IS03bk5bjP/UXPtaY8=")
                .add("*.hotbit.mobi", "sha256/Ko8tivDrEjiY90yGasP6ZpBU4jwXvHqVvQI0GS3GNdA=")
                .add("*.hotbit.pro", "sha256/Ko8tivDrEjiY90yGasP6ZpBU4jwXvHqVvQI0GS3GNdA=")
                .add("*.hotbit.pro", "sha256/8Rw90Ej3Ttt8RRkrg+WYDS9n7IS03bk5bjP/UXPtaY8=")
                .add("*.hotbit.pro", "sha256/N/moxHObFhfPApB/okbW45no5i+4wmmDyn2arfBPv3Y=")
                .build();
        // Application interceptors run in the order added: logging, then RequestInterceptor, then
        // HttpCommonHeaderInterceptor.
        return new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .dispatcher(dispatcher)
                .certificatePinner(certificatePinner)
                .addInterceptor(interceptor)
                .addInterceptor(new RequestInterceptor())
                .addInterceptor(new HttpCommonHeaderInterceptor())
                .cookieJar(new CookieJar() {
                    @Override
                    public void saveFromResponse(@NotNull HttpUrl httpUrl, @NotNull List<Cookie> list) {
                        LogUtils.log("cookie=响应==" + list.size());
                        // A substring test against the whole WebSocket URL string rather than an
                        // exact host match; responses from any other host leave the store
                        // untouched.
                        if (ApiConfig.getWebSocketUrl().contains(httpUrl.host())) {
                            for (Cookie c : list) {
                                if ("hotbit".equals(c.name())) {
                                    // The token goes to preferences instead of the map, and the
                                    // continue keeps it out of cookieStore; loadForRequest adds a
                                    // token cookie back from preferences.
                                    AppPrefs.getSharedInstance().setHotbitToken(c.value());
                                    continue;
                                }
                                // The server's lang cookie is dropped because each request builds
                                // its own from AppPrefs.getLanguage().
                                if ("lang".equals(c.name())) {
                                    continue;
                                }
                                if ("x-auth-token".equals(c.name())) {
                                    // Copied into ContractCache.lastError and then, by falling
                                    // through, also stored in the map.
                                    ContractCache.lastError = c.value();
                                }
                                cookieStore.put(c.name(), c);
                            }
                            // Runs after the whole batch is stored, so the Ht-derive check sees
                            // the newest value.
                            updateDeriveState();
                        }
                    }

                    @NotNull
                    @Override
                    public List<Cookie> loadForRequest(@NotNull HttpUrl httpUrl) {
                        if (ApiConfig.getWebSocketUrl().contains(httpUrl.host())) {
                            // A fresh list, so adding the lang and token cookies below leaves
                            // cookieStore unchanged.
                            List<Cookie> list = new ArrayList<>(cookieStore.values());
                            list.add(Cookie.parse(httpUrl, "lang=" + AppPrefs.getLanguage()));
                            // Read from preferences on every request; an empty value means no
                            // token cookie is sent.
                            String hotbit = AppPrefs.getSharedInstance().getString2("hotbit", "");
                            if (!TextUtils.isEmpty(hotbit)) {
                                list.add(Cookie.parse(httpUrl, "hotbit=" + hotbit));
                            }
                            LogUtils.log("cookie=请求==" + list.size());
                            updateDeriveState();
                            return list;
                        } else {
                            // Hosts outside the WebSocket URL get no cookies at all.
                            return new ArrayList<>(0);
                        }
                    }
                })
                .build();
    }

    /**
     * Created once and reused; getService and setBaseUrl each call baseUrl on this same builder
     * before build(), so the URL set last is the one a newly built Retrofit uses.
     */
    private Retrofit.Builder getRetrofitBuilder() {
        if (retrofitBuilder == null) {
            retrofitBuilder = new Retrofit.Builder()
                    .client(getHttpClient())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(JsonConverterFactory.createDefault());
        }
        return retrofitBuilder;
    }

    /**
     * The holder class loads on the first call, so the JVM creates the instance lazily and exactly
     * once.
     */
    public static ApiClient getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * Does nothing until an Ht-derive cookie has been stored. The value "yes" sets dataLoaded true
     * and any other value sets it false. CMessage2Event(1001) is posted only when the flag flips,
     * so two responses in a row carrying "yes" post once.
     */
    private void updateDeriveState() {
        Cookie cookie = cookieStore.get("Ht-derive");
        if (cookie != null) {
            if ("yes".equals(cookie.value())) {
                if (!ContractCache.dataLoaded) {
                    ContractCache.dataLoaded = true;
                    EventBus.getDefault().post(new CMessage2Event(1001));
                }
            } else {
                if (ContractCache.dataLoaded) {
                    ContractCache.dataLoaded = false;
                    EventBus.getDefault().post(new CMessage2Event(1001));
                }
            }
        }
    }

    private ApiClient() {

    }

    /**
     * Built lazily from getBaseUrl(); later calls return the cached service until setBaseUrl
     * replaces it.
     */
    public HotbitApi getService() {
        if (service == null) {
            service = getRetrofitBuilder().baseUrl(getBaseUrl()).build().create(HotbitApi.class);
        }
        return service;
    }

    /**
     * Unlike resetBaseUrl, rebuilds the service at once, so later getService calls use the new
     * URL.
     */
    public void setBaseUrl(String baseUrl) {
        ApiClient.baseUrl = baseUrl;
        LogUtils.logWithTag("hotbit_ip", "changeApiBaseUrl=" + baseUrl);
        service = getRetrofitBuilder().baseUrl(baseUrl).build().create(HotbitApi.class);
    }

    /**
     * Clears only the string; the cached service keeps its old URL until setBaseUrl runs, and the
     * next getBaseUrl returns ApiConfig.getHttpMain().
     */
    public void resetBaseUrl() {
        ApiClient.baseUrl = "";
    }

    public String getBaseUrl() {
        if (TextUtils.isEmpty(baseUrl)) {
            baseUrl = ApiConfig.getHttpMain();
        }
        LogUtils.logWithTag("hotbit_ip", "getBaseUrl=" + baseUrl);
        return baseUrl;
    }


    /**
     * Built on first use and shared by every Retrofit service this class creates.
     */
    public OkHttpClient getHttpClient() {
        if (httpClient == null) {
            httpClient = buildHttpClient();
        }
        return httpClient;
    }

    private static class SingletonHolder {
        private static final ApiClient instance = new ApiClient();
    }
}
