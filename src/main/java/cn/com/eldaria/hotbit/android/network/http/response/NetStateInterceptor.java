/*
 * OkHttp interceptor that times each request and queues a WorkManager job carrying the endpoint
 * path, host, elapsed milliseconds and a status code. It does this for successful and failed calls
 * alike. A response reports its HTTP code, while an IOException is mapped by its type to a code
 * from 8000 to 8005 and then rethrown, so callers still see the failure. Logging is skipped in the
 * test environment, when upload is not allowed, and for the log endpoint itself.
 */
package cn.com.eldaria.hotbit.android.network.http.response;

import android.content.Context;

import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;

import cn.com.eldaria.hotbit.MyApp;
import cn.com.eldaria.hotbit.android.worker.UpdateNetStateLogWorker;
import cn.com.eldaria.hotbit.common.link.image.ApiConfig;
import cn.com.eldaria.hotbit.common.link.image.ApiUrls;
import cn.com.eldaria.hotbit.util.IntentFactory;
import cn.com.eldaria.hotbit.util2.LogUtils;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLProtocolException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class NetStateInterceptor implements Interceptor {
    
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String url = request.url().toString();
        long startTime = System.currentTimeMillis();
        
        try {
            // The elapsed time spans the rest of the chain up to the returned response; reading
            // the body afterwards is not included.
            Response response = chain.proceed(request.newBuilder().build());
            
            updateLog(url, System.currentTimeMillis() - startTime, response.code());
            
            return response;
        } catch (IOException e) {
            // SSLHandshakeException and SSLProtocolException are separate subclasses, so the order
            // of these checks does not change the code a given exception gets; anything unmatched
            // gets 8000.
            if (e instanceof UnknownHostException) {
                updateLog(url, System.currentTimeMillis() - startTime, 8001);
            } else if (e instanceof ConnectException) {
                updateLog(url, System.currentTimeMillis() - startTime, 8002);
            } else if (e instanceof SocketTimeoutException) {
                updateLog(url, System.currentTimeMillis() - startTime, 8003);
            } else if (e instanceof SSLHandshakeException) {
                updateLog(url, System.currentTimeMillis() - startTime, 8004);
            } else if (e instanceof SSLProtocolException) {
                updateLog(url, System.currentTimeMillis() - startTime, 8005);
            } else {
                updateLog(url, System.currentTimeMillis() - startTime, 8000);
            }
            
            throw e;
        }
        
    }
    
    private void updateLog(String url, long diff, int code) {
        if (ApiUrls.useTestEnv) return;
        
        Context ctx = MyApp.getInstance().getApplicationContext();
        if (!IntentFactory.isUploadAllowed(ctx)) return;
        
        // Keeps requests to the log endpoint out of the log they feed.
        if (url.contains(ApiConfig.getLogUrl())) return;
        
        // Parsing failures, such as a URL with no slash after the host, throw from substring and
        // land in the catch below, so no job is queued.
        try {
            String host = "";
            if (url.contains("https://")) {
                String tmp = url.replace("https://", "");
                host = tmp.substring(0, tmp.indexOf("/"));
            } else if (url.contains("http://")) {
                String tmp = url.replace("http://", "");
                host = tmp.substring(0, tmp.indexOf("/"));
            }
            
            String apiName;
            if (url.contains("?")) {
                String tmp = url.replace("://", "&&&");
                int startIndex = tmp.indexOf("/");
                int endIndex = url.indexOf("?");
                apiName = url.substring(startIndex + 1, endIndex);
            } else {
                String tmp = url.replace("://", "&&&");
                int startIndex = tmp.indexOf("/");
                apiName = url.substring(startIndex + 1);
            }
            
            Data data = new Data.Builder()
                    .putString("apiName", apiName)
                    .putString("domain", host)
                    .putLong("diff", diff)
                    .putInt("responseCode", code)
                    .build();
            
            OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(UpdateNetStateLogWorker.class)
                    .setInputData(data)
                    .build();
            
            MyApp.getInstance().getWorkManager().enqueue(request);
        } catch (Exception e) {
            LogUtils.log("NetStateInterceptor-url：" + url + "报错了" + e.getMessage());
        }
        
    }
}
