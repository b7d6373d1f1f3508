package cn.com.eldaria.hotbit.net.socket.rx.transform;

import OooO0Oo.OooO0O0.OooOo;
import OooO0Oo.OooO0O0.Oooo0;
import OooO0Oo.OooO0O0.o000O000.OooO0Oo.OooO0O0_2;
import OooO0Oo.OooO0O0.o000O0o0.OooOOOO;
import OooO0Oo.OooO0O0.o000oOoO;
import OooO0Oo.OooO0O0.o00Oo0;

import cn.com.eldaria.hotbit.android.network.http.response.HttpFinancialResult;
import cn.com.eldaria.hotbit.android.network.http.response.HttpInnerResult;
import cn.com.eldaria.hotbit.android.network.http.response.ResultError;

import org.reactivestreams.Publisher;

/**
 * Transformers that unwrap server response envelopes into their payload or a ResultError.
 */
public class ResultTransformers {
    public static <T> o00Oo0<T, T> applySchedulers() {
        return new o00Oo0<T, T>() {
            @Override
            public Publisher<T> OooO00o(OooOo<T> upstream) {
                // Work is subscribed on one scheduler and results observed on another; call order
                // decides which thread runs each stage.
                return upstream
                        .o00ooooo(OooOOOO.OooO0Oo())
                        .o00Ooo0(OooO0O0_2.OooO0OO());
            }
        };
    }

    /**
     * Emits one value then completes; an emit failure becomes an error. DROP discards items beyond
     * downstream demand.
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
        }, OooO0Oo.OooO0O0.OooO0O0_2.DROP);
    }

    public static <T> o00Oo0<HttpFinancialResult<T>, T> unwrapFinancialResult() {
        return new o00Oo0<HttpFinancialResult<T>, T>() {
            @Override
            public Publisher<T> OooO00o(OooOo<HttpFinancialResult<T>> upstream) {
                return upstream.o000oooO(result -> {
                    if (result.isSuccess()) {
                        // A success with null data is still an error, since the stream cannot
                        // carry null; the error keeps the server code and message.
                        if (result.getData() == null) {
                            return OooOo.o000oo(new ResultError(result.getCode(), result.getMessage()));
                        } else {
                            return just(result.getData());
                        }
                    } else {
                        // On failure the data is attached to the error so handlers can read detail
                        // fields.
                        return OooOo.o000oo(new ResultError(result.getCode(), result.getMessage(), result.getData()));
                    }
                });
            }
        };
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
                                    // Same null-content rule as the financial envelope: success
                                    // without content fails with the server code.
                                    if (tReply.getContent() == null) {
                                        return OooOo.o000oo(new ResultError(tReply.getCode(), tReply.getMsg()));
                                    } else {
                                        return just(tReply.getContent());
                                    }
                                } else {
                                    return OooOo.o000oo(new ResultError(tReply.getCode(), tReply.getMsg(), tReply.getContent()));
                                }
                            }
                        });
            }
        };
    }

}
