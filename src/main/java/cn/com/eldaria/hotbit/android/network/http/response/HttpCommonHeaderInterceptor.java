/*
 * OkHttp interceptor that copies each outgoing request with the User-Agent from IntentFactory and
 * sends the copy on down the chain.
 */
package cn.com.eldaria.hotbit.android.network.http.response;

import cn.com.eldaria.hotbit.util.IntentFactory;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Sends the app's User-Agent on every REST request, as the raw OkHttpUtil requests do.
 */
public class HttpCommonHeaderInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        // header replaces any User-Agent already on the request rather than adding a second one.
        return chain.proceed(chain.request().newBuilder()
                .header("User-Agent", IntentFactory.getUserAgent())
                .build());
    }
}
