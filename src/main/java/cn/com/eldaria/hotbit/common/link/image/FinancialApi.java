/*
 * Declares Retrofit POST endpoints under investment/api/ for user data, products, balances,
 * investment and interest records, and withdrawals. Each method returns a Flowable wrapping
 * HttpFinancialResult with a typed payload. Most take a RequestBody built by the caller, while the
 * product.all and balance.query calls send none.
 */
package cn.com.eldaria.hotbit.common.link.image;

import io.reactivex.Flowable;

import cn.com.eldaria.hotbit.android.bean.financial.AssetBean;
import cn.com.eldaria.hotbit.android.bean.financial.FinancialUserData;
import cn.com.eldaria.hotbit.android.bean.financial.ProductBean;
import cn.com.eldaria.hotbit.android.bean.financial.ProductQueryBean;
import cn.com.eldaria.hotbit.android.bean.financial.RecordInterestBean;
import cn.com.eldaria.hotbit.android.bean.financial.RecordPurchaseBean;
import cn.com.eldaria.hotbit.android.network.http.response.HttpFinancialResult;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.POST;

/**
 * 理财
 */
@Deprecated
public interface FinancialApi {
    /**
     * The RequestBody is passed through unchanged; the caller sets its content type and fields.
     */
    @POST("investment/api/user.data")
    Flowable<HttpFinancialResult<FinancialUserData>> getUserData(@retrofit2.http.Body RequestBody data);


    @POST("investment/api/product.list")
    Flowable<HttpFinancialResult<ProductQueryBean>> listProducts(@retrofit2.http.Body RequestBody data);


    @POST("investment/api/product.id")
    Flowable<HttpFinancialResult<ProductBean>> getProductById(@retrofit2.http.Body RequestBody data);


    @POST("investment/api/product.all")
    Flowable<HttpFinancialResult<List<ProductBean>>> getAllProducts();

    //======我的资产=========
    @POST("investment/api/balance.query")
    Flowable<HttpFinancialResult<Map<String, AssetBean>>> getAssetBalance();

    /**
     * Returns a bare String payload rather than a bean, as do both withdraw calls below.
     */
    @POST("investment/api/invest_record.add")
    Flowable<HttpFinancialResult<String>> addInvestRecord(@retrofit2.http.Body RequestBody data);


    @POST("investment/api/invest_record.list")
    Flowable<HttpFinancialResult<RecordPurchaseBean>> listInvestRecords(@retrofit2.http.Body RequestBody data);


    @POST("investment/api/interest_record.list")
    Flowable<HttpFinancialResult<RecordInterestBean>> listInterestRecords(@retrofit2.http.Body RequestBody data);


    @POST("investment/api/invest_record.withdraw")
    Flowable<HttpFinancialResult<String>> withdrawRecord(@retrofit2.http.Body RequestBody data);


    @POST("investment/api/investrecord.fastwithdraw")
    Flowable<HttpFinancialResult<String>> fastWithdraw(@retrofit2.http.Body RequestBody data);


}
