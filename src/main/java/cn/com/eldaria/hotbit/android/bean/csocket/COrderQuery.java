/*
 * Holds one reply about order records: an id, a method, an error, a list of params entries and a
 * map of result pages keyed by string. Each ResultBean page carries offset, limit and total counts
 * and a list of RecordsBean orders, and each ParamsBean wraps one RecordsBean with event and type
 * codes. Because params and pages share the RecordsBean type, RecordsBean.refresh can merge a
 * later snapshot from either into a kept instance in place. Success is judged on the result map
 * alone.
 */
package cn.com.eldaria.hotbit.android.bean.csocket;

import java.util.List;
import java.util.Map;

public class COrderQuery {

    /**
     * Keyed by string; isSuccess treats any non-null map as success, even an empty one.
     */
    private Map<String, ResultBean> result;
    private int id;
    private ErrorBean error;
    private String method;
    /**
     * Each entry wraps a single order record together with its event and type codes.
     */
    private List<ParamsBean> params;

    public ErrorBean getError() {
        return error;
    }

    public int getId() {
        return id;
    }

    public String getMethod() {
        return method;
    }

    /**
     * The accessor names say ParamsBeans while the field is params; both accessors read and write
     * that same list.
     */
    public List<ParamsBean> getParamsBeans() {
        return params;
    }

    public Map<String, ResultBean> getResult() {
        return result;
    }

    /**
     * Checks only result, so a reply with both result and error set still counts as success, and a
     * reply with error alone gives false.
     */
    public boolean isSuccess() {

        return result != null;
    }

    public void setError(ErrorBean error) {
        this.error = error;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public void setParamsBeans(List<ParamsBean> paramsBeans) {
        this.params = paramsBeans;
    }

    public void setResult(Map<String, ResultBean> result) {
        this.result = result;
    }


    /**
     * One params entry; event and type are stored as given, with no range check.
     */
    public static class ParamsBean {
        private int event;
        private int type;
        /**
         * Uses the record class nested in ResultBean, so an order arriving through params can be
         * passed straight to refresh on one kept from a result page.
         */
        private ResultBean.RecordsBean order;

        public int getEvent() {
            return event;
        }

        public ResultBean.RecordsBean getOrder() {
            return order;
        }

        public int getType() {
            return type;
        }

        public void setEvent(int event) {
            this.event = event;
        }

        public void setOrder(ResultBean.RecordsBean order) {
            this.order = order;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    /**
     * One page of orders. The offset, limit and total values are plain ints with no check between
     * them: offset 20, limit 10 and total 35 are kept exactly, and records may hold any number of
     * entries regardless of limit.
     */
    public static class ResultBean {

        private int offset;
        private int limit;
        private int total;
        private List<RecordsBean> records;

        public int getLimit() {
            return limit;
        }

        public int getOffset() {
            return offset;
        }

        public List<RecordsBean> getRecords() {
            return records;
        }

        public int getTotal() {
            return total;
        }

        public void setLimit(int limit) {
            this.limit = limit;
        }

        public void setOffset(int offset) {
            this.offset = offset;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * One order. Prices, margin and commission stay strings, so nothing is rounded or parsed
         * here; volumes and codes are ints, leverage is a double and the update time is a long.
         */
        public static class RecordsBean {
            private String entrust_id;
            private int biz_volume;
            private String price;
            private String biz_avg_price;
            private String trigger_price;
            private int entrust_type;
            private int side;
            private int direct;
            private int volume;
            private double leverage;
            private String symbol_code;
            private String commission;
            private int status;
            private String frozen_margin;
            private long update_datetime;

            public String getBiz_avg_price() {
                return biz_avg_price;
            }

            public int getBiz_volume() {
                return biz_volume;
            }

            public int getEntrust_type() {
                return entrust_type;
            }

            public String getTrigger_price() {
                return trigger_price;
            }

            public String getFrozen_margin() {
                return frozen_margin;
            }

            public String getCommission() {
                return commission;
            }

            public int getVolume() {
                return volume;
            }

            public double getLeverage() {
                return leverage;
            }

            public String getSymbol_code() {
                return symbol_code;
            }

            public int getDirect() {
                return direct;
            }

            public int getSide() {
                return side;
            }

            public String getEntrust_id() {
                return entrust_id;
            }

            public String getPrice() {
                return price;
            }

            public long getUpdate_datetime() {
                return update_datetime;
            }

            public int getStatus() {
                return status;
            }


            public void setBiz_avg_price(String biz_avg_price) {
                this.biz_avg_price = biz_avg_price;
            }

            public void setBiz_volume(int biz_volume) {
                this.biz_volume = biz_volume;
            }

            public void setEntrust_type(int entrust_type) {
                this.entrust_type = entrust_type;
            }

            public void setTrigger_price(String trigger_price) {
                this.trigger_price = trigger_price;
            }

            public void setFrozen_margin(String frozen_margin) {
                this.frozen_margin = frozen_margin;
            }

            public void setCommission(String commission) {
                this.commission = commission;
            }

            public void setVolume(int volume) {
                this.volume = volume;
            }

            public void setLeverage(double leverage) {
                this.leverage = leverage;
            }

            public void setSymbol_code(String symbol_code) {
                this.symbol_code = symbol_code;
            }

            public void setDirect(int direct) {
                this.direct = direct;
            }

            public void setSide(int side) {
                this.side = side;
            }

            public void setEntrust_id(String entrust_id) {
                this.entrust_id = entrust_id;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            /**
             * The int argument widens into the long field.
             */
            public void setUpdate_datetime(int update_datetime) {
                this.update_datetime = update_datetime;
            }

            public void setStatus(int status) {
                this.status = status;
            }


            // Copies the changing order fields from an update of the same order
            public void refresh(RecordsBean newBean) {
                // Leaves entrust_id, symbol_code, entrust_type, side and direct as they were, so
                // the receiver keeps its identity. Nothing compares entrust_id with newBean's. A
                // null newBean throws NullPointerException on this first read, before any field
                // changes.
                biz_avg_price = newBean.biz_avg_price;
                biz_volume = newBean.biz_volume;
                frozen_margin =newBean.frozen_margin;
                commission = newBean.commission;
                leverage = newBean.leverage;
                price = newBean.price;
                status = newBean.status;
                // Copied field to field, so the full long value carries over.
                update_datetime = newBean.update_datetime;
                volume = newBean.volume;
                trigger_price = newBean.trigger_price;
            }
        }
    }
}
