/*
 * Provides a transformer that unwraps each HttpInnerResult envelope. A successful envelope is
 * replaced by its content, emitted as a single item; a failed one becomes an onError carrying a
 * ResultError with the envelope's code and msg.
 */
package cn.com.eldaria.hotbit.net.socket.rx.transform;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.FlowableTransformer;

import cn.com.eldaria.hotbit.android.network.http.response.HttpInnerResult;
import cn.com.eldaria.hotbit.android.network.http.response.ResultError;

import org.reactivestreams.Publisher;

public class InnerResultTransformers {

    /**
     * Builds a Flowable that emits t once and completes. With the DROP strategy, the value is
     * discarded if the inner subscriber has no outstanding demand. A null t reaches onNext, where
     * the RxJava 2 emitter signals a NullPointerException error instead.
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
        }, BackpressureStrategy.DROP);
    }

    /**
     * Uses flatMap, so a failed envelope terminates the whole stream with its ResultError. Any
     * envelopes after it are not processed.
     */
    public static <T> FlowableTransformer<HttpInnerResult<T>, T> unwrapInnerResult() {
        return new FlowableTransformer<HttpInnerResult<T>, T>() {
            @Override
            public Publisher<T> apply(Flowable<HttpInnerResult<T>> upstream) {
                return upstream
                        .flatMap(new io.reactivex.functions.Function<HttpInnerResult<T>, Flowable<T>>() {
                            @Override
                            public Flowable<T> apply(HttpInnerResult<T> tReply) throws Exception {
                                // A successful envelope with null content turns into a
                                // NullPointerException error through just(), not a ResultError.
                                if (tReply.isSuccess()) {
                                    return just(tReply.getContent());
                                } else {
                                    return Flowable.error(new ResultError(tReply.getCode(), tReply.getMsg()));
                                }
                            }
                        });
            }
        };
    }

}
