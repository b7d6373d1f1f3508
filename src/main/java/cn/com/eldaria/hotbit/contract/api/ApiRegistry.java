/*
 * Holds process-wide static handles to the HTTP repository, the socket data repository, a
 * SocketRequester, an ErrorCodeHandler, a ProductApi and the shared OkHttp client, all filled once
 * by a static initializer. It also declares two success-or-error callback shapes.
 */
package cn.com.eldaria.hotbit.contract.api;

import cn.com.eldaria.hotbit.android.network.http.response.ResultError;
import cn.com.eldaria.hotbit.common.link.image.ApiClient;

import okhttp3.OkHttpClient;

import org.reactivestreams.Subscription;

public class ApiRegistry {
    public static HotbitApiRepository apiService;
    public static DataRepository socketService;
    public static SocketRequester socketRequester;
    public static ErrorCodeHandler errorHandler;
    public static ProductApi resultHandler;
    public static OkHttpClient httpClient;

    static {
        // These run on the first use of the class, so the ErrorCodeHandler's asset read and the
        // other getInstance calls happen at that moment.
        apiService = HotbitApiRepository.getInstance();
        socketService = DataRepository.getInstance();
        socketRequester = new SocketRequester();
        errorHandler = new ErrorCodeHandler();
        resultHandler = new ProductApi();
        httpClient = ApiClient.getInstance().getHttpClient();
    }

    public interface ResponseListener<T> {
        void onSuccess(T result);

        void onError(ResultError error);
    }

    public abstract static class ApiCallback<T> {
        public abstract void onSuccess(T result);

        public abstract void onError(ResultError error);

        /**
         * Empty by default, so subclasses need override this only when they want the Subscription.
         */
        public void onSubscribe(Subscription s) {
        }
    }
}
