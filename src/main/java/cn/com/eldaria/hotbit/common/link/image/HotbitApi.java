/*
 * Declares, as a Retrofit proxy interface, the HTTP endpoints the app calls across investment,
 * cloud computing power, parachain, swap-order, futures, wallet, invitation, account and public
 * paths. Requests are built in three ways: form-encoded fields, URL query parameters, or a
 * caller-built okhttp RequestBody that Retrofit sends unchanged. Responses decode into one of
 * several envelope types, or directly into a bean with no envelope for most futures/btc endpoints.
 * The interface holds no state and sets no call order. Several paths are declared twice with
 * different response types, so picking a method also picks how the same server reply is decoded.
 */
package cn.com.eldaria.hotbit.common.link.image;

import io.reactivex.Flowable;

import cn.com.eldaria.hotbit.android.bean.ActivityDataBean;
import cn.com.eldaria.hotbit.android.bean.BalanceOtherBean;
import cn.com.eldaria.hotbit.android.bean.BannerBean;
import cn.com.eldaria.hotbit.android.bean.Currency;
import cn.com.eldaria.hotbit.android.bean.EtfHistoryBean;
import cn.com.eldaria.hotbit.android.bean.IeoBean;
import cn.com.eldaria.hotbit.android.bean.InstationBean;
import cn.com.eldaria.hotbit.android.bean.IpInfo;
import cn.com.eldaria.hotbit.android.bean.KYCStatus;
import cn.com.eldaria.hotbit.android.bean.Market24H;
import cn.com.eldaria.hotbit.android.bean.NoticeBean;
import cn.com.eldaria.hotbit.android.bean.OrderDeal;
import cn.com.eldaria.hotbit.android.bean.OrderHistory;
import cn.com.eldaria.hotbit.android.bean.PublicInfoBean;
import cn.com.eldaria.hotbit.android.bean.PublicInfoUpdate;
import cn.com.eldaria.hotbit.android.bean.RetailDepositContent;
import cn.com.eldaria.hotbit.android.bean.SecurityGtcodeBean;
import cn.com.eldaria.hotbit.android.bean.SpecialInfo;
import cn.com.eldaria.hotbit.android.bean.SysConfigBean;
import cn.com.eldaria.hotbit.android.bean.TransferAccount;
import cn.com.eldaria.hotbit.android.bean.VaddrDepositBean;
import cn.com.eldaria.hotbit.android.bean.VersionBean;
import cn.com.eldaria.hotbit.android.bean.VipLevel;
import cn.com.eldaria.hotbit.android.bean.VoteDataBean;
import cn.com.eldaria.hotbit.android.bean.WalletCoinConfig;
import cn.com.eldaria.hotbit.android.bean.WithdrawFeeSymbolBean;
import cn.com.eldaria.hotbit.android.bean.account.AccountBean;
import cn.com.eldaria.hotbit.android.bean.account.AppInfoBean;
import cn.com.eldaria.hotbit.android.bean.account.GoogleVerifyBean;
import cn.com.eldaria.hotbit.android.bean.account.LoginHistory;
import cn.com.eldaria.hotbit.android.bean.account.PortfoliosBean;
import cn.com.eldaria.hotbit.android.bean.account.WithdrawalAddress;
import cn.com.eldaria.hotbit.android.bean.cloudPower.BuyProduct;
import cn.com.eldaria.hotbit.android.bean.cloudPower.BuyRecords;
import cn.com.eldaria.hotbit.android.bean.cloudPower.DailyInterestRate;
import cn.com.eldaria.hotbit.android.bean.cloudPower.InterestRecords;
import cn.com.eldaria.hotbit.android.bean.cloudPower.PositionRecords;
import cn.com.eldaria.hotbit.android.bean.cloudPower.Product;
import cn.com.eldaria.hotbit.android.bean.cloudPower.ReleaseRecord;
import cn.com.eldaria.hotbit.android.bean.cloudPower.UserData;
import cn.com.eldaria.hotbit.android.bean.contract.CAccountAction;
import cn.com.eldaria.hotbit.android.bean.contract.CRecords;
import cn.com.eldaria.hotbit.android.bean.contract.CRiskReserveFlow;
import cn.com.eldaria.hotbit.android.bean.contract.ContractConfig;
import cn.com.eldaria.hotbit.android.bean.contract.ContractLeverage;
import cn.com.eldaria.hotbit.android.bean.contract.MarginUpdate;
import cn.com.eldaria.hotbit.android.bean.contract2.CRegisterAndLogin;
import cn.com.eldaria.hotbit.android.bean.contract2.ContractSymbol;
import cn.com.eldaria.hotbit.android.bean.contract2.cOrder;
import cn.com.eldaria.hotbit.android.bean.contract2.cTradeAccount;
import cn.com.eldaria.hotbit.android.bean.financial.AssetBean;
import cn.com.eldaria.hotbit.android.bean.financial.BalanceHistory;
import cn.com.eldaria.hotbit.android.bean.financial.BalanceRecord;
import cn.com.eldaria.hotbit.android.bean.financial.CurrentInterest;
import cn.com.eldaria.hotbit.android.bean.financial.FinancialCoin;
import cn.com.eldaria.hotbit.android.bean.financial.FinancialUserData;
import cn.com.eldaria.hotbit.android.bean.financial.ProductBean;
import cn.com.eldaria.hotbit.android.bean.financial.ProductQueryBean;
import cn.com.eldaria.hotbit.android.bean.financial.RecordInterestBean;
import cn.com.eldaria.hotbit.android.bean.financial.RecordPurchaseBean;
import cn.com.eldaria.hotbit.android.bean.invite.InvitationInfo;
import cn.com.eldaria.hotbit.android.bean.invite.InviteCodeInfo;
import cn.com.eldaria.hotbit.android.bean.invite.InviteId;
import cn.com.eldaria.hotbit.android.bean.invite.InviterRecord;
import cn.com.eldaria.hotbit.android.bean.invite.LinkRecord;
import cn.com.eldaria.hotbit.android.bean.invite.RebateRecord;
import cn.com.eldaria.hotbit.android.bean.parachain.ApiLockRecords;
import cn.com.eldaria.hotbit.android.bean.parachain.ApiProduct;
import cn.com.eldaria.hotbit.android.bean.parachain.ApiProductAll;
import cn.com.eldaria.hotbit.android.bean.parachain.ApiSummary;
import cn.com.eldaria.hotbit.android.bean.parachain.ApiSummaryRecord;
import cn.com.eldaria.hotbit.android.bean.parachain.ParachainReleaseRecords;
import cn.com.eldaria.hotbit.android.bean.shuangdan.ActivityData;
import cn.com.eldaria.hotbit.android.bean.shuangdan.ActivityInsert;
import cn.com.eldaria.hotbit.android.bean.shuangdan.ExchangeChange;
import cn.com.eldaria.hotbit.android.bean.wallet.CoinNDW;
import cn.com.eldaria.hotbit.android.bean.wallet.WalletAsset;
import cn.com.eldaria.hotbit.android.bean.wallet.WalletTransferRecord;
import cn.com.eldaria.hotbit.android.bean.wallet.WalletType;
import cn.com.eldaria.hotbit.android.bean.wallet.WalletTypeRecord;
import cn.com.eldaria.hotbit.android.hotdrop.bean.RecordBean;
import cn.com.eldaria.hotbit.android.network.http.response.HttpFinancialResult;
import cn.com.eldaria.hotbit.android.network.http.response.HttpInnerResult;
import cn.com.eldaria.hotbit.contract.bean.KlineHistory;
import cn.com.eldaria.hotbit.contract.bean.TradeBase;
import cn.com.eldaria.hotbit.db.MarketsEntity;
import cn.com.eldaria.hotbit.model.GetFundHistoryEntity;
import cn.com.eldaria.hotbit.net.http.api.response.CodeMsgContentResponse;
import cn.com.eldaria.hotbit.net.http.api.response.CodeMsgDataResponse;
import cn.com.eldaria.hotbit.net.http.api.response.ContentResultResponse;
import cn.com.eldaria.hotbit.net.http.api.response.MessageContentResponse;
import cn.com.eldaria.hotbit.net.http.api.response.MessageDataResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Retrofit service interface; every method returns an Flowable wrapper around the decoded response,
 * so nothing is sent until that wrapper is used. Relative paths are resolved against the base URL
 * of whichever Retrofit instance creates this proxy, and the envelope type differs per backend
 * family (HttpFinancialResult, HttpInnerResult, ContentResultResponse, CodeMsgContentResponse and
 * others), so moving a method to another path usually means changing its envelope too.
 */
public interface HotbitApi {

    /**
     * 获取理财产品详情
     *
     * @return
     */
    @POST("investment/api/product.id")
    Flowable<HttpFinancialResult<ProductBean>> getProductById(@Body RequestBody request);

    /**
     * The RequestBody is passed through as is, with no converter, so the caller sets both the
     * encoding and the media type; the result is only a String inside the financial envelope. This
     * path has the segment investrecord with no underscore, while withdrawInvestRecord and the
     * other record paths use invest_record; the server matches the path text exactly, so keep each
     * one as written.
     */
    @POST("investment/api/investrecord.fastwithdraw")
    Flowable<HttpFinancialResult<String>> fastWithdrawInvestRecord(@Body RequestBody request);

    /**
     * 获取全部理财产品
     *
     * @return
     */
    @POST("investment/api/product.all")
    Flowable<HttpFinancialResult<List<ProductBean>>> getAllProducts();

    /**
     * Uses the same caller-built RequestBody pattern as fastWithdrawInvestRecord, but on
     * invest_record.withdraw. The two reach different server paths and are not interchangeable,
     * even though both decode a String result in HttpFinancialResult.
     */
    @POST("investment/api/invest_record.withdraw")
    Flowable<HttpFinancialResult<String>> withdrawInvestRecord(@Body RequestBody request);

    /**
     * 获取申购记录
     *
     * @return
     */
    @POST("investment/api/invest_record.list")
    Flowable<HttpFinancialResult<RecordPurchaseBean>> listInvestRecords(@Body RequestBody request);

    /**
     * 获取收益记录
     *
     * @return
     */
    @POST("investment/api/interest_record.list")
    Flowable<HttpFinancialResult<RecordInterestBean>> listInterestRecords(@Body RequestBody request);

    /**
     * Shares the user.data suffix with getCloudUserData, but sits under the investment prefix and
     * decodes FinancialUserData rather than the cloud UserData. Swapping the prefix without also
     * swapping the content type would misread the reply.
     */
    @POST("investment/api/user.data")
    Flowable<HttpFinancialResult<FinancialUserData>> getFinancialUserData(@Body RequestBody request);

    /**
     * Creates an investment record from a caller-built body. The declared content is a bare
     * String, so any structured data the server returns beyond that string is not mapped here.
     */
    @POST("investment/api/invest_record.add")
    Flowable<HttpFinancialResult<String>> addInvestRecord(@Body RequestBody request);

    /**
     * Unlike getAllProducts, which posts no body and decodes a plain List<ProductBean>,
     * product.list takes a request body and decodes into ProductQueryBean. Any filtering or paging
     * therefore has to be encoded by the caller inside that body.
     */
    @POST("investment/api/product.list")
    Flowable<HttpFinancialResult<ProductQueryBean>> listProducts(@Body RequestBody request);

    @FormUrlEncoded
    @POST("account/login")
    Flowable<HttpInnerResult<String>> login(@Field("type") int type,
                                           @Field("email") String email,
                                           @Field("phone") String phone,
                                           @Field("captcha") String captcha,
                                           @Field("password") String password);

    /**
     * HTTP DELETE with body.
     *
     * @param requestBody
     *
     * @return
     */
    @HTTP(hasBody = true, method = "DELETE", path = "futures/btc/api/v1/order")
    Flowable<List<Object>> deleteFuturesOrder(
            @Body RequestBody requestBody);

    /**
     * Both values travel as form fields: id as the decimal text of the int, and email left out of
     * the body if it is null. The declared content is a String, so success or failure has to be
     * read from the envelope.
     */
    @FormUrlEncoded
    @POST("invitation/invite")
    Flowable<HttpInnerResult<String>> inviteUser(@Field("id") int id,
                                           @Field("email") String email);

    /**
     * The paging values are primitive ints, so both keys are always present in the form body. For
     * example, pageIndex 1 and pageNum 20 encode as page_index=1&page_num=20. The reply decodes
     * into LinkRecord, whose nested RecordsBean type is also what getInvitationCodeLabel returns.
     */
    @FormUrlEncoded
    @POST("invitation/code/list")
    Flowable<HttpInnerResult<LinkRecord>> listInvitationCodes(@Field("page_index") int pageIndex,
                                            @Field("page_num") int pageNum);


    /** * 获取行情数据 */
    @GET("public/markets")
    Flowable<HttpInnerResult<List<MarketsEntity>>> getMarkets();



    /**
     * The amount is declared as a String, so the caller's decimal text goes out exactly as given,
     * with no floating-point formatting. For example, "0.10000000" stays "0.10000000". The
     * matching transferOut posts the same two fields to investment/transfer_out.
     */
    @FormUrlEncoded
    @POST("investment/transfer_in")
    Flowable<HttpInnerResult<String>> transferIn(
            @Field("symbol") String symbol,
            @Field("amount") String amount
    );



    /**
     * 获取划转记录
     *
     * @param page
     * @param pageSize
     * @return
     */
    @GET("v2/account/user/getTransferWalletSetLogs")
    Flowable<ContentResultResponse<List<WalletTypeRecord>>> getTransferWalletLogs(
            @Query("page") int page,
            @Query("rows") int pageSize);


    /**
     * 获取各种币对配置
     *
     * @param type
     *
     * @return
     */
    @GET("public/sys/config")
    Flowable<HttpInnerResult<SysConfigBean>> getSysConfig(
            @Query("key") String type);


    /**
     * Takes the same five-field shape as getAccountActions (symbol, money_type, create_date,
     * page_size, page_index), but posts to risk_reserve_flow and decodes CRiskReserveFlow. All
     * fields except symbol are primitive ints and are always sent.
     */
    @FormUrlEncoded
    @POST("swap-order/risk_reserve_flow")
    Flowable<HttpInnerResult<CRiskReserveFlow>> getRiskReserveFlow(@Field("symbol") String symbol,
            @Field("money_type") int money_type,
            @Field("create_date") int create_date,
            @Field("page_size") int size,
            @Field("page_index") int index);

    /**
     * 合约下单
     *
     * @param symbol
     * @param side
     * @param offset
     * @param amount
     * @param price
     * @param triggerPrice
     * @return
     */
    @FormUrlEncoded
    @POST("swap-order/future_entrust")
    Flowable<HttpInnerResult<Object>> placeFutureEntrust(
            @Field("symbol_code") String symbol,
            @Field("side") int side,
            @Field("offset") int offset,
            @Field("amount") String amount,
            @Field("entrust_type") int entrustType,
            @Field("price") String price,
            @Field("trigger_price") String triggerPrice,
            @Field("flag_type") int flagType,
            @Field("expires") String expires
            );


    /**
     * Cloud-power daily rates are requested with a caller-built body and returned as a List
     * directly inside the financial envelope, not as a paged wrapper bean like InterestRecords or
     * BuyRecords.
     */
    @POST("cloudcomputingpower/api/daily_interest_rate.list")
    Flowable<HttpFinancialResult<List<DailyInterestRate>>> listDailyInterestRates(
            @Body RequestBody request);




    /**
     * Sends a GET with no parameters and decodes a List<WalletAsset> from the content envelope. By
     * contrast, getFundingBalance and getBalance decode a Map from asset key to AssetBean, so code
     * that switches between them must change how it looks up an asset.
     */
    @GET("v2/asset-service/wallet/balance")
    Flowable<ContentResultResponse<List<WalletAsset>>> getWalletBalance();


    /**
     * 合约资金更新
     *
     * @param asset
     * @param flag
     * @param amount
     * @return
     */
    @FormUrlEncoded
    @POST("swap-order/contract_captial_update")
    Flowable<HttpInnerResult<String>> updateContractCapital(
            @Field("asset") String asset,
            @Field("flag") int flag,
            @Field("amount") String amount);
    /**
     * 获取谷歌谷歌验证码
     *
     *
     * @return
     */
    @GET("user/google/captcha")
    Flowable<CodeMsgContentResponse<GoogleVerifyBean>> getGoogleCaptcha();

    /**
     * 设置默认邀请码
     *
     * @return
     */
    @FormUrlEncoded
    @POST("invitation/code/default")
    Flowable<HttpInnerResult<String>> setDefaultInvitationCode(
            @Field("id") int id
    );


    /**
     * Sends the same eight form fields as getOpenContractOrders, getOpenTriggerOrders and
     * getHistoryTriggerOrders, and decodes the same CRecords type. Only the path differs, so one
     * paging helper can feed all four. contract_code is the only String among the filters besides
     * symbol, and it is left out when null.
     */
    @FormUrlEncoded
    @POST("swap-order/hisorders")
    Flowable<HttpInnerResult<CRecords>> getContractHistoryOrders(@Field("symbol") String symbol,
            @Field("create_date") int create_date,
            @Field("trade_type") int trade_type,
            @Field("status") int status,
            @Field("entrust") int entrust,
            @Field("contract_code") String contract_code,
            @Field("page_size") int size,
            @Field("page_index") int index);

    /**
     * 获取用户数据
     *
     * @return
     */
    @POST("cloudcomputingpower/api/user.data")
    Flowable<HttpFinancialResult<UserData>> getCloudUserData(@Body RequestBody request);


    /**
     * 合约杠杆
     *
     * @param symbol
     * @param side
     * @param amount
     * @return
     */
    @FormUrlEncoded
    @POST("swap-order/contract_leverage_set")
    Flowable<HttpInnerResult<Object>> setContractLeverage(
            @Field("symbol_code") String symbol,
            @Field("side") int side,
            @Field("leverage") int amount,
            @Field("behavior") int behavior);


    /**
     * A POST to the same path that getInstationWithdraw reads with GET; Retrofit tells the two
     * apart only by HTTP method. Each captcha field and password is a nullable String and is
     * dropped from the form body when null, so the caller controls which verification values the
     * server sees.
     */
    @FormUrlEncoded
    @POST("account/asset/withdraw/instation")
    Flowable<HttpInnerResult<String>> withdrawInstation(
            @Field("symbol") String symbol,
            @Field("amount") String amount,
            @Field("to_uid") String toUid,
            @Field("captcha_ga") String captchaGa,
            @Field("captcha_phone") String captchaPhone,
            @Field("captcha_email") String captchaEmail,
            @Field("main_symbol") String main_symbol,
            @Field("cobo_main_symbol") String cobo_main_symbol,
            @Field("password") String password
    );



    /**
     * etf交易历史记录
     *
     * @return
     */
    @POST("etf/trade/history/query")
    Flowable<HttpInnerResult<OrderDeal>> listEtfTradeHistory(
            @Query("startTime") long startTime,
            @Query("endTime") long endTime,
            @Query("pageNum") int pageNum,
            @Query("numPerPage") int pageSize,
            @Query("side") int side,
            @Query("market") String market);

    /**
     * 获取认证中心 code
     *
     * @return
     */
    @POST("accounts/private/authcenter/code")
    Flowable<ContentResultResponse<String>> getAuthCenterCode();

    /**
     * activity/issue is declared twice. This version sends id, symbol, an int amount and
     * freeze_symbol, and decodes a String. issueActivityPrize sends no and pk_id instead and
     * decodes a PrizeSymbolsBean, so the query set decides which reply shape to expect.
     */
    @GET("activity/issue")
    Flowable<HttpInnerResult<String>> issueActivity(
            @Query("id") String id,
            @Query("symbol") String symbol,
            @Query("amount") int amount,
            @Query("freeze_symbol") String freeze_symbol);

    /**
     * 获得提现费用
     *
     * @param symbol
     * @return
     */
    @FormUrlEncoded
    @POST("account/asset/charges")
    Flowable<CodeMsgContentResponse<List<WithdrawFeeSymbolBean>>> getWithdrawCharges(
            @Field("symbol") String symbol,
            @Field("main_symbol") String main_symbol,
            @Field("cobo_main_symbol") String cobo_main_symbol
            );





    /**
     * 获得合约项目配置
     *
     * @return
     */
    @GET("swap-order/contract_config")
    Flowable<HttpInnerResult<List<ContractConfig>>> getContractConfigs();

    /**
     * 发送验证码
     *
     * @param asset
     * @param amount
     * @param address
     * @param bizScene
     * @return
     */
    @FormUrlEncoded
    @POST("v1/account/instation/email/sendEmailVerifyCode")
    Flowable<HttpInnerResult<String>> sendEmailVerifyCode(
            @Field("asset") String asset,
            @Field("amount") String amount,
            @Field("address") String address,
            @Field("bizScene") String bizScene
    );

    /**
     * 获得充值地址
     *
     * @param symbol
     * @param main_symbol
     * @param loop
     * @return
     */
    @GET("user/vaddr/deposit")
    Flowable<HttpInnerResult<VaddrDepositBean>> getVaddrDeposit(
            @Query("symbol") String symbol,
            @Query("main_symbol") String main_symbol,
            @Query("loop") Boolean loop);


    /**
     * 获取站内提现信息
     *
     * @param symbol
     * @param main_symbol
     * @return
     */
    @GET("account/asset/withdraw/instation")
    Flowable<HttpInnerResult<InstationBean>> getInstationWithdraw(
            @Query("symbol") String symbol,
            @Query("main_symbol") String main_symbol,
            @Query("cobo_main_symbol") String cobo_main_symbol,
            @Query("addr") String addr);


    /**
     * 获取提现地址列表
     *
     *
     * @return
     */
    @GET("user/vaddr/withdraw")
    Flowable<CodeMsgContentResponse<List<WithdrawalAddress>>> getVaddrWithdrawAddresses();


    /**
     * 获取信息列表
     *
     * @param type
     * @return
     */
    @GET("user/portfolios")
    Flowable<HttpInnerResult<PortfoliosBean>> getPortfolios(@Query("type") int type);


    /**
     * 获取 KYC token
     *
     * @return
     */
    @GET("account/kyc/token")
    Flowable<CodeMsgContentResponse<String>> getKycToken();

    /**
     * 获取 ETF 合并记录
     *
     * @param market
     * @return
     */
    @FormUrlEncoded
    @POST("history/etf/merge_record")
    Flowable<CodeMsgContentResponse<EtfHistoryBean>> getEtfMergeRecords(@Field("market") String market);

    /**
     * 获取当前的划转钱包
     *
     * @return
     */
    @GET("v2/account/user/getTransferWallet")
    Flowable<ContentResultResponse<WalletType>> getTransferWallet();

    /**
     * 获取收益记录
     *
     * @return
     */
    @POST("cloudcomputingpower/api/interest_record.list")
    Flowable<HttpFinancialResult<InterestRecords>> listCloudInterestRecords(
            @Body RequestBody request);

    /**
     * 获取邮箱提现验证码
     *
     * @param symbol
     * @param amount
     * @param addr
     * @param main_symbol
     * @param isInstation
     * @param cobo_main_symbol
     * @param fee_type
     * @return
     */
    @GET("account/asset/withdraw/email/captcha")
    Flowable<HttpInnerResult<String>> getWithdrawEmailCaptcha(
            @Query("symbol") String symbol,
            @Query("amount") String amount,
            @Query("addr") String addr,
            @Query("main_symbol") String main_symbol,
            @Query("is_instation") boolean isInstation,
            @Query("cobo_main_symbol") String cobo_main_symbol,
            @Query("fee_type") String fee_type
    );


    /**
     * 获取返利列表
     *
     * @param start
     * @param end
     * @param type
     * @param pageIndex
     * @param pageNum
     * @return
     */
    @FormUrlEncoded
    @POST("invitation/rebate/record")
    Flowable<HttpInnerResult<RebateRecord>> listRebateRecords(@Field("start") long start,
            @Field("end") long end,
            @Field("type") int type,
            @Field("page_index") int pageIndex,
            @Field("page_num") int pageNum);

    /**
     * 更新保证金
     *
     * @param symbol
     * @param side
     * @param flag
     * @param amount
     * @return
     */
    @FormUrlEncoded
    @POST("swap-order/contract_margin_update")
    Flowable<HttpInnerResult<MarginUpdate>> updateContractMargin(@Field("symbol_code") String symbol,
            @Field("side") int side,
            @Field("flag") int flag,
            @Field("amount") double amount);

    /**
     * 获取etf历史记录
     *
     * @param startTime
     * @param endTime
     * @param page
     * @param pageSize
     * @param side
     * @param market
     * @return
     */
    @POST("etf/plan/history")
    Flowable<HttpInnerResult<OrderHistory>> listEtfPlanHistory(
            @Query("start_time") long startTime,
            @Query("end_time") long endTime,
            @Query("page") int page,
            @Query("page_size") int pageSize,
            @Query("side") int side,
            @Query("market") String market);


    /**
     * The same futures/btc/api/v1/order path is used with POST here, with GET in getFuturesOrders
     * and with DELETE plus a body in deleteFuturesOrder. The reply decodes straight into cOrder
     * with no code or message envelope. Under Retrofit's RxJava call adapter, a non-2xx status
     * arrives as an error on the Flowable rather than as a decoded object.
     */
    @POST("futures/btc/api/v1/order")
    Flowable<cOrder> placeFuturesOrder(@Body RequestBody request);

    /**
     * 获取order历史记录
     *
     * @param startTime
     * @param endTime
     * @param page
     * @param pageSize
     * @param side
     * @param market
     * @return
     */
    @POST("order/plan/history")
    Flowable<HttpInnerResult<OrderHistory>> listPlanOrderHistory(
            @Query("start_time") long startTime,
            @Query("end_time") long endTime,
            @Query("page") int page,
            @Query("page_size") int pageSize,
            @Query("side") int side,
            @Query("market") String market);


    /**
     * 获取释放记录
     *
     * @return
     */
    @POST("cloudcomputingpower/api/release_record.list")
    Flowable<HttpFinancialResult<List<ReleaseRecord>>> listCloudReleaseRecords(@Body RequestBody request);


    /**
     * 获取市场状态24h
     *
     * @return
     */
    @GET("public/market/status24h")
    Flowable<HttpInnerResult<Market24H>> getMarketStatus24h();

    /**
     * Shares path and query names with insertActivityRecords but decodes the content as a single
     * ExchangeChange rather than an ArrayList<ActivityInsert>. The request is identical, so the
     * two methods differ only in how the reply is parsed. amount is a String here, while
     * issueActivity sends an int.
     */
    @GET("activity/insert")
    Flowable<HttpInnerResult<ExchangeChange>> insertActivity(
            @Query("id") String id,
            @Query("symbol") String symbol,
            @Query("amount") String amount,
            @Query("type") String type);

    /**
     * The mirror of addPortfolio: the same market and type query keys, sent with GET to
     * delportfolio instead of addportfolio. type is a primitive int and is always present in the
     * URL.
     */
    @GET("user/delportfolio")
    Flowable<HttpInnerResult<String>> deletePortfolio(
            @Query("market") String market,
            @Query("type") int type
    );


    /**
     * 获取提现地址列表
     *
     *
     * @return
     */
    @GET("user/vaddr/withdraw2")
    Flowable<CodeMsgContentResponse<List<WithdrawalAddress>>> getVaddrWithdrawAddressesV2(
            @Query("chain") String chain,
            @Query("type") int type
            );


    /**
     * 获取持仓记录
     *
     * @return
     */
    @POST("cloudcomputingpower/api/position_record.list")
    Flowable<HttpFinancialResult<PositionRecords>> listPositionRecords(
            @Body RequestBody request);


    /**
     * 获取投票数据
     *
     * @param id
     * @param page
     * @param size
     * @param needHistory
     * @return
     */
    @GET("activity/data")
    Flowable<HttpInnerResult<VoteDataBean>> getVoteData(
            @Query("id") String id,
            @Query("page") int page,
            @Query("size") int size,
            @Query("need_history") boolean needHistory
            );


    @FormUrlEncoded
    @POST("fund/history/query")
    Flowable<HttpInnerResult<GetFundHistoryEntity.ContentEntity>> getFundHistory(@Field("symbol") String symbol,
            @Field("categories") int[] categories,
            @Field("business") int[] business,
            @Field("pageNum") int pageNum,
            @Field("numPerPage") int numPerPage
            );


    /**
     * 获取公告
     *
     * @return
     */
    @GET("public/notice")
    Flowable<HttpInnerResult<List<NoticeBean>>> getNotices();


    /**
     * 获取邀请码标签
     *
     * @return
     */
    @GET("invitation/code/label")
    Flowable<HttpInnerResult<LinkRecord.RecordsBean>> getInvitationCodeLabel(
            @Query("id") int id
    );

    /**
     * The rebate values are doubles, and Retrofit formats them with Double.toString. Values below
     * 0.001 therefore go out in E notation: for example, 0.0001 is sent as 1.0E-4, while 0.2 is
     * sent as 0.2. Pass values with that in mind.
     */
    @FormUrlEncoded
    @POST("invitation/code/add")
    Flowable<HttpInnerResult<String>> addInvitationCode(
            @Field("label") String label,
            @Field("rebate_spot") double rebate_spot,
            @Field("rebate_etf") double rebate_etf
    );

    /**
     * 获取币种钱包配置
     *
     *
     * @return
     */
    @GET("public/wallet/coin_config")
    Flowable<CodeMsgContentResponse<WalletCoinConfig>> getCoinConfig(
            @Query("symbol") String symbol,
            @Query("main_symbol") String main_symbol,
            @Query("cobo_main_symbol") String cobo_main_symbol
    );

    /**
     * 请求指定 URL
     *
     * @param url
     * @return
     */
    @GET
    Flowable<HttpInnerResult<Boolean>> getByUrl(
            @Url String url
    );


    /**
     * A POST to invitation/code/label that changes a code's label, while getInvitationCodeLabel
     * reads from the same path with GET and decodes LinkRecord.RecordsBean. Only the HTTP method
     * selects between the two.
     */
    @FormUrlEncoded
    @POST("invitation/code/label")
    Flowable<HttpInnerResult<String>> updateInvitationCodeLabel(
            @Field("id") int id,
            @Field("label") String label
    );


    /**
     * The Java parameter prId is sent as the query key no, and pkId as pk_id. The reply decodes
     * into ActivityData.PrizeSymbolsBean rather than the String that issueActivity uses for the
     * same activity/issue path.
     */
    @GET("activity/issue")
    Flowable<HttpInnerResult<ActivityData.PrizeSymbolsBean>> issueActivityPrize(
            @Query("id") String id,
            @Query("no") int prId,
            @Query("pk_id") String pkId);

    /**
     * 合约账户变化接口
     *
     * @return
     */
    @FormUrlEncoded
    @POST("swap-order/account_action")
    Flowable<HttpInnerResult<CAccountAction>> getAccountActions(@Field("symbol") String symbol,
            @Field("money_type") int money_type,
            @Field("create_date") int create_date,
            @Field("page_size") int size,
            @Field("page_index") int index);


    /**
     * Posts a caller-built body to public/info_updated and decodes PublicInfoUpdate. getPublicInfo
     * posts a body in the same way to public/info but decodes PublicInfoBean; the two paths differ
     * only by the _updated suffix.
     */
    @POST("public/info_updated")
    Flowable<HttpInnerResult<PublicInfoUpdate>> getPublicInfoUpdate(
            @Body RequestBody request);


    /**
     * 获取合约交易对
     *
     * @param symbol
     *
     * @return
     */
    @GET("futures/btc/symbols")
    Flowable<cTradeAccount> getFuturesSymbol(
            @Query("symbol") String symbol);


    /** * 获取行情数据 */
    @GET("futures/api/v1/tradebase/instrument")
    Flowable<TradeBase> getTradeInstrument();

    /**
     * The content is a boxed Integer, so a reply without a value yields null, and unboxing it
     * straight into an int would throw a NullPointerException. Check for null before comparing it.
     */
    @GET("v2/public/system-service/maintain")
    Flowable<ContentResultResponse<Integer>> getMaintenanceStatus();

    /**
     * Both paging values are primitive ints and always appear in the URL. For example, page 1 and
     * size 10 produce ?page=1&size=10 appended to the v2 retail-deposit path.
     */
    @GET("v2/account/retail-deposit")
    Flowable<ContentResultResponse<RetailDepositContent>> getRetailDeposits(
            @Query("page") int page,
            @Query("size") int size
    );

    /**
     * Returns a boxed Boolean inside HttpInnerResult, so a missing value comes back as null rather
     * than false. Callers that branch on it should treat null as a separate case. symbol and
     * address are dropped from the URL when null.
     */
    @GET("user/vaddr/isloop")
    Flowable<HttpInnerResult<Boolean>> isVaddrLoop(
            @Query("symbol") String symbol,
            @Query("address") String address
    );


    /**
     * 认证中心授权
     *
     * @return
     */
    @POST("accounts/public/authcenter/auth")
    Flowable<ContentResultResponse<String>> getAuthCenterAuth();

    /**
     * This path has no btc segment, unlike most futures endpoints here. The caller-built body goes
     * out untouched, and the reply decodes straight into CRegisterAndLogin with no envelope.
     */
    @POST("futures/api/v1/user/registerAndLogin")
    Flowable<CRegisterAndLogin> registerAndLogin(@Body RequestBody request);

    @POST("user/modify_anti_phishing_code")
    Flowable<HttpInnerResult<String>> modifyAntiPhishingCode(
            @Query("anti_phishing_code") String antiPhishingCode,
            @Query("captcha_ga") String captchaGa,
            @Query("captcha_phone") String captchaPhone,
            @Query("captcha_email") String captchaEmail
            );

    /**
     * Makes the same GET with the same symbol query as getFuturesSymbol, but decodes into
     * ContractSymbol instead of cTradeAccount. The request is identical, so the caller picks the
     * method whose type matches the fields it needs.
     */
    @GET("futures/btc/symbols")
    Flowable<ContractSymbol> getFuturesContractSymbol(
            @Query("symbol") String symbol);


    @POST("investment/api/product.all")
    Flowable<MessageDataResponse<List<ProductBean>>> getAllProductsWrapped();

    /**
     * 合约杠杆
     *
     * @param symbol
     * @param side
     * @return
     */
    @FormUrlEncoded
    @POST("swap-order/contract_leverage")
    Flowable<HttpInnerResult<ContractLeverage>> getContractLeverage(
            @Field("symbol_code") String symbol,
            @Field("type") int side
            );

    @GET("security/gtcode")
    Flowable<HttpInnerResult<SecurityGtcodeBean>> getSecurityGtcode(
            @Query("source") String source,
            @Query("scene") String scene
            );

    /**
     * 获得邀请信息列表
     *
     * @return
     */
    @GET("invitation/invite")
    Flowable<HttpInnerResult<InviteId>> getInviteInfo(
            @Query("id") int id);

    /**
     * 获取各种数据
     *
     * @param terminal
     * @param type
     * @return
     */
    @GET("public/banners")
    Flowable<HttpInnerResult<List<BannerBean>>> getBanners(@Query("terminal") int terminal,
            @Query("type") int type);


    /**
     * 发送验证码
     *
     * @param asset
     * @param amount
     * @param address
     * @param bizScene
     * @return
     */
    @FormUrlEncoded
    @POST("v1/account/instation/email/sendEmailVerifyCode")
    Flowable<CodeMsgContentResponse<String>> sendEmailCodeWrapped(
            @Field("asset") String asset,
            @Field("amount") String amount,
            @Field("address") String address,
            @Field("bizScene") String bizScene
    );

    /**
     * ieo打新配置
     *
     * @return
     */
    @GET("ieo/configs")
    Flowable<HttpInnerResult<List<IeoBean>>> getIeoConfigs();


    /**
     * 获取平行链汇总数据
     *
     * @return
     *
     */
    @POST("parachain_auction/api/product/summary")
    Flowable<HttpFinancialResult<ApiSummary>> getParachainSummary();


    /**
     * etf交易历史记录
     *
     * @return
     */
    @GET("etf/history")
    Flowable<HttpInnerResult<OrderHistory>> listEtfHistory(
            @Query("start_time") long startTime,
            @Query("end_time") long endTime,
            @Query("page") int page,
            @Query("page_size") int pageSize,
            @Query("side") int side,
            @Query("market") String market);

    /**
     * 批量删除地址
     * @return
     */
    @FormUrlEncoded
    @POST("user/vaddr/batch_delete")
    Flowable<CodeMsgContentResponse<String>> deleteVaddrAddresses(
            @Field("data") String data);

    /**
     *
     * 获取平行链锁定提取的记录数据
     *
     * @return
     *
     */
    @POST("parachain_auction/api/lock")
    Flowable<HttpFinancialResult<ApiLockRecords.Item>> listParachainLocks(@Body RequestBody request);


    /**
     * 获得vip等级
     *
     * @return vip对应等级
     */
    @GET("user/vip")
    Flowable<HttpInnerResult<VipLevel>> getVipLevel(
            @Query("level") int level,
            @Query("platform") String platform
    );

    /**
     * All three values are Strings, so amounts keep the caller's exact decimal text. kindType is
     * sent as given, and a null value drops the key from the form body.
     */
    @FormUrlEncoded
    @POST("v2/asset-service/wallet/transfer")
    Flowable<ContentResultResponse<String>> transferWallet(@Field("amount") String amount,
                                                      @Field("asset") String asset,
                                                      @Field("kindType") String kindType);

    /** 小额资产兑换：把现货里的 from 币换成 to 币，返回换得的数量 */
    @FormUrlEncoded
    @POST("v2/asset-service/wallet/exchange")
    Flowable<ContentResultResponse<String>> exchangeAsset(@Field("from") String from, @Field("to") String to,
                                                      @Field("amount") String amount);


    /**
     * 获取钱包持币记录
     *
     * @param page
     * @param rows
     * @param startTime
     * @param endTime
     * @param asset
     * @param walletAccount
     * @return
     */
    @GET("v2/asset-service/wallet/transfer-wallet-history")
    public Flowable<ContentResultResponse<List<WalletTransferRecord>>> getTransferWalletHistory(@Query("page") int page,
                                                                                             @Query("rows") int rows,
                                                                                             @Query("startTime") long startTime,
                                                                                             @Query("endTime") long endTime,
                                                                                             @Query("asset") String asset,
                                                                                             @Query("walletAccount") String walletAccount);


    /**
     * 获得登录记录
     *
     * @return
     */
    @GET("user/login_history")
    Flowable<CodeMsgContentResponse<LoginHistory>> getLoginHistory();

    /**
     * 下单接口
     *
     * @return
     */
    @POST("cloudcomputingpower/api/sell_record.add")
    Flowable<HttpFinancialResult<BuyProduct>> addCloudSellRecord(@Body RequestBody request);

    /**
     * 获取活动数据
     *
     * @param id
     * @param page
     * @param size
     * @return
     */
    @GET("activity/data")
    Flowable<HttpInnerResult<ActivityData>> getActivityData(
            @Query("id") String id,
            @Query("page") int page,
            @Query("size") int size,
            @Query("history") String history,
            @Query("first_time") boolean firstTime
    );

    /**
     * The relative path has no leading slash, so it is resolved under the base URL's path; a
     * leading slash would resolve from the host root instead. The hyphenated query names are sent
     * literally, because a hyphen needs no URL encoding.
     */
    @GET("api/v1/version")
    Flowable<HttpInnerResult<VersionBean>> getVersion(
            @Query("hotbit-v") String versionCode,
            @Query("hotbit-pf") String platform,
            @Query("hotbit-uuid") String uuid
    );


    @GET("v2/public/asset-service/product/currency?platform=app")
    Flowable<ContentResultResponse<Currency>> getCurrency();

    /**
     *
     * 获取邮箱验证码
     *
     * @param type
     * @param email
     * @return
     */
    @GET("account/login/email/captcha")
    Flowable<HttpInnerResult<String>> getLoginEmailCaptcha(
            @Query("type") int type,
            @Query("email") String email
    );


    /**
     * 获取注册邮箱验证码
     *
     * @param email
     * @return
     */
    @GET("account/register/email/captcha")
    Flowable<HttpInnerResult<String>> getRegisterEmailCaptcha(
            @Query("email") String email,
            @Query("geetest_challenge") String geetest_challenge,
            @Query("geetest_validate") String geetest_validate,
            @Query("geetest_seccode") String geetest_seccode,
            @Query("geetest_success") int geetest_success,
            @Query("source") String source
    );


    /**
     * 设置风险限额
     *
     * @return
     */
    @POST("futures/btc/api/v1/position/riskLimit")
    Flowable<Boolean> updateRiskLimit(@Body RequestBody request);

    /**
     * 获取结算记录
     *
     * @param pageNum
     * @param pageSize
     * @param currency
     * @return
     */
    @GET("futures/api/v1/tradebase/statements")
    Flowable<ContractSymbol> getFuturesStatements(
           @Query("pageNum") int pageNum,
           @Query("pageSize") int pageSize,
           @Query("currency") String currency);

    /**
     *
     * 获取余额
     *
     *
     * @return
     *
     */
    @POST("investment/api/balance.query")
    Flowable<HttpFinancialResult<Map<String, AssetBean>>> getBalance();

    /**
     *
     * 获取余额记录
     *
     *
     * @return
     *
     */
    @POST("investment/api/invest_record.balance")
    Flowable<HttpFinancialResult<List<BalanceRecord>>> getBalanceRecords();

    /**
     * 获取etf市场概况24h
     *
     * @return
     */
    @GET("v1/public/etf/status24h")
    Flowable<HttpInnerResult<Market24H>> getEtfStatus24h();

    /**
     * 更新保证金
     *
     * @param symbol
     * @param side
     * @param flag
     * @param amount
     * @return
     */
    @FormUrlEncoded
    @POST("swap-order/contract_margin_update")
    Flowable<HttpInnerResult<String>> updateContractMarginAmount(@Field("symbol_code") String symbol,
            @Field("side") int side,
            @Field("flag") int flag,
            @Field("amount") String amount);

    /**
     * 添加提现地址
     *
     * @param chain
     * @param addr
     * @param label
     * @return
     */
    @FormUrlEncoded
    @POST("user/vaddr/add_addr")
    Flowable<CodeMsgContentResponse<String>> addVaddrAddress(
            @Field("chain") String chain,
            @Field("addr") String addr,
            @Field("label") String label);


    /**
     * 获取钱包持币记录
     *
     * @param page
     * @param rows
     * @param startTime
     * @param endTime
     * @param asset
     * @param fromAccount
     * @param toAccount
     * @return
     */
    @GET("v2/asset-service/wallet/transfer-history")
    public Flowable<ContentResultResponse<List<WalletTransferRecord>>> getWalletTransferHistory(
            @Query("page") int page,
            @Query("rows") int rows,
            @Query("startTime") long startTime,
            @Query("endTime") long endTime,
            @Query("asset") String asset,
            @Query("fromAccount") String fromAccount,
            @Query("toAccount") String toAccount);


    /**
     * Uses the same caller-built body pattern as getPublicInfoUpdate, but on public/info, and
     * decodes PublicInfoBean.
     */
    @POST("public/info")
    Flowable<HttpInnerResult<PublicInfoBean>> getPublicInfo(
            @Body RequestBody request);


    /**
     * Posts code and password as form fields, and on success returns an AccountBean inside the
     * CodeMsgContentResponse envelope, not a bare status string. A null value drops its key from
     * the body.
     */
    @FormUrlEncoded
    @POST("user/google/bind")
    Flowable<CodeMsgContentResponse<AccountBean>> bindGoogle(@Field("code") String code,
            @Field("password") String password);


    /**
     * Takes the same three paging queries as getFuturesStatements, but uses the
     * futures/btc/api/v1/search/statement path and decodes cTradeAccount instead of
     * ContractSymbol, so the two are not interchangeable.
     */
    @GET("futures/btc/api/v1/search/statement")
    Flowable<cTradeAccount> searchFuturesStatements(
            @Query("pageNum") int pageNum,
            @Query("pageSize") int pageSize,
            @Query("currency") String currency);

    /**
     * The Java parameter startTime is sent as the query key start, and page is sent as count.
     * reverse is written as "true" or "false", and filter is dropped when null. The reply is a raw
     * List<cOrder> with no envelope, read with GET from the same path placeFuturesOrder posts to.
     */
    @GET("futures/btc/api/v1/order")
    Flowable<List<cOrder>> getFuturesOrders(
            @Query("symbol") String symbol,
            @Query("reverse") boolean reverse,
            @Query("start") int startTime,
            @Query("count") int page,
            @Query("filter") String filter);

    /**
     * 合约类型：逐仓 & 全仓
     *
     * @param symbol
     * @param type
     * @return
     */
    @FormUrlEncoded
    @POST("swap-order/contract_mode")
    Flowable<HttpInnerResult<Object>> setContractMode(
            @Field("symbol_code") String symbol,
            @Field("type") int type
    );



    /**
     * HTTP DELETE with body.
     *
     * @param requestBody
     *
     * @return
     */
    @HTTP(hasBody = true, method = "DELETE", path = "futures/btc/api/v1/order/all")
    Flowable<List<Object>> cancelAllFuturesOrders(
            @Body RequestBody requestBody);

    /**
     * A GET with no parameters that decodes IpInfo inside HttpInnerResult.
     */
    @GET("public/ip/info")
    Flowable<HttpInnerResult<IpInfo>> getIpInfo();

    /**
     * Shares the eight-field request and CRecords reply with the history and trigger order
     * queries, differing only by the openorders path. One page-building helper can therefore serve
     * all four.
     */
    @FormUrlEncoded
    @POST("swap-order/openorders")
    Flowable<HttpInnerResult<CRecords>> getOpenContractOrders(@Field("symbol") String symbol,
            @Field("create_date") int create_date,
            @Field("trade_type") int trade_type,
            @Field("status") int status,
            @Field("entrust") int entrust,
            @Field("contract_code") String contract_code,
            @Field("page_size") int size,
            @Field("page_index") int index);

    /**
     * order历史记录
     *
     * @param startTime
     * @param endTime
     * @param page
     * @param pageSize
     * @param side
     * @param market
     * @return
     */
    @GET("order/history")
    Flowable<HttpInnerResult<OrderHistory>> getOrderHistory(
            @Query("start_time") long startTime,
            @Query("end_time") long endTime,
            @Query("page") int page,
            @Query("page_size") int pageSize,
            @Query("side") int side,
            @Query("market") String market);

    /**
     * 撤销合约委托
     *
     * @param symbol
     * @return
     */
    @FormUrlEncoded
    @POST("swap-order/future_cancel")
    Flowable<HttpInnerResult<Object>> cancelFutureOrder(@Field("symbol_code") String symbol);

    /**
     * 获得默认广告
     *
     * @return
     */
    @GET("public/banners?terminal=2&type=1")
    Flowable<HttpInnerResult<List<BannerBean>>> getDefaultBanners();


    /**
     *
     * 获取手机验证码
     *
     * @param type
     * @param email
     * @return
     */
    @GET("account/register/phone/captcha")
    Flowable<HttpInnerResult<String>> getPhoneRegisterCaptcha(
            @Query("pcode") String type,
            @Query("pno") String email,
            @Query("geetest_challenge") String geetest_challenge,
            @Query("geetest_validate") String geetest_validate,
            @Query("geetest_seccode") String geetest_seccode,
            @Query("geetest_success") int geetest_success,
            @Query("source") String source
    );

    /**
     * 获得邀请信息列表
     *
     * @return
     */
    @POST("invitation/info")
    Flowable<HttpInnerResult<InvitationInfo>> getInvitationInfo();


    /**
     * 获取balance记录
     *
     * @param symbol
     * @param category
     * @param business
     * @param pageNum
     * @param pageSize
     * @return
     */
    @GET("balance_record/list")
    Flowable<HttpInnerResult<BalanceOtherBean>> getBalanceRecordList(
            @Query("symbol") String symbol,
            @Query("category") String category,
            @Query("business") String business,
            @Query("page_num") int pageNum,
            @Query("page_size") int pageSize
    );


    /**
     * Posts to the same swap-order/future_cancel path as cancelFutureOrder, adding entrust_id. If
     * entrustId is null, Retrofit omits that key and the request becomes identical to
     * cancelFutureOrder's symbol-only form.
     */
    @FormUrlEncoded
    @POST("swap-order/future_cancel")
    Flowable<HttpInnerResult<Object>> cancelContractEntrust(@Field("symbol_code") String symbol,
            @Field("entrust_id") String entrustId);


    /**
     * 获得邀请信息列表
     *
     * @return
     */
    @GET("invitation/code/info")
    Flowable<HttpInnerResult<InviteCodeInfo>> getInvitationCodeInfo(
            @Query("code") String code);


    /**
     * The counterpart of transferIn, with the same symbol and String amount fields, posted to
     * investment/transfer_out. Because amount is text, the caller is responsible for its decimal
     * formatting.
     */
    @FormUrlEncoded
    @POST("investment/transfer_out")
    Flowable<HttpInnerResult<String>> transferOut(
            @Field("symbol") String symbol,
            @Field("amount") String amount
    );



    /**
     * 交易历史记录
     *
     * @return
     */
    @POST("trade/history/query")
    Flowable<HttpInnerResult<OrderDeal>> getTradeHistory(
            @Query("startTime") long startTime,
            @Query("endTime") long endTime,
            @Query("pageNum") int pageNum,
            @Query("numPerPage") int pageSize,
            @Query("side") int side,
            @Query("market") String market);


    /**
     * 注册账号
     *
     * @return
     */
    @FormUrlEncoded
    @POST("account/register")
    Flowable<HttpInnerResult<String>> registerAccount(
            @Field("reg_type") int type,
            @Field("email") String email,
            @Field("phone") String phone,
            @Field("captcha") String captcha,
            @Field("password") String password,
            @Field("confirm") String confirm,
            @Field("intro_id") int intro);

    /**
     * 释放记录
     * @return
     */
    @POST("parachain_auction/api/release/records")
    Flowable<HttpFinancialResult<ParachainReleaseRecords>> listParachainReleaseRecords(
            @Body RequestBody request);


    /**
     * A GET with no parameters whose content is typed as Object, so the reply is not mapped to any
     * bean. Callers must inspect whatever the converter produces for untyped JSON.
     */
    @GET("swap-order/contract_open")
    Flowable<HttpInnerResult<Object>> openContract();

    /**
     * One contract's info by its symbol code; the content is left untyped.
     */
    @FormUrlEncoded
    @POST("swap-order/contract_info")
    Flowable<HttpInnerResult<Object>> getContractInfo(@Field("symbol_code") String symbol);

    /**
     *
     * 获取平行链详情
     *
     *
     * @return
     *
     */
    @POST("parachain_auction/api/product/all")
    Flowable<HttpFinancialResult<ApiProductAll>> listParachainProductsAll(@Body RequestBody request);


    /**
     * 获取合约配置
     *
     * @return
     */
    @GET("futures/btc/config")
    Flowable<cTradeAccount> getFuturesConfig();

    /**
     * 查询释放汇总
     *
     * @return
     *
     */
    @POST("parachain_auction/api/release/sums")
    Flowable<HttpFinancialResult<List<ParachainReleaseRecords.Item>>> listParachainReleaseSums(
            @Body RequestBody request);



    /**
     * Uses the fully qualified ProductBean from the hotdrop bean package, because the imported
     * simple name ProductBean refers to the financial bean. Writing the short name here would
     * decode the configs into the wrong class.
     */
    @GET("v2/hotdrop/configs")
    Flowable<MessageContentResponse<List<cn.com.eldaria.hotbit.android.hotdrop.bean.ProductBean>>> getHotdropConfigs();

    /**
     * 获得邀请列表
     *
     * @return
     */
    @FormUrlEncoded
    @POST("invitation/record")
    Flowable<HttpInnerResult<InviterRecord>> listInviterRecords(@Field("start") long start,
              @Field("end") long end,
              @Field("page_index") int pageIndex,
              @Field("page_num") int pageNum);


    /**
     * 获取平行链产品
     *
     * @return
     */
    @POST("parachain_auction/api/product/id")
    Flowable<HttpFinancialResult<ApiProduct>> getParachainProduct(
            @Body RequestBody request);

    /**
     * 获取汇总记录
     *
     * @return
     */
    @POST("parachain_auction/api/product/summary_records")
    Flowable<HttpFinancialResult<ApiSummaryRecord>> listParachainSummaryRecords(@Body RequestBody request);


    /**
     * 合约划转
     *
     *
     * @return
     */
    @POST("futures/btc/api/v1/position/transferMargin")
    Flowable<Boolean> transferMargin(
            @Body RequestBody requestBody);

    /**
     * 获取 hotdrop 记录
     *
     * @param id the id of one hotdrop
     * @return
     */
    @GET( "v2/hotdrop/record/{id}")
    Flowable<MessageContentResponse<List<RecordBean>>> getHotdropRecords(@Path("id") long id);

    /**
     * Shares the product.id suffix with the investment getProductById, but under the
     * cloudcomputingpower prefix, and decodes the cloud Product rather than the financial
     * ProductBean.
     */
    @POST("cloudcomputingpower/api/product.id")
    Flowable<HttpFinancialResult<Product>> getCloudProduct(@Body RequestBody request);

    /**
     * 获取理财配置
     *
     * @return
     */
    @GET("investment/config")
    Flowable<HttpInnerResult<List<FinancialCoin>>> getInvestmentConfig();

    /**
     * 获取资产状态
     *
     *
     * @return
     */
    @GET("v2/public/system-service/asset-status")
    Flowable<ContentResultResponse<List<CoinNDW>>> getAssetStatus();

    /**
     * 获得钱包配置列表
     *
     * @return
     */
    @GET("v2/asset-service/wallet/config")
    Flowable<ContentResultResponse<List<TransferAccount>>> getWalletConfig();

    /**
     * 获取触发订单
     *
     * @return
     */
    @FormUrlEncoded
    @POST("swap-order/open_triggerorders")
    Flowable<HttpInnerResult<CRecords>> getOpenTriggerOrders(@Field("symbol") String symbol,
            @Field("create_date") int create_date,
            @Field("trade_type") int trade_type,
            @Field("status") int status,
            @Field("entrust") int entrust,
            @Field("contract_code") String contract_code,
            @Field("page_size") int size,
            @Field("page_index") int index);

    /**
     * 获取热门交易对
     * @return
     */
    @GET("public/toppairs")
    Flowable<HttpInnerResult<List<String>>> getTopPairs();

    /**
     * The same activity/insert GET as insertActivity, but the content is declared as the concrete
     * ArrayList<ActivityInsert>, so callers receive a mutable list type rather than a single
     * ExchangeChange.
     */
    @GET("activity/insert")
    Flowable<HttpInnerResult<ArrayList<ActivityInsert>>> insertActivityRecords(
            @Query("id") String id,
            @Query("symbol") String symbol,
            @Query("amount") String amount,
            @Query("type") String type);


    /**
     * 获得余额记录
     *
     * @return
     */
    @POST("investment/api/balance.history")
    Flowable<HttpFinancialResult<BalanceHistory>> getBalanceHistory(@Body RequestBody request);


    /**
     * 获取购买记录
     *
     * @return
     */
    @POST("cloudcomputingpower/api/sell_record.list")
    Flowable<HttpFinancialResult<BuyRecords>> listCloudSellRecords(
            @Body RequestBody request);

    /**
     * 获取账户币币余额
     *
     * @return
     */
    @GET("v2/account/funding/balance")
    Flowable<ContentResultResponse<Map<String, AssetBean>>> getFundingBalance();

    /**
     * 获取kyc状态
     * @return
     */
    @GET("account/kyc/status")
    Flowable<CodeMsgContentResponse<Map<String, KYCStatus>>> getKycStatus(@Query("business") String business);

    /**
     * The only method here that uses the CodeMsgDataResponse envelope, and the path starts with
     * api/coin rather than any of the other prefixes. info is dropped from the URL when null.
     */
    @GET("api/coin/getCoinInfoList")
    Flowable<CodeMsgDataResponse<SpecialInfo>> getCoinInfoList(@Query("info") String info);


    /**
     * 退出登录接口
     *
     * @return
     */
    @GET("user/exit")
    Flowable<CodeMsgContentResponse<String>> logout();

    /**
     * 获取合约K线历史
     *
     * @param symbol
     * @param resolution
     * @param from
     * @param to
     * @return
     */
    @GET("futures/btc/history")
    Flowable<KlineHistory> getFuturesHistory(@Query("symbol") String symbol,
                                          @Query("resolution") String resolution,
                                          @Query("from") long from,
                                          @Query("to") long to);


    /**
     * Sends quantity as a whole-number int while market and source are Strings. For example, a
     * quantity of 3 encodes as quantity=3 in the form body, and a null source omits that key.
     */
    @FormUrlEncoded
    @POST("ieo/put_order")
    Flowable<HttpInnerResult<String>> putIeoOrder(@Field("market") String market,
                                               @Field("quantity") int quantity,
                                               @Field("source") String source);

    /**
     * 获取 ETF 再平衡记录
     *
     * @return
     */
    @FormUrlEncoded
    @POST("history/etf/rebalance_record")
    Flowable<CodeMsgContentResponse<EtfHistoryBean>> getEtfRebalanceRecords(@Field("market") String market);

    /**
     * Unlike setContractLeverage, which sends swap-order form fields and returns an
     * HttpInnerResult, this futures/btc variant posts a caller-built body and decodes a bare
     * Boolean with no envelope.
     */
    @POST("futures/btc/api/v1/position/leverage")
    Flowable<Boolean> setFuturesLeverage(
            @Body RequestBody requestBody);

    /**
     * A GET that mirrors deletePortfolio: the same market and type queries, sent to addportfolio.
     * The change is carried entirely in the URL.
     */
    @GET("user/addportfolio")
    Flowable<HttpInnerResult<String>> addPortfolio(
            @Query("market") String market,
            @Query("type") int type
    );

    /**
     * 获取etf列表
     *
     * @return
     */
    @GET("v2/asset-service/wallet/get-all-etf")
    Flowable<ContentResultResponse<List<String>>> getAllEtfs();

    /**
     * 订阅 hotdrop
     *
     * @return
     */
    @FormUrlEncoded
    @POST("v2/hotdrop/subscribe")
    Flowable<MessageContentResponse<String>> subscribeHotdrop(@Field("amount") String amount,
                                                           @Field("id") long id);

    /**
     * 获取app信息
     *
     * @return
     */
    @GET("info?from=app")
    Flowable<HttpInnerResult<AppInfoBean>> getAppInfo();

    /**
     *
     * 获取手机验证码
     *
     * @param type
     * @param email
     * @param phone
     * @return
     */
    @GET("account/login/phone/captcha")
    Flowable<HttpInnerResult<String>> getLoginPhoneCaptcha(
            @Query("type") int type,
            @Query("email") String email,
            @Query("phone") String phone
    );


    /**
     * 获取各种数据
     *
     * @param id
     * @return
     */
    @GET("activity/data")
    Flowable<HttpInnerResult<ActivityDataBean>> getActivityDataById(
            @Query("id") String id);

    /**
     * 获取交易对配置列表
     *
     * @return
     */
    @GET("public/markets")
    Flowable<HttpInnerResult<List<MarketsEntity>>> getMarketsList();

    /**
     * 获取云算力产品列表
     *
     * @return
     */
    @POST("cloudcomputingpower/api/product.all")
    Flowable<HttpFinancialResult<List<Product>>> listCloudProducts();

    /**
     * Sends walletType as a single form field. getTransferWallet reads the current value back as a
     * WalletType from the sibling path, and getTransferWalletLogs lists past changes page by page.
     */
    @FormUrlEncoded
    @POST("v2/account/user/setTransferWallet")
    public Flowable<ContentResultResponse<String>> setTransferWallet(@Field("walletType") String walletType);

    /**
     *
     * 获取平行链锁仓记录
     *
     *
     * @return
     *
     */
    @POST("parachain_auction/api/lock_records")
    Flowable<HttpFinancialResult<ApiLockRecords>> listParachainLockRecords(@Body RequestBody request);

    /**
     * 获取历史触发订单
     *
     * @return
     */
    @FormUrlEncoded
    @POST("swap-order/his_triggerorders")
    Flowable<HttpInnerResult<CRecords>> getHistoryTriggerOrders(@Field("symbol") String symbol,
            @Field("create_date") int create_date,
            @Field("trade_type") int trade_type,
            @Field("status") int status,
            @Field("entrust") int entrust,
            @Field("contract_code") String contract_code,
            @Field("page_size") int size,
            @Field("page_index") int index);




    /**
     * 获取当前利息
     *
     * @return
     */
    @POST("investment/api/balance.current_interest")
    Flowable<HttpFinancialResult<List<CurrentInterest>>> getCurrentInterest();

}
