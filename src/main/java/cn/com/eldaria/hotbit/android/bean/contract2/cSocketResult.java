/*
 * Sorts a socket reply into one of three kinds from its table name and success flag.
 */
package cn.com.eldaria.hotbit.android.bean.contract2;

import android.text.TextUtils;

public class cSocketResult {

    private boolean success;
    private String table;
    private int status;

    public String getTable() {
        return table;
    }

    /**
     * 1: request succeeded, 2: request failed, 3: pushed table data
     */
    public int receiveType() {
        // The table check comes first, so a reply with a non-empty table counts as pushed data
        // even when success is false.
        if (!TextUtils.isEmpty(table)) {
            //订阅数据
            return 3;
        }
        return success ? 1 : 2;
    }
}
