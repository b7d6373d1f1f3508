/*
 * Defines a fixed set of string keys, grouped loosely by topic such as account login, binding
 * status, gesture and fingerprint settings, cached config versions, banners and trading display
 * options. Every member is a public static final String initialised from a literal, so code
 * elsewhere refers to a key by constant name instead of retyping the text. No two constants share
 * a value, so each key is distinct under exact string comparison. There is no state or method
 * here, and no required call order.
 */
package cn.com.eldaria.hotbit.asset.summary;

/**
 * Holds only static constants and no instance fields, so an instance would carry no data.
 */
public class PreferenceKeys {

    /**
     * Key literals mix styles (snake_case here, camelCase below, PascalCase for the security tips
     * and VersionSysConfig), so a key must be copied exactly as written, not rebuilt from the
     * constant name.
     */
    public static final String KYC_GRADE = "kyc_grade";
    public static final String UID = "uid";
    public static final String IS_LOGIN = "isLogin";
    public static final String EMAIL = "email";
    public static final String TELEPHONE = "telephone";

    public static final String IS_BIND_GOOGLE = "isBindGoogle";

    public static final String IS_BIND_EMAIL = "isBindEmail";
    public static final String IS_BIND_TELEPHONE = "isBindTelephone";
    public static final String VIP_LEVEL = "vipLevel";
    public static final String OPEN_CONTRACT = "openContract";
    public static final String ANTI_PHISHING_CODE = "anti_phishing_code";
    public static final String LAST_MODIFY_PWD_TIME = "last_modify_pwd_time";
    //登录二次认证时间
    public static final String LOGIN_VERIFY_TIME = "loginVerifyTime";
    public static final String DEPOSIT_FREE_FEE = "deposit_free_fee";
    //手势密码
    public static final String GESTURE_ERROR_COUNT_ON_LOGIN = "gestureErrorCountOnLogin";
    /**
     * The trailing 2 is part of the stored literal; renaming the constant without editing the
     * literal keeps the same key string.
     */
    public static final String IS_OPEN_GESTURE2 = "isOpenGesture2";
    public static final String IS_OPEN_FINGERPRINT = "isOpenFingerprint";
    public static final String GESTURE_DATA = "gestureData";

    public static final String UID_SHOW_HOTDROP_TIP = "uidShowHotdropTip";

    public static final String CONFIG_MARKETS = "configMarkets";

    /**
     * SECURITY_TIP2 and SECURITY_TIP are separate strings, and an exact-match lookup on one never
     * returns the other's value.
     */
    public static final String SECURITY_TIP2 = "SecurityTip2";
    public static final String SECURITY_TIP = "SecurityTip";
    public static final String CLOUD_COMPUTER_STATUS = "CloudComputerStatus";


    public static final String CONFIG_VERSION = "configVersion";
    public static final String CONFIG_WITHDRAW2 = "configWithdraw2";
    public static final String CONFIG_COINS = "configCoins";
    public static final String IS_HIDE_ASSET = "isHideAsset";
    public static final String TIP_SETTING_FINGERPRINT = "tipSettingFingerprint";
    public static final String IS_DISPLAY_SMALL_ASSET = "isDisplaySmallAsset";
    public static final String NEED_SHOW_FINANCIAL_DETAILS = "NeedShowFinancialDetails";
    public static final String HOTBIT = "hotbit";
    /**
     * The digits belong to the key text itself; changing them gives a different key, not the same
     * one.
     */
    public static final String IS_JOIN_NEW_APP_ACTIVITY_2019101701 = "isJoinNewAppActivity2019101701";
    public static final String LANGUAGE = "language";
    public static final String RESET_20T = "reset20t";
    /**
     * This literal contains a hyphen, unlike every other key here, and it is compared as written.
     */
    public static final String USD_CNY = "USD-CNY";
    public static final String PKEY = "pkey";
    public static final String MODE = "mode";
    public static final String IS_FIRST_JOIN = "isFirstJoin";
    public static final String IS_FEE_50 = "isFee50";
    public static final String SORT = "sort";

    public static final String FEE_DETAIL = "feeDetail";
    public static final String APP_UUID = "appUUID";
    public static final String SECOND_INDEX = "secondIndex";
    public static final String THEME_MODE = "themeMode";
    public static final String IS_QUALIFIED = "isQualified";
    public static final String MAIN_INDEX = "mainIndex";

    public static final String IS_NATIVE = "isNative";
    public static final String CODE_DEADLINE = "codeDeadline";
    public static final String COMMON_COIN = "commonCoin";
    public static final String COMMON_MARKET = "commonMarket";
    public static final String COMMON_COIN_TRANSFER = "commonCoinTransfer";
    public static final String CHAIN_NAME = "chainName";
    //首页轮播广告版本号
    public static final String BANNER_LOCAL_VERSION = "bannerLocalVersion";
    public static final String BANNER_CONFIG_VERSION = "bannerConfigVersion";
    //首页公告弹窗
    public static final String BROADCAST_IMAGE_URL = "broadcastImageUrl";
    public static final String BROADCAST_URL = "broadcastUrl";
    public static final String BROADCAST_TITLE = "broadcastTitle";
    public static final String FINANCIAL_PRODUCT_LOCAL_VERSION = "financialProductLocalVersion";

    public static final String BANNER_LIST = "bannerList";

    public static final String FINANCIAL_PRODUCT_CONFIG_VERSION = "financialProductConfigVersion";
    public static final String VERSION_CONFIG_COIN = "versionConfigCoin";
    public static final String SHUANG_DAN_ACTIVITY = "shuangDanActivity";
    public static final String NATIVE_CODE = "nativeCode";
    public static final String VERSION_CHAIN_COIN = "versionChainCoin";
    public static final String VERSION_CONFIG_MARKET = "versionConfigMarket";
    public static final String VERSION_LOCAL_MARKET = "versionLocalMarket";
    public static final String VERSION_CONFIG_ETF_MARKET = "versionConfigETFMarket";
    public static final String VERSION_PUBLIC_INFO = "versionPublicInfo";
    /**
     * Starts with a capital V, unlike the other version keys, so searching for a shared lowercase
     * prefix misses it.
     */
    public static final String VERSION_SYS_CONFIG = "VersionSysConfig";
    public static final String VERSION_LOCAL_ETF_MARKET = "versionLocalETFMarket";

    //计划委托提示
    public static final String PLAN_ORDER_TIP = "planOrderTip";
    /**
     * Because these are compile-time constants, Java copies each value into every class that reads
     * it, so editing a literal only takes effect in classes that are recompiled.
     */
    public static final String CONTRACT_UNIT_IS_ZHANG = "contractUnitIsZhang";

    public static final String IS_HIDE_OTHER_TRANSACTION_PAIRS = "isHideOtherTransactionPairs";
    /**
     * Differs from the key above only by its ETF suffix, so the two are separate entries.
     */
    public static final String IS_HIDE_OTHER_TRANSACTION_PAIRS_ETF = "isHideOtherTransactionPairsETF";
    public static final String VERSION_LOCAL_COIN = "versionLocalCoin";

    //自选交易对
    public static final String PIN_COINS = "pinCoins";

    public static final String SAVE_COIN_ADDRESS = "saveCoinAddress";
    //汇率
    public static final String EXCHANGE_RATE = "exchangeRate";

    //是否有新版发布
    public static final String UPDATE_APP_NOTE = "updateAppNote";

    public static final String LIMIT_ORDER_TIP = "limitOrderTip";

    /**
     * Added keys must keep values unique, or two constants would share one entry.
     */
    public static final String VERSION_WITHDRAW_COIN = "versionWithdrawCoin";

}
