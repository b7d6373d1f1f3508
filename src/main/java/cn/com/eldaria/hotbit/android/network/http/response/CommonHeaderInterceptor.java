package cn.com.eldaria.hotbit.android.network.http.response;

/**
 * Adds the app's common headers (client, clienttype, app version, device-info, Referer) to the
 * sockets' upgrade requests, the same set RequestInterceptor adds to REST calls.
 */
public class CommonHeaderInterceptor extends RequestInterceptor {
}
