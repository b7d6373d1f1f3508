package cn.com.eldaria.hotbit.common.link.image;

import OooO0Oo.OooO0O0.OooOo;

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

import retrofit2.OooO0OO.o000oOoO;

/**
 * 理财
 */
@Deprecated
public interface FinancialApi {
    /**
     * Every endpoint is a POST under investment/api/; most take a prebuilt RequestBody and return
     * a single call object.
     */
    @o000oOoO("investment/api/user.data")
    OooOo<HttpFinancialResult<FinancialUserData>> getUserData(@retrofit2.OooO0OO.OooO00o_2 RequestBody data);


    @o000oOoO("investment/api/product.list")
    OooOo<HttpFinancialResult<ProductQueryBean>> listProducts(@retrofit2.OooO0OO.OooO00o_2 RequestBody data);


    @o000oOoO("investment/api/product.id")
    OooOo<HttpFinancialResult<ProductBean>> getProductById(@retrofit2.OooO0OO.OooO00o_2 RequestBody data);


    /**
     * Takes no body and returns the full list instead of a paged query result.
     */
    @o000oOoO("investment/api/product.all")
    OooOo<HttpFinancialResult<List<ProductBean>>> getAllProducts();

    //======我的资产=========
    @o000oOoO("investment/api/balance.query")
    OooOo<HttpFinancialResult<Map<String, AssetBean>>> getAssetBalance();

    /**
     * On success the result is a bare string, not a bean.
     */
    @o000oOoO("investment/api/invest_record.add")
    OooOo<HttpFinancialResult<String>> addInvestRecord(@retrofit2.OooO0OO.OooO00o_2 RequestBody data);


    @o000oOoO("investment/api/invest_record.list")
    OooOo<HttpFinancialResult<RecordPurchaseBean>> listInvestRecords(@retrofit2.OooO0OO.OooO00o_2 RequestBody data);


    @o000oOoO("investment/api/interest_record.list")
    OooOo<HttpFinancialResult<RecordInterestBean>> listInterestRecords(@retrofit2.OooO0OO.OooO00o_2 RequestBody data);


    @o000oOoO("investment/api/invest_record.withdraw")
    OooOo<HttpFinancialResult<String>> withdrawRecord(@retrofit2.OooO0OO.OooO00o_2 RequestBody data);


    /**
     * The path segment is "investrecord" with no underscore, unlike the other invest_record paths;
     * it must be kept exactly as written.
     */
    @o000oOoO("investment/api/investrecord.fastwithdraw")
    OooOo<HttpFinancialResult<String>> fastWithdraw(@retrofit2.OooO0OO.OooO00o_2 RequestBody data);


}
