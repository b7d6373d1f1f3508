/*
 * A Flowable subscriber for responses of type ApiResult that forwards results to a Callback2.
 * Successful responses pass their data to onNext2. A failure code in the response body goes to
 * onError2, and code 1206 then also marks the user as logged out. Transport and parse errors are
 * mapped to ResultError codes and trigger a host-switch check. That check uses a static
 * AtomicInteger shared by all instances. Once the count exceeds ten, it refetches config on an io
 * thread and repoints the HTTP and WebSocket clients.
 */
package cn.com.eldaria.hotbit.net.socket.rx.transform;

import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.FlowableSubscriber;

import android.util.Log;

import androidx.annotation.NonNull;

import cn.com.eldaria.hotbit.MyApp;
import cn.com.eldaria.hotbit.android.bean.event.UserStateEvent;
import cn.com.eldaria.hotbit.android.network.http.response.ResultError;
import cn.com.eldaria.hotbit.contract.api.ApiRegistry;
import cn.com.eldaria.hotbit.common.link.image.ApiClient;
import cn.com.eldaria.hotbit.common.link.image.ApiConfig;
import cn.com.eldaria.hotbit.net.http.api.response.ApiResult;
import cn.com.eldaria.hotbit.asset.summary.ConfigFlags;
import cn.com.eldaria.hotbit.asset.summary.MarketUtils;
import cn.com.eldaria.hotbit.util.AppPrefs;
import cn.com.eldaria.hotbit.util.IntentFactory;
import cn.com.eldaria.hotbit.util.webSocket.SocketClient;

import com.google.gson.stream.MalformedJsonException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.ParseException;
import java.util.concurrent.atomic.AtomicInteger;

import javax.net.ssl.SSLHandshakeException;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.reactivestreams.Subscription;

import retrofit2.HttpException;

public class ResultSubscriber<T extends ApiResult<R>, R> implements FlowableSubscriber<T> {
    private final Callback2<R> callback;

    public ResultSubscriber(@NonNull Callback2<R> callback) {
        this.callback = callback;
    }


    /**
     * Callbacks used by ResultSubscriber. onNext2 gets the unwrapped data, and onError2 gets
     * either a failure code from the body or a mapped transport error.
     */
    public static abstract class Callback2<R> {
        public abstract void onNext2(R r);

        public abstract void onError2(ResultError resultError);

        /**
         * The default demand is Integer.MAX_VALUE items, requested once; override it to request
         * differently.
         */
        public void requestUnbounded(Subscription subscription) {
            subscription.request(Integer.MAX_VALUE);
        }
    }

    /**
     * This counter is separate from ErrorHandlingSubscriber's count, so failures in one class do
     * not advance the other's switch.
     */
    private static final AtomicInteger errorCounter = new AtomicInteger(0);

    /**
     * Counts only while ConfigFlags.dirty is false and the device reports a network connection.
     * Starting from 0, the eleventh counted failure reads 11, which is greater than 10, so the
     * count resets and the switch runs.
     */
    private void resetDomainIfNeeded() {
        // 域名更换
        if (!ConfigFlags.dirty && IntentFactory.isNetworkConnected(MyApp.getInstance())) {
            errorCounter.getAndIncrement();
            if (errorCounter.get() > 10) {
                errorCounter.set(0);
                // Runs on Schedulers.io(). It emits true only when fetchDynamicConfig returns
                // non-null; the result is ignored and errors are only printed.
                Observable.create(new ObservableOnSubscribe<Boolean>() {
                    @Override
                    public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                        if (MarketUtils.fetchDynamicConfig(true) != null) {
                            ApiClient.getInstance().setBaseUrl(ApiConfig.getHttpMain());
                            ApiRegistry.apiService.resetApiService();
                            ApiRegistry.socketService.initApiService();
                            ApiRegistry.resultHandler.reloadApi();
                            SocketClient.changeUrl(ApiConfig.getWsMain());
                            Log.e("hotbit_ip", "域名更换成功===2");
                            emitter.onNext(true);
                        }
                    }
                })
                        .subscribeOn(Schedulers.io())
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean changed) throws Exception {
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable e) throws Exception {
                                e.printStackTrace();
                            }
                        });
            }
        }
    }

    /**
     * Only 1206 has an effect: the stored isLogin flag is cleared and a UserStateEvent with 6 is
     * posted on the default EventBus.
     */
    private void handleCode(int code) {
        // mark the user as logged out
        if (code == 1206) {
            AppPrefs.getInstance().putBoolean2("isLogin", false);
            EventBus.getDefault().post(new UserStateEvent(6));
        }
    }

    /**
     * Uses the same mapping as ErrorHandlingSubscriber. HTTP 403 gives 5003 and other statuses
     * give 5001. Parse failures give 5002, connect, unknown-host or TLS handshake failures give
     * 5003, timeouts give 5004, and anything else gives 5005. Only the code is set.
     */
    private ResultError toResultError(Throwable throwable) {
        ResultError error = new ResultError();
        if (throwable instanceof HttpException) {
            if (403 == ((HttpException) throwable).code()) {
                error.setCode(5003);
            } else {
                error.setCode(5001);
            }
        } else if (throwable instanceof com.google.gson.JsonParseException || throwable instanceof JSONException || throwable instanceof ParseException || throwable instanceof MalformedJsonException) {
            error.setCode(5002);
        } else if (throwable instanceof ConnectException || throwable instanceof UnknownHostException || throwable instanceof SSLHandshakeException) {
            error.setCode(5003);
        } else if (throwable instanceof SocketTimeoutException) {
            error.setCode(5004);
        } else {
            error.setCode(5005);
        }
        return error;
    }

    @Override
    public void onNext(T t) {
        // Any delivered response clears the shared counter, even one whose body reports failure,
        // because only onError counts toward the host switch.
        if(errorCounter.get()!=0){
            errorCounter.set(0);
        }
        if (t.isSuccess()) {
            callback.onNext2(t.getData());
        } else {
            callback.onError2(new ResultError(t.getCode(), t.getMsg()));
            // The callback sees the error before the logout flag is cleared and the event is
            // posted.
            handleCode(t.getCode());
        }
    }

    @Override
    public void onError(Throwable t) {
        // handleCode is not called here, so a 1206 arriving as an upstream ResultError does not
        // log the user out.
        ResultError error = (t instanceof ResultError) ? (ResultError) t : toResultError(t);
        callback.onError2(error);
        resetDomainIfNeeded();
    }

    /**
     * Completion is not forwarded to the callback.
     */
    @Override
    public void onComplete() {

    }

    @Override
    public void onSubscribe(Subscription s) {
        // The constructor requires a non-null callback, so normally the callback chooses the
        // demand. The Long.MAX_VALUE branch is reached only if null is passed in anyway.
        if (callback != null) callback.requestUnbounded(s);
        else s.request(Long.MAX_VALUE);
    }

}
