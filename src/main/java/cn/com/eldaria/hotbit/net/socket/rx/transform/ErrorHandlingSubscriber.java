/*
 * An abstract Flowable subscriber: each item goes to handleResult, and each failure becomes a
 * ResultError with a numeric code that goes to handleError. Errors that are already ResultError
 * pass through unchanged; any other throwable is classified by its exception type. Code 1206
 * clears the stored login flag and posts a UserStateEvent. A static counter, shared by every
 * instance, counts errors that occur while the network is connected and ConfigFlags.dirty is
 * false. Once it passes ten, the subscriber refetches dynamic config on an io thread and points
 * the HTTP and WebSocket clients at the new hosts. Each onNext resets that counter.
 */
package cn.com.eldaria.hotbit.net.socket.rx.transform;

import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.FlowableSubscriber;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;

import cn.com.eldaria.hotbit.MyApp;
import cn.com.eldaria.hotbit.android.bean.event.UserStateEvent;
import cn.com.eldaria.hotbit.android.network.http.response.ResultError;
import cn.com.eldaria.hotbit.contract.api.ApiRegistry;
import cn.com.eldaria.hotbit.common.link.image.ApiClient;
import cn.com.eldaria.hotbit.common.link.image.ApiConfig;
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

import javax.net.ssl.SSLHandshakeException;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.reactivestreams.Subscription;

import retrofit2.HttpException;

public abstract class ErrorHandlingSubscriber<T> implements FlowableSubscriber<T> {
    private ProgressDialog progressDialog;
    private Subscription subscription;
    private boolean loading = false;
    private Context context;

    public ErrorHandlingSubscriber() {
    }

    public ErrorHandlingSubscriber(Context context, boolean loading) {
        this.context = context;
    }

    /**
     * Does nothing when no dialog is held. An exception thrown by dismiss is printed and
     * swallowed, so the error and completion callbacks still finish.
     */
    private void dismissDialog() {
        if (progressDialog != null) {
            try {
                progressDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Called once per failure with the mapped error, before the dialog is dismissed and before the
     * host-switch check runs.
     */
    protected abstract void handleError(ResultError error);

    protected abstract void handleResult(T t);

    /**
     * Cancels at most once: the reference is cleared afterwards, so a second call finds null and
     * returns.
     */
    private void cancelSubscription() {
        try {
            if (subscription != null) {
                subscription.cancel();
                subscription = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks the throwable's type in order. An HTTP 403 gives 5003 and any other HTTP status gives
     * 5001. JSON or parse failures give 5002. A connect, unknown-host or TLS handshake failure
     * gives 5003, a socket timeout gives 5004, and anything else gives 5005. Only the code is set,
     * so the returned error carries no message.
     */
    private ResultError toResultError(Throwable throwable) {
        ResultError error = new ResultError();
        if (throwable instanceof HttpException) {
            if (403 == ((HttpException) throwable).code()) {
                error.setCode(5003);
            }else {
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
    public void onComplete() {
        dismissDialog();
    }

    @Override
    public void onError(Throwable t) {
        ResultError error = (t instanceof ResultError) ? (ResultError) t : toResultError(t);
        // This check covers both passed-through and mapped errors, but the mapper only produces
        // codes 5001 to 5005, so 1206 can only come from a ResultError signalled upstream.
        if(error.getCode()==1206){
            AppPrefs.getInstance().putBoolean2("isLogin",false);
            EventBus.getDefault().post(new UserStateEvent(6));
        }
        handleError(error);
        dismissDialog();
        // 域名更换
        if (!ConfigFlags.dirty && IntentFactory.isNetworkConnected(MyApp.getInstance())) {
            // The count is static, so failures from all instances of this class add to one total.
            // Starting from 0, the eleventh counted failure makes it 11, which is greater than 10,
            // so the switch runs and the count resets to 0.
            errorCount += 1;
            if (errorCount > 10) {
                errorCount = 0;
                // Runs on Schedulers.io() so the config fetch and client rebuild happen off the
                // calling thread. It emits true only when fetchDynamicConfig returns non-null;
                // otherwise nothing changes. The success consumer ignores the value, and failures
                // are only printed.
                Observable.create(new ObservableOnSubscribe<Boolean>() {
                    @Override
                    public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                        if (MarketUtils.fetchDynamicConfig(true) != null) {
                            ApiClient.getInstance().setBaseUrl(ApiConfig.getHttpMain());
                            ApiRegistry.apiService.resetApiService();
                            ApiRegistry.socketService.initApiService();
                            ApiRegistry.resultHandler.reloadApi();
                            SocketClient.changeUrl(ApiConfig.getWsMain());
                            Log.e("hotbit_ip", "域名更换成功===1");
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

    @Override
    public void onNext(T t) {
        // A delivered item from any instance clears the shared count, so the host switch needs
        // more than ten counted failures with no item in between.
        errorCount = 0;
        handleResult(t);
    }

    @Override
    public void onSubscribe(Subscription s) {
        // Asks for Integer.MAX_VALUE items up front and never requests more.
        s.request(Integer.MAX_VALUE);
        this.subscription = s;
    }
    /**
     * Static, so all ErrorHandlingSubscriber instances share it. It is read and written from
     * whatever thread delivers onError and onNext.
     */
    private static int errorCount = 0;
}
