/*
 * Models one page of risk-reserve flow entries: page counters and a list of Detail items. Each
 * item has a contract symbol, a symbol code, a creation time and a deal type code. As in the other
 * paged beans, showType on Detail is set only by its constructor or setter and does not depend on
 * the other fields.
 */
package cn.com.eldaria.hotbit.android.bean.contract;

import java.util.List;

public class CRiskReserveFlow {
    private int current_page;
    /**
     * Null until setLists is called.
     */
    private List<Detail> lists;
    private int total_page;
    private int total_size;

    public int getCurrent_page() {
        return current_page;
    }

    public List<Detail> getLists() {
        return lists;
    }

    public int getTotal_page() {
        return total_page;
    }

    public int getTotal_size() {
        return total_size;
    }

    public void setCurrent_page(int current_page) {
        this.current_page = current_page;
    }

    public void setLists(List<Detail> lists) {
        this.lists = lists;
    }

    public void setTotal_page(int total_page) {
        this.total_page = total_page;
    }

    public void setTotal_size(int total_size) {
        this.total_size = total_size;
    }

    public static class Detail {
        private String contract_symbol;
        private long create_time;
        /**
         * A raw int code; nothing here maps it to a meaning.
         */
        private int deal_type;
        private String symbol_code;
        private int showType;

        public Detail() {
        }

        /**
         * Creates an entry with only showType set; the symbols stay null and the numbers zero.
         */
        public Detail(int showType) {
            this.showType = showType;

        }

        public String getContract_symbol() {
            return contract_symbol;
        }

        public long getCreate_time() {
            return create_time;
        }

        public int getDeal_type() {
            return deal_type;
        }

        public int getShowType() {
            return showType;
        }

        public String getSymbol_code() {
            return symbol_code;
        }

        public void setContract_symbol(String contract_symbol) {
            this.contract_symbol = contract_symbol;
        }

        public void setCreate_time(long create_time) {
            this.create_time = create_time;
        }

        public void setDeal_type(int deal_type) {
            this.deal_type = deal_type;
        }

        public void setShowType(int showType) {
            this.showType = showType;
        }

        public void setSymbol_code(String symbol_code) {
            this.symbol_code = symbol_code;
        }
    }


}
