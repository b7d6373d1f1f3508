/*
 * Declares int codes with no behaviour: 1–31 name in-app events such as language, theme, login and
 * market refreshes, 101–153 name socket queries, subscriptions, updates and completions, and
 * 200/201 name the socket connection state. Every value is distinct across the class, but several
 * are declared out of numeric order, so check a new constant against the whole list. Unused
 * numbers include 7–10, 16, 23, 105, 106 and 109.
 */
package cn.com.eldaria.hotbit.model;

public class EventTypeConstant {




    public static final int APP_LANGUAGE = 1; //语言切换
    public static final int APP_THEME_MODE = 2; //主题切换
    public static final int MARKET_TRANSACTION = 3; //市场交易
    public static final int USER_ADD_PORTFOLIOS = 4; //用户-收藏/取消收藏
    public static final int USER_LOGIN = 5; //用户登录
    public static final int USER_LOGIN_OUT = 6; //用户登出
    public static final int USER_PORTFOLIOS_REFRESH = 13; //用户-自选行情刷新
    public static final int MARKET_PIN_STATUS = 14;//市场钉住货币对状态
    public static final int REFRESH_DEPTH = 15; //深度刷新
    public static final int REFRESH_CONFIG_MARKETS = 17; //刷新市场配置文件行情（全部市场）
    public static final int REFRESH_SEARCH_MARKETS = 18; //刷新搜索市场配置文件（全部市场）
    /**
     * MARKETS_UPDATE (11) and MARKETS_SORT (12) are declared after 18, so the number, not the
     * position in the source, is what sets them apart.
     */
    public static final int MARKETS_UPDATE = 11;   //市场更新
    public static final int MARKETS_SORT = 12; //市场排序
    public static final int MARKETS_SEARCH_SORT = 19; //市场搜索排序
    public static final int MARKETS_UPDATE_FINANCIAL_ASSET = 28; //市场更新
    public static final int REFRESH_CONFIG_MARKETS_ERROR = 20; //刷新市场配置文件行情失败
    public static final int STATE_UPDATE_BANNER = 22;//更新轮播公告
    /**
     * TAG1 takes 25 and TAG2 takes 24, the reverse of their name order. These two share their
     * comment with MARKETS_UPDATE and MARKETS_UPDATE_FINANCIAL_ASSET, so only the numbers tell the
     * four apart.
     */
    public static final int NEW_MARKETS_UPDATE_TAG1 = 25; //市场更新
    public static final int NEW_MARKETS_UPDATE_TAG2 = 24; //市场更新
    public static final int REFRESH_WITHDRAW_ADDRESS = 26; //刷新提币地址
    public static final int REFRESH_EXCHANGE_RATE = 27; //刷新汇率
    public static final int MARKET_TRADING = 21; //市场交易状态
    public static final int REFRESH_CONFIG_COINS = 29; //刷新币种配置
    public static final int REFRESH_CONFIG_ETF_MARKET = 30;//刷新ETF市场配置文件行情（全部市场）
    public static final int ASSET_REFRESH_ALL = 31; //资产全部刷新
    /**
     * socket
     */
    public static final int NETWORK_SOCKET_CONNECTED = 200;  //网络已连接
    /**
     * The connection pair uses 200 and 201, outside the 101–153 range used by socket messages.
     */
    public static final int NETWORK_SOCKET_UNCONNECTED = 201; //网络未连接
    /**
     * Codes from here up to 153 name socket messages, and 105, 106 and 109 are not assigned.
     */
    public static final int SOCKET_SERVER_PING = 101;
    public static final int SOCKET_SYSTEM_TIME = 102;
    public static final int SOCKET_SERVER_AUTH2 = 103;
    public static final int SOCKET_PRICE_QUERY = 104;
    public static final int SOCKET_TODAY_QUERY = 107;
    public static final int SOCKET_STATE_QUERY = 108;
    public static final int SOCKET_ORDER_HISTORY = 110;
    public static final int SOCKET_BALANCE_QUERY = 111;
    public static final int SOCKET_DEPTH_QUERY = 112;
    public static final int SOCKET_ORDER_QUERY = 113;
    public static final int SOCKET_DEALS_QUERY = 114;
    public static final int SOCKET_KLINE_QUERY = 115;
    /**
     * From here, each channel takes three consecutive codes in the order subscribe, update,
     * unsubscribe: asset 117–119, order 120–122, kline 123–125, depth 126–128, price 129–131,
     * state 132–134.
     */
    public static final int SOCKET_ASSET_SUBSCRIBE = 117;
    public static final int SOCKET_ASSET_UPDATE = 118;
    public static final int SOCKET_ASSET_UNSUBSCRIBE = 119;
    public static final int SOCKET_ORDER_SUBSCRIBE = 120;
    public static final int SOCKET_ORDER_UPDATE = 121;
    public static final int SOCKET_ORDER_UNSUBSCRIBE = 122;
    public static final int SOCKET_KLINE_SUBSCRIBE = 123;
    public static final int SOCKET_KLINE_UPDATE = 124;
    public static final int SOCKET_KLINE_UNSUBSCRIBE = 125;
    public static final int SOCKET_DEPTH_SUBSCRIBE = 126;
    public static final int SOCKET_DEPTH_UPDATE = 127;
    public static final int SOCKET_DEPTH_UNSUBSCRIBE = 128;
    public static final int SOCKET_PRICE_SUBSCRIBE = 129;
    public static final int SOCKET_PRICE_UPDATE = 130;
    public static final int SOCKET_PRICE_UNSUBSCRIBE = 131;
    public static final int SOCKET_STATE_SUBSCRIBE = 132;
    public static final int SOCKET_STATE_UPDATE = 133;
    public static final int SOCKET_STATE_UNSUBSCRIBE = 134;
    public static final int SOCKET_STATE_SUBSCRIBEALL = 135;
    /**
     * The all-state group is declared as subscribe 135, unsubscribe 137, update 136. Its numbers
     * still follow the subscribe, update, unsubscribe order even though the lines do not.
     */
    public static final int SOCKET_STATE_UNSUBSCRIBEALL = 137;
    public static final int SOCKET_STATE_UPDATEALL = 136;
    public static final int SOCKET_DEALS_SUBSCRIBE = 138;
    public static final int SOCKET_DEALS_UPDATE = 139;
    public static final int SOCKET_DEALS_UNSUBSCRIBE = 140;
    /**
     * 141 and 142 mark the completion of a balance query and of server auth, and they are not part
     * of any subscribe triple.
     */
    public static final int SOCKET_BALANCE_QUERY_COMPLETE = 141;
    public static final int SOCKET_SERVER_AUTH_COMPLETE = 142;
    public static final int SOCKET_NETWORTH_QUERY = 143;
    /**
     * Net worth keeps the triple pattern at 144–146, after its query code 143, and funding asset
     * does the same at 148–150 after 147.
     */
    public static final int SOCKET_NETWORTH_SUBSCRIBE = 144;
    public static final int SOCKET_NETWORTH_UPDATE = 145;
    public static final int SOCKET_NETWORTH_UNSUBSCRIBE = 146;
    public static final int SOCKET_ASSET_FUNDING_QUERY = 147;//资金资产 查询
    public static final int SOCKET_ASSET_FUNDING_SUBSCRIBE = 148;//资金资产 订阅
    public static final int SOCKET_ASSET_FUNDING_UPDATE = 149;//资金资产 更新
    public static final int SOCKET_ASSET_FUNDING_UNSUBSCRIBE = 150;//资金资产 取消订阅
    public static final int SOCKET_ASSET_FUNDING_QUERY_COMPLETE = 151;//资金资产 查询完成
    public static final int SOCKET_ASSET_REFRESH_OF_MARKET = 152;//刷新对应市场的资产
    public static final int SOCKET_BALANCE_QUERY_ETF_COMPLETE = 153; // ETF 余额查询完成
}
