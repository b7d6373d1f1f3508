/*
 * Models one page of account action records: the current page, the page count, the total size and
 * a list of Detail entries. Each entry carries an amount and money as strings, symbols, a creation
 * time and a type code. Detail also has showType, which is set only through its one-argument
 * constructor or its setter, so a list can mix data rows with entries that carry nothing but a
 * display type.
 */
package cn.com.eldaria.hotbit.android.bean.contract;

import java.util.List;

public class CAccountAction {
    private int current_page;
    /**
     * Nothing here initialises it, so it stays null until setRecords is called.
     */
    private List<Detail> records;
    private int total_page;
    private int total_size;

    public int getCurrent_page() {
        return current_page;
    }

    public List<Detail> getRecords() {
        return records;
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

    public void setRecords(List<Detail> records) {
        this.records = records;
    }

    public void setTotal_page(int total_page) {
        this.total_page = total_page;
    }

    public void setTotal_size(int total_size) {
        this.total_size = total_size;
    }


    public static class Detail {
        /**
         * Amount and money are kept as strings, which leaves any arithmetic or formatting to the
         * caller.
         */
        private String amount;
        private String contract_symbol;
        private long created_at;
        private String money;
        private int money_type;
        private String symbol;
        private int showType;

        public Detail() {
        }

        /**
         * Builds an entry with only showType set; every data field keeps its default of null or
         * zero.
         */
        public Detail(int showType) {
            this.showType = showType;

        }

        public String getAmount() {
            return amount;
        }

        public String getContract_symbol() {
            return contract_symbol;
        }

        public long getCreated_at() {
            return created_at;
        }

        public String getMoney() {
            return money;
        }

        public int getMoney_type() {
            return money_type;
        }

        public int getShowType() {
            return showType;
        }

        public String getSymbol() {
            return symbol;
        }


        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setContract_symbol(String contract_symbol) {
            this.contract_symbol = contract_symbol;
        }

        public void setCreated_at(long created_at) {
            this.created_at = created_at;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public void setMoney_type(int money_type) {
            this.money_type = money_type;
        }

        public void setShowType(int showType) {
            this.showType = showType;
        }

        public void setSymbol(String symbol) {
            this.symbol = symbol;
        }

    }
}
