/*
 * Collects the string names used on the contract socket: bare words for server-pushed topics,
 * "c"-prefixed dotted names for query calls, and a subscribe/update/unsubscribe triple per topic.
 * Its one method maps an update channel name to a numeric code and returns 0 for any name it does
 * not recognise.
 */
package cn.com.eldaria.hotbit.net.socket.message;

public class SocketChannel {

    //服务端推送消息
    public static final String POSITION = "position"; //持仓更新
    /**
     * These pushed topic names are plain words with no dotted suffix, so none of them matches a
     * case in updateChannelToCode, and each maps to 0 there.
     */
    public static final String PING = "ping";
    public static final String ORDER_BOOK_L2 = "orderBookL2"; //深度更新
    public static final String TRADE = "trade";
    public static final String INSTRUMENT = "instrument";
    public static final String QUOTE = "quote";
    public static final String LIQUIDATION = "liquidation"; //行情爆仓信息
    public static final String MARGIN = "margin";
    public static final String ORDER = "order"; //订单信息更新
    public static final String EXECUTION = "execution";
    public static final String CLIENT_RISK_LIMIT = "clientRiskLimit";
    public static final String POSITION_PARAM = "positionParam";
    /**
     * SERVER_AUTH2 sits among the pushed topics but uses the same "c"-prefixed dotted form as the
     * calls below.
     */
    public static final String SERVER_AUTH2 = "cserver.auth2";
    public static final String POSITION_AUTO_CLOSE_INFO = "positionAutoCloseInfo";

    //调用接口
    public static final String STATE_QUERY = "cstate.query";
    /**
     * Query names follow the pattern c<topic>.query; ORDER_PLAN_QUERY is the one whose part after
     * the dot is plan_query.
     */
    public static final String PRICE_QUERY = "cprice.query";
    public static final String KLINE_QUERY = "ckline.query";
    public static final String DEPTH_QUERY = "cdepth.query";
    public static final String PRICE_INDEX_QUERY = "cpriceindex.query";
    public static final String DEALS_QUERY = "cdeals.query";
    public static final String POSITION_QUERY = "cposition.query";
    public static final String ASSET_QUERY = "casset.query";
    public static final String ORDER_QUERY = "corder.query";
    public static final String ORDER_PLAN_QUERY = "corder.plan_query";

    //订阅接口
    public static final String KLINE_SUBSCRIBE = "ckline.subscribe";
    /**
     * TODAY_QUERY is a query name listed in the subscription group. For each topic here, the three
     * names differ only after the dot, as in "ckline.subscribe", "ckline.update" and
     * "ckline.unsubscribe".
     */
    public static final String TODAY_QUERY = "ctoday.query";
    public static final String KLINE_UPDATE = "ckline.update";
    public static final String PRICE_INDEX_SUBSCRIBE = "cpriceindex.subscribe";
    public static final String KLINE_UNSUBSCRIBE = "ckline.unsubscribe";
    public static final String PRICE_INDEX_UPDATE = "cpriceindex.update";
    public static final String PRICE_INDEX_UNSUBSCRIBE = "cpriceindex.unsubscribe";
    public static final String ORDER_UPDATE = "corder.update";
    public static final String DEALS_SUBSCRIBE = "cdeals.subscribe";
    public static final String STATE_SUBSCRIBE = "cstate.subscribe";
    public static final String STATE_UPDATE = "cstate.update";
    public static final String STATE_UNSUBSCRIBE = "cstate.unsubscribe";
    public static final String DEALS_UPDATE = "cdeals.update";
    public static final String DEALS_UNSUBSCRIBE = "cdeals.unsubscribe";
    public static final String DEPTH_UPDATE = "cdepth.update";
    public static final String DEPTH_SUBSCRIBE = "cdepth.subscribe";
    public static final String DEPTH_UNSUBSCRIBE = "cdepth.unsubscribe";
    public static final String ORDER_SUBSCRIBE = "corder.subscribe";
    public static final String POSITION_UNSUBSCRIBE = "cposition.unsubscribe";
    public static final String POSITION_SUBSCRIBE = "cposition.subscribe";
    public static final String ORDER_UNSUBSCRIBE = "corder.unsubscribe";
    public static final String POSITION_UPDATE = "cposition.update";
    public static final String ASSET_SUBSCRIBE = "casset.subscribe";
    public static final String ASSET_UNSUBSCRIBE = "casset.unsubscribe";
    public static final String PRICE_SUBSCRIBE = "cprice.subscribe";
    public static final String PRICE_UPDATE = "cprice.update";
    public static final String PRICE_UNSUBSCRIBE = "cprice.unsubscribe";
    public static final String TODAY_SUBSCRIBE = "ctoday.subscribe";
    public static final String TODAY_UPDATE = "ctoday.update";
    public static final String TODAY_UNSUBSCRIBE = "ctoday.unsubscribe";
    public static final String ASSET_UPDATE = "casset.update";


    /**
     * Matches each of the ten declared c<topic>.update names to a fixed code and lets every other
     * name fall through, including subscribe, unsubscribe and query names. Because this is a
     * switch on a String, a null channel throws NullPointerException before any case is tested.
     * For example, "cprice.update" matches PRICE_UPDATE and returns 4114, the same value as
     * LegacyCode.CODE_4114.
     */
    public static int updateChannelToCode(String channel) {
        switch (channel) {
            case KLINE_UPDATE:
                return 4108;
            case PRICE_UPDATE:
                return 4114;
            case ORDER_UPDATE:
                return 4105;
            case PRICE_INDEX_UPDATE:
                return 4126;
            case DEALS_UPDATE:
                return 4123;
            case TODAY_UPDATE:
                return 4129;
            case STATE_UPDATE:
                return 4117;
            case ASSET_UPDATE:
                return 4102;
            case DEPTH_UPDATE:
                return 4111;
            case POSITION_UPDATE:
                return 4120;
        }
        // 0 is the not-found result, so callers must read 0 as "not an update channel";
        // "ckline.subscribe", for instance, ends up here.
        return 0;
    }


}
