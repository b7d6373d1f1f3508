/*
 * Provides a transformer that unwraps each HttpOuterResult. An envelope with no ResultError is
 * replaced by its result, emitted as a single item. An envelope carrying a ResultError ends the
 * stream with that same error object.
 */
package cn.com.eldaria.hotbit.net.socket.rx.transform;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.FlowableTransformer;

import cn.com.eldaria.hotbit.android.network.http.response.HttpOuterResult;

import org.reactivestreams.Publisher;

public class OuterResultTransformers {

    /**
     * Emits t once and completes, dropping the value if there is no demand. A null t becomes a
     * NullPointerException error from the RxJava 2 emitter.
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

    public static <T> FlowableTransformer<HttpOuterResult<T>, T> unwrapOuterResult() {
        return new FlowableTransformer<HttpOuterResult<T>, T>() {
            @Override
            public Publisher<T> apply(Flowable<HttpOuterResult<T>> upstream) {
                return upstream
                        .flatMap(new io.reactivex.functions.Function<HttpOuterResult<T>, Flowable<T>>() {
                            @Override
                            public Flowable<T> apply(HttpOuterResult<T> tReply) {
                                // Success is decided only by the absence of an error object; a
                                // null result then fails through just() with a
                                // NullPointerException.
                                if (tReply.getResultError() == null) {
                                    return just(tReply.getResult());
                                } else {
                                    // The envelope's own ResultError instance is signalled, so
                                    // downstream subscribers receive its original code and
                                    // message.
                                    return Flowable.error(tReply.getResultError());
                                }
                            }
                        });
            }
        };
    }

}
