package cn.com.eldaria.hotbit.net.socket.rx.transform;

import OooO0Oo.OooO0O0.OooO0O0_2;
import OooO0Oo.OooO0O0.OooOo;
import OooO0Oo.OooO0O0.Oooo0;
import OooO0Oo.OooO0O0.o000oOoO;
import OooO0Oo.OooO0O0.o00Oo0;

import cn.com.eldaria.hotbit.android.network.http.response.HttpOuterResult;

import org.reactivestreams.Publisher;

/**
 * Unwraps HttpOuterResult: a null ResultError means success and the result is emitted.
 */
public class OuterResultTransformers {

    /**
     * Emits one value and completes; an emit failure becomes an error. DROP discards items beyond
     * demand.
     */
    private static <T> OooOo<T> just(final T t) {
        return OooOo.o000O0(new o000oOoO<T>() {
            @Override
            public void subscribe(Oooo0<T> e) throws Exception {
                try {
                    e.onNext(t);
                    e.onComplete();
                } catch (Exception ex) {
                    e.onError(ex);
                }
            }
        }, OooO0O0_2.DROP);
    }

    public static <T> o00Oo0<HttpOuterResult<T>, T> unwrapOuterResult() {
        return new o00Oo0<HttpOuterResult<T>, T>() {
            @Override
            public Publisher<T> OooO00o(OooOo<HttpOuterResult<T>> upstream) {
                return upstream
                        .o000oooO(new OooO0Oo.OooO0O0.o000Oo0.o000oOoO<HttpOuterResult<T>, OooOo<T>>() {
                            @Override
                            public OooOo<T> apply(HttpOuterResult<T> tReply) {
                                if (tReply.getResultError() == null) {
                                    return just(tReply.getResult());
                                } else {
                                    // The envelope's own ResultError is emitted unchanged, keeping
                                    // its code and message.
                                    return OooOo.o000oo(tReply.getResultError());
                                }
                            }
                        });
            }
        };
    }

}
