/*
 * Socket message carrying a list of cOrder with its action and table name; getData returns a new
 * empty list when no data was sent, so callers never receive null.
 */
package cn.com.eldaria.hotbit.android.bean.contract2;

import java.util.ArrayList;
import java.util.List;

public class cOrderSocket {

    private String action;
    private List<cOrder> data;
    private String table;

    public String getAction() {
        return action;
    }

    public List<cOrder> getData() {
        return data == null ? new ArrayList<>(0) : data;
    }

    public String getTable() {
        return table;
    }
}
