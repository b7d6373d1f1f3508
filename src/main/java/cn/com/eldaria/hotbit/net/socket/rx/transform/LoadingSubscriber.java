/*
 * An abstract Flowable subscriber that passes each item to handleResult and each failure, mapped
 * to a ResultError, to handleError. After each of these callbacks it may dismiss a progress
 * dialog. Network exceptions become fixed codes with short messages, and any other throwable
 * becomes code 700. If handleResult throws, the error is rerouted to onError as code -2. The
 * stored Subscription lets callers stop the request through cancel().
 */
package cn.com.eldaria.hotbit.net.socket.rx.transform;

import io.reactivex.FlowableSubscriber;

import android.app.ProgressDialog;
import android.content.Context;

import cn.com.eldaria.hotbit.android.network.http.response.ResultError;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.reactivestreams.Subscription;

public abstract class LoadingSubscriber<T> implements FlowableSubscriber<T> {
    private ProgressDialog progressDialog;
    private Subscription subscription;
    private Context context;
    private boolean needLoading = false;
    /**
     * When false, dismissIfNeeded leaves the dialog alone, so closing it is up to a subclass that
     * overrides dismissIfNeeded.
     */
    private boolean autoDismiss = true;

    public LoadingSubscriber() {
    }

    public LoadingSubscriber(Context context, boolean needLoading) {
        this.needLoading = needLoading;
        this.context = context;
    }

    public LoadingSubscriber(Context context, boolean needLoading, boolean autoDismiss) {
        this.needLoading = needLoading;
        this.context = context;
        this.autoDismiss = autoDismiss;
    }

    /**
     * A missing dialog is skipped, and an exception from dismiss is printed rather than rethrown.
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
     * Safe to call repeatedly: the reference is nulled after the first cancel, and any exception
     * from cancel is printed and swallowed.
     */
    public void cancel() {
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
     * The success flag is passed in by onNext, onComplete and onError, but only autoDismiss
     * decides whether the dialog is dismissed here.
     */
    protected void dismissIfNeeded(boolean success) {
        if (autoDismiss) {
            dismissDialog();
        }
    }

    @Override
    public void onComplete() {
        dismissIfNeeded(true);
    }

    protected abstract void handleError(ResultError error);

    @Override
    public void onError(Throwable e) {
        // Checked in order. A ResultError passes through, an unknown host gives 699, a connect
        // failure gives 499, and a socket timeout gives 408. Any other throwable gives 700 with
        // its own message, or "UnExpect ResultError" when that message is null.
        ResultError resultError;
        if (e instanceof ResultError) {
            resultError = (ResultError) e;
        } else if (e instanceof UnknownHostException) {
            resultError = new ResultError(699, "Unknown Host");
        } else if (e instanceof ConnectException) {
            resultError = new ResultError(499, "Network Unavailable");
        } else if (e instanceof SocketTimeoutException) {
            resultError = new ResultError(408, "Socket Timeout");
        } else {
            String msg = e.getMessage() == null ? "UnExpect ResultError" : e.getMessage();
            resultError = new ResultError(700, msg);
        }
        handleError(resultError);
        // handleError runs first, so a subclass still sees the error while the dialog is open.
        dismissIfNeeded(false);
    }

    protected abstract void handleResult(T t);

    @Override
    public void onNext(T t) {
        try {
            handleResult(t);
            // Runs after every item, so with autoDismiss true the dialog closes after the first
            // item, not at completion.
            dismissIfNeeded(true);
        } catch (Exception e) {
            e.printStackTrace();
            // The failure is handled locally and the upstream is not cancelled, so later items
            // still reach handleResult.
            onError(new ResultError(-2, "Handle Exception"));
        }
    }

    @Override
    public void onSubscribe(Subscription s) {
        // The subscription is stored here so cancel() can stop the request;
        // requesting Integer.MAX_VALUE removes backpressure.
        this.subscription = s;
        s.request(Integer.MAX_VALUE);
    }
}
