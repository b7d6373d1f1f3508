/*
 * Holds the reply to a query over all markets: an error of the nested ErrorBean type, an integer
 * id and a map from string key to MarketsEntity. isSuccess decides success from the result alone.
 */
package cn.com.eldaria.hotbit.android.bean.socket;

import cn.com.eldaria.hotbit.db.MarketsEntity;

import java.util.Map;

public class StateQueryAllBean {
    private ErrorBean error;
    private int id;
    private Map<String, MarketsEntity> result;

    public ErrorBean getError() {
        return error;
    }

    public int getId() {
        return id;
    }

    public Map<String, MarketsEntity> getResult() {
        return result;
    }

    /**
     * Looks only at result: a reply carrying both an error and a result still counts as success,
     * and an empty map counts as success too.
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

    public void setResult(Map<String, MarketsEntity> result) {
        this.result = result;
    }

    /**
     * A non-static inner class with its own id and message, used here in place of the ErrorMessage
     * type that the other beans use.
     */
    class ErrorBean {
        private int id;
        private String message;

        public int getId() {
            return id;
        }

        public String getMessage() {
            return message;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }

}
