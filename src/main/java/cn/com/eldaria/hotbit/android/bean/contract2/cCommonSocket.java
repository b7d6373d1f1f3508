/*
 * Generic socket message with an action, a table name and a list of T items.
 */
package cn.com.eldaria.hotbit.android.bean.contract2;

import java.util.ArrayList;
import java.util.List;

/**
 * description：自定义一个socket返回通用的格式
 */
public class cCommonSocket<T> {

    public String getAction() {
        return action;
    }

    public String getTable() {
        return table;
    }

    /**
     * Returns a new empty list instead of null when the message carried no data, so callers can
     * iterate without a null check.
     */
    public List<T> getData() {
        return data == null ? new ArrayList<>(0) : data;
    }

    private String action;
    private List<T> data;
    private String table;
}
