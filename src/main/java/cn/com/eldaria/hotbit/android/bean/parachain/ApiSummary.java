/*
 * Holds a summary response of per-symbol lock amounts and a person count, with field names spelled
 * exactly like the JSON keys because nothing is annotated.
 */
package cn.com.eldaria.hotbit.android.bean.parachain;

import java.util.List;

public class ApiSummary {

    private List<Item> total_lock_symbol_amount_records;
    private int total_person_count;

    public List<Item> getTotal_lock_symbol_amount_records() {
        return total_lock_symbol_amount_records;
    }

    public class Item {
        private String lock_amount;
        private String lock_symbol;

        public String getLock_amount() {
            return lock_amount;
        }

        public String getLock_symbol() {
            return lock_symbol;
        }
    }

    public int getTotal_person_count() {
        return total_person_count;
    }
}
