/*
 * Parses a map of product groups, each holding a record list, and exposes the products filed under
 * key "1".
 */
package cn.com.eldaria.hotbit.android.bean.parachain;

import java.util.List;
import java.util.Map;

public class ApiProductAll {

    private Map<String, Item> products;
    private int total;

    public int getTotal() {
        return total;
    }

    class Item {
        private List<ApiProduct> records;

        public List<ApiProduct> getRecords() {
            return records;
        }
    }

    public List<ApiProduct> obtainKusamaProducts() {
        // Returns null rather than an empty list when the map is missing, the key is absent, or
        // that group has no records list.
        if (products != null) {
            Item item = products.get("1");
            if (item != null) {
                return item.getRecords();
            }
        }
        return null;
    }
}
