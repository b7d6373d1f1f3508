/*
 * Wraps OkHttp for the app. Asynchronous GET, form and multipart calls pass their bodies to a
 * DataListener on the main thread through one shared Handler, while blocking calls fetch version
 * info, report API logs and read raw text. A download writes the body to disk as a wrapped source
 * reports percent progress. The config methods fetch VCoin, VCoinChain, VCoinDW and ETF lists on
 * the RxJava io scheduler or OkHttp's thread, replace the stored rows in one SQLite transaction
 * each, then copy the remote version number into local version prefs and rebuild market caches.
 * Two clients are in play: ApiRegistry.httpClient and the lazily built local one.
 */
package cn.com.eldaria.hotbit.util2;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import cn.com.eldaria.hotbit.MyApp;
import cn.com.eldaria.hotbit.android.bean.HttpVersionBean;
import cn.com.eldaria.hotbit.android.bean.VersionBean;
import cn.com.eldaria.hotbit.android.bean.event.UserStateEvent;
import cn.com.eldaria.hotbit.android.bean.config.ETFMarket;
import cn.com.eldaria.hotbit.android.bean.config.VCoin;
import cn.com.eldaria.hotbit.android.bean.config.VCoinChain;
import cn.com.eldaria.hotbit.android.bean.config.VCoinConfig;
import cn.com.eldaria.hotbit.android.bean.config.VCoinDW;
import cn.com.eldaria.hotbit.contract.api.ApiRegistry;
import cn.com.eldaria.hotbit.common.link.image.ApiClient;
import cn.com.eldaria.hotbit.common.link.image.ApiConfig;

import cn.com.eldaria.hotbit.asset.summary.MarketCoinCache;
import cn.com.eldaria.hotbit.asset.summary.MarketUtils;
import cn.com.eldaria.hotbit.util.AppPrefs;
import cn.com.eldaria.hotbit.util.IntentFactory;
import cn.com.eldaria.hotbit.db.DbHelper;
import cn.com.eldaria.hotbit.model.CodeEntity;
import cn.com.eldaria.hotbit.model.MessageEvent;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

import org.greenrobot.eventbus.EventBus;

/**
 * All members are static. The handler, httpClient and ipMode fields are filled on first use and
 * are not reset anywhere in this class.
 */
public class OkHttpUtil {
    /**
     * Created on the first delivery in notifyFailure or notifySuccess, then reused for every later
     * callback.
     */
    private static Handler handler;

    /**
     * Receives an integer percentage computed from the bytes read so far and the content length.
     * It is called on whatever thread reads the body.
     */
    public interface ProgressListener {
        void onProgress(int progress);
    }

    /**
     * The url argument is the uri the caller passed, relative or absolute. Calls through
     * notifySuccess and notifyFailure arrive on the main thread, but downloadFile calls both
     * methods directly on OkHttp's callback thread.
     */
    public interface DataListener {
        void onSuccess(String url, String response);

        void onError(String url, String response);
    }



    /**
     * Connects OkHttp's Callback to a DataListener and keeps the uri given at construction, so the
     * listener can tell responses apart.
     */
    public static class DataCallback implements Callback {
        private String url;
        private DataListener dataListener;

        public DataCallback(String url, DataListener dataListener) {
            this.url = url;
            this.dataListener = dataListener;
        }

        @Override
        public void onFailure(Call call, IOException e) {
            // Transport errors such as no connection, a timeout or a cancelled call arrive here,
            // and the IOException message becomes the onError text.
            notifyFailure(dataListener, url, e);
        }

        @Override
        public void onResponse(Call call, Response response) throws IOException {
            // The body is read on the OkHttp worker thread and passed on without checking the
            // status code, so non-2xx bodies also go through notifySuccess.
            notifySuccess(dataListener, url, response.body().string());
        }
    }

    /**
     * Sends every file as a part named images, with the file's own name and an image/jpg type,
     * plus a country field, all in one multipart POST. The listener sees the path
     * account/kyc/verify as its url, not the full URL.
     */
    public static void uploadKycImages(String country, List<File> list, final DataListener listener) {
        // The base comes from ApiConfig.getHttpMain, not from the ApiClient base URL that the
        // other methods use.
        String url = ApiConfig.getHttpMain() + "account/kyc/verify";
        final MediaType MEDIA_TYPE = MediaType.parse("image/jpg");
        MultipartBody.Builder multipartBuilder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        // An empty list still sends the request, with only the country part.
        for (File file : list) {

            multipartBuilder.addFormDataPart("images",
                    file.getName(),
                    RequestBody.create(MEDIA_TYPE, file));
        }
        multipartBuilder.addFormDataPart("country", country);
        Request request = new Request.Builder()
                .url(url)
                .post(multipartBuilder.build())
                .build();
        ApiRegistry.httpClient.newCall(request).enqueue(new DataCallback("account/kyc/verify", listener));
    }

    /**
     * Unlike get2, this takes a raw OkHttp Callback, so the caller gets the Response on OkHttp's
     * worker thread and must read or close the body itself.
     */
    public static void enqueueGet(String uri, Callback callback) {
        // A uri starting with "http" is used as it is. Any other uri is appended to the client's
        // base URL.
        uri = uri.startsWith("http") ? uri : ApiClient.getInstance().getBaseUrl() + uri;
        Request request = new Request.Builder()
                .url(uri)
                .build();
        ApiRegistry.httpClient.newCall(request).enqueue(callback);
    }

    public static void postForm(String uri, Map<String, String> params, final DataListener listener) {
        // The listener receives the original uri, not the resolved absolute URL.
        String requestUri = uri.startsWith("http") ? uri : ApiClient.getInstance().getBaseUrl() + uri;
        // FormBody sends application/x-www-form-urlencoded fields in the map's iteration order. A
        // null map throws at keySet.
        FormBody.Builder builder = new FormBody.Builder();
        for (String key : params.keySet()) {
            // Null or empty values are sent as empty strings, so every key in the map is present
            // in the form.
            if (TextUtils.isEmpty(params.get(key))) {
                builder.add(key, "");
            } else {
                builder.add(key, params.get(key));
            }
        }
        RequestBody body = builder.build();
        Request request = new Request.Builder()
                .url(requestUri)
                .post(body)
                .build();
        ApiRegistry.httpClient.newCall(request).enqueue(new DataCallback(uri, listener));
    }

    /**
     * Resolves the uri by the same rule as enqueueGet. The body then goes through DataCallback, so
     * it is read as a string and handed to the listener on the main thread.
     */
    public static void get2(String uri, final DataListener listener) {
        String requestUri = uri.startsWith("http") ? uri : ApiClient.getInstance().getBaseUrl() + uri;
        Request request = new Request.Builder()
                .url(requestUri)
                .build();
        ApiRegistry.httpClient.newCall(request).enqueue(new DataCallback(uri, listener));
    }

    /**
     * Same as postForm. The listener receives the uri as passed.
     */
    public static void postAsync(String uri, Map<String, String> params, final DataListener listener) {
        postForm(uri, params, listener);
    }

    /**
     * Same as get2.
     */
    public static void getAsync(String uri, final DataListener listener) {
        get2(uri, listener);
    }

    /**
     * Overwrites the file at filePath. If the parent folder is missing, FileOutputStream throws,
     * the inner catch runs and onError is reported.
     */
    public static void downloadFile(final String url, final String filePath, final ProgressListener progressListener, final DataListener listener) {
        Request request = new Request.Builder().url(url).build();
        try {
            // A separate client is built for each download so the progress interceptor applies
            // only to this call. As a network interceptor it sees the raw response body.
            OkHttpClient client = new OkHttpClient.Builder()
                    .addNetworkInterceptor(new ProgressInterceptor(progressListener)).build();
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    notifyFailure(listener, url, e);
                }

                @Override
                public void onResponse(Call call, final Response response) throws IOException {
                    try {
                        // A non-2xx status reports an error and never opens the file, so an
                        // existing file at filePath is left untouched.
                        if (response.isSuccessful()) {
                            InputStream is = response.body().byteStream();
                            OutputStream os = new FileOutputStream(new File(filePath));
                            int len = 0;
                            // For example, a 2500-byte body takes three reads of 1024, 1024 and
                            // 452 bytes, then a fourth read returns -1 and ends the loop.
                            byte[] bytes = new byte[1024];
                            // The body is copied to the file in 1 KB chunks until read returns -1.
                            while ((len = is.read(bytes)) != -1) {
                                os.write(bytes, 0, len);
                            }
                            is.close();
                            os.close();
                            // The listener is null-checked only here. The other paths call it
                            // directly, so callers must pass a non-null listener.
                            if (listener != null) {
                                listener.onSuccess(url, "");
                            }
                        } else {
                            listener.onError(url, "下载失败");
                        }
                    } catch (Exception e) {
                        listener.onError(url, "捕捉到下载报错");
                    }
                }
            });
        } catch (Exception e) {
            // Reached only if building the client or enqueueing throws at once. Network errors
            // come through onFailure instead.
            listener.onError(url, "下载报错");
        }
    }

    /**
     * Logs through android.util.Log, not LogUtils, so failures appear even with debug off. With a
     * null listener the failure is neither logged nor delivered.
     */
    private static void notifyFailure(final DataListener listener, final String url, final IOException e) {
        if (listener != null) {
            Log.e("loge", "onFailure: " + url + "\n" + e.getMessage());
            // A main-looper Handler is created lazily and shared, so listener callbacks always run
            // on the main thread.
            if (handler == null)
                handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // An IOException can carry a null message, so onError may receive null here.
                    listener.onError(url, e.getMessage());
                }
            });
        }
    }

    /**
     * The JSON is parsed on the main thread, inside the posted Runnable, only to read its code.
     * The listener still gets the original string.
     */
    private static void notifySuccess(final DataListener listener, final String url, final String json) {
        // With no listener the response is dropped without being parsed.
        if (listener == null)
            return;
        if (handler == null)
            handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                // An exception thrown by the listener's own onSuccess is also caught below, and it
                // turns into an onError call for the same url.
                try {
                    // An empty body is reported as an error with an empty message.
                    if (!TextUtils.isEmpty(json)) {
                        // A body that is not a JSON object throws here. A whitespace-only body
                        // parses to null and throws at getCode. Either way the catch reports
                        // onError with an empty message.
                        CodeEntity codeEntity = new Gson().fromJson(json, CodeEntity.class);
                        // Code 1206 clears the stored login flag. The response still goes to the
                        // listener first, and only then is UserStateEvent(6) posted, as on the Retrofit path.
                        boolean isEnd = codeEntity.getCode() == 1206;
                        if (isEnd) {
                            // The flag is cleared before the listener runs, so listener code
                            // already sees the logged-out state.
                            AppPrefs.getInstance().putBoolean2("isLogin", false);
                            listener.onSuccess(url, json);
                            // Posted on the main thread after the listener returns.
                            EventBus.getDefault().post(new UserStateEvent(6));
                        } else {
                            listener.onSuccess(url, json);
                        }
                    } else {
                        listener.onError(url, "");
                    }
                } catch (Exception e) {
                    // Only the last 40 characters of the body are logged. For example, a
                    // 100-character body logs characters 60 to 99, and a body shorter than 40
                    // characters is logged whole.
                    Log.e("loge", json.substring(json.length() - Math.min(40, json.length())) + "\nE: " + e.getMessage());
                    listener.onError(url, "");
                }
            }
        });
    }

    public static void getAsyncRaw(String uri, DataListener listener) {
        get2(uri, listener);
    }

    /**
     * Separate from ApiRegistry.httpClient. It serves fetchVersion, reportApiLog, the config syncs
     * and the ETF fetch.
     */
    private static OkHttpClient httpClient;

    /**
     * A shared client is built lazily with 20-second connect, read and write timeouts. Its logging
     * interceptor is set to NONE, so nothing is logged.
     */
    public static OkHttpClient getHttpClient() {
        if (httpClient == null) {
            HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
            interceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
            httpClient = new OkHttpClient.Builder()
                    .connectTimeout(20, TimeUnit.SECONDS)
                    .readTimeout(20, TimeUnit.SECONDS)
                    .writeTimeout(20, TimeUnit.SECONDS)
                    .addInterceptor(interceptor)
                    .build();
        }
        return httpClient;
    }

    /**
     * This is a blocking call, so it must run off the main thread. It returns null for a non-2xx
     * status, a response without success, an I/O failure or any other exception.
     */
    public static VersionBean fetchVersion(String version) {
        String url = ApiConfig.getHttpMain() + "api/v1/version";
        // Values are joined without URL encoding. For example, version 2.0 gives
        // ?hotbit-v=2.0&hotbit-pf=Android&hotbit-uuid= followed by the device UUID, so version
        // must already be safe to place in a URL.
        String pf = "?hotbit-v=" + version + "&hotbit-pf=Android&hotbit-uuid=" + IntentFactory.getDeviceUuid();
        url = url + pf;
        // removeHeader drops any User-Agent set earlier on this builder, so only the IntentFactory
        // value is sent. OkHttp adds its own agent only when none is present.
        Request request = new Request.Builder().url(url)
                .addHeader("HTB-ACCESS-KEY", "YOUR_ACCESS_KEY")
                .addHeader("Referer", ApiConfig.getReferer())
                .addHeader("client", "5")
                .addHeader("HOTBIT_APP", "YOUR_APP_ID")
                .removeHeader("User-Agent")
                .addHeader("User-Agent", IntentFactory.getUserAgent())
                .get().build();
        try {
            // Blocks until the response headers arrive or the 20-second timeouts of the local
            // client run out.
            Response response = getHttpClient().newCall(request).execute();
            if (response.isSuccessful()) {
                LogUtils.log("getVersion;成功");
                String json = response.body().string();
                // An empty body parses to null, so isSuccess then throws, and the generic catch
                // below turns that into null.
                HttpVersionBean versionBean = new Gson().fromJson(json, HttpVersionBean.class);
                // isSuccess is the payload's own flag, checked separately from the HTTP status
                // above.
                if (versionBean.isSuccess()) {
                    return versionBean.getContent();
                } else {
                    return null;
                }
            } else {
                return null;
            }
        } catch (IOException e) {
            // The stack trace prints whatever the LogUtils debug flag is.
            e.printStackTrace();
            LogUtils.log("getVersion;error1=" + e.getMessage());
            return null;
        } catch (Exception e) {
            LogUtils.log("getVersion;error2=" + e.getMessage());
        }
        return null;
    }

    /**
     * -1 marks the value as not yet computed. reportApiLog fills it once and reuses it on later
     * calls.
     */
    public static int ipMode = -1;

    /**
     * This is a blocking call. It returns true only when the log request gets a 2xx response, and
     * false on an I/O error.
     */
    public static boolean reportApiLog(long time, String apiName, String domain, int responseCode) {
        // 0 is sent when no uid is stored.
        int uid = AppPrefs.getInstance().getInt("uid", 0);
        // The mode is computed once and cached: 0 for the global version, 2 otherwise.
        if (ipMode == -1) {
            ipMode = MarketUtils.isGlobalVersion() ? 0 : 2;
        }
        // HttpUrl.parse returns null for a malformed log URL, and the newBuilder call would then
        // throw out of this method. addQueryParameter encodes each value. APIVersion and version
        // are fixed strings in this code.
        HttpUrl.Builder builder = HttpUrl.parse(ApiConfig.getLogUrl()).newBuilder()
                .addQueryParameter("APIVersion", "0.6.0")
                .addQueryParameter("apiname", apiName)
                .addQueryParameter("time", "" + time)
                .addQueryParameter("platform", "Android")
                .addQueryParameter("uid", "" + uid)
                .addQueryParameter("netType", IntentFactory.getNetType(MyApp.getInstance()))
                .addQueryParameter("domain", domain)
                .addQueryParameter("ip", MarketUtils.cachedLabel)
                .addQueryParameter("isYunIP", ipMode + "")
                .addQueryParameter("responseCode", responseCode + "")
                .addQueryParameter("version", "1.4.33");


        Request request = new Request.Builder().url(builder.build())
                .get().build();
        boolean isSuccess = false;
        // A RuntimeException is not caught here and reaches the caller.
        try {
            Response response = getHttpClient().newCall(request).execute();
            isSuccess = response.isSuccessful();
            // Closed right after reading the status, because the body is not used.
            response.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return isSuccess;
    }


    /**
     * Same as getSync.
     */
    public static String fetchSync(String uri) {
        return getSync(uri);
    }

    /**
     * This is a blocking call. It returns the body on a 2xx response, and an empty string on any
     * other status, an I/O error or a non-http scheme.
     */
    public static String getSync(String uri) {
        // A uri such as httpdocs/x passes this check as absolute, then fails the scheme check
        // below and returns an empty string.
        if (!uri.startsWith("http")) {
            uri = ApiClient.getInstance().getBaseUrl() + uri;
        }
        // Only the http and https schemes are requested. Anything else is logged and yields an
        // empty string.
        if (uri.startsWith("http:") || uri.startsWith("https:")) {
            Request request = new Request.Builder()
                    .url(uri)
                    .build();
            try {
                // Uses ApiRegistry.httpClient, not getHttpClient, so that client's own settings
                // apply instead of the 20-second timeouts defined here.
                Response response = ApiRegistry.httpClient.newCall(request).execute();
                if (response.isSuccessful()) {
                    // string() reads the whole body into memory and closes it.
                    return response.body().string();
                }
            } catch (IOException ex) {
                ex.printStackTrace();
            }
            // A non-2xx status also ends here, so the caller cannot tell an empty body from a
            // failure.
            return "";
        } else {
            // Logged with android.util.Log, so it appears even with LogUtils debug off.
            Log.e("exchange", "OkHttpUtil-newRequestGet报错了:" + uri);
            return "";
        }
    }


    /**
     * Registered as a network interceptor in downloadFile, so it runs once for each network
     * response, and each body it sees is wrapped.
     */
    public static class ProgressInterceptor implements Interceptor {

        private ProgressListener progressListener;

        public ProgressInterceptor(ProgressListener progressListener) {
            this.progressListener = progressListener;
        }

        @Override
        public Response intercept(Chain chain) throws IOException {
            // The response is passed on with its body wrapped, so reads made by the download
            // callback report progress.
            Response originalResponse = chain.proceed(chain.request());
            // newBuilder keeps the status and headers and swaps only the body.
            return originalResponse.newBuilder().body(
                    new ProgressResponseBody(originalResponse.body(), progressListener))
                    .build();
        }
    }

    /**
     * Delegates the type and length to the wrapped body and counts the bytes read through it.
     */
    public static class ProgressResponseBody extends ResponseBody {
        //实际的待包装响应体
        private final ResponseBody responseBody;
        //进度回调接口
        private final ProgressListener progressListener;
        //包装完成的BufferedSource
        private BufferedSource bufferedSource;

        /**
         * 构造函数，赋值
         *
         * @param responseBody     待包装的响应体
         * @param progressListener 响应进度回调接口
         */
        public ProgressResponseBody(ResponseBody responseBody, ProgressListener progressListener) {
            this.responseBody = responseBody;
            this.progressListener = progressListener;
        }

        /**
         * 重写调用实际的响应体的contentType
         *
         * @return MediaType
         */
        @Override
        public MediaType contentType() {
            return responseBody.contentType();
        }

        /**
         * 重写调用实际的响应体的contentLength
         *
         * @return 大小
         */
        @Override
        public long contentLength() {
            return responseBody.contentLength();
        }

        /**
         * 重写进行包装source
         *
         * @return BufferedSource
         */
        @Override
        public BufferedSource source() {
            // The source is wrapped only once, so repeated calls to source() share one byte
            // counter instead of restarting progress at zero.
            if (bufferedSource == null) {
                //包装
                bufferedSource = Okio.buffer(source(responseBody.source()));
            }
            return bufferedSource;
        }

        /**
         * 读取，回调进度接口
         *
         * @param source Source
         * @return Source
         */
        private Source source(Source source) {
            // The counters live in this anonymous source, so each wrap starts from zero. Because
            // source() wraps only once, a single counter serves the whole body.
            return new ForwardingSource(source) {
                //当前读取字节数
                long totalBytesRead = 0L;
                //总字节长度，避免多次调用contentLength()方法
                long contentLength = 0L;

                @Override
                public long read(Buffer sink, long byteCount) throws IOException {
                    // The length is cached on the first read. While it is still zero it is queried
                    // again on each read.
                    if (contentLength == 0) {
                        //获得总字节长度
                        contentLength = contentLength();
                    }
                    //读取数据
                    long bytesRead = super.read(sink, byteCount);
                    // The -1 end-of-stream marker is not added, so the running total stays equal
                    // to the bytes actually delivered.
                    totalBytesRead += bytesRead != -1 ? bytesRead : 0;
                    //回调进度接口
                    if (null != progressListener) {
                        //计算进度
                        int progress = (int) (totalBytesRead * 1f / contentLength * 100);
                        // For example, a content length of 2000 with 500 bytes read gives
                        // (int)(0.25 * 100) = 25. The closing read that returns -1 reports the
                        // last value again, which is 100 for a complete body.
                        progressListener.onProgress(progress);
                    }
                    return bytesRead;
                }
            };
        }
    }


    /**
     * Unlike refreshCoinConfig, this emits nothing on a clean save and updates no version prefs or
     * caches. The listener gets the raw JSON on the io thread.
     */
    @SuppressLint("CheckResult")
    public static void fetchRawConfig(final ApiRegistry.ResponseListener<String> listener) {
        // The network call and the database write run on the scheduler given below, not on the
        // caller's thread.
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> e) throws Exception {
                //使用异步来做
                String url = ApiConfig.getOrdersUrl();
                // Only OkHttp's default headers are sent, unlike fetchVersion.
                Request request = new Request.Builder().url(url)
                        .get()
                        .build();
                // An IOException thrown here leaves subscribe, and Observable.create passes it to
                // the error consumer below, which only logs.
                Response response = getHttpClient().newCall(request).execute();
                if (response.isSuccessful()) {
                    String vCoinListJson = response.body().string();
                    // The raw JSON reaches the listener before it is parsed and stored, so the
                    // caller gets the data even if saving later fails.
                    listener.onSuccess(vCoinListJson);
                    LogUtils.log("config,原始方式开始");
                    long startTime = System.currentTimeMillis();
                    Gson gson = new Gson();
                    // A body Gson cannot map, or a null result from an empty body, throws here or
                    // at getVcoin. That error also reaches the logging consumer.
                    VCoinConfig vCoinConfig = gson.fromJson(vCoinListJson, VCoinConfig.class);
                    List<VCoin> vCoinList = vCoinConfig.getVcoin();
                    List<VCoinChain> vCoinChainList = vCoinConfig.getVcoin_chain();
                    List<VCoinDW> vCoinDWList = vCoinConfig.getVcoin_dw();
                    SQLiteDatabase db = DbHelper.getDBInstance().getDb();
                    // With no open database the parsed lists are dropped and nothing is emitted.
                    if (db != null) {
                        db.beginTransaction();
                        try {
                            if (vCoinList != null) {
                                // The local status is switched off before the saves and back on
                                // after them, all inside one transaction, so a failure part way
                                // through rolls back the status changes and the saves together.
                                DbHelper.getDBInstance().localStatusVCoin(false);
                                for (VCoin vCoin : vCoinList) {
                                    DbHelper.getDBInstance().saveVCoin(vCoin);
                                }
                                DbHelper.getDBInstance().localStatusVCoin(true);
                            }
                            if (vCoinChainList != null) {
                                DbHelper.getDBInstance().localStatusVCoinChain(false);
                                for (VCoinChain vCoinChain : vCoinChainList) {
                                    DbHelper.getDBInstance().saveVCoinChain(vCoinChain);
                                }
                                DbHelper.getDBInstance().localStatusVCoinChain(true);
                            }
                            if (vCoinDWList != null) {
                                DbHelper.getDBInstance().localStatusVCoinDW(false);
                                for (VCoinDW vCoinDW : vCoinDWList) {
                                    DbHelper.getDBInstance().saveVCoinDw(vCoinDW);
                                }
                                DbHelper.getDBInstance().localStatusVCoinDW(true);
                            }
                            // The transaction is marked successful only after all three lists have
                            // been written. Without this mark, endTransaction rolls everything
                            // back.
                            db.setTransactionSuccessful();
                        } catch (Exception e1) {
                            LogUtils.log("config,币种信息保存时报错：" + e1.getMessage());
                            // A save failure emits false and returns. The finally block still ends
                            // the transaction and logs the elapsed time.
                            e.onNext(false);
                            return;
                        } finally {
                            db.endTransaction();
                            // The elapsed time is measured from before the Gson parse, so it
                            // covers both parsing and saving.
                            LogUtils.log("config,原始方式:" + (System.currentTimeMillis() - startTime));
                        }
                    }
                }
            }
        })
                .subscribeOn(Schedulers.io())
                .subscribe(b -> {
                }, thr -> LogUtils.log("config,原始方式报错：" + thr.getMessage()));
    }

    private static boolean coinConfigLoading;

    /**
     * Fetches the combined config, replaces the VCoin, VCoinChain and VCoinDW rows in one
     * transaction, then syncs the version prefs and rebuilds caches. Only an error signal triggers
     * the three per-list syncs.
     */
    @SuppressLint("CheckResult")
    public static void refreshCoinConfig() {
        // This guard drops overlapping refreshes. It is a plain boolean set on the caller's thread
        // and cleared in the subscriber.
        if (coinConfigLoading) {
            return;
        }
        // Set before the work is scheduled, so a second call made while the io task is still
        // running returns at once.
        coinConfigLoading = true;
        // Emits true only when the response is 2xx, the database is open and all lists are saved.
        // It emits false otherwise.
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> e) throws Exception {
                //使用异步来做
                String url = ApiConfig.getOrdersUrl();
                Request request = new Request.Builder().url(url)
                        .get()
                        .build();
                // An IOException here goes to the error consumer, which starts the fallback syncs.
                Response response = getHttpClient().newCall(request).execute();
                if (response.isSuccessful()) {
                    LogUtils.log("config,币种信息已经获获取到");
                    String vCoinListJson = response.body().string();
                    Gson gson = new Gson();
                    // A body Gson cannot map, or a null result, throws here or at the getters, and
                    // that also leads to the fallback syncs.
                    VCoinConfig vCoinConfig = gson.fromJson(vCoinListJson, VCoinConfig.class);
                    List<VCoin> vCoinList = vCoinConfig.getVcoin();
                    List<VCoinChain> vCoinChainList = vCoinConfig.getVcoin_chain();
                    List<VCoinDW> vCoinDWList = vCoinConfig.getVcoin_dw();
                    SQLiteDatabase db = DbHelper.getDBInstance().getDb();
                    if (db != null) {
                        db.beginTransaction();
                        // The flag becomes false when a save throws, and the rollback follows
                        // because the transaction is never marked successful.
                        boolean saved = true;
                        try {
                            try {
                                if (vCoinList != null) {
                                    DbHelper.getDBInstance().localStatusVCoin(false);
                                    for (VCoin vCoin : vCoinList) {
                                        DbHelper.getDBInstance().saveVCoin(vCoin);
                                    }
                                    DbHelper.getDBInstance().localStatusVCoin(true);
                                }
                                if (vCoinChainList != null) {
                                    DbHelper.getDBInstance().localStatusVCoinChain(false);
                                    for (VCoinChain vCoinChain : vCoinChainList) {
                                        DbHelper.getDBInstance().saveVCoinChain(vCoinChain);
                                    }
                                    DbHelper.getDBInstance().localStatusVCoinChain(true);
                                }
                                if (vCoinDWList != null) {
                                    DbHelper.getDBInstance().localStatusVCoinDW(false);
                                    for (VCoinDW vCoinDW : vCoinDWList) {
                                        DbHelper.getDBInstance().saveVCoinDw(vCoinDW);
                                    }
                                    DbHelper.getDBInstance().localStatusVCoinDW(true);
                                }
                                // Reached only after all three lists are saved. An exception
                                // earlier in this block skips it, so endTransaction rolls back.
                                db.setTransactionSuccessful();
                            } catch (Exception e1) {
                                LogUtils.log("config,币种信息保存时报错：" + e1.getMessage());
                                saved = false;
                            }
                        } catch (Throwable t) {
                            // This path ends the transaction and emits false before rethrowing, so
                            // the transaction is never left open when something escapes the inner
                            // catch.
                            db.endTransaction();
                            e.onNext(false);
                            // Rethrowing after onNext(false) makes the value consumer run first,
                            // clearing the flag and logging false. The error consumer then runs
                            // the fallback syncs.
                            throw t;
                        }
                        // The transaction is ended before the result is emitted, so subscribers
                        // see the committed or rolled-back state.
                        db.endTransaction();
                        e.onNext(saved);
                    } else {
                        // A closed database and a non-2xx status both emit false, and the consumer
                        // only logs it. No fallback runs, because the fallback is tied to the
                        // error path.
                        e.onNext(false);
                    }
                } else {
                    e.onNext(false);
                }
            }
        })
                .subscribeOn(Schedulers.io())
                .subscribe(b -> {
                    // No observeOn is set, so both consumers run on the io thread, and the event
                    // posts and cache rebuilds below also happen off the main thread.
                    coinConfigLoading = false;
                    LogUtils.log("config,币种信息保存:" + b);
                    // Only a true result touches prefs and caches. False just clears the flag and
                    // logs.
                    if (b) {
                        SharedPreferences sp = AppPrefs.getVersionPrefs();
                        SharedPreferences.Editor editor = sp.edit();
                        // The remote config version is copied into all three local version keys,
                        // because one response has just refreshed coins, chains and
                        // deposit/withdraw records together. When no remote version is stored,
                        // 2018 is used as the fallback.
                        long remoteVersion = sp.getLong("versionConfigCoin", 2018);
                        editor.putLong("versionLocalCoin", remoteVersion);
                        editor.putLong("versionChainCoin", remoteVersion);
                        editor.putLong("versionWithdrawCoin", remoteVersion);
                        // apply makes the new values readable in memory at once and writes them to
                        // disk in the background.
                        editor.apply();

                        EventBus.getDefault().post(new MessageEvent(29));
                        MarketUtils.getOvercomeCoins2(true);
                        MarketCoinCache.getTag1Symbols(true);
                        MarketCoinCache.getWeekSymbols(true);
                        MarketCoinCache.getNewCoins(true);
                    }
                }, thr -> {
                    coinConfigLoading = false;
                    LogUtils.log("config,币种信息保存失败：" + thr.getMessage());
                    // If the combined request fails, each of the three lists is fetched from its
                    // own endpoint instead.
                    syncVCoinDw(null);
                    syncVCoinList(null);
                    syncVCoinChains(null);
                });
    }


    @SuppressLint("CheckResult")
    public static void syncVCoinList(ApiRegistry.ResponseListener<Boolean> listener) {
        // Fetches the coin list alone and replaces the stored coins in one transaction.
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> e) throws Exception {
                //使用异步来做
                String url = ApiConfig.getMarketUrl();
                Request request = new Request.Builder().url(url)
                        .get()
                        .build();
                Response response = getHttpClient().newCall(request).execute();
                // A non-2xx status emits false, which the consumer handles like a failed save: no
                // version change, and the listener gets false.
                if (response.isSuccessful()) {
                    String vCoinListJson = response.body().string();
                    Gson gson = new Gson();
                    Type type = new TypeToken<List<VCoin>>() {
                    }.getType();
                    // The body must be a JSON array. An object or malformed text throws into the
                    // error consumer, and an empty body parses to null, which emits false.
                    List<VCoin> vCoinList = gson.fromJson(vCoinListJson, type);
                    // A null parse result or a closed database emits false without touching
                    // storage.
                    if (vCoinList != null) {
                        SQLiteDatabase db = DbHelper.getDBInstance().getDb();
                        if (db != null) {
                            db.beginTransaction();
                            boolean saved = true;
                            try {
                                DbHelper.getDBInstance().localStatusVCoin(false);
                                for (VCoin vCoin : vCoinList) {
                                    DbHelper.getDBInstance().saveVCoin(vCoin);
                                }
                                DbHelper.getDBInstance().localStatusVCoin(true);
                                db.setTransactionSuccessful();
                            } catch (Exception e1) {
                                // The cause is dropped here without being logged.
                                saved = false;
                            } finally {
                                db.endTransaction();
                            }
                            // Emitted after endTransaction, so true means the rows are already
                            // committed.
                            e.onNext(saved);
                            return;
                        }
                        // Reached only when the database is not open.
                        e.onNext(false);
                    } else {
                        e.onNext(false);
                    }
                } else {
                    e.onNext(false);
                }
            }
        })
                .subscribeOn(Schedulers.io())
                .subscribe(b -> {
                    // On success only the local coin version is brought up to the remote one, and
                    // the coin caches are rebuilt.
                    if (b) {
                        SharedPreferences sp = AppPrefs.getVersionPrefs();
                        // Uses the same key and the same 2018 fallback as refreshCoinConfig.
                        long v = sp.getLong("versionConfigCoin", 2018);
                        sp.edit().putLong("versionLocalCoin", v).apply();
                        EventBus.getDefault().post(new MessageEvent(29));
                        MarketUtils.getOvercomeCoins2(true);
                        MarketCoinCache.getTag1Symbols(true);
                        MarketCoinCache.getWeekSymbols(true);
                        MarketCoinCache.getNewCoins(true);
                    }
                    // The listener always receives a Boolean: the save result on completion, or
                    // false on error.
                    if (listener != null) {
                        // Runs on the io thread, since no observeOn is set, so a listener that
                        // touches views must switch threads itself.
                        listener.onSuccess(b);
                    }
                }, thr -> {
                    // Errors are reported as false through onSuccess. No separate error callback
                    // exists.
                    if (listener != null) {
                        listener.onSuccess(false);
                    }
                    // Logged only after the listener has been told.
                    LogUtils.log("config,币种信息保存失败：" + thr.getMessage());
                });
    }

    /**
     * Follows the same flow as syncVCoinList for VCoinChain records from ApiConfig.getTradeUrl. On
     * error the listener gets false and nothing is logged.
     */
    @SuppressLint("CheckResult")
    public static void syncVCoinChains(ApiRegistry.ResponseListener<Boolean> listener) {
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> e) throws Exception {
                //使用异步来做
                String url = ApiConfig.getTradeUrl();
                Request request = new Request.Builder().url(url)
                        .get()
                        .build();
                Response response = getHttpClient().newCall(request).execute();
                if (response.isSuccessful()) {
                    String vCoinListJson = response.body().string();
                    Gson gson = new Gson();
                    Type type = new TypeToken<List<VCoinChain>>() {
                    }.getType();
                    List<VCoinChain> vCoinList = gson.fromJson(vCoinListJson, type);
                    if (vCoinList != null) {
                        SQLiteDatabase db = DbHelper.getDBInstance().getDb();
                        if (db != null) {
                            db.beginTransaction();
                            boolean saved = true;
                            try {
                                DbHelper.getDBInstance().localStatusVCoinChain(false);
                                for (VCoinChain vCoin : vCoinList) {
                                    DbHelper.getDBInstance().saveVCoinChain(vCoin);
                                }
                                DbHelper.getDBInstance().localStatusVCoinChain(true);
                                db.setTransactionSuccessful();
                            } catch (Exception e1) {
                                // The cause is dropped here, and the rollback follows because the
                                // transaction was never marked successful.
                                saved = false;
                            } finally {
                                db.endTransaction();
                            }
                            e.onNext(saved);
                            return;
                        }
                        e.onNext(false);
                    } else {
                        e.onNext(false);
                    }
                } else {
                    e.onNext(false);
                }
            }
        })
                .subscribeOn(Schedulers.io())
                .subscribe(b -> {
                    // Only the chain version is updated here, and no event is posted.
                    if (b) {
                        SharedPreferences sp = AppPrefs.getVersionPrefs();
                        long v = sp.getLong("versionConfigCoin", 2018);
                        sp.edit().putLong("versionChainCoin", v).apply();

                    }
                    if (listener != null) {
                        listener.onSuccess(b);
                    }
                }, thr -> {
                    if (listener != null) {
                        listener.onSuccess(false);
                    }
                });
    }

    /**
     * Follows the same flow for VCoinDW records from ApiConfig.getKlineUrl. Unlike the chain sync,
     * its error consumer also logs the message.
     */
    @SuppressLint("CheckResult")
    public static void syncVCoinDw(ApiRegistry.ResponseListener<Boolean> listener) {
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> e) throws Exception {
                //使用异步来做
                String url = ApiConfig.getKlineUrl();
                Request request = new Request.Builder().url(url)
                        .get()
                        .build();
                Response response = getHttpClient().newCall(request).execute();
                if (response.isSuccessful()) {
                    String vCoinListJson = response.body().string();
                    Gson gson = new Gson();
                    Type type = new TypeToken<List<VCoinDW>>() {
                    }.getType();
                    List<VCoinDW> vCoinList = gson.fromJson(vCoinListJson, type);
                    if (vCoinList != null) {
                        SQLiteDatabase db = DbHelper.getDBInstance().getDb();
                        if (db != null) {
                            db.beginTransaction();
                            boolean saved = true;
                            try {
                                DbHelper.getDBInstance().localStatusVCoinDW(false);
                                for (VCoinDW vCoin : vCoinList) {
                                    DbHelper.getDBInstance().saveVCoinDw(vCoin);
                                }
                                DbHelper.getDBInstance().localStatusVCoinDW(true);
                                db.setTransactionSuccessful();
                            } catch (Exception e1) {
                                // Any save failure turns into false, and the whole VCoinDW update
                                // rolls back.
                                saved = false;
                            } finally {
                                db.endTransaction();
                            }
                            e.onNext(saved);
                            return;
                        }
                        e.onNext(false);
                    } else {
                        e.onNext(false);
                    }
                } else {
                    e.onNext(false);
                }
            }
        })
                .subscribeOn(Schedulers.io())
                .subscribe(b -> {
                    // Only the withdraw version is updated on success.
                    if (b) {
                        SharedPreferences sp = AppPrefs.getVersionPrefs();
                        long v = sp.getLong("versionConfigCoin", 2018);
                        sp.edit().putLong("versionWithdrawCoin", v).apply();
                    }
                    if (listener != null) {
                        listener.onSuccess(b);
                    }
                }, thr -> {
                    if (listener != null) {
                        listener.onSuccess(false);
                    }
                    LogUtils.log("config,币种信息保存失败：" + thr.getMessage());
                });
    }

    /**
     * Cleared on every exit of the callback: transport failure, parse error, missing database, and
     * in the finally block after the transaction.
     */
    private static AtomicBoolean etfLoading = new AtomicBoolean(false);

    /**
     * Fetches ETF markets keyed by group, replaces the stored ETF rows in one transaction, updates
     * the local ETF version and posts event 30.
     */
    public static void fetchEtfMarkets() {
        // An AtomicBoolean guard skips a new request while one is already in flight. The check and
        // the set are two separate steps.
        if (etfLoading.get()) {
            return;
        }
        etfLoading.set(true);
        String url = ApiConfig.getWebsiteHotbit();
        Request request = new Request.Builder().url(url).get().build();
        Callback callback = new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A transport failure clears the flag and posts no event.
                etfLoading.set(false);
                LogUtils.log("OkHttpUtil.obtainConfigETFMarket=onFailure+" + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    // Any parse failure, including a null map, ends here, and the flag is cleared.
                    String body = response.body().string();
                    Type type = new TypeToken<Map<String, List<ETFMarket>>>() {
                    }.getType();
                    // For example, {"1":[a,b],"2":[c]} saves a, b, then c. {} saves nothing, but
                    // it still switches the status off and on, commits and updates the version.
                    Map<String, List<ETFMarket>> etfMarketMap = new Gson().fromJson(body, type);
                    SQLiteDatabase db = DbHelper.getDBInstance().getDb();
                    // When the database is not open, nothing is saved and no event is posted.
                    if (db != null) {
                        // Both lists and the status changes share this transaction, so an
                        // exception in any save rolls back the whole ETF update.
                        db.beginTransaction();
                        try {
                            // An empty body gives a null map, which fails at this get inside the
                            // inner try. The inner catch logs it and event 30 is still posted.
                            List<ETFMarket> coinETFMarkets = etfMarketMap.get("1");
                            // The lists are read by the keys "1" and "2". A missing key is
                            // skipped, but the status is still reset.
                            List<ETFMarket> contractETFMarkets = etfMarketMap.get("2");
                            // The status is switched off once, before both the coin list ("1") and
                            // the contract list ("2") are saved, and switched back on after both.
                            DbHelper.getDBInstance().localStatusETFMarket(false);
                            if (coinETFMarkets != null) {
                                for (ETFMarket etf : coinETFMarkets) {
                                    DbHelper.getDBInstance().saveETFMarket(etf);
                                }
                            }
                            if (contractETFMarkets != null) {
                                for (ETFMarket etf : contractETFMarkets) {
                                    DbHelper.getDBInstance().saveETFMarket(etf);
                                }
                            }
                            DbHelper.getDBInstance().localStatusETFMarket(true);
                            db.setTransactionSuccessful();
                            // The local ETF version is updated only after the transaction has been
                            // marked successful, so a failed save leaves the old version in place.
                            SharedPreferences sp = AppPrefs.getVersionPrefs();
                            long v = sp.getLong("versionConfigETFMarket", 2018);
                            // Only the local ETF key is written. The coin version keys are left
                            // alone.
                            sp.edit().putLong("versionLocalETFMarket", v).apply();
                            LogUtils.log("OkHttpUtil,config,ETF交易对保存成功");
                        } catch (Exception e) {
                            // A failed save is only logged. The transaction was not marked
                            // successful, so endTransaction rolls it back.
                            LogUtils.log("OkHttpUtil,config,ETF交易对保存时报错：" + e.getMessage());

                        } finally {
                            // Commits when the transaction was marked successful, and rolls back
                            // otherwise.
                            db.endTransaction();
                            etfLoading.set(false);
                            // Event 30 is posted whether the save succeeded or not, and the
                            // loading flag is cleared in the same place.
                            EventBus.getDefault().post(new MessageEvent(30));

                        }
                    } else {
                        etfLoading.set(false);
                    }
                } catch (Exception ex) {
                    // Reached when reading the body or the Gson parse fails. No event 30 is posted
                    // on this path.
                    etfLoading.set(false);
                    LogUtils.log("OkHttpUtil.obtainConfigETFMarket=try-catch_error+" + ex.getMessage());
                }
            }
        };
        // The request runs on the shared client and the result is handled on OkHttp's thread.
        getHttpClient().newCall(request).enqueue(callback);
    }
}
