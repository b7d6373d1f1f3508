package cn.com.eldaria.hotbit.android.network.http.response;

/**
 * Sends the app's User-Agent on the status socket's upgrade request.
 */
public class WebRequestInterceptor extends HttpCommonHeaderInterceptor {
}
