/*
 * Provides Flowable transformers for threading and for unwrapping response envelopes.
 * applySchedulers subscribes on the io scheduler and delivers on the Android main thread. The
 * unwrap transformers pass a successful envelope's payload on as a single item. A failed envelope,
 * or a successful one with a null payload, ends the stream with a ResultError built from the
 * envelope's code and message. A failure's payload is attached to that error.
 */
package cn.com.eldaria.hotbit.net.socket.rx.transform;

import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.FlowableTransformer;

import cn.com.eldaria.hotbit.android.network.http.response.HttpFinancialResult;
import cn.com.eldaria.hotbit.android.network.http.response.HttpInnerResult;
import cn.com.eldaria.hotbit.android.network.http.response.ResultError;

import org.reactivestreams.Publisher;

public class ResultTransformers {
    /**
     * subscribeOn moves the upstream work, such as a network call, to Schedulers.io(). observeOn
     * then moves delivery to the main thread, so subscribers may touch UI.
     */
    public static <T> FlowableTransformer<T, T> applySchedulers() {
        return new FlowableTransformer<T, T>() {
            @Override
            public Publisher<T> apply(Flowable<T> upstream) {
                return upstream
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    /**
     * Emits t once and completes, dropping the value without demand. The callers here never pass
     * null, because they check for it first.
     */
    private static <T> Flowable<T> just(final T t) {
        return Flowable.create(new FlowableOnSubscribe<T>() {
            @Override
            public void subscribe(FlowableEmitter<T> e) throws Exception {
                try {
                    e.onNext(t);
                    e.onComplete();
                } catch (Exception ex) {
                    e.onError(ex);
                }
            }
        }, io.reactivex.BackpressureStrategy.DROP);
    }

    /**
     * A successful result with null data fails with a ResultError holding the success code and
     * message. Failures use the three-argument ResultError, which also carries the data.
     */
    public static <T> FlowableTransformer<HttpFinancialResult<T>, T> unwrapFinancialResult() {
        return new FlowableTransformer<HttpFinancialResult<T>, T>() {
            @Override
            public Publisher<T> apply(Flowable<HttpFinancialResult<T>> upstream) {
                return upstream.flatMap(result -> {
                    if (result.isSuccess()) {
                        if (result.getData() == null) {
                            return Flowable.error(new ResultError(result.getCode(), result.getMessage()));
                        } else {
                            return just(result.getData());
                        }
                    } else {
                        return Flowable.error(new ResultError(result.getCode(), result.getMessage(), result.getData()));
                    }
                });
            }
        };
    }

    /**
     * Unlike InnerResultTransformers, null content on success becomes a ResultError rather than a
     * NullPointerException. A failure also carries its content in the ResultError.
     */
    public static <T> FlowableTransformer<HttpInnerResult<T>, T> unwrapInnerResult() {
        return new FlowableTransformer<HttpInnerResult<T>, T>() {
            @Override
            public Publisher<T> apply(Flowable<HttpInnerResult<T>> upstream) {
                return upstream
                        .flatMap(new io.reactivex.functions.Function<HttpInnerResult<T>, Flowable<T>>() {
                            @Override
                            public Flowable<T> apply(HttpInnerResult<T> tReply) throws Exception {
                                if (tReply.isSuccess()) {
                                    if (tReply.getContent() == null) {
                                        return Flowable.error(new ResultError(tReply.getCode(), tReply.getMsg()));
                                    } else {
                                        return just(tReply.getContent());
                                    }
                                } else {
                                    return Flowable.error(new ResultError(tReply.getCode(), tReply.getMsg(), tReply.getContent()));
                                }
                            }
                        });
            }
        };
    }

}
