/*
 * Holds the method-name strings used in socket messages and, through methodCode, maps names of
 * incoming updates to integer codes.
 */
package cn.com.eldaria.hotbit.websocket;

public class SocketMethods {
    //----------------------基础方法
    /**
     * ping方法
     */
    public static final String SERVER_PING = "server.ping";

    /**
     * 时间戳
     */
    public static final String SYSTEM_TIME = "system.time";

    public static final String SERVER_AUTH2 = "server.auth2";

    public static final String PRICE_QUERY = "price.query";
    /**
     * k线1
     */
    public static final String KLINE_QUERY = "kline.query";
    /**
     * 资产
     */
    public static final String BALANCE_QUERY = "balance.query";
    /**
     * 今日k线
     */
    public static final String TODAY_QUERY = "today.query";
    public static final String STATE_QUERY = "state.query";
    public static final String DEPTH_QUERY = "depth.query";
    public static final String ORDER_QUERY = "order.query";
    public static final String ORDER_HISTORY = "order.history";
    /**
     * 交易
     */
    public static final String DEALS_QUERY = "deals.query";
    /**
     * 资产更新
     */
    public static final String ASSET_UPDATE = "asset.update";
    public static final String ASSET_SUBSCRIBE = "asset.subscribe";
    /**
     * SocketManager.unsubscribe writes this same string as a literal, so renaming the constant
     * here does not change that message.
     */
    public static final String ASSET_UNSUBSCRIBE = "asset.unsubscribe";
    public static final String ORDER_SUBSCRIBE = "order.subscribe";
    public static final String ORDER_UNSUBSCRIBE = "order.unsubscribe";
    public static final String ORDER_UPDATE = "order.update";
    public static final String KLINE_SUBSCRIBE = "kline.subscribe";
    public static final String DEPTH_UNSUBSCRIBE = "depth.unsubscribe";
    public static final String KLINE_UNSUBSCRIBE = "kline.unsubscribe";
    public static final String KLINE_UPDATE = "kline.update";
    public static final String DEPTH_SUBSCRIBE = "depth.subscribe";
    public static final String DEPTH_UPDATE = "depth.update";
    public static final String PRICE_UPDATE = "price.update";
    public static final String PRICE_SUBSCRIBE = "price.subscribe";
    public static final String PRICE_UNSUBSCRIBE = "price.unsubscribe";
    /**
     * 实时行情
     */
    public static final String STATE_UPDATE = "state.update";
    public static final String STATE_SUBSCRIBE = "state.subscribe";
    public static final String STATE_UNSUBSCRIBE = "state.unsubscribe";
    /**
     * 行情推送
     */
    public static final String STATE_SUBSCRIBE_ALL = "state.subscribeall";
    public static final String EMPTY_METHOD_1 = "";
    public static final String DEALS_UPDATE = "deals.update";
    public static final String STATE_UPDATE_ALL = "state.updateall";
    public static final String STATE_UNSUBSCRIBE_ALL = "state.unsubscribeall";
    public static final String DEALS_SUBSCRIBE = "deals.subscribe";
    public static final String DEALS_UNSUBSCRIBE = "deals.unsubscribe";

    /**
     * 账户净值数据
     */
    public static final String NETWORTH_QUERY2 = "networth.query2";
    /**
     * 资产推送
     */
    public static final String NETWORTH_UPDATE2 = "networth.update2";
    public static final String NETWORTH_SUBSCRIBE2 = "networth.subscribe2";
    /**
     * 账户净值数据退订
     */
    public static final String NETWORTH_UNSUBSCRIBE2 = "networth.unsubscribe2";
    public static final String EMPTY_METHOD_2 = "";
    public static final String EMPTY_METHOD_3 = "";
    public static final String EMPTY_METHOD_4 = "";

    /**
     * Maps a method name to an integer code by exact, case-sensitive string match; nine update
     * names plus EMPTY_METHOD_4 have codes, and any other name, such as a query name, yields 0.
     */
    public static int methodCode(String socketMethod) {
        // A switch on a String calls hashCode first, so a null argument throws
        // NullPointerException instead of returning 0.
        switch (socketMethod) {
            // For example, methodCode("price.update") returns 130, while methodCode("price.query")
            // matches no case and falls through to 0.
            case PRICE_UPDATE:
                return 130;
            case DEPTH_UPDATE:
                return 127;
            case KLINE_UPDATE:
                return 124;
            case DEALS_UPDATE:
                return 139;
            case STATE_UPDATE:
                return 133;
            case ORDER_UPDATE:
                return 121;
            case STATE_UPDATE_ALL:
                return 136;
            case ASSET_UPDATE:
                return 118;
            case EMPTY_METHOD_4:
                return 149;
            case NETWORTH_UPDATE2:
                return 145;
        }
        // No listed case returns 0, so a result of 0 always means the name matched none of the
        // cases.
        return 0;
    }
}
