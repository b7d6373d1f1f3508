package cn.com.eldaria.hotbit.net.socket.rx.transform;

import OooO0Oo.OooO0O0.OooO0O0_2;
import OooO0Oo.OooO0O0.OooOo;
import OooO0Oo.OooO0O0.Oooo0;
import OooO0Oo.OooO0O0.o000oOoO;
import OooO0Oo.OooO0O0.o00Oo0;

import cn.com.eldaria.hotbit.android.network.http.response.HttpInnerResult;
import cn.com.eldaria.hotbit.android.network.http.response.ResultError;

import org.reactivestreams.Publisher;

/**
 * Unwraps HttpInnerResult into its content or a ResultError with the server code and message.
 */
public class InnerResultTransformers {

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

    public static <T> o00Oo0<HttpInnerResult<T>, T> unwrapInnerResult() {
        return new o00Oo0<HttpInnerResult<T>, T>() {
            @Override
            public Publisher<T> OooO00o(OooOo<HttpInnerResult<T>> upstream) {
                return upstream
                        .o000oooO(new OooO0Oo.OooO0O0.o000Oo0.o000oOoO<HttpInnerResult<T>, OooOo<T>>() {
                            @Override
                            public OooOo<T> apply(HttpInnerResult<T> tReply) throws Exception {
                                if (tReply.isSuccess()) {
                                    // Unlike ResultTransformers, null content on success is not
                                    // checked here but passed to just().
                                    return just(tReply.getContent());
                                } else {
                                    return OooOo.o000oo(new ResultError(tReply.getCode(), tReply.getMsg()));
                                }
                            }
                        });
            }
        };
    }

}
