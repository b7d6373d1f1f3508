/*
 * Wraps three game endpoints behind static methods. service() builds a Retrofit GameService on the
 * shared image-link ApiClient's HTTP client and base URL. call() passes each Flowable through
 * unwrapInnerResult, then applySchedulers, into an ErrorHandlingSubscriber that forwards to
 * ResultCallback. MarketApi and WithdrawApi only group these calls, and WithdrawApi adds a
 * phone-prefix check.
 */
package cn.com.eldaria.hotbit.core.api;

import java.util.List;

import cn.com.eldaria.hotbit.android.bean.game.GameDetail;
import cn.com.eldaria.hotbit.android.bean.game.GameType;
import cn.com.eldaria.hotbit.android.network.http.response.HttpInnerResult;
import cn.com.eldaria.hotbit.android.network.http.response.ResultError;
import cn.com.eldaria.hotbit.net.http.api.converter.JsonConverterFactory;
import cn.com.eldaria.hotbit.net.socket.rx.transform.ErrorHandlingSubscriber;
import cn.com.eldaria.hotbit.net.socket.rx.transform.ResultTransformers;
import io.reactivex.Flowable;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Game requests of the more-games screen, made on the shared HTTP client and answered through
 * ResultCallback on the main thread.
 */
public class ApiClient {

    /**
     * Filled by call(): handleResult goes to onSuccess and handleError goes to onError.
     */
    public interface ResultCallback<T> {
        void onSuccess(T data);

        void onError(ResultError error);
    }

    interface GameService {
        @GET("game/types")
        Flowable<HttpInnerResult<List<GameType>>> getGameTypes();

        @GET("game/list")
        Flowable<HttpInnerResult<List<GameDetail>>> getGameDetails();

        /**
         * game_id is sent as a query parameter, e.g. gameId 7 requests game/url?game_id=7 against
         * the base URL.
         */
        @GET("game/url")
        Flowable<HttpInnerResult<String>> getGameUrl(@Query("game_id") int gameId);
    }

    /**
     * A new Retrofit and service is built on every request. The base URL is read from the shared
     * client each time rather than kept here.
     */
    private static GameService service() {
        cn.com.eldaria.hotbit.common.link.image.ApiClient client = cn.com.eldaria.hotbit.common.link.image.ApiClient.getInstance();
        return new retrofit2.Retrofit.Builder()
                .client(client.getHttpClient())
                .baseUrl(client.getBaseUrl())
                .addCallAdapterFactory(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create())
                .addConverterFactory(JsonConverterFactory.createDefault())
                .build().create(GameService.class);
    }

    /**
     * unwrapInnerResult comes before applySchedulers, so the HttpInnerResult wrapper is reduced to
     * T before the thread switch. A null callback lets the request run with its result dropped.
     */
    private static <T> void call(Flowable<HttpInnerResult<T>> request, final ResultCallback<T> callback) {
        request.compose(ResultTransformers.<T>unwrapInnerResult())
                .compose(ResultTransformers.<T>applySchedulers())
                .subscribe(new ErrorHandlingSubscriber<T>() {
                    @Override
                    protected void handleError(ResultError error) {
                        if (callback != null) callback.onError(error);
                    }

                    @Override
                    protected void handleResult(T data) {
                        if (callback != null) callback.onSuccess(data);
                    }
                });
    }

    public static class MarketApi {
        public static void getGameTypes(ResultCallback<List<GameType>> callback) {
            call(service().getGameTypes(), callback);
        }

        public static void getGameDetails(ResultCallback<List<GameDetail>> callback) {
            call(service().getGameDetails(), callback);
        }
    }

    public static class WithdrawApi {
        /** The funding wallet's notice (sys config appCnPrompt) is for accounts with a mainland China (+86) phone. */
        public static boolean isNoticeEnabled() {
            // A missing telephone preference reads as "", so the notice stays off until a number
            // starting with "+86" is stored.
            return cn.com.eldaria.hotbit.util.AppPrefs.getInstance().getString2("telephone", "").startsWith("+86");
        }

        public static void getGameUrl(int gameId, ResultCallback<String> callback) {
            call(service().getGameUrl(gameId), callback);
        }
    }
}
