/*
 * One pair's ticker values, kept as strings, plus helpers that turn them into an update of one
 * tb_markets row through a SET clause and its bound values.
 */
package cn.com.eldaria.hotbit.android.bean.socket;

/**
 * One pair's ticker in a state.updateall push.
 */
public class PairTradeBean {
    private String high;
    private String last;
    private String low;
    private String open;
    private String volume;

    public String getHigh() {
        return high;
    }

    public String getLast() {
        return last;
    }

    public String getLow() {
        return low;
    }

    public String getOpen() {
        return open;
    }

    public String getVolume() {
        return volume;
    }

    /**
     * The SET clause for tb_markets; its values are bound from updateArgs in the same order.
     */
    public String updateToDB(String zf) {
        return "high=?,last=?,low=?,open=?,volume=?,zf=?";
    }

    /**
     * Returns seven values against the six placeholders of updateToDB. The first six follow the
     * SET order, so the last one, noSlashName, fills a placeholder the caller adds after the SET
     * clause.
     */
    public Object[] updateArgs(String zf, String noSlashName) {
        return new Object[]{high, last, low, open, volume, zf, noSlashName};
    }
}
