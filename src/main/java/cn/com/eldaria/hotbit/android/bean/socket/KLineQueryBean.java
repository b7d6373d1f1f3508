/*
 * Holds a kline query reply: error, integer id, method, and params and result, each a list of rows
 * of strings. Nothing is parsed or defaulted, so every getter may return null.
 */
package cn.com.eldaria.hotbit.android.bean.socket;

import java.util.List;

public class KLineQueryBean {

    private ErrorMessage error;
    private int id;
    private String method;
    /**
     * Rows stay raw strings, and this class does no numeric conversion or length check on them.
     */
    private List<List<String>> params;
    private List<List<String>> result;

    public ErrorMessage getError() {
        return error;
    }

    public int getId() {
        return id;
    }

    public String getMethod() {
        return method;
    }

    public List<List<String>> getParams() {
        return params;
    }

    public List<List<String>> getResult() {
        return result;
    }

    public void setError(ErrorMessage error) {
        this.error = error;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public void setParams(List<List<String>> params) {
        this.params = params;
    }

    public void setResult(List<List<String>> result) {
        this.result = result;
    }
}
