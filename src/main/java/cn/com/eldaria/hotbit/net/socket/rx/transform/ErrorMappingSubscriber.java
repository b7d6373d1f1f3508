/*
 * A Flowable subscriber that forwards items and errors to a Listener, turning every throwable into
 * a CErrorMessage first. For an HTTP error that carries a response, it reads the server's JSON
 * error body and copies its name and message. Other failures get a numeric code based on the
 * exception type. Subscription demand is delegated to the listener, so a subclass can replace the
 * default request.
 */
package cn.com.eldaria.hotbit.net.socket.rx.transform;

import io.reactivex.FlowableSubscriber;

import androidx.annotation.NonNull;

import cn.com.eldaria.hotbit.android.bean.contract2.CErrorMessage;
import cn.com.eldaria.hotbit.android.bean.contract2.CHttpError;

import com.google.gson.Gson;
import com.google.gson.stream.MalformedJsonException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.ParseException;

import org.json.JSONException;
import org.reactivestreams.Subscription;

import retrofit2.HttpException;
import retrofit2.Response;

public class ErrorMappingSubscriber<T> implements FlowableSubscriber<T> {
    private final Listener<T> listener;

    public ErrorMappingSubscriber(@NonNull Listener<T> listener) {
        this.listener = listener;
    }

    /**
     * A parsed HTTP error body sets only name and message, not a code. A body that cannot be read
     * or parsed gives 5002, and an HttpException with no response gives 5005. Parse exceptions
     * give 5002, connect or unknown-host failures give 5003, timeouts give 5004, and anything else
     * gives 5005. Unlike the ResultError mappers, an SSLHandshakeException falls through to 5005.
     */
    private CErrorMessage toErrorMessage(Throwable throwable) {
        CErrorMessage error = new CErrorMessage();
        if (throwable instanceof HttpException) {
            // 服务端报错返回消息
            Response<?> response = ((HttpException) throwable).response();
            if (response != null) {
                try {
                    // Any exception in this block is caught and reported as 5002. That includes a
                    // null error body, an empty body that Gson turns into null, or a missing error
                    // object.
                    String errorJson = response.errorBody().string();
                    Gson gson = new Gson();
                    CHttpError cHttpError = gson.fromJson(errorJson, CHttpError.class);
                    error.setName(cHttpError.getError().getName());
                    error.setMessage(cHttpError.getError().getMessage());
                } catch (Exception e) {
                    // 接口解析失败-5002
                    error.setCode(5002);
                }
            } else {
                // HttpException 错误
                error.setCode(5005);
            }
        } else if (throwable instanceof com.google.gson.JsonParseException || throwable instanceof JSONException || throwable instanceof ParseException || throwable instanceof MalformedJsonException) {
            error.setCode(5002);
        } else if (throwable instanceof ConnectException || throwable instanceof UnknownHostException) {
            error.setCode(5003);
        } else if (throwable instanceof SocketTimeoutException) {
            error.setCode(5004);
        } else {
            error.setCode(5005);
        }
        return error;
    }

    /**
     * Completion is not forwarded, so the Listener has no end-of-stream hook.
     */
    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable t) {
        listener.onError3(toErrorMessage(t));
    }

    @Override
    public void onNext(T t) {
        listener.onNext3(t);
    }

    @Override
    public void onSubscribe(Subscription s) {
        // Demand is entirely up to the listener: an override that requests nothing will receive no
        // items.
        listener.requestUnbounded(s);
    }

    /**
     * Callbacks used by ErrorMappingSubscriber. onError3 receives the mapped message, and onNext3
     * receives each item unchanged.
     */
    public static abstract class Listener<R> {

        public abstract void onError3(CErrorMessage eMsg);

        public abstract void onNext3(R rsp);

        /**
         * The default requests Integer.MAX_VALUE items once.
         */
        public void requestUnbounded(Subscription subscription){
            subscription.request(Integer.MAX_VALUE);
        }

    }
}
