/*
 * Provides a reusable Flowable transformer, applied with compose, that subscribes upstream on the
 * RxJava IO scheduler and delivers items on the Android main thread.
 */
package cn.com.eldaria.hotbit.net.socket.rx.transform;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.reactivestreams.Publisher;

public class MainThreadTransformer {
    public static <T> FlowableTransformer<T, T> mainThread() {
        return new FlowableTransformer<T, T>() {
            @Override
            public Publisher<T> apply(Flowable<T> upstream) {
                // subscribeOn picks the thread where the source runs, while observeOn moves only
                // the emissions downstream of it.
                return upstream.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }
}
