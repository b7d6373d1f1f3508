/*
 * Method names of the JSON WebSocket protocol, kept as string constants: the query, subscribe and
 * unsubscribe names go out as the method of a SocketBean request, and the update names come back
 * as the method of server pushes. eventCode turns a push method into the integer code that
 * WsManagerListener puts on the EventBus events it posts, so the constants and that switch have to
 * change together. The switch cases need compile-time constants, which these static final Strings
 * are.
 */
package cn.com.eldaria.hotbit.util.webSocket;

/**
 * @描述 WebSocket 接口
 */
public class SocketMethod {
    public static final String SYSTEM_TIME = "system.time";
    public static final String AUTH = "server.auth2";
    public static final String PING = "server.ping";
  
    // 查询K线。
    public static final String KLINE_QUERY = "kline.query";
    // 查询深度信息。
    public static final String DEPTH_QUERY = "depth.query";
    // 查询价格。
    public static final String PRICE_QUERY = "price.query";
    // 查询资金状况。
    public static final String BALANCE_QUERY = "balance.query";
    // 查询今天市场信息。
    public static final String TODAY_QUERY = "today.query";
    // 查询市场状态。
    public static final String STATE_QUERY = "state.query";
    // 查询当前委托列表。
    public static final String ORDER_QUERY = "order.query";
    public static final String ORDER_QUERY_ALT = "order.query";
    // 查询历史委托列表。
    public static final String ORDER_HISTORY = "order.history";
    // 查询订阅资金状态。
    public static final String ASSET_SUBSCRIBE = "asset.subscribe";
    // 市场历史成交查询。
    public static final String DEALS_QUERY = "deals.query";
    /**
     * The update names below arrive as the method field of pushes;
     * WsManagerListener.dispatchMessage checks the depth, state-all, deals, order, kline and asset
     * updates directly and hands every other method to eventCode.
     */
    public static final String ASSET_UPDATE = "asset.update";
    public static final String ASSET_UNSUBSCRIBE = "asset.unsubscribe";
    public static final String ORDER_SUBSCRIBE = "order.subscribe";
    public static final String ORDER_SUBSCRIBE_ALT = "order.subscribe";
    public static final String ORDER_UPDATE = "order.update";
    public static final String DEPTH_SUBSCRIBE = "depth.subscribe";
    public static final String KLINE_SUBSCRIBE = "kline.subscribe";
    public static final String ORDER_UNSUBSCRIBE = "order.unsubscribe";
    public static final String KLINE_UPDATE = "kline.update";
    public static final String KLINE_UNSUBSCRIBE = "kline.unsubscribe";
    public static final String DEPTH_UNSUBSCRIBE = "depth.unsubscribe";
    public static final String DEPTH_UPDATE = "depth.update";
    public static final String PRICE_SUBSCRIBE = "price.subscribe";
    public static final String PRICE_UNSUBSCRIBE = "price.unsubscribe";
    public static final String PRICE_UPDATE = "price.update";
    public static final String STATE_SUBSCRIBE = "state.subscribe";
    public static final String STATE_UPDATE = "state.update";
    public static final String NETWORTH_UPDATE = "networth.update";
    public static final String STATE_UNSUBSCRIBE_ALL = "state.unsubscribeall";
    public static final String STATE_UNSUBSCRIBE = "state.unsubscribe";
    public static final String STATE_SUBSCRIBE_ALL = "state.subscribeall";
    public static final String STATE_UPDATE_ALL = "state.updateall";
    public static final String DEALS_SUBSCRIBE = "deals.subscribe";
    public static final String DEALS_UPDATE = "deals.update";
    public static final String NETWORTH_QUERY2 = "networth.query2";
    public static final String DEALS_UNSUBSCRIBE = "deals.unsubscribe";
    public static final String NETWORTH_SUBSCRIBE2 = "networth.subscribe2";
    public static final String NETWORTH_UPDATE2 = "networth.update2";
    public static final String EMPTY = "";
    public static final String BLANK = "";
    public static final String NETWORTH_UNSUBSCRIBE2 = "networth.unsubscribe2";
    public static final String NONE = "";
    public static final String UNSET = "";

    /**
     * Maps a push method to its event code with a string switch: price.update gives 130, both
     * networth.update and networth.update2 give 145, and any name without a case gives 0. A null
     * argument makes the switch throw NullPointerException, so callers pass only a non-null
     * method, as dispatchMessage does. These codes share SocketEvent with raw response ids and
     * with 142 for login success, so a changed value must not clash with those.
     */
    public static int eventCode(String method) {
        switch (method) {
            case ASSET_UPDATE:
                return 118;
            case ORDER_UPDATE:
                return 121;
            case KLINE_UPDATE:
                return 124;
            case DEPTH_UPDATE:
                return 127;
            case PRICE_UPDATE:
                return 130;
            case STATE_UPDATE:
                return 133;
            case STATE_UPDATE_ALL:
                return 136;
            case DEALS_UPDATE:
                return 139;
            case NETWORTH_UPDATE2:
            case NETWORTH_UPDATE:
                return 145;
            case EMPTY:
                return 149;
        }
        return 0;
    }



}
