/*
 * Wraps the TCAgent analytics SDK behind static helpers and holds the event and page id strings
 * that callers pass to them. The three event methods forward to TCAgent every time. The
 * page-tracking pair reaches the SDK through the application Context taken from the MyApp
 * singleton, and both skip the call when ApiUrls.useTestEnv is true. No state is kept here;
 * ApiUrls.useTestEnv is read on each page call.
 */
package cn.com.eldaria.hotbit.analytics;

import android.content.Context;

import cn.com.eldaria.hotbit.MyApp;
import cn.com.eldaria.hotbit.common.link.image.ApiUrls;

import com.tendcloud.tenddata.TCAgent;

import java.util.Map;

/**
 * Most constants are complete ids, but several end in an underscore, which sets them apart from
 * the rest.
 */
public class AnalyticsTracker {
    public static final String SPLASH = "splash"; // 启动页
    public static final String LOGIN = "login"; // 登录
    public static final String REGISTER = "register"; // 注册

    public static final String HOME = "home"; // 首页
    public static final String MARKET = "market"; // 行情
    public static final String FINANCIAL = "financial"; // 理财
    public static final String ASSET = "asset"; // 资产
    public static final String ACCOUNT = "account"; // 个人中心

    public static final String SEARCH_COIN = "searchCoin"; // 个人中心搜索币种
    public static final String COIN_DEPOSIT = "coinDeposit"; // 充币
    public static final String COIN_WITHDRAWAL = "coinWithdrawal"; // 提币
    public static final String COIN_WITHDRAWAL_INSTATION = "coinWithdrawalInstation"; // 站内互转

    public static final String ADDRESS_MANAGER = "addressManager"; // 地址管理
    public static final String ADDRESS_COIN = "addressCoin"; // 地址管理币种
    public static final String ADDRESS_ADD = "addressAdd"; // 地址管理添加地址

    public static final String INVITE_FRIENDS = "inviteFriends"; // 邀请好友
    public static final String ACTIVITY_CENTER = "activityCenter"; // 活动中心
    public static final String CHANGE_PASSWORD = "changePassword"; // 修改密码
    public static final String SECURITY_CENTER = "securityCenter"; // 安全中心
    public static final String HELP_CENTER = "helpCenter"; // 帮助中心
    public static final String CUSTOMER_SERVICE_CENTER = "customerServiceCenter"; // 客服中心
    public static final String SETTING = "setting"; // 设置
    /**
     * Ends in an underscore, like ACCOUNT_BIND below, unlike the plain ids around it.
     */
    public static final String ACCOUNT_UNBIND = "accountUnbind_"; // Unbind Account
    public static final String ACCOUNT_BIND = "accountBind_"; // Bind Account

    public static final String LOGIN_HISTORY = "loginHistory"; // 登录历史记录
    public static final String TERMS_OF_SERVICE = "termsOfService"; // 服务协议和隐私条款
    public static final String CHANGE_LANGUAGE = "changeLanguage"; //  更改语言
    public static final String ABOUT_US = "aboutUs"; //  关于我们

    public static final String SEARCH_PAIR_BY_MARKET = "searchPairByMarket"; // 行情页面搜索交易对
    public static final String SEARCH_PAIR_BY_KLINE = "searchPairByKline"; // 交易K线的搜索交易对
    public static final String SEARCH_PAIR_BY_TRADE = "searchPairByTrade"; // 现货交易的搜索交易对

    public static final String FINANCIAL_TRANSFER_COIN = "financialTransferCoin"; // ：理财转入币种
    public static final String FINANCIAL_PRODUCT = "financialProduct_"; // ：首页/理财/理财产品详情

    public static final String EXCHANGE_RATE = "exchangeRate"; //  首页汇率搜索币种
    public static final String PURCHASE_FINANCIAL = "purchaseFinancial_"; // 理财/买入理财产品弹窗
    public static final String FINANCIAL_ORDERS = "financialOrders"; // 首页／理财／账户／理财订单
    public static final String FINANCIAL_REDEMPTION = "financialRedemption_"; // ：首页/理财/理财列表赎回按钮
    public static final String FINANCIAL_INTEREST = "financialInterest"; // ：首页/理财/头部理财收益
    public static final String FINANCIAL_ASSET = "financialAsset"; // ：首页/资产/账户/头部挂起理财
    public static final String TRANSFER_ASSET = "transferAsset"; // ：首页/转账/资产/转账

    public static final String HISTORY_DEPOSIT = "historyDeposit"; // ：充币历史
    public static final String HISTORY_DEPOSIT_DETAIL = "historyDepositDetail"; //  充币历史详情
    public static final String HISTORY_WITHDRAWAL = "historyWithdrawal"; // ：提币历史
    public static final String HISTORY_WITHDRAWAL_DETAIL = "historyWithdrawalDetail"; //  提币历史详情
    public static final String HISTORY_TRANSFER = "historyTransfer"; // ：首页/资产/账户内转账历史
    public static final String TRADE_ORDERS = "tradeOrders"; // ：行情／账户／交易订单／按币种查询
    public static final String COIN_TRADE_DETAIL = "coinTradeDetail"; //  币种交易详情
    public static final String EXCHANGER_ASSET = "exchangerAsset"; //  兑换资产

    public static final String H5_PREFIX = "h5_"; //  H5页面
    /**
     * Holds the same string as TRADE_KLINE_PREFIX, so events sent with either constant cannot be
     * told apart on the analytics side.
     */
    public static final String TRADE_KLINE = "tradeKline_"; //  交易K线
    public static final String TRADE_KLINE_PREFIX = "tradeKline_"; //  交易K线
    public static final String SELECT_AREA_CODE = "selectAreaCode"; //  选择手机号区号
    public static final String FORGET_PASSWORD = "forgetPassword"; //  忘记密码
    public static final String FORGET_PASSWORD_RESET = "forgetPasswordReset"; //  忘记密码重置

    public static final String VOTE_ACTIVITY = "voteActivity_"; //  投票活动
    public static final String INVITE_RECORD = "inviteRecord"; //  邀请记录

    public static final String INVITE_REBATED_RECORD = "inviteRebatedRecord"; //  邀请返佣记录
    public static final String INVITE_RULES = "inviteRules"; //  邀请规则
    public static final String CONTRACT_TRADE = "contractTrade_"; // 合约首页的币种
    public static final String ACTIVITY_20201225 = "activity20201225"; //  圣诞活动
    public static final String CONTRACT_MARKET_TRADE = "contractMarket_trade"; // 合约行情交易
    public static final String CONTRACT_MARKET_KLINE = "contractMarket_kline"; // 合约行情K线

    public static final String REGISTER_SUCCESS = "registerSuccess"; // ：注册成功
    /**
     * Uses slashes rather than the camelCase form of most ids, as TRADE_HISTORY_QUERY does too.
     */
    public static final String ORDER_CREATE = "order/create"; // ：下单
    public static final String TRADE_HISTORY_QUERY = "trade/history/query"; // ：币币交易查询
    public static final String THEME_SETTING = "themeSetting"; // ：主题设置
    public static final String CONTRACT_ASSET = "contractAsset"; // 合约资产的币种
    public static final String CONTRACT_FUNCTION = "contractFunction"; // 合约首页中间的功能item
    public static final String CONTRACT_INFO = "contractInfo"; // 合约信息列表的item

    /**
     * Starts with a capital letter, unlike the other ids, so any case-sensitive grouping will keep
     * it apart from them.
     */
    public static final String ANTI_PHISHING_CODE = "AntiPhishingCode_"; // ：防钓鱼码设置
    public static final String PARA_CHAIN_PRODUCT_DETAIL = "paraChainProductDetail"; // ：资产-平行链产品详情页面
    public static final String PARA_CHAIN_PRODUCTS = "paraChainProducts"; // ：资产-平行链产品主页
    public static final String FIL_CLOUD_COMPUTER = "filCloudComputer"; // ：资产-FIL云算力页面
    public static final String ETF_SEARCH_PAIR = "etfSearchPair"; // ：etf搜索的交易对
    public static final String SEARCH_CHAIN_NAME = "searchChainName"; //  搜索链名称
    public static final String BIND_KYC = "bindKyc"; //  绑定kyc
    public static final String KYC_COUNTRY = "kycCountry"; //  kyc国家
    public static final String CONTRACT_HISTORY = "contractHistory"; // ：合约订单历史记录
    public static final String PARA_CHAIN_QUESTION = "paraChainQuestion"; // ：资产/平行链产品首页/常见问题
    public static final String PARA_CHAIN_RECORDS = "paraChainRecords"; // ：资产/平行链产品首页/购买记录
    public static final String PATTERN_LOCKER = "patternLocker"; // ：首页／个人中心／设置／手势密码

    public static final String FIL_CLOUD_COMPUTER_ASSET = "filCloudComputerAsset"; // ：资产-FIL云算力的资产明细
    public static final String ETF_PAIR_HISTORY = "etfPairHistory"; // ：ETF交易对历史

    public static final String CONTRACT_TRADE_KLINE = "contractTradeKline_"; // ：合约交易K线

    /**
     * Sends a plain event with no test-environment check, so events are recorded in test builds as
     * well, unlike the page calls below.
     */
    public static void onEvent(Context context, String eventId) {
        TCAgent.onEvent(context, eventId);
    }

    /**
     * The label is passed through to TCAgent as given.
     */
    public static void onEventWithLabel(Context context, String eventId, String eventLabel) {
        TCAgent.onEvent(context, eventId, eventLabel);
    }

    /**
     * Passes the map to the SDK as given; its contents are not checked here.
     */
    public static void onEventWithParams(Context context, String eventId, String eventLabel, Map<String, Object> extraMap) {
        TCAgent.onEvent(context, eventId, eventLabel, extraMap);
    }

    /**
     * Uses the application Context instead of a caller's Context, so it can be called from
     * anywhere once MyApp is running.
     */
    public static void onPageStart(String pageName){
        if (!ApiUrls.useTestEnv) {
            TCAgent.onPageStart(MyApp.getInstance().getApplicationContext(), pageName);
        }
    }

    /**
     * Guarded by the same flag as onPageStart, so while useTestEnv stays fixed, start and end
     * calls for a page are either both sent or both skipped.
     */
    public static void onPageEnd(String pageName){
        if (!ApiUrls.useTestEnv) {
            TCAgent.onPageEnd(MyApp.getInstance().getApplicationContext(), pageName);
        }

    }
}
