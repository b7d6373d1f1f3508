/*
 * Holds one reply with an id, a method, an error of any type, and a ResultBean summary under both
 * params and result. ResultBean keeps high, last, low, open, volume, market and tposition as
 * unparsed strings. Success is judged on result alone.
 */
package cn.com.eldaria.hotbit.android.bean.csocket;

public class TodayQuery {

    private int id;
    private String method;
    private ResultBean params;
    /**
     * Typed as Object, so a caller must check its runtime type before using it as anything
     * specific.
     */
    private Object error;
    private ResultBean result;

    public int getId() {
        return id;
    }

    public String getMethod() {
        return method;
    }

    public ResultBean getParams() {
        return params;
    }

    public Object getError() {
        return error;
    }

    public ResultBean getResult() {
        return result;
    }

    /**
     * Only result counts, so a reply carrying data solely in params gives false.
     */
    public boolean isSuccess() {
        return result!=null;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public void setParams(ResultBean params) {
        this.params = params;
    }

    public void setError(Object error) {
        this.error = error;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Shared by params and result. Values are stored as given, so an empty or non-numeric string
     * passes through unchecked.
     */
    public static class ResultBean {

        private String high;
        private String last;
        private String low;
        private String market;
        private String open;
        private String tposition;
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

        public String getMarket() {
            return market;
        }

        public String getOpen() {
            return open;
        }

        public String getTposition() {
            return tposition;
        }

        public String getVolume() {
            return volume;
        }

        public void setHigh(String high) {
            this.high = high;
        }

        public void setLast(String last) {
            this.last = last;
        }

        public void setLow(String low) {
            this.low = low;
        }

        public void setMarket(String market) {
            this.market = market;
        }

        public void setOpen(String open) {
            this.open = open;
        }

        public void setTposition(String tposition) {
            this.tposition = tposition;
        }

        public void setVolume(String volume) {
            this.volume = volume;
        }
    }
}
